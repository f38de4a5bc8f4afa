package content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One onboarding page read from the CMS; the colour is "#AARRGGBB" and the image its URL. It travels
 * to the onboarding screen inside its page (onboarding.ContentfulOnboardingPage).
 */
@Parcelize
data class OnboardingPageContent(
    val pageName: String,
    val pageBackgroundColor: String,
    val pageHeadingText: String,
    val pageSubHeadingText: String,
    val pageImage: String,
    val showSkipAll: Boolean?,
    val primaryButtonTitle: String?,
    val confirmationPrimaryButtonTitle: String?,
    val confirmationSecondaryButtonTitle: String?
) : Parcelable
