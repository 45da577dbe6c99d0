/*
 * Wraps an event as a name plus a JSON payload so events can be written to JSON and rebuilt.
 * serialize stores the event's qualified class name under "event" and lets the event write its own
 * fields. deserialize reads that name back, finds the class by reflection, builds it through its
 * primary constructor and has it read the same JSON. Once a build succeeds, toEvent returns the
 * cached instance on later calls.
 */
package com.android.mcafee.eventsbus

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.fw.eventbus.debug.Debug
import com.android.mcafee.fw.eventbus.reflection.ReflectionService
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.full.primaryConstructor
import org.json.JSONException
import org.json.JSONObject

class Notification(val event: String) {
    companion object {
        private const val TAG = "Notification"

        const val KEY_EVENT = "event"

        /**
        LiveData passed to events whose constructor takes one
         **/
        private val sMutableLiveData = MutableLiveData<Bundle>()

        @Throws(JSONException::class)
        fun deserialize(json: JSONObject): Event? {
            val e : Event? =Notification(json.getString(KEY_EVENT)).apply { userInfo = json }.toEvent()

            return e
        }

        @Throws(JSONException::class)
        fun serialize(e: Event) : JSONObject {
            val s = JSONObject()
            s.put(KEY_EVENT,e.javaClass.kotlin.qualifiedName)
            e.serialize(s)
            return s
        }

        @Throws(JSONException::class)
        fun serializeAsString(e: Event) = serialize(e).toString()

    }

    var userInfo: JSONObject? = null
    private var mEvent: Event? = null


    @Throws(JSONException::class)
    constructor(evt: Event): this(evt.toStringId()) {
        userInfo = Notification.serialize(evt)
        mEvent = evt
    }

    @Throws(JSONException::class)
    constructor(json: JSONObject): this(json.getString(KEY_EVENT)) {
        userInfo = json
    }

    /**
     * A constructor with parameters is first called with the shared LiveData. If that yields null,
     * it falls back to a no-argument call, and any exception there is logged and gives null. For
     * example, a one-parameter constructor that rejects the LiveData ends in a failing no-argument
     * call and returns null.
     */
    private fun createNewEventInstance(constructor: KFunction<Any>): Event? {
        var event : Event? = if (constructor.parameters.isNotEmpty()) {
            eventWithLiveData(constructor)
        } else {
            null
        }

        try {
            if (event == null){
                event = constructor.call() as Event
            }
        } catch (e : Exception) {
            Debug.e(TAG,"[ERROR] Cannot create Event:" + e)
            return null
        }

        return event
    }

    private fun eventWithLiveData(constructor: KFunction<Any>) : Event? {
        var event : Event? = null

        try {
            // Only IllegalArgumentException is caught below. A result that is not an
            // EventWithLiveData is logged as a warning but still returned.
            event =  constructor.call(sMutableLiveData) as Event
            if (event !is EventWithLiveData) {
                Debug.w(TAG,"[WARNING] Event is not inheriting EventWithLiveData: " + event.toStringId())
            }
        } catch (ex: java.lang.IllegalArgumentException) {
            ex.printStackTrace()
            Debug.e(TAG,"[ERROR] Cannot create Event with livedata:" + ex)
            return null
        }

        return event
    }

    fun toEvent(): Event? {

        // If mEvent is available, it is returned as is.
        if (mEvent != null) {
            return mEvent
        }

        val type: KClass<*>? = ReflectionService.getClassFromString(event)

        var constructor: KFunction<Any>? = null
        if (type != null) {
            // A class with no primary constructor makes this cast throw, which is caught and
            // leaves constructor null.
            try {
                constructor = type.primaryConstructor as KFunction<Any>
            } catch (ex: Exception) {
                constructor = null
            }
        }

        if (constructor != null) {
            val eventInstance = createNewEventInstance(constructor)
            if (eventInstance != null) {

                if (userInfo != null) {
                    // Lets the new instance read its fields from the stored JSON, the same object
                    // serialize produced.
                    eventInstance.deserialize(userInfo!!) // Populate
                }
                mEvent = eventInstance
                return mEvent
            }
        }

        // Reached when the class lookup, the constructor or the instance creation fails. The next
        // call retries, since nothing is cached.
        Debug.e(TAG, "[ERROR] toEvent: event:".plus(event) + ", not present")

        return null
    }
}
