/*
 * Persists event registrations in tb_cspeventcontext and queued event packets in tb_cspeventcache,
 * using an ICspDatabase that CspDbFactory returns for each table. Each method that touches the
 * database gets a handle, opens it with the stored Context, runs its query or write, and closes it
 * in a finally block, so no open connection is kept between calls. Identities are lowercased in
 * place by normalizeIdentity before they are written or compared. Read methods return null when
 * the open fails or an exception occurs, and write methods return false.
 */
package com.zenrivio.csp.internal.base.eventdispatcher;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zenrivio.csp.internal.base.database.CspDbConfig;
import com.zenrivio.csp.internal.base.database.CspDbFactory;
import com.zenrivio.csp.internal.base.database.DBCategory;
import com.zenrivio.csp.internal.base.database.ICspDatabase;
import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Event store class use to store event and its registration data in database.
 */
public class CspEventStore {
    /**
     * Tag passed to every Tracer call in this class.
     */
    private static final String LOG_TAG = "CspEventStore";
    /**
     * Android context handed to openDB on every database call; it is the only state kept between
     * calls.
     */
    private Context context;

    /**
     * Parameterised constructor
     *
     * @param context application context
     */
    public CspEventStore(Context context) {
        this.context = context;
    }

    /**
     * Normalizes event Identity to lower case
     *
     * @param eventIdentity event Identity
     */
    private void normalizeIdentity(CspEventIdentity eventIdentity) {
        // A null identity has nothing to normalize.
        if (null == eventIdentity) {
            return;
        }

        // Mutates the caller's object: each non-null field is replaced by its lowercase form, and
        // null fields are left null, so "MyApp" stays "myapp" for the caller afterwards too;
        // toLowerCase() uses the device's default locale.
        if (null != eventIdentity.getPpAppId()) {
            eventIdentity.setPpAppId(eventIdentity.getPpAppId().toLowerCase());
        }

        if (null != eventIdentity.getId()) {
            eventIdentity.setId(eventIdentity.getId().toLowerCase());
        }

        if (null != eventIdentity.getCategory()) {
            eventIdentity.setCategory(eventIdentity.getCategory().toLowerCase());
        }

        if (null != eventIdentity.getEventAppid()) {
            eventIdentity.setEventAppid(eventIdentity.getEventAppid().toLowerCase());
        }
    }

    /**
     * Escapes single quotes so the value can be embedded in a quoted SQL literal.
     *
     * @param value raw value, may be null
     * @return escaped value, or null for null input
     */
    private static String escapeSql(String value) {
        // A null value passes through, so String.format at the call sites writes the text "null"
        // between the quotes.
        if (null == value) {
            return null;
        }
        // Doubling each quote keeps the value inside one SQL literal, e.g. O'Brien becomes
        // O''Brien, which SQL reads back as O'Brien.
        return value.replace("'", "''");
    }

    /**
     * Joins the four identity fields with underscores, e.g. ("a","b","c","d") gives "a_b_c_d"; the
     * result is null when the identity or any of the four fields is null, while empty strings are
     * still joined.
     */
    public static String eventIdentityToString(CspEventIdentity identity) {
        String identityInString = null;
        if ((null != identity)) {

            if (identity.getPpAppId() != null && identity.getId() != null && identity.getCategory() != null
                    && identity.getEventAppid() != null) {
                identityInString = identity.getPpAppId() + "_" + identity.getId() + "_" + identity.getCategory() + "_"
                        + identity.getEventAppid();

            }

        }
        return identityInString;
    }

