/*
 * Tags an ApiError with the plan change call, then hands the throwable and callback to
 * dispatchError instead of rethrowing.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.error.ApiError
import com.lanrinor.sdk.view.PolarCallback
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal fun PolarbearVpnClient.handlePlanChangeError(
    flowCollector: FlowCollector<ResponseBody>,
    thrown: Throwable,
    cb: PolarCallback
) {
    (thrown as? ApiError)?.duringClientCall = ClientCall.REQUEST_PLAN_CHANGE
    dispatchError(thrown, cb)
}
