/*
 * Mutable description of one feature. Its defaults leave a feature enabled, without
 * authentication, for Paid-Active or Trial-Active subscriptions.
 */
package com.android.mcafee.features

data class FeatureDetails(var name: String,
                          val category: String = "",
                          var status: String = "enabled",
                          var requires_authentication: Boolean = false,
                          var supported_sub_status: List<String> = listOf("Paid-Active", "Trial-Active"),
                          var supported_ar_flags: List<String> = listOf("No_Disabled", "DefaultAutoRenewal", "MigrationSupport", "PartnerService", "No_Stopped", "OneTime", "AutoEnrollment"),
                          var limit: String = "",
                          var displayLimit: String? = null) {

  companion object {
    /**
     * Same string as the first default entry of supported_ar_flags.
     */
    const val AR_NO_DISABLED = "No_Disabled"
  }
}
