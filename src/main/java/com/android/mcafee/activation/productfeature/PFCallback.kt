/*
 * Result callback for a product feature request; success also carries the plan string.
 */
package com.android.mcafee.activation.productfeature

import com.android.mcafee.purchase.data.PFResponse

interface PFCallback {
    fun onSuccess(pfResponse: PFResponse, plan: String)
    fun onFailed(code: String, message: String)
}
