/*
 * Event-bus event for fetching pending invitations, carrying a MutableLiveData of Bundle for the
 * reply.
 */
package com.zenrivio.parental.event

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

class GetPendingInvitationsEvent(eventWithLiveData: MutableLiveData<Bundle>) : EventWithLiveData(eventWithLiveData)
