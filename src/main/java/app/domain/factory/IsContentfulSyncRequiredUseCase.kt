/*
 * Decides whether stored sync data is stale by comparing its database version and timestamp
 * against the configured version and cache duration.
 */
package app.domain.factory

import app.navigation.ContentfulStorage

class IsContentfulSyncRequiredUseCase(
    private val contentfulStorage: ContentfulStorage,
    private val dbVersion: Int,
    private val contentfulCacheDuration: Long
) {

    /** Returns true if sync is required **/
    fun isSyncRequired(currentTimeMillis: Long): Boolean {
        val lastSyncData = contentfulStorage.lastSyncData
        return when {
            lastSyncData == null -> true
            dbVersion != lastSyncData.dbVersion -> true
            // The comparison is inclusive; for example, a timestamp of 1000 with a duration of 500
            // requires a sync from 1500 onward.
            currentTimeMillis >= (lastSyncData.timestamp + contentfulCacheDuration) -> true
            else -> false
        }
    }
}
