/*
 * Holds a store type's name, icon resource id and optional icon URL, and can be read from and
 * written to JSON through its Moshi adapter or passed between Android components as a Parcelable.
 */
package uk.co.renmerex.coremodule.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreType(
    val name: String,
    val iconRes: Int,
    val iconUrl: String? = null
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them (string, int, nullable
     * string), so changing one side means changing the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeInt(iconRes)
            writeString(iconUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreType> {
        override fun createFromParcel(parcel: Parcel): StoreType {
            return StoreType(parcel)
        }

        override fun newArray(size: Int): Array<StoreType?> {
            return arrayOfNulls(size)
        }
    }
}
