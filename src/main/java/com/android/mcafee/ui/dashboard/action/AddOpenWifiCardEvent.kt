/*
 * An event with no data, used to signal an open Wi-Fi alert.
 */
package com.android.mcafee.ui.dashboard.action

import com.android.mcafee.eventsbus.Event

class AddOpenWifiCardEvent : Event()
