/*
 * Declares one parameterless operation that reports only success or failure through a Completable.
 */
package card

import io.reactivex.rxjava3.core.Completable

interface CardRemover {
    fun execute(): Completable
}
