/*
 * Runs mapping-file validation off the calling thread. The triggering event must carry the file
 * path under "file". The worker writes the result with ValidationResultFileLogger, then publishes
 * a completion event holding the returned path.
 */
package com.android.mcafee.sdk.eventbus.validate

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.sdk.eventbus.validate.impl.ValidationResultFileLogger
import com.zenrivio.android.concurrent.BackgroundWorker

class ValidateEventActionsMappingFileAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        // A missing or non-String "file" value makes this cast throw before any background work
        // starts.
        val file = event.data.get("file") as String
        val action = this
        BackgroundWorker.submit {
            runValidation(action, file)
        }
    }

    private fun runValidation(action: ValidateEventActionsMappingFileAction, mappingFile: String) {
        val result = MappingFileValidator(action.application, mappingFile).validate()
        val resultFile = ValidationResultFileLogger(action.application).log(result)
        ValidateEventActionsMappingFileCompleted(resultFile).publish()
    }

    companion object
}
