package com.android.mcafee.upgrade.event

import com.android.mcafee.eventsbus.Event

/**
 * Event which will be published to notify that migration is not required.
 */
class MigrationNotRequired : Event()
