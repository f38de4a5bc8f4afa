/*
 * Checks that a loyalty database written at schema version 1 still yields its stored card once the
 * app's provider opens it. The test writes the old table with plain SQLite under the database
 * path, then opens that file through LoyaltyModule so the migration runs, and reads the card on a
 * worker thread.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.di2.NetworkModule
import app.loyalty.di.LoyaltyModule
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.renmerex.internationalapp.data.loyalty.cache.model.CardEntity

@RunWith(RobolectricTestRunner::class)
class LoyaltyDatabaseMigrationsTest {

    @Test
    fun migratesTheCardFromVersion1To2() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The parent directory is created first because openOrCreateDatabase fails when the
        // databases folder doesn't exist yet.
        val file = context.getDatabasePath("LoyaltyDatabase").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE Card (id TEXT NOT NULL PRIMARY KEY, beansSequence TEXT NOT NULL)")
            // beansSequence holds the beans as a JSON string array, which the expected CardEntity
            // reads back as a two-element list.
            it.execSQL("INSERT INTO Card VALUES ('card-1', '[\"STANDARD_BEAN\",\"GREEN_BEAN\"]')")
            // Stamping version 1 is what makes the provider treat this file as an old schema to
            // migrate.
            it.version = 1
        }

        val database = LoyaltyModule.provideLoyaltyDatabase(context, NetworkModule.provideMoshi())
        // The DAO call goes to another thread because Room refuses queries on the main thread.
        val card = Executors.newSingleThreadExecutor().submit<CardEntity?> { database.cardDao().getCard() }.get()

        assertEquals(CardEntity("card-1", listOf("STANDARD_BEAN", "GREEN_BEAN")), card)
        database.close()
    }
}
