/*
 * Submits a user action to the SubmitUserAction endpoint and parses the reply into
 * SubmitUserActionResponse with the inherited Gson instance.
 */
package com.zenrivio.ispsdk.iap.model

import android.content.Context
import com.zenrivio.ispsdk.common.model.CSPSecurityHeaderProvider
import com.zenrivio.ispsdk.common.model.SecurityHeaderProvider
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.config.URLConfig
import com.zenrivio.ispsdk.model.BaseAPI
import org.json.JSONObject

internal class SubmitUserActionAPI(context: Context, config: Config) :
  BaseAPI<SubmitUserActionResponse>(context, config) {

  override fun getUrl(): String {
    return URLConfig.getUrl("SubmitUserAction")
  }

  override fun parseJsonObject(jsonObject: JSONObject): SubmitUserActionResponse {
    return gson.fromJson(jsonObject.toString(), SubmitUserActionResponse::class.java)
  }

  /**
   * Unlike the catalog, tradeup and upsell calls, this one overrides the header provider. It
   * returns a new CSPSecurityHeaderProvider on each call instead of the base class default.
   */
  override fun getSecurityHeaderProvider(): SecurityHeaderProvider? = CSPSecurityHeaderProvider()
}
