package app.stub

import app.balance.BalanceUpdatesUseCase
import io.reactivex.rxjava3.core.Observable

/**
 * This stub fetches no balance updates. execute only returns Observable.empty().
 */
class EmptyCall: BalanceUpdatesUseCase {
    override fun execute(): Observable<Unit> {
        return Observable.empty()
    }
}
