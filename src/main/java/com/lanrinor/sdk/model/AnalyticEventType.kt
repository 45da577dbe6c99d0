/*
 * Analytic event kinds, each paired with the lowercase string written into an event's eventType.
 */
package com.lanrinor.sdk.model

enum class AnalyticEventType(val eventTypeString: String) {
    RATING("rating"),
    CONNECT("connect")
}
