/*
 * Two singleton channel values that Android can pass through a Parcel. Each object writes one int
 * marker, and its CREATOR reads that int back, ignores its value and returns the same singleton,
 * so no instance state crosses the parcel.
 */
package app.offers

import android.os.Parcel
import android.os.Parcelable

sealed interface Channel: Parcelable {

    object ChannelNone : Channel {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChannelNone> = object : Parcelable.Creator<ChannelNone> {
            override fun createFromParcel(parcel: Parcel): ChannelNone {
                // Consumes the marker so later reads from the same parcel stay aligned.
                parcel.readInt()
                return ChannelNone
            }

            override fun newArray(size: Int): Array<ChannelNone?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ChannelApp : Channel {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChannelApp> = object : Parcelable.Creator<ChannelApp> {
            override fun createFromParcel(parcel: Parcel): ChannelApp {
                parcel.readInt()
                return ChannelApp
            }

            override fun newArray(size: Int): Array<ChannelApp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
