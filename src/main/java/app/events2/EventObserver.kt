package app.events2

import androidx.lifecycle.Observer

/**
 * An observer for events, ensuring that the event is not handled more than once.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    /**
     * Already handled events and null content are skipped without calling the callback.
     */
    override fun onChanged(event: Event<T>) {
        event?.getContentIfNotHandled()?.let { value ->
            onEventUnhandledContent(value)
        }
    }
}
