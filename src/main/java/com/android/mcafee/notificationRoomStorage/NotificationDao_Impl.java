/*
 * Implements NotificationDao on Room for NotificationListTable. The constructor builds one
 * insert-or-replace adapter, one delete-by-key adapter and seven reusable write statements; the
 * read queries take a pooled query per call instead. Each statement-based write asserts no
 * suspending transaction is open, acquires and binds its statement, begins a transaction,
 * executes, marks success, then ends the transaction and releases the statement in finally. Reads
 * bind their arguments, run through DBUtil.query, map each cursor row to NotificationItem or
 * NotificationData, and close the cursor and release the query in finally. Several reads fill only
 * a few fields and leave the rest null.
 */
package com.android.mcafee.notificationRoomStorage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationDao_Impl implements NotificationDao {
  /**
   * Database that every statement runs against; its transaction calls wrap each write below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationItem> __insertionAdapterOfNotificationItem;

  private final EntityDeletionOrUpdateAdapter<NotificationItem> __deletionAdapterOfNotificationItem;

  /**
   * Each shared statement is compiled once and reused; acquire must be paired with release so the
   * cached statement becomes available to the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOnKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOnCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOnFileName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTimeStamp;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOnTimeStamp;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationItem = new EntityInsertionAdapter<NotificationItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a primaryKey of 0 into NULL so the database assigns the key, while any
        // other key hits the OR REPLACE rule and overwrites the row that already has that key.
        return "INSERT OR REPLACE INTO `NotificationListTable` (`primaryKey`,`id`,`title`,`message`,`event`,`uri`,`category`,`userId`,`timeStamp`,`read`,`wifiState`,`fileName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationItem value) {
        // Bind positions follow the column list in the query, primaryKey at 1 through fileName at
        // 12, so a column added to one must be added at the same position in the other.
        stmt.bindLong(1, value.getPrimaryKey());
        stmt.bindLong(2, value.getId());
        // Each nullable string is bound as SQL NULL when absent instead of passing null to
        // bindString.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getEvent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEvent());
        }
        if (value.getNavigationUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNavigationUri());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        stmt.bindLong(9, value.getTimeStamp());
        if (value.getRead() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRead());
        }
        if (value.getWifiState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWifiState());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFileName());
        }
      }
    };
    this.__deletionAdapterOfNotificationItem = new EntityDeletionOrUpdateAdapter<NotificationItem>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on primaryKey alone; every other field of the passed item is ignored.
        return "DELETE FROM `NotificationListTable` WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationItem value) {
        stmt.bindLong(1, value.getPrimaryKey());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotificationListTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOnKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotificationListTable where primaryKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOnCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotificationListTable where category = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOnFileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotificationListTable where fileName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimeStamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table gets the given timeStamp.
        final String _query = "UPDATE NotificationListTable SET timeStamp = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks one row as read by writing the literal 'seen'; fetchTotalRecords and
        // getNotificationListAscending compare read with a caller-supplied string and can count
        // these rows by passing the same value.
        final String _query = "UPDATE NotificationListTable SET read = 'seen' where primaryKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOnTimeStamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows stamped at or before the cutoff; a cutoff of 1000 removes rows with
        // timeStamp 1000, 999 and lower, and keeps 1001.
        final String _query = "DELETE FROM NotificationListTable where timeStamp <= ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(NotificationItem item) {
    // An item with primaryKey 0 gets a new database-assigned row; an item with an existing key
    // replaces that row whole, including columns the item leaves null.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationItem.insert(item);
      // Without this call endTransaction rolls the insert back; an exception from insert skips
      // this line, so the change is discarded.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(NotificationItem item) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were removed, so the result is 0 when no row has the item's
      // primaryKey.
      _total +=__deletionAdapterOfNotificationItem.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecords() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns to the shared cache even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteNotification(long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnTimeStamp.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      // The count of deleted rows is captured before endTransaction so it can be returned after
      // the commit.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOnTimeStamp.release(_stmt);
    }
  }

  @Override
  public int deleteNotificationOnKey(long key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnKey.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOnKey.release(_stmt);
    }
  }

  @Override
  public int deleteNotificationOnCategory(String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnCategory.acquire();
    int _argIndex = 1;
    // A null category is bound as NULL, and = never matches NULL in SQL, so the call deletes
    // nothing and returns 0.
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOnCategory.release(_stmt);
    }
  }

  @Override
  public int deleteNotificationOnFileName(String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnFileName.acquire();
    int _argIndex = 1;
    // As with category, a null file name matches no row and the call returns 0.
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOnFileName.release(_stmt);
    }
  }

  @Override
  public void updateNotification(long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimeStamp.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so callers cannot tell how many rows changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTimeStamp.release(_stmt);
    }
  }

  @Override
  public void updateNotificationReadState(long key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, key);
    __db.beginTransaction();
    try {
      // An unknown key changes no row and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadState.release(_stmt);
    }
  }

  @Override
  public int fetchTotalRecords(String read) {
    // Reads open no transaction. COUNT(*) always yields exactly one row, so the fallback to 0 is
    // reached only if the cursor comes back empty.
    final String _sql = "SELECT COUNT(*) FROM NotificationListTable  where read = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // read is compared with =, so null counts no rows, while 'seen' counts the rows marked by
    // updateNotificationReadState.
    if (read == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, read);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int fetchNotificationCountOnCategory(String category) {
    // The argument is wrapped in % on both sides, so it matches anywhere in category: "scan"
    // matches "scan" and "wifi_scan". A null argument makes the pattern NULL and the count 0, and
    // any % or _ inside the argument acts as a wildcard.
    final String _sql = "Select count(*) From NotificationListTable where category LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationData> getNotificationListAscending(String read,
      long timestamp) {
    // The readCount subquery covers the whole table, not just the rows passing the timestamp
    // filter, so every row carries the same value. With 5 rows marked 'seen' and 3 rows at or
    // before the cutoff, the result is 3 entries, each with readCount 5. The query has no ORDER
    // BY, so it does not fix the order of the rows.
    final String _sql = "SELECT primaryKey, timeStamp, id, (SELECT COUNT(read) FROM NotificationListTable where read = ?) AS readCount  FROM NotificationListTable where timeStamp <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (read == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, read);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count sizes the list up front; a query with no matches returns an empty
      // list, never null.
      final List<NotificationData> _result = new ArrayList<NotificationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationItem _item;
        final boolean _tmpCursorNullForNotificationData;
        // A row is treated as empty only when primaryKey, timeStamp and id are all NULL; its
        // NotificationData then holds a null item but still carries readCount.
        _tmpCursorNullForNotificationData = _cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2);
        if (_tmpCursorNullForNotificationData) {
          _item = null;
        } else {
          final long _tmpPrimaryKey;
          _tmpPrimaryKey = _cursor.getLong(0);
          final long _tmpTimeStamp;
          _tmpTimeStamp = _cursor.getLong(1);
          final int _tmpId;
          _tmpId = _cursor.getInt(2);
          // Only the key, id and timeStamp are set; every string field of the item is null.
          _item = new NotificationItem(_tmpPrimaryKey, _tmpId, null, null, null, null, null, null, _tmpTimeStamp, null, null, null);
        }
        final NotificationData _tmpNotificationData = new NotificationData();
        _tmpNotificationData.setReadCount(_cursor.getInt(3));
        _tmpNotificationData.setNotificationItem(_item);
        _result.add(_tmpNotificationData);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationItem> getNotificationList() {
    // Rows come back highest primaryKey first. userId is not in the select list, so items returned
    // here always have a null userId.
    final String _sql = "SELECT primaryKey, id, title, message, event, uri, category, timeStamp, read, fileName, wifiState  FROM NotificationListTable ORDER BY primaryKey DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NotificationItem> _result = new ArrayList<NotificationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationItem _item;
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(0);
        final int _tmpId;
        _tmpId = _cursor.getInt(1);
        final String _tmpTitle;
        if (_cursor.isNull(2)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(2);
        }
        final String _tmpMessage;
        if (_cursor.isNull(3)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(3);
        }
        final String _tmpEvent;
        if (_cursor.isNull(4)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(4);
        }
        final String _tmpNavigationUri;
        if (_cursor.isNull(5)) {
          _tmpNavigationUri = null;
        } else {
          _tmpNavigationUri = _cursor.getString(5);
        }
        final String _tmpCategory;
        if (_cursor.isNull(6)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(6);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(7);
        final String _tmpRead;
        if (_cursor.isNull(8)) {
          _tmpRead = null;
        } else {
          _tmpRead = _cursor.getString(8);
        }
        final String _tmpFileName;
        if (_cursor.isNull(9)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(9);
        }
        final String _tmpWifiState;
        if (_cursor.isNull(10)) {
          _tmpWifiState = null;
        } else {
          _tmpWifiState = _cursor.getString(10);
        }
        // The select list puts fileName at index 9 and wifiState at 10, while the constructor
        // takes wifiState before fileName; the argument order here keeps each value in its own
        // field.
        _item = new NotificationItem(_tmpPrimaryKey, _tmpId, _tmpTitle, _tmpMessage, _tmpEvent, _tmpNavigationUri, _tmpCategory, null, _tmpTimeStamp, _tmpRead, _tmpWifiState, _tmpFileName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationItem> getPrimaryKeyOnCategory(String category) {
    // Matches category exactly, unlike the LIKE match in fetchNotificationCountOnCategory; each
    // item carries only key, read, timeStamp and id.
    final String _sql = "SELECT primaryKey, read, timeStamp, id FROM NotificationListTable where category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NotificationItem> _result = new ArrayList<NotificationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationItem _item;
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(0);
        final String _tmpRead;
        if (_cursor.isNull(1)) {
          _tmpRead = null;
        } else {
          _tmpRead = _cursor.getString(1);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(2);
        final int _tmpId;
        _tmpId = _cursor.getInt(3);
        _item = new NotificationItem(_tmpPrimaryKey, _tmpId, null, null, null, null, null, null, _tmpTimeStamp, _tmpRead, null, null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationItem getPrimaryKeyOnEvent(String event) {
    // Only the first matching row is used, and with no ORDER BY the query does not fix which one
    // that is when several rows share an event; no match returns null.
    final String _sql = "SELECT primaryKey, read, timeStamp, id FROM NotificationListTable where event = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (event == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, event);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final NotificationItem _result;
      if(_cursor.moveToFirst()) {
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(0);
        final String _tmpRead;
        if (_cursor.isNull(1)) {
          _tmpRead = null;
        } else {
          _tmpRead = _cursor.getString(1);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(2);
        final int _tmpId;
        _tmpId = _cursor.getInt(3);
        _result = new NotificationItem(_tmpPrimaryKey, _tmpId, null, null, null, null, null, null, _tmpTimeStamp, _tmpRead, null, null);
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
  public NotificationItem getPrimaryKey(String title, String message) {
    // Both title and message must be equal; a null for either matches no row, so the method
    // returns null.
    final String _sql = "SELECT primaryKey, read, timeStamp, id FROM NotificationListTable where title = ? and message = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (message == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, message);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final NotificationItem _result;
      if(_cursor.moveToFirst()) {
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(0);
        final String _tmpRead;
        if (_cursor.isNull(1)) {
          _tmpRead = null;
        } else {
          _tmpRead = _cursor.getString(1);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(2);
        final int _tmpId;
        _tmpId = _cursor.getInt(3);
        _result = new NotificationItem(_tmpPrimaryKey, _tmpId, null, null, null, null, null, null, _tmpTimeStamp, _tmpRead, null, null);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed for this DAO, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
