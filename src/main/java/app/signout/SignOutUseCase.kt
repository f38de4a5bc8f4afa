/*
 * Signs out by clearing the auth flow on subscription, then subscribing to the session-data
 * clearing Completable only if that step completes without error.
 */
package app.signout

import actions.Action
import auth.AuthFlow
import io.reactivex.Completable
import session.SessionDataClearer

class SignOutUseCase(
    private val azureB2C: AuthFlow,
    private val clearSessionData: SessionDataClearer,
) : Action {

    override fun execute(): Completable =
        Completable.fromCallable { azureB2C.clear() }
            .andThen(clearSessionData.execute())
}
