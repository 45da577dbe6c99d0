/*
 * Declares an Event subclass with no fields, so only its type distinguishes it.
 */
package com.android.mcafee.subscription

import com.android.mcafee.eventsbus.Event

class SubscriptionUpdated : Event()
