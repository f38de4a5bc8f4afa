/*
 * One cached card row in the Card table, keyed by id, with its bean sequence stored as one
 * converted column.
 */
package uk.co.renmerex.internationalapp.data.loyalty.cache.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "Card")
data class CardEntity(
        @PrimaryKey val id: String,
        @ColumnInfo(defaultValue = "") val beansSequence: @JvmSuppressWildcards List<String>
)
