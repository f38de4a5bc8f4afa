/*
 * Maps a single onboarding page, copying its texts, button titles and skip flag unchanged.
 */
package app.mapper

import formatting.StringUtils
import mapping.Mapper
import content.OnboardingPageContent
import uk.co.renmerex.datamodule.contentful.model.OnboardingPageEntity

/**
 * [Mapper] for [OnboardingPageEntity] to convert to [OnboardingPageContent]
 */
class OnboardingPageMapper : Mapper<OnboardingPageEntity, OnboardingPageContent> {
    override fun map(value: OnboardingPageEntity): OnboardingPageContent {
        // The background colour string is passed through StringUtils.convertRgbaToArgb, and the
        // image URL comes from the phoneMedia asset of pageImage, so no other media variant of the
        // page image is used here.
        return OnboardingPageContent(
            pageName = value.pageName,
            pageBackgroundColor = StringUtils.convertRgbaToArgb(value.pageBackgroundColor),
            pageHeadingText = value.pageHeadingText,
            pageSubHeadingText = value.pageSubHeadingText,
            pageImage = value.pageImage.phoneMedia.url(),
            showSkipAll = value.showSkipAll,
            primaryButtonTitle = value.primaryButtonTitle,
            confirmationPrimaryButtonTitle = value.confirmationPrimaryButtonTitle,
            confirmationSecondaryButtonTitle = value.confirmationSecondaryButtonTitle
        )
    }
}
