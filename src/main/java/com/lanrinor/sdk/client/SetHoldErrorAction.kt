package com.lanrinor.sdk.client

import com.lanrinor.pub.aidl.VpnConnectionStatus

import kotlinx.coroutines.flow.FlowCollector

internal class SetHoldErrorAction {

    /**
     * Nothing is emitted on error, so the flow simply ends without a status.
     */
    suspend operator fun invoke(
        collector: FlowCollector<in VpnConnectionStatus>,
        e: Throwable
    ) {
        // Errors from the status flow are ignored.
    }

}
