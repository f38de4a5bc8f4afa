/*
 * Error state holding the throwable for failures not reported as connection errors.
 */
package app.rewards.history

data class GlobalError(var throwable: Throwable = Throwable()):
    ErrorState()
