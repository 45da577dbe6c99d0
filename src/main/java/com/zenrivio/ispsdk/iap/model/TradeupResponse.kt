/*
 * Tradeup reply filled in by Gson. The provision id, activation code and description start as
 * empty strings rather than null, while responseCode stays null when absent.
 */
package com.zenrivio.ispsdk.iap.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.model.Response
import com.zenrivio.ispsdk.model.Transaction

class TradeupResponse : Response(), Transaction {
  @SerializedName("response_code")
  @Expose
  var responseCode: Int? = null

  @SerializedName("provision_id")
  @Expose
  var provisionId: String = ""

  @SerializedName("activation_code")
  @Expose
  var activationCode: String = ""

  @SerializedName("response_description")
  @Expose
  var responseDescription: String = ""
}
