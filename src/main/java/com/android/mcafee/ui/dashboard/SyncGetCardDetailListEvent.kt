package com.android.mcafee.ui.dashboard

import com.android.mcafee.eventsbus.Event

/**
 * Events class to trigger sync card detail
 */
class SyncGetCardDetailListEvent() : Event() {
}
