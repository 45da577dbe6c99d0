package com.android.mcafee.validator

import com.android.mcafee.eventsbus.Event

/**
 * Event to validate the event actions mapping file
 */
class ValidateEventActionsMappingFileEvent() : Event() {

    /**
     * Stores the mapping file under the "file" key of the event data; the no-argument constructor
     * leaves that key unset.
     */
    constructor(mappingFile: String) : this() {
        data["file"] = mappingFile
    }

    companion object
}
