/*
 * Empty Event subclass whose only information is its type; it carries no data.
 */
package com.zenrivio.homeprotection.event

import com.android.mcafee.eventsbus.Event

class InitializeHomeProtectionSdkEvent: Event()
