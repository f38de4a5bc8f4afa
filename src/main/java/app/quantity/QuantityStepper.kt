/*
 * Tracks a quantity between minValue and maxValue and streams its state, where each state says
 * whether a step down or up is still allowed. A BehaviorSubject holds the current state, and the
 * getters read from it. Subscribers to stateStream get the latest state first and then only
 * changes.
 */
package app.quantity

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class QuantityStepper(quantity: Int, private val minValue: Int, private val maxValue: Int) {
    data class Event(
            val quantity: Int,
            val canDecrease: Boolean,
            val canIncrease: Boolean
    )

    private val events = BehaviorSubject.createDefault<Event>(eventFor(quantity))

    val stateStream: Observable<Event> = events.distinctUntilChanged()

    init {
        publish(quantity)
    }

    val quantity: Int
        get() = currentEvent().quantity

    val canDecrease: Boolean
        get() = currentEvent().canDecrease

    val canIncrease: Boolean
        get() = currentEvent().canIncrease

    private fun currentEvent(): Event = events.value ?: throw IllegalArgumentException("Event cannot be null")

    private fun eventFor(quantity: Int): Event = Event(
            quantity,
            quantity > minValue,
            quantity < maxValue
    )

    /**
     * After publish, quantity already reads the lowered value, so onNext resends the same event,
     * and distinctUntilChanged drops it from stateStream. Example: min 1, quantity 2 emits
     * quantity 1 with canDecrease false.
     */
    fun decrement() {
        if (quantity > minValue) {
            events.apply {
                publish(quantity - 1)
                onNext(eventFor(quantity))
            }
        }
    }

    fun increment() {
        if (quantity < maxValue) {
            events.apply {
                publish(quantity + 1)
                onNext(eventFor(quantity))
            }
        }
    }

    /**
     * Values are not clamped. For example, with max 5, publish(7) stores 7 with canIncrease false.
     */
    fun publish(value: Int) {
        events.onNext(eventFor(value))
    }

    @Suppress("unused")
    class Factory {
        fun create(quantity: Int, min: Int, max: Int) = QuantityStepper(quantity, min, max)
    }

    private companion object
}
