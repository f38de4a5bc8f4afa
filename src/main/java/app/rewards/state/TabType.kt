/*
 * Rewards-screen tab identifiers, parcelled by constant name; CREATOR reads the name back and maps
 * it with valueOf.
 */
package app.rewards.state

import android.os.Parcel
import android.os.Parcelable

enum class TabType : Parcelable {

    REWARDS,
    ORDERS;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class TabTypeCreator : Parcelable.Creator<TabType> {

        override fun createFromParcel(parcel: Parcel): TabType {
            // Throws if the string read is null or names no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TabType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TabType> = TabTypeCreator()
    }
}
