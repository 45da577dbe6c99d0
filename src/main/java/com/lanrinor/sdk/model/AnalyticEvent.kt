/*
 * Base type requiring every analytic event to expose mutable eventId and eventType strings.
 */
package com.lanrinor.sdk.model

abstract class AnalyticEvent {
    abstract var eventId: String

    abstract var eventType: String
}
