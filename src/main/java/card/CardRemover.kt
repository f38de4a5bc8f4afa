package card

import io.reactivex.Completable

interface CardRemover {
    /**
     * execute takes no arguments, so implementations decide which card to remove.
     */
    fun execute(): Completable
}
