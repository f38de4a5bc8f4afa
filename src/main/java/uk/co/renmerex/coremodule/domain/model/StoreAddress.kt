package uk.co.renmerex.coremodule.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A store's postal address, line by line. A store known only by one address text keeps it whole
 * in the first line.
 */
data class StoreAddress(
    val addressLine1: String,
    val addressLine2: String,
    val addressLine3: String,
    val city: String,
    val postCode: String
) : Parcelable {

    constructor(address: String) : this(address, "", "", "", "")

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressLine1)
        out.writeString(addressLine2)
        out.writeString(addressLine3)
        out.writeString(city)
        out.writeString(postCode)
    }

    companion object CREATOR : Parcelable.Creator<StoreAddress> {
        override fun createFromParcel(parcel: Parcel): StoreAddress = StoreAddress(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<StoreAddress?> = arrayOfNulls(size)
    }
}
