// Stand-in for the marketing SDK's internal utilities: the registry does not serve the library.
package com.moengage.core.internal.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.model.network.NetworkDataEncryptionKey
import com.moengage.core.internal.rest.RequestBuilder
import com.moengage.core.internal.rest.RequestType
import com.moengage.core.model.AccountMeta
import org.json.JSONArray
import org.json.JSONObject

object CoreUtils {
    fun hasPermission(context: Context, permission: String): Boolean =
        context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

/** Fluent writer of a JSONObject. */
class JsonBuilder(private val jsonObject: JSONObject = JSONObject()) {
    fun putString(key: String, value: String?): JsonBuilder = apply { jsonObject.put(key, value) }
    fun putLong(key: String, value: Long): JsonBuilder = apply { jsonObject.put(key, value) }
    fun putBoolean(key: String, value: Boolean): JsonBuilder = apply { jsonObject.put(key, value) }
    fun putJsonArray(key: String, value: JSONArray): JsonBuilder = apply { jsonObject.put(key, value) }
    fun putJsonObject(key: String, value: JSONObject): JsonBuilder = apply { jsonObject.put(key, value) }
    fun build(): JSONObject = jsonObject
}

fun currentMillis(): Long = System.currentTimeMillis()

fun accountMetaForInstance(sdkInstance: SdkInstance): AccountMeta = AccountMeta(sdkInstance.instanceMeta.instanceId)

fun Context.getBaseRequest(sdkInstance: SdkInstance): BaseRequest =
    BaseRequest(sdkInstance.instanceMeta.instanceId, JsonBuilder().putString("app_id", sdkInstance.instanceMeta.instanceId))

fun getBaseUriBuilder(sdkInstance: SdkInstance): Uri.Builder =
    Uri.Builder().scheme("https").authority("localhost")

fun getBaseRequestBuilder(
    uri: Uri,
    requestType: RequestType,
    sdkInstance: SdkInstance,
    authorizationHandler: AuthorizationHandler,
    networkDataEncryptionKey: NetworkDataEncryptionKey
): RequestBuilder = RequestBuilder(uri, requestType)
