/*
 * Closed set of UI error outcomes; only ShowError carries data: string resource ids for title and
 * message.
 */
package app.error

import androidx.annotation.StringRes

sealed class AppError {

    object Retry : AppError()

    data class ShowError(
        @StringRes val errorTitle: Int,
        @StringRes val errorMessage: Int,
    ) : AppError()

    object Generic : AppError()

    object Offline : AppError()
}
