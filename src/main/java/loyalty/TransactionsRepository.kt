package loyalty

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

/**
 * The account's rewards history: the latest list, and a refresh that fetches it again.
 */
interface TransactionsRepository {
    fun getTransactions(): Observable<List<Transaction>>

    fun refreshTransactions(): Completable
}
