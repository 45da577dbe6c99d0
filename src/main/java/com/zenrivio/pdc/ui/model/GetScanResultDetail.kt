/*
 * Wraps one SDK scan detail with its optional broker and list-row models, and adds a broker-type
 * test and a short debug string.
 */
package com.zenrivio.pdc.ui.model

import com.zenrivio.sdk.pdc.PDCScanService

data class GetScanResultDetail(
    val detail: PDCScanService.PDCScanDetails,
    var dataBroker: DataBrokers?,
    val listItem: GetScanResultListItem?
) {
    /**
     * False when the broker, its SDK record or its type is null; true only for REMOVE_ONLY.
     */
    val isRemoveOnlyBrokerType: Boolean get() {
        return dataBroker?.dataBroker?.brokerType?.let {
            it == PDCScanService.BrokerType.REMOVE_ONLY
        } ?: kotlin.run {
            false
        }
    }

    override fun toString(): String {
        return "Detail[icon:${dataBroker?.icon != null}, $listItem]"
    }
}
