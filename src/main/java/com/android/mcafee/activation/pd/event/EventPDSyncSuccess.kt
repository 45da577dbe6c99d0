/*
 * Event subtype with no members of its own, named for PD sync success.
 */
package com.android.mcafee.activation.pd.event

import com.android.mcafee.eventsbus.Event

class EventPDSyncSuccess : Event()
