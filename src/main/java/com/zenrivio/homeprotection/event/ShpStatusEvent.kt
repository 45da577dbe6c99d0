/*
 * Event wrapping a MutableLiveData<Bundle>, handed unchanged to the EventWithLiveData base
 * constructor.
 */
package com.zenrivio.homeprotection.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class ShpStatusEvent(eventWithLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventWithLiveData)
