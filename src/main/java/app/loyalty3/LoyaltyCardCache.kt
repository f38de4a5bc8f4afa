/*
 * Caches the loyalty card through a DAO, mapping entities to CardData and back. It keeps the time
 * of the last write in SharedPreferences. A card counts as expired 20 seconds after setCardData; a
 * missing timestamp reads as 0, so a cache that was never written is always expired.
 */
package app.loyalty3

import android.content.SharedPreferences
import app.loyalty.cache.LoyaltyCardCache as CardDao
import app.loyalty.mapper.CardDataToEntityMapper
import app.loyalty.mapper.CardEntityToDataMapper
import app.loyalty2.LoyaltyCardRepository
import datetime.Clock
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import uk.co.renmerex.coremodule.loyalty.model.CardData

internal class LoyaltyCardCache(
    private val cardDao: CardDao,
    private val preferences: SharedPreferences,
    private val entityToCardMapper: CardEntityToDataMapper,
    private val cardToEntityMapper: CardDataToEntityMapper,
    private val timeProvider: Clock,
) : LoyaltyCardRepository {
    /**
     * Built once per instance, so every observeCardData caller shares this one mapped stream.
     */
    private val cardObserver = cardDao
        .observeCard()
        .map { entityToCardMapper.toDomain(it) }

    override fun getCardData() = cardDao.getCard()?.let { entityToCardMapper.toDomain(it) }

    override fun observeCardData(): Observable<CardData> = cardObserver

    override fun isCacheExpired(): Boolean {
        val cardCacheTimestamp = preferences.getLong(CARD_CACHE_TIMESTAMP, 0)
        // For example, a card saved at 1,000,000 ms expires from 1,020,000 ms on, because the
        // comparison is >= rather than >.
        return timeProvider.nowMillis() >= (cardCacheTimestamp + CACHE_EXPIRY_MILLIS)
    }

    /**
     * Returns 0 when no card was ever stored or after clear.
     */
    override fun getLastUpdated(): Long = preferences.getLong(CARD_CACHE_TIMESTAMP, 0)

    override fun setCardData(card: CardData) {
        // The timestamp is written before the card, so observers of the card read its new age; apply
        // persists it asynchronously.
        preferences.edit().putLong(CARD_CACHE_TIMESTAMP, timeProvider.nowMillis()).apply()
        cardDao.setCard(cardToEntityMapper.map(card))
    }

    override fun clear() {
        cardDao.clear()
        // Removes every key in these preferences, the timestamp included, so isCacheExpired
        // returns true afterwards.
        preferences.edit().clear().apply()
    }

    companion object {
        private const val CARD_CACHE_TIMESTAMP = "CARD_CACHE_TIMESTAMP"
        private val CACHE_EXPIRY_MILLIS = run {
            val cacheExpiryTimeSeconds = 20L
            TimeUnit.SECONDS.toMillis(cacheExpiryTimeSeconds)
        }
    }
}
