/*
 * Error state that shows nothing unless isVisible is set.
 */
package app.rewards.history

internal data class UIError(
    val isVisible: Boolean = false
) : ErrorState()
