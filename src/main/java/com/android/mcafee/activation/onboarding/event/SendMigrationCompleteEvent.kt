/*
 * Defines a field-less Event subclass used as the migration-complete signal.
 */
package com.android.mcafee.activation.onboarding.event

import com.android.mcafee.eventsbus.Event

class SendMigrationCompleteEvent: Event()
