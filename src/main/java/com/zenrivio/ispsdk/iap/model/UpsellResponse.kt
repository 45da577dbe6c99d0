/*
 * Upsell reply parsed by Gson, carrying a success flag plus the response code and description.
 */
package com.zenrivio.ispsdk.iap.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.model.Response
import com.zenrivio.ispsdk.model.Transaction

class UpsellResponse : Response(), Transaction {

  /**
   * Stays false when the key is absent, so a reply without it reads as unsuccessful.
   */
  @SerializedName("is_upsell_successful")
  @Expose
  var isUpsellSuccessful : Boolean = false

  @SerializedName("response_code")
  @Expose
  var responseCode: Int? = null

  @SerializedName("response_description")
  @Expose
  var responseDescription: String = ""
}
