/*
 * Seven singleton sub-channel values that can travel through an Android Parcel. Every object
 * follows the same protocol: writeToParcel writes the int 1, and its CREATOR reads one int,
 * discards it and returns the singleton. Because all objects write the same marker, the payload
 * does not tell them apart; the CREATOR that reads it decides which object comes back.
 */
package app.offers

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a when over SubChannel can be exhaustive across the seven objects below.
 */
sealed interface SubChannel: Parcelable {

    object SubChannelNone : SubChannel {
        /**
         * Returns 0 because the object holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes a fixed marker only, since the object has no fields to save.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SubChannelNone> = object : Parcelable.Creator<SubChannelNone> {
            override fun createFromParcel(parcel: Parcel): SubChannelNone {
                // Reads back the one int written above so the parcel position stays in step for
                // whatever follows.
                parcel.readInt()
                return SubChannelNone
            }

            // Slots start as null and are filled by the caller.
            override fun newArray(size: Int): Array<SubChannelNone?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same marker protocol as SubChannelNone; changing the written value here alone would not
     * change which object is restored.
     */
    object SubChannelPush : SubChannel {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SubChannelPush> = object : Parcelable.Creator<SubChannelPush> {
            override fun createFromParcel(parcel: Parcel): SubChannelPush {
                // The value read is ignored, so SubChannelPush comes back whatever int was
                // written.
                parcel.readInt()
                return SubChannelPush
            }

            override fun newArray(size: Int): Array<SubChannelPush?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Follows the same write-one-int, read-one-int pairing; both sides must change together or
     * later parcel reads shift.
     */
    object SubChannelApp : SubChannel {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SubChannelApp> = object : Parcelable.Creator<SubChannelApp> {
            override fun createFromParcel(parcel: Parcel): SubChannelApp {
                parcel.readInt()
                return SubChannelApp
            }

            override fun newArray(size: Int): Array<SubChannelApp?> {
                return arrayOfNulls(size)
            }
        }
    }

    object SubChannelEmail : SubChannel {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SubChannelEmail> = object : Parcelable.Creator<SubChannelEmail> {
            override fun createFromParcel(parcel: Parcel): SubChannelEmail {
                parcel.readInt()
                return SubChannelEmail
            }

            override fun newArray(size: Int): Array<SubChannelEmail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Like every sibling, SubChannelSms is restored as the singleton itself, so === checks hold
     * after unparcelling through this CREATOR.
     */
    object SubChannelSms : SubChannel {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SubChannelSms> = object : Parcelable.Creator<SubChannelSms> {
            override fun createFromParcel(parcel: Parcel): SubChannelSms {
                parcel.readInt()
                return SubChannelSms
            }

            override fun newArray(size: Int): Array<SubChannelSms?> {
                return arrayOfNulls(size)
            }
        }
    }

    object SubChannelWeb : SubChannel {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SubChannelWeb> = object : Parcelable.Creator<SubChannelWeb> {
            override fun createFromParcel(parcel: Parcel): SubChannelWeb {
                parcel.readInt()
                return SubChannelWeb
            }

            override fun newArray(size: Int): Array<SubChannelWeb?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The last object; another SubChannel would need its own CREATOR with the same one-int
     * pairing.
     */
    object SubChannelPost : SubChannel {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SubChannelPost> = object : Parcelable.Creator<SubChannelPost> {
            override fun createFromParcel(parcel: Parcel): SubChannelPost {
                parcel.readInt()
                return SubChannelPost
            }

            override fun newArray(size: Int): Array<SubChannelPost?> {
                return arrayOfNulls(size)
            }
        }
    }
}
