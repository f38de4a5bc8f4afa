/*
 * Gives each update-screen tap a fixed event name and no parameters, and both objects share the
 * one empty params getter.
 */
package updateanalytics

import analytics.Event

/**
 * The taps on the update screen.
 */
sealed class UpdateActionEvent(override val value: String) : Event {
    override val params: Map<String, Any?> get() = emptyMap()

    object OpenStore : UpdateActionEvent("update_open_store_tap")
    object DismissModal : UpdateActionEvent("update_dismiss_tap")
}
