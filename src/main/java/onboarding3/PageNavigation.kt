/*
 * Navigation results the view model emits: three exit targets, or a move to a page index.
 */
package onboarding3

sealed class PageNavigation {
    object HomeTarget : PageNavigation()
    object ContactPreferencesTarget : PageNavigation()
    object FinishTarget : PageNavigation()
    data class GoToPage(val pagePosition: Int) : PageNavigation()
}
