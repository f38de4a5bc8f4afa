/*
 * Destinations a page can lead to; these are parcelled by constant name.
 */
package onboarding

enum class NavigationTarget {
    FINISH,
    HOME_ACTIVITY,
    CONTACT_PREFERENCES
}
