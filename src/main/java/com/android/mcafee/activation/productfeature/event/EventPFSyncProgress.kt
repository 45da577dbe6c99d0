/*
 * Payload-free event-bus event; posting it signals by type only.
 */
package com.android.mcafee.activation.productfeature.event

import com.android.mcafee.eventsbus.Event

class EventPFSyncProgress : Event()
