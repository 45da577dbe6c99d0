/*
 * Event with no data of its own; its type alone is the signal to subscribers.
 */
package com.android.mcafee.pscore.msging

import com.android.mcafee.eventsbus.Event

class UploadUserActionSyncProgressEvent : Event()
