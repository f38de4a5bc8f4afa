/*
 * Kinds of onboarding flow that the providers can be asked for.
 */
package onboarding

enum class OnboardingType {
    BEANS,
    BEANS_REGISTRATION,
    NO_ONBOARDING,
    SHARE_AND_GIFT,
    COLLECT_PRE_ORDER,
    CLICK_AND_SERVE
}
