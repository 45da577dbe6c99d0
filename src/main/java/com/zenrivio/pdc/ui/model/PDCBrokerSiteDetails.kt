/*
 * One broker site entry: an order number, optional type icon, site name and a list of broker
 * names.
 */
package com.zenrivio.pdc.ui.model

import android.graphics.drawable.Drawable

data class PDCBrokerSiteDetails(
    var order: Int,
    var pdcBrokerTypeIcon: Drawable?,
    var pdcBrokerSiteName: String,
    var pdcBrokersList: List<String>
)
