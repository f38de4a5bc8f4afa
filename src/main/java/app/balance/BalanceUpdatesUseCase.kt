package app.balance

import io.reactivex.rxjava3.core.Observable

/**
 * Signals each time the account's balance changes, so the history can be fetched again.
 */
interface BalanceUpdatesUseCase {
    fun execute(): Observable<Unit>
}
