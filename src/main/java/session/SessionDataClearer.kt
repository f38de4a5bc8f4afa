/*
 * Wipes the content token, then each Resettable, on the io scheduler once subscribed.
 */
package session

import app.schedulers.SchedulerProvider
import app.settings3.ContentTokenHolder
import app.state2.Resettable
import io.reactivex.Completable

class SessionDataClearer(private val authTokenRepository: ContentTokenHolder,
                         private val clearables: Set<Resettable>,
                         private val schedulersProvider: SchedulerProvider) {

    fun execute(): Completable =
            Completable.fromAction(this::clearAll).subscribeOn(schedulersProvider.io)

    /**
     * An exception stops the remaining clears and reaches the subscriber as an error.
     */
    private fun clearAll() {
        authTokenRepository.clear()
        clearables.forEach(Resettable::clear)
    }
}
