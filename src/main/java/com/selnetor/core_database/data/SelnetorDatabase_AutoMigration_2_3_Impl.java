/*
 * Room migration from schema version 2 to 3 that adds a `user` table with an auto-incrementing
 * integer key and a non-null creation time, skipped if the table already exists.
 */
package com.selnetor.core_database.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class SelnetorDatabase_AutoMigration_2_3_Impl extends Migration {
  public SelnetorDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`user_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_created_at` INTEGER NOT NULL)");
  }
}
