/*
 * Stores the current clock time together with the configured database version, which the staleness
 * check later compares against.
 */
package app.domain.factory

import app.navigation.ContentfulStorage
import datetime.Clock
import uk.co.renmerex.coremodule.contentful.LastContentfulSyncData

class SaveContentfulSyncTimeUseCase(
    private val contentfulStorage: ContentfulStorage,
    private val timeProvider: Clock,
    private val dbVersion: Int
) {

    fun saveSyncTime() {
        val lastSyncData = LastContentfulSyncData(timeProvider.nowMillis(), dbVersion)
        contentfulStorage.saveLastSyncData(lastSyncData)
    }
}
