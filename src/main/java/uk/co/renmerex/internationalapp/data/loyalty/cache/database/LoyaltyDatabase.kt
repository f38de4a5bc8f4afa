package uk.co.renmerex.internationalapp.data.loyalty.cache.database

import androidx.room.RoomDatabase
import app.loyalty.cache.LoyaltyCardCache
import app.state2.Resettable

abstract class LoyaltyDatabase : RoomDatabase(), Resettable {
    abstract fun cardDao(): LoyaltyCardCache
    /**
     * Reset only empties the cards through the DAO and leaves the database open.
     */
    override fun clear() {
        cardDao().clear()
    }
}
