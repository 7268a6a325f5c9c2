/*
 * Hand-written Room migrations, each mapping one schema version to the next by running a single
 * raw SQL statement.
 */
package com.selnetor.core_database.data.repository

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The start and end dates are NOT NULL, while the tracked amount and distance may be null.
        val query = "CREATE TABLE `steps_history` (`steps_history_id` TEXT PRIMARY KEY NOT NULL, " +
                "`steps_history_tracked_amount` INT, `steps_history_distance` DOUBLE, `steps_history_start_date` " +
                "DATETIME NOT NULL, `steps_history_end_date` DATETIME NOT NULL )"
        database.execSQL(query)
    }
}

val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite requires a default when adding a NOT NULL column, so existing rows are filled
        // with it.
        val query = "ALTER TABLE `daily_steps_data` ADD COLUMN `daily_steps_data_income_source` TEXT NOT NULL DEFAULT UNKNOWN"
        database.execSQL(query)
    }
}
