package uk.co.renmerex.datamodule.contentful

import com.contentful.vault.SyncResult
import com.contentful.vault.Vault
import io.reactivex.rxjava3.core.Flowable

class SyncResultObserver {

    /**
     * Passes on the static Vault sync-result stream; this class keeps no state. Vault's stream is
     * RxJava 2, handed on as RxJava 3 through its Reactive Streams publisher.
     */
    fun observeSyncResults(): Flowable<SyncResult> {
        return Flowable.fromPublisher(Vault.observeSyncResults())
    }
}
