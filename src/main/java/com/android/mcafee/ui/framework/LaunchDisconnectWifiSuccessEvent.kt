/*
 * Bus event that carries a MutableLiveData of Bundle, through which a receiver can post a result
 * back to whoever holds that LiveData.
 */
package com.android.mcafee.ui.framework

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class LaunchDisconnectWifiSuccessEvent(
    liveData: MutableLiveData<Bundle>
) : EventWithLiveData(liveData)
