/*
 * Sends stored analytics events from the local database to the backend, one profile at a time and
 * in batches. uploadEvents walks the profiles. batchAndUpload decrypts each row and reshapes it
 * through prepareRequestBody. It builds headers with prepareRequestHeaders, adds security tokens
 * and posts the body through uploadToServer. It deletes the batch's rows once the upload succeeds,
 * or when the profile lacks a usable transport config. Two companion AtomicBooleans are shared
 * across calls: isUploadInProgress refuses overlapping runs, and isEventDeleted keeps that flag
 * set while a row deletion has not reported success.
 */
package com.solnovik.plugincsp.upload

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.zenrivio.csp.internal.base.utils.CoreUtils
import com.zenrivio.csp.internal.base.utils.NetworkUtils
import com.zenrivio.csp.internal.base.utils.StringUtils
import com.zenrivio.encryption.AES256Encryptor
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.Logging.LoggingLevel
import com.zenrivio.solnovik.Logging.McPPLogger
import com.zenrivio.solnovik.data.TransportConfigUtils
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.network.core.ApiService
import com.zenrivio.solnovik.providers.ProviderImpl
import com.zenrivio.solnovik.storage.SharedPrefUtils
import com.zenrivio.solnovik.transformation.KeyMapUtils
import com.zenrivio.solnovik.utils.SingletonHolder
import com.zenrivio.solnovik.utils.Utility
import com.solnovik.plugincsp.CSPSinkPlugin
import com.solnovik.plugincsp.data.DBManager
import com.solnovik.plugincsp.data.EventData
import com.solnovik.plugincsp.data.PluginProperties
import com.solnovik.plugincsp.listeners.AnalyticsActivityLifeCycleListener
import com.solnovik.plugincsp.rawsink.CSPRawJsonKeys
import com.solnovik.plugincsp.rawsink.RawSinkUtils
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ceil

/**
 * The constructor is private, so instances come only through the companion, which hands the
 * constructor reference to SingletonHolder.
 */
class EventsUploadManager private constructor(private val mContext: Context) {
    companion object : SingletonHolder<EventsUploadManager, Context>(::EventsUploadManager) {
        private const val TAG          = "EventsUploadManager"
        /**
         * Path segment appended to the server base URL to form the POST endpoint, so the base URL
         * is expected to end with a slash.
         */
        private const val szAnalytics  = "PostAnalyticsData/"

        /**
         * To store if the upload is in progress.
         */
        var isUploadInProgress: AtomicBoolean = AtomicBoolean()
        /**
         * Whether the last deletion of events from the database completed.
         */
        var isEventDeleted: AtomicBoolean = AtomicBoolean(true)

        /**
         * Reads the same flag that uploadEvents sets, so callers can check it without waiting on
         * the synchronized method.
         */
        fun isUploading() : Boolean{
            return isUploadInProgress.get()
        }

    }

    /**
     * Filled lazily by getDbManager; the other methods dereference it with !!, so uploadEvents
     * must assign it before any batch is processed.
     */
    private var dbManager: DBManager? = null



