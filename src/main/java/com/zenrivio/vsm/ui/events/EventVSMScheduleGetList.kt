/*
 * Event holding a TaskBy criterion and its matching value under taskBy and taskByData; the
 * criterion is stored by its enum name.
 */
package com.zenrivio.vsm.ui.events

import com.android.mcafee.eventsbus.Event

class EventVSMScheduleGetList() : Event() {
    companion object {
        const val SCHEDULE_REQUEST = "request"
    }
    constructor(taskBy: TaskBy, byData: String) : this() {
        data.put("taskBy", taskBy.name)
        data.put("taskByData", byData)
    }
}
