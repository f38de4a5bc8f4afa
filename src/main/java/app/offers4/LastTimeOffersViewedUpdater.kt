package app.offers4

import app.settings3.TimestampStore
import datetime.TimeProvider

class LastTimeOffersViewedUpdater(
    private val lastTimeOffersViewedStorage: TimestampStore,
    private val timeProvider: TimeProvider,
) {
    /**
     * The time comes from the injected provider, not the system clock.
     */
    fun markOffersViewed() =
        lastTimeOffersViewedStorage.setTimestamp(timeProvider.instant())
}
