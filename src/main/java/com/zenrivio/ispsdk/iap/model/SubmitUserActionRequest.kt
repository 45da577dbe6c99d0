/*
 * Body for the submit-user-action call. Device id, client id, platform, device type and locale are
 * copied from Config when the object is built. The caller sets the identifier, action, SKU,
 * provision, product key and account fields.
 */
package com.zenrivio.ispsdk.iap.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.model.Request
import com.zenrivio.ispsdk.model.Transaction

internal class SubmitUserActionRequest(config: Config) : Request(config), Transaction {

  @SerializedName("dialing_code")
  @Expose
  var dialingCode: Int = 0

  @SerializedName("identifier")
  @Expose
  var identifier: String? = null

  @SerializedName("identifier_type")
  @Expose
  var identifierType: Int? = null

  /**
   * Stays 0 if the caller never assigns an action code.
   */
  @SerializedName("action")
  @Expose
  var action: Int = 0

  @SerializedName("source_sku")
  @Expose
  var soureSku: String? = null

  @SerializedName("destination_sku")
  @Expose
  var destinationSku: String? = null

  @SerializedName("provision_id")
  @Expose
  var provisionId: String? = null

  @SerializedName("product_key")
  @Expose
  var productKey: String? = null

  @SerializedName("email")
  @Expose
  var email: String? = null

  @SerializedName("password")
  @Expose
  var password: String? = null

  /**
   * Has no default value. Reading it from Kotlin before it is assigned throws
   * UninitializedPropertyAccessException, so callers must set it before the request is used.
   */
  @SerializedName("trigger_source")
  @Expose
  lateinit var triggerSource: String

  /**
   * Read from Config once, at construction, so a Config that changes later is not reflected in an
   * existing request.
   */
  @SerializedName("device_id")
  @Expose
  val devideId: String = config.deviceId

  @SerializedName("csp_client_id")
  @Expose
  val cspClientId: String = config.cspClientId

  @SerializedName("platform")
  @Expose
  val platform: Int = config.platform

  @SerializedName("device_type")
  @Expose
  val deviceType: Int = config.deviceType

  @SerializedName("locale")
  @Expose
  val locale: String? = config.locale
}
