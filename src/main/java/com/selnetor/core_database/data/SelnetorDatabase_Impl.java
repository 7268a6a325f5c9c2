/*
 * Concrete Room database holding two tables, `daily_steps_data` and `steps_history`, at schema
 * version 5. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates
 * those tables and relays lifecycle events to registered callbacks. The identity hash written into
 * room_master_table is the same one handed to RoomOpenHelper for checking on open. The
 * invalidation tracker watches the same two tables, and clearAllTables empties them. The two DAO
 * accessors each lazily build one shared instance against this database, and two auto-migrations
 * cover versions 2 to 3 and 3 to 4.
 */
package com.selnetor.core_database.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selnetor.core_database.data.dao.DailyStepsDao;
import com.selnetor.core_database.data.dao.DailyStepsDao_Impl;
import com.selnetor.core_database.data.dao.StepsHistoryDao;
import com.selnetor.core_database.data.dao.StepsHistoryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SelnetorDatabase_Impl extends SelnetorDatabase {
  /**
   * Filled lazily by dailyStepsDao(). It is volatile so the unsynchronized first check sees a
   * fully published instance created by another thread.
   */
  private volatile DailyStepsDao _dailyStepsDao;

  private volatile StepsHistoryDao _stepsHistoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 5 is the schema version this class expects. The two strings passed after
    // the delegate are the identity hash and the legacy hash that RoomOpenHelper compares with
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The composite primary key allows one row per step source per date, so the same pair
        // cannot appear twice.
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_steps_data` (`daily_steps_data_step_source` INTEGER NOT NULL, `daily_steps_data_date` INTEGER NOT NULL, `daily_steps_data_steps_amount` INTEGER NOT NULL, `daily_steps_data_income_source` TEXT NOT NULL, PRIMARY KEY(`daily_steps_data_step_source`, `daily_steps_data_date`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `steps_history` (`steps_history_id` TEXT NOT NULL, `steps_history_tracked_amount` INTEGER NOT NULL, `steps_history_distance` REAL NOT NULL, `steps_history_end_date` INTEGER NOT NULL, `steps_history_start_date` INTEGER NOT NULL, PRIMARY KEY(`steps_history_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash, which must equal the string given to RoomOpenHelper
        // below, or the identity check on open rejects the database.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6b680c1ea4f598ec1dc3983caf285dc')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `daily_steps_data`");
        db.execSQL("DROP TABLE IF EXISTS `steps_history`");
        // Callbacks are told about the destructive migration only after both tables are gone.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored first so the base class has it before the invalidation
        // tracker and the callbacks use it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears FTS sync triggers before any migration step runs; the empty onPostMigrate below
        // does no follow-up work.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // This is the expected layout of daily_steps_data. Primary-key positions 1 and 2 mark step
        // source, then date, as the composite key, and 0 means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsDailyStepsData = new HashMap<String, TableInfo.Column>(4);
        _columnsDailyStepsData.put("daily_steps_data_step_source", new TableInfo.Column("daily_steps_data_step_source", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStepsData.put("daily_steps_data_date", new TableInfo.Column("daily_steps_data_date", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStepsData.put("daily_steps_data_steps_amount", new TableInfo.Column("daily_steps_data_steps_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyStepsData.put("daily_steps_data_income_source", new TableInfo.Column("daily_steps_data_income_source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyStepsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyStepsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyStepsData = new TableInfo("daily_steps_data", _columnsDailyStepsData, _foreignKeysDailyStepsData, _indicesDailyStepsData);
        final TableInfo _existingDailyStepsData = TableInfo.read(db, "daily_steps_data");
        // The check returns at the first mismatching table, so if daily_steps_data differs,
        // steps_history is never compared. The message shows both the expected and the found
        // layouts.
        if (!_infoDailyStepsData.equals(_existingDailyStepsData)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_steps_data(com.selnetor.core_database.data.entities.DailyStepsEntity).\n"
                  + " Expected:\n" + _infoDailyStepsData + "\n"
                  + " Found:\n" + _existingDailyStepsData);
        }
        final HashMap<String, TableInfo.Column> _columnsStepsHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsStepsHistory.put("steps_history_id", new TableInfo.Column("steps_history_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsHistory.put("steps_history_tracked_amount", new TableInfo.Column("steps_history_tracked_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsHistory.put("steps_history_distance", new TableInfo.Column("steps_history_distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsHistory.put("steps_history_end_date", new TableInfo.Column("steps_history_end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsHistory.put("steps_history_start_date", new TableInfo.Column("steps_history_start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepsHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepsHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepsHistory = new TableInfo("steps_history", _columnsStepsHistory, _foreignKeysStepsHistory, _indicesStepsHistory);
        final TableInfo _existingStepsHistory = TableInfo.read(db, "steps_history");
        if (!_infoStepsHistory.equals(_existingStepsHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "steps_history(com.selnetor.core_database.data.entities.StepsHistoryEntity).\n"
                  + " Expected:\n" + _infoStepsHistory + "\n"
                  + " Found:\n" + _existingStepsHistory);
        }
        // Both tables matched exactly, so opening can proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e6b680c1ea4f598ec1dc3983caf285dc", "eafd07ab57d826ec5acc5cf288413a06");
    // The helper uses the configured database name and the Room callback above for create, upgrade
    // and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so change notifications track only the two real
    // tables named last.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "daily_steps_data","steps_history");
  }

  @Override
  public void clearAllTables() {
    // Rejected on the main thread unless the database allows main-thread queries, because the
    // deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if one fails,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `daily_steps_data`");
      _db.execSQL("DELETE FROM `steps_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally even after a failed delete. The checkpoint flushes the write-ahead
      // log, and its cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when the caller is already in one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the type converter classes its implementation reports needing.
    _typeConvertersMap.put(DailyStepsDao.class, DailyStepsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepsHistoryDao.class, StepsHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, so the builder need not supply any auto-migration spec classes; the 3 to 4
    // migration creates its own spec.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The spec map argument is not consulted. The list holds only the 2 to 3 and 3 to 4 steps, in
    // that order.
    return Arrays.asList(new Migration[]{new SelnetorDatabase_AutoMigration_2_3_Impl(),
        new SelnetorDatabase_AutoMigration_3_4_Impl()});
  }

  @Override
  public DailyStepsDao dailyStepsDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second null
    // check under the lock stops two threads from each creating one.
    if (_dailyStepsDao != null) {
      return _dailyStepsDao;
    } else {
      synchronized(this) {
        if(_dailyStepsDao == null) {
          _dailyStepsDao = new DailyStepsDao_Impl(this);
        }
        return _dailyStepsDao;
      }
    }
  }

  @Override
  public StepsHistoryDao stepsHistoryDao() {
    // Uses the same lazy single-instance pattern as dailyStepsDao, guarded by the same lock on
    // this database object.
    if (_stepsHistoryDao != null) {
      return _stepsHistoryDao;
    } else {
      synchronized(this) {
        if(_stepsHistoryDao == null) {
          _stepsHistoryDao = new StepsHistoryDao_Impl(this);
        }
        return _stepsHistoryDao;
      }
    }
  }
}
