/*
 * Uploads stored analytics events to a remote records endpoint in size-limited batches and removes
 * them from the local database once a batch is accepted. uploadEvents walks every profile type
 * from DBManager, works out how many batches the current count needs and calls batchAndUpload for
 * each. batchAndUpload reads events, decrypts or normalizes each one, adds client and upload-time
 * fields, applies the profile's key transform and wraps them into a records array; sendToKong
 * posts it synchronously and a true result triggers deletion. Two companion flags are shared
 * across runs: isUploadInProgress blocks overlapping uploads and is cleared at the end of a run
 * only while isEventDeleted shows the last deletion completed.
 */
package com.solnovik.pluginkong.upload

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zenrivio.csp.internal.base.utils.StringUtils
import com.zenrivio.encryption.AES256Encryptor
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.Logging.LoggingLevel
import com.zenrivio.solnovik.Logging.McPPLogger
import com.zenrivio.solnovik.data.TransportConfigUtils
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.csp.internal.base.utils.NetworkUtils
import com.zenrivio.solnovik.network.core.ApiService
import com.zenrivio.solnovik.providers.ProviderImpl
import com.zenrivio.solnovik.storage.EncryptedSharedPrefUtils
import com.zenrivio.solnovik.storage.SharedPrefUtils
import com.zenrivio.solnovik.transformation.KeyMapUtils
import com.zenrivio.solnovik.utils.SingletonHolder
import com.zenrivio.solnovik.utils.Utility
import com.solnovik.pluginkong.KONGSinkPlugin
import com.solnovik.pluginkong.data.DBManager
import com.solnovik.pluginkong.data.EventData
import com.solnovik.pluginkong.data.PluginProperties
import com.solnovik.pluginkong.listeners.AnalyticsActivityLifeCycleListener
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ceil

/**
 * Holds the Context used for network checks, preferences, decryption and database access; the
 * constructor is private, so instances come through the companion, which extends SingletonHolder
 * with ::EventsUploadManager as its factory.
 */
class EventsUploadManager private constructor(private val context: Context){

    /**
     * Filled lazily by getDbManager and reassigned at the start of each uploadEvents run; the
     * batch code reads it with !!, so uploadEvents must set it before any batch runs.
     */
    private var dbManager: DBManager? = null

    companion object :
        SingletonHolder<EventsUploadManager, Context>(::EventsUploadManager) {

        /**
         * Set true when a run starts and cleared in the finally block of uploadEvents only if
         * isEventDeleted is true; while it is set, uploadEvents returns at its first check.
         */
        var isUploadInProgress: AtomicBoolean = AtomicBoolean(false)

        /**
         * Starts true, goes false just before a batch's rows are deleted and back to true when
         * deleteEvents reports zero or more rows; if it stays false, the in-progress flag is not
         * cleared at the end of the run and later uploadEvents calls return immediately.
         */
        var isEventDeleted: AtomicBoolean = AtomicBoolean(true)

        fun isUploading(): Boolean {
            return isUploadInProgress.get()
        }

    }

