/*
 * Body for the upsell call. The client id and platform come from Config at construction, while the
 * caller supplies the subscriber identifier, its type, the dialing code and the target plan id.
 */
package com.zenrivio.ispsdk.iap.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.model.Request
import com.zenrivio.ispsdk.model.Transaction

class UpsellRequest(config: Config) : Request(config), Transaction {
  @SerializedName("csp_client_id")
  @Expose
  val cspClientId: String = config.cspClientId

  @SerializedName("dialing_code")
  @Expose
  var dialingCode: Int = 0

  @SerializedName("identifier_type")
  @Expose
  var identifierType: Int? = null

  @SerializedName("identifier")
  @Expose
  var identifier: String? = null

  /**
   * Left null until set. Unlike TradeupRequest, this request carries no source plan field.
   */
  @SerializedName("target_plan_id")
  @Expose
  var targetPlanId: String? = null

  @SerializedName("platform")
  @Expose
  val platform: Int = config.platform
}
