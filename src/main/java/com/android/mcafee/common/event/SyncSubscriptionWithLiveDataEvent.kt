/*
 * Event-bus event carrying a nullable-Bundle LiveData, optionally flagged in its data map with
 * sign-in and remote-fetch booleans.
 */
package com.android.mcafee.common.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class SyncSubscriptionWithLiveDataEvent :
    EventWithLiveData {
    /**
     * The cast changes only the erased generic type, so it never fails at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(liveData: MutableLiveData<Bundle?>) : super(liveData as MutableLiveData<Bundle>)

    constructor(
        liveData: MutableLiveData<Bundle?>,
        isAfterSignIn: Boolean,
        isRemoteFetchRequired: Boolean = true,
    ) : this(liveData) {
        data["isAfterSignIn"] = isAfterSignIn
        data["isRemoteFetchRequired"] = isRemoteFetchRequired
    }
}
