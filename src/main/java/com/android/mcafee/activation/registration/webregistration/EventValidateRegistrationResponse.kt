/*
 * Event whose live data receives the parsed outcome of a registration page response.
 */
package com.android.mcafee.activation.registration.webregistration

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventValidateRegistrationResponse(liveData: MutableLiveData<Bundle>):EventWithLiveData(liveData)
