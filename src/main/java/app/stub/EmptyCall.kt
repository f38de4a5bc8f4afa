package app.stub

import app.balance.BalanceUpdatesUseCase
import jd.p_2

/**
 * This stub fetches no balance updates. execute only returns p_2.q().
 */
class EmptyCall: BalanceUpdatesUseCase {
    override fun execute(): p_2<Unit> {
        return p_2.q()
    }
}
