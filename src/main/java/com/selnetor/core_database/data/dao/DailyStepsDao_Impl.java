/*
 * Maps DailyStepsEntity rows of the daily_steps_data table to and from SQLite through Room, using
 * the two converter fields to turn step sources, dates and income sources into column values and
 * back. Writes go through adapters built once in the constructor: an insert that ignores
 * conflicts, an insert that replaces, and a delete and an update that match rows on step source
 * plus date. Each write runs in its own transaction, which commits only if
 * setTransactionSuccessful is reached. Reads bind their parameters into a RoomSQLiteQuery, walk a
 * cursor newest date first and rebuild each entity from its four columns, and one read is exposed
 * as a Flow that re-runs whenever the table changes. Apart from upsert, which hands off to the
 * interface's default body, each blocking method first asserts it is not running inside a
 * suspending transaction.
 */
package com.selnetor.core_database.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selnetor.core_database.data.converter.DateConverter;
import com.selnetor.core_database.data.converter.StepSourceConverter;
import com.selnetor.core_database.data.entities.DailyStepsEntity;
import com.selnetor.core_database.data.entities.IncomeStepSourceType;
import com.selnetor.core_database.data.entities.StepSourceEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyStepsDao_Impl implements DailyStepsDao {
  // Database shared by every adapter, statement and query here; each write method opens and ends
  // its transaction on it.
  private final RoomDatabase __db;

  // Converts StepSourceEnum to and from the integer stored in the step source column, and
  // IncomeStepSourceType to and from the nullable string stored in the income source column.
  private final StepSourceConverter stepSourceConverter = new StepSourceConverter();

  // Converts Date to and from a nullable Long, so the date column holds a number and the date
  // parameters of the queries below are compared against that number.
  private final DateConverter dateConverter = new DateConverter();

  // INSERT OR IGNORE adapter: when a row with the same key already exists, the new entity is
  // skipped and the stored row is left untouched. Used by insert and insertWithIgnore.
  private final EntityInsertionAdapter<DailyStepsEntity> __insertionAdapterOfDailyStepsEntity;

  // INSERT OR REPLACE adapter: a conflicting row is removed and the new entity is written in its
  // place. Used by insertAll and by both insertWithReplace overloads.
  private final EntityInsertionAdapter<DailyStepsEntity> __insertionAdapterOfDailyStepsEntity_1;

  // Deletes the row whose step source and date match the given entity; the steps amount and income
  // source of the entity play no part in the match.
  private final EntityDeletionOrUpdateAdapter<DailyStepsEntity> __deletionAdapterOfDailyStepsEntity;

  // Rewrites all four columns of the row matched on step source and date, with OR REPLACE conflict
  // handling.
  private final EntityDeletionOrUpdateAdapter<DailyStepsEntity> __updateAdapterOfDailyStepsEntity;

  // Reusable delete statement for cleanupOldData; SharedSQLiteStatement hands out a prepared
  // statement on acquire, which must be given back with release.
  private final SharedSQLiteStatement __preparedStmtOfCleanupOldData;

  // Builds every adapter and the shared statement once, so later calls only bind values and
  // execute; all of them are tied to the same database passed in here.
  public DailyStepsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyStepsEntity = new EntityInsertionAdapter<DailyStepsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `daily_steps_data` (`daily_steps_data_step_source`,`daily_steps_data_date`,`daily_steps_data_steps_amount`,`daily_steps_data_income_source`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DailyStepsEntity value) {
        // Parameters are bound in the same order as the column list in createQuery: 1 step source,
        // 2 date, 3 steps amount, 4 income source.
        statement.bindLong(1, stepSourceConverter.fromStepSource(value.getStepSource()));
        final Long _tmp;
        _tmp = dateConverter.fromDate(value.getDate());
        // A null Long from the date converter is written as SQL NULL, because bindLong takes a
        // primitive and cannot receive null.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // The steps amount is bound as a long with no conversion.
        statement.bindLong(3, value.getStepsAmount());
        final String _tmp_1;
        _tmp_1 = stepSourceConverter.fromIncomeStepSource(value.getIncomeSource());
        // A null income source string is stored as SQL NULL rather than as text.
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfDailyStepsEntity_1 = new EntityInsertionAdapter<DailyStepsEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column list and binding as the ignore adapter; only the conflict clause differs, so
        // a conflicting row is replaced by the new values instead of kept.
        return "INSERT OR REPLACE INTO `daily_steps_data` (`daily_steps_data_step_source`,`daily_steps_data_date`,`daily_steps_data_steps_amount`,`daily_steps_data_income_source`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DailyStepsEntity value) {
        // Binding is identical to the ignore adapter, so both write the same four values for one
        // entity.
        statement.bindLong(1, stepSourceConverter.fromStepSource(value.getStepSource()));
        final Long _tmp;
        _tmp = dateConverter.fromDate(value.getDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        statement.bindLong(3, value.getStepsAmount());
        final String _tmp_1;
        _tmp_1 = stepSourceConverter.fromIncomeStepSource(value.getIncomeSource());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfDailyStepsEntity = new EntityDeletionOrUpdateAdapter<DailyStepsEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the two key columns are in the WHERE clause, so one call removes at most the rows
        // sharing that source and date.
        return "DELETE FROM `daily_steps_data` WHERE `daily_steps_data_step_source` = ? AND `daily_steps_data_date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DailyStepsEntity value) {
        // Just two parameters are bound here, matching the two placeholders of the delete query.
        statement.bindLong(1, stepSourceConverter.fromStepSource(value.getStepSource()));
        final Long _tmp;
        _tmp = dateConverter.fromDate(value.getDate());
        // A null date binds NULL, and "= NULL" is never true in SQL, so such an entity deletes
        // nothing.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfDailyStepsEntity = new EntityDeletionOrUpdateAdapter<DailyStepsEntity>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: the first four set the columns, the last two select the row to change.
        return "UPDATE OR REPLACE `daily_steps_data` SET `daily_steps_data_step_source` = ?,`daily_steps_data_date` = ?,`daily_steps_data_steps_amount` = ?,`daily_steps_data_income_source` = ? WHERE `daily_steps_data_step_source` = ? AND `daily_steps_data_date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DailyStepsEntity value) {
        statement.bindLong(1, stepSourceConverter.fromStepSource(value.getStepSource()));
        final Long _tmp;
        _tmp = dateConverter.fromDate(value.getDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        statement.bindLong(3, value.getStepsAmount());
        final String _tmp_1;
        _tmp_1 = stepSourceConverter.fromIncomeStepSource(value.getIncomeSource());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // Parameters 5 and 6 repeat the entity's own source and date, so the row updated is the
        // one already stored under that key, and its key columns are written back with the same
        // values.
        statement.bindLong(5, stepSourceConverter.fromStepSource(value.getStepSource()));
        final Long _tmp_2;
        _tmp_2 = dateConverter.fromDate(value.getDate());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfCleanupOldData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than: rows whose date equals the bound value are kept.
        final String _query = "DELETE FROM daily_steps_data WHERE daily_steps_data_date < ?";
        return _query;
      }
    };
  }

  // Writes one entity through the ignore adapter and returns the row id reported by
  // insertAndReturnId.
  @Override
  public long insert(final DailyStepsEntity obj) {
    // Blocks the caller; the assertion stops this from being run from inside a coroutine
    // transaction, where a blocking call could stall the transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDailyStepsEntity.insertAndReturnId(obj);
      // Must run after the insert and before endTransaction; if the insert throws, this line is
      // skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction, so a failure on any element rolls back every
  // element. Uses the replace adapter, which makes it behave the same as the list overload of
  // insertWithReplace.
  @Override
  public void insertAll(final List<? extends DailyStepsEntity> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyStepsEntity_1.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Replace variant of insert: an existing row with the same source and date is overwritten, and
  // the new row id is returned.
  @Override
  public long insertWithReplace(final DailyStepsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDailyStepsEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every element with INSERT OR REPLACE inside one transaction; an empty list commits an
  // empty transaction.
  @Override
  public void insertWithReplace(final List<? extends DailyStepsEntity> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyStepsEntity_1.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every element with INSERT OR IGNORE, so entities whose key already exists are skipped
  // while the others are still inserted in the same transaction.
  @Override
  public void insertWithIgnore(final List<? extends DailyStepsEntity> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyStepsEntity.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DailyStepsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which this method drops.
      __deletionAdapterOfDailyStepsEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends DailyStepsEntity> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity of the list in turn inside one transaction, so either all matched rows
      // go or none do.
      __deletionAdapterOfDailyStepsEntity.handleMultiple(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DailyStepsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the single row keyed by the entity's source and date; if no such row exists,
      // nothing changes and no row is added.
      __updateAdapterOfDailyStepsEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends DailyStepsEntity> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates of the list share one transaction and are rolled back together on failure.
      __updateAdapterOfDailyStepsEntity.handleMultiple(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row dated before keepFromDate, which must use the same numeric encoding as the
  // date converter. Example: with stored dates 99, 100 and 101 and keepFromDate 100, only the row
  // dated 99 is removed.
  @Override
  public void cleanupOldData(final long keepFromDate) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins, and is reused
    // across calls instead of being prepared again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanupOldData.acquire();
    int _argIndex = 1;
    // The single placeholder of the cleanup query is at index 1.
    _stmt.bindLong(_argIndex, keepFromDate);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement is returned even
      // when the delete throws.
      __preparedStmtOfCleanupOldData.release(_stmt);
    }
  }

  // Returns every stored row, newest date first; an empty table gives an empty list rather than
  // null.
  @Override
  public List<DailyStepsEntity> getAllSteps() {
    final String _sql = "SELECT * FROM daily_steps_data \n"
            + "                 ORDER BY daily_steps_data_date DESC";
    // No parameters to bind, so the query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs outside any transaction; the cursor is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order that SELECT * returns; a missing column throws here.
      final int _cursorIndexOfStepSource = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_step_source");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_date");
      final int _cursorIndexOfStepsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_steps_amount");
      final int _cursorIndexOfIncomeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_income_source");
      // Presized to the cursor's row count so the list does not grow while rows are added.
      final List<DailyStepsEntity> _result = new ArrayList<DailyStepsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DailyStepsEntity _item;
        final StepSourceEnum _tmpStepSource;
        final int _tmp;
        // The step source column is read as an int and passed to the converter, which gives back
        // the enum.
        _tmp = _cursor.getInt(_cursorIndexOfStepSource);
        _tmpStepSource = stepSourceConverter.toStepSource(_tmp);
        final Date _tmpDate;
        final Long _tmp_1;
        // A NULL date is handed to the converter as a null Long rather than read with getLong.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = dateConverter.toDate(_tmp_1);
        final int _tmpStepsAmount;
        _tmpStepsAmount = _cursor.getInt(_cursorIndexOfStepsAmount);
        final IncomeStepSourceType _tmpIncomeSource;
        final String _tmp_2;
        // The income source may be NULL; the converter receives null in that case.
        if (_cursor.isNull(_cursorIndexOfIncomeSource)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIncomeSource);
        }
        _tmpIncomeSource = stepSourceConverter.toIncomeStepSourceType(_tmp_2);
        // Constructor arguments follow the order step source, date, steps amount, income source.
        _item = new DailyStepsEntity(_tmpStepSource,_tmpDate,_tmpStepsAmount,_tmpIncomeSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query, and both happen even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getAllSteps, limited to rows of one step source and still ordered newest
  // first.
  @Override
  public List<DailyStepsEntity> getAllStepsForSource(final StepSourceEnum stepSource) {
    final String _sql = "SELECT * FROM daily_steps_data\n"
            + "            WHERE daily_steps_data_step_source = ?\n"
            + "            ORDER BY daily_steps_data_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The enum is bound through the same converter used on write, so the integer here matches the
    // stored one.
    _statement.bindLong(_argIndex, stepSourceConverter.fromStepSource(stepSource));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStepSource = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_step_source");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_date");
      final int _cursorIndexOfStepsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_steps_amount");
      final int _cursorIndexOfIncomeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_income_source");
      final List<DailyStepsEntity> _result = new ArrayList<DailyStepsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DailyStepsEntity _item;
        final StepSourceEnum _tmpStepSource;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStepSource);
        _tmpStepSource = stepSourceConverter.toStepSource(_tmp);
        final Date _tmpDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = dateConverter.toDate(_tmp_1);
        final int _tmpStepsAmount;
        _tmpStepsAmount = _cursor.getInt(_cursorIndexOfStepsAmount);
        final IncomeStepSourceType _tmpIncomeSource;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIncomeSource)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIncomeSource);
        }
        _tmpIncomeSource = stepSourceConverter.toIncomeStepSourceType(_tmp_2);
        _item = new DailyStepsEntity(_tmpStepSource,_tmpDate,_tmpStepsAmount,_tmpIncomeSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Watches the row for one date and step source. The query is bound once here and the same bound
  // statement is reused each time the Flow re-queries.
  @Override
  public Flow<DailyStepsEntity> getDailyStepsForSourceFlow(final long date,
      final StepSourceEnum stepSource) {
    // The date filter is an exact equality on the stored Long, so date must be the value the date
    // converter would produce for that day.
    final String _sql = "SELECT * FROM daily_steps_data\n"
            + "            WHERE daily_steps_data_date = ?\n"
            + "            AND daily_steps_data_step_source = ?\n"
            + "            ORDER BY daily_steps_data_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    _argIndex = 2;
    _statement.bindLong(_argIndex, stepSourceConverter.fromStepSource(stepSource));
    // createFlow observes the daily_steps_data table and runs the callable again after any write
    // to that table, emitting the new result; false means the query does not run inside a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"daily_steps_data"}, new Callable<DailyStepsEntity>() {
      @Override
      public DailyStepsEntity call() throws Exception {
        // Each emission opens a fresh cursor over the shared bound statement and closes it before
        // returning.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStepSource = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_step_source");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_date");
          final int _cursorIndexOfStepsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_steps_amount");
          final int _cursorIndexOfIncomeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_income_source");
          final DailyStepsEntity _result;
          // Only the first row is mapped; if no row matches, the emitted value is null.
          if (_cursor.moveToFirst()) {
            final StepSourceEnum _tmpStepSource;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStepSource);
            _tmpStepSource = stepSourceConverter.toStepSource(_tmp);
            final Date _tmpDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = dateConverter.toDate(_tmp_1);
            final int _tmpStepsAmount;
            _tmpStepsAmount = _cursor.getInt(_cursorIndexOfStepsAmount);
            final IncomeStepSourceType _tmpIncomeSource;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIncomeSource)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIncomeSource);
            }
            _tmpIncomeSource = stepSourceConverter.toIncomeStepSourceType(_tmp_2);
            _result = new DailyStepsEntity(_tmpStepSource,_tmpDate,_tmpStepsAmount,_tmpIncomeSource);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is released only when this callable is finalized, because it is needed
      // again every time the Flow re-queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot form of getDailyStepsForSourceFlow: same query and mapping, but returns the first
  // matching row or null, and releases the query in the finally block.
  @Override
  public DailyStepsEntity getDailyStepsForSource(final long date, final StepSourceEnum stepSource) {
    // Both filters are equalities, so the ORDER BY leaves the order among matching rows unchanged;
    // when several rows match, which one comes first is not fixed by this query.
    final String _sql = "SELECT * FROM daily_steps_data\n"
            + "            WHERE daily_steps_data_date = ?\n"
            + "            AND daily_steps_data_step_source = ?\n"
            + "            ORDER BY daily_steps_data_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    _argIndex = 2;
    _statement.bindLong(_argIndex, stepSourceConverter.fromStepSource(stepSource));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStepSource = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_step_source");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_date");
      final int _cursorIndexOfStepsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_steps_amount");
      final int _cursorIndexOfIncomeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_income_source");
      final DailyStepsEntity _result;
      // moveToFirst is false on an empty cursor, and that case returns null.
      if (_cursor.moveToFirst()) {
        final StepSourceEnum _tmpStepSource;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStepSource);
        _tmpStepSource = stepSourceConverter.toStepSource(_tmp);
        final Date _tmpDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = dateConverter.toDate(_tmp_1);
        final int _tmpStepsAmount;
        _tmpStepsAmount = _cursor.getInt(_cursorIndexOfStepsAmount);
        final IncomeStepSourceType _tmpIncomeSource;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIncomeSource)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIncomeSource);
        }
        _tmpIncomeSource = stepSourceConverter.toIncomeStepSourceType(_tmp_2);
        _result = new DailyStepsEntity(_tmpStepSource,_tmpDate,_tmpStepsAmount,_tmpIncomeSource);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows of every source with startDate <= date <= endDate, newest first. BETWEEN includes
  // both ends: with dates 10, 20 and 30, the range 10 to 20 returns the rows dated 20 and 10; a
  // start greater than the end returns an empty list.
  @Override
  public List<DailyStepsEntity> getAllStepsForDateRange(final long startDate, final long endDate) {
    final String _sql = "SELECT * FROM daily_steps_data\n"
            + "            WHERE daily_steps_data_date BETWEEN ? AND ?\n"
            + "            ORDER BY daily_steps_data_date DESC";
    // Two placeholders: index 1 takes the start of the range and index 2 the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStepSource = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_step_source");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_date");
      final int _cursorIndexOfStepsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_steps_amount");
      final int _cursorIndexOfIncomeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_income_source");
      final List<DailyStepsEntity> _result = new ArrayList<DailyStepsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DailyStepsEntity _item;
        final StepSourceEnum _tmpStepSource;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStepSource);
        _tmpStepSource = stepSourceConverter.toStepSource(_tmp);
        final Date _tmpDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = dateConverter.toDate(_tmp_1);
        final int _tmpStepsAmount;
        _tmpStepsAmount = _cursor.getInt(_cursorIndexOfStepsAmount);
        final IncomeStepSourceType _tmpIncomeSource;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIncomeSource)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIncomeSource);
        }
        _tmpIncomeSource = stepSourceConverter.toIncomeStepSourceType(_tmp_2);
        _item = new DailyStepsEntity(_tmpStepSource,_tmpDate,_tmpStepsAmount,_tmpIncomeSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Combines the source filter with the inclusive date range; the argument count of 3 matches the
  // three placeholders.
  @Override
  public List<DailyStepsEntity> getAllStepsForSourceAndDateRange(
      final StepSourceEnum stepSourceEnum, final long startDate, final long endDate) {
    final String _sql = "SELECT * FROM daily_steps_data\n"
            + "            WHERE daily_steps_data_step_source = ?\n"
            + "            AND daily_steps_data_date BETWEEN ? AND ?\n"
            + "            ORDER BY daily_steps_data_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bind order follows the SQL text: the source at index 1, then start and end at 2 and 3.
    _statement.bindLong(_argIndex, stepSourceConverter.fromStepSource(stepSourceEnum));
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStepSource = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_step_source");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_date");
      final int _cursorIndexOfStepsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_steps_amount");
      final int _cursorIndexOfIncomeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_income_source");
      final List<DailyStepsEntity> _result = new ArrayList<DailyStepsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DailyStepsEntity _item;
        final StepSourceEnum _tmpStepSource;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStepSource);
        _tmpStepSource = stepSourceConverter.toStepSource(_tmp);
        final Date _tmpDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = dateConverter.toDate(_tmp_1);
        final int _tmpStepsAmount;
        _tmpStepsAmount = _cursor.getInt(_cursorIndexOfStepsAmount);
        final IncomeStepSourceType _tmpIncomeSource;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIncomeSource)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIncomeSource);
        }
        _tmpIncomeSource = stepSourceConverter.toIncomeStepSourceType(_tmp_2);
        _item = new DailyStepsEntity(_tmpStepSource,_tmpDate,_tmpStepsAmount,_tmpIncomeSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose stored income source string equals the converted type, newest first.
  @Override
  public List<DailyStepsEntity> getAllStepsForSourceIncome(final IncomeStepSourceType type) {
    final String _sql = "SELECT * FROM daily_steps_data\n"
            + "        WHERE daily_steps_data_income_source = ?\n"
            + "        ORDER BY daily_steps_data_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = stepSourceConverter.fromIncomeStepSource(type);
    // When the converter returns null, NULL is bound, and "= NULL" never matches in SQL, so the
    // result is an empty list rather than the rows with no income source.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStepSource = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_step_source");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_date");
      final int _cursorIndexOfStepsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_steps_amount");
      final int _cursorIndexOfIncomeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_steps_data_income_source");
      final List<DailyStepsEntity> _result = new ArrayList<DailyStepsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DailyStepsEntity _item;
        final StepSourceEnum _tmpStepSource;
        final int _tmp_1;
        // Locals in this method are renumbered because _tmp already holds the bound parameter; the
        // mapping itself is the same as in the other list queries.
        _tmp_1 = _cursor.getInt(_cursorIndexOfStepSource);
        _tmpStepSource = stepSourceConverter.toStepSource(_tmp_1);
        final Date _tmpDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = dateConverter.toDate(_tmp_2);
        final int _tmpStepsAmount;
        _tmpStepsAmount = _cursor.getInt(_cursorIndexOfStepsAmount);
        final IncomeStepSourceType _tmpIncomeSource;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIncomeSource)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfIncomeSource);
        }
        _tmpIncomeSource = stepSourceConverter.toIncomeStepSourceType(_tmp_3);
        _item = new DailyStepsEntity(_tmpStepSource,_tmpDate,_tmpStepsAmount,_tmpIncomeSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void upsert(final DailyStepsEntity obj) {
    // Delegates to the default body declared on the interface, passing this DAO so that body can
    // reach the methods above; this method adds no transaction or assertion of its own.
    DailyStepsDao.DefaultImpls.upsert(this, obj);
  }

  // No converter needs to be supplied from outside: both converters used here are created directly
  // as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
