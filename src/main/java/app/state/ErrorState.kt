/*
 * A view state holding whether an error is visible and, optionally, its ErrorType.
 */
package app.state

internal data class ErrorState(
    val isVisible: Boolean = false,
    val errorType: ErrorType? = null
) : OrderHistoryViewState()
