/*
 * Holds analytics events in table tb_staging, grouped by application id, until they are read back
 * or deleted. Each valid event is stored as one row, with its JSON serialization in data, the raw
 * payload in rawdata and the format name in eventformat. getEventsForAppId rebuilds AnalyticsEvent
 * objects from those columns and tags each one with its rowid. getUniqueApps lists the application
 * ids that have staged rows, and deleteEventsForAppId removes them. Every method opens the table's
 * primary database for the call and closes it in finally, and errors are logged and returned as
 * false or an empty list.
 */
package com.zenrivio.csp.internal.base.analytics.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.EventFormat;
import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.ArrayList;

public class CspStagingStore {
    private static final String logTag = "CspStagingStore";
    private Context context;

    public CspStagingStore(Context context)
    {
        this.context = context;
    }

    public ICspDatabase getDB(DBCategory category)
    {
        return CspDbFactory.getInstance().getDB(category);
    }

    /**
     * Because this is protected, a subclass can supply the objects that getEventsForAppId fills
     * from stored rows.
     */
    protected AnalyticsEvent getNewAnalyticsEvent(){
        return new AnalyticsEvent();
    }

    public ContentValues getContentValues()
    {
        return new ContentValues();
    }

    /**
     * Returns true when at least one event was stored, and false for a null or empty list.
     * insert(evt) comes before || retVal so that every event is inserted even after an earlier
     * success; in the reversed order, short-circuiting would skip the rest. Example: results
     * false, true, false give true.
     */
    public boolean insert(ArrayList<AnalyticsEvent> events) {
        boolean retVal = false;

        if(events == null || events.isEmpty()) {
            return retVal;
        }

        for (AnalyticsEvent evt : events) {
            retVal = insert(evt) || retVal;
        }

        return retVal;
    }

    /**
     * A null event is rejected before the database is opened. The other checks run after it is
     * open, and their early returns still close it through finally.
     */
    public boolean insert(AnalyticsEvent event) {
        ICspDatabase db = null;
        db = getDB(CspDbConfig.getPrimaryDBForTable("tb_staging"));

        if (event == null) {
            Tracer.e(logTag, "Event null while storing event");
            return false;
        }
        
        try{
            if(!db.openDB(context, true))
            {
                Tracer.e(logTag, "failed to open database in insert");
                return false;
            }

            String appID = event.getApplicationId();
            String eventType = event.getEventType();

            // An event is stored only with a known format and a valid appID and eventType;
            // getEventsForAppId later matches the format name written here.
            if (event.getEventFormat() == EventFormat.unknown ||
                    !StringUtils.isValidString(appID) || !StringUtils.isValidString(eventType)) {

                Tracer.e(logTag, "eventFormat unknown or appID/eventType invalid while storing event");
                return false;
            }

            String sourceID = event.getSourceId();

            // A missing source id is stored as the literal text NULL, not as an SQL null.
            if(!StringUtils.isValidString(sourceID)){
                sourceID = "NULL";
            }

            String eventFormat = event.getEventFormat().getEventFormatName();
            String rawData = event.getRawData();
            String eventData = event.serializeToJsonEvent(true);

            // A serialization that fails StringUtils.isValidString ends the insert without writing
            // a row.
            if (!StringUtils.isValidString(eventData)) {
                return false;
            }

            ContentValues cv = getContentValues();
            cv.put("appId", appID);
            cv.put("eventType", eventType);
            cv.put("sourceId", sourceID);
            cv.put("data", eventData);
            cv.put("rawdata", rawData);
            cv.put("eventformat", eventFormat);
            cv.put("version", 1);
            long rowID = db.insertRecord("tb_staging", cv);

            if(rowID <= 0){
                return false;
            }

            return true;
        }
        catch(Exception e){
            Tracer.e(logTag, "Exception in Insert : " + e.getMessage());
        }
        finally{
            db.closeDB();
        }

        return false;
    }