    /**
     * Retrieve the registered apps
     *
     * @return the app registered to events
     */
    public ArrayList<CspEventRegistration> getAppRegistration() {
        Tracer.i(LOG_TAG, "getting all contexts");
        // CspDbConfig picks which database holds the named table, and getDB returns the handle for
        // that category.
        ICspDatabase objDB = getDB(CspDbConfig.getPrimaryDBForTable("tb_cspeventcontext"));
        Cursor cursor = null;
        ArrayList<CspEventRegistration> contextData = null;
        try {
            // An open failure returns null, which callers can tell apart from an empty list for an
            // empty table.
            if (objDB.openDB(context, true)) {
                // The column order here fixes the cursor indexes 0 to 5 read below.
                String sql = "select appid,eventid,category,eventappid,registrationdata,passthrudata from tb_cspeventcontext";

                cursor = objDB.getCursor(sql, null);
                // The list is created only after a successful open, so an empty table yields an
                // empty list rather than null.
                contextData = new ArrayList<CspEventRegistration>();
                CspEventRegistration ctx = null;

                // moveToFirst is false for an empty cursor, which skips the loop.
                if (cursor.moveToFirst()) {
                    do {

                        CspEventIdentity identity = new CspEventIdentity();
                        // Values are read back unchanged; registerAppToEvent lowercased them
                        // before storing.
                        identity.setPpAppId(cursor.getString(0));
                        identity.setId(cursor.getString(1));
                        identity.setCategory(cursor.getString(2));
                        identity.setEventAppid(cursor.getString(3));
                        CspEventContext eventcontext = new CspEventContext();
                        eventcontext.setRegistrationData(cursor.getString(4));
                        eventcontext.setPassThruData(cursor.getString(5));
                        ctx = new CspEventRegistration();
                        ctx.setContext(eventcontext);
                        ctx.setIdentity(identity);
                        contextData.add(ctx);
                    } while (cursor.moveToNext());
                }

            } else {
                // Returning inside try still runs the finally block, so the database is closed on
                // this path as well.
                return null;
            }
        } catch (Exception e) {
            // Any exception discards the rows collected so far and returns null.
            Tracer.e(LOG_TAG, "Exception in getAppRegistration : " + e.getMessage());
            return null;
        } finally {
            // The cursor is still null if getCursor threw, so it is closed only when it exists and
            // is open.
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
            // closeDB runs on every path, including when openDB returned false.
            objDB.closeDB();
        }

        return contextData;
    }

    /**
     * Returns a new, empty ContentValues instance
     *
     * @return ContentValues
     */
    public ContentValues getContentValues() {
        // A fresh instance per write keeps columns from one write out of the next.
        return new ContentValues();
    }

    /**
     * Returns database instance
     *
     * @param category database category
     * @return ICspDatabase
     */
    public ICspDatabase getDB(DBCategory category) {
        // Delegates to the shared factory instance; every database method in this class obtains
        // its handle through here.
        return CspDbFactory.getInstance().getDB(category);
    }

    /**
     * get queued event.
     *
     * @return events in queue
     */
    public HashMap<String, CspEventPacket> getEvents() {
        Tracer.i(LOG_TAG, "getting all contexts");
        ICspDatabase objDB = getDB(CspDbConfig.getPrimaryDBForTable("tb_cspeventcache"));
        Cursor cursor = null;
        HashMap<String, CspEventPacket> contextData = null;
        try {
            if (objDB.openDB(context, true)) {
                // rowid is read as a string at index 0 and becomes the map key, the same value
                // removeEventsById takes to delete the row.
                String sql = "select rowid,appid,eventid,category,eventdata,version from tb_cspeventcache";

                cursor = objDB.getCursor(sql, null);
                // Keys are row ids, so no entry overwrites another; HashMap iteration order is
                // unrelated to insertion order.
                contextData = new HashMap<String, CspEventPacket>();

                CspEventPacket ctx = null;

                if (cursor.moveToFirst()) {
                    do {

                        String rowid = cursor.getString(0);
                        ctx = new CspEventPacket();

                        CspEventIdentity identity = new CspEventIdentity();
                        // The cache keeps a single app id column, written from eventAppid in
                        // storeEvent, so both app id fields are filled from it.
                        identity.setEventAppid(cursor.getString(1));
                        identity.setPpAppId(identity.getEventAppid());
                        identity.setId(cursor.getString(2));
                        identity.setCategory(cursor.getString(3));

                        ctx.setIdentity(identity);

                        ctx.setData(cursor.getString(4));

                        ctx.setVersion(cursor.getString(5));

                        contextData.put(rowid, ctx);
                    } while (cursor.moveToNext());
                }

            } else {
                return null;
            }
        } catch (Exception e) {
            Tracer.e(LOG_TAG, "Exception in getAppRegistration : " + e.getMessage());
            return null;
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
            objDB.closeDB();
        }

        return contextData;
    }

    /**
     * Checks that all identity fields are present and non-empty
     *
     * @param eventContext identity to check
     * @return boolean
     */
    public boolean isEventIdentityValid(CspEventIdentity eventContext) {
        // All four fields must be non-null and non-empty, e.g. a category of "" makes the identity
        // invalid; a failure is logged before returning false.
        if ((null != eventContext) && null != eventContext.getPpAppId() && !eventContext.getPpAppId().isEmpty()
                && null != eventContext.getCategory() && !eventContext.getCategory().isEmpty()
                && null != eventContext.getId() && !eventContext.getId().isEmpty()
                && null != eventContext.getEventAppid() && !eventContext.getEventAppid().isEmpty()

        ) {
            return true;
        }

        Tracer.e(LOG_TAG, "Not Valid Identity");
        return false;

    }

