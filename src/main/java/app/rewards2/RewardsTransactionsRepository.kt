/*
 * Holds reward transactions in a BehaviorSubject, so each subscriber to getTransactions gets the
 * last published list. Nothing arrives until refreshTransactions is subscribed and its fetch
 * succeeds.
 */
package app.rewards2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.runBlocking
import loyalty.TransactionsRepository
import rewards.transactions.RewardHistoryToTransactionsMapper
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction
import pelremex.repository.PelreMexRepository

internal class RewardsTransactionsRepository(
    private val rewardHistoryMapper: RewardHistoryToTransactionsMapper,
    private val pelreMexApi: PelreMexRepository,
) : TransactionsRepository {

    override fun getTransactions(): Observable<List<Transaction>> = transactionsSubject
    private val transactionsSubject: BehaviorSubject<List<Transaction>> = BehaviorSubject.create()

    /**
     * Work starts only on subscription and blocks the subscribing thread inside runBlocking. A
     * thrown exception fails the Completable and leaves the subject's last list unchanged.
     */
    override fun refreshTransactions(): Completable =
        Completable.fromCallable { callAPI() }

    // Fetches the reward history and publishes the mapped transactions to subscribers
    private fun callAPI() {
        runBlocking {
            pelreMexApi.getRewardHistory().let { rewardHistory ->
                rewardHistoryMapper.map(rewardHistory.rewardsHistory).let { transactions ->
                    transactionsSubject.onNext(transactions)
                }
            }
        }
    }
}
