/*
 * Gson reads the userSubscription array into a list of UserSubscription items.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import com.google.gson.annotations.SerializedName

data class FtmThresholdResponseModel(@SerializedName("userSubscription")var userSubscription: List<UserSubscription>)
