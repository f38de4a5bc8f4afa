/*
 * Stores the clock's current instant as the moment offers were last viewed.
 */
package app.offers4

import app.settings3.TimestampStore
import datetime.Clock

class LastTimeOffersViewedUpdater(
    private val lastTimeOffersViewedStorage: TimestampStore,
    private val timeProvider: Clock,
) {
    fun markOffersViewed() =
        lastTimeOffersViewedStorage.set(timeProvider.instant())
}
