package com.zenrivio.rootdetector.fw.safetynet

import com.android.mcafee.util.JWTUtils
import com.zenrivio.android.debug.McLog
import org.json.JSONException
import org.json.JSONObject

/**
 * The SafetyNetAttestationResponse class is created to check the result of the SafetyNet request
 * made from device.
 */
class SafetyNetAttestationResponse(jwsResponse: String) {

    private val payload: String = decodePayload(jwsResponse)

    /**
     * Method is used to decode the jwsResult.
     *
     * If the jwsResult value is empty or cannot be decoded, "" is used as the payload.
     *
     * JWS (JSON Web Signature) is a format for conveying secure digital signatures
     * using JSON data structures.
     *
     * @param jwsResult the JWS result
     * @return JSON formatted String
     */
    private fun decodePayload(jwsResult: String): String {
        McLog.d(TAG, "decodePayload jwsResult: $jwsResult")
        if (jwsResult.isEmpty()) {
            return ""
        }
        return try {
            JWTUtils().decoded(jwsResult).body ?: ""
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Method is used get the basic integrity from the response JSON
     *
     * @param json Received response in a JSON Object
     *
     * @return basicIntegrity value, false if it is missing
     */
    private fun getBasicIntegrity(json: JSONObject): Boolean {
        return json.optBoolean("basicIntegrity", false)
    }

    /**
     * Method is used to convert the received payload string into a JSON Object.
     *
     * Once the JSON Object is created check the basicIntegrity value and return the
     * result.
     * @see getBasicIntegrity
     *
     * @return basicIntegrity value, false if the payload is empty or not valid JSON
     */
    fun deviceIntegrity(): Boolean {

        McLog.d(TAG, "deviceIntegrity payload:$payload")
        var basicIntegrity = false
        try {
            if (payload.isNotEmpty()) {
                val jsonObject = JSONObject(payload)
                basicIntegrity = getBasicIntegrity(jsonObject)
            }
        } catch (e: JSONException) {
            McLog.e(TAG, " error:${e.message}")
        }
        McLog.d(TAG, "BasicIntegrity: $basicIntegrity")
        return basicIntegrity
    }

    companion object {

        //Tag use for logging
        private const val TAG = "SafetyNet.Resp"
    }
}
