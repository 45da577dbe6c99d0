/*
 * Rewrites an external JSON object, whose "event_actions" object maps each event name to an array
 * of action names, into an internal object with an "events" array of {"event", "actions"} entries.
 * Every event and action name is replaced by its value in a name map. convertToInternal reloads
 * that map from the provider on each call before walking the keys, because buildEvent reads it.
 * Example: {"event_actions":{"a":["b"]}} with map {"a":"A","b":"B"} yields
 * {"events":[{"event":"A","actions":["B"]}]}.
 */
package com.android.mcafee.activation.normalizedeventmap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ExternalToInternalEventMapConverterImpl(private val nameMappingJSONProvider: NameMappingJSONProvider) : ExternalToInternalEventMapConverter {
    /**
     * Assigned only by loadNameMap; reading it before the first convertToInternal call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var externalToInternalNameMap: JSONObject

    @Throws(JSONException::class)
    private fun buildEvent(externalEventName: String, externalActions: JSONArray): JSONObject {
        val event = JSONObject()
        var i = 0
        // Any event or action name missing from the map makes get throw JSONException, aborting
        // the whole conversion.
        val internalEventName = externalToInternalNameMap.get(externalEventName).toString()
        val internalActions = JSONArray()
        while (i < externalActions.length()) {
            internalActions.put(externalToInternalNameMap.get(externalActions[i].toString()))
            i++
        }
        event.put("event", internalEventName)
        event.put("actions", internalActions)
        return event
    }

    @Throws(JSONException::class)
    private fun loadNameMap() {
        externalToInternalNameMap = nameMappingJSONProvider.provideNameMappingJSON()
    }

    @Throws(JSONException::class)
    private fun convertEventActions(externalMapJSON: JSONObject): String {
        val eventActionsMap = JSONObject()
        val events = JSONArray()
        // A missing "event_actions" key throws JSONException, while a value that is not an object
        // fails the cast with ClassCastException instead.
        val eventActionsMapObj = externalMapJSON.get("event_actions") as JSONObject
        val keys: Iterator<*> = eventActionsMapObj.keys()
        while (keys.hasNext()) {
            val key = keys.next() as String
            val event = buildEvent(key, eventActionsMapObj.get(key) as JSONArray)
            events.put(event)
        }
        eventActionsMap.put("events", events)
        return eventActionsMap.toString()
    }

    @Throws(JSONException::class)
    override fun convertToInternal(externalMapJSONString: String): String {
        loadNameMap()
        return convertEventActions(JSONObject(externalMapJSONString))
    }
}
