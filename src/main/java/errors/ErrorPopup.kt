package errors

import actions.ErrorPopupAction
import androidx.annotation.StringRes

/**
 * An error popup: its title, its message and the button that closes it.
 */
data class ErrorPopup(
    @StringRes val title: Int,
    @StringRes val message: Int,
    val action: ErrorPopupAction,
) {
    @StringRes
    val actionLabel: Int = action.label
}
