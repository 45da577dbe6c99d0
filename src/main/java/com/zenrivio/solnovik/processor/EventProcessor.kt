/*
 * Takes raw event maps, either from a direct processEvents call or by draining the shared job
 * queue on a single background thread, and delivers each valid event to every profile its
 * configuration lists. For each profile, the validated attributes are enriched with the profile's
 * catalog data items and plugin attributes. They are then stamped with a creation time and a fresh
 * hit guid, have flagged attributes replaced by hashed values, and are passed to the profile
 * plugin's post. Events whose id fails the filter go to the rogue event tracker instead. getValue
 * and setValue let a JobQueue delegate a Boolean property to this object, and uninitialize shuts
 * the background thread down.
 */
package com.zenrivio.solnovik.processor

import androidx.annotation.VisibleForTesting

import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.api.Keys
import com.zenrivio.solnovik.api.store.ContextAttributesStorage
import com.zenrivio.solnovik.data.AnalyticsDictionaryHelper
import com.zenrivio.solnovik.data.dataItems.DataItemsData
import com.zenrivio.solnovik.data.dataset.CatalogData
import com.zenrivio.solnovik.data.events.Event
import com.zenrivio.solnovik.data.profiles.ProfileData
import com.zenrivio.solnovik.dataenrichment.DataEnricher
import com.zenrivio.solnovik.filter.EventFilter
import com.zenrivio.solnovik.hashing.HashingManager
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.jsonconfig.JsonConfiguration
import com.zenrivio.solnovik.messagequeue.JobQueue
import com.zenrivio.solnovik.profile.protocol.IProfile
import com.zenrivio.solnovik.rogue.RogueEventTracker
import com.zenrivio.solnovik.rulevalidator.DataValidator
import com.zenrivio.solnovik.throttling.ThrottleManager
import com.zenrivio.solnovik.utils.Utility

import kotlin.reflect.KProperty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import java.util.concurrent.Executors

/**
 * Processor class which process event data
 */
class EventProcessor {
    companion object {
        private const val TAG = "EventProcessor"
    }

    private var isEventInQueue: Boolean = false

    /**
     * Counter CoroutineContext
     */
    private val counterContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Coroutine Scope
     */
    private val scope = CoroutineScope(counterContext)

    /**
     * Assigned at the start of every processEvents call; postDataToPlugin,
     * enrichWithPluginAttributes and enrichWithParticularDataSet read it, so calling them before
     * any processEvents call fails on the uninitialized lateinit property.
     */
    private lateinit var dataEnricher: DataEnricher

    /**
     * Builds only the hashed replacements, not a full copy of the event. For example, eventData
     * {email=a@b, phone=[ruleError], city=X} with the set {email, phone} sends just email to the
     * hasher, and the caller overlays the result with putAll. An empty set returns an empty map
     * without creating a HashingManager.
     */
    private fun applyHashing(
        eventData: HashMap<String, String>, attributeListTobeHashed: Set<String>, salt: String
    ): HashMap<String, String> {

        AnalyticsLogging.d(TAG, "Hashed Attribute List:$attributeListTobeHashed")
        var hashedEventData: HashMap<String, String> = HashMap()
        if (attributeListTobeHashed.isNotEmpty()) {
            val dataToBeHashed = HashMap<String, String>()
            val context = AnalyticsContext.instance.context
            for ((key, value) in eventData) {
                if (attributeListTobeHashed.contains(key)) {
                    // Values equal to one of these three markers are kept out of hashing, so they
                    // reach the plugin unchanged even when the attribute is flagged.
                    if (value != "[ruleMismatch]" && value != "[ruleError]" && value != "[not assigned]") dataToBeHashed[key] =
                        value
                }
            }
            //Applying hashing only for items that needs to be hashed.
            val hashingManager = getHashingManager()
            hashedEventData = hashingManager.applyHash(dataToBeHashed, context, salt)
        }
        return hashedEventData
    }

    /**
     * Each call builds a new manager; both applyHashing and getDeviceId obtain their
     * HashingManager through this method.
     */
    @VisibleForTesting
    internal fun getHashingManager(): HashingManager {
        return HashingManager()
    }

    /**
     * Attaches timeStamp and HitGuId to the Data to be posted
     * @param eventMap dataToBePosted event Map
     * @param timeStamp timeStamp of the data
     * @return the same map after adding the creation time and hit guid
     */
    private fun attachAdditionalInfo(
        eventMap: HashMap<String, String>, timeStamp: String
    ): HashMap<String, String> {
        // Overwrites any existing hit_creation_time and hit_guid, and changes the map passed in
        // rather than a copy, so the returned map is the same instance.
        val hitGuid = Utility.generateGuid()
        eventMap["hit_creation_time"] = timeStamp
        eventMap["hit_guid"] = hitGuid
        return eventMap
    }