    @WorkerThread
    @Synchronized
    fun uploadEvents() {
        if (isUploading()) {
            AnalyticsLogging.d("EventsUploadManager Kong", "Upload is in progress. Returning...")
            return
        }

        if (!NetworkUtils.isConnected(context)) {
            AnalyticsLogging.e("EventsUploadManager Kong", "No internet connection. Returning")

            return
        }

        dbManager = getDbManager()

        // Every return inside this try, including the plugin-uninitialized and empty-client-id
        // exits, still runs the finally block that may clear the in-progress flag.
        try {
            // set upload in progress flag
            isUploadInProgress.set(true)
            // Get all event profile type
            val eventTypes: List<String> = dbManager!!.getAllProfiles()


            // Get event upload count from the config
            val eventUploadCountSize = batchSize
            AnalyticsLogging.d("EventsUploadManager Kong", "Event Types = $eventTypes")

            // The plugin check is repeated before each profile, so uninitializing the plugin
            // during a run stops it before the next profile rather than in the middle of a batch.
            for (eventType in eventTypes) {
                // Upload events to server based on event type

                //This will check if CSP plugin is unintialized and stops the uplod process
                if (KONGSinkPlugin.isUninitialized().get()) {
                    AnalyticsLogging.d("EventsUploadManager Kong", "CSP Sink plugin uninitialized. Returning..")
                    return
                }

                // The timestamp is written before the profile's count is read, so it records an
                // attempt even when the batches then send nothing.
                SharedPrefUtils.setLong(
                    context,
                    "kong.event.uploaded.last.time",
                    System.currentTimeMillis()
                )

                val currentEventCount = dbManager!!.getCountOnProfileType(eventType)

                AnalyticsLogging.d("EventsUploadManager Kong", "Number of events =$currentEventCount Profile name = $eventType")

                // The count is taken once, before any batch runs; for example 250 events with a
                // batch size of 100 gives ceil(2.5) = 3 batchAndUpload calls, and 0 events gives
                // none.
                val uploadCycle =
                    ceil(currentEventCount / eventUploadCountSize.toDouble()).toInt()
                AnalyticsLogging.d("EventsUploadManager Kong", "Upload cycle =$uploadCycle")

                var offset = 0

                val clientID: String? = PluginProperties.getClientID(context)
                AnalyticsLogging.d("EventsUploadManager Kong", "Client id = $clientID")

                // A missing client id ends the whole run, not just this profile, since every event
                // must carry client_id.
                if (clientID.isNullOrEmpty()) {
                    AnalyticsLogging.e("EventsUploadManager Kong", "Client id is empty")
                    return
                }

                for (k in 0 until uploadCycle) {
                    // A new upload time is taken for each batch and shared by all events in it, so
                    // their hit_upload_time values match.
                    batchAndUpload(offset, eventType, System.currentTimeMillis(), clientID)
                    offset += eventUploadCountSize
                }
                // Background state is only logged here; the loop goes on to the next profile
                // either way.
                if (!AnalyticsActivityLifeCycleListener.isAppInForeGround) {
                    AnalyticsLogging.d("EventsUploadManager Kong", "App is in background. Stopping scheduler")
                }

            }

        } finally {
            if (isEventDeleted.get()) {
                isUploadInProgress.set(false)
            }
        }
    }

