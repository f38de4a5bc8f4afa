/*
 * Holds the per-page behaviour flags and the notification-option destination, each with a default,
 * and parcels them as four values in constructor order. DefaultOnboardingPage reads its
 * notification and skip-all properties from here.
 */
package onboarding

import android.os.Parcel
import android.os.Parcelable

/**
 * Called with no arguments, this gives repeatCount 0, notification options hidden, skip-all shown
 * and HOME_ACTIVITY as the notification destination.
 */
class PageConstraints(
    val repeatCount: Int = 0,
    val isShowNotificationOptions: Boolean = false,
    val notificationOptionNavigation: NavigationTarget = NavigationTarget.HOME_ACTIVITY,
    val isShowSkipAll: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(repeatCount)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        out.writeInt(if (isShowNotificationOptions) 1 else 0)
        // The destination is stored by name, so createFromParcel's valueOf needs a constant with
        // exactly this name.
        out.writeString(notificationOptionNavigation.name)
        out.writeInt(if (isShowSkipAll) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageConstraints) return false
        if (repeatCount != other.repeatCount) return false
        if (isShowNotificationOptions != other.isShowNotificationOptions) return false
        if (notificationOptionNavigation != other.notificationOptionNavigation) return false
        if (isShowSkipAll != other.isShowSkipAll) return false
        return true
    }

    /**
     * Each boolean adds 1 or 0: with repeatCount 2 and notification options on, the first two
     * steps give 31 * 2 + 1 = 63.
     */
    override fun hashCode(): Int {
        var result = repeatCount
        result = 31 * result + (if (isShowNotificationOptions) 1 else 0)
        result = 31 * result + notificationOptionNavigation.hashCode()
        result = 31 * result + (if (isShowSkipAll) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PageConstraints(repeatCount=$repeatCount, showNotificationOptions=$isShowNotificationOptions, notificationOptionNavigation=$notificationOptionNavigation, showSkipAll=$isShowSkipAll)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PageConstraints> = object : Parcelable.Creator<PageConstraints> {
            override fun createFromParcel(parcel: Parcel): PageConstraints {
                return PageConstraints(parcel.readInt(),
                        parcel.readInt() != 0,
                        NavigationTarget.valueOf(parcel.readString()),
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PageConstraints?> {
                return arrayOfNulls(size)
            }
        }
    }
}
