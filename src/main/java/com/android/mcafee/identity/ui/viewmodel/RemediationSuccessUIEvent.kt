/*
 * Event type that hands a MutableLiveData of Bundle unchanged to EventWithLiveData and adds no
 * members.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

internal class RemediationSuccessUIEvent(liveData: MutableLiveData<Bundle>) :
    EventWithLiveData(liveData)
