/*
 * Event carrying an FtmTokenRequest alongside a MutableLiveData<Bundle> for the EventWithLiveData
 * base.
 */
package com.zenrivio.financialtrasactionmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.zenrivio.financialtrasactionmonitoring.data.FtmTokenRequest

class EventFetchFtmToken : EventWithLiveData {

    constructor(eventWithLiveData: MutableLiveData<Bundle>) :
            super(eventWithLiveData)

    constructor(ftmTokenRequest: FtmTokenRequest, eventWithLiveData: MutableLiveData<Bundle>) :
            this(eventWithLiveData) {
        // The whole request object is stored under "ftm_config_name", so a reader must look it up
        // by that key.
        data.put("ftm_config_name", ftmTokenRequest)
    }
}
