/*
 * Stores and reads Wi-Fi setup rows in the wifi_setup_items table through Room, each row holding
 * an id, an sbssid, an sssid, a notification shown time and a count. The constructor builds three
 * entity adapters (insert, delete, update) and two reusable shared statements once, all over the
 * RoomDatabase passed in. Each write runs in its own transaction, which commits only when
 * setTransactionSuccessful is reached, so a thrown error rolls it back. Reads bind their argument,
 * open a cursor and map the columns back into WifiSetupItems. Statements and cursors are released
 * in finally blocks so they are returned even when a call throws.
 */
package com.zenrivio.safewifi.ui.database.wifisetup;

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

@SuppressWarnings("unchecked")
public final class WifiSetupDao_Impl implements WifiSetupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WifiSetupItems> __insertionAdapterOfWifiSetupItems;

  private final EntityDeletionOrUpdateAdapter<WifiSetupItems> __deletionAdapterOfWifiSetupItems;

  private final EntityDeletionOrUpdateAdapter<WifiSetupItems> __updateAdapterOfWifiSetupItems;

  /**
   * Reused by updateItem, which must pair every acquire with a release, as it does in its finally
   * block.
   */
  private final SharedSQLiteStatement __updateShownTimeStatement;

  /**
   * Reused by deleteAll, with the same acquire and release pairing.
   */
  private final SharedSQLiteStatement __deleteAllStatement;

  public WifiSetupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWifiSetupItems = new EntityInsertionAdapter<WifiSetupItems>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an item built with id 0 is inserted without
        // an explicit id. OR REPLACE first deletes any existing row that conflicts on a key or
        // unique column.
        return "INSERT OR REPLACE INTO `wifi_setup_items` (`id`,`sbssid`,`sssid`,`notification_shown_time`,`count`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiSetupItems value) {
        // Parameter positions must match the column list in createQuery: id, sbssid, sssid,
        // notification_shown_time, count.
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL because bindString does not accept null.
        if (value.getSbssid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSbssid());
        }
        if (value.getSssid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSssid());
        }
        stmt.bindLong(4, value.getNotificationShownTime());
        stmt.bindLong(5, value.getCount());
      }
    };
    this.__deletionAdapterOfWifiSetupItems = new EntityDeletionOrUpdateAdapter<WifiSetupItems>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the passed item's other fields do not affect which row
        // is deleted.
        return "DELETE FROM `wifi_setup_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiSetupItems value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWifiSetupItems = new EntityDeletionOrUpdateAdapter<WifiSetupItems>(__db) {
      @Override
      public String createQuery() {
        // The sixth placeholder is the WHERE id, bound from the same getId() as the first, so an
        // update rewrites the row with that id and keeps its id. OR REPLACE removes any other row
        // that would conflict with the new values.
        return "UPDATE OR REPLACE `wifi_setup_items` SET `id` = ?,`sbssid` = ?,`sssid` = ?,`notification_shown_time` = ?,`count` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WifiSetupItems value) {
        stmt.bindLong(1, value.getId());
        if (value.getSbssid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSbssid());
        }
        if (value.getSssid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSssid());
        }
        stmt.bindLong(4, value.getNotificationShownTime());
        stmt.bindLong(5, value.getCount());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__updateShownTimeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IN with one placeholder acts as sbssid = ?, so every row with that sbssid is updated,
        // not just one.
        final String _query = "UPDATE wifi_setup_items set notification_shown_time = ? where sbssid IN(?)";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wifi_setup_items";
        return _query;
      }
    };
  }

  /**
   * Returns no converters because every column maps directly to a long, int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(WifiSetupItems item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the inserted row's id, which is the id SQLite assigned when the
      // item's id was 0.
      long _result = __insertionAdapterOfWifiSetupItems.insertAndReturnId(item);
      // Without this call, endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(WifiSetupItems item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns how many rows the DELETE removed: 1 for an existing id, 0 if no row has
      // that id.
      _total += __deletionAdapterOfWifiSetupItems.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public int update(WifiSetupItems wifiSetupItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Gives 0 when no row has the item's id, so update never inserts a missing item.
      _total += __updateAdapterOfWifiSetupItems.handle(wifiSetupItems);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WifiSetupItems get(String sbssid) {
    // A null sbssid is bound as NULL, and IN(NULL) matches no row in SQL, so get(null) returns
    // null.
    final String _sql = "SELECT * FROM wifi_setup_items WHERE sbssid IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sbssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sbssid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, and a missing column throws instead of reading
      // the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSbssid = CursorUtil.getColumnIndexOrThrow(_cursor, "sbssid");
      final int _cursorIndexOfSssid = CursorUtil.getColumnIndexOrThrow(_cursor, "sssid");
      final int _cursorIndexOfNotificationShownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_shown_time");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final WifiSetupItems _result;
      // Only the first matching row is read. If several rows share the sbssid, the rest are
      // ignored, and without an ORDER BY the order that decides which row comes first is not
      // fixed.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSbssid;
        if (_cursor.isNull(_cursorIndexOfSbssid)) {
          _tmpSbssid = null;
        } else {
          _tmpSbssid = _cursor.getString(_cursorIndexOfSbssid);
        }
        final String _tmpSssid;
        if (_cursor.isNull(_cursorIndexOfSssid)) {
          _tmpSssid = null;
        } else {
          _tmpSssid = _cursor.getString(_cursorIndexOfSssid);
        }
        final long _tmpNotificationShownTime;
        _tmpNotificationShownTime = _cursor.getLong(_cursorIndexOfNotificationShownTime);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result = new WifiSetupItems(_tmpId,_tmpSbssid,_tmpSssid,_tmpNotificationShownTime,_tmpCount);
      } else {
        // No matching row gives null, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WifiSetupItems> getAllItems() {
    final String _sql = "SELECT * FROM wifi_setup_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSbssid = CursorUtil.getColumnIndexOrThrow(_cursor, "sbssid");
      final int _cursorIndexOfSssid = CursorUtil.getColumnIndexOrThrow(_cursor, "sssid");
      final int _cursorIndexOfNotificationShownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_shown_time");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      // Sized to the cursor's row count so the list does not grow while filling; an empty table
      // returns an empty list, not null.
      final List<WifiSetupItems> _result = new ArrayList<WifiSetupItems>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WifiSetupItems _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSbssid;
        if (_cursor.isNull(_cursorIndexOfSbssid)) {
          _tmpSbssid = null;
        } else {
          _tmpSbssid = _cursor.getString(_cursorIndexOfSbssid);
        }
        final String _tmpSssid;
        if (_cursor.isNull(_cursorIndexOfSssid)) {
          _tmpSssid = null;
        } else {
          _tmpSssid = _cursor.getString(_cursorIndexOfSssid);
        }
        final long _tmpNotificationShownTime;
        _tmpNotificationShownTime = _cursor.getLong(_cursorIndexOfNotificationShownTime);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item = new WifiSetupItems(_tmpId,_tmpSbssid,_tmpSssid,_tmpNotificationShownTime,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getCount(String sbssid) {
    // COUNT(*) yields one row: two rows with sbssid "a" give 2, and an sbssid with no rows gives
    // 0.
    final String _sql = "SELECT COUNT(*) FROM wifi_setup_items WHERE sbssid IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sbssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sbssid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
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
  public int getShownCount(String sbssid) {
    // Reads the stored count column, not a row count: one matching row whose count is 3 returns 3.
    final String _sql = "SELECT count FROM wifi_setup_items WHERE sbssid IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sbssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sbssid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No matching row, which includes a null sbssid, yields 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateItem(long notificationShownTime, String sbssid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins: index 1 is the new time and
    // index 2 is the sbssid.
    final SupportSQLiteStatement _stmt = __updateShownTimeStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, notificationShownTime);
    _argIndex = 2;
    if (sbssid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sbssid);
    }
    __db.beginTransaction();
    try {
      // Returns how many rows changed. Every row with that sbssid gets the same time, and an
      // unknown or null sbssid changes 0 rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction rolls back unless setTransactionSuccessful ran, and the statement is
      // released afterwards either way.
      __db.endTransaction();
      __updateShownTimeStatement.release(_stmt);
    }
  }
}
