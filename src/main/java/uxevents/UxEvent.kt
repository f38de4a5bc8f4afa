/*
 * Is an open event whose params default to an empty map; RegisterClicked is one fixed instance of
 * it.
 */
package uxevents

import analytics.Event

open class UxEvent(
    override val value: String,
    override val params: Map<String, Any?> = emptyMap(),
) : Event {
    object RegisterClicked : UxEvent("register_clicked")
}