    /**
     * Builds and sends one request for a profile: reads up to batchSize events, turns each into a
     * record until the fileSize limit is reached, and deletes the sent and unparseable rows only
     * when sendToKong returns true. It returns without sending when no events come back or the API
     * key is empty.
     */
    private fun batchAndUpload(startIndex: Int, profileName: String, uploadTime: Long, clientID: String) {
        val batchSize = batchSize
        // read event list from db
        val events: List<EventData> = dbManager!!.getEventByProfile(batchSize, profileName)
        val eventList = ArrayList<String>()
        if (events.isEmpty()) {
            return
        }
        val finalEvent = JSONArray()
        var status: Boolean
        val requestBody = StringBuilder()
        val transportConfig: HashMap<String, Any>? = getTransportConfig(profileName)
        val eventFormat = transportConfig?.get("eventFormat")?.toString()
        // The endpoint is url + group + "/" + subGroup + "/v1/records/" from the profile's
        // transport config; when StringUtils.isValidString rejects the result, a fixed default
        // address is used instead.
        var eventUrl: String =
            transportConfig?.get("url").toString() + transportConfig?.get("group").toString() + "/" + transportConfig?.get(
                "subGroup"
            ).toString() + "/v1/records/"
        if (!StringUtils.isValidString(eventUrl)) {
            AnalyticsLogging.d("EventsUploadManager Kong", "Url is invalid :$eventUrl defaulting")
            eventUrl = "https://analytics.qa.api.example/mosaic/2.0/product-pps/client"
        }
        // fileSize is a character limit compared against finalEvent.toString().length; an empty
        // array already counts as 2 characters for "[]".
        val fileSize: Int = fileSize
        val eventIDToDelete = ArrayList<String>()
        val eventGuidList = ArrayList<String>()
        AnalyticsLogging.d("EventsUploadManager Kong", fileSize.toString())
        for (event in events) {
            if (finalEvent.toString().length < fileSize) {
                // Gson may throw JsonSyntaxException on whatever parseEventJson returns; the catch
                // blocks below handle that and any JSONException from building the record.
                try {
                    // Read the request body
                    var reqBody: String = parseEventJson(event.eventData)
                    AnalyticsLogging.d(
                        "Event_",
                        "EventsUploadManager Kong: To debug playstore crash gson.JsonSyntaxException: $reqBody"
                    )

                    // Reading the event into a map lets client_id, the upload-time fields and the
                    // key transform work on keys rather than on raw text.
                    val eventMap: HashMap<String, Any> = Gson().fromJson(
                        reqBody,
                        object : TypeToken<HashMap<String, Any>>() {}.type
                    )
                    eventMap["client_id"] = clientID

                    // With fileSize 1000, a batch already 600 characters long and a formatted
                    // event of 450, 600 + 450 = 1050 reaches the limit, so the loop stops and that
                    // event stays stored.
                    reqBody = formatEvent(eventMap, profileName, uploadTime, "json")

                    // This is checked after formatting because client_id, the upload-time fields
                    // and the key transform all change the event's length. An event that would
                    // reach fileSize ends the batch and is left in the database for a later batch,
                    // unless it is the first event of the batch, in which case it is sent alone.
                    if (finalEvent.length() > 0 && finalEvent.toString().length + reqBody.length >= fileSize) {
                        break
                    }
                    // hit_guid and hit_event_id are used only for the success or failure log
                    // written by sendToKong; a missing key shows as null in that list.
                    val guid = eventMap["hit_guid"]
                    val eventGuid = eventMap["hit_event_id"]
                    eventGuidList.add("$guid($eventGuid)")

                    // Each record is wrapped as {"Data": event}, and the whole batch becomes
                    // {"records": [...]} below.
                    val childObject = JSONObject()
                    childObject.put("Data", JSONObject(reqBody))

                    finalEvent.put(childObject)
                    eventIDToDelete.add(event.eventId.toString())
                } catch (e: JsonSyntaxException) {
                    if (e.message != null) {
                        AnalyticsLogging.e("EventsUploadManager Kong", e.message!!)
                    }
                    // An unparseable event is queued for deletion alongside the sent ones, so a
                    // successful upload also removes it from the database.
                    eventIDToDelete.add(event.eventId.toString())
                } catch (e: JSONException) {
                    if (e.message != null) {
                        AnalyticsLogging.e("EventsUploadManager Kong", e.message!!)
                    }
                    eventIDToDelete.add(event.eventId.toString())
                }
            }
        }
        // If every event failed to parse, the records array is empty but is still sent, and a
        // successful reply is what lets those rows be deleted.
        val finalBody = JSONObject()
        finalBody.put("records", finalEvent)

        requestBody.append(finalBody.toString())
        val requestHeader = HashMap<String, String>()
        // An empty key returns before sending, so nothing is deleted and the batch's events remain
        // stored for a later run.
        val apiKey: String = EncryptedSharedPrefUtils.getString(context, "x-api-key", "")
        if (apiKey.isNotEmpty()) {
            requestHeader["x-api-key"] = apiKey
        } else {
            AnalyticsLogging.e(
                "EventsUploadManager Kong",
                "Api key is empty, data is not uploaded to kong, Please pass valid key during initialization"
            )
            return
        }
        AnalyticsLogging.d("EventsUploadManager Kong", "final request :$requestBody")
        // Send to server
        status = sendToKong(
            requestBody.toString(), "json", requestHeader,
            eventGuidList, uploadTime, eventUrl
        )
        AnalyticsLogging.d("EventsUploadManager Kong", "Upload to server status =$status")
        // Only the events actually placed in this request, and any that failed to parse, are
        // deleted. Any events after the size cut-off are kept.
        if (status) {
            AnalyticsLogging.d("EventsUploadManager Kong", "Deleting events...")
            isEventDeleted.set(false)
            val rowsDeleted: Int = dbManager!!.deleteEvents(eventIDToDelete)
            if (rowsDeleted >= 0) {
                isEventDeleted.set(true)
            }
        }
    }

