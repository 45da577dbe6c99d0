/*
 * Stores and reads rows of the LedgerItem table through Room. The constructor builds an insertion
 * adapter, two adapters that delete or update by id, and two shared statements: one deletes by
 * state and one deletes all rows. Each write method runs its statement inside its own transaction,
 * which ends in a finally block. The two reads run a query, copy each row column by column into a
 * new LedgerItem, then close the cursor and release the query. Every method asserts it is not
 * inside a suspending transaction before touching the database.
 */
package com.android.mcafee.ledger.storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LedgerDao_Impl implements LedgerDao {
  // Every adapter and shared statement below is bound to this database, and all transactions begin
  // and end on it.
  private final RoomDatabase __database;

  private final EntityInsertionAdapter<LedgerItem> __insertionAdapterOfLedgerItem;

  private final EntityDeletionOrUpdateAdapter<LedgerItem> __deletionAdapterOfLedgerItem;

  private final EntityDeletionOrUpdateAdapter<LedgerItem> __updateAdapterOfLedgerItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LedgerDao_Impl(RoomDatabase __db) {
    this.__database = __db;
    this.__insertionAdapterOfLedgerItem = new EntityInsertionAdapter<LedgerItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so SQLite can choose the key for an item that has
        // no id yet. Any other id, such as 7, is written as given, and OR REPLACE then overwrites
        // a row that already has it instead of failing.
        return "INSERT OR REPLACE INTO `LedgerItem` (`id`,`state`,`value`,`type`,`timeInMillis`,`flags`,`extra`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LedgerItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getState());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        stmt.bindLong(5, value.getTimeInMillis());
        if (value.getFlags() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFlags());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtra());
        }
      }
    };
    // Matches rows by id alone, so only getId of the passed item matters. An id with no row
    // deletes nothing.
    this.__deletionAdapterOfLedgerItem = new EntityDeletionOrUpdateAdapter<LedgerItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LedgerItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LedgerItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLedgerItem = new EntityDeletionOrUpdateAdapter<LedgerItem>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, at index 1 for SET and at 8 for WHERE, so the row is found and
        // rewritten under the same id. OR REPLACE lets the update overwrite a row it would clash
        // with on a unique constraint.
        return "UPDATE OR REPLACE `LedgerItem` SET `id` = ?,`state` = ?,`value` = ?,`type` = ?,`timeInMillis` = ?,`flags` = ?,`extra` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LedgerItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getState());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        stmt.bindLong(5, value.getTimeInMillis());
        if (value.getFlags() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFlags());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtra());
        }
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a single bound value, IN(?) acts as state = ?. A null state binds NULL, which IN
        // never matches, so delete(null) removes no rows.
        final String _query = "DELETE FROM LedgerItem WHERE state IN(?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LedgerItem";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LedgerItem ledgerItem) {
    // Each insert variant wraps the adapter call in a transaction. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction in finally discards the work.
    __database.assertNotSuspendingTransaction();
    __database.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the inserted row, which is the assigned key when the
      // item's id was 0.
      long _result = __insertionAdapterOfLedgerItem.insertAndReturnId(ledgerItem);
      __database.setTransactionSuccessful();
      return _result;
    } finally {
      __database.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final LedgerItem... ledgerItem) {
    __database.assertNotSuspendingTransaction();
    __database.beginTransaction();
    try {
      // Ids come back in item order, and an empty array gives an empty list. One failing row rolls
      // back every row of the call, because they share one transaction.
      List<Long> _result = __insertionAdapterOfLedgerItem.insertAndReturnIdsList(ledgerItem);
      __database.setTransactionSuccessful();
      return _result;
    } finally {
      __database.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<LedgerItem> list) {
    __database.assertNotSuspendingTransaction();
    __database.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfLedgerItem.insertAndReturnIdsList(list);
      __database.setTransactionSuccessful();
      return _result;
    } finally {
      __database.endTransaction();
    }
  }

  @Override
  public int delete(final LedgerItem ledgerItem) {
    // handle returns the number of rows changed, so the total is 0 when no row had this id and 1
    // when it was deleted.
    int _total = 0;
    __database.assertNotSuspendingTransaction();
    __database.beginTransaction();
    try {
      int _tmp;
      _tmp = __deletionAdapterOfLedgerItem.handle(ledgerItem);
      _total +=_tmp;
      __database.setTransactionSuccessful();
      return _total;
    } finally {
      __database.endTransaction();
    }
  }

  @Override
  public int delete(final String state) {
    __database.assertNotSuspendingTransaction();
    // release in finally returns the shared statement for reuse even when the delete throws. It
    // runs after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByState.acquire();
    int _argIndex = 1;
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    __database.beginTransaction();
    try {
      // Returns the number of deleted rows, for example 3 when three items share this state.
      final int _result = _stmt.executeUpdateDelete();
      __database.setTransactionSuccessful();
      return _result;
    } finally {
      __database.endTransaction();
      __preparedStmtOfDeleteByState.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __database.beginTransaction();
    try {
      // Returns how many rows were removed, which is 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __database.setTransactionSuccessful();
      return _result;
    } finally {
      __database.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int update(final LedgerItem ledgerItem) {
    int _total = 0;
    __database.assertNotSuspendingTransaction();
    __database.beginTransaction();
    try {
      int _tmp;
      // Returns 1 when a row with this id was rewritten and 0 when none exists. No row is inserted
      // in the second case.
      _tmp = __updateAdapterOfLedgerItem.handle(ledgerItem);
      _total +=_tmp;
      __database.setTransactionSuccessful();
      return _total;
    } finally {
      __database.endTransaction();
    }
  }

  @Override
  public LedgerItem get(final String state) {
    // If several rows share the state, only the first row the cursor yields is returned. The query
    // has no ORDER BY, so which row comes first is up to SQLite.
    final String _sql = "SELECT * FROM LedgerItem WHERE state IN(?)";
    // The acquired query must be released. That happens in finally, together with closing the
    // cursor, so a read that throws still frees both.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    __database.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__database, _statement, false, null);
    try {
      // Column indexes are looked up by name once before reading, and the lookup throws if the
      // table lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInMillis");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final LedgerItem _result;
      // When no row matches, _result stays null, so get returns null for an unknown state.
      if(_cursor.moveToFirst()) {
        _result = new LedgerItem();
        final long _tmpId;
        // Unlike the nullable columns, id and timeInMillis are read with getLong directly and are
        // never set to null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final long _tmpTimeInMillis;
        _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
        _result.setTimeInMillis(_tmpTimeInMillis);
        final Long _tmpFlags;
        // flags is a nullable Long, so a NULL column stays null instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfFlags)) {
          _tmpFlags = null;
        } else {
          _tmpFlags = _cursor.getLong(_cursorIndexOfFlags);
        }
        _result.setFlags(_tmpFlags);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result.setExtra(_tmpExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LedgerItem> getAllItems() {
    final String _sql = "SELECT * FROM LedgerItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInMillis");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      // The list is sized from the row count up front. An empty table yields an empty list, never
      // null.
      final List<LedgerItem> _result = new ArrayList<LedgerItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LedgerItem _item;
        _item = new LedgerItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final long _tmpTimeInMillis;
        _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
        _item.setTimeInMillis(_tmpTimeInMillis);
        final Long _tmpFlags;
        if (_cursor.isNull(_cursorIndexOfFlags)) {
          _tmpFlags = null;
        } else {
          _tmpFlags = _cursor.getLong(_cursorIndexOfFlags);
        }
        _item.setFlags(_tmpFlags);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO registers no type converters, so the returned list is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
