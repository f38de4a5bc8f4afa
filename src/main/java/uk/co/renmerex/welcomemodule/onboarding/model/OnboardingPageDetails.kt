/*
 * Describes one onboarding page in two Parcelable forms, so pages can be passed in a Bundle: one
 * built from app resource ids, one from plain strings and an image URL. Because the class is
 * sealed, a `when` over a page can cover both forms without an else branch.
 */
package uk.co.renmerex.welcomemodule.onboarding.model

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.RawRes
import kotlinx.parcelize.Parcelize

@Keep
sealed class OnboardingPageDetails: Parcelable {

    /**
     * Animation and drawable ids are nullable, so a page may omit either; the background colour id
     * is always required.
     */
    @Keep
    @Parcelize
    data class DefaultOnboardingPageDetails(
        @RawRes val animationRes: Int?,
        val title: String,
        val description: String,
        val animationImagesPath: String,
        val repeatCount: Int,
        @DrawableRes val drawableRes: Int?,
        @ColorRes val backgroundColorRes: Int
    ) : OnboardingPageDetails()

    /**
     * Nullable skip flag and button titles let a page omit them; its background colour is a
     * string, not a resource id.
     */
    @Keep
    @Parcelize
    data class ContentfulOnboardingPageDetails(
        val pageName: String,
        val pageBackgroundColor: String,
        val pageHeadingText: String,
        val pageSubHeadingText: String,
        val imageUrl: String,
        val showSkipAll: Boolean?,
        val primaryButtonTitle: String?,
        val confirmationPrimaryButtonTitle: String?,
        val confirmationSecondaryButtonTitle: String?
    ): OnboardingPageDetails()
}
