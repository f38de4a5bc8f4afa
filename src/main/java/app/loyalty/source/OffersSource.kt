package app.loyalty.source

import io.reactivex.rxjava3.core.Completable

interface OffersSource {
    /**
     * Returns a Completable with no argument; OffersListSource has the same shape.
     */
    fun execute(): Completable
}
