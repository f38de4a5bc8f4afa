/*
 * Describes the states a page can show, each tied to the layout resource inflated for it.
 * LoadingState carries a message and ErrorState carries a retry click listener. The content states
 * are singletons that pair heading and message strings with a layout, and only NoNetworkState uses
 * a different layout.
 */
package app.storefinder3

import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import storefinder.R

sealed class PageState(@LayoutRes val layout: Int) {
    /**
     * LoadingState and ErrorState are data classes, so as map keys they compare by value. ErrorState equality
     * depends on its listener instance.
     */
    data class LoadingState(@StringRes val loadingMessage: Int) : PageState(R.layout.state_loading)
    data class ErrorState(val listener: View.OnClickListener) : PageState(R.layout.state_error)
    /**
     * Because ContentState is sealed, its subtypes are limited to the four objects below, so a
     * when over PageState can be exhaustive.
     */
    sealed class ContentState(@StringRes val heading: Int, @StringRes val primary: Int, @LayoutRes layout: Int) : PageState(layout) {
        object EmptyState : ContentState(R.string.empty_state_heading, R.string.empty_state_message, R.layout.state_content)
        object OfflineState : ContentState(R.string.offline_state_heading, R.string.offline_state_message, R.layout.state_content)
        object NoNetworkState : ContentState(R.string.no_network_state_heading, R.string.no_network_state_message, R.layout.state_no_network)
        object ServerErrorState : ContentState(R.string.server_error_state_heading, R.string.server_error_state_message, R.layout.state_content)
    }
}
