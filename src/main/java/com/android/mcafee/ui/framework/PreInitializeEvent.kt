/*
 * Empty event type; subscribers match on its class, since it holds no data.
 */
package com.android.mcafee.ui.framework

import com.android.mcafee.eventsbus.Event

class PreInitializeEvent : Event()