    /**
     * Check registration data and packet data
     *
     * @param registrationContext registered identity
     * @param packetContext packet identity
     * @return boolean
     */
    public boolean isIdentityMatch(CspEventIdentity registrationContext, CspEventIdentity packetContext) {

        // If either argument is null, the result is false and nothing is logged.
        if ((null != registrationContext) && (null != packetContext)) {

            // Both arguments are lowercased in place as a side effect, so callers see changed
            // identities after matching.
            normalizeIdentity(registrationContext);
            normalizeIdentity(packetContext);

            // Checks run in order id, then category, then eventappid; the first mismatch is logged
            // and the method falls through to false, while ppAppId is never compared.
            if (null != packetContext.getId()
                    && packetContext.getId().equalsIgnoreCase(registrationContext.getId())) {

                if (null != packetContext.getCategory()
                        && packetContext.getCategory().equalsIgnoreCase(registrationContext.getCategory())) {

                    // The eventappid acts as a filter only when the packet has one: packet
                    // ("x","y", eventappid "") matches registration ("x","y","app1"), but packet
                    // eventappid "app2" does not.
                    if ((null != packetContext.getEventAppid() && !packetContext.getEventAppid().isEmpty())
                            && !packetContext.getEventAppid().equalsIgnoreCase(registrationContext.getEventAppid())) {
                        Tracer.i(LOG_TAG, "eventappid id mismatch registerd"
                                + registrationContext.getEventAppid() + " packet:" + packetContext.getEventAppid());

                    } else {

                        return true;

                    }

                } else {
                    Tracer.i(LOG_TAG, "category id mismatch registerd" + registrationContext.getCategory()
                            + " packet:" + packetContext.getCategory());
                }

            } else {
                Tracer.i(LOG_TAG,
                        "event id mismatch registerd" + registrationContext.getId() + " packet:" + packetContext.getId());
            }

        }
        return false;
    }

    /**
     * register app to events
     *
     * @param eventRegistration registration to store
     * @return true /false
     */
    public boolean registerAppToEvent(CspEventRegistration eventRegistration) {
        Tracer.i(LOG_TAG, "storing the context");
        ICspDatabase objDB = getDB(CspDbConfig.getPrimaryDBForTable("tb_cspeventcontext"));

        try {
            // The database is opened before validation, so an invalid identity still opens it and
            // closes it in finally.
            if (objDB.openDB(context, true)) {
                // A null registration throws here, and the catch block turns that into a false
                // result.
                CspEventIdentity identity = eventRegistration.getIdentity();
                // This local CspEventContext hides the Android context field for the rest of the
                // block.
                CspEventContext context = eventRegistration.getContext();

                if (!isEventIdentityValid(identity)) {
                    return false;
                }
                // Keys are lowercased after validation, so stored rows match the lowercased keys
                // that unregisterAppFromEvent deletes by.
                normalizeIdentity(identity);
                ContentValues values = getContentValues();
                // A null context throws here, and the catch block turns that into false.
                values.put("registrationdata", context.getRegistrationData());
                values.put("passthrudata", context.getPassThruData());

                // updating the record
                long result = objDB.updateRecord(
                        "tb_cspeventcontext", values, "appid=? AND eventid=? AND category=? AND eventappid=?",
                        new String[] {identity.getPpAppId(), identity.getId(), identity.getCategory(),identity.getEventAppid()});

                // Works as an upsert: the update by the four-part key runs first, and only when it
                // changes no row are the key columns added to the same values and a new row
                // inserted, so registering the same identity twice replaces its data instead of
                // adding a second row.
                if (result <= 0) {
                    values.put("appid", identity.getPpAppId());
                    values.put("eventid", identity.getId());
                    values.put("category", identity.getCategory());
                    values.put("eventappid", identity.getEventAppid());

                    // inserting new record
                    result = objDB.insertRecord("tb_cspeventcontext", values);
                }

                // A positive result from either the update or the insert counts as success.
                if (result > 0) {
                    return true;
                }
            } else {
                // An open failure only logs, then falls through to return false.
                Tracer.e(LOG_TAG, "Failed to open database while storing event");
            }

        } catch (Exception e) {
            Tracer.e(LOG_TAG, "Exception in storeEvent : " + e.getMessage());
        } finally {
            objDB.closeDB();
        }
        return false;
    }

