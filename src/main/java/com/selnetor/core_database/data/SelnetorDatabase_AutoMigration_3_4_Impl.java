/*
 * Room migration from schema version 3 to 4 that removes the `steps_data`, `source_type` and
 * `user` tables and creates `daily_steps_data`, keyed by step source and date. It then passes the
 * database to the version-4 spec's post-migration hook.
 */
package com.selnetor.core_database.data;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class SelnetorDatabase_AutoMigration_3_4_Impl extends Migration {
  /**
   * The migration builds this spec instance itself rather than taking it from a spec map; its
   * onPostMigrate runs only after the table changes.
   */
  private final AutoMigrationSpec callback = new SelnetorDatabase.Version4_AutoMigrationSpec();

  public SelnetorDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // These are plain DROP TABLE statements without IF EXISTS, so each of the three tables must
    // exist or SQLite raises an error.
    db.execSQL("DROP TABLE `steps_data`");
    db.execSQL("DROP TABLE `source_type`");
    db.execSQL("DROP TABLE `user`");
    db.execSQL("CREATE TABLE IF NOT EXISTS `daily_steps_data` (`daily_steps_data_step_source` INTEGER NOT NULL, `daily_steps_data_date` INTEGER NOT NULL, `daily_steps_data_steps_amount` INTEGER NOT NULL, PRIMARY KEY(`daily_steps_data_step_source`, `daily_steps_data_date`))");
    callback.onPostMigrate(db);
  }
}
