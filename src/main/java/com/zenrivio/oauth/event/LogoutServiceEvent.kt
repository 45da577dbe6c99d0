package com.zenrivio.oauth.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

/**
 * Use this event to do logout & sync the progress status with UI.
 */
class LogoutServiceEvent:EventWithLiveData {
    constructor(eventWithLiveData: MutableLiveData<Bundle>):super(eventWithLiveData)
    /**
     * Stores the trigger under the same key LogoutEvent uses, as the enum name.
     */
    constructor(eventWithLiveData: MutableLiveData<Bundle>,logoutTrigger: LogoutTrigger):this(eventWithLiveData){
        data[LogoutEvent.TRIGGER] = logoutTrigger.name
    }
}
