/*
 * Completion event whose data carries the result file path under "file".
 */
package com.android.mcafee.sdk.eventbus.validate

import com.android.mcafee.eventsbus.Event

class ValidateEventActionsMappingFileCompleted() : Event() {

    constructor(resultFile: String) : this() {
        data.put("file", resultFile)
    }

    companion object
}
