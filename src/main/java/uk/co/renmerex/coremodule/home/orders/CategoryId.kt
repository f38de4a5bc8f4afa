/*
 * Wraps a category id string so it can travel in a Parcel.
 */
package uk.co.renmerex.coremodule.home.orders

import android.os.Parcel
import android.os.Parcelable

/**
 * The id of a product category in an order's menu.
 */
data class CategoryId(val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<CategoryId> {
        /**
         * Reads back the single string that writeToParcel wrote; the non-null assertion matches
         * value never being null.
         */
        override fun createFromParcel(parcel: Parcel): CategoryId = CategoryId(parcel.readString()!!)

        override fun newArray(size: Int): Array<CategoryId?> = arrayOfNulls(size)
    }
}
