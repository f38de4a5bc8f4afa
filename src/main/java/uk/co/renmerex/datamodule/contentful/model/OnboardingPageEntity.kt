/*
 * Holds one onboarding page. Its lateinit texts must be set before they are read, while its flag
 * and button titles may stay null. The nested type carries the page image's asset.
 */
package uk.co.renmerex.datamodule.contentful.model

import androidx.annotation.Keep
import com.contentful.vault.Asset
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@Keep
@ContentType("onboardingPage")
class OnboardingPageEntity : Resource() {
    @Field lateinit var pageName: String
    @Field lateinit var pageBackgroundColor: String
    @Field lateinit var pageHeadingText: String
    @Field lateinit var pageSubHeadingText: String
    /**
     * A link with no table column; only setField fills it.
     */
    @Field lateinit var pageImage: PageImageEntity
    /**
     * JvmField exposes these as plain fields. Null here means no value was given, since the
     * helper's setField copies nulls in and fromCursor copies null titles as read.
     */
    @JvmField @Field var showSkipAll: Boolean? = null
    @JvmField @Field var primaryButtonTitle: String? = null
    @JvmField @Field var confirmationPrimaryButtonTitle: String? = null
    @JvmField @Field var confirmationSecondaryButtonTitle: String? = null

    @Keep
    @ContentType("onboardingImage")
    class PageImageEntity : Resource() {
        @Field lateinit var phoneMedia: Asset
    }
}
