/*
 * Start screens for HomeViewModel; the two settings values choose a settings sub-screen instead.
 */
package app.home.vouchers

enum class HomeTab {
    DASHBOARD_HOME_TAB,
    REWARDS_HOME_TAB,
    STORE_FINDER_HOME_TAB,
    SETTINGS_HOME_TAB_AND_CHANGE_EMAIL,
    SETTINGS_HOME_TAB_AND_CONTACT_PREFERENCES
}