    private fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Delegates the key renaming for a profile to KeyMapUtils and copies the result into a
     * read-only Map.
     */
    @VisibleForTesting
    internal fun transformEvent(eventMap: HashMap<String, Any>, profileName: String): Map<String, Any> {
        return KeyMapUtils.transform(eventMap, profileName).toMap()
    }

    /**
     * Reads the shared ApiService from AnalyticsContext on each call.
     */
    @VisibleForTesting
    internal fun getApiService(): ApiService {
        return AnalyticsContext.getInstance().apiService
    }

    /**
     * Posts one batch synchronously and reports true only for HTTP 200; any other status,
     * including other 2xx codes, and any exception thrown while executing the call give false.
     * Each outcome is written through McPPLogger with the event count, their GUIDs and the upload
     * time.
     */
    private fun sendToKong(
        reqBody: String,
        eventFormat: String,
        requestHeader: HashMap<String, String>,
        eventGuidList: List<String>,
        uploadTime: Long,
        url: String
    ): Boolean {

        var uploadStatus = false
        val eventUploadTime: String =
            Utility.formatDate(uploadTime, "yyyy-MM-dd'T'HH:mm:ss.SSS")
        val apiService = getApiService()
        AnalyticsLogging.d("EventsUploadManager Kong","request body - $reqBody")
        // Unless the format is raw, the body is parsed with Gson's JsonParser into a JsonElement
        // before it is handed to the service; the raw format passes the string through.
        val call = apiService.uploadEventToKong(
            url, requestHeader,
            if (eventFormat != "raw") JsonParser.parseString(reqBody) else reqBody
        )
        // execute() blocks this thread until the response arrives; any exception it throws is
        // logged and leaves uploadStatus false.
        try {
            // Execute call here instead of asynchronous, as this already a background thread
            val response: Response<ResponseBody> = call.execute()
            AnalyticsLogging.d("EventsUploadManager Kong", "Response = $response")
            if (response.code() == 200) {
                AnalyticsLogging.d("EventsUploadManager Kong","response body -$response")
                McPPLogger.writeLog(LoggingLevel.DEBUG,"Event Count:${eventGuidList.size}, EventIds :$eventGuidList uploaded successfully at $eventUploadTime")
                uploadStatus = true
            } else {
                McPPLogger.writeLog(LoggingLevel.ERROR,"Event Count:${eventGuidList.size}, EventIds :$eventGuidList failed to upload at $eventUploadTime Error =${response.code()}-${response.errorBody()}")
            }
        } catch (e: Exception) {
            AnalyticsLogging.d("EventsUploadManager Kong","exception =${e.message}")
             McPPLogger.writeLog(LoggingLevel.ERROR,"Event Count:${eventGuidList.size}, EventIds :$eventGuidList failed to upload at $eventUploadTime Error =${e.message}")
        }

        AnalyticsLogging.d("EventsUploadManager Kong","uploadStatus = $uploadStatus")

        return uploadStatus
    }

