/*
 * Keeps one encrypted data string per app id in tb_appData and reads channel tokens from
 * tb_appregistration. Each public method resolves its database through getDB with the primary
 * category for its table, opens it, works through a cursor or a record call, and closes the cursor
 * and the database in a finally block, so no connection is held between calls. Most failures are
 * logged and turned into false, null, or an empty or partial result, while encryptDataOnUpgrade
 * lets them propagate. encryptDataOnUpgrade reads every row through get() and writes each value
 * back with the three-argument encrypt.
 */
package com.zenrivio.csp.internal.base.enrollment.context;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.encryption.EncryptionManager;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CspEnrollmentDataStore
{
    /**
     * Used only by hasAppRecord, where it serves as an existence test; the selected column is
     * never read there.
     */
    private final String dataQuery = "SELECT data from tb_appData WHERE appid=?";

    private final static String TAG = CspEnrollmentDataStore.class.getSimpleName();

    private Context context = null;

    public CspEnrollmentDataStore(Context context )
    {
        this.context = context;
    }
    /**
     * The caller must already have opened dbHelper; only the cursor is closed here, never the
     * database. An exception from getCursor reaches the caller, which in store is its catch block.
     */
    private boolean hasAppRecord(final ICspDatabase dbHelper, String inAppId )
    {
        boolean result = false;
        Cursor cursor = null;

        try {
            cursor = dbHelper.getCursor(dataQuery, new String[]{inAppId});
            // move to first record,if nothing found will return false.
            result = cursor.moveToFirst();
        }
        finally {
            if(cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }

        }

        return result;
    }

    /**
     * Passes allowDrop as false, so an existing row is updated in place rather than replaced.
     */
    public boolean store(String appId, String data)
    {
        return store(appId, data, false);
    }
    /**
     * The result is true only when the chosen database call returns a positive value; it stays -1,
     * and so false, when openDB fails or any step throws. closeDB in the finally block runs even
     * when openDB returned false.
     */
    public boolean store(String appId, String data, boolean allowDrop)
    {
        long result = -1;
        ICspDatabase dbHelper = getDB( CspDbConfig.getPrimaryDBForTable("tb_appData"));
        
        try
        {
            if(dbHelper.openDB(context, true))
            {   
                //Setup row
                ContentValues values = newContentValues();
                values.put("appid", appId);
                // Values are encrypted before writing, and get(String) and get() decrypt them
                // again on the way out.
                values.put("data", EncryptionManager.encrypt(context, data));
                // Stored as the string form of a number, which getLastUpdateTime parses back with
                // Long.valueOf.
                values.put("lastUpdateTime", String.valueOf(DeviceUtils.getCurrentTime()));
                //Replace if allowed, otherwise insert if the app id doesn't exist, else update.

                if(allowDrop){
                    // With allowDrop, replaceRecord is used without first checking whether the app
                    // id exists.
                    result = dbHelper.replaceRecord("tb_appData", values);
                }
                else if( false == hasAppRecord(dbHelper, appId) )
                {
                    result = dbHelper.insertRecord("tb_appData", values);
                }
                else
                {
                    // Matches on appid, so the appid put into values is rewritten with the same
                    // value.
                    result = dbHelper.updateRecord("tb_appData", values, "appid=?", new String[]{appId});
                }
            }
        }
        catch(Exception e)
        {
            Tracer.e(TAG, "Exception in Store : "+ e.getMessage());
        }
        finally{
            dbHelper.closeDB();
        }

        return (result > 0);

    }

    /**
     * Retrieves the context data for specified appId
     * @param strAppId
     * @return the decrypted data, null if the database can't be opened or nothing is found;
     * if decryption fails the stored value is returned as it is.
     */
    public String get(String strAppId)
    {
        // Stays null when the database cannot be opened, when no row matches, or when an exception
        // is caught before the read.
        String strData = null;
        ICspDatabase dbHelper = getDB( CspDbConfig.getPrimaryDBForTable("tb_appData"));
        Cursor cursor = null;
        try
        {
            if(dbHelper.openDB(context, true))
            {
                //get it from table for specified app id
                cursor = dbHelper.getCursor("SELECT data from tb_appData WHERE appid=?", new String[]{strAppId});

                // Only the first matching row is read if several share the app id.
                if(cursor.moveToFirst())
                {
                    strData = cursor.getString(0);
                    strData = EncryptionManager.decrypt(context, strData);
                }
            }
        }
        catch (Exception e) {
            Tracer.e(TAG, "Exception in CspEnrollmentDataStore get : " + e.getMessage());
        }
        finally
        {
            if(cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
            dbHelper.closeDB();
        }
        return  strData;
    }

    /**
     * store gets its row object here, while encryptDataOnUpgrade builds its own ContentValues
     * directly.
     */
    ContentValues newContentValues(){
        return new ContentValues();
    }

    /**
     * It will fetch all the rows from tb_appData table and update its column value
     *
     * @throws Exception
     */
    public void encryptDataOnUpgrade() throws Exception {
        Tracer.d(TAG, "Encrypting CspEnrollmentDataStore");
        ICspDatabase dbHelper = getDB( CspDbConfig.getPrimaryDBForTable("tb_appData"));

        // The database opened here is closed in the finally block, while get() below opens and
        // closes it itself.
        try {
        if(dbHelper.openDB(context, true)) {
            // Each value in this map has already been decrypted by get(), so the loop re-encrypts
            // plain values.
            HashMap<String, String> allDataMap = get();

            for (Map.Entry<String, String> entry : allDataMap.entrySet()) {
                String appId = entry.getKey();
                String appData = entry.getValue();

                ContentValues values = new ContentValues();
                // Only the data column is rewritten; appid and lastUpdateTime keep their stored
                // values.
                values.put("data", EncryptionManager.encrypt(context, appData, true));

                // The affected-row count is only logged; a failing update throws out of the loop
                // after the finally block closes the database.
                long result = dbHelper.updateRecord("tb_appData", values, "appid = ?", new String[]{appId});
                Tracer.d(TAG, "Affected rows = " + result);
            }
        }
        }
        finally {
            dbHelper.closeDB();
        }
    }


    /**
     * Gets all data for this app in a keyvalue set
     * @return the map of app id to data, null if the database can't be opened
     */
    public HashMap<String, String> get()
    {
        // An empty map is returned when the table has no rows; if an exception is caught mid-read,
        // the rows read so far are still returned.
        HashMap<String, String> map = new HashMap<String, String>();
        Cursor cursor = null;
        ICspDatabase dbHelper = getDB( CspDbConfig.getPrimaryDBForTable("tb_appData"));
        try
        {
            if(dbHelper.openDB(context, true))
            {
                //get all app ids with their data
                cursor = dbHelper.getCursor("SELECT appid, data from tb_appData", null);
                if(cursor.moveToFirst())
                { 
                    do{
                        String key = cursor.getString(0);
                        String data = cursor.getString(1);
                        // If two rows share an app id, the one read later overwrites the earlier
                        // entry.
                        map.put(key, EncryptionManager.decrypt(context, data));
                    }while(cursor.moveToNext());
                }
            }
            else
            {
                // Returning here still runs the finally block, so closeDB is called even though
                // openDB failed.
                return null;
            }
        }
        catch (Exception e) {
            Tracer.e(TAG, "Exception in CspEnrollmentDataStore get : " + e.getMessage());
        }
        finally
        {
            if(cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
            dbHelper.closeDB();

        }
        return map;

    }

    /**
     * Deletes the context data for specified appId
     * @param strAppId
     * @return true if a record was deleted
     */
    public boolean delete(String strAppId)
    {
        // Stays -1, giving false, when the database cannot be opened or deleteRecord throws.
        long result = -1;
        ICspDatabase dbHelper = getDB( CspDbConfig.getPrimaryDBForTable("tb_appData"));

        try
        {
            if(dbHelper.openDB(context, true))
            {
                result = dbHelper.deleteRecord("tb_appData", "appid =?", new String[]{strAppId});

            }
        }
        catch (Exception e) {
            Tracer.e(TAG, "Exception in delete : " + e.getMessage());
        }
        finally
        {
            dbHelper.closeDB();

        }
        return (result > 0);

    }

    /**
     * Public and non-final; every method in this class obtains its database through this call from
     * the factory's shared instance.
     */
    public ICspDatabase getDB(DBCategory category) {
        return CspDbFactory.getInstance().getDB(category);
    }

    /**
     * Get All Last Updated dates
     * @return the list of update times, null on failure
     */
    public ArrayList<Long> getLastUpdateTime()
    {
        // Null signals failure: a failed open leaves it null, and any exception resets it to null,
        // so callers never see a partial list.
        ArrayList<Long> result = null;
        ICspDatabase dbHelper = getDB( CspDbConfig.getPrimaryDBForTable("tb_appData"));
        Cursor cursor = null;
        try
        {
            if(dbHelper.openDB(context, true))
            {
                cursor = dbHelper.getCursor("SELECT lastUpdateTime FROM tb_appData", null);
                // Created only after the database opens, so an open table with no rows yields an
                // empty list rather than null.
                result = new ArrayList<Long>();
                if(cursor.moveToFirst())
                {
                    do{
                        // A stored value that is not a decimal number makes Long.valueOf throw,
                        // which discards the whole list. Values follow cursor order and carry no
                        // app id.
                        result.add(Long.valueOf(cursor.getString(0)));
                    }while(cursor.moveToNext());
                }
            }
        }
        catch (Exception e) {
            Tracer.e(TAG, "Exception in CspEnrollmentDataStore GetLastUpdateTime : " + e.getMessage());
            result = null;
        }
        finally
        {
            if(cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
            dbHelper.closeDB();

        }

        return result;
    }

    /**
     * Retrieves the registered channels for registered app
     * @return HashMap<channel name> <token> [contains only registered channels]
     */
    public HashMap<String, String> getRegisteredChannels()
    {
        // Uses the primary database for tb_appregistration, which may differ from the one for
        // tb_appData.
        ICspDatabase dbHelper = getDB( CspDbConfig.getPrimaryDBForTable("tb_appregistration"));
        HashMap<String, String> ChannelsList = new HashMap<String, String>();
        Cursor cursor = null;
        try
        {
            if(dbHelper.openDB(context, true))
            {   
                cursor = dbHelper.getCursor("SELECT channelname, token, appid  from tb_appregistration", null);
                if(cursor.moveToFirst())
                { 
                    do{
                        String strKey = cursor.getString(0);
                        // The channel name is the key and the token the value; a repeated channel
                        // name keeps the token from the later row.
                        ChannelsList.put(strKey, cursor.getString(1));
                    }while(cursor.moveToNext());

                }

            }
        }
        catch(Exception e)
        {
            Tracer.e(TAG, "Exception in Store : "+ e.getMessage());
        }
        finally
        {
            if(cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
            dbHelper.closeDB();
        }
        return ChannelsList;
    }



    /**
     * Returns an exhaustive list of unique appIds for tb_appdata
     * @return
     */
    public ArrayList<String> getUniqueAppIds()
    {
        // One entry is added per row in cursor order; the query has no DISTINCT. An empty list is
        // returned on an empty table, a failed open or an early exception.
        ArrayList<String> result  = new ArrayList<String>();

        Cursor cursor = null;
        ICspDatabase dbHelper = getDB( CspDbConfig.getPrimaryDBForTable("tb_appData"));
        
        try
        {
            if(dbHelper.openDB(context, true))
            {   
                cursor = dbHelper.getCursor("SELECT appid from tb_appData", null);
                if(cursor.moveToFirst())
                { 
                    do{
                        result.add(cursor.getString(0));
                    }while(cursor.moveToNext());

                }

            }
        }
        catch(Exception e)
        {
            Tracer.e(TAG, "Exception in CspEnrollmentDataStore getUniqueAppIds : "+ e.getMessage());
        }
        finally{
            if(cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
            dbHelper.closeDB();
        }
        return result;
    }

}
