package com.zenrivio.ispsdk.csp.token

import com.zenrivio.android.debug.McLog

import org.json.JSONException
import org.json.JSONObject

/**
 *
 *  This helper class is responsible for generating the json string
 *  that is consumed by CSP to retrieve the security headers.
 */
class CspRequestBuilder() {

    private val className = CspRequestBuilder::class.java.simpleName
    private val methodKey = "method"
    private val bodyKey = "body"
    private val sharedKeyKey = "sharedkey"
    private val appKeyKey = "appkey"
    private val securityVersionKey = "security_version"
    private val securityTypeKey = "security_type"
    /**
     * These fields mirror the keys that the setters write into jsonObject.
     */
    private var appKey = ""
    private var sharedKey = ""
    /**
     * Fixed at 1 and applied only by getRequestBuilder().
     */
    private val securityType = 1
    private val dateFormatKey = "date_format"
    private var jsonObject = JSONObject()

    /**
     * Keys go straight into jsonObject through the setters below.
     */
    constructor(aAppKey: String, aSharedKey: String) : this() {
        setAppKey(aAppKey)
        setSharedKey(aSharedKey)
    }

    /*  Puts key and int value into json object */
    private fun putIntValue(aKey: String, aValue: Int){
        try {
            jsonObject.put(aKey, aValue)
        }
        catch (e: JSONException) {
            McLog.i(className, "putJsonKeyValue int, exception$e")
        }
    }

    /*  Puts key and string value into json object */
    private fun putStringValue(aKey: String, aValue: String){
        try {
            jsonObject.put(aKey, aValue)
        }
        catch (e: JSONException) {
            McLog.i(className, "putJsonKeyValue string, exception$e")
        }
    }

    /* Creates a GET request builder with the default keys and security type */
    fun getRequestBuilder(): CspRequestBuilder {
        // The returned builder carries this instance's app key and shared key.
        return CspRequestBuilder(appKey, sharedKey)
            .setMethod("GET")
            .setSecurityType(securityType)
    }

    /* Set the value of app key */
    fun setAppKey(aAppKey: String): CspRequestBuilder{
        // Each setter removes then re-puts its key, so calling it again replaces the value; a
        // JSONException is only logged and leaves the key absent.
        appKey = aAppKey
        jsonObject.remove(appKeyKey)
        putStringValue(appKeyKey, aAppKey)
        return this
    }

    /* Set security body */
    fun setBody(aBody: String): CspRequestBuilder{
        jsonObject.remove(bodyKey)
        putStringValue(bodyKey, aBody)
        return this
    }

    /* Sets security DateFormat */
    fun setDateFormat(aDateFormat: String): CspRequestBuilder{
        jsonObject.remove(dateFormatKey)
        putStringValue(dateFormatKey, aDateFormat)
        return this
    }

    /* Set the method of the json object */
    fun setMethod(aMethod: String): CspRequestBuilder{
        jsonObject.remove(methodKey)
        putStringValue(methodKey, aMethod)
        return this
    }

    /* Set the @param aSecurityType of the json object */
    fun setSecurityType(aSecurityType: Int): CspRequestBuilder{
        jsonObject.remove(securityTypeKey)
        putIntValue(securityTypeKey, aSecurityType)
        return this
    }

    /* Set the @param aSecurityVersion of the json object */
    fun setSecurityVersion(aSecurityVersion: String): CspRequestBuilder{
        jsonObject.remove(securityVersionKey)
        putStringValue(securityVersionKey, aSecurityVersion)
        return this
    }

    fun setSharedKey(aSharedKey: String): CspRequestBuilder{
        sharedKey = aSharedKey
        jsonObject.remove(sharedKeyKey)
        putStringValue(sharedKeyKey, aSharedKey)
        return this
    }

    fun toJsonString(): String? {
        // JSONObject escapes "/" as "\/"; undoing it keeps URLs and dates readable, e.g. "a\/b"
        // becomes "a/b".
        return jsonObject.toString().replace("\\/", "/")
    }
}
