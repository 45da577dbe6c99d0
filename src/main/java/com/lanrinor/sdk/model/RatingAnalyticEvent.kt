/*
 * Gson model of a rating analytics event, serialized under snake_case keys with empty-string
 * defaults.
 */
package com.lanrinor.sdk.model

import com.google.gson.annotations.SerializedName

data class RatingAnalyticEvent(
    @SerializedName("rating")
    var rating: String = "",

    @SerializedName("rating_reason")
    var ratingReason: String = "",

    @SerializedName("rating_comment")
    var ratingComment: String = ""
) : AnalyticEvent() {
    @SerializedName("event_id")
    override var eventId: String = ""

    /**
     * Defaults to the RATING type string, so new instances need no explicit type.
     */
    @SerializedName("event_type")
    override var eventType: String = AnalyticEventType.RATING.eventTypeString
}
