/*
 * Defines the Room migration that takes the loyalty database from schema version 1 to 2 by
 * rebuilding the Card table, and hands it out through getMigration1To2.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

/**
 * Use this class to hold migrations for [LoyaltyDatabase].
 */
internal object LoyaltyDatabaseMigrations {

    private val migration1To2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Logger.info("Migrating LoyaltyDatabase from v1 to v2")
            // Rebuilds the Card table keeping only the id and beansSequence columns.
            val cardTempTableName = "Card_temp"
            // These column definitions must match what Room expects for Card at version 2, because
            // Room checks the schema after migrating and fails on a mismatch.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS $cardTempTableName (" +
                        "`id` TEXT NOT NULL, " +
                        "`beansSequence` TEXT NOT NULL DEFAULT '', " +
                        "PRIMARY KEY(`id`)" +
                        ")"
            )
            database.execSQL(
                "INSERT INTO $cardTempTableName (`id`, `beansSequence`) " +
                        "SELECT `id`, `beansSequence` FROM `Card`"
            )
            // The old table has to be dropped first, because the rename would fail while a table
            // named Card still exists.
            database.execSQL("DROP TABLE `Card`")
            database.execSQL("ALTER TABLE $cardTempTableName RENAME TO `Card`")
            Logger.info("Migration successfully completed")
        }
    }

    fun getMigration1To2() = migration1To2
}