    /**
     * Remove events
     *
     * @param ids row ids of the events to remove
     * @return true /false
     */
    public boolean removeEventsById(ArrayList<String> ids) {
        ICspDatabase objDB = getDB(CspDbConfig.getPrimaryDBForTable("tb_cspeventcache"));
        try {
            // The open happens before the null check, so null ids returns false after opening, and
            // finally still closes the database; an empty list deletes nothing and returns true.
            if (objDB.openDB(context, true)) {
                if (null == ids) {
                    return false;
                }

                // Issues one delete per row id; an id with no matching row deletes nothing and
                // still counts as success, while an exception partway through returns false.
                for (String rowid : ids) {
                    String sql = String.format(
                            "delete from tb_cspeventcache where rowid='%s'", escapeSql(rowid));
                    objDB.executeSQL(sql, null);
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            Tracer.e(LOG_TAG, "Exception in delete : " + e.getMessage());
            return false;
        } finally {
            objDB.closeDB();
        }
        return true;
    }

    /**
     * call to store event in cache
     *
     * @param packet event packet to store
     * @return true/false
     */
    public boolean storeEvent(CspEventPacket packet) {
        Tracer.i(LOG_TAG, "storing the event");
        ICspDatabase objDB = getDB(CspDbConfig.getPrimaryDBForTable("tb_cspeventcache"));
        try {
            if (objDB.openDB(context, true)) {
                // Only id and category are required here; both app id fields may be null or empty.
                if (null == packet || (null == packet.getIdentity()) || (null == packet.getIdentity().getId())
                        || (packet.getIdentity().getId().isEmpty())
                        || (null == packet.getIdentity().getCategory())
                        || packet.getIdentity().getCategory().isEmpty()) {
                    return false;
                }
                // A non-empty ppAppId must equal eventAppid ignoring case, e.g. "App" with "app"
                // passes, while "app" with a null eventAppid is rejected; a null or empty ppAppId
                // skips this check.
                if (null != packet.getIdentity().getPpAppId() && !packet.getIdentity().getPpAppId().isEmpty()
                        && !packet.getIdentity().getPpAppId().equalsIgnoreCase(packet.getIdentity().getEventAppid()))
                {
                    Tracer.e(LOG_TAG,
                            "packet eventappid=" + packet.getIdentity().getEventAppid() + "not matching with ppAppid="
                                    + packet.getIdentity().getPpAppId());
                    return false;
                }

                // The identity is lowercased before insert, which also changes the caller's
                // packet.
                normalizeIdentity(packet.getIdentity());

                ContentValues values = getContentValues();

                // Only eventAppid is stored as appid, and getEvents copies it back into both app
                // id fields.
                values.put("appid", packet.getIdentity().getEventAppid());
                values.put("eventid", packet.getIdentity().getId());
                values.put("category", packet.getIdentity().getCategory());
                values.put("eventdata", packet.getData());
                values.put("version", packet.getVersion());
                // inserting new record
                long rowId = objDB.insertRecord("tb_cspeventcache", values);
                // Every call inserts a new row, so the same packet stored twice is queued twice.
                if (rowId > 0) {
                    return true;
                }
            } else {
                Tracer.e(LOG_TAG, "Failed to open database while storing event");

            }
        } catch (Exception e) {
            Tracer.e(LOG_TAG, "Exception in storeEvent : " + e.getMessage());
            return false;
        } finally {
            objDB.closeDB();
        }
        return false;
    }

    /**
     * unregister the event
     *
     * @param eventIdentity identity to unregister
     * @return true/false
     */
    public boolean unregisterAppFromEvent(CspEventIdentity eventIdentity) {

        Tracer.i(LOG_TAG, "removing the context");
        // Validation runs before the database is opened, so an invalid identity never opens it.
        if (!isEventIdentityValid(eventIdentity)) {
            return false;
        }
        normalizeIdentity(eventIdentity);
        ICspDatabase objDB = getDB(CspDbConfig.getPrimaryDBForTable("tb_cspeventcontext"));
        try {
            if (objDB.openDB(context, true)) {
                // The values are lowercased and quote-escaped, so the literal matches rows stored
                // by registerAppToEvent.
                String sql = String.format("DELETE FROM tb_cspeventcontext"
                        + " WHERE appid='%s' and eventid='%s' and category='%s' and eventappid='%s'",
                        escapeSql(eventIdentity.getPpAppId()), escapeSql(eventIdentity.getId()),
                        escapeSql(eventIdentity.getCategory()), escapeSql(eventIdentity.getEventAppid()));
                // The number of deleted rows is not checked, so the method returns true even when
                // no registration matched.
                objDB.executeSQL(sql, null);
            } else {
                return false;
            }

        } catch (Exception e) {
            Tracer.e(LOG_TAG, "Exception in delete : " + e.getMessage());
            return false;
        } finally {
            objDB.closeDB();
        }
        return true;
    }
}
