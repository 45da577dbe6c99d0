/*
 * Decides which security cards the dashboard shows by reading stored server commands and comparing
 * each requested setting with the device's current state. fetchSmbCards can first refresh commands
 * through SMBRepository, and every path then ends in postSmbCardIds. That method routes each
 * pending command by vector name to a per-feature comparison. A differing setting adds a card id;
 * a matching one queues a status report. The card set and identity-card flag are written to
 * AppStateManager before an empty Bundle is posted, so the cards are handed over only through
 * AppStateManager. Status reports and a delete event then go out from separate IO coroutines, and
 * the nested converters turn command JSON into models with empty-list fallbacks.
 */
package com.android.mcafee.smb.commandhandlers

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.EventDeleteExecutedCommands
import com.android.mcafee.common.event.EventSendCommandStatus
import com.android.mcafee.common.utils.VectorName
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.smb.SMBRepository
import com.android.mcafee.smb.cloudservice.model.CommandListDataModel
import com.android.mcafee.smb.cloudservice.model.CommandResponseModel
import com.android.mcafee.smb.deviceSecurity.DeviceSecurityManager
import com.android.mcafee.smb.storage.ModuleStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.util.SmbCardIds
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps no mutable state of its own, so each call works only from AppStateManager,
 * ModuleStateManager and live device checks.
 */
