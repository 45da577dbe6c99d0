/*
 * Wraps the ProviderAccount list read from the "provider_accounts" key; Parcelize lets the whole
 * response travel in an Intent or Bundle.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FtmAccountsRefreshResponseModel (
  @SerializedName("provider_accounts"     ) var providerAccount     : List<ProviderAccount>
): Parcelable
