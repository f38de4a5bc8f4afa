package content

/** An onboarding journey read from the CMS, its pages in order. */
data class OnboardingContent(
    val onboardingId: String,
    val pageCount: Float,
    val pages: List<OnboardingPageContent>
)
