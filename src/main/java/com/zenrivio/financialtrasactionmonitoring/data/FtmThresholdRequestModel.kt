/*
 * Gson writes this as a JSON object whose userSubscription key holds the list.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import com.google.gson.annotations.SerializedName

data class FtmThresholdRequestModel(@SerializedName("userSubscription")var userSubscription: List<UserSubscriptions>)