    /**
     * Synchronized serialises callers on this instance; the flag check below also turns away a
     * second run while the flag is still set.
     */
    @Synchronized
    @WorkerThread
    fun uploadEvents() {

        if (isUploadInProgress.get()) {
            AnalyticsLogging.d(TAG, "Upload is in progress. Returning...")
            return
        }
        // These early returns happen before the try, so they leave isUploadInProgress untouched.
        if (!NetworkUtils.isConnected(mContext)) {
            AnalyticsLogging.e(TAG, "No internet connection. Returning")
            return
        }

        // If DBManager.getInstance threw, the !! in getDbManager throws here, before the
        // in-progress flag is set.
        dbManager = getDbManager()
        try {
            isUploadInProgress.set(true)
            val profileNames: List<String> = dbManager!!.getAllProfiles()
            AnalyticsLogging.d(TAG, "Event Types = $profileNames")
            val eventsCountPerCallSize = batchSize //pack and Upload events
            for (profileName in profileNames) {
                // Checked once per profile, so a shutdown stops the run before the next profile
                // starts; the finally block still runs.
                if (CSPSinkPlugin.isUninitialized.get()) {
                    AnalyticsLogging.d(TAG, "CSP Sink plugin uninitialized. Returning..")
                    return
                }
                //write last attempted timestamp to preference
                SharedPrefUtils.setLong(mContext,
                    "event.uploaded.last.time", System.currentTimeMillis()
                )
                val eventCountPerEventType = dbManager!!.getCountOnProfileType(profileName)
                AnalyticsLogging.d(TAG, "Number of events =$eventCountPerEventType Profile name = $profileName")
                // Number of batch calls, rounded up; for example, 45 events with a batch size of
                // 20 gives ceil(2.25) = 3 calls, and 0 events gives 0 calls.
                val batchCount = ceil(eventCountPerEventType / eventsCountPerCallSize.toDouble()).toInt()
                AnalyticsLogging.d(TAG, "Upload cycle =$batchCount")
                val clientID = PluginProperties.getClientID(mContext)
                AnalyticsLogging.d(TAG, "Client id = $clientID")
                // A missing client id ends the whole run, not just this profile; the finally block
                // still clears the flag.
                if (clientID == null || clientID.isEmpty()) {
                    AnalyticsLogging.e(TAG, "Client id is empty")
                    return
                }
                var index = 0
                for (i in 0 until batchCount) {
                    batchAndUpload(index, profileName, System.currentTimeMillis(), clientID)
                    index += eventsCountPerCallSize
                }
                if (!AnalyticsActivityLifeCycleListener.isAppInForeGround()) {
                    AnalyticsLogging.d(TAG, "App is in background. Stopping scheduler")
                }
            }
        }
        finally{
            // Runs on normal completion, on every early return inside the try, and on exceptions.
            if (isEventDeleted.get()) {
                //reset upload in progress flag unless a deletion of events from db did not complete
                isUploadInProgress.set(false)
            }
        }
    }