class ProcessCommandHandlerImpl @Inject constructor(
    smbRepo: SMBRepository, private val moduleStateManager: ModuleStateManager,
    private val deviceSecurityManager: DeviceSecurityManager,
    private val commandHandlerUtils: CommandHandlerUtils, private val appStateManager: AppStateManager,
    private val featureManager: FeatureManager, mPermissionUtils: PermissionUtils){

    private val smbRepository = smbRepo
    private val permissionUtils = mPermissionUtils
    /**
     * Attached to the status-reporting coroutine; an exception there is only logged, which ends
     * that loop and leaves the remaining statuses unsent.
     */
    private val sendStatusExceptionHandler = CoroutineExceptionHandler { _, exception ->
        McLog.d(TAG, "Exception while sending patch status to server: ${exception.stackTraceToString()}")
    }

    /**
     * Logging-only handler for the delete coroutine, so a failure there never reaches the caller.
     */
    private val deleteCommandExceptionHandler = CoroutineExceptionHandler { _, exception ->
        McLog.d(TAG, "Exception while deleting the command: ${exception.stackTraceToString()}")
    }

    /**
     * Translates the stored VPN protect option into the server's connection-type wording; any
     * other or unset option becomes NA, which only a server value of na would match.
     */
    private fun mapVpnProtectSetting(): String {
        return when(appStateManager.vpnProtectSettingSelectedOption) {
            "Turn_On_When_Vpn_Need" -> CONNECTION_TYPE_MANUAL
            "All_The_Time_VPN" -> CONNECTION_TYPE_ALL
            "Weak_Wifi_Security" -> CONNECTION_TYPE_WEAKWIFI
            else -> "NA"
        }
    }

    companion object {
        private const val TAG = "ProcessCommandHandlerImpl"
        /**
         * Compared case-insensitively against a command's settingValue in isVpnSettingChanged.
         */
        const val CONNECTION_TYPE_MANUAL = "manual"
        const val CONNECTION_TYPE_ALL = "all"
        const val CONNECTION_TYPE_WEAKWIFI = "weak_wifi"
    }

    /**
     * Builds the card set from scratch on every call, so cards from an earlier run are replaced,
     * not merged.
     */
    private fun postSmbCardIds(liveData: MutableLiveData<Bundle>) {
        // A set, so several differing commands of one vector still add their card only once.
        val smbCardIds = HashSet<String>()
        val commandsToSendStatus = mutableListOf<Pair<String,String>>()
        // Empty text or {} yields an empty command list, leaving only the identity card possible.
        val commandData = moduleStateManager.commandJSON
        McLog.d(TAG, "commands sharedPreference fething:$commandData")
        val commandListDataModel = CommandResponseModelConverter.getCommandDataModel(commandData)
        // Commands in any other status give neither a card nor a status report; vector names are
        // upper-cased to match the enum names, and unknown vectors are ignored.
        commandListDataModel.commandList
            .filter { it.status == "DEFAULT" ||
                    it.status == "FETCHED" }
            .forEach { commandData->
            when (commandData.vectorName.uppercase()) {
                VectorName.VPN.name -> {
                    // No VPN card if main VPN feature is not valid
                    if (featureManager.isFeatureVisible(Feature.VPN)) {
                        // Example: ENABLED=true with vpnSetupComplete true matches, so the pair
                        // (commandRefId, FETCHED) is queued instead of a card.
                        if (isVpnSettingChanged(commandData.settingName, commandData.settingValue)) smbCardIds.add(SmbCardIds.SMB_VPN_CARD)
                        else addCommandRefStatus(commandData.commandRefId, commandData.status, commandsToSendStatus)
                    }
                }
                VectorName.AV.name -> {
                    if (featureManager.isFeaturesVisible(listOf(Feature.ANTIVIRUS))) {
                        if (isScanSettingChanged(commandData.settingName, commandData.settingValue)) smbCardIds.add(SmbCardIds.SMB_AV_CARD)
                        else addCommandRefStatus(commandData.commandRefId, commandData.status, commandsToSendStatus)
                    }
                }
                VectorName.DEVICE_SECURITY.name -> {
                    // No feature-visibility gate applies here, so the device-check card depends
                    // only on the setting comparison.
                    if (isDeviceSecuritySettingChanged(commandData.settingName, commandData.settingValue)) smbCardIds.add(SmbCardIds.SMB_DEVICE_CHECK_CARD)
                    else addCommandRefStatus(commandData.commandRefId, commandData.status, commandsToSendStatus)
                }
                VectorName.WIFI_SCAN.name -> {
                    // No Safe WiFi card if main Safe WiFi feature is not valid
                    if (featureManager.isFeatureVisible(Feature.WIFI_SCAN)) {
                        if (isWifiScanSettingChanged(commandData.settingName, commandData.settingValue)) smbCardIds.add(
                            SmbCardIds.SMB_SAFE_WIF_CARD
                        )
                        else addCommandRefStatus(commandData.commandRefId, commandData.status, commandsToSendStatus)
                    }
                }
                VectorName.SAFE_BROWSING.name -> {
                    // No SAFE_BROWSING card if SAFE_BROWSING feature is not valid
                    if (featureManager.isFeatureVisible(Feature.SAFE_BROWSING)) {
                        if (isSafeBrowsingSettingChanged(commandData.settingName, commandData.settingValue)) smbCardIds.add(
                            SmbCardIds.SMB_SAFE_BROWSING_CARD)
                        else addCommandRefStatus(commandData.commandRefId, commandData.status, commandsToSendStatus)
                    }
                }
            }
        }

        var isIdentityCardSet = false
        //Check and add identity card from the values stored in AppStateManager.
        if (featureManager.isFeatureVisible(Feature.EMAIL_MONITORING) && (!appStateManager.isPrimaryEmailOTPVerifiedDone ||
                    appStateManager.dwsThreatCount > 0)) {
            smbCardIds.add(SmbCardIds.SMB_DATA_BREACH_CARD)
            // Also store the identity card flag in AppStateManager
            appStateManager.smbIdentityCard = true
            isIdentityCardSet = true
        }
        // Resetting the flag each run stops a true value from an earlier run from surviving.
        if (!isIdentityCardSet) {
            // Mark in AppStateManager that the data breach card is not present
            appStateManager.smbIdentityCard = false
        }
        // Updating smb card ids to application memory if the cards were affected by command
        appStateManager.smbCardIds = smbCardIds

        McLog.d(TAG, "cards inserted for displaying purpose ${appStateManager.smbCardIds}")

        // Now notifying the observers to load the cards.
        liveData.postValue(Bundle())
        // The Bundle is posted before statuses are sent and commands deleted, and the two IO
        // coroutines run independently, so their order relative to each other is not fixed.
        CoroutineScope(Dispatchers.IO).launch(sendStatusExceptionHandler) {
            // Send the command status to server for cards only not affected by command
            if (commandsToSendStatus.isNotEmpty()){
                McLog.d(TAG, "patch data size is ${commandsToSendStatus.size}")
                for (commandToSendStatus in commandsToSendStatus) {
                    // Each pair is (commandRefId, status) as collected in the loop above.
                    sendCommandStatus(commandToSendStatus.first, commandToSendStatus.second)
                }
            }
        }

        //start deleting commands
        CoroutineScope(Dispatchers.IO).launch(deleteCommandExceptionHandler) {
            // Published after this run has already read the stored command JSON.
            val event = EventDeleteExecutedCommands()
            Command.publish(event)
        }
    }


    /**
     * The list is later read in insertion order by the status-reporting coroutine.
     */
    private fun addCommandRefStatus(
        commandRefId: String,
        status: String, commandRefStatus: MutableList<Pair<String, String>>) {
        commandRefStatus.add(Pair(commandRefId,status))
    }

    /**
     * Compares the server value, parsed by toBoolean, with local state; toBoolean accepts only a
     * case-insensitive true, so any other text counts as false, and unknown setting names never
     * raise the AV card.
     */
    private fun isScanSettingChanged(settingName:String, settingValue:String): Boolean {
        when (settingName.uppercase()) {
            "SCHEDULED_SCAN" -> {
                // SCHEDULED_SCAN and THREATS are both compared with the first-scan flag.
                return ((settingValue.toBoolean() != appStateManager.isFirstTimeVSMScanDone))
            }
            "ENABLED" -> {
                return (settingValue.toBoolean() != permissionUtils.isStoragePermissionGranted())
            }
            "THREATS" -> {
                return (settingValue.toBoolean() != appStateManager.isFirstTimeVSMScanDone)
            }
            "SCAN_COMPLETED" -> {
                // Example: server value TRUE with the onboarding scan not completed returns true,
                // so the AV card is shown.
                return (settingValue.toBoolean() != appStateManager.isOnboardWifiVsmScanCompleted)
            }
        }
        return false
    }

    /**
     * ENABLED and DEVICE_CREDENTIAL both consult the same security-configured check, while
     * BIOMETRIC uses availability.
     */
    private fun isDeviceSecuritySettingChanged(settingName:String, settingValue:String): Boolean {
        when (settingName.uppercase()) {
            "DEVICE_CREDENTIAL" -> {
                return ((settingValue.toBoolean() != deviceSecurityManager.isDeviceSecurityConfigured()))
            }
            "BIOMETRIC"  -> {
                return ((settingValue.toBoolean() != deviceSecurityManager.isBiometryAvailable()))
            }
            "ENABLED" -> {
                return ((settingValue.toBoolean() != deviceSecurityManager.isDeviceSecurityConfigured()))
            }
        }
        return false
    }

    private fun isSafeBrowsingSettingChanged(settingName:String, settingValue:String): Boolean {
        when (settingName.uppercase()) {
            "ENABLED" -> {
                return ((settingValue.toBoolean() != appStateManager.isSafeBrowsingSetupCompleted))
            }
            "ACTIVE" -> {
                // Locally active when connected either way, e.g. connected only manually with a
                // server value of true reports no change.
                return ((settingValue.toBoolean() != (appStateManager.isSafeBrowsingConnected || appStateManager.isSBConnectedManually)))
            }
        }
        return false
    }

    /*
    Function to fetch SMB cards if remote fetch is true else process SMB cards from local store
     */
    fun fetchSmbCards(remoteFetch: Boolean = false, liveData: MutableLiveData<Bundle>) {
        // Every repository outcome, error and failure included, falls through to the same local
        // processing, so a failed refresh still processes whatever command JSON is currently
        // stored.
        if(remoteFetch) {
            smbRepository.getSMBCommands(object : SMBRepository.OnRepositoryCallListener {
                override fun onError() {
                    postSmbCardIds(liveData)
                }

                override fun onFailure() {
                    postSmbCardIds(liveData)
                }

                override fun onSuccess() {
                    postSmbCardIds(liveData)
                }

            })
        } else {
            postSmbCardIds(liveData)
        }
    }

    private fun isVpnSettingChanged(settingName: String, settingValue: String): Boolean {

        when (settingName.uppercase()) {
            "ENABLED" -> {
                return settingValue.toBoolean() != appStateManager.vpnSetupComplete
            }
            "CONNECTION_TYPE" -> {
                // Example: stored option Weak_Wifi_Security maps to weak_wifi, and a server value
                // WEAK_WIFI lowercases to the same text, so no change is reported.
                return !mapVpnProtectSetting().lowercase().contentEquals(settingValue.lowercase())
            }
        }
        return false
    }

    private fun isWifiScanSettingChanged(settingName: String, settingValue: String): Boolean {
        when (settingName.uppercase()) {
            "ENABLED" -> {
                // Locally enabled only when location permission is on and the first Wi-Fi scan has
                // finished; if either is missing, a server value of true counts as changed.
                return settingValue.toBoolean() != (permissionUtils.isLocationPermissionEnabled()
                        && appStateManager.isFirstTimeWifiScanDone)
            }
            "AUTO" -> {
                return settingValue.toBoolean() != (appStateManager.autoWifiScanStatus)
            }
            else -> return false
        }
    }

    //Publish the existing status of a command so it is sent back to the server.
    internal fun sendCommandStatus(commandRefId: String, status: String) {
        // Publishing the event is the only step here; what is then sent is decided by the event's
        // handlers.
        val event = EventSendCommandStatus()
        event.data["command_id"] = commandRefId
        event.data["existing_status"] = status
        Command.publish(event)
    }


    object CommandOldModel {
        /**
         * Malformed JSON, or a null from Gson such as for empty input, yields an empty
         * CommandResponseModel.
         */
        fun stringToObject(commands: String): CommandResponseModel {
            try {
                val commandResponseModel = Gson().fromJson(commands, CommandResponseModel::class.java)
                if (commandResponseModel != null) {
                    return commandResponseModel
                }
            } catch (e: Exception) {}
            return CommandResponseModel(ArrayList())
        }
    }

    object CommandDataModelConverter {
        fun stringToObject(commands: String): CommandListDataModel {
            try {
                // Gson's result is returned directly, so only a thrown parse exception reaches the
                // empty fallback.
                val commandListModel = Gson().fromJson(commands, CommandListDataModel::class.java)
                return commandListModel
            } catch (e: Exception) {}
            return CommandListDataModel(ArrayList())
        }
    }

    object CommandResponseModelConverter {
        fun getCommandDataModel(commandJSON: String): CommandListDataModel {
            // Empty text and a bare {} skip Gson entirely; parse exceptions are swallowed without
            // logging.
            if (commandJSON.length != 0 && commandJSON != "{}") {
                try {
                    val commandListModel = Gson().fromJson(commandJSON, CommandListDataModel::class.java)
                    return commandListModel
                } catch (e: Exception) {}
            }

            return CommandListDataModel(ArrayList())
        }

        fun getCommandResponseModel(commandJSON: String): CommandResponseModel {
            // Same guard as above, but here parse errors are logged with their stack trace before
            // falling back.
            if (commandJSON.length != 0 && commandJSON != "{}") {
                try {
                    val commandListModel = Gson().fromJson(commandJSON, CommandResponseModel::class.java)
                    if (commandListModel != null) {
                        return commandListModel
                    }
                } catch (e: Exception) {
                    McLog.d(TAG, "Ex: ${e.stackTraceToString()}")
                }
            }

            return CommandResponseModel(ArrayList())
        }

        fun stringToObject(commands: String): CommandResponseModel {
            // No empty-text guard and no logging here; the null check and the catch lead to the
            // same empty fallback.
            try {
                val commandListModel = Gson().fromJson(commands, CommandResponseModel::class.java)
                if (commandListModel != null) {
                    return commandListModel
                }
            } catch (e: Exception) {}

            return CommandResponseModel(ArrayList())
        }
    }
}
