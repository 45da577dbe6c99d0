/*
 * Pairs an SDK data broker record with a nullable icon bitmap, which is a var and can be set after
 * construction.
 */
package com.zenrivio.pdc.ui.model

import android.graphics.Bitmap
import com.zenrivio.sdk.pdc.PDCScanService

data class DataBrokers(
    val dataBroker: PDCScanService.PDCDataBroker,
    var icon: Bitmap?
)
