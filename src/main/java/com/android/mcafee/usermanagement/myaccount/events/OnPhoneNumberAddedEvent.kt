/*
 * Payload-free event type for the events bus, identified by class only.
 */
package com.android.mcafee.usermanagement.myaccount.events

import com.android.mcafee.eventsbus.Event

class OnPhoneNumberAddedEvent: Event()
