/*
 * Reply to a submitted user action. Gson maps the response code, activation code, product key and
 * provision id, and leaves each one null when the server omits it.
 */
package com.zenrivio.ispsdk.iap.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.model.Response
import com.zenrivio.ispsdk.model.Transaction

class SubmitUserActionResponse : Response(), Transaction {
  @SerializedName("response_code")
  @Expose
  var responseCode: Int? = null

  @SerializedName("activation_code")
  @Expose
  var activiationCode: String? = null

  @SerializedName("product_key")
  @Expose
  var productKey: String? = null

  @SerializedName("provision_id")
  @Expose
  var provisionId: String? = null

}
