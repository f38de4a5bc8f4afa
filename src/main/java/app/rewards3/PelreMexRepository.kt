/*
 * Fills the loyalty card cache from the PelreMex wallet API and streams it back. addCard always
 * fetches and stores, while refreshCard may skip the fetch. observeCards turns the cache stream
 * into a Flowable that keeps only the newest item when the subscriber lags. Both writes run inside
 * Completable.fromCallable, so the network call and the cache write happen on every subscription,
 * on the subscriber's scheduler.
 */
package app.rewards3

import app.loyalty2.LoyaltyCardRepository
import app.mappers.BeansSizeToListMapper
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import uk.co.renmerex.coremodule.loyalty.model.CardData
import uk.co.renmerex.coremodule.pelremex.model.WalletResponse
import pelremex.repository.PelreMexRepository as PelreMexApi

class PelreMexRepository(private val cache: LoyaltyCardRepository, private val pelreMexApi: PelreMexApi, private val beansSizeToListMapper: BeansSizeToListMapper) {

  fun addCard(cardId: String): Completable {
    val completable: Completable = Completable.fromCallable {
      this.storeCard(cardId)
    }
    return completable
  }

  private fun storeCard(cardId: String) {
    this.saveCardData(cardId)
  }

  fun observeCards(): Flowable<CardData> {
    return this.cache.observeCardData().toFlowable(BackpressureStrategy.LATEST)
  }

  fun refreshCard(cardId: String): Completable {
    val completable: Completable = Completable.fromCallable {
      this.refreshCardIfNeeded(cardId)
    }
    return completable
  }

  private fun refreshCardIfNeeded(cardId: String) {
    // Fetches when nothing is cached or when the cached card has expired. Otherwise the call completes
    // without a request.
    if (this.cache.getCardData() == null || this.cache.isCacheExpired()) {
      this.saveCardData(cardId)
    }
  }

  private fun saveCardData(cardId: String) {
    // Only the first wallet is used. If the list is empty, first() throws NoSuchElementException,
    // and the enclosing Completable reports that as an error.
    val wallet: WalletResponse.Wallet = this.pelreMexApi.getWallet().wallets.first()
    val beans = this.beansSizeToListMapper.map(wallet.amount)
    this.cache.setCardData(CardData(cardId, beans))
  }
}