    /*
        Picks a batch of events of the profile from the DB and pushes it to the backend.
    */
    private fun batchAndUpload(index:Int,profileName: String, timeStamp: Long, clientID: String) {
        //hit id of each event, used in upload logs
        var id: String?
        val eventElements: MutableList<String> = ArrayList()  // for printing in log
        // Collects the row id of every processed event, malformed ones included, so that skipped
        // rows are deleted along with the batch.
        val eventIdList: ArrayList<String> = ArrayList()
        // The query takes no offset, so each call reads from whatever rows are left for this
        // profile, up to batchSize of them.
        val eventDataList: List<EventData> = dbManager!!.getEventByProfile(batchSize, profileName)
        if (eventDataList.isNotEmpty()) {
            val events = JSONArray()
            val postBodyRawData = StringBuilder()
            val transportConfig: HashMap<String, Any>? = getTransportConfig(profileName)

            // Falls back to "json" when eventFormat is absent or empty; prepareRequestHeaders
            // still rejects a missing format, so such a profile ends up on the delete path.
            val config = transportConfig?.get("eventFormat")?.toString()?.takeIf { it.isNotEmpty() } ?: "json"
            var eventArray: String?
            for (event in eventDataList) {
                try {
                    // Handles both plain JSON rows and encrypted rows; see getEventDataDecrypted.
                    eventArray = getEventDataDecrypted(event.eventData)
                    AnalyticsLogging.d("Event_", "EventsUploadManager: To debug playstore crash gson.JsonSyntaxException: $eventArray")
                    val eventDataMap : HashMap<String, Any> = Gson().fromJson(
                        eventArray,
                        object : TypeToken<HashMap<String, Any>>() {}.type
                    )
                    // Overwrites any client_id stored in the event with the plugin's current
                    // value.
                    eventDataMap["client_id"] = clientID

                    val requestBodyStr =
                            prepareRequestBody(eventDataMap, profileName, timeStamp, config)
                    // Label used only in logs, for example "abc(7)"; a missing key is rendered as
                    // the text null.
                    id = eventDataMap["hit_guid"].toString() + "(" + eventDataMap["hit_event_id"].toString() + ")"

                    // Any other format adds nothing to the body, but the event is still counted
                    // and its row is still queued for deletion.
                    when (config) {
                        "json" -> events.put(JSONObject(requestBodyStr))
                        "raw" -> postBodyRawData.append(requestBodyStr + "\n")
                    }
                    // The size of this list becomes the event-count header.
                    eventElements.add(id)

                    eventIdList.add(event.eventId.toString())

                } catch (e: JsonSyntaxException) {
                    // malformed events are skipped
                    eventIdList.add(event.eventId.toString())
                } catch (e: JSONException) {
                    AnalyticsLogging.e(TAG, e.message!!)
                    eventIdList.add(event.eventId.toString())
                }
            }
            // In json mode the array is serialised once here, so both formats send a single string
            // body.
            if (config == "json") {
                postBodyRawData.append(events.toString())
            }
            AnalyticsLogging.d(TAG,"final request :$events")
            val requestHeaders: HashMap<String, String> =
                    prepareRequestHeaders(profileName, eventElements.size)
            // An empty map means some required part of the profile's config is missing; the batch
            // is deleted rather than kept for a retry.
            if (requestHeaders.isEmpty()) {
                AnalyticsLogging.e(TAG,
                    "Profile details for $profileName does not exists. Deleting..."
                )
                // The flag goes false before the delete and back to true only if deleteEvents
                // returns zero or more; while it is false, uploadEvents' finally leaves
                // isUploadInProgress set.
                isEventDeleted.set(false)
                //delete events if profile does not exists
                if (dbManager!!.deleteEvents(eventIdList) >= 0) {
                    isEventDeleted.set(true)
                }
            } else {
                val encryptedEvents = postBodyRawData.toString()
                // The tokens are computed over this exact body string, so the body must not change
                // between here and the upload.
                requestHeaders.putAll(providerInstance.getSecurityTokens(
                    "<CSP_ANALYTICS_APP_ID>", "POST", encryptedEvents
                ))
                val uploadStatus = uploadToServer(
                    encryptedEvents, config, requestHeaders,
                    eventElements, timeStamp
                )
                AnalyticsLogging.d(TAG, "Upload to server status =$uploadStatus")
                // When the upload fails, the rows stay in the database and can be read again by a
                // later call.
                if (uploadStatus) {
                    AnalyticsLogging.d(TAG, "Deleting events...")
                    //delete from database after upload to server is success.
                    isEventDeleted.set(false)
                    if (dbManager!!.deleteEvents(eventIdList) >= 0) {
                        isEventDeleted.set(true)
                    }
                }
            }
        }
    }

    private fun prepareRequestBody(
        eventData: HashMap<String, Any>,
        profileName: String,
        timeStamp: Long,
        eventFormat: String
    ): String {
        val currentTimeMillis = getCurrentTimeMillis()
        val hitReadableTime = Utility.formatDate(currentTimeMillis, "yyyy-MM-dd'T'HH:mm:ss.SSS")
        val hitUploadTime = Utility.formatDate(timeStamp, "yyyy-MM-dd'T'HH:mm:ss.SSS")
        // Both times use the same date pattern; timeStamp is the batch start passed down from
        // uploadEvents, and currentTimeMillis is read as each event is prepared.
        eventData["__queue_time_milliseconds"] = (timeStamp - currentTimeMillis).toString()
        eventData["hit_upload_time"] = hitUploadTime

        val id = eventData["hit_guid"]
        AnalyticsLogging.d("Event_$id", "EventsUploadManager: before transformation: $eventData")
        // In raw mode, RawSinkUtils picks values in the order of the profile's data indexes; in
        // json mode, keys are remapped for the profile by KeyMapUtils; any other format yields an
        // empty string.
        val postBodyRaw: String = if (eventFormat == "raw") {
            val indexes = this.getDataIndexes(profileName)
            RawSinkUtils.validateEventDataFromIndexes(indexes, eventData).toString()
        } else if (eventFormat == "json") {
            val transformedEvent: Map<String, Any> =transformEvent(eventData, profileName)
            JSONObject(transformedEvent.toMap()).toString()
        } else {
            ""
        }

        AnalyticsLogging.d("Event_$id", "EventsUploadManager: after transformation: $postBodyRaw")

        return postBodyRaw

    }

