/*
 * Supplies global error handling that reports errors as short toasts instead of dialogs.
 * createErrorListener returns a listener bound to the stored context: showError displays the given
 * title string, and onError maps a throwable to one of three messages.
 */
package app.errors

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import app.auth.error.isMsalClientException
import app.auth.error.isNetworkUnavailable
import app.domain.exception.isNoInternetError
import app.network.ServiceErrors
import app.network.session.ErrorListener
import app.network.session.GlobalErrorHandlerFactory
import com.garletra.india.R

class ErrorDialogFactory(private val context: Context) : GlobalErrorHandlerFactory {
    /**
     * Registration does nothing, so no fragment manager state is kept between calls.
     */
    override fun register(fragmentManager: FragmentManager) {}

    override fun createErrorListener(fragmentManager: FragmentManager): ErrorListener {
        return object : ErrorListener {
            override fun showError(@StringRes popupId: Int, @StringRes titleId: Int, @StringRes includeErrorId: Int, onPopupDismissed: () -> Unit) {
                // Shows the title text; popupId and includeErrorId are ignored. A toast has no
                // dismissal, so onPopupDismissed is invoked right after showing it.
                Toast.makeText(context, "An error happened: ${context.getString(titleId)}", Toast.LENGTH_SHORT).show()
                onPopupDismissed()
            }

            override fun onError(throwable: Throwable) {
                // The checks run in order, so a throwable that is both a no-internet error and a
                // service error shows the no-internet message, and anything unmatched gets the
                // generic text.
                val errorMessageToShow: Int = when {
                    throwable.isNoInternetError || throwable.isNetworkUnavailable() -> R.string.no_internet_connection
                    ServiceErrors.isServiceUnavailableError(throwable) || throwable.isMsalClientException() -> R.string.service_unavailable_message
                    else -> R.string.quirky_generic_error_message
                }
                Toast.makeText(context, errorMessageToShow, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
