/*
 * Key-value store over the tb_msg_properties table. Values pass through EncryptionManager on write
 * and on read. Each operation opens the shared MsgDatabase connection, runs its query or change,
 * and closes it on every path it takes, so the reference count ends where it began. set updates an
 * existing row or inserts a new one, get and remove act on a single key, and
 * encryptValuesOnUpgrade rewrites every stored value.
 */
package com.zenrivio.bp.messaging.internal.persistance.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenrivio.bp.messaging.internal.EncryptionManager;
import com.zenrivio.bp.messaging.internal.persistance.IMsgDatabase;
import com.zenrivio.bp.messaging.internal.persistance.MsgDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.HashMap;
import java.util.Map;

public class MsgPropertyStore {
    private static final String TAG = MsgPropertyStore.class.getSimpleName();
    private Context context;

    public MsgPropertyStore(Context context) {
        this.context = context;
    }

    /**
     * Maps every key_name to its decrypted value. If several rows share a key, the last row read
     * wins. Returns null when the database cannot be opened. On an Exception it returns whatever
     * was collected before the failure, possibly partial or null. Other Throwables are rethrown
     * after the cursor and connection are released.
     */
    private Map<String, String> getAllValues() {
        IMsgDatabase msgDatabase = getDB();
        Cursor cursor = null;
        HashMap<String, String> map = null;
        try {
            if (msgDatabase.openDB()) {
                cursor = msgDatabase.getCursor("select key_name,value from tb_msg_properties", null);
                // The map is created only when at least one row exists, so an empty table yields
                // null rather than an empty map.
                if (cursor.moveToFirst()) {
                    map = new HashMap<String, String>();
                    do {
                        map.put(cursor.getString(cursor.getColumnIndex("key_name")), EncryptionManager.decrypt(context, cursor.getString(cursor.getColumnIndex("value"))));
                    } while (cursor.moveToNext());
                }
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                msgDatabase.closeDB();
                return map;
            }
            msgDatabase.closeDB();
            return null;
        } catch (Exception exc) {
            Tracer.e(TAG, "Exception in getAllValues : " + exc.getMessage());
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            msgDatabase.closeDB();
            return map;
        } catch (Throwable th) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            msgDatabase.closeDB();
            throw th;
        }
    }

    /**
     * Re-encrypts every stored value with the extra true flag, using the decrypted values from
     * getAllValues. The openDB here is matched by closeDB in finally.
     */
    public void encryptValuesOnUpgrade() throws Exception {
        IMsgDatabase msgDatabase = getDB();
        try {
            if (msgDatabase.openDB()) {
                // getAllValues opens and closes its own connection. Because connections are
                // counted, its open raises the count from 1 to 2 and its close lowers it back to
                // 1, so the handle stays open for the updates below.
                Map<String, String> allValues = getAllValues();
                if (allValues != null && !allValues.isEmpty()) {
                    Tracer.d(TAG, "Encrypting msg store, size :" + allValues.size());
                    for (Map.Entry entry : allValues.entrySet()) {
                        String key = (String) entry.getKey();
                        String encrypt = EncryptionManager.encrypt(context, (String) entry.getValue(), true);
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("value", encrypt);
                        // The update matches by key_name, so every row with that key receives the
                        // re-encrypted value. Exceptions are not caught here; they propagate after
                        // the finally block closes the connection.
                        long nRet = msgDatabase.updateRecord("tb_msg_properties", contentValues, "key_name = ?", new String[]{key});
                        Tracer.d(TAG, "Affected rows = " + nRet);
                    }
                }
            }
        } finally {
            msgDatabase.closeDB();
        }
    }

    /**
     * Returns the decrypted value of the first matching row. It returns null when there is no
     * match, the database cannot be opened, or an exception occurs before a value is read.
     */
    public String get(String key) {
        IMsgDatabase msgDatabase = getDB();
        String value = null;
        Cursor cursor = null;
        try {
            if (msgDatabase.openDB()) {
                cursor = msgDatabase.getCursor("select value from tb_msg_properties where key_name=?", new String[]{key});
                if (cursor.moveToFirst()) {
                    value = EncryptionManager.decrypt(context, cursor.getString(0));
                }
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                msgDatabase.closeDB();
                return value;
            }
            msgDatabase.closeDB();
            return null;
        } catch (Exception exc) {
            Tracer.e(TAG, "Exception in get : " + exc.getMessage());
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            msgDatabase.closeDB();
            return value;
        } catch (Throwable th) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            msgDatabase.closeDB();
            throw th;
        }
    }

    public IMsgDatabase getDB() {
        return MsgDatabase.getInstance(context);
    }

    public boolean remove(String key) {
        IMsgDatabase msgDatabase = getDB();
        boolean removed = false;
        try {
            // Short-circuit evaluation skips the delete when openDB fails. The method returns true
            // only when at least one row was deleted, and the finally block balances even a failed
            // open.
            if (!msgDatabase.openDB() || msgDatabase.deleteRecord("tb_msg_properties", "key_name = ?", new String[]{key}) <= 0) {
                return false;
            }
            return true;
        } catch (Exception exc) {
            Tracer.e(TAG, "Exception in set : " + exc.getMessage());
            return removed;
        } finally {
            msgDatabase.closeDB();
        }
    }

    /**
     * Tries an update first and inserts only when no row matched. Returns true when the update
     * touched a row or the insert returned a positive row ID.
     */
    public boolean set(String key, String value) {
        IMsgDatabase msgDatabase = getDB();
        boolean result = false;
        try {
            if (!msgDatabase.openDB()) {
                return false;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("value", EncryptionManager.encrypt(context, value));
            // Stores whole seconds, because integer division truncates: 5,999 ms becomes "5".
            contentValues.put("lastupdated", String.valueOf(System.currentTimeMillis() / 1000));
            long updateRecord = msgDatabase.updateRecord("tb_msg_properties", contentValues, "key_name = ?", new String[]{key});
            // A zero count means no row has this key. Adding key_name before inserting gives the
            // new row its key; the update did not need it because the WHERE clause supplies it.
            if (updateRecord <= 0) {
                contentValues.put("key_name", key);
                updateRecord = msgDatabase.insertRecord("tb_msg_properties", contentValues);
            }
            // insert returns -1 on failure, so only a successful update or insert sets the result
            // to true.
            if (updateRecord > 0) {
                result = true;
            }
            return result;
        } catch (Exception exc) {
            Tracer.e(TAG, "Exception in set : " + exc.getMessage());
            return result;
        } finally {
            msgDatabase.closeDB();
        }
    }
}
