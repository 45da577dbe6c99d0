/*
 * Moves a command one step along its status lifecycle on the server and mirrors that change in the
 * locally cached command list. run() injects its dependencies and stops unless there is an SMB
 * subscription. It then derives the next status from the event's existing_status and calls
 * SMBRepository.sendCommandStatus only when that status is non-empty and the network is available.
 * The cache in ModuleStateManager.commandJSON is rewritten only from the success callback, through
 * updateCommandStatus, so a failed or errored call leaves it untouched.
 */
package com.android.mcafee.smb.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.smb.SMBRepository
import com.android.mcafee.smb.commandhandlers.CommandHandlerUtils
import com.android.mcafee.smb.commandhandlers.ProcessCommandHandlerImpl
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.android.mcafee.smb.storage.ModuleStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionSendCommandStatus(application: Application,
                              event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var mExternalDataProvider: ExternalDataProvider

    @Inject
    lateinit var smbRepository: SMBRepository

    @Inject
    lateinit var moduleStateManager: ModuleStateManager

    // Replaces the cached entry for the command; when add is false the entry is only removed.
    private fun updateCommandStatus(commandRefId: String, status: String, add: Boolean) {
        val modifiedObject = moduleStateManager.commandJSON.let {
            ProcessCommandHandlerImpl.CommandDataModelConverter.stringToObject(it)
        }
        McLog.d(CLASS_NAME, "cached data before modifcation ${moduleStateManager.commandJSON}")
        // If no entry matches, currentModel is null, the removal below changes nothing and nothing
        // is re-added, yet the JSON is still written back from the parsed object.
        val currentModel = modifiedObject.commandList.firstOrNull { it.commandRefId == commandRefId }
        McLog.d(CLASS_NAME, "modified object is $currentModel")
        modifiedObject.commandList.remove(currentModel)
        if (add) {
            currentModel?.status = status
            // The updated entry is appended, so a status change also moves that command to the end
            // of the cached list.
            currentModel?.let { modifiedObject.commandList.add(it) }
        }

        moduleStateManager.commandJSON = CommandHandlerUtils.CommandDataModelToJsonConverter.toJSonString(modifiedObject)
        McLog.d(CLASS_NAME, "cached data after modifcation ${moduleStateManager.commandJSON}")
    }

    override fun run() {
        super.run()
        McLog.d(CLASS_NAME, "ActionSendCommandStatus invoked")
        (application as SMBComponentProvider).getSMBComponent().inject(this)
        if(!mExternalDataProvider.isSmbSubscription) return
        var commandRefId = event.data["command_id"] as? String
        // A missing or non-string command_id becomes an empty id, which is still passed on to the
        // server call and the cache lookup.
        commandRefId = commandRefId ?: ""
        val existingStatus = event.data["existing_status"] as? String
        var status = ""
        // DEFAULT moves to FETCHED, FETCHED moves to EXECUTED
        status = if(existingStatus == "FETCHED") {
            "EXECUTED"
        } else if(existingStatus == "DEFAULT") {
            "FETCHED"
        } else {
            ""
        }
        // Any existing_status other than DEFAULT or FETCHED, including null, yields an empty
        // status, so nothing is sent and the cache is not touched.
        if(status.isNotEmpty()) {
            val applicationContext = application.applicationContext
            if(!mExternalDataProvider.isInternetAvailable(applicationContext)) return
            McLog.d(CLASS_NAME, "Internet available for sending command status")
            smbRepository.sendCommandStatus(commandRefId, status, object :
                SMBRepository.OnRepositoryCallListener {
                override fun onSuccess() {
                    McLog.d(CLASS_NAME, "patch command executed for commandRefId $commandRefId where status $status")

                    // The cache update is keyed on the old status, so DEFAULT stores FETCHED and
                    // FETCHED stores EXECUTED, matching the status that was just sent.
                    existingStatus?.let {
                        when(existingStatus) {
                            "DEFAULT" -> updateCommandStatus(commandRefId = commandRefId, status = "FETCHED", add = true)
                            "EXECUTED" -> updateCommandStatus(commandRefId = commandRefId, status = "EXECUTED", add = false)
                            "FETCHED" -> updateCommandStatus(commandRefId = commandRefId, status = "EXECUTED", add = true)
                        }
                    }
                }
                override fun onFailure() {
                    McLog.d(CLASS_NAME, "ActionSendCommandStatus Failure")
                }
                override fun onError() {
                    McLog.d(CLASS_NAME, "ActionSendCommandStatus Failure")
                }
            })
        }
    }

    companion object {
        private const val CLASS_NAME = "ActionSendCommandStatus"
    }
}
