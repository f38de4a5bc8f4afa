/*
 * Holds opening and closing time strings for each day of the week, with every property optional
 * through its declared default. Moshi converts it to and from JSON through the matching adapter
 * class. Android passes it between components by writing the fourteen strings into a Parcel and
 * reading them back in the same fixed order.
 */
package uk.co.renmerex.coremodule.storefinder.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keep stops shrinking from removing or renaming the class, whose constructor the JSON adapter
 * looks up reflectively.
 */
@Keep
@JsonClass(generateAdapter = true)
data class OperatingHours(
        val openMon: String = "",
        val openTue: String = "",
        val openWed: String = "",
        val openThu: String = "",
        val openFri: String = "",
        val openSat: String = "",
        val openSun: String = "",
        val closeMon: String = "",
        val closeTue: String = "",
        val closeWed: String = "",
        val closeThu: String = "",
        val closeFri: String = "",
        val closeSat: String = "",
        val closeSun: String = ""
) : Parcelable {

    /**
     * Writes the Monday-to-Sunday opening times, then the Monday-to-Sunday closing times.
     * createFromParcel reads them in exactly this order, so changing the order on either side
     * silently swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(openMon)
            writeString(openTue)
            writeString(openWed)
            writeString(openThu)
            writeString(openFri)
            writeString(openSat)
            writeString(openSun)
            writeString(closeMon)
            writeString(closeTue)
            writeString(closeWed)
            writeString(closeThu)
            writeString(closeFri)
            writeString(closeSat)
            writeString(closeSun)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OperatingHours> {
        /**
         * Each readString result is forced non-null, so a Parcel that holds a null string where a
         * field is expected throws here.
         */
        override fun createFromParcel(parcel: Parcel): OperatingHours = OperatingHours(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )
        override fun newArray(size: Int): Array<OperatingHours?> = arrayOfNulls(size)
    }

}
