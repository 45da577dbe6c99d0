/*
 * Bus event that carries no data; its type alone identifies the request.
 */
package com.zenrivio.billingui.event

import com.android.mcafee.eventsbus.Event

class ClearAllNotificationsEvent : Event()
