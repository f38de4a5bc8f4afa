package screen

/**
 * Screen names sent with analytics events.
 */
enum class ScreenName {
    WELCOME,
}
