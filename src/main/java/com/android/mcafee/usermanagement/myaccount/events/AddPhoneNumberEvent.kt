/*
 * Declares a field-free events-bus event; its class alone identifies it.
 */
package com.android.mcafee.usermanagement.myaccount.events

import com.android.mcafee.eventsbus.Event

class AddPhoneNumberEvent: Event()