    /**
     * This function enriches event with the given data set items and the plugin attributes of the profile
     * @param profile IProfile
     * @param eventMap HashMap<String, String>
     * @param dataSetItems ArrayList<String>
     * @return HashMap<String, String>
     */
    private fun enrichWithPluginAttributes(
        profile: IProfile, eventMap: HashMap<String, String>, dataSetItems: ArrayList<String>
    ): HashMap<String, String> {
        // postDataToPlugin passes a map already enriched with the same items, so this pass runs
        // over it a second time. Plugin attributes are written last, so on a shared key the plugin
        // value replaces the event or dataset value.
        val dataToBePosted =
            dataEnricher.enrichEventWithParticularDataSet(eventMap, dataSetItems)
        val pluginAttributesMap = profile.getPluginAttributes()
        if (pluginAttributesMap != null) {
            for ((key, value) in pluginAttributesMap) {
                dataToBePosted[key] = value
            }
        }
        return dataToBePosted
    }

    /**
     * This function returns the profile plugin for a given profile name
     * @param profileName String?
     * @return IProfile?
     */
    private fun getProfileWithName(profileName: String?): IProfile? {
        // Returns null when the profile name is absent from the configuration, when the profile
        // has no transport, or when the plugin manager has no plugin for that transport.
        val profileDataMap: ProfileData? =
            AnalyticsContext.instance.jsonConfiguration.profile.data[profileName] as ProfileData?
        val pluginName = profileDataMap?.transport
        return pluginName?.let {
            AnalyticsContext.instance.profilePluginManager.getProfilePlugin(
                it
            )
        }
    }

    /**
     * Flattens the data items of every catalog dataset the profile references, in order and
     * keeping duplicates. For example, datasets [d1, d2], with d1 -> [a, b] and d2 missing from
     * the catalog, give [a, b]. A null profile or a null dataset list yields an empty list.
     */
    private fun getDataItems(profileData: ProfileData?): ArrayList<String> {
        val dataItems = ArrayList<String>()
        val dataSetsFromProfiles = profileData?.datasets ?: return dataItems
        for (datasetItem in dataSetsFromProfiles) {
            val dataItemsFromDataSets =
                (AnalyticsContext.instance.jsonConfiguration.catalog.data[datasetItem] as CatalogData?)?.dataItems
            if (dataItemsFromDataSets != null) {
                for (items in dataItemsFromDataSets) {
                    dataItems.add(items)
                }
            }
        }
        return dataItems
    }

    /**
     * Processor method which acts on the data received
     * @param event Data received
     * @return true if the event was posted to at least one profile
     */
    fun processEvents(event: HashMap<String, String>): Boolean {

        // An event that already carries hit_creation_time keeps that value; otherwise the current
        // time is formatted to millisecond precision.
        val timeStamp = event["hit_creation_time"] ?: Utility.formatDate(
            System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSS"
        )
        dataEnricher = getDataEnricher()
        val eventName: String? = AnalyticsDictionaryHelper.getEventId(event)
        val isValidEvent = EventFilter.isValid(eventName)
        AnalyticsLogging.d(TAG, "Event: $eventName  isValid event : $isValidEvent")

        val jsonConfiguration: JsonConfiguration =
            AnalyticsContext.instance.jsonConfiguration

        var isPostedToProfile = false
        if (isValidEvent) {
            val eventDataMap: Event? = jsonConfiguration.events.data[eventName] as Event?
            val profileNames: ArrayList<String>? = eventDataMap?.profileNames
            // An event id missing from the configured events leaves eventDataMap null, which makes
            // profileNames null. Processing then ends here with false, and the event is not
            // reported as rogue.
            if (profileNames.isNullOrEmpty()) {
                AnalyticsLogging.e(
                    TAG, "Event: $eventName does not have any profiles"
                )
                return false
            }
            // Only attribute rules with hash set to true count; a null rule or a null hash leaves
            // the attribute in clear text. This set is shared by every profile in the loop below,
            // and postDataToPlugin adds each profile's hashed data items to it, so items added for
            // one profile are also hashed for the profiles after it.
            val listOfAttributesToBeHashed = mutableSetOf<String>()
            eventDataMap?.attributeRules?.forEach { (key1, value1) ->
                if (value1 != null) {
                    AnalyticsLogging.d(TAG, "hashed attributes:${value1.hash}")
                    if (value1.hash == true) listOfAttributesToBeHashed.add(key1)
                }
            }
            AnalyticsLogging.d(TAG, "Hashed attribute:$listOfAttributesToBeHashed")
            AnalyticsLogging.d(TAG, "Received Event :- $event")
            val eventId = event["hit_event_id"]
            var validatedEventData: Map<String, String?>? = null
            val attributeRules = eventDataMap?.attributeRules
            if (attributeRules != null) {
                // Without attribute rules this stays null, and postDataToPlugin then starts from
                // an empty attribute map.
                validatedEventData = DataValidator.validateAttributes(event, attributeRules)
            }
            val priority: String? = eventDataMap?.priority
            // Each profile is handled on its own: a throttled or unresolved profile is skipped and
            // the loop moves on, so one event may reach some profiles and not others.
            for (profileName in profileNames) {
                // Critical events are never throttled
                if (eventDataMap?.priority != "Critical") {
                    // The event is dropped for this profile when isProfileThrottled returns false;
                    // a true result lets it through.
                    val eventThrottled = ThrottleManager.isProfileThrottled(profileName)
                    if (!eventThrottled) {
                        AnalyticsLogging.e(
                            TAG, "Dropping Event: $eventName  for $profileName as throttle value exceeded"
                        )
                        continue
                    }
                }
                val profileTobeUsed = getProfileWithName(profileName = profileName)
                if (profileTobeUsed == null) {
                    AnalyticsLogging.e(
                        TAG,
                        "Event: $eventName does not have any profile with the name : $profileName"
                    )
                    continue
                }
                postDataToPlugin(
                    jsonConfiguration,
                    profileName,
                    validatedEventData,
                    profileTobeUsed,
                    listOfAttributesToBeHashed,
                    eventId,
                    timeStamp
                )
                // Set only after postDataToPlugin returns, so the result is true when at least one
                // profile was reached. An exception from the plugin escapes before this line.
                isPostedToProfile = true
            }
        } else {
            // An invalid event id is posted to no profile; the event is reported and false is
            // returned.
            handleRogueEvent(event)
            return false
        }
        return isPostedToProfile
    }

