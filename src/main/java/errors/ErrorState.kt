package errors

import androidx.annotation.StringRes

/**
 * The popup a failure is shown as: its message and sub-message, or none for a failure that needs
 * no popup. It is raised to the screen's error listener like the failure it stands for.
 */
class ErrorState(
    @StringRes val messageRes: Int? = null,
    @StringRes val subMessageRes: Int? = null,
) : Exception()
