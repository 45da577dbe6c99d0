/*
 * Event storing a category (default "na") and a file name (default empty) in its data.
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

class DeleteNotificationVSM() : Event() {
    constructor(category : String = "na", fileName : String = "") : this() {
        data.put("category", category)
        data.put("fileName", fileName)
    }
}
