package app.network.session

import androidx.annotation.StringRes

/**
 * Shows errors on a screen: a given popup, or the message that fits a failure.
 */
interface ErrorListener {
    fun showError(@StringRes popupId: Int, @StringRes titleId: Int, @StringRes includeErrorId: Int, onPopupDismissed: () -> Unit)

    fun onError(throwable: Throwable)
}
