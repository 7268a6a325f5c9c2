/*
 * Room DAO for the steps_history table that turns StepsHistoryEntity objects into SQL rows and
 * back. The constructor builds four adapters and one shared statement over the database, and each
 * public method hands its work to one of them inside a transaction that commits only if no
 * exception escapes. Inserts, deletes and updates are blocking calls, while deleteAll and
 * getStepsHistory suspend and run through CoroutinesRoom. Dates are stored as Long values made by
 * the class's own DateConverter and read back through the same converter.
 */
package com.selnetor.core_database.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import com.selnetor.core_database.data.entities.StepsHistoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO over the `steps_history` table. A row is identified by its string id: delete and update
 * match on that column only.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StepsHistoryDao_Impl extends StepsHistoryDao {
  // Each write and read below opens its transaction on this database.
  private final RoomDatabase __db;

  // Converts a Date to the nullable Long kept in the date columns and back; every bind and read in
  // this class uses this instance.
  private final DateConverter dateConverter = new DateConverter();

  // The two insertion adapters differ only in their conflict clause; the _1 field is the REPLACE
  // variant.
  private final EntityInsertionAdapter<StepsHistoryEntity> __insertionAdapterOfStepsHistoryEntity;

  private final EntityInsertionAdapter<StepsHistoryEntity> __insertionAdapterOfStepsHistoryEntity_1;

  // Deletes by id alone, so the other fields of the passed entity need not match the stored row.
  private final EntityDeletionOrUpdateAdapter<StepsHistoryEntity> __deletionAdapterOfStepsHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<StepsHistoryEntity> __updateAdapterOfStepsHistoryEntity;

  // One compiled DELETE with no parameters, acquired and released around each deleteAll call so
  // that it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StepsHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepsHistoryEntity = new EntityInsertionAdapter<StepsHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Used by insert and insertWithIgnore: a row whose id is already stored is skipped.
        return "INSERT OR IGNORE INTO `steps_history` (`steps_history_id`,`steps_history_tracked_amount`,`steps_history_distance`,`steps_history_end_date`,`steps_history_start_date`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StepsHistoryEntity value) {
        // Slots follow the column list in createQuery: 1 id, 2 tracked amount, 3 distance, 4 end
        // date, 5 start date. End comes before start there, so swapping these binds would swap the
        // stored dates.
        statement.bindString(1, value.getId());
        statement.bindLong(2, value.getTrackedAmount());
        statement.bindDouble(3, value.getDistance());
        final Long _tmp;
        _tmp = dateConverter.fromDate(value.getEndDate());
        // A null Long from the converter is bound as SQL NULL; passing it to bindLong would throw
        // NullPointerException on unboxing.
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = dateConverter.fromDate(value.getStartDate());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfStepsHistoryEntity_1 = new EntityInsertionAdapter<StepsHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Used by insertAll and both insertWithReplace overloads: a row with the same id is
        // overwritten.
        return "INSERT OR REPLACE INTO `steps_history` (`steps_history_id`,`steps_history_tracked_amount`,`steps_history_distance`,`steps_history_end_date`,`steps_history_start_date`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StepsHistoryEntity value) {
        statement.bindString(1, value.getId());
        statement.bindLong(2, value.getTrackedAmount());
        statement.bindDouble(3, value.getDistance());
        final Long _tmp;
        _tmp = dateConverter.fromDate(value.getEndDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = dateConverter.fromDate(value.getStartDate());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfStepsHistoryEntity = new EntityDeletionOrUpdateAdapter<StepsHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `steps_history` WHERE `steps_history_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StepsHistoryEntity value) {
        statement.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfStepsHistoryEntity = new EntityDeletionOrUpdateAdapter<StepsHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 5 set the new values and 6 locates the row by its id.
        return "UPDATE OR ABORT `steps_history` SET `steps_history_id` = ?,`steps_history_tracked_amount` = ?,`steps_history_distance` = ?,`steps_history_end_date` = ?,`steps_history_start_date` = ? WHERE `steps_history_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StepsHistoryEntity value) {
        statement.bindString(1, value.getId());
        statement.bindLong(2, value.getTrackedAmount());
        statement.bindDouble(3, value.getDistance());
        final Long _tmp;
        _tmp = dateConverter.fromDate(value.getEndDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = dateConverter.fromDate(value.getStartDate());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // Slot 6 repeats the id so the WHERE clause finds the row being updated; an entity whose
        // id is not stored changes no rows.
        statement.bindString(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM steps_history";
        return _query;
      }
    };
  }

  @Override
  public long insert(final StepsHistoryEntity obj) {
    // Room throws here when a suspending transaction is in progress, so these blocking methods
    // must be called outside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the OR IGNORE clause skipped the row.
      long _result = __insertionAdapterOfStepsHistoryEntity.insertAndReturnId(obj);
      // Reached only if the insert did not throw; otherwise endTransaction in the finally block
      // rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StepsHistoryEntity> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway through leaves none of
      // it stored.
      __insertionAdapterOfStepsHistoryEntity_1.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertWithReplace(final StepsHistoryEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With REPLACE, a conflicting row is removed and a new one inserted, so the returned id is
      // that of the new row.
      long _result = __insertionAdapterOfStepsHistoryEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWithReplace(final List<? extends StepsHistoryEntity> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepsHistoryEntity_1.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWithIgnore(final List<? extends StepsHistoryEntity> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows whose id is already stored are skipped one by one, and the rest of the list is still
      // inserted.
      __insertionAdapterOfStepsHistoryEntity.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StepsHistoryEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were deleted, but that count is dropped; deleting an entity
      // whose id is not stored does nothing.
      __deletionAdapterOfStepsHistoryEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends StepsHistoryEntity> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its own id within the single transaction.
      __deletionAdapterOfStepsHistoryEntity.handleMultiple(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StepsHistoryEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT makes a constraint violation throw; setTransactionSuccessful is then skipped and
      // the update is rolled back.
      __updateAdapterOfStepsHistoryEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends StepsHistoryEntity> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates share one transaction, so a throw on any entity also undoes the ones before
      // it.
      __updateAdapterOfStepsHistoryEntity.handleMultiple(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // Runs on Room's executor inside a transaction; the shared statement is released even on
    // failure.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the finally
        // block after it ends, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; the count of deleted rows is ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getStepsHistory(final Date startDate, final Date endDate,
      final Continuation<? super List<StepsHistoryEntity>> continuation) {
    // Matches only rows lying wholly inside the range: with bounds 1000 and 5000 ms, a row from
    // 2000 to 4000 matches, while one starting at 500 or ending at 6000 does not. A NULL date
    // never compares true, so such rows, or a null bound, give no match.
    final String _sql = "SELECT * FROM steps_history WHERE steps_history_start_date >= ? AND steps_history_end_date <= ?";
    // Borrows a pooled query sized for two arguments; it is released in the inner finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both bounds are bound as the epoch milliseconds the DateConverter stores.
    final Long _tmp;
    _tmp = dateConverter.fromDate(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = dateConverter.fromDate(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Lets cancelling the calling coroutine cancel the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // @Transaction: the read runs inside a transaction on Room's executor.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StepsHistoryEntity>>() {
      @Override
      public List<StepsHistoryEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
          try {
            // Columns are found by name, so the order in which SELECT * returns them does not
            // matter; a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "steps_history_id");
            final int _cursorIndexOfTrackedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "steps_history_tracked_amount");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "steps_history_distance");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "steps_history_start_date");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "steps_history_end_date");
            // Sized to the row count up front; when nothing matches, an empty list is returned,
            // not null.
            final List<StepsHistoryEntity> _result = new ArrayList<StepsHistoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StepsHistoryEntity _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final int _tmpTrackedAmount;
              _tmpTrackedAmount = _cursor.getInt(_cursorIndexOfTrackedAmount);
              final double _tmpDistance;
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
              final Date _tmpStartDate;
              final Long _tmp_2;
              // getLong cannot express NULL, so the column is checked first, and a null Long is
              // handed to toDate instead.
              if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfStartDate);
              }
              _tmpStartDate = dateConverter.toDate(_tmp_2);
              final Date _tmpEndDate;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfEndDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfEndDate);
              }
              _tmpEndDate = dateConverter.toDate(_tmp_3);
              // The constructor takes start before end, the reverse of the column order used when
              // inserting; the values come from columns found by name, so they land in the right
              // slots.
              _item = new StepsHistoryEntity(_tmpId,_tmpTrackedAmount,_tmpDistance,_tmpStartDate,_tmpEndDate);
              _result.add(_item);
            }
            // The read transaction is marked successful only after every row has been mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The pooled query goes back to the pool whether or not mapping succeeded.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The list of converter classes for Room to supply is empty; the DateConverter this class uses
  // is created by the class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
