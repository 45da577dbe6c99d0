package com.android.mcafee.ngm.msging

import com.android.mcafee.eventsbus.Event

/**
 * Implements the [GetCardDetailListSyncProgressEvent]
 * This event should publish, if the card details is infeeding from server
 *
 */
class GetCardDetailListSyncProgressEvent : Event()
