/*
 * Events-bus event with no fields; subscribers tell it apart by type.
 */
package com.android.mcafee.usermanagement.myaccount.events

import com.android.mcafee.eventsbus.Event

class RemovePhoneNumberEvent: Event()
