/*
 * Lets the onboarding pager leave onboarding for the home or contact-preferences screen.
 */
package onboarding3

interface OnboardingNavigation {
    fun goToHome()
    fun goToContactPreferences()
}