    /**
     * Checks run in this order: transport config, appID, eventType, eventFormat, raw data indexes,
     * then the provider's client id. The first failure returns an empty map, which batchAndUpload
     * treats as a missing profile.
     */
    private fun prepareRequestHeaders(profileName: String, count: Int): HashMap<String, String> {
        val transportConfig: HashMap<String, Any>? = getTransportConfig(profileName)

        val requestHeaders: HashMap<String, String> =
                HashMap()
        if (transportConfig == null || transportConfig.isEmpty()) {
            AnalyticsLogging.e(TAG,"Unable to get transportConfig for profile :$profileName")
            return requestHeaders
        }

        val appId = transportConfig["appID"]?.toString()
        if (appId.isNullOrEmpty()) {
            AnalyticsLogging.e(TAG,"Unable to get app id for profile :$profileName")
            return requestHeaders
        }

        val evtType = transportConfig["eventType"]?.toString()
        if (evtType.isNullOrEmpty()) {
            AnalyticsLogging.e(TAG, "Unable to get event type for profile :$profileName")
            return requestHeaders
        }

        val evtFormat = transportConfig["eventFormat"]?.toString()
        if (evtFormat.isNullOrEmpty()) {
            AnalyticsLogging.e(TAG, "Unable to get event format for profile :$profileName")
            return requestHeaders
        }

        if (evtFormat == "raw") {
            if (getDataIndexes(profileName) == null) {
                AnalyticsLogging.e(TAG, "No data indexes for profile $profileName")
                return requestHeaders
            }
        }

        val clientId : String? = providerInstance.getClientID(appId)
        if (!StringUtils.isValidString(clientId)) {
            AnalyticsLogging.e(TAG, "Client id is invalid. can't proceed")
            return requestHeaders
        }

        // If storageCode is absent, the header value becomes the text null, because toString is
        // called on a null.
        val storeCode = transportConfig["storageCode"].toString()

        (transportConfig["headers"] as? LinkedTreeMap<*, *>)?.let {
            it.entries.forEach { entry ->
                requestHeaders[entry.key!!.toString()] = entry.value!!.toString()
            }
        }

        requestHeaders["CSP-TrackAppId"] = appId
        requestHeaders["storage_code"] = storeCode
        requestHeaders["cd"] = clientId!!
        requestHeaders["CSP-EventType"] = evtType
        requestHeaders["event-count"] = count.toString()

        requestHeaders["csp-eventformat"] = evtFormat

        // Raw bodies carry no keys, so the field names from the data indexes are sent in a header.
        if (evtFormat == "raw") {
            var fNames = getDataIndexes(profileName)?.let {
                RawSinkUtils.getHeaderKeys(profileName, it)
            }
            if (fNames == null) {
                AnalyticsLogging.e(TAG, "Unable to get event field names")
            } else {
                requestHeaders[CSPRawJsonKeys.CSP_JSON_HEADER_KEY_FIELD_NAME.value] = fNames
            }
        }

        requestHeaders["CSP-Version"] = "android - ${CoreUtils.getVersionName()}"
        return requestHeaders

    }

