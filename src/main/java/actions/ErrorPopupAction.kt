package actions

import androidx.annotation.StringRes

/**
 * The one button of an error popup; it closes the popup.
 */
object ErrorPopupAction {
    @StringRes
    val label: Int = android.R.string.ok
}
