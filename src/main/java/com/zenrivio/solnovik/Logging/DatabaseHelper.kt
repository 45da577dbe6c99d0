/*
 * Keeps a local SQLite log of analytics events at each stage they pass through: received,
 * enriched, transformed for CSP and transformed for messaging. The column sets of the stage tables
 * are built on creation from the CSP and messaging dictionaries in AnalyticsContext's JSON
 * configuration, so that configuration must be loaded before the database is first opened. Each
 * stage writes its flattened key/value map to its own table. EventsTable keeps one row per hguid:
 * the enriched stage inserts it, and later stages and request logging update it. Response logging
 * reads it, and logMessagingEvent reads, logs and then deletes it.
 */
package com.zenrivio.solnovik.Logging

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import java.io.File
import java.util.SortedSet
import org.json.JSONArray
import org.json.JSONObject

/**
 * The name argument is not used; the file path is built from the context's external files
 * directory, a fixed subfolder and DATABASE_NAME.
 */
class DatabaseHelper(
    context: Context?,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(
    context, context?.getExternalFilesDir(null).toString() + File.separator+"/McAfeeLogDatabase/"+File.separator + DATABASE_NAME, factory, version
) {
    companion object {
        /**
         * Raising this makes SQLiteOpenHelper call onUpgrade, which drops and rebuilds the four
         * stage tables.
         */
        private const val DATABASE_VERSION = 1
        private const val DATABASE_NAME = "LoggingEventsDB"
        private const val TABLE_ENRICHED_EVENTS = "EnrichedEventsTable"
        private const val TABLE_AFTER_TRANSFORMATION_CSP = "AfterTransformationCSPTable"
        private const val TABLE_AFTER_TRANSFORMATION_MESSAGING= "AfterTransformationMessagingTable"
        private const val TABLE_RECEIVED_EVENT = "ReceivedEvents"
        private const val TABLE_EVENT="EventsTable"
        /**
         * Column names of TABLE_EVENT, which follows one event across stages by its hguid.
         */
        private const val HGUID="hguid"
        private const val ENRICHEDEVENT="enriched_event"
        private const val TRANSFORMED_EVENT_CSP = "transformed_event_csp"
        private const val TRANSFORMED_EVENT_MSG = "transformed_event_msg"
        private const val REQUEST_BODY="request_body"
        private const val RESPONSE_BODY="response_body"




        /**
         * Built on first access through Holder, which reads AnalyticsContext.instance.context at
         * that moment, so AnalyticsContext must already be set up.
         */
        val instance: DatabaseHelper by lazy { Holder.INSTANCE }
        private val TAG = DatabaseHelper::class.java.simpleName
        private var firstRowAdded: Boolean = false
    }


    private object Holder {
        val INSTANCE =
            DatabaseHelper(
                AnalyticsContext.instance.context,
                DATABASE_NAME,
                null,
                DATABASE_VERSION
            )
    }

    /**
     * Runs only when the database file is first created, on the first writableDatabase access; the
     * four stage tables get their columns from the configuration dictionaries read here.
     */
    override fun onCreate(db: SQLiteDatabase?) {

        val configuration = AnalyticsContext.instance.jsonConfiguration
        var messagingDict = configuration.dictionaries?.data?.profile?.get("dictionary_default_messaging")
        var cspDict = configuration.dictionaries?.data?.profile?.get("dictionary_default_csp")

        var messageCombinedDict = HashMap<String, String>()

        // Each CSP key maps to its messaging name when the messaging dictionary has one, and
        // otherwise to itself. For example, with csp {a:x, b:y} and messaging {a:m}, the result is
        // {a:m, b:b}. If messagingDict is null, every key maps to itself.
        if(cspDict!=null) {
            for ((key) in cspDict) {
                if (messagingDict != null && messagingDict.containsKey(key)) {
                    messageCombinedDict[key] = messagingDict[key]!!
                } else
                    messageCombinedDict[key] = key
            }
        }
        // Source field names: with csp {a:x, b:y} the received and enriched tables get columns {a,
        // b, debug}, sorted and without duplicates.
        val columns =
            AnalyticsContext.instance.jsonConfiguration.dictionaries?.data?.profile?.get("dictionary_default_csp")?.keys?.toSortedSet()
                ?.plus("debug")?.toSortedSet()

        //received event table creation
        createTable(db, columns, TABLE_RECEIVED_EVENT)

        //enriched event creation
        createTable(db, columns, TABLE_ENRICHED_EVENTS)

        //CSPTransformed created
        val columns2 =
            AnalyticsContext.instance.jsonConfiguration.dictionaries?.data?.profile?.get("dictionary_default_csp")?.values?.toSortedSet()
                ?.plus("debug")?.toSortedSet()
        // Uses the CSP values instead, so csp {a:x, b:y} gives columns {debug, x, y}; equal values
        // collapse into one column.
        createTable(db, columns2, TABLE_AFTER_TRANSFORMATION_CSP)

        //Messaging Transformed created
        val columns3 =
            messageCombinedDict.values.toSortedSet()
                .plus("debug").toSortedSet()
        // With the combined map {a:m, b:b} from above, the messaging table gets columns {b, debug,
        // m}.
        createTable(db, columns3, TABLE_AFTER_TRANSFORMATION_MESSAGING)


        // Unlike the stage tables, this uses IF NOT EXISTS, so it survives onUpgrade, which does
        // not drop it, and the onCreate call that follows.
        db?.execSQL(
            ("CREATE TABLE IF NOT EXISTS $TABLE_EVENT ($HGUID varchar(60), " +
                    "$ENRICHEDEVENT text, $TRANSFORMED_EVENT_CSP text, $TRANSFORMED_EVENT_MSG text, $REQUEST_BODY text, $RESPONSE_BODY text)")
        )

    }

    /**
     * Rows already logged in the stage tables are lost, because the tables are dropped before
     * onCreate rebuilds them from the current configuration.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db!!.execSQL("DROP TABLE IF EXISTS $TABLE_ENRICHED_EVENTS")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_AFTER_TRANSFORMATION_CSP")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_AFTER_TRANSFORMATION_MESSAGING")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_RECEIVED_EVENT")
        onCreate(db)
    }

    /**
     * Adds "name TEXT," for each column and then drops the last comma, so {a, b, debug} gives
     * "CREATE TABLE T(a TEXT,b TEXT,debug TEXT)"; names go in unquoted and must be valid SQL
     * identifiers.
     */
    fun createTable(db: SQLiteDatabase?, columns: SortedSet<String>?, tableName: String) {
        var key = ""
        if(columns!=null) {
            columns.forEach {
                key += "$it TEXT,"
            }
        }

        val sql = "CREATE TABLE $tableName(" + key.dropLast(1) + ")"
        db?.execSQL(sql)
    }

    /**
     * Writes one row into each transformed table that records, under each transformed column, the
     * source key it came from; for example csp {a:x} stores 'a' in column x.
     */
    fun insertDictionaryRow() {
        val db=this.writableDatabase
        val configurationContext = AnalyticsContext.instance
        val configuration = configurationContext.jsonConfiguration
        val messagingDict =
            configuration.dictionaries?.data?.profile?.get("dictionary_default_messaging")
        val cspDict = configuration.dictionaries?.data?.profile?.get("dictionary_default_csp")

        if(cspDict!=null) {
            val cspRow = ContentValues()
            for ((key1, value) in cspDict) {
                cspRow.put(value, key1)
            }
            db.insert(TABLE_AFTER_TRANSFORMATION_CSP, null, cspRow)
        }
        if(messagingDict!=null) {
            val messagingRow = ContentValues()
            for ((key, value) in messagingDict) {
                messagingRow.put(value, key)
            }
            db.insert(TABLE_AFTER_TRANSFORMATION_MESSAGING, null, messagingRow)
        }
    }

    /**
     * Each map key becomes a column of the target table, so a key that is not a column makes that
     * insert fail. Returns 1 when no exception is thrown and 0 when one is caught.
     */
    fun addEvent1(type: EventType, map: HashMap<String, String>): Long {
        try {

            // This also removes event_label from the caller's map, so it is missing from both the
            // stage row and the text stored in EventsTable.
            if(map.containsKey("event_label"))
                map.remove("event_label")
            val values = ContentValues()
            val db = this.writableDatabase
            for ((key, value) in map) {
                values.put(key, value.toString())
            }

            var uuid:String

            // hguid is preferred over hit_guid; if neither is present, uuid becomes the text
            // "null" and the EventsTable update or insert uses that text.
            if(map.containsKey("hguid")){
                uuid=map["hguid"].toString()
            }
            else {
                uuid = map["hit_guid"].toString()
            }
            // The map's toString form, such as "{k=v, k2=v2}", is what EventsTable stores for each
            // stage.
            val event=map.toString()
            when (type) {
                EventType.RECEIVED -> {
                    db.insert(TABLE_RECEIVED_EVENT, null, values)
                }
                // The update only changes a row that the enriched stage has already inserted for
                // this hguid; if there is none, no row is changed.
                EventType.TRANFORMED_CSP -> {
                    db.insert(TABLE_AFTER_TRANSFORMATION_CSP, null, values)
                    val cv = ContentValues()
                    cv.put(TRANSFORMED_EVENT_CSP,event)
                    db.update(TABLE_EVENT, cv, "$HGUID=?", arrayOf(uuid))

                }
                EventType.TRANFORMED_MESSAGING -> {
                    db.insert(TABLE_AFTER_TRANSFORMATION_MESSAGING, null, values)
                    val cv = ContentValues()
                    cv.put(TRANSFORMED_EVENT_MSG, map.toString())
                    db.update(TABLE_EVENT, cv, "$HGUID=?", arrayOf(uuid))
                }
                else -> {

                    // ENRICHED_EVENT lands here and creates the EventsTable row that the
                    // transformed stages, reqBodyLog, LogResponse and logMessagingEvent look up by
                    // hguid.
                    db.insert(TABLE_ENRICHED_EVENTS, null, values)
                    var cv = ContentValues()

                    cv.put(HGUID, uuid)
                    cv.put(ENRICHEDEVENT, event)
                    db.insert(TABLE_EVENT, null, cv)
                }
            }
        } catch (e: Exception) {
            AnalyticsLogging.e(TAG,e.message.toString())

            return 0
        }

        return 1
    }

    /**
     * Parses each object in the request array into a string map and stores its text as
     * request_body on the EventsTable row with the same hguid. The first exception ends the loop,
     * so later objects are not stored, and it is only logged at debug level.
     */
    fun reqBodyLog(reqBody:JSONArray){
        try {
            for (i in 0 until reqBody.length()) {
                val jsonObject: JSONObject = reqBody.getJSONObject(i)
                val gson = Gson()
                val type = object : TypeToken<HashMap<String, String>>() {}.type
                val map: HashMap<String, String> = gson.fromJson(jsonObject.toString(), type)
                val uuid=map["hguid"]
                val content = ContentValues()
                content.put(REQUEST_BODY, map.toString())
                this.writableDatabase.update(
                    TABLE_EVENT,
                    content,
                    "$HGUID=?",
                    arrayOf(uuid.toString())
                )

            }

        } catch (e: Exception) {
            AnalyticsLogging.d(TAG,e.message.toString())

        }
    }


    /**
     * The response parameter is not read; each parsed object from jsonArrayString is logged as the
     * response body together with the enriched, CSP-transformed and request text from its
     * EventsTable row.
     */
    fun LogResponse(response:String,jsonArrayString:String) {
        try {
            val array = JSONArray(jsonArrayString)
            for (i in 0 until array.length()) {
                val jsonObject: JSONObject = array.getJSONObject(i)
                val gson = Gson()
                val type = object : TypeToken<HashMap<String, String>>() {}.type
                val map: HashMap<String, String> = gson.fromJson(jsonObject.toString(), type)
                val uuid = map["hguid"]
                val event = this.writableDatabase.rawQuery(
                    "SELECT * FROM $TABLE_EVENT where $HGUID=?",
                    arrayOf("$uuid")
                )
                // The finally block closes the cursor even when a read throws. If no row matches,
                // moveToFirst returns false, getString then throws, and the outer catch ends the
                // loop.
                try {
                event.moveToFirst()
                var details = "Enriched event = " + event.getString(event.getColumnIndex(ENRICHEDEVENT)) +
                        "transformed event = " + event.getString(event.getColumnIndex(TRANSFORMED_EVENT_CSP)) +
                        "request body = " + event.getString(event.getColumnIndex(REQUEST_BODY)) +
                        "response body = "+map

                AnalyticsLogging.d(TAG,"Event successfully posted with guid - "+uuid+" other details :"+details)
                } finally {
                    event.close()
                }
            }
        } catch (e: Exception) {
            AnalyticsLogging.d(TAG,e.message.toString())
        }
    }

    /**
     * Logs the stored details with trackData as the response body and then deletes the EventsTable
     * row. If reading the row throws, the delete is skipped and the row remains.
     */
    fun logMessagingEvent(trackData: Map<String,Any>){
        try{
            val uuid=trackData["hguid"].toString()
            val event = this.writableDatabase.rawQuery(
                "SELECT * FROM $TABLE_EVENT where $HGUID=?",
                arrayOf("$uuid")
            )
            try {
            event.moveToFirst()
            var details = "Enriched event = " + event.getString(event.getColumnIndex(ENRICHEDEVENT)) +
                    "transformed event = " + event.getString(event.getColumnIndex(TRANSFORMED_EVENT_CSP)) +
                    "request body = " + event.getString(event.getColumnIndex(REQUEST_BODY)) +
                    "response body = "+trackData

            AnalyticsLogging.d(TAG,"Event successfully posted with guid - "+uuid+" other details :"+details)
            } finally {
                event.close()
            }

            this.writableDatabase.delete(TABLE_EVENT,"$HGUID=?", arrayOf(uuid))
        }
        catch (e:Exception){
            AnalyticsLogging.d(TAG,e.message.toString())
        }
    }


    /**
     * Converts every value to text with toString before passing the map on; the 0 or 1 returned by
     * addEvent1 is discarded.
     */
    fun addEvent(type: EventType, map: HashMap<String, Any>) {
        val logMap = HashMap<String, String>()
        for ((k, v) in map) {
            logMap[k] = v.toString()
        }
        addEvent1(type, logMap)
    }

}
