package uk.co.renmerex.datamodule.contentful.model

import androidx.annotation.Keep
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@Keep
@ContentType("onboarding")
class OnboardingEntity : Resource() {
    @Field lateinit var onboardingId: String
    @JvmField @Field var pageCount: Int = 0
    /**
     * pages has no table column; only setField fills it.
     */
    @Field lateinit var pages: List<OnboardingPageEntity>
}
