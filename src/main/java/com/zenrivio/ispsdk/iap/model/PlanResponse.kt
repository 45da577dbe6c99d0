/*
 * Catalog reply filled in by Gson from the JSON names. Nullable fields stay null when their key is
 * absent, and responseDescription keeps its empty default.
 */
package com.zenrivio.ispsdk.iap.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.common.model.Plan
import com.zenrivio.ispsdk.model.Response
import com.zenrivio.ispsdk.model.Transaction

class PlanResponse : Response(), Transaction {
  @SerializedName("response_code")
  @Expose
  var responseCode: Int? = null

  @SerializedName("source_plan")
  @Expose
  var sourcePlan: Plan? = null

  /**
   * May be null when the key is missing, so callers must handle both null and an empty list.
   */
  @SerializedName("plans")
  @Expose
  var plans: List<Plan>? = null

  @SerializedName("response_description")
  @Expose
  var responseDescription : String = ""
}
