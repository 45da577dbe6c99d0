package com.zenrivio.dynamicbranding.event

import com.android.mcafee.eventsbus.Event

/**
 * Published once the dynamic branding content has been downloaded and the plugins refreshed.
 */
class EventDynamicBrandingSuccess : Event()