    /**
     * Adds the queue-time and upload-time fields to the map in place and returns the transformed
     * event as a JSON string; only the "json" format produces text, and batchAndUpload always
     * passes that.
     */
    private fun formatEvent(
        requestBodyMap: HashMap<String, Any>,
        profileName: String,
        uploadTime: Long,
        eventFormat: String
    ): String {

        val currTime = currentTimeMillis()
        Utility.formatDate(currTime, "yyyy-MM-dd'T'HH:mm:ss.SSS")
        val auditUploadTime: String = Utility.formatDate(
            uploadTime,
            "yyyy-MM-dd'T'HH:mm:ss.SSS"
        )
        // Queue time is the batch upload time minus the current time, usually zero or negative
        // because uploadTime is taken before the batch starts; for example uploadTime 1000 and
        // currTime 1250 give "-250".
        requestBodyMap["__queue_time_milliseconds"] = (uploadTime - currTime).toString()
        requestBodyMap["hit_upload_time"] = auditUploadTime

        var eventData = ""
        val guid = requestBodyMap["hit_guid"]
        AnalyticsLogging.d("Event_" + guid,"EventsUploadManager Kong: before transformation: $requestBodyMap")
        if ("raw" == eventFormat) {
            getDataIndexes(profileName)
        } else if ("json" == eventFormat) {
            // The transform runs after the upload fields are added, so those fields also pass
            // through KeyMapUtils for this profile.
            val transformedEvent: Map<String, Any> = transformEvent(requestBodyMap, profileName)
            val jsonEvent = JSONObject(transformedEvent.toMap())
            eventData = jsonEvent.toString()
        }
        AnalyticsLogging.d("Event_" + guid,"EventsUploadManager Kong: after transformation: $eventData")
        return eventData
    }

    /**
     * Returns the profile's transport settings; batchAndUpload reads url, group, subGroup and
     * eventFormat from it through safe calls, so a null result does not throw there.
     */
    internal fun getTransportConfig(profileName: String): HashMap<String, Any>? {
        return TransportConfigUtils.getTransportConfigForProfile(profileName)
    }

    /**
     * Tries three readings in order: the stored text as JSON, re-serialized by JSONObject;
     * otherwise its AES256Encryptor decryption; otherwise, when decryption yields null or empty or
     * throws, the stored text unchanged.
     */
    private fun parseEventJson(eventDataFromDB: String): String {
        var eventData: String
        try {
            eventData = JSONObject(eventDataFromDB).toString()
        } catch (e: java.lang.Exception) {
            eventData = try {
                val aes256Encryptor = AES256Encryptor(context)
                val decryptedData = aes256Encryptor.decrypt(eventDataFromDB)
                if (decryptedData == null || decryptedData.isEmpty()) {
                    eventDataFromDB
                } else {
                    decryptedData
                }

            } catch (ee: java.lang.Exception) {
                AnalyticsLogging.e("EventsUploadManager Kong", "Exception in decryption " + ee.message)
                eventDataFromDB
            }
        }
        return eventData
    }

    /**
     * Returns the profile's dataIndexes from TransportConfigUtils, or null when there is no
     * profile data.
     */
    internal fun getDataIndexes(profileName: String): ArrayList<String>? {
        val transportConfig =
            TransportConfigUtils.getProfileData(profileName)
        return transportConfig?.dataIndexes
    }

    /**
     * Returns the ProviderImpl instance for this context.
     */
    internal fun getProviderInstance(): ProviderImpl {
        return ProviderImpl.getInstance(context)
    }

    /**
     * Read from PluginProperties on every access, so uploadEvents and batchAndUpload each fetch
     * the value separately.
     */
    internal val batchSize: Int
        get() =
            //read event upload count from config file
            PluginProperties.getEventUploadCountSize()

    /**
     * Also read fresh on each access; it bounds the character length of one batch's records array.
     */
    internal val fileSize: Int
        get() =
            // read file size from config file
            PluginProperties.getFileSize()

    /**
     * Creates the DBManager once and reuses it; if DBManager.getInstance throws, the error is
     * logged and the !! on return then throws NullPointerException to the caller.
     */
    fun getDbManager(): DBManager {
        if (dbManager == null) {
            try {
                dbManager = DBManager.getInstance(context)
            } catch (e: Exception) {
                AnalyticsLogging.e("EventsUploadManager Kong", e.message!!)
            }
        }
        return (dbManager)!!
    }


}
