package com.android.mcafee.abtest.split.event

import com.android.mcafee.eventsbus.Event

/**
 * Raised when AB test initialized by the consumer
 */
class SplitABTestInitializeEvent: Event()
