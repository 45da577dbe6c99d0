/*
 * Request body for the plan catalog call. The client id and platform are copied from Config when
 * the object is built, and the caller fills in the subscriber identifier fields before sending.
 */
package com.zenrivio.ispsdk.iap.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.model.Request
import com.zenrivio.ispsdk.model.Transaction

internal class PlanRequest(config: Config) : Request(config), Transaction {

  @SerializedName("csp_client_id")
  @Expose
  val cspClientId: String = config.cspClientId

  @SerializedName("identifier")
  @Expose
  var identifier: String? = null

  @SerializedName("identifier_type")
  @Expose
  var identifierType: Int? = null

  @SerializedName("dialing_code")
  @Expose
  var dialingCode: Int = 0

  /**
   * Starts as an empty string, not null like the identifier fields, so a caller that never sets it
   * still holds a non-null value.
   */
  @SerializedName("source_plan_id")
  @Expose
  var sourcePlanId: String? = ""

  @SerializedName("platform")
  @Expose
  val platform: Int = config.platform
}
