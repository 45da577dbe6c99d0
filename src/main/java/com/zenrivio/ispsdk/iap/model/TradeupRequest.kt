/*
 * Body for the tradeup call, naming a provision, a source plan and a target plan. The client id
 * and locale start from Config, and the caller fills in the plan, provision and identifier fields.
 */
package com.zenrivio.ispsdk.iap.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.model.Request
import com.zenrivio.ispsdk.model.Transaction

class TradeupRequest(config: Config) : Request(config), Transaction {
  @SerializedName("csp_client_id")
  @Expose
  val cspClientId: String = config.cspClientId

  @SerializedName("provision_id")
  @Expose
  var provisionId: String? = null

  @SerializedName("source_plan_id")
  @Expose
  var sourcePlanId: String? = null

  @SerializedName("target_plan_id")
  @Expose
  var targetPlanId: String? = null

  /**
   * Unlike the other Config-derived fields, this is a var with an inferred type, so a caller may
   * replace the locale before sending.
   */
  @SerializedName("locale")
  @Expose
  var locale = config.locale

  @SerializedName("identifier_type")
  @Expose
  var identifierType: Int? = null

  @SerializedName("identifier")
  @Expose
  var identifier: String? = null

  /**
   * Stays 0 unless the caller supplies a dialing code.
   */
  @SerializedName("dialing_code")
  @Expose
  var dialingCode: Int = 0
}