    /**
     * This function logs the unique identifier of an invalid event and reports the event to the RogueEventTracker
     * @param eventData HashMap<String, String>
     */
    private fun handleRogueEvent(eventData: HashMap<String, String>) {
        // Each of the values read from eventData here and in the send call below is null when its
        // key is missing from the event.
        eventData[Keys.UNIQUE_IDENTIFIER.value]?.let {
            AnalyticsLogging.d("Rogue Event", it)
        }
        val vRogueEvent = RogueEventTracker()
        vRogueEvent.send(
            eventData[Keys.Engagement.INTERACTIVE.value],
            eventData[Keys.SCREEN.value],
            eventData[Keys.UNIQUE_IDENTIFIER.value]
        )
    }

    /**
     * This function fetches one particular profile attributes and gives to plugin for posting
     * @param iAnalyticsConfig JsonConfiguration
     * @param profileName String
     * @param validatedEventData Map<String, String?>?
     * @param profileTobeUsed IProfile
     */
    private fun postDataToPlugin(
        iAnalyticsConfig: JsonConfiguration,
        profileName: String,
        validatedEventData: Map<String, String?>?,
        profileTobeUsed: IProfile,
        listOfAttributesToBeHashed: MutableSet<String>,
        eventId: String?,
        timestamp: String
    ) {
        val profileDataMap =
            iAnalyticsConfig.profile.data[profileName] as ProfileData?
        val dataSetItems = getDataItems(profileDataMap)
        // A null validated map is replaced by an empty HashMap, so enrichment then starts from the
        // dataset items alone; a non-null map is cast to HashMap.
        val dataToBePosted =
            enrichWithParticularDataSet((validatedEventData ?: HashMap<String, String>()) as HashMap<String, String>, dataSetItems)
        AnalyticsLogging.d(TAG, "DataSet Items = $dataSetItems")
        var dataToBePostedWithAdditionalAttributes =
            enrichWithPluginAttributes(profileTobeUsed, dataToBePosted, dataSetItems)
        dataToBePostedWithAdditionalAttributes =
            attachAdditionalInfo(dataToBePostedWithAdditionalAttributes, timestamp)
        // Puts back the incoming hit_event_id after enrichment; when the event had none, no key is
        // added here.
        if (eventId != null) dataToBePostedWithAdditionalAttributes["hit_event_id"] =
            eventId
        // Dataset items that the enricher reports as hashed join the event's own hashed attributes
        // before hashing.
        listOfAttributesToBeHashed.addAll(dataEnricher.getHashedDataItems(dataSetItems))
        val cookieEncodedData = applyHashing(
            dataToBePostedWithAdditionalAttributes,
            listOfAttributesToBeHashed,
            iAnalyticsConfig.globalConfig.data.salt
        )
        // Hashed values replace the clear values under the same keys; keys left out of hashing
        // keep their original values.
        dataToBePostedWithAdditionalAttributes.putAll(cookieEncodedData)
        AnalyticsLogging.d(
            "Event_${dataToBePostedWithAdditionalAttributes["hit_guid"]}",
            "EventProcessor: Enriched event: $dataToBePostedWithAdditionalAttributes"
        )
        // The plugin receives the profile name and the final map. An exception it throws
        // propagates to processEvents and, for queued events, is caught only if it is a
        // NullPointerException.
        profileTobeUsed.post(profileName, dataToBePostedWithAdditionalAttributes)
    }

