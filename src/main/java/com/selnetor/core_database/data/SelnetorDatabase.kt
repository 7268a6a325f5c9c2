/*
 * Defines the Room database that holds the daily-steps and steps-history tables, and hands out one
 * shared instance through getDatabase. Older files reach schema version 5 through the manual
 * MIGRATION_1_2 and MIGRATION_4_5 together with the auto migrations listed in the annotation.
 * DateConverter and StepSourceConverter translate dates and enums for every DAO query.
 */
package com.selnetor.core_database.data

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import com.selnetor.core_database.data.converter.DateConverter
import com.selnetor.core_database.data.converter.StepSourceConverter
import com.selnetor.core_database.data.dao.DailyStepsDao
import com.selnetor.core_database.data.dao.StepsHistoryDao
import com.selnetor.core_database.data.entities.DailyStepsEntity
import com.selnetor.core_database.data.entities.StepsHistoryEntity
import com.selnetor.core_database.data.repository.MIGRATION_1_2
import com.selnetor.core_database.data.repository.MIGRATION_4_5

@TypeConverters(DateConverter::class, StepSourceConverter::class)
@Database(
    entities = [DailyStepsEntity::class, StepsHistoryEntity::class],
    version = 5,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5, spec = SelnetorDatabase.Version4_AutoMigrationSpec::class)
    ]
)

abstract class SelnetorDatabase : RoomDatabase() {

    abstract fun dailyStepsDao(): DailyStepsDao

    abstract fun stepsHistoryDao(): StepsHistoryDao

    companion object {

        private const val DATABASE_NAME = "selnetor"

        @Volatile
        private var INSTANCE: SelnetorDatabase? = null

        /**
         * Uses double-checked locking. The volatile read skips the lock once INSTANCE is set, and
         * the second check inside synchronized stops two threads from each building a database.
         */
        @JvmStatic
        fun getDatabase(context: Context): SelnetorDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: createInstance(context).also { INSTANCE = it }
            }
        }

        @JvmStatic
        private fun createInstance(context: Context): SelnetorDatabase {
            // Uses the application context so the singleton holds no shorter-lived context. No
            // fallback is configured, so opening a file whose version has no migration path
            // throws.
            val result = Room.databaseBuilder(context.applicationContext, SelnetorDatabase::class.java, DATABASE_NAME)
                .addMigrations(MIGRATION_1_2, MIGRATION_4_5)
                .build()
            return result
        }
    }

    /**
     * Empty spec for the 4-to-5 auto migration, so it adds no rename or delete hints.
     */
    class Version4_AutoMigrationSpec : AutoMigrationSpec
}
