package com.android.mcafee.upgrade.event

import com.android.mcafee.eventsbus.Event

/**
 * Event which will be published to notify that migration was successful.
 */
class MigrationSuccess : Event()
