/*
 * Subscriber contact and address fields, each nullable and defaulting to null, so an item can be
 * built from partial data.
 */
package com.zenrivio.creditmonitoring.data.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because every parameter has a default, SubscriberItem() builds an instance with all fields null.
 */
@Parcelize
data class SubscriberItem(
    var name: String? = null,
    var telephone: String? = null,
    var subscriberCode: String? = null,
    var city: String? = null,
    var stateCode: String? = null,
    var unparsedStreet: String? = null,
    var postalCode: String? = null,
    var bureauSymbol:String? = null
) : Parcelable
