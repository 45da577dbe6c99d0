package com.android.mcafee.eventsbus

import com.android.mcafee.eventsbus.parcel.EventBusSerializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * This class define any event passed on EventBus need to follow abstraction of Event.
 * this class will be usefull to create any type of Events
 *
 */
open class Event : Command, EventBusSerializable, Comparable<Event> {
    /** the priority of this event **/
    var priority: Command.Priority = Command.Priority.DEFAULT
    /**
     * The data getter returns this map itself, not a copy, so changes made through data alter the
     * event.
     */
    private var _data: MutableMap<String, Any> = mutableMapOf()

    /**
     * Data Map. It can be imported into Bundle
     */
    val data: MutableMap<String, Any>
        get() {
            return _data
        }

    /** How long to wait until this event is actually runned   */
    var delayedInMillis: Long = 0

    /**
     * Create Event: It should be created and sorted by priority with the queue
     *
     * @param aPriority - priority level of this event
     * @param aDelayedInMillis - how long to delay in milliseconds
     * @param aData - events data object
     */
    constructor() : super()
    constructor(
        aPriority: Command.Priority,
        aDelayedInMillis: Long = 0,
        aData: Map<String, Any>
    ) : this() {
        priority = aPriority
        delayedInMillis = aDelayedInMillis
        // Entries are copied in, so later changes to aData do not affect this event.
        _data.putAll(aData)

    }



    /**
     * Compares another Event
     * [LOWEST - LOW - BAKGROUND - DEFAULT - HIGH - HIGHEST] low to most
     * importances priority is set for this event class
     *
     * @param other -- two objects that have to be compare
     *
     * @return 0 for equal priority, -1 if this priority is lower, 1 otherwise
     */
    override fun compareTo(other: Event): Int {
        val otherPriorty = other.priority
        // Higher priority compares greater; for example, HIGH against DEFAULT gives 1.
        return if (priority === otherPriorty) {
            0
        } else {
            if (priority.compareTo(otherPriorty) < 0) {
                -1
            } else 1
        }
    }


    /**
     * Initialize data array to the map
     *
     * @param dataArr
     */
    private fun initializeDataArray(dataArr: JSONArray) {
        val data = dataArr.length()
        for (i in 0 until data) {
            // Every element must be a JSONObject, or the cast throws. Entries merge into existing
            // data, and a later duplicate key overwrites an earlier one.
            val obj = dataArr.get(i) as JSONObject
            val iter = obj.keys()
            while (iter.hasNext()) {
                val key = iter.next()
                val value = obj.get(key)
                _data[key] = value
            }
        }
    }

    /**
     * Used to check if this type of format has support on json object Simply check for object type
     * data type are required 'String', Primitive object class are supported. other type
     * as fallback can use 'toString()
     *
     * @param value - type of value to be checked
     * @return - true if type is supported, else false
     */
    private fun isTypeSupported(value: Any?): Boolean {
        // Any other value, such as a Short or a StringBuilder, is left out by serialize, not
        // converted.
        return when (value) {
            is String -> true
            is Int -> true
            is Long -> true
            is Byte -> true
            is Char -> true
            is Boolean -> true
            is Double -> true
            is Float -> true
            else -> false
        }
    }

    /**
     * Json deserializer
     *
     * @param jsonObj
     */
    override fun deserialize(jsonObj: JSONObject) {
        // These getters throw JSONException for a missing key, so input lacking priority, delay or
        // data fails.
        val popt = jsonObj.getInt(PRIORITY)
        priority = Command.Priority.getPriority(popt)
        delayedInMillis = jsonObj.getLong(DELAYED_IN_MILLIS)
        val dataArr = jsonObj.getJSONArray(DATA)
        initializeDataArray(dataArr)
    }



    /**
     * Returns a copy of the data entries
     *
     * @return the propvalue of object
     */
    protected fun getPropValueOfObject(): Map<String, Any> {
        // Shallow copy: the map is new, but its values are shared with this event.
        val newValue = HashMap<String, Any>()
        for ((key, value) in data) {
            newValue[key] = value
        }
        return newValue;
    }

    /**
     * Json Objects, It can accepet any type data. but it will cost for serialization
     * Exmple: StringBuilder type object is not supported but it can be converted in
     * string and can be directly used in getprop.
     * use StringBuilder.toString() for serialization.
     *
     * @param jsonObj
     */
    @Throws(JSONException::class)
    override fun serialize(jsonObj: JSONObject) {
        jsonObj.put(PRIORITY, priority.ordinal)
        jsonObj.put(DELAYED_IN_MILLIS, delayedInMillis)
        // Each entry becomes a single-key object. For example, data {a=1, b="x"} is written as
        // [{"a":1},{"b":"x"}].
        val dataArray = JSONArray()
        for ((key, value) in data) {
            if (isTypeSupported(value)) {
                val `object` = JSONObject()
                `object`.put(key, value)
                dataArray.put(`object`)
            }
        }
        jsonObj.put(DATA, dataArray)
    }

    @Throws(JSONException::class)
    override fun toNotification(): Notification? {
        // Built from this event itself, rather than from the class name alone as Command does.
        return Notification(this);
    }


    /**
     * Companion Key Value for JSON Object property
     */
    companion object {
        private const val PRIORITY = "priority"
        private const val DELAYED_IN_MILLIS = "delay"
        private const val DATA = "data"
    }
}
