/*
 * Gson-serialisable record of one connection attempt. The constructor sets the session, event id
 * and client values, steps are appended with addStep, and finalize stamps the result. addStep
 * keeps a running total of step times in time and numbers steps from 1. It refuses steps without a
 * time and client steps that are not first. Each public mutator returns a PolarAnalyticsStatus
 * instead of throwing.
 */
package com.lanrinor.sdk.model

import com.google.gson.annotations.SerializedName
import com.lanrinor.sdk.analytics.PolarAnalyticsStatus
import java.math.BigDecimal

data class ConnectionAnalyticEvent(
        @SerializedName("session_id")
        var sessionId: String,

        @SerializedName("event_id")
        override var eventId: String,

        @SerializedName("client_values")
        var clientValues: Map<String, *>? = emptyMap<String, Any>()
) : AnalyticEvent() {

    /**
     * SerializedName annotations fix the JSON keys; schemaVersion is a constant sent with every
     * event.
     */
    @SerializedName("schema_version")
    val schemaVersion = "2.0"

    @SerializedName("event_type")
    override var eventType = AnalyticEventType.CONNECT.eventTypeString

    @SerializedName("connecting_from")
    var connectingFrom: String? = null

    @SerializedName("connecting_to")
    var connectingTo: String? = null

    @SerializedName("auto")
    var auto: Boolean = false

    @SerializedName("result")
    var result: String? = null

    @SerializedName("connected_protocol")
    var connectedProtocol: String = "openvpn"

    @SerializedName("reconnect")
    var reconnect: Boolean = false

    @SerializedName("network_type")
    var networkType: String = "unknown"

    @SerializedName("steps")
    val steps: MutableList<ConnectionAnalyticEventStep> = mutableListOf()

    /**
     * Starts at zero and grows by each accepted step's time, so it holds the sum of all accepted
     * step times.
     */
    @SerializedName("time")
    var time: BigDecimal = BigDecimal(0.0)

    private fun validateEventSchemaRequirements(): PolarAnalyticsStatus {
        if (result == SUCCESS || result == FAILURE) {
            return PolarAnalyticsStatus.Ok()
        }
        return PolarAnalyticsStatus.MalformedConnectionAnalyticEvent(
            "result field is using an invalid option. The result field must be either success or failure"
        )
    }

    fun addStep(step: ConnectionAnalyticEventStep): PolarAnalyticsStatus {

        // A step whose time is null is refused before any state changes.
        val stepTimeStampDiff = step.time ?:
            return PolarAnalyticsStatus.PolarAnalyticControllerTimerNotInitialized()

        // A ClientStep is accepted only as the very first step; once any step exists, it is
        // refused and nothing changes.
        if (step is ConnectionAnalyticEventStep.ClientStep && steps.size > 0) {
            return PolarAnalyticsStatus.ClientStepAddedLate()
        }

        // Example: steps with times 0.5 and 1.2 leave time at 1.7 and receive order 1 and 2.
        time = time.add(stepTimeStampDiff)
        step.order = steps.size + 1
        steps.add(step)

        return PolarAnalyticsStatus.Ok()
    }

    /**
     * Because result is always set to SUCCESS or FAILURE here, the validation that follows returns
     * Ok.
     */
    fun finalize(successful: Boolean): PolarAnalyticsStatus {
        result = if (successful) SUCCESS else FAILURE
        return validateEventSchemaRequirements()
    }

    /**
     * Equality looks only at sessionId, eventId and clientValues, so events differing in steps,
     * result or time still compare equal; keep hashCode using the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionAnalyticEvent) return false
        if (sessionId != other.sessionId) return false
        if (eventId != other.eventId) return false
        if (clientValues != other.clientValues) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + eventId.hashCode()
        // A null clientValues contributes 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (clientValues?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConnectionAnalyticEvent(sessionId='$sessionId', eventId='$eventId', " +
                "clientValues=$clientValues, schemaVersion='$schemaVersion', eventType='$eventType', " +
                "connectingFrom=$connectingFrom, connectingTo=$connectingTo, auto=$auto, " +
                "result=$result, connectedProtocol='$connectedProtocol', reconnect=$reconnect, " +
                "networkType='$networkType', steps=$steps, time=$time)"
    }

    /**
     * The only result values validateEventSchemaRequirements accepts.
     */
    companion object {
        const val SUCCESS = "success"
        const val FAILURE = "failure"
    }
}
