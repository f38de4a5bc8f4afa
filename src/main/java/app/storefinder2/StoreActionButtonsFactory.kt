/*
 * Builds the page states for each store finder tab, always in the order loading, error, content.
 * The error state's click handler calls the supplied callback each time it is clicked, not when
 * the array is built. The tabs differ in their content state and, for ALL, in the loading text.
 */
package app.storefinder2

import android.view.View
import app.storefinder3.PageState
import app.storefinder3.PageState.ContentState
import app.storefinder3.PageState.ErrorState
import app.storefinder3.PageState.LoadingState
import uk.co.renmerex.storefindermodule.R
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

class StoreActionButtonsFactory {

    /**
     * Exhaustive over SelectionType: CSD_ONLY gives ServerErrorState, COLLECT_ONLY gives
     * EmptyState, KERBSIDE_ONLY gives OfflineState and ALL gives NoNetworkState as the third
     * element.
     */
    fun getButtons(selectionType: SelectionType, onErrorCallback: () -> Unit): Array<PageState> = when (selectionType) {
        SelectionType.CSD_ONLY -> csdButtons(onErrorCallback)
        SelectionType.COLLECT_ONLY -> collectButtons(onErrorCallback)
        SelectionType.KERBSIDE_ONLY -> kerbsideButtons(onErrorCallback)
        SelectionType.ALL -> allButtons(onErrorCallback)
    }

    private fun csdButtons(onErrorCallback: () -> Unit) = arrayOf(
        LoadingState(R.string.loading),
        ErrorState { onCsdButtonClick(onErrorCallback, it) },
        ContentState.ServerErrorState
    )

    /**
     * The clicked View is ignored; each tab's handler only invokes the callback.
     */
    private fun onCsdButtonClick(onErrorCallback: () -> Unit, it: View) {
        onErrorCallback()
    }

    private fun allButtons(onErrorCallback: () -> Unit) = arrayOf(
        LoadingState(R.string.splash_loading),
        ErrorState { onAllButtonClick(onErrorCallback, it) },
        ContentState.NoNetworkState
    )

    private fun onAllButtonClick(onErrorCallback: () -> Unit, it: View) {
        onErrorCallback()
    }

    private fun collectButtons(onErrorCallback: () -> Unit) = arrayOf(
        LoadingState(R.string.loading),
        ErrorState { onCollectButtonClick(onErrorCallback, it) },
        ContentState.EmptyState
    )

    private fun onCollectButtonClick(onErrorCallback: () -> Unit, it: View) {
        onErrorCallback()
    }

    private fun kerbsideButtons(onErrorCallback: () -> Unit) = arrayOf(
        LoadingState(R.string.loading),
        ErrorState { onKerbsideButtonClick(onErrorCallback, it) },
        ContentState.OfflineState
    )

    private fun onKerbsideButtonClick(onErrorCallback: () -> Unit, it: View) {
        onErrorCallback()
    }
}
