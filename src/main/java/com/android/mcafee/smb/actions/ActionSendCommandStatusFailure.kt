/*
 * Counts a failed command-status attempt against a per-vector retry budget and reports commands
 * that have used it up. run() reads the vector name from the event and the command list from
 * AppStateManager.smbCommandJson. For VPN or SAFE_BROWSING, it passes each command with the stored
 * counter to handleRetryCount and writes back the result plus one. handleRetryCount publishes an
 * EventSendCommandStatus with status FAILED once the counter has reached the command's retries,
 * and any other vector leaves both counters unchanged.
 */
package com.android.mcafee.smb.actions

import android.app.Application
import com.android.mcafee.common.event.EventSendCommandStatus
import com.android.mcafee.common.utils.VectorName
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.smb.cloudservice.model.CommandDataModel
import com.android.mcafee.smb.commandhandlers.ProcessCommandHandlerImpl
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import java.util.Locale
import javax.inject.Inject

class ActionSendCommandStatusFailure(application: Application,
                                     event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var appStateManager: AppStateManager

    // Publishes a FAILED status once the retry count reaches the command's allowed retries.
    private fun handleRetryCount(command: CommandDataModel, localRetryCount: Int): Int {
        var localRetryCountrr = localRetryCount
        try {
            // Example: retries 3 with a counter of 3 publishes FAILED and returns 3, so the stored
            // counter becomes 4, while a counter of 2 publishes nothing.
            if (localRetryCountrr >= command.retries.toInt()) {

                val event = EventSendCommandStatus()
                event.data["command_id"] = command.commandRefId
                event.data["status"] = "FAILED"
                event.publish()
            }
        } catch (e: Exception) {
            McLog.e(CLASS_NAME, "exception in handleRetryCount", e)
            // If converting retries or publishing throws, the counter restarts at 0, which the
            // caller then stores as 1.
            localRetryCountrr = 0
        }
        return localRetryCountrr
    }

    override fun run() {
        super.run()
        McLog.d(CLASS_NAME, "ActionSendCommandStatusFailure invoked")
        (application as SMBComponentProvider).getSMBComponent().inject(this)
        var vector = event.data["vector_name"] as? String
        vector = vector ?: ""

        val commandJson = appStateManager.smbCommandJson
        val commandObject = ProcessCommandHandlerImpl.CommandResponseModelConverter.getCommandDataModel(commandJson)
        // Every command in the list is checked against the per-vector counter as read before the
        // loop, so one run raises it once. With two commands and a start of 0, VPN ends at 1.
        val vpnRetryCount = appStateManager.smbVpnRetryCount
        val sbRetryCount = appStateManager.smbSbRetryCount
        for (command in commandObject.commandList) {
            // Matching ignores case, so vpn and VPN both reach the VPN branch, and an empty or
            // missing vector_name matches neither branch.
            when (vector.uppercase(Locale.ROOT)) {
                VectorName.VPN.name -> appStateManager.smbVpnRetryCount =
                    handleRetryCount(
                        command,
                        vpnRetryCount
                    ) + 1
                
                VectorName.SAFE_BROWSING.name -> appStateManager.smbSbRetryCount =
                    handleRetryCount(
                        command,
                        sbRetryCount
                    ) + 1
                
            }
        }
    }

    companion object {
        private const val CLASS_NAME = "ActionSendCommandStatusFailure"
    }
}
