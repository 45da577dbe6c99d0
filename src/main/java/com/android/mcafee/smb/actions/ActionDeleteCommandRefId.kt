/*
 * Removes one command from the module's cached command JSON by matching its payload vector against
 * the reference id in the event data. It parses the cached string, drops the matching entry,
 * serialises the result and writes it back to the module state manager.
 */
package com.android.mcafee.smb.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.smb.cloudservice.model.CommandModel
import com.android.mcafee.smb.commandhandlers.CommandHandlerUtils
import com.android.mcafee.smb.commandhandlers.ProcessCommandHandlerImpl
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.smb.storage.ModuleStateManager
import javax.inject.Inject

/*
* this class is used to delete the command based on the given id.
* */
class ActionDeleteCommandRefId(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var moduleStateManager: ModuleStateManager
    override fun run() {
        super.run()
        (application as SMBComponentProvider).getSMBComponent().inject(this)
        // A missing "name" entry becomes the string "null" through toString. The next check treats
        // that string as meaning no id was given, and the cache is left untouched.
        val refId = event.data["name"].toString()
        if (!refId.equals("null")) {
            val commandResponseModel = ProcessCommandHandlerImpl.CommandResponseModelConverter.stringToObject(
                moduleStateManager.commandJSON
            )
            var commandModel: CommandModel? = null
            // The loop stops at the first match, so when several commands share a vector, only one
            // of them is removed per call.
            for (model in commandResponseModel.commands) {
                if (model.commandPayload.vector.contentEquals(refId)) {
                    commandModel = model
                    break
                }
            }
            commandResponseModel.commands.remove(commandModel)
            val modelToString =
                CommandHandlerUtils.CommandResponseModelToJSonConverter.toJSonString(commandResponseModel)
            // The cache is rewritten even when no command matched the id.
            moduleStateManager.commandJSON = modelToString
        }
    }
}
