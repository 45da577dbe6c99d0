package com.zenrivio.csp.internal.base.analytics.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.core.util.Pair;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.EventFormat;
import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.encryption.EncryptionManager;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.ppinstrumentation.AnalyticsUploadStatus;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CspUploadStore {
    private static final String LOG_TAG = "CspUploadStore";

    private Context context;


    public CspUploadStore(Context context) {
        this.context = context;
    }

    public AnalyticsEvent getNewAnalyticsEvent() {
        return new AnalyticsEvent(EventFormat.unknown, false);
    }
    /**
     * delete analytics events with the given row ids from tb_events
     */
    public boolean delete(ArrayList<String> eventIds, AnalyticsUploadStatus uploadStatus) {
        boolean bRet = false;

        if(eventIds == null) {
            return bRet;
        }

        if(eventIds.isEmpty()) {
            return bRet;
        }

        DBCategory category = CspDbConfig.getPrimaryDBForTable("tb_events");
        ICspDatabase icspDatabase = getDB(category);

        try {
            reportStatus(uploadStatus, "delete_event_size", eventIds.size() + "");
            if (!icspDatabase.openDB(context, true)) {
                Tracer.e(LOG_TAG, "Failed to open database while deleting");
                reportStatus(uploadStatus, "delete_opendb_failure", "Open db failed in delete events");
                return bRet;
            }
            //split the ids into batches of 500
            List<List<String>> lstLstIds = StringUtils.splitArray(eventIds, 500);
            reportStatus(uploadStatus, "delete_batch_size", lstLstIds.size() + "");
            long lAffectedRows = 0;
            int totAffectedRows = 0;
            StringBuilder sb = new StringBuilder();
            StringBuilder sbAffectRows = new StringBuilder();
            icspDatabase.getDb().beginTransaction();
            for (List<String> lstIds : lstLstIds) {

                String where = "rowid IN (";
                String ids = StringUtils.joinArray(lstIds, ",");
                where = where + ids;
                where = where + ")";
                try {
                    lAffectedRows = icspDatabase.deleteRecord("tb_events", where, null);
                    sbAffectRows.append("subset_size=" + lstIds.size() + ":affected_rows=" + lAffectedRows + "::");
                } catch (Exception e) {
                    Tracer.e(LOG_TAG, e.getMessage());
                    sb.append("::batch_size:" + lstIds.size() + ":" + e.getMessage());
                }
                totAffectedRows = (int) (totAffectedRows + lAffectedRows);
                lAffectedRows = 0;
            }
            String strExceptions = sb.toString();
            String strAffectedRows = sbAffectRows.toString();
            icspDatabase.getDb().setTransactionSuccessful();
            icspDatabase.getDb().endTransaction();
            reportStatus(uploadStatus,"delete_exception", strExceptions);
            reportStatus(uploadStatus,"affected_rows", strAffectedRows);
            reportStatus(uploadStatus,"total_affected_rows", totAffectedRows + "");

            if (totAffectedRows > 0) {
                bRet = true;
            }
        } catch (Exception e) {
            Tracer.e(LOG_TAG, "Exception in Delete : " + e.getMessage());
            reportStatus(uploadStatus,"delete_exception", e.getMessage());
        } finally {
            icspDatabase.closeDB();
        }

        return bRet;
    }

    private void reportStatus(AnalyticsUploadStatus status, String key, String value) {
        if(status != null) {
            status.setStatus(key, value, true);
        }
    }

    private static String SELECT_EVENTS_QUERY = "select rowid,data,rawdata,eventformat from tb_events where "
                + "appId=? and eventType=? and eventformat IN (?,?) limit 900;";

    public ArrayList<AnalyticsEvent> getOldCspEvents() {

        ArrayList<AnalyticsEvent> lstEvents = null;

        DBCategory category = CspDbConfig.getPrimaryDBForTable("tb_events");
        ICspDatabase icspDatabase = getDB(category);

        Cursor cursor = null;
        try {
            if (!icspDatabase.openDB(context, true)) {
                Tracer.e(LOG_TAG, "Failed to open database while getOldCspEvents");
                return null;
            }
            lstEvents = new ArrayList<>();
            String top = "select rowid,data,rawdata,eventformat from tb_events where eventformat NOT IN (?,?);";
            cursor = icspDatabase.getCursor(top, new String[]{EventFormat.json.getEventFormatName(),
                                                            EventFormat.raw.getEventFormatName()});

            if (!cursor.moveToFirst()) {
                return lstEvents;
            }

            lstEvents = loadEventsFromCursor(cursor, lstEvents);

        } catch (Exception e) {
            Tracer.e(LOG_TAG, "Exception in get : " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            icspDatabase.closeDB();
        }
        return lstEvents;
    }

    public ArrayList<Pair<String, String>> getUniqueAppIdsToEventType() {
        DBCategory category = CspDbConfig.getPrimaryDBForTable("tb_events");
        ICspDatabase icspDatabase = getDB(category);
        Pair<String, String> pairUniqueIdToEvent;

        ArrayList<Pair<String, String>> lstUniqueIdsToEventType = null;

        Cursor cursor = null;
        try {
            if (!icspDatabase.openDB(context, true)) {
                Tracer.e(LOG_TAG, "Failed to open database while gettingUniqueAppIdToEventType");
                return null;
            }

            String top = "select DISTINCT appid, eventtype from tb_events where eventformat IN (?,?);";
            cursor = icspDatabase.getCursor(top, new String[]{EventFormat.json.getEventFormatName(),
                                                            EventFormat.raw.getEventFormatName()});

            lstUniqueIdsToEventType = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    String uniqueId = cursor.getString(0);
                    String eventType = cursor.getString(1);
                    if (StringUtils.isValidString(uniqueId) && StringUtils.isValidString(eventType)) {
                        pairUniqueIdToEvent = Pair.create(uniqueId, eventType);
                        lstUniqueIdsToEventType.add(pairUniqueIdToEvent);
                    }
                }while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Tracer.e(LOG_TAG, "Exception in get : " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            icspDatabase.closeDB();
        }

        return lstUniqueIdsToEventType;
    }

    public ArrayList<AnalyticsEvent> getEventsForAppIdAndEventType(String appId, String eventType) {

        ArrayList<AnalyticsEvent> lstEvents = null;

        DBCategory category = CspDbConfig.getPrimaryDBForTable("tb_events");
        ICspDatabase icspDatabase = getDB(category);

        Cursor cursor = null;
        try {
            if (!icspDatabase.openDB(context, true)) {
                Tracer.e(LOG_TAG, "Failed to open database while getEventsForAppIdAndEventType");
                return null;
            }
            String[] arguments = new String[] {appId, eventType, EventFormat.json.getEventFormatName(),
                                                                            EventFormat.raw.getEventFormatName()};
            cursor = icspDatabase.getCursor(SELECT_EVENTS_QUERY, arguments);
            lstEvents = new ArrayList<>();

            if (!cursor.moveToFirst()) {
                return lstEvents;
            }

            lstEvents = loadEventsFromCursor(cursor, lstEvents);

        } catch (Exception e) {
            Tracer.e(LOG_TAG, "Exception in get : " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            icspDatabase.closeDB();
        }
        return lstEvents;
    }

    public ArrayList<String> getUniqueApps() {

        DBCategory category = CspDbConfig.getPrimaryDBForTable("tb_events");
        ICspDatabase icspDatabase = getDB(category);

        String uniqueId;
        ArrayList<String> arrUniqueIds = new ArrayList<>();
        Cursor cursor = null;
        try {
            if (!icspDatabase.openDB(context, true)) {
                Tracer.e(LOG_TAG, "Failed to open database while getting uniqueApps");
                return arrUniqueIds;
            }

            String top = "select distinct appid from tb_events;";
            cursor = icspDatabase.getCursor(top, null);

            if (cursor.moveToFirst()) {
                do {
                    uniqueId = cursor.getString(0);
                    if(StringUtils.isValidString(uniqueId)) {
                        arrUniqueIds.add(uniqueId);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Tracer.e(LOG_TAG, "Exception in get : " + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            icspDatabase.closeDB();
        }

        return arrUniqueIds;
    }

    public boolean store(AnalyticsEvent event) {
        boolean bRet = false;
        DBCategory category = CspDbConfig.getPrimaryDBForTable("tb_events");
        ICspDatabase icspDatabase = getDB(category);
        if(event == null) {
            Tracer.e(LOG_TAG, "Event null while storing event");
            return false;
        }

        if(event.getEventFormat() == EventFormat.unknown) {
            Tracer.e(LOG_TAG, "eventFormat unknown while storing event");
            return false;
        }

        try {
            if (!icspDatabase.openDB(context, true)) {
                Tracer.e(LOG_TAG, "Failed to open database while storing event");
                return false;
            }

            String appId = event.getApplicationId();
            String eventType = event.getEventType();

            if(!StringUtils.isValidString(appId) || !StringUtils.isValidString(eventType)) {
                Tracer.e(LOG_TAG, "AppId/EventType invalid while storing");
                return false;
            }

            String sourceId = event.getSourceId();
            if(!StringUtils.isValidString(sourceId)) {
                sourceId = "null";
            }
            String eventFormat = event.getEventFormat().getEventFormatName();
            String rawData = event.getRawData();
            String jsonData = event.serializeToJsonEvent(true);

            if(!StringUtils.isValidString(jsonData)) {
                Tracer.e(LOG_TAG, "JsonData is null or empty.");
                return false;
            }

            ContentValues values = getContentValues();
            values.put("appId", appId);
            values.put("eventType", eventType);
            values.put("sourceId", sourceId);
            values.put("data", jsonData);
            try {
                rawData = EncryptionManager.encrypt(context,rawData,true);
            } catch (Exception e) {
                Tracer.e(LOG_TAG, "Exception encrypting raw data");
            }
            values.put("rawdata", rawData);
            values.put("eventformat", eventFormat);
            values.put("version", 1);
            long res = icspDatabase.insertRecord("tb_events", values);
            if (res > 0) {
                bRet = true;
            } else {
                bRet = false;
            }
        } catch (Exception e) {
            Tracer.e(LOG_TAG, "Exception in Store : " + e.getMessage());
        } finally {
            icspDatabase.closeDB();
        }
        return bRet;
    }

    public boolean deleteOldCspEvents() {
        boolean bRet = false;
        DBCategory category = CspDbConfig.getPrimaryDBForTable("tb_events");
        ICspDatabase icspDatabase = getDB(category);
        try {
            if (!icspDatabase.openDB(context, true)) {
                Tracer.e(LOG_TAG, "Failed to open database while deleting event");
                return false;
            }

            String whereClause = "eventformat NOT IN (?,?);";
            long deleteCount = icspDatabase.deleteRecord("tb_events", whereClause,
                                                new String[]{EventFormat.json.getEventFormatName(),
                                                            EventFormat.raw.getEventFormatName()});
            if (deleteCount > 0) {
                bRet = true;
            } else {
                bRet = false;
            }
        } catch (Exception e) {
            Tracer.e(LOG_TAG, "Exception in delete : " + e.getMessage());
        } finally {
            icspDatabase.closeDB();
        }
        return bRet;
    }

    public ICspDatabase getDB(DBCategory category) {
        return CspDbFactory.getInstance().getDB(category);
    }

    public ContentValues getContentValues() {
        return new ContentValues();
    }

    private ArrayList<AnalyticsEvent> loadEventsFromCursor(Cursor cursor, ArrayList<AnalyticsEvent> lstEvents) {
        String eventId;
        String eventFormatStr;
        String data;
        String rawData;

        do {
            eventId = cursor.getString(0);
            data = cursor.getString(1);
            rawData = cursor.getString(2);
            eventFormatStr = cursor.getString(3);
            if (eventFormatStr.equals(EventFormat.json.getEventFormatName())) {
                // raw data that is not valid JSON is treated as encrypted
                try {
                    JSONObject job = new JSONObject(rawData);
                } catch (Exception e) {
                    try {
                        rawData = EncryptionManager.decrypt(context, rawData);
                    } catch (Exception e1) {
                        Tracer.e(LOG_TAG, "Exception decrypting json raw data");
                    }
                }
            } else if (eventFormatStr.equals(EventFormat.raw.getEventFormatName())) {
                if (!rawData.contains("\u0001")) {
                    try {
                        rawData = EncryptionManager.decrypt(context, rawData);
                    } catch (Exception e) {
                    }
                }
            }
            //fill up the new event
            AnalyticsEvent analyticsEvent = getNewAnalyticsEvent();
            analyticsEvent.setRowId(eventId);
            boolean bLoadSucessful = true;
            EventFormat eventFormat = EventFormat.raw;
            if (eventFormatStr.equalsIgnoreCase(eventFormat.getEventFormatName())) {
                analyticsEvent.setEventFormat(eventFormat);
                bLoadSucessful = analyticsEvent.loadRawEvent(data, rawData);
            } else {
                analyticsEvent.setEventFormat(EventFormat.json);
                bLoadSucessful = analyticsEvent.loadJsonEvent(data, true);
            }

            if(!bLoadSucessful) {
                analyticsEvent.setEventFormat(EventFormat.unknown);
            }

            lstEvents.add(analyticsEvent);
        } while (cursor.moveToNext());

        return lstEvents;
    }
}
