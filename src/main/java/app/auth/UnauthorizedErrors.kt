/*
 * Relays unauthorized signals through a PublishSubject, so subscribers only get signals sent after
 * they subscribe.
 */
package app.auth

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class UnauthorizedErrors {
    private val errors = PublishSubject.create<Unit>()

    fun signalUnauthorized() {
        errors.onNext(Unit)
    }

    fun getErrors(): Observable<Unit> {
        return errors
    }
}
