/*
 * Event that stores the given vector name in its data under "name".
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

class DeleteCommandRefIdEvent() : Event() {
    constructor(vectorName : String) : this() {
        data.put("name", vectorName)
    }
}
