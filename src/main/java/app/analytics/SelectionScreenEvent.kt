package app.analytics

/**
 * The store finder's screen, named by the tab it shows.
 */
sealed class SelectionScreenEvent(value: String) : ScreenEvent(value) {
    object KerbsideOnly : SelectionScreenEvent("Store Finder Kerbside")
    object All : SelectionScreenEvent("Store Finder")
    object CollectOnly : SelectionScreenEvent("Store Finder Collect")
    object CsdOnly : SelectionScreenEvent("Store Finder Drive Thru")
}
