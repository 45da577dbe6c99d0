/*
 * Event that passes a caller's MutableLiveData of Bundle on through EventWithLiveData and adds no
 * data of its own.
 */
package com.android.mcafee.smb.events

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventAccountDetails(liveData: MutableLiveData<Bundle>) :
    EventWithLiveData(liveData)
