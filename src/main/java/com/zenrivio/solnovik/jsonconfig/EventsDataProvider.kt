/*
 * Parses the events JSON into an Events object through custom Gson deserializers and caches it.
 * Each isValid overload creates a builder that routes the top-level Events and every nested Event
 * through their deserializers. It stores the result and returns true, or returns false on any
 * exception. getData then exposes the stored value, which must have been set by a successful parse
 * first.
 */
package com.zenrivio.solnovik.jsonconfig

import com.google.gson.GsonBuilder
import com.zenrivio.solnovik.data.IDataProvider
import com.zenrivio.solnovik.data.events.Event
import com.zenrivio.solnovik.data.events.EventDeserializer
import com.zenrivio.solnovik.data.events.Events
import com.zenrivio.solnovik.data.events.EventsDeserializer
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import java.io.InputStreamReader

/**
 * Implementation of IDataProvider to provide events config
 * details
 */
internal class EventsDataProvider : IDataProvider {

    private val TAG = EventsDataProvider::class.java.simpleName

    private lateinit var events: Events

    override val fileName: String get() = "events.json"

    override fun isValid(dataSource: String): Boolean {
        return try {
            events = getEventsProviderBuilder().create().fromJson(dataSource, Events::class.java)
            // The explicit return exits from inside try; exceptions thrown by the deserializers
            // are caught below and reported only as false.
            return true
        } catch (e: Exception) {
            false
        }
    }

    override fun getData(): Events {
        // Throws UninitializedPropertyAccessException before the first successful parse.
        return events
    }

    override fun isValid(dataSource: InputStreamReader): Boolean {
        return try {
            events = getEventsProviderBuilder().create().fromJson(dataSource, Events::class.java)
            true
        } catch (e: Exception) {
            // The reader overload logs the message when one exists; the String overload above does
            // not.
            e.message?.let {error->
                AnalyticsLogging.e(TAG,error)
            }
            false
        }
    }


    /**
     * Both adapters are needed: the Events deserializer handles the outer object and the Event
     * deserializer handles each entry it delegates to Gson.
     */
    private fun getEventsProviderBuilder(): GsonBuilder {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(Event::class.java, EventDeserializer())
        gsonBuilder.registerTypeAdapter(Events::class.java, EventsDeserializer())
        gsonBuilder.setPrettyPrinting()
        return gsonBuilder
    }
}
