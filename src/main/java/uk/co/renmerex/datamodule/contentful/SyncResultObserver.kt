package uk.co.renmerex.datamodule.contentful

import com.contentful.vault.SyncResult
import com.contentful.vault.Vault
import jd.h_2

class SyncResultObserver {

    /**
     * Passes on the static Vault sync-result stream; this class keeps no state.
     */
    fun observeSyncResults(): h_2<SyncResult> {
        return Vault.observeSyncResults()
    }
}
