/*
 * Room DAO for loyalty cards. Both reads return only the most recently inserted row, so the table
 * serves as a single current card.
 */
package app.loyalty.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable
import uk.co.renmerex.internationalapp.data.loyalty.cache.model.CardEntity

@Dao
interface LoyaltyCardCache {

    /**
     * REPLACE overwrites a row with a clashing primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setCard(card: CardEntity)
    @Query("SELECT * FROM Card ORDER BY rowid DESC LIMIT 1")
    fun getCard(): CardEntity?
    @Query("SELECT * FROM Card ORDER BY rowid DESC LIMIT 1")
    fun observeCard(): Observable<CardEntity?>
    @Query("DELETE FROM Card")
    fun clear()
}
