/*
 * Room-backed implementation of AnalyticsDao over the user_attribute_items table, whose columns
 * are key, value and lastUpdatedOn. Writes go through the one insertion adapter built in the
 * constructor, which binds each UserAttributeItem to an INSERT OR REPLACE statement inside a
 * single transaction. Reads run a full-table select and map each cursor row back into a
 * UserAttributeItem. Both paths use the same RoomDatabase and assert they are not inside a
 * suspending transaction before touching it.
 */
package com.zenrivio.android.analytics.storage.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsDao_Impl implements AnalyticsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserAttributeItem> __insertionAdapterOfUserAttributeItem;

  public AnalyticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's statement is compiled from createQuery and rebound for each item; positions 1
    // to 3 in bind must match the column order written in createQuery.
    this.__insertionAdapterOfUserAttributeItem = new EntityInsertionAdapter<UserAttributeItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that hits a primary-key or unique conflict is replaced rather
        // than aborting the whole batch.
        return "INSERT OR REPLACE INTO `user_attribute_items` (`key`,`value`,`lastUpdatedOn`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAttributeItem value) {
        // Key and value may be null, so they go through bindNull; Android's bindString throws on a
        // null argument.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        // lastUpdatedOn is a primitive long, so it needs no null branch.
        stmt.bindLong(3, value.getLastUpdatedOn());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insert(List<UserAttributeItem> userAttributes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row ids come back in the same order as the input list; an empty list gives an empty result
      // and the transaction still commits.
      List<Long> _result = __insertionAdapterOfUserAttributeItem.insertAndReturnIdsList(userAttributes);
      // Marking success before endTransaction is what commits. If insertion throws, this line is
      // skipped and the finally block rolls back every row of the batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserAttributeItem> getAllItems() {
    final String _sql = "SELECT * FROM user_attribute_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without an explicit transaction and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLastUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedOn");
      final List<UserAttributeItem> _result = new ArrayList<UserAttributeItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserAttributeItem _item;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final long _tmpLastUpdatedOn;
        _tmpLastUpdatedOn = _cursor.getLong(_cursorIndexOfLastUpdatedOn);
        _item = new UserAttributeItem(_tmpKey,_tmpValue,_tmpLastUpdatedOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally keeps both from leaking
      // even when row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
