/*
 * Chooses the destination after onboarding: BEANS and BEANS_REGISTRATION go to the home activity,
 * every other onboarding type finishes instead.
 */
package app.mapper

import mapping.Mapper
import onboarding.NavigationTarget
import onboarding.OnboardingType

/**
 * [Mapper] to obtain [NavigationTarget] from [OnboardingType]
 * */
class NavigationTargetMapper : Mapper<OnboardingType, NavigationTarget> {
    override fun map(value: OnboardingType): NavigationTarget {
        return when (value) {
            OnboardingType.BEANS,
            OnboardingType.BEANS_REGISTRATION -> NavigationTarget.HOME_ACTIVITY
            else -> NavigationTarget.FINISH
        }
    }
}
