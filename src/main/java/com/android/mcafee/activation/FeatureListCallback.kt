/*
 * Reports a feature list request's parsed response, or its failure code and message.
 */
package com.android.mcafee.activation

import com.android.mcafee.purchase.data.FeatureListApiResponse

interface FeatureListCallback {
    fun onSuccess(einsteinPFResponse: FeatureListApiResponse)
    fun onFailed(code: String, message: String)
}
