/*
 * Store details that can be sent through an Android Parcel. writeToParcel and the Parcel
 * constructor must read and write the fields in the same order, and CREATOR sends unparcelling to
 * that constructor. If a field is added, moved or changes type, both sides must change together,
 * or later fields will be read from the wrong place.
 */
package app.store

import android.os.Parcel
import android.os.Parcelable
import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.model.StoreType
import uk.co.renmerex.coremodule.storefinder.distance.model.DistanceInMeters
import uk.co.renmerex.coremodule.storefinder.model.OperatingHours

class StoreDetails(
    val activeFacilities: List<String>,
    val collectOperatingHours: OperatingHours,
    val distanceInMeters: DistanceInMeters?,
    val latitude: Double,
    val longitude: Double,
    val isAcceptingCollect: Boolean,
    val isCollectStore: Boolean,
    val isPreOrderCollect: Boolean,
    val isKerbside: Boolean,
    val isStoreOpen: Boolean,
    val storeAddress: StoreAddress,
    val storeName: String,
    val storeNo8Digit: String,
    val storeOperatingHours: OperatingHours,
    val storeType: StoreType,
    val telephone: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The string list and the three
     * strings are asserted non-null, so a Parcel without them throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.run { OperatingHours.CREATOR.createFromParcel(parcel) },
        parcel.run {
            // A leading int says whether a distance follows: 0 means null, and any other value
            // reads the nested distance.
            if (readInt() == 0) null
            else DistanceInMeters.CREATOR.createFromParcel(parcel)
        },
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.run { StoreAddress.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.run { OperatingHours.CREATOR.createFromParcel(parcel) },
        parcel.run { StoreType.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeStringList(activeFacilities)
        collectOperatingHours.writeToParcel(this, flags)
        // Writes 1 and then the distance, or only 0 when there is none, to match the flag the
        // constructor reads.
        distanceInMeters?.let {
            writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: writeInt(0)
        writeDouble(latitude)
        writeDouble(longitude)
        // Each boolean is written as 1 or 0, and the constructor reads it back with a nonzero
        // check.
        writeInt(if (isAcceptingCollect) 1 else 0)
        writeInt(if (isCollectStore) 1 else 0)
        writeInt(if (isPreOrderCollect) 1 else 0)
        writeInt(if (isKerbside) 1 else 0)
        writeInt(if (isStoreOpen) 1 else 0)
        storeAddress.writeToParcel(parcel, flags)
        writeString(storeName)
        writeString(storeNo8Digit)
        storeOperatingHours.writeToParcel(this, flags)
        storeType.writeToParcel(parcel, flags)
        writeString(telephone)
    }

    /**
     * Reports no special contents, such as file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreDetails> = StoreDetailsCreator()
    }

    class StoreDetailsCreator : Parcelable.Creator<StoreDetails> {
        override fun createFromParcel(parcel: Parcel) = StoreDetails(parcel)

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<StoreDetails>(size)
    }
}
