/*
 * Describes which onboarding flow to show, its ordered pages and where skipping everything leads,
 * and flattens it into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must
 * stay in step: both use the order type name, page count, each page, then skip target name. Adding
 * or reordering a field means changing both sides together.
 */
package uk.co.renmerex.coremodule.onboarding

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import onboarding.NavigationTarget
import onboarding.OnboardingPage
import onboarding.OnboardingType

@Keep
data class Onboarding(
    val onboardingType: OnboardingType = OnboardingType.NO_ONBOARDING,
    val pages: List<OnboardingPage> = emptyList(),
    val skipAllNavigationTarget: NavigationTarget = NavigationTarget.FINISH
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(onboardingType.name)
        out.writeInt(pages.size)
        // Each page goes through writeParcelable, so OnboardingPage must itself be Parcelable. Two
        // pages give a string, the int 2, page, page, then a string.
        pages.forEach { out.writeParcelable(it, flags) }
        out.writeString(skipAllNavigationTarget.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Onboarding> = object : Parcelable.Creator<Onboarding> {
            override fun createFromParcel(parcel: Parcel): Onboarding {
                // valueOf throws if the stored name matches no constant. The !! throws if the
                // string read back is null.
                val onboardingType = OnboardingType.valueOf(parcel.readString()!!)
                val pages = mutableListOf<OnboardingPage>()
                val pageCount = parcel.readInt()
                for (i in 0 until pageCount) {
                    pages.add(parcel.readParcelable(Onboarding::class.java.classLoader)!!)
                }
                return Onboarding(
                    onboardingType = onboardingType,
                    pages = pages,
                    skipAllNavigationTarget = NavigationTarget.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Onboarding?> {
                return arrayOfNulls(size)
            }
        }
    }
}
