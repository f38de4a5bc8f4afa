/*
 * Enumerates two settings destinations: changing email and contact preferences.
 */
package app.settings4

enum class SettingsDestination {
    CHANGE_EMAIL,
    CONTACT_PREFERENCES,
}
