/*
 * The Single never succeeds, because its empty source makes it signal NoSuchElementException to
 * subscribers.
 */
package app.usecase

import io.reactivex.Observable
import io.reactivex.Single

class EmptyResultUseCase : NoArgUseCase {
    override fun execute(): Single<EmptyResult> = Single.fromObservable(Observable.empty())
}
