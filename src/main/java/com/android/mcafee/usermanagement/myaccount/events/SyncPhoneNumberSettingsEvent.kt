/*
 * Declares an empty event class whose type is its whole message.
 */
package com.android.mcafee.usermanagement.myaccount.events

import com.android.mcafee.eventsbus.Event

class SyncPhoneNumberSettingsEvent : Event()
