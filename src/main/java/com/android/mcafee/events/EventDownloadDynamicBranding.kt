package com.android.mcafee.events

import com.android.mcafee.eventsbus.Event

/**
 * This event contains data to download dynamic branding.
 */
class EventDownloadDynamicBranding : Event()
