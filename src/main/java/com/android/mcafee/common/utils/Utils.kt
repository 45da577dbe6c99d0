/*
 * Turns API error bodies into an ApiError or a message string and reads app names from
 * ProductSettings. It also keeps one AppsFlyer id in memory, shared by every caller of this
 * object.
 */
package com.android.mcafee.common.utils

import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import org.json.JSONObject

object Utils {

    /**
     * Null until setAppsFlyerId stores a value.
     */
    private var appsFlyerId:String? = null

    fun getApiError(
        response: String?,
        errorObjectKey: String = "error",
        errorCodeKey: String = "code",
        errorMsgKey: String = "message"
    ) : ApiError? {
        return try {
            // Code and message are read from the top-level object. Malformed JSON or a missing key
            // throws, and the catch returns null; for example {"code":"401","message":"x"} gives
            // ApiError("401","x").
            val errorObject = JSONObject(response)
            ApiError(errorObject.getString(errorCodeKey),
                errorObject.getString(errorMsgKey))
        }catch (e:Exception) {
            return null
        }
    }

    fun getApiErrorMessage(
        response: String?,
        errorObjectKey: String = "error",
    ) : String {
        val errorMsgKey: String = "message"
        return try {
            // Null or empty input skips parsing, and a parse failure or missing message key also
            // yields an empty string.
            if(response.isNullOrEmpty()) {
                ""
            } else{
                JSONObject(response).getString(errorMsgKey)
            }
        }catch (e:Exception) {
            ""
        }
    }

    fun getChildAppName(productSettings: ProductSettings):String{
       return productSettings.getStringProductSetting(ProductConfig.CHILD_APP_NAME)
    }

    fun getAppName(productSettings: ProductSettings):String{
        return productSettings.getStringProductSetting(ProductConfig.APP_NAME)
    }
    fun getAppsFlyerId():String?{
        return appsFlyerId
    }

    fun setAppsFlyerId(appsFlyerId:String?){
        this.appsFlyerId = appsFlyerId
    }
}
