/*
 * Declares one parameterless operation whose only result is completion or an error, as a
 * Completable.
 */
package card

import io.reactivex.rxjava3.core.Completable

interface CardRefresher {
    fun execute(): Completable
}
