/*
 * Prunes commands whose status is "EXECUTED" from the cached command JSON held by the module state
 * manager. It parses the string into a model with a command list, collects the matches, removes
 * them and writes the re-serialised model back. It logs the cache before and after the change.
 */
package com.android.mcafee.smb.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.smb.cloudservice.model.CommandDataModel
import com.android.mcafee.smb.commandhandlers.CommandHandlerUtils
import com.android.mcafee.smb.commandhandlers.ProcessCommandHandlerImpl
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.smb.storage.ModuleStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionDeleteExecutedCommands(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    @Inject
    lateinit var moduleStateManager: ModuleStateManager

    override fun run() {
        super.run()
        (application as SMBComponentProvider).getSMBComponent().inject(this)
        val fromStringToObject = ProcessCommandHandlerImpl.CommandDataModelConverter.stringToObject(
            moduleStateManager.commandJSON
        )
        McLog.d(
            "ActionDeleteExecuted",
            "cached data before deleting " + moduleStateManager.commandJSON
        )
        val commandDataModelList = fromStringToObject.commandList
        // Matches are gathered into a separate list and removed afterwards. Removing from the list
        // while the for loop iterates over it would throw a ConcurrentModificationException.
        val executedList = ArrayList<CommandDataModel>()
        for (model in commandDataModelList) {
            val status = model.status
            // This is an exact, case-sensitive match. A command with any other status, including
            // null, is kept.
            if (status == "EXECUTED") {
                executedList.add(model)
            }
        }
        McLog.d("ActionDeleteExecuted", "cached data executedList $executedList")
        // removeAll matches by equality, so any list entry equal to a collected model is also
        // dropped.
        fromStringToObject.commandList.removeAll(executedList)
        val result = CommandHandlerUtils.CommandDataModelToJsonConverter.toJSonString(fromStringToObject)
        moduleStateManager.commandJSON = result
        McLog.d(
            "ActionDeleteExecuted",
            "cached data after deleting " + moduleStateManager.commandJSON
        )
    }
}
