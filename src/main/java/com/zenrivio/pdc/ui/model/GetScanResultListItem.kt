/*
 * Display values and status for one scan result row; breachCount is fixed, and the four contact
 * fields default to empty strings.
 */
package com.zenrivio.pdc.ui.model

import com.zenrivio.sdk.pdc.PDCScanService

data class GetScanResultListItem(
    var url: String,
    var name: String,
    var age: String,
    val breachCount: Int,
    var status: PDCScanService.PDCDetailStatus,
    var address: String = "",
    var phone: String = "",
    var email: String = "",
    var relatives: String = ""
)