    /**
     * An invalid appID returns an empty list without opening the database. If an exception occurs
     * partway through reading, the events built so far are returned.
     */
    public ArrayList<AnalyticsEvent> getEventsForAppId(String appID){
        ArrayList<AnalyticsEvent> events = new ArrayList<>();
        ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_staging"));

        if (!StringUtils.isValidString(appID)) {
            return events;
        }

        Cursor cursor = null;
        try{
            if(!db.openDB(context, true))
            {
                Tracer.e(logTag, "Failed to open database while getEventsForAppId");
                return events;
            }

            cursor = db.getCursor("select rowid,data,rawdata,eventformat from tb_staging where appid=?",
                    new String[]{appID});
            if(cursor.moveToFirst()){
                do{
                    // The SQLite rowid is read as text and kept on the event through setRowId.
                    String pKey = cursor.getString(0);
                    String eventDataStr = cursor.getString(1);
                    String rawDataStr = cursor.getString(2);
                    String eventFormatStr = cursor.getString(3);

                    AnalyticsEvent evt = getNewAnalyticsEvent();
                    boolean retVal = false;
                    evt.setRowId(pKey);

                    // Format names are compared case-insensitively. A json event is rebuilt from
                    // data alone, while a raw event loads data together with rawdata.
                    if(eventFormatStr.equalsIgnoreCase(EventFormat.json.getEventFormatName())){
                        evt.setEventFormat(EventFormat.json);
                        retVal = evt.loadJsonEvent(eventDataStr, true);
                    }
                    else if (eventFormatStr.equalsIgnoreCase(EventFormat.raw.getEventFormatName())){
                        evt.setEventFormat(EventFormat.raw);
                        retVal = evt.loadRawEvent(eventDataStr, rawDataStr);
                    }

                    // An event whose load fails, or whose stored format matches neither name, is
                    // still added but marked unknown, so callers must check the format before
                    // using it.
                    if (!retVal){
                        evt.setEventFormat(EventFormat.unknown);
                    }

                    events.add(evt);

                }  while(cursor.moveToNext());
            }

            return events;
        } catch(Exception e){
            Tracer.e(logTag, "Exception occurred in getting EventsForAppId" + appID);
        } finally {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
            db.closeDB();
        }

        return events;
    }

    public boolean deleteEventsForAppId(String appID){
        ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_staging"));
        try {
            if (!db.openDB(context, true)) {
                Tracer.e(logTag, "Unable to open database while deletingEventsForAppID");
                return false;
            }

            // Deletes every staged row for appID. It returns false both on error and when no row
            // matched.
            long retVal = db.deleteRecord("tb_staging", "appId=?", new String[]{appID});

            if (retVal <= 0) {
                return false;
            }

            return true;
        }
        catch (Exception e) {
            Tracer.e(logTag, "Exception in delete : " + e.getMessage());
        }
        finally {
            db.closeDB();
        }

        return false;
    }

    public ArrayList<String> getUniqueApps(){
        ArrayList<String> appList = new ArrayList<String>();
        ICspDatabase db = getDB(CspDbConfig.getPrimaryDBForTable("tb_staging"));
        Cursor cursor = null;
        try{
            // This call passes false to openDB, whereas the other methods in this document pass
            // true.
            if(!db.openDB(context, false))
            {
                Tracer.e(logTag, "Failed to open database while getUniqueApps");
                return appList;
            }

            // distinct returns each app id once, and ids that fail isValidString are dropped
            // below.
            cursor = db.getCursor("select distinct appId from tb_staging;", null);
            if(cursor.moveToFirst()){
                do{
                    String appId = cursor.getString(0);
                    if(StringUtils.isValidString(appId)) {
                        appList.add(appId);
                    }
                }  while(cursor.moveToNext());
            }

            return appList;
        } catch(Exception e){
            Tracer.e(logTag, "Exception in getUniqueAps");
        }  finally {
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            db.closeDB();
        }

        return appList;
    }
}
