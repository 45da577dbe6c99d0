/*
 * Takes string-valued analytics hits through post and forwards them to the MessagingServices SDK.
 * post first renames keys, then casts each value to the type the catalog gives for it. A hit whose
 * type is a user attribute is split into device, account and user context. Any other hit is
 * tracked as an event keyed by its unique id. initPlugin must succeed before post or
 * setAppInstallStatus, because messagingServices is a lateinit field that only initializeMessaging
 * assigns.
 */
package com.solnovik.pluginmessaging

import com.zenrivio.bp.messaging.MessagingServices
import com.zenrivio.bp.messaging.internal.constants.DataTypes
import com.zenrivio.solnovik.api.InitializationException
import com.zenrivio.solnovik.api.Keys
import com.zenrivio.solnovik.api.trackers.AnalyticsTrackerType
import com.zenrivio.solnovik.data.dataset.CatalogData
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.profile.ProfileBaseHelper
import com.zenrivio.solnovik.profile.protocol.IProfile
import com.zenrivio.solnovik.utils.Utility
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class MessagingSDKSinkPlugin : ProfileBaseHelper(), IProfile {
    private val TAG = MessagingSDKSinkPlugin::class.java.simpleName
    /**
     * Set to true only after initializeMessaging returns, so a failed initialisation leaves it
     * false and a later initPlugin call tries again.
     */
    private val pluginInitialized = AtomicBoolean(false)
    private lateinit var messagingServices: MessagingServices
    private var debugFlag: Boolean? = false

    /**
     * Moves the keys found both in attributes and in the scope's catalog dataItems into a new map
     * and removes them from attributes, so the caller's map shrinks. Example: attributes {a, b, c}
     * with device items {b, x} returns {b} and leaves {a, c}. If the scope or its dataItems is
     * missing, the result is empty and attributes is not changed.
     */
    private fun filterAttribute(
        attributes: HashMap<String, Any?>,
        scopedMap: Map<String, CatalogData?>,
        scope: String
    ): HashMap<String, Any?> {
        val dataToSent = hashMapOf<String, Any?>()
        // intersect builds a separate set, so the loop does not iterate the map it removes entries
        // from.
        scopedMap[scope]?.dataItems?.intersect(
            attributes.keys
        )?.forEach {
            dataToSent[it] = attributes[it]
            attributes.remove(it)
        }
        return dataToSent
    }

    /**
     * Cast value of string to boolean.
     */
    private fun getBooleanObject(value: String): Any? {
        // Matching ignores case, so "TRUE" gives true. Any other text, such as "1" or "yes", goes
        // through the catch: the error is logged and the original string is returned.
        return try {
            when {
                value.equals("true", ignoreCase = true) -> true
                value.equals("false", ignoreCase = true) -> false
                else -> throw IllegalArgumentException("Not a boolean value: $value")
            }
        } catch (e: Exception) {
            AnalyticsLogging.e(TAG, e.message.toString())
            value
        }
    }

    /**
     * Get event attribute value with the datatype.
     */
    private fun getCastedObject(
        attributeData: Map.Entry<String, String>,
        dataTypeMap: Map<String, String?>
    ): Any? {
        // A key that has no entry in dataTypeMap, or whose type matches none of these branches,
        // keeps its raw string value.
        return when (dataTypeMap[attributeData.key]) {
            DataTypes.INTEGER.value -> {
                getIntegerObject(attributeData.value)
            }
            DataTypes.LONG.value -> {
                getLongObject(attributeData.value)
            }
            DataTypes.STRING.value -> {
                attributeData.value
            }
            DataTypes.DOUBLE.value -> {
                getDoubleObject(attributeData.value)
            }
            DataTypes.FLOAT.value -> {
                getFloatObject(attributeData.value)
            }
            DataTypes.DATE.value -> {
                getDateObject(attributeData.value)
            }
            DataTypes.BOOLEAN.value -> {
                getBooleanObject(attributeData.value)
            }
            else -> {
                attributeData.value
            }
        }
    }

    /**
     * Cast value of string to date.
     */
    private fun getDateObject(value: String): Any? {
        return try {
            // The string is read as epoch milliseconds, so "0" becomes Date(0). Non-numeric text
            // is logged and returned unchanged.
            value.toLong().let {
                Date(it)
            }
        } catch (e: Exception) {
            AnalyticsLogging.e(TAG, e.message.toString())
            value
        }
    }

    /**
     * Cast value of string to double.
     */
    private fun getDoubleObject(value: String): Any? {
        return try {
            // Each numeric cast below falls back to the original string when parsing fails, so the
            // result map can mix typed values and strings.
            value.toDouble()
        } catch (e: NumberFormatException) {
            AnalyticsLogging.e(TAG, e.message.toString())
            value
        }
    }

    /**
     * Cast value of string to float.
     */
    private fun getFloatObject(value: String): Any? {
        return try {
            value.toFloat()
        } catch (e: NumberFormatException) {
            AnalyticsLogging.e(TAG, e.message.toString())
            value
        }
    }

    /**
     * Cast value of string to int.
     */
    private fun getIntegerObject(value: String): Any? {
        return try {
            // Both a non-integer such as "12.5" and an out-of-range value such as "3000000000"
            // throw NumberFormatException, and in both cases the string is kept.
            value.toInt()
        } catch (e: NumberFormatException) {
            AnalyticsLogging.e(TAG, e.message.toString())
            value
        }
    }

    /**
     * Cast value of string to long.
     */
    private fun getLongObject(value: String): Any? {
        return try {
            value.toLong()
        } catch (e: NumberFormatException) {
            AnalyticsLogging.e(TAG, e.message.toString())
            value
        }
    }

    @Throws(InitializationException::class)
    private fun initializeMessaging() {
        AnalyticsLogging.d(TAG, "Initialising Messaging")
        debugFlag = getDebugFlag()
        AnalyticsLogging.d(TAG, "Logging is enabled : $debugFlag")
        // The log flag is set before the instance is fetched and sits outside the try, so an error
        // here is not wrapped.
        MessagingServices.setLogFlag(context, debugFlag!!)
        try {
            // Any failure is rethrown as InitializationException with the same message, which
            // initPlugin passes on without marking the plugin initialised.
            messagingServices = MessagingServices.getInstance(context)
        } catch (e: Exception) {
            throw InitializationException(e.message)
        }
    }

    private fun postEvent(profileName: String, eventData: HashMap<String, Any?>) {
        AnalyticsLogging.d(TAG, "Posting Event")
        // A hit that has no EVENT_UNIQUE_ID key is not sent at all.
        if (eventData.isNotEmpty() && eventData.containsKey(Constants.EVENT_UNIQUE_ID)) {
            val uniqueEventId = eventData[Constants.EVENT_UNIQUE_ID] as String
            // startTime and endTime are read one after the other, so the stored queue time is the
            // gap between two consecutive clock reads.
            val startTime = System.currentTimeMillis()
            val endTime = System.currentTimeMillis()
            val hitSentTime =
                Utility.formatDate(startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS")
            val hitUploadTime =
                Utility.formatDate(endTime, "yyyy-MM-dd'T'HH:mm:ss.SSS")
            val totalExecutionTime = endTime - startTime
            // These fields are added to the caller's map before transform, so they are part of
            // what gets transformed and tracked.
            eventData["__queue_time_milliseconds"] = totalExecutionTime.toString()
            eventData["hit_upload_time"] = hitUploadTime
            val guid = eventData["hit_guid"]
            AnalyticsLogging.d(
                "Event_" + guid,
                "$TAG Before Transformation -$eventData"
            )
            val transform = super.transform(profileName, eventData)
            AnalyticsLogging.d("Event_" + transform["hit_guid"], "$TAG After Transformation -$transform")
            // A blank id is replaced with NO_UNIQUE_IDENTIFIER, so the SDK always receives a
            // non-blank event id.
            if (uniqueEventId.isNotBlank()) {
                trackMessagingEvent(uniqueEventId, transform)
            } else {
                trackMessagingEvent(Constants.NO_UNIQUE_IDENTIFIER, transform)
            }
        }
    }

    /**
     * To set the user attributes in the SDK.
     */
    private fun postUserAttributes(
        profileName: String,
        userAttributes: HashMap<String, Any?>
    ) {
        AnalyticsLogging.d(TAG, "Sending UserAttributes")
        if (userAttributes.isNotEmpty()) {
            var eventGuid = ""
            if (userAttributes.containsKey("hit_guid")) {
                eventGuid = userAttributes["hit_guid"].toString()
            }
            // Holds only the scopes the profile lists among its datasets. An empty result sends
            // every attribute to the user context.
            val dataItemMap = getScopeAttributes(profileName)
            // check if global context attributes are provided and profile which are mapped to global context
            if (dataItemMap.isNotEmpty()) {
                // Device keys are filtered first and removed from userAttributes. A key listed
                // under both device and account therefore goes only to the device context.
                val deviceAttributes = filterAttribute(
                    userAttributes,
                    dataItemMap,
                    Constants.SCOPE_DEVICE,
                )
                val transformDeviceAttributes = super.transform(
                    profileName,
                    deviceAttributes
                )
                setDeviceContext(transformDeviceAttributes)
                // Example: with {a, b, c}, device items {a} and account items {a, b}, the device
                // context gets {a}, the account context gets {b} and the user context gets {c}.
                val accountAttributes = filterAttribute(
                    userAttributes,
                    dataItemMap,
                    Constants.SCOPE_ACCOUNT,
                )
                val transformDAccountAttributes = super.transform(
                    profileName,
                    accountAttributes
                )
                setAccountContext(transformDAccountAttributes)
            }

            val eventGuid1 = userAttributes["hit_guid"]
            AnalyticsLogging.d(
                "Event_" + eventGuid1,
                "$TAG: Before transformation: $userAttributes"
            )
            // Only the attributes not taken by the device or account scope remain here, including
            // hit_guid unless a scope claimed it.
            val transform = super.transform(profileName, userAttributes)
            AnalyticsLogging.d(
                "Event_" + transform["hit_guid"],
                "$TAG: after transformation: $transform"
            )
            setUserContext(transform)
        }
    }

    /**
     * set account attribute value into the SDK.
     */
    private fun setAccountContext(accountContext: HashMap<String, Any?>) {
        // Empty maps are skipped, so a scope with no matching attributes makes no SDK call.
        if (accountContext.isNotEmpty()) {
            messagingServices.setAccountContext(accountContext)
            // Only the log line is inside the try. An exception from the SDK call above propagates
            // to the caller.
            try {
                AnalyticsLogging.d(
                    "Event_" + accountContext["hit_guid"],
                    "$TAG: Posted Account Attribute to Messaging Service: $accountContext"
                )
            } catch (e: ConcurrentModificationException) {
                AnalyticsLogging.e(TAG, e.toString())
            }
        }
    }

    /**
     * set device attribute value into the SDK.
     */
    private fun setDeviceContext(deviceAttributes: Map<String, Any?>) {
        if (deviceAttributes.isNotEmpty()) {
            messagingServices.setDeviceContext(deviceAttributes)
            try {
                val eventGuid2 = deviceAttributes["hit_guid"].toString()
                AnalyticsLogging.d(
                    "Event_" + eventGuid2,
                    "$TAG: Posted Device Attribute to Messaging Service: $deviceAttributes"
                )
            } catch (e: ConcurrentModificationException) {
                AnalyticsLogging.e(TAG, e.toString())
            }
        }
    }

    /**
     * set user attribute value into the SDK.
     */
    private fun setUserContext(userAttribute: Map<String, Any?>) {
        if (userAttribute.isNotEmpty()) {
            messagingServices.setUserContext(userAttribute)
            try {
                val eventId = userAttribute["hit_guid"]
                AnalyticsLogging.d(
                    "Event_" + eventId,
                    "$TAG: Posted User Attribute to Messaging Service: $userAttribute"
                )
            } catch (e: ConcurrentModificationException) {
                AnalyticsLogging.e(TAG, e.toString())
            }
        }
    }

    /**
     * track event into the SDK.
     */
    private fun trackMessagingEvent(uniqueId: String, trackData: Map<String, Any?>) {
        // Unlike the context setters, this sends the data without checking whether it is empty.
        messagingServices.trackEvent(uniqueId, 0.0, trackData)
        val eventId = trackData["hit_guid"]
        AnalyticsLogging.d(
            "Event_$eventId",
            " $TAG : Posted Event to Messaging Service : $trackData",
        )
    }

    /**
     *  replace '.' and whitespace in keys by '_'
     */
    private fun transformDotToUnderScore(eventProps: Map<String, String>): Map<String, String> {
        // Example: "first name.last" becomes "first_name_last". Keys such as "a.b" and "a b" both
        // become "a_b", and whichever is visited last in the HashMap's iteration keeps its value.
        val updatedEventProp = hashMapOf<String, String>()
        if (eventProps.isNotEmpty()) {
            eventProps.forEach { prop ->
                val event_keyName = prop.key
                val newKey = event_keyName.replace("[\\s.]".toRegex(), "_")
                updatedEventProp[newKey] = prop.value
            }
        }
        return updatedEventProp
    }

    fun getDataTypeForAttributes(attr: Set<String>): Map<String, String?> {
        // Returns an empty map when attr or the catalog's data items are empty. Otherwise every
        // key is present, with null where the catalog has no data type for it.
        val attributeMap: MutableMap<String, String?> = HashMap()
        if (attr.isNotEmpty()) {
            val dataItems = getDataItemsData()
            if (dataItems.isNotEmpty()) {
                for (i in attr) {
                    attributeMap[i] = dataItems[i]?.dataType
                }
            }
        }
        return attributeMap
    }

    override fun getPluginAttributes(): Map<String, String>?{
        // Always null; this plugin adds no attributes of its own.
        return null
    }

    /**
     * Keeps only the account, device and user datasets of the profile and ignores other dataset
     * names. The value is null when the catalog has no entry for that scope. A blank profile name
     * gives an empty map.
     */
    fun getScopeAttributes(profileName: String): HashMap<String, CatalogData?> {
        val scopeAttributes = hashMapOf<String, CatalogData?>()
        if (profileName.isNotBlank()) {
            val profiles = getProfileDataSets(profileName)
            if (profiles?.isNotEmpty() == true) profiles.forEach {
                if (it == Constants.SCOPE_ACCOUNT || it == Constants.SCOPE_DEVICE || it == Constants.SCOPE_USER) {
                    scopeAttributes[it] = getCatalogData().data[it]
                }
            }
        }
        return scopeAttributes
    }

    @Throws(InitializationException::class)
    override fun initPlugin(globalConfig: HashMap<String, Any?>?) {
        // A repeated call returns without reinitialising the SDK.
        if (pluginInitialized.get()) {
            AnalyticsLogging.d(TAG, "Plugin is already initialised")
            return
        }
        initializeMessaging()
        pluginInitialized.set(true)
        AnalyticsLogging.d(TAG, "Plugin is initialised")
    }

    override fun post(profileName: String, eventData: HashMap<String, String>) {
        if (eventData.isNotEmpty()) {
            val isUserAttribute =
                AnalyticsTrackerType.USER_ATTRIBUTE.value == eventData[Keys.TYPE.value]
            val event = transformDotToUnderScore(eventData)
            val dataTypes = getDataTypeForAttributes(event.keys)
            val properties = hashMapOf<String, Any?>()
            // When no data types are found, all values are copied as strings. Otherwise every key
            // goes through getCastedObject, and keys without a type stay strings.
            if (dataTypes.isNotEmpty()) {
                for (eventProp in event) {
                    properties[eventProp.key] = getCastedObject(eventProp, dataTypes)
                }
            } else {
                properties.putAll(event)
            }
            if (isUserAttribute) postUserAttributes(
                profileName,
                properties
            ) else postEvent(
                profileName,
                properties
            )
        }
    }

    override fun setAppInstallStatus(appInstallStatus: String) {
        AnalyticsLogging.d(TAG, "Set App install status : $appInstallStatus")
        // Needs a successful initPlugin first, because messagingServices is lateinit.
        messagingServices.setAppInstallStatus(appInstallStatus)
    }

    override fun uninitialize() {
        // Only logs. pluginInitialized is not reset, so a later initPlugin call returns early.
        AnalyticsLogging.d(TAG, "Uninitialize called from Messaging")
    }
}
