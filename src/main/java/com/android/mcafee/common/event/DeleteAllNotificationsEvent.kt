/*
 * Event that only hands the given Bundle live data to EventWithLiveData, adding nothing else.
 */
package com.android.mcafee.common.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class DeleteAllNotificationsEvent(eventWithLiveData: MutableLiveData<Bundle>):EventWithLiveData(eventWithLiveData){}
