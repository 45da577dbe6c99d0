/*
 * Models one timed step of a connection analytics event, which Gson serializes under snake_case
 * keys. The boolean result is @Transient, so Gson skips it; the constructor maps it once into
 * resultString. Each nested subclass fixes the step name and chooses which optional fields it
 * fills, and the rest stay null.
 */
package com.lanrinor.sdk.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

open class ConnectionAnalyticEventStep(
    @SerializedName("name") val name: String,
    @SerializedName("protocol") val protocol: String? = null,
    @SerializedName("obfuscation") val obfuscation: Boolean? = null,
    @SerializedName("tcp_override") val tcpOverride: Boolean? = null,
    @SerializedName("step_time") val time: BigDecimal? = null,
    @Transient val result: Boolean? = null
) {
    /**
     * Every step starts at order 1; nothing here renumbers it, so any other order must be assigned
     * after construction.
     */
    @SerializedName("step_order")
    var order: Int = 1

    // Used internally to translate a boolean success to a string success value
    @SerializedName("step_result")
    var resultString: String? = when(result) {
        true -> "success"
        false -> "failure"
        null -> null
    }

    companion object {
        const val API_STEP_NAME = "api"
        const val CLIENT_STEP_NAME = "client"
        const val CONNECTION_STEP_NAME = "connect"
        const val SDK_STEP_NAME = "sdk"
        const val USER_AUTHORIZATION_STEP_NAME = "user_authorization"
    }

    internal class UserAuthorizationStep(
        time: BigDecimal?,
        result: Boolean
    ) : ConnectionAnalyticEventStep(
        name = USER_AUTHORIZATION_STEP_NAME,
        time = time,
        result = result
    )

    internal class ApiStep(time: BigDecimal?, result: Boolean) : ConnectionAnalyticEventStep(
        name = API_STEP_NAME,
        time = time,
        result = result
    )

    /**
     * The client step passes no result, so its step_result is always null.
     */
    internal class ClientStep(time: BigDecimal?) : ConnectionAnalyticEventStep(name = CLIENT_STEP_NAME, time = time)

    // Only a failed SDK step carries a result; a successful one reports none
    internal class SdkStep(time: BigDecimal?, success: Boolean) : ConnectionAnalyticEventStep(
        name = SDK_STEP_NAME,
        time = time,
        result = if (!success) success else null
    )

    /**
     * The connection step always reports protocol "openvpn", and tcpOverride stays null.
     */
    internal class ConnectionStep(
        time: BigDecimal?,
        result: Boolean,
        obfuscation: Boolean
    ) : ConnectionAnalyticEventStep(
        name = CONNECTION_STEP_NAME,
        protocol = "openvpn",
        obfuscation = obfuscation,
        time = time,
        result = result
    )
}
