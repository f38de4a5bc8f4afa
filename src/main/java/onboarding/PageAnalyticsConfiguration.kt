/*
 * Wraps the single name a page reports for analytics and makes it Parcelable; the parcel holds
 * just that one string, written by writeToParcel and read back by CREATOR.
 */
package onboarding

import android.os.Parcel
import android.os.Parcelable

class PageAnalyticsConfiguration(val pageName: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageAnalyticsConfiguration> =
            object : Parcelable.Creator<PageAnalyticsConfiguration> {
                override fun createFromParcel(parcel: Parcel): PageAnalyticsConfiguration =
                    PageAnalyticsConfiguration(
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<PageAnalyticsConfiguration?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    /**
     * This string is the whole parcel payload; DefaultOnboardingPage writes it after
     * PageConstraints and before the target name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pageName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageAnalyticsConfiguration) return false
        if (pageName != other.pageName) return false
        return true
    }

    /**
     * The hash equals the name's own hash, which matches equals because equals compares only
     * pageName.
     */
    override fun hashCode(): Int {
        return pageName.hashCode()
    }

    override fun toString(): String {
        return "PageAnalyticsConfiguration(pageName=$pageName)"
    }
}
