/*
 * Event whose live data receives the registration page URL and the redirect value.
 */
package com.android.mcafee.activation.registration.webregistration

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventGetRegistrationUrl(liveData: MutableLiveData<Bundle>):EventWithLiveData(liveData)
