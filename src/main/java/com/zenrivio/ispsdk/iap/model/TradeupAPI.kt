/*
 * Calls the tradeup endpoint through the base API and turns each JSON reply into a TradeupResponse
 * with the inherited Gson instance.
 */
package com.zenrivio.ispsdk.iap.model

import android.content.Context
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.config.URLConfig
import com.zenrivio.ispsdk.model.BaseAPI
import org.json.JSONObject

internal class TradeupAPI(context: Context, config: Config) : BaseAPI<TradeupResponse>(context, config) {

  override fun getUrl(): String {
    return URLConfig.getUrl("INAPP_TRADEUP")
  }

  override fun parseJsonObject(jsonObject: JSONObject): TradeupResponse {
    return gson.fromJson(jsonObject.toString(), TradeupResponse::class.java)
  }
}
