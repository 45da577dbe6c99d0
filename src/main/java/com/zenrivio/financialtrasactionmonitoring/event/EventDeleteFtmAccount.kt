/*
 * Event carrying one FTM account id alongside the MutableLiveData<Bundle> handed to the
 * EventWithLiveData base.
 */
package com.zenrivio.financialtrasactionmonitoring.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventDeleteFtmAccount : EventWithLiveData {
    constructor(eventWithLiveData: MutableLiveData<Bundle>) :
            super(eventWithLiveData)

    constructor(ftmAccountId: String, eventWithLiveData: MutableLiveData<Bundle>) :
            this(eventWithLiveData) {
        // Runs after the base is built, and is stored under "ftm_account_id"; the one-argument
        // constructor leaves this key unset.
        data.put("ftm_account_id", ftmAccountId)
    }
}
