/*
 * Carries a store's id, name, coordinates and collection options, and can be sent through an
 * Android Parcel. writeToParcel and createFromParcel must handle the same fields in the same
 * order, since a Parcel holds no field names.
 */
package uk.co.renmerex.coremodule.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class OrderStore(
    val storeId: String,
    val storeName: String?,
    val storeLat: Double,
    val storeLon: Double,
    val isKerbside: Boolean?,
    val isPreOrderCollect: Boolean
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    writeString(storeId)
    writeString(storeName)
    writeDouble(storeLat)
    writeDouble(storeLon)
    // A null flag is written alone; otherwise a presence flag precedes the value.
    if (isKerbside == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(if (isKerbside) 1 else 0)
    }
    writeInt(if (isPreOrderCollect) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderStore> = object : Parcelable.Creator<OrderStore> {
      // Reading mirrors the write order; storeId is asserted non-null with !!, which relies on the
      // non-null storeId having been written.
      override fun createFromParcel(parcel: Parcel): OrderStore = OrderStore(
        storeId = parcel.readString()!!,
        storeName = parcel.readString(),
        storeLat = parcel.readDouble(),
        storeLon = parcel.readDouble(),
        isKerbside = parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        isPreOrderCollect = parcel.readInt() != 0
      )
      override fun newArray(size: Int): Array<OrderStore?> = arrayOfNulls(size)
    }
  }
}
