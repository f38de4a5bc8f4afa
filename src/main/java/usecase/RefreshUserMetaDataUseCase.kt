package usecase

import io.reactivex.Completable

/**
 * Refreshes the signed-in user's metadata.
 */
interface RefreshUserMetaDataUseCase {
    fun execute(): Completable
}
