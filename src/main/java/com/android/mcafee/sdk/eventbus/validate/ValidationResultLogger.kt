package com.android.mcafee.sdk.eventbus.validate

/**
 * Contract for recording an EventActionsResult; log returns a String for the recorded output.
 */
interface ValidationResultLogger {
    fun log(eventActionsResult: EventActionsResult): String
}
