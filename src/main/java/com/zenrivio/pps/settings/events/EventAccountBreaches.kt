/*
 * Event-bus message that passes its MutableLiveData of Bundle to EventWithLiveData, so holders can
 * observe posted Bundles.
 */
package com.zenrivio.pps.settings.events

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventAccountBreaches(eventWithLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventWithLiveData)
