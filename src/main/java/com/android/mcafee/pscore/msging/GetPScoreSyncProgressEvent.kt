/*
 * Event subclass with no state of its own; only its type distinguishes it.
 */
package com.android.mcafee.pscore.msging

import com.android.mcafee.eventsbus.Event

class GetPScoreSyncProgressEvent : Event()
