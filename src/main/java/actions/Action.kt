package actions

import io.reactivex.Completable

/**
 * Implementations do their work in execute, which hands back a Completable.
 */
interface Action {
    fun execute(): Completable
}
