/*
 * Event-bus message that passes its MutableLiveData of Bundle to EventWithLiveData, letting
 * observers receive asset limit Bundles.
 */
package com.zenrivio.pps.settings.events

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventGetAssetLimitData(eventWithLiveData: MutableLiveData<Bundle>) :
    EventWithLiveData(eventWithLiveData)
