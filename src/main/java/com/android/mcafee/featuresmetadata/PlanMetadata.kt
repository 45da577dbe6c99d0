/*
 * Gson model that joins the "id_restoration" and "financial_transaction_monitoring" JSON objects
 * into one plan's metadata.
 */
package com.android.mcafee.featuresmetadata

import com.google.gson.annotations.SerializedName

data class PlanMetadata(@SerializedName("id_restoration") var idRestoration: IdRestoration,
                        @SerializedName("financial_transaction_monitoring") var financialTransactionMonitoring: FinancialTransactionMonitoring) {
}
