/*
 * Models an app update's state as one of three parcelable cases: an available update with three
 * display flags, or the Ignored and Dismissed singletons. Each case writes its own fields, and its
 * creator reads them back in the same order.
 */
package app.update

import android.os.Parcel
import android.os.Parcelable

sealed class UpdateState : Parcelable {
    data class UpdateAvailable(
        val showModal: Boolean,
        val isModalDismissable: Boolean,
        val showInSettings: Boolean
    ) : UpdateState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Booleans are written as the ints 1 or 0, and createFromParcel must read them in this
            // same order: showModal, isModalDismissable, showInSettings.
            parcel.writeInt(if (showModal) 1 else 0)
            parcel.writeInt(if (isModalDismissable) 1 else 0)
            parcel.writeInt(if (showInSettings) 1 else 0)
        }

        /**
         * Named CREATOR, the companion is the static field Android looks up to unparcel this
         * class.
         */
        companion object CREATOR : Parcelable.Creator<UpdateAvailable> {
            override fun createFromParcel(parcel: Parcel): UpdateAvailable =
                UpdateAvailable(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<UpdateAvailable?> =
                arrayOfNulls(size)
        }
    }

    object Ignored : UpdateState(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes one int, which createFromParcel reads and discards before returning the
            // shared object, so reading stays in step with writing.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Ignored> = object : Parcelable.Creator<Ignored> {
            override fun createFromParcel(parcel: Parcel): Ignored {
                parcel.readInt() // ignore
                return Ignored
            }

            override fun newArray(size: Int): Array<Ignored?> = arrayOfNulls(size)
        }
    }

    object Dismissed : UpdateState(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Dismissed> = object : Parcelable.Creator<Dismissed> {
            override fun createFromParcel(parcel: Parcel): Dismissed {
                parcel.readInt() // ignore
                return Dismissed
            }

            override fun newArray(size: Int): Array<Dismissed?> = arrayOfNulls(size)
        }
    }
}
