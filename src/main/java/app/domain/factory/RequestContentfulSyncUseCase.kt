/*
 * Requests a sync when forced or when the staleness check reports stale data, then records the
 * sync time only after a successful result.
 */
package app.domain.factory

import app.navigation.ContentfulRequestSync
import datetime.Clock

class RequestContentfulSyncUseCase(
    private val contentfulRequestSyncWrapper: ContentfulRequestSync,
    private val isContentfulSyncRequiredUseCase: IsContentfulSyncRequiredUseCase,
    private val saveLastContenfulSyncTimeUseCase: SaveContentfulSyncTimeUseCase,
    private val timeProvider: Clock
) {

    fun sync(forceSync: Boolean = false, syncCompleteCallback: (success: Boolean) -> Unit) {
        // If neither condition holds, the method returns without ever invoking
        // syncCompleteCallback.
        if (forceSync || isContentfulSyncRequiredUseCase.isSyncRequired(timeProvider.nowMillis())) {
            contentfulRequestSyncWrapper.requestSync(object : ContentfulRequestSync.SyncResultCallback {
                override fun onComplete(success: Boolean) {
                    syncCompleteCallback(success)

                    // A failed sync leaves the saved time unchanged, so the next check still
                    // reports that a sync is required.
                    if (success) {
                        saveLastContenfulSyncTimeUseCase.saveSyncTime()
                    }
                }
            })
        }
    }
}
