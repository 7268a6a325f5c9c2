/*
 * Implements data access for the source_type table on a Room database: inserting with ignore or
 * replace on conflict, deleting and updating by id, deleting by source name, and reading rows back
 * as SourceTypeEntity objects. The constructor builds one statement adapter per write kind, and
 * each adapter binds a SourceTypeTable to the five columns in the same fixed order. The blocking
 * write methods wrap an adapter call in a transaction. deleteSource and getSourceIdByName instead
 * run through CoroutinesRoom as suspending calls. All methods share one database handle.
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

import com.selnetor.core_database.data.entities.SourceTypeEntity;
import com.selnetor.core_database.data.entities.SourceTypeTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class SourceTypeDao_Impl extends SourceTypeDao {
  /**
   * Single database handle used by every adapter, statement and query in this class.
   */
  private final RoomDatabase __db;

  /**
   * Conflict policy IGNORE: a row that clashes with an existing key is skipped and the stored row
   * is left unchanged.
   */
  private final EntityInsertionAdapter<SourceTypeTable> __insertionAdapterOfSourceTypeTable;

  /**
   * Same column binding as the IGNORE adapter, but with conflict policy REPLACE, so a clashing row
   * overwrites the stored one.
   */
  private final EntityInsertionAdapter<SourceTypeTable> __insertionAdapterOfSourceTypeTable_1;

  /**
   * Deletes match by source_type_id alone; the other fields of the passed object are not
   * consulted.
   */
  private final EntityDeletionOrUpdateAdapter<SourceTypeTable> __deletionAdapterOfSourceTypeTable;

  private final EntityDeletionOrUpdateAdapter<SourceTypeTable> __updateAdapterOfSourceTypeTable;

  /**
   * One compiled DELETE-by-name statement, reused across calls through acquire and release rather
   * than rebuilt each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSource;

  public SourceTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSourceTypeTable = new EntityInsertionAdapter<SourceTypeTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `source_type` (`source_type_id`,`source_type_source_name`,`source_type_job_id`,`source_type_request_latency`,`source_type_is_source_active`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SourceTypeTable value) {
        // Nullable wrapper fields are bound as SQL NULL instead of being unboxed, which would
        // throw on null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSourceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceName());
        }
        if (value.getJobId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getJobId());
        }
        if (value.getRequestLatency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRequestLatency());
        }
        // The boolean flag is stored as the integer 1 or 0; the readers below turn any non-zero
        // value back into true.
        final int _tmp;
        _tmp = value.isSourceActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__insertionAdapterOfSourceTypeTable_1 = new EntityInsertionAdapter<SourceTypeTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `source_type` (`source_type_id`,`source_type_source_name`,`source_type_job_id`,`source_type_request_latency`,`source_type_is_source_active`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SourceTypeTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSourceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceName());
        }
        if (value.getJobId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getJobId());
        }
        if (value.getRequestLatency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRequestLatency());
        }
        final int _tmp;
        _tmp = value.isSourceActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfSourceTypeTable = new EntityDeletionOrUpdateAdapter<SourceTypeTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `source_type` WHERE `source_type_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SourceTypeTable value) {
        // With a null id the WHERE clause compares against NULL, which matches no row, so nothing
        // is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSourceTypeTable = new EntityDeletionOrUpdateAdapter<SourceTypeTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `source_type` SET `source_type_id` = ?,`source_type_source_name` = ?,`source_type_job_id` = ?,`source_type_request_latency` = ?,`source_type_is_source_active` = ? WHERE `source_type_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SourceTypeTable value) {
        // Parameters 1 to 5 are the SET values and parameter 6 is the WHERE key. Because both come
        // from the same getId, a row is rewritten in place and its id cannot be changed through
        // this adapter.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSourceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceName());
        }
        if (value.getJobId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getJobId());
        }
        if (value.getRequestLatency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRequestLatency());
        }
        final int _tmp;
        _tmp = value.isSourceActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // A null id here makes the WHERE clause match nothing, so the update silently affects no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteSource = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM source_type WHERE source_type_source_name = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SourceTypeTable obj) {
    // Throws if the calling thread is inside a suspending Room transaction, where a blocking call
    // like this must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The return value is the row id that the insert statement reports.
      long _result = __insertionAdapterOfSourceTypeTable.insertAndReturnId(obj);
      // Only marking success lets endTransaction commit; if the insert throws, this line is
      // skipped and the transaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertWithReplace(final SourceTypeTable obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSourceTypeTable_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWithReplace(final List<? extends SourceTypeTable> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All list items are written inside one transaction, so a failure partway rolls back the
      // rows already written in this call.
      __insertionAdapterOfSourceTypeTable_1.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWithIgnore(final List<? extends SourceTypeTable> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list writes nothing but still opens and commits an empty transaction.
      __insertionAdapterOfSourceTypeTable.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SourceTypeTable obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSourceTypeTable.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends SourceTypeTable> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object is deleted by its id; ids that match no row are passed over without error.
      __deletionAdapterOfSourceTypeTable.handleMultiple(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SourceTypeTable obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // UPDATE OR REPLACE means a unique-constraint clash with another row removes that other row
      // instead of failing.
      __updateAdapterOfSourceTypeTable.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends SourceTypeTable> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSourceTypeTable.handleMultiple(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSource(final String sourceName, final Continuation<? super Unit> continuation) {
    // The second argument, true, makes CoroutinesRoom run the callable inside a transaction. The
    // Object result is either the finished value or a suspension marker for the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared DELETE-by-name statement; the finally block must release it, or later
        // calls cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSource.acquire();
        int _argIndex = 1;
        // A null name binds NULL, and the equality test then matches no row, so nothing is
        // deleted.
        if (sourceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sourceName);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release happens after the transaction ends, even when the delete throws, so the shared
          // statement is always returned.
          __preparedStmtOfDeleteSource.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public List<SourceTypeEntity> getAllSources() {
    final String _sql = "SELECT * FROM source_type";
    // A pooled query object with zero bind arguments; it is handed back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the column order returned by SELECT * does not
      // matter. A column missing from the table throws here, before any rows are read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type_id");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type_source_name");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type_job_id");
      final int _cursorIndexOfRequestLatency = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type_request_latency");
      final int _cursorIndexOfSourceActive = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type_is_source_active");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<SourceTypeEntity> _result = new ArrayList<SourceTypeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SourceTypeEntity _item;
        _item = new SourceTypeEntity();
        final Long _tmpId;
        // Each nullable column is checked before reading, because getLong or getInt would
        // otherwise turn a stored NULL into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSourceName;
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _tmpSourceName = null;
        } else {
          _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
        }
        _item.setSourceName(_tmpSourceName);
        final Integer _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          // The job id is read with getInt, as an Integer, even though it is written with
          // bindLong.
          _tmpJobId = _cursor.getInt(_cursorIndexOfJobId);
        }
        _item.setJobId(_tmpJobId);
        final Long _tmpRequestLatency;
        if (_cursor.isNull(_cursorIndexOfRequestLatency)) {
          _tmpRequestLatency = null;
        } else {
          _tmpRequestLatency = _cursor.getLong(_cursorIndexOfRequestLatency);
        }
        _item.setRequestLatency(_tmpRequestLatency);
        final boolean _tmpIsSourceActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSourceActive);
        // Any non-zero stored value counts as active; for example, 1 becomes true and 0 becomes
        // false.
        _tmpIsSourceActive = _tmp != 0;
        _item.setSourceActive(_tmpIsSourceActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SourceTypeEntity> getActiveSources() {
    // The bare column in the WHERE clause uses SQLite truthiness: rows storing 1 pass, and rows
    // storing 0 or NULL are excluded.
    final String _sql = "SELECT * FROM source_type WHERE source_type_is_source_active";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type_id");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type_source_name");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type_job_id");
      final int _cursorIndexOfRequestLatency = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type_request_latency");
      final int _cursorIndexOfSourceActive = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type_is_source_active");
      final List<SourceTypeEntity> _result = new ArrayList<SourceTypeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SourceTypeEntity _item;
        _item = new SourceTypeEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSourceName;
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _tmpSourceName = null;
        } else {
          _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
        }
        _item.setSourceName(_tmpSourceName);
        final Integer _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getInt(_cursorIndexOfJobId);
        }
        _item.setJobId(_tmpJobId);
        final Long _tmpRequestLatency;
        if (_cursor.isNull(_cursorIndexOfRequestLatency)) {
          _tmpRequestLatency = null;
        } else {
          _tmpRequestLatency = _cursor.getLong(_cursorIndexOfRequestLatency);
        }
        _item.setRequestLatency(_tmpRequestLatency);
        final boolean _tmpIsSourceActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSourceActive);
        _tmpIsSourceActive = _tmp != 0;
        _item.setSourceActive(_tmpIsSourceActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getSourceIdByName(final String sourceName,
      final Continuation<? super Long> continuation) {
    final String _sql = "SELECT source_type_id FROM source_type WHERE source_type_source_name = ?";
    // Capacity 1 reserves the single bind slot for the name, and the argument is bound before the
    // query is scheduled.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sourceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceName);
    }
    // Passing this signal to the query lets coroutine cancellation abort a running read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument, false, runs the read without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Long _result;
          // Only the first row is read; if several rows share the name, which one comes first is
          // not fixed because the query has no ORDER BY. No match returns null; for example, an
          // unknown name gives null rather than 0.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released inside the callable, after the query has actually run, not
          // when this method returns.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * This DAO needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
