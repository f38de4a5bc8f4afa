/*
 * Room database holding one table of cached cards, with list columns stored through
 * StringListJsonAdapter; as a Resettable, clear() empties that table through the card DAO.
 */
package uk.co.renmerex.internationalapp.data.loyalty.cache.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.loyalty.cache.LoyaltyCardCache
import app.state2.Resettable
import json.StringListJsonAdapter
import uk.co.renmerex.internationalapp.data.loyalty.cache.model.CardEntity

/**
 * No schema file is exported, and the version must be raised whenever CardEntity's columns change.
 */
@Database(entities = [CardEntity::class], version = 2, exportSchema = false)
@TypeConverters(StringListJsonAdapter::class)
abstract class LoyaltyDatabase : RoomDatabase(), Resettable {
    abstract fun cardDao(): LoyaltyCardCache
    override fun clear() {
        cardDao().clear()
    }
}
