package com.android.mcafee.activation.normalizedeventmap

import org.json.JSONException

/**
 * Implementations may throw JSONException when the input or the name map is malformed or lacks an
 * expected key.
 */
interface  ExternalToInternalEventMapConverter {
    /**
     * Converts an external event-action map into the internal event-action format.
     * @param externalMapJSONString Input JSON string holding an "event_actions" object.
     * @return  Output JSON string holding an "events" array.
     */
    @Throws(JSONException::class)
    fun convertToInternal(externalMapJSONString: String): String
}
