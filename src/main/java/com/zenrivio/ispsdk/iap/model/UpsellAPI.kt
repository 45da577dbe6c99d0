/*
 * Calls the upsell endpoint through the base API and turns each JSON reply into an UpsellResponse
 * with the inherited Gson instance.
 */
package com.zenrivio.ispsdk.iap.model

import android.content.Context
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.config.URLConfig
import com.zenrivio.ispsdk.model.BaseAPI
import org.json.JSONObject

internal class UpsellAPI(context: Context, config: Config) : BaseAPI<UpsellResponse>(context, config) {

  override fun getUrl(): String {
    return URLConfig.getUrl("INAPP_UPSELL")
  }

  override fun parseJsonObject(jsonObject: JSONObject): UpsellResponse {
    return gson.fromJson(jsonObject.toString(), UpsellResponse::class.java)
  }
}
