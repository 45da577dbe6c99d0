/*
 * Declares an event that passes the caller's MutableLiveData of Bundle to the EventWithLiveData
 * base and adds no other state.
 */
package com.android.mcafee.usermanagement.myaccount.events

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class EventUserDetails(liveData: MutableLiveData<Bundle>): EventWithLiveData(liveData)
