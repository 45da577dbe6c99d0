/*
 * Fetches the in-app plan catalog by pointing the base API at the catalog endpoint, then turns
 * each JSON reply into a PlanResponse with the inherited Gson instance.
 */
package com.zenrivio.ispsdk.iap.model

import android.content.Context
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.config.URLConfig
import com.zenrivio.ispsdk.model.BaseAPI
import org.json.JSONObject

internal class PlanAPI(context: Context, config: Config) : BaseAPI<PlanResponse>(context, config) {

  override fun getUrl(): String {
    return URLConfig.getUrl("INAPP_CATALOG")
  }

  override fun parseJsonObject(jsonObject: JSONObject): PlanResponse {
    return gson.fromJson(jsonObject.toString(), PlanResponse::class.java)
  }
}
