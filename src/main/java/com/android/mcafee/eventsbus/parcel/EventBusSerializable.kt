package com.android.mcafee.eventsbus.parcel

import org.json.JSONException
import org.json.JSONObject

/**
 * EventBusSerializable class defines two necessary methods, 1) serialize 2) deserialize to persists the
 * Event contents to json format.
 *
 */
interface EventBusSerializable {
    /***
     * This method used to serialize the any event implementations.
     * @param jsonObj the json object to write the contents to
     */
    @Throws(JSONException::class)
    fun serialize(jsonObj: JSONObject)

    /***
     * This method used to de-serialize the any event implementations from
     * json object.
     * @param jsonObj the json object to read the contents from
     */
    fun deserialize(jsonObj: JSONObject)
}
