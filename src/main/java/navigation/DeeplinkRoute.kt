package navigation

/**
 * The in-app routes a deep link can name.
 */
enum class DeeplinkRoute {
    HOME_TAB,
    STORE_FINDER_TAB,
    REWARDS_HISTORY,
    CHANGE_EMAIL,
    REWARDS_SCREEN,
}
