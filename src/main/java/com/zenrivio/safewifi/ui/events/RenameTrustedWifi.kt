/*
 * Event that passes a caller-supplied MutableLiveData<Bundle> straight to its EventWithLiveData
 * base and adds no data of its own.
 */
package com.zenrivio.safewifi.ui.events

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class RenameTrustedWifi(liveData: MutableLiveData<Bundle>) : EventWithLiveData(liveData)
