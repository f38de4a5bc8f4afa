/*
 * An analytics event with a value name; RewardReceived sends no parameters.
 */
package nj

import analytics.Event

open class CommonStateEvent(
    override val value: String,
    override val params: Map<String, Any?> = emptyMap(),
) : Event {
    object RewardReceived : CommonStateEvent("reward_received")
}
