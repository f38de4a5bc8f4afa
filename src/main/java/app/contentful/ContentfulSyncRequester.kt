/*
 * Connects the app's sync request to the Contentful Vault library. requestSync builds a sync
 * configuration around the CDA client and gives Vault a callback adapter. When Vault reports back,
 * the adapter turns the result into a boolean, logs it and passes it to the caller's callback.
 */
package app.contentful

import logging.Logger
import app.navigation.ContentfulRequestSync
import com.contentful.java.cda.CDAClient
import com.contentful.vault.SyncCallback
import com.contentful.vault.SyncConfig
import com.contentful.vault.SyncResult
import com.contentful.vault.Vault

class ContentfulSyncRequester(
    private val cdaClient: CDAClient,
    private val vault: Vault
) : ContentfulRequestSync {
    override fun requestSync(callback: ContentfulRequestSync.SyncResultCallback) {
        vault.requestSync(
            SyncConfig.Builder().setClient(cdaClient).build(),
            SyncResultCallback(callback)
        )
    }

    class SyncResultCallback(
        private val callback: ContentfulRequestSync.SyncResultCallback
    ) : SyncCallback() {

        override fun onResult(result: SyncResult?) {
            // A null result counts as a failed sync.
            val isSuccessful = result?.isSuccessful == true
            Logger.log("Contentful sync result success: $isSuccessful")
            callback.onComplete(isSuccessful)
        }
    }
}
