package com.android.mcafee.upgrade.event

import com.android.mcafee.eventsbus.Event

/**
 * Event to merge the previous commands.
 */
class EventSMBMergePrevCommands : Event()
