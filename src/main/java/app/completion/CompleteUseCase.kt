/*
 * Implements RefreshUserMetaDataUseCase as a no-op: execute returns a Completable that has already
 * completed.
 */
package app.completion

import io.reactivex.Completable
import usecase.RefreshUserMetaDataUseCase

class CompleteUseCase : RefreshUserMetaDataUseCase {
    override fun execute(): Completable = Completable.complete()
}
