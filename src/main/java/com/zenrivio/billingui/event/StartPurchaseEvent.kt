/*
 * Event describing a purchase to start: its type and product, plus the replaced product, that
 * product's purchase token and a proration mode. It also holds the caller's live data and a
 * reference to the launching Activity.
 */
package com.zenrivio.billingui.event

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import java.lang.ref.WeakReference

class StartPurchaseEvent : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) : super(eventWithLiveData)

    constructor(type: String,
                productId: String,
                oldProductId: String,
                oldProductPurchaseToken: String,
                prorationMode: Int,
                eventWithLiveData: MutableLiveData<Bundle>,
                activityRef: WeakReference<Activity>) : this(eventWithLiveData) {
        data.put("type", type)
        data.put("productId", productId)
        data.put("oldProductId", oldProductId)
        // The token is stored under "oldProductIdToken", not under the parameter's name.
        data.put("oldProductIdToken", oldProductPurchaseToken)
        data.put("purchaseProrationMode", prorationMode)
        // Only a WeakReference is stored, so the event does not keep the Activity alive, and get()
        // may return null.
        data.put(ACTIVITY_REF, activityRef)
    }

    companion object {
        const val ACTIVITY_REF = "activityRef"
    }
}
