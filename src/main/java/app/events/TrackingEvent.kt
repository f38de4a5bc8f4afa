/*
 * Carries an analytics event name and optional parameters, empty by default.
 */
package app.events

import analytics.Event

internal open class TrackingEvent internal constructor(
    override val value: String,
    override val params: Map<String, Any> = emptyMap()
) : Event
