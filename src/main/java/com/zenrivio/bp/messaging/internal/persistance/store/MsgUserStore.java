/*
 * Stores user context properties as rows of tb_user_properties in the messaging database,
 * encrypting each value on write and decrypting it and casting it back to its stored type on read.
 * Each public operation gets the database from getDB, opens it, runs its query or writes, and
 * closes it in a finally block. The read methods pass their cursor to readMap, which calls
 * readPair for each row. set writes one row per map entry, updating the row for a key when one
 * exists and inserting otherwise, along with a type name, property type, upload flag and
 * timestamp. encryptValuesOnUpgrade reads every value back in clear text and rewrites it with the
 * three-argument encrypt call.
 */
package com.zenrivio.bp.messaging.internal.persistance.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Pair;

import com.zenrivio.bp.messaging.internal.EncryptionManager;
import com.zenrivio.bp.messaging.internal.constants.User_Context_Type;
import com.zenrivio.bp.messaging.internal.logging.Tracer;
import com.zenrivio.bp.messaging.internal.persistance.IMsgDatabase;
import com.zenrivio.bp.messaging.internal.persistance.MsgDatabase;
import com.zenrivio.bp.messaging.internal.utils.CommonUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MsgUserStore {
    private static final String TAG = "MsgUserStore";
    /**
     * Used both to get the database instance and as the context for every encrypt and decrypt
     * call.
     */
    private Context context;

    public MsgUserStore(final Context context) {
        this.context = context;
    }

    /**
     * Returns the whole stored data
     *
     * @return The stored properties
     */
    public Map<String, Object> getContextData() {
        final IMsgDatabase db = getDB();
        Map<String, Object> properties = null;
        Cursor mCursor = null;
        try {
            // The return inside try still runs the finally block, so closeDB is called even when
            // openDB failed.
            if (!db.openDB()) {
                return null;
            }
            mCursor = db.getCursor("select key_name,value,datatype from tb_user_properties", null);
            // When the table is empty, properties stays null, so callers get null rather than an
            // empty map for both a failed read and no rows.
            if (mCursor.moveToFirst()) {
                properties = readMap(mCursor);
            }
        } catch (Exception e) {
            // Failures are logged rather than thrown, and properties is assigned only after
            // readMap returns, so an exception in any row yields null.
            Tracer.e(TAG, "Exception in getContextData : " + e.getMessage());
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
            db.closeDB();
        }
        return properties;
    }

    /**
     * Returns only the rows whose propertytype equals the type's value, or null when there are
     * none, the database won't open, or a row fails to read.
     */
    public Map<String, Object> getContextBasedOnType(User_Context_Type contextType) {
        final IMsgDatabase db = getDB();
        Map<String, Object> properties = null;
        Cursor mCursor = null;
        try {
            if (!db.openDB()) {
                return null;
            }
            mCursor = db.getCursor("select key_name,value,datatype from tb_user_properties where propertytype=?", new String[]{contextType.getValue()});
            properties = readMap(mCursor);
        } catch (Exception e) {
            Tracer.e(TAG, "Exception in get : " + e.getMessage());
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
            db.closeDB();
        }
        return properties;
    }

    public Map<String, Object> getContextBasedOnType(User_Context_Type contextType, boolean uploadedToProvider) {
        final IMsgDatabase db = getDB();
        Map<String, Object> properties = null;
        Cursor mCursor = null;
        try {
            if (!db.openDB()) {
                return null;
            }
            // set stores updatedtoprovider as String.valueOf(boolean), so the flag is matched as
            // the text "true" or "false".
            mCursor = db.getCursor("select key_name,value,datatype from tb_user_properties where propertytype=? and updatedtoprovider=?",
                    new String[]{contextType.getValue(), String.valueOf(uploadedToProvider)});
            properties = readMap(mCursor);
        } catch (Exception e) {
            Tracer.e(TAG, "Exception in get : " + e.getMessage());
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
            db.closeDB();
        }
        return properties;
    }

    /**
     * The stored values for the respective keys are fetched and returned.
     *
     * @param keys The keys for which values are to be fetched
     * @return The stored Values for the respective keys
     */
    public Map<String, Object> getCachedValuesForKeys(final Set<String> keys) {
        // Null or empty input returns null without touching the database.
        if (keys == null || keys.isEmpty()) {
            return null;
        }
        final IMsgDatabase db = getDB();
        Cursor mCursor = null;
        Map<String, Object> data = null;
        try {
            if (!db.openDB()) {
                return null;
            }
            // The map is created only after the open succeeds, so keys with no row are simply
            // absent and no match at all gives an empty map. If a lookup throws partway through,
            // the keys read so far are still returned.
            data = new HashMap<>();
            for (String key : keys) {
                // Each pass closes the cursor before assigning a new one; the last cursor is
                // closed in finally.
                if (mCursor != null && !mCursor.isClosed()) {
                    mCursor.close();
                }
                mCursor = db.getCursor("select key_name,value,datatype from tb_user_properties where key_name=?", new String[]{key});
                // Only the first row for each key is read; key_name is the lookup key in every
                // write, so one row per key is expected.
                if (mCursor != null && mCursor.moveToFirst()) {
                    Pair<String, Object> pair = readPair(mCursor);
                    if (pair != null) {
                        data.put(pair.first, pair.second);
                    }
                }
            }
        } catch (Exception e) {
            Tracer.e(TAG, "Exception in get : " + e.getMessage());
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
            db.closeDB();
        }
        return data;
    }

    /**
     * Read all the rows from the passed cursor and decrypt the values
     */
    private Map<String, Object> readMap(final Cursor cursor) throws Exception {
        Map<String, Object> data = null;
        // Returns null for a null or empty cursor, otherwise a map with one entry per row. A later
        // row with the same key_name replaces the earlier one.
        if (cursor != null && cursor.moveToFirst()) {
            data = new HashMap<>();
            do {
                Pair<String, Object> pair = readPair(cursor);
                if (pair != null) {
                    data.put(pair.first, pair.second);
                }
            } while (cursor.moveToNext());
        }
        return data;
    }

    /**
     * After reading the data from the DB we do our DECRYPTION by calling this function
     * The client requires the data in clear text.
     */
    private Pair<String, Object> readPair(final Cursor cursor) throws Exception {
        // Columns are looked up by name, so the select list must include key_name, value and
        // datatype. Exceptions propagate to the calling method's catch block.
        final String key = cursor.getString(cursor.getColumnIndex("key_name"));
        final String value = cursor.getString(cursor.getColumnIndex("value"));
        // The stored value is decrypted first, and the clear text is then cast using the type name
        // that set recorded with getObjectType.
        final String dataValue = EncryptionManager.decrypt(context, value);
        final String dataType = cursor.getString(cursor.getColumnIndex("datatype"));
        return new Pair<>(key, CommonUtils.getCastedObject(dataValue, dataType));
    }

    /**
     * Delete the row with the key
     *
     * @return boolean type success or fail
     */
    public boolean remove(final String key) {
        final IMsgDatabase db = getDB();
        try {
            if (!db.openDB()) {
                return false;
            }
            // Returns false when no row had this key, as well as when the open fails or the delete
            // throws.
            if (db.deleteRecord("tb_user_properties", "key_name = ?", new String[]{key}) <= 0) {
                return false;
            }
        } catch (Exception e) {
            Tracer.e(TAG, "Exception in set : " + e.getMessage());
            return false;
        } finally {
            db.closeDB();
        }
        return true;
    }

    /**
     * @param data           will get stored as properties
     * @param contextType    type of data
     * @param uploadRequired stored as the updatedtoprovider flag
     * @return true for successful insertion and vice versa.
     */
    public boolean set(final Map<String, Object> data, User_Context_Type contextType, boolean uploadRequired) {
        final IMsgDatabase db = getDB();
        try {
            if (!db.openDB()) {
                return false;
            }
            // This check runs after the open, and the finally block still closes the database on
            // this early return.
            if (data == null || data.isEmpty()) {
                return false;
            }
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                ContentValues store = new ContentValues();
                Object data1 = entry.getValue();
                // A Date is stored as its epoch milliseconds, for example new Date(1500) becomes
                // "1500"; any other value goes through String.valueOf, so a null value becomes the
                // text "null".
                String value = data1 instanceof Date ? String.valueOf(((Date) data1).getTime()) : String.valueOf(data1);
                final String encText = EncryptionManager.encrypt(context, value);
                store.put("value", encText);
                // The type is taken from the original object, so reading casts the text back to it.
                store.put("datatype", CommonUtils.getObjectType(data1));
                store.put("propertytype", contextType.getValue());
                store.put("updatedtoprovider", String.valueOf(uploadRequired));
                // lastupdated is in whole seconds: 12345678 ms divided by 1000L gives 12345.
                store.put("lastupdated", String.valueOf(System.currentTimeMillis() / 1000L));
                // Try the update first; only when no row matched is key_name added and a new row
                // inserted. The same ContentValues, which already holds the other columns, is
                // reused for the insert.
                if (db.updateRecord("tb_user_properties", store, "key_name = ?", new String[]{entry.getKey()}) <= 0) {
                    store.put("key_name", entry.getKey());
                    db.insertRecord("tb_user_properties", store);
                }
            }
        } catch (Exception e) {
            Tracer.e(TAG, "Exception in set : " + e.getMessage());
            return false;
        } finally {
            db.closeDB();
        }
        return true;
    }

    /**
     * Every method in this store goes through this call, so they all share whatever instance
     * MsgDatabase.getInstance returns for the context.
     */
    public IMsgDatabase getDB() {
        return MsgDatabase.getInstance(context);
    }

    /**
     * Nothing is caught here, so an exception from reading, encrypting or updating reaches the
     * caller after the finally block closes the database.
     */
    public void encryptValuesOnUpgrade() throws Exception {
        final IMsgDatabase db = getDB();
        try {
            if (!db.openDB()) {
                return;
            }
            // getContextData closes the database in its finally block; the open above keeps it open
            // for the updates below.
            Map<String, Object> data = getContextData();
            // Returns without writing when there are no rows or the read failed, since
            // getContextData returns null in both cases.
            if (data == null || data.isEmpty()) {
                return;
            }
            Tracer.d(TAG, "Context data size = " + data.size());
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                final String key = entry.getKey();
                ContentValues store = new ContentValues();
                Object data1 = entry.getValue();
                String value = data1 instanceof Date ? String.valueOf(((Date) data1).getTime()) : String.valueOf(data1);
                // Unlike set, this uses the three-argument encrypt with true. Only the value
                // column is rewritten; datatype, propertytype, updatedtoprovider and lastupdated
                // keep their stored contents.
                final String encText = EncryptionManager.encrypt(context, value, true);
                store.put("value", encText);
                long rows = db.updateRecord("tb_user_properties", store, "key_name = ?", new String[]{key});
                Tracer.d(TAG, "Affected rows = " + rows);
            }
        } finally {
            db.closeDB();
        }
    }

}
