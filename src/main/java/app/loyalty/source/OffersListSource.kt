/*
 * Declares one parameterless call returning an RxJava Completable, which carries no value.
 */
package app.loyalty.source

import io.reactivex.rxjava3.core.Completable

interface OffersListSource {
    fun execute(): Completable
}