    private fun uploadToServer(
        requestBody: String,
        eventFormat: String,
        requestHeaders: HashMap<String, String>,
        eventList: List<String>,
        timeStamp: Long
    ): Boolean {
        var postBody: Any = requestBody
        val eventUplTime = Utility.formatDate(timeStamp, "yyyy-MM-dd'T'HH:mm:ss.SSS")
        val apiService: ApiService? = apiService

        AnalyticsLogging.d(TAG, "request body - $requestBody")
        // The base URL comes from the provider, with a built-in default used when that value is
        // not a valid string.
        var baseUrl = providerInstance.getServerURL("<CSP_ANALYTICS_APP_ID>", "CSP_GenAnalytics")
        if (!StringUtils.isValidString(baseUrl)) {
            AnalyticsLogging.d(TAG, "Url is invalid :$baseUrl defaulting")
            baseUrl = "https://analytics-upload.example/"
        }

        val url = baseUrl + szAnalytics
        var uploadStatus = false
        if (apiService != null) {
            try {
            // In raw mode the string is sent as is; in json mode the text is parsed back into a
            // Gson JsonArray, so the array itself rather than a quoted string is passed to
            // uploadEvent.
            val call : Call<ResponseBody> = apiService.uploadEvent(
                url, requestHeaders,
                if (eventFormat == "raw")
                    postBody
                else
                    JsonParser.parseString(requestBody).asJsonArray)
                // execute() blocks until the response arrives, which is why uploadEvents is marked
                // @WorkerThread.
                val response: retrofit2.Response<ResponseBody> = call.execute()
                AnalyticsLogging.d(TAG,"Response = $response")
                // Only status 200 counts as success; any other code, 2xx ones included, returns
                // false, and the rows are kept.
                if (response.code()==200) {
                    uploadStatus = true
                    AnalyticsLogging.d(TAG, "response body -$response")
                    McPPLogger.writeLog(LoggingLevel.DEBUG,"Event Count:" + eventList.size + ", EventIds :" + eventList
                            + " uploaded successfully at " + eventUplTime
                    )
                } else {
                    McPPLogger.writeLog(LoggingLevel.ERROR, "Event Count:" + eventList.size + ", EventIds :" + eventList
                                + " failed to upload at " + eventUplTime + " Error =" + response.code().toString()+"-"+response.errorBody()
                    )
                }
            } catch (e: Exception) {
                AnalyticsLogging.d(TAG,"exception =$e"+".message")
                McPPLogger.writeLog(LoggingLevel.ERROR, "Event Count:" + eventList.size + ", EventIds :" + eventList
                            + " failed to upload at " + eventUplTime + " Error =" + e + "."
                    + "message"
                )
            }
        }
        AnalyticsLogging.d(TAG,"uploadStatus = $uploadStatus")
        return uploadStatus
    }

    @VisibleForTesting
    internal fun transformEvent(eventMap: HashMap<String, Any>, profileName: String): Map<String, Any> = KeyMapUtils.transform(eventMap, profileName).toMap()

    private fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Plain JSON rows are returned as reserialised text. Otherwise the row is AES-decrypted. If
     * decryption throws or yields an empty string, the stored text is returned unchanged, and
     * Gson's parse of it in batchAndUpload can then fail, marking the row as malformed.
     */
    private fun getEventDataDecrypted(eventDataFromDB: String): String {
        return try {
            JSONObject(eventDataFromDB).toString()
        } catch (ex: Exception) {
            try {
                AES256Encryptor(mContext).decrypt(eventDataFromDB).let { decryptedString ->
                    if (!decryptedString.isNullOrEmpty()) return decryptedString
                }
            } catch (exDecrpt: Exception) {
                AnalyticsLogging.e(TAG, "Exception in decryption " + exDecrpt.message)
            }
            eventDataFromDB
        }
    }

    /**
     * This getter and the ones below run on every access; nothing is cached in this class.
     */
    @VisibleForTesting
    internal val apiService: ApiService
        get() = AnalyticsContext.getInstance().apiService

    /**
     * uploadEvents reads this once per run to step through batches, but batchAndUpload reads it
     * again for each query.
     */
    internal val batchSize: Int
        get() = PluginProperties.getEventUploadCountSize()

    internal val providerInstance: ProviderImpl
        get() = ProviderImpl.getInstance(mContext)

    internal fun getTransportConfig(profileName: String): HashMap<String, Any>? =
            TransportConfigUtils.getTransportConfigForProfile(profileName)

    /**
     * Reuses the cached DBManager and asks DBManager.getInstance only when none is held.
     */
    fun getDbManager(): DBManager {
        if (dbManager == null) {
            try {
                dbManager = DBManager.getInstance(mContext)
            } catch (ex: Exception) {
                AnalyticsLogging.e(TAG, ex.message!!)
            }
        }
        return dbManager!!
    }

    /**
     * Returns null when the profile has no stored data; prepareRequestHeaders relies on this null
     * to reject raw profiles.
     */
    internal fun getDataIndexes(profileName: String): ArrayList<String>? =
        TransportConfigUtils.getProfileData(profileName)?.dataIndexes
}
