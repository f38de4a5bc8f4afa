/*
 * Describes one onboarding page as three Parcelable parts plus a navigation target, and serialises
 * the whole page into a Parcel by writing each part in a fixed sequence. DefaultOnboardingPage
 * answers the OnboardingPage properties by reading through to PageConstraints and
 * PageAnalyticsConfiguration, so those objects are the single source of those values. Its
 * writeToParcel and CREATOR must walk the parts in the same order: resources, constraints,
 * analytics, then the target name, because a Parcel carries no field labels.
 * PageResourceConfiguration encodes each nullable resource id as a presence flag followed by the
 * value.
 */
package onboarding

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Equality, hashing and parcelling all cover the same four constructor values, including the
 * private analytics configuration, so two pages with different analytics names are never equal.
 */
class DefaultOnboardingPage(val pageResourceConfiguration: PageResourceConfiguration,
                            val pageConstraints: PageConstraints,
                            private val pageAnalyticsConfiguration: PageAnalyticsConfiguration,
                            override val navigationTarget: NavigationTarget) : OnboardingPage, Parcelable {

    override val pageName: String
        get() = pageAnalyticsConfiguration.pageName

    /**
     * These three values come straight from pageConstraints, so changing a page's behaviour means
     * building it with a different PageConstraints.
     */
    override val isShowNotificationOptions: Boolean
        get() = pageConstraints.isShowNotificationOptions

    override val isShowSkipAll: Boolean
        get() = pageConstraints.isShowSkipAll

    override val notificationOptionNavigation: NavigationTarget
        get() = pageConstraints.notificationOptionNavigation

    /**
     * Holds the text and resource ids used to draw the page; every resource id except
     * backgroundColorRes may be null, and the parcel format marks each of those with a presence
     * flag.
     */
    class PageResourceConfiguration(val title: String,
                                    val description: String,
                                    @DrawableRes val animationRes: Int?,
                                    val animationImagesPath: String,
                                    @DrawableRes val drawableRes: Int?,
                                    @StringRes val primaryCtaTextRes: Int?,
                                    @StringRes val confirmationPrimaryButton: Int?,
                                    @StringRes val confirmationSecondaryButton: Int?,
                                    @ColorRes val backgroundColorRes: Int) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PageResourceConfiguration> = object : Parcelable.Creator<PageResourceConfiguration> {

                override fun createFromParcel(parcel: Parcel): PageResourceConfiguration {
                    // Kotlin evaluates arguments left to right, so each nullable id reads its flag
                    // first and reads the value only when the flag is non-zero; this sequence
                    // mirrors writeToParcel exactly.
                    return PageResourceConfiguration(parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readInt())
                }

                override fun newArray(size: Int): Array<PageResourceConfiguration?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each nullable id takes one int when null and two when present: with animationRes null
         * and drawableRes 7, the stream holds 0, then the path string, then 1 and 7.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(description)
            if (animationRes == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(animationRes)
            }

            out.writeString(animationImagesPath)

            if (drawableRes == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(drawableRes)
            }
            if (primaryCtaTextRes == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(primaryCtaTextRes)
            }
            if (confirmationPrimaryButton == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(confirmationPrimaryButton)
            }
            if (confirmationSecondaryButton == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(confirmationSecondaryButton)
            }

            // This value is not nullable, so it is written without a flag; it must stay last
            // because createFromParcel reads it last.
            out.writeInt(backgroundColorRes)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageResourceConfiguration) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (animationRes != other.animationRes) return false
            if (animationImagesPath != other.animationImagesPath) return false
            if (drawableRes != other.drawableRes) return false
            if (primaryCtaTextRes != other.primaryCtaTextRes) return false
            if (confirmationPrimaryButton != other.confirmationPrimaryButton) return false
            if (confirmationSecondaryButton != other.confirmationSecondaryButton) return false
            if (backgroundColorRes != other.backgroundColorRes) return false
            return true
        }

        /**
         * Fields are combined with the usual 31 multiplier; a null id adds 0, the same as an id of
         * 0, though equals still tells the two apart.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + (animationRes?.hashCode() ?: 0)
            result = 31 * result + animationImagesPath.hashCode()
            result = 31 * result + (drawableRes?.hashCode() ?: 0)
            result = 31 * result + (primaryCtaTextRes?.hashCode() ?: 0)
            result = 31 * result + (confirmationPrimaryButton?.hashCode() ?: 0)
            result = 31 * result + (confirmationSecondaryButton?.hashCode() ?: 0)
            result = 31 * result + backgroundColorRes
            return result
        }

        override fun toString(): String {
            return "PageResourceConfiguration(title=$title, description=$description, animationRes=$animationRes, animationImagesPath=$animationImagesPath, drawableRes=$drawableRes, primaryCtaTextRes=$primaryCtaTextRes, confirmationPrimaryButton=$confirmationPrimaryButton, confirmationSecondaryButton=$confirmationSecondaryButton, backgroundColorRes=$backgroundColorRes)"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each part's own writer is called in the order createFromParcel reads them back; adding or
     * reordering a call here without doing the same there corrupts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        pageResourceConfiguration.writeToParcel(out, flags)
        pageConstraints.writeToParcel(out, flags)
        pageAnalyticsConfiguration.writeToParcel(out, flags)
        // The enum is stored by name, so reordering NavigationTarget constants is harmless, but
        // renaming one makes valueOf throw when it reads a parcel that carries the old name.
        out.writeString(navigationTarget.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultOnboardingPage) return false
        if (pageResourceConfiguration != other.pageResourceConfiguration) return false
        if (pageConstraints != other.pageConstraints) return false
        if (pageAnalyticsConfiguration != other.pageAnalyticsConfiguration) return false
        if (navigationTarget != other.navigationTarget) return false
        return true
    }

    /**
     * This stays consistent with equals: every field compared there feeds the hash.
     */
    override fun hashCode(): Int {
        var result = pageResourceConfiguration.hashCode()
        result = 31 * result + pageConstraints.hashCode()
        result = 31 * result + pageAnalyticsConfiguration.hashCode()
        result = 31 * result + navigationTarget.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultOnboardingPage(pageResourceConfiguration=$pageResourceConfiguration, pageConstraints=$pageConstraints, pageAnalyticsConfiguration=$pageAnalyticsConfiguration, navigationTarget=$navigationTarget)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DefaultOnboardingPage> = object : Parcelable.Creator<DefaultOnboardingPage> {

            // This relies on each nested creator consuming exactly the bytes its writer produced,
            // which leaves the parcel positioned at the next part.
            override fun createFromParcel(parcel: Parcel): DefaultOnboardingPage {

                val configuration = PageResourceConfiguration.CREATOR.createFromParcel(parcel)
                val constraints = PageConstraints.CREATOR.createFromParcel(parcel)
                val analyticsConfiguration = PageAnalyticsConfiguration.CREATOR.createFromParcel(parcel)
                val navigationTarget = NavigationTarget.valueOf(parcel.readString())
                return DefaultOnboardingPage(configuration,
                        constraints,
                        analyticsConfiguration,
                        navigationTarget)
            }

            override fun newArray(size: Int): Array<DefaultOnboardingPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
