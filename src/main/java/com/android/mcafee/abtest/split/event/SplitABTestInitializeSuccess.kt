package com.android.mcafee.abtest.split.event

import com.android.mcafee.eventsbus.Event

/**
 * Notifies SplitABTest initialized successfully
 */
class SplitABTestInitializeSuccess: Event()
