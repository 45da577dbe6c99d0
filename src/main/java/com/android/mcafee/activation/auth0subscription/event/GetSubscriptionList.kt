/*
 * Bus event that passes a caller-supplied MutableLiveData of Bundle into EventWithLiveData for the
 * subscription list request.
 */
package com.android.mcafee.activation.auth0subscription.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class GetSubscriptionList(
    liveData: MutableLiveData<Bundle>
) : EventWithLiveData(liveData)
