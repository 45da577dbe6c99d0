package com.lanrinor.sdk.client

import com.lanrinor.sdk.view.PolarCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Notifies the callback on the main thread once the plan change request has succeeded.
 * The response body is not read.
 */
internal class PolarbearVpnClientPlanChangeCollector(
    private val cb: PolarCallback
) : FlowCollector<ResponseBody> {

    /**
     * The body is never closed here, so its resources are left to the caller.
     */
    override suspend fun emit(value: ResponseBody) {
        // Switches to the main thread because callback code may touch UI.
        withContext(Dispatchers.Main) {
            cb.onPlanChangeRequested()
        }
    }
}
