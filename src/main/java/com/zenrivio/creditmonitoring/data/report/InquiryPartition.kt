/*
 * Holds one credit inquiry's date, bureau and subscriber details in Parcelable form.
 */
package com.zenrivio.creditmonitoring.data.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields default to null, allowing a no-argument constructor.
 */
@Parcelize
data class InquiryPartition(
    var inquiryDate: String? = null,
    var subscriberName: String? = null,
    var subscriberNumber : String? = null,
    var bureau : String? = null,
    var bureauSymbol : String? = null,
    var subscriber: List<SubscriberItem> ?= null
) : Parcelable