    /**
     * Delegate setter; starts processing the queued events
     * @param thisRef
     * @param property
     * @param value Boolean
     */
    public operator fun setValue(thisRef: JobQueue, property: KProperty<*>, value: Boolean) {
        // Any assignment to the delegated property starts a processing pass, whatever value is
        // assigned.
        processQueueEvents()
    }

    /**
     * Delegate getter; returns the isEventInQueue value
     */
    public operator fun getValue(jobQueue: JobQueue, property: KProperty<*>): Boolean {

        return isEventInQueue
    }

    @VisibleForTesting
    internal fun enrichWithParticularDataSet(
        validatedEventData: Map<String, String>,
        dataSetItems: ArrayList<String>
    ): HashMap<String, String> {
        // The read-only map is cast to HashMap, so callers must pass a HashMap instance.
        return dataEnricher.enrichEventWithParticularDataSet(
            validatedEventData as HashMap<String, String>,
            dataSetItems
        )
    }

    @VisibleForTesting
    internal fun getDataEnricher(): DataEnricher {
        return DataEnricher()
    }

    /**
     * Returns deviceId
     * @return String?
     */
    fun getDeviceId(): String? {
        val jsonConfiguration: JsonConfiguration =
            AnalyticsContext.instance.jsonConfiguration
        val salt = jsonConfiguration.globalConfig.data.salt
        val context = AnalyticsContext.instance.context
        val data =
            HashMap<String, String>()
        // Both maps start from the stored device_id, or an empty string when none is stored. data
        // goes to the hasher, while hashedData is returned unchanged when hashing is not required.
        data["device_id"] = ContextAttributesStorage().get("device_id") ?: ""
        val hashedData =
            HashMap<String, String>()
        hashedData["device_id"] =
            ContextAttributesStorage().get("device_id") ?: ""
        val deviceIdRule =
            (jsonConfiguration.dataItems.data["device_id"] as DataItemsData?)?.rule
        // Hashing applies only when the device_id data item's rule has hash set to true; a missing
        // item or rule returns the stored value as it is.
        val needsToBeEncodedByExternalModule = deviceIdRule?.hash == true
        val hashingManager = getHashingManager()
        val deviceIdMapAfterAddingHmac =
            if (needsToBeEncodedByExternalModule) hashingManager.applyHash(data, context, salt) else hashedData
        // Returns null if the map chosen above has no device_id entry.
        return (deviceIdMapAfterAddingHmac as Map<*, *>).get("device_id") as String?
    }

    /**
     * this function processeQueueEvents from messages in Queue in the Background Thread
     */
    fun processQueueEvents() {
        // Every launch runs on the single thread of counterContext, and the loop has no suspension
        // point. A pass therefore drains the queue completely before another launched pass can
        // start, and events are processed one at a time in dequeue order.
        scope.launch {   //Using CoroutineScope to launch the method in background thread
            // Before initialization the pass does nothing, and queued events stay in the queue for
            // a later call.
            if (AnalyticsContext.instance.isInitialized) {
                while (AnalyticsContext.instance.jobQueue.queueSize() > 0) {
                    AnalyticsLogging.d(TAG, "Processing a event")
                    // Event will be processed one after another
                    synchronized(this) {
                        // A null dequeue result is skipped, and the loop checks the queue size
                        // again.
                        AnalyticsContext.instance.jobQueue.dequeue()?.run {
                            try {
                                // Only NullPointerException is caught; any other exception ends
                                // this pass and leaves the remaining events queued until the next
                                // trigger.
                                processEvents(this)
                            } catch (ex: NullPointerException) {
                                // events failing on a missing value are skipped
                                AnalyticsLogging.e(TAG, "Skipping event with a missing value: ${ex.message}")
                            }
                        }
                    }
                }
            }
        }

    }

    fun uninitialize() {
        // Closes the executor thread and then cancels the scope. Nothing in this class recreates
        // them, so a processQueueEvents call made afterwards does not run.
        counterContext.close()
        if (scope.isActive)
            scope.cancel()
    }

}
