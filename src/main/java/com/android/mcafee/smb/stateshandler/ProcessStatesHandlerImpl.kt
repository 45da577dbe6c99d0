/*
 * Turns feature state reports into cloud models (VPN, safe browsing, AV threats, safe Wi-Fi,
 * notification and agent ping) and publishes each one as an EventSMBSendState event named after
 * the state. Fresh reports enter through startReceivedStateProcessing, which dispatches on the
 * map's "name" entry. Pending states cached as JSON in ModuleStateManager are replayed through
 * resendFailedStatesToServer with the retry flag set. Before replaying, most retry branches
 * compare the cached value with the current value from AppStateManager, ExternalDataProvider or
 * PermissionUtils, and skip the entry when the two differ. Command-set states also report EXECUTED
 * or FAILED for their command id through CommandHandlerUtils. Any exception ends the current call
 * and is only logged.
 */
package com.android.mcafee.smb.stateshandler

import android.os.Build
import com.android.mcafee.smb.SMBRepository
import com.android.mcafee.smb.cloudservice.model.AgentPingModel
import com.android.mcafee.smb.cloudservice.model.AvModel
import com.android.mcafee.smb.cloudservice.model.AvThreatModel
import com.android.mcafee.smb.cloudservice.model.DeviceSecurityModel
import com.android.mcafee.smb.cloudservice.model.Notification
import com.android.mcafee.smb.cloudservice.model.SBModel
import com.android.mcafee.smb.cloudservice.model.SafeWifiModel
import com.android.mcafee.smb.cloudservice.model.VpnModel
import com.android.mcafee.smb.commandhandlers.CommandHandlerUtils
import com.android.mcafee.smb.common.VpnSettingValues
import com.android.mcafee.smb.events.EventSMBSendState
import com.android.mcafee.smb.model.ThreatDataModel
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.android.mcafee.smb.storage.ModuleStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrivio.android.debug.McLog
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

/**
 * Keeps no mutable state of its own. Every field is a val set once in init, pending states live in
 * ModuleStateManager, and current feature state is read from the injected providers each time it
 * is needed.
 */
class ProcessStatesHandlerImpl @Inject constructor(
    mExternalDataProvider: ExternalDataProvider,
    commandHandlerUtils: CommandHandlerUtils,
    moduleStateManager: ModuleStateManager,
    smbRepo: SMBRepository,
    appStateManager: AppStateManager,
    mPermissionUtils: PermissionUtils
) : ProcessStatesHandler {

    /**
     * Unlike the other fields this one is public. retryFailedStates reads its
     * featuresPendingStateData string, which it parses as a JSON object keyed by state name.
     */
    val moduleStateManager: ModuleStateManager
    private val externalDataProvider: ExternalDataProvider
    private val commandHandlerUtils: CommandHandlerUtils
    private val smbRepository: SMBRepository
    private val appStateManager: AppStateManager
    private val permissionUtils: PermissionUtils

    /**
     * Copies the injected constructor parameters into the fields. Nothing else runs at
     * construction, so no provider is queried until a state is processed.
     */
    init {
        this.externalDataProvider = mExternalDataProvider
        this.commandHandlerUtils = commandHandlerUtils
        this.moduleStateManager = moduleStateManager
        this.smbRepository = smbRepo
        this.appStateManager = appStateManager
        this.permissionUtils = mPermissionUtils
    }

    /**
     * Reads the VPN protect option from AppStateManager and maps it to the lowercase key form used
     * to compare cached retry values. For example, "All_The_Time_VPN" yields "all", which equals
     * the cached "ALL" after lowercase(), so the retry goes ahead. Any other stored option yields
     * "NA". A lowercased cached value contains no capital letters, so "NA" never matches and that
     * retry is skipped.
     */
    private fun mapVpnSettingToKey(): String {
        // This default is returned when the stored option matches none of the three constants.
        var key = "NA"
        val vpnProtectSettingSelectedOption = appStateManager.vpnProtectSettingSelectedOption
        if (vpnProtectSettingSelectedOption.equals(VPN_SETTING_MANUAL)) {
            key = "manual"
        } else if (vpnProtectSettingSelectedOption.equals(VPN_SETTING_ALL)) {
            key = "all"
        } else if (vpnProtectSettingSelectedOption.equals(VPN_SETTING_WEAK_WIFI)) {
            key = "weak_wifi"
        }
        return key
    }

    /**
     * Builds a VpnModel for the chosen VPN option and publishes it under keyName. What settingType
     * may hold depends on retry. Fresh calls pass the stored option names such as
     * "All_The_Time_VPN", while retries pass the cached short keys MANUAL, ALL or WEAK_WIFI; both
     * sets map onto the same three VpnSettingValues. The first VpnModel argument stays null here,
     * so only the setting and a new timestamp are sent. A settingType outside the active set, for
     * example "ALL" with retry false, leaves the map empty.
     */
    private fun sendVpnSettingState(settingType: String, keyName: String, retry: Boolean) {
        var sMap = HashMap<String, Any?>()
        // On the fresh path, settingType is matched against the option names as stored in app
        // settings.
        if (!retry){
        when (settingType) {
            VPN_SETTING_MANUAL -> {
                var vpnModel = VpnModel(null, VpnSettingValues.MANUAL.setting, System.currentTimeMillis())
                sMap[KEY_VPN] = vpnModel
            }

            VPN_SETTING_ALL -> {
                var vpnModel = VpnModel(null, VpnSettingValues.ALL_THE_TIME.setting,System.currentTimeMillis())
                sMap[KEY_VPN] = vpnModel
            }

            VPN_SETTING_WEAK_WIFI -> {
                var vpnModel = VpnModel(null, VpnSettingValues.MCAFEE_RECOMMENDED.setting,System.currentTimeMillis())
                sMap[KEY_VPN] = vpnModel
            }
        }
        }else {
            // On the retry path, settingType is matched against the cached short keys, which the
            // caller has already compared with the current option through mapVpnSettingToKey.
            when (settingType) {
                VPN_SETTING_MANUAL_KEY -> {
                    var vpnModel = VpnModel(null, VpnSettingValues.MANUAL.setting, System.currentTimeMillis())
                    sMap[KEY_VPN] = vpnModel
                }

                VPN_SETTING_ALL_TIME_KEY -> {
                    var vpnModel = VpnModel(null, VpnSettingValues.ALL_THE_TIME.setting,System.currentTimeMillis())
                    sMap[KEY_VPN] = vpnModel
                }

                VPN_SETTING_WEAK_WIFI_KEY -> {
                    var vpnModel = VpnModel(null, VpnSettingValues.MCAFEE_RECOMMENDED.setting,System.currentTimeMillis())
                    sMap[KEY_VPN] = vpnModel
                }
            }
        }
        // Publishing is skipped when settingType matched no branch above, so an unknown setting
        // sends nothing rather than an empty state.
        if (sMap.size > 0) {
            publishState(sMap, keyName, retry)
        }
    }

    /**
     * Dispatches one fresh state report on its "name" entry. Each branch reads only the entries it
     * needs, builds a single-entry map keyed by feature (vpn, safe_browsing, av, wifi_scan,
     * notification or agent_ping) and publishes it with retry false. A missing or non-Boolean
     * "status" makes the cast throw; the catch at the end logs it, and nothing more is sent for
     * this report. A name that matches no branch does nothing.
     */
    private fun handleStateData(stateData: Map<String, Any>) {
        try {
            // A missing "name" entry becomes the string "null" through toString() and falls
            // through every branch.
            when (stateData[KEY_NAME].toString()) {
                // VPN setup result. Success reports the currently selected option with a true
                // first argument; failure reports false with no setting.
                KEY_VPN_CONFIGURATION_SUCCESS -> {
                    val setupCompleted =
                        stateData[KEY_STATUS] as Boolean
                    var sMap = HashMap<String, Any?>()
                    if (setupCompleted) {
                        // An empty selected option is reported as the manual setting. An option
                        // matching none of the three constants leaves the map empty, so nothing is
                        // published.
                        if (externalDataProvider.vpnSettingSelectedOption == "") {
                            var vpnModel = VpnModel(true, VpnSettingValues.MANUAL.setting,System.currentTimeMillis())
                            sMap[KEY_VPN] = vpnModel
                        } else {
                            when (externalDataProvider.vpnSettingSelectedOption) {
                                VPN_SETTING_MANUAL -> {
                                    var vpnModel = VpnModel(true, VpnSettingValues.MANUAL.setting,System.currentTimeMillis())
                                    sMap[KEY_VPN] = vpnModel
                                }
                                VPN_SETTING_ALL -> {
                                    var vpnModel = VpnModel(true, VpnSettingValues.ALL_THE_TIME.setting,System.currentTimeMillis())
                                    sMap[KEY_VPN] = vpnModel
                                }
                                VPN_SETTING_WEAK_WIFI -> {
                                    var vpnModel = VpnModel(true, VpnSettingValues.MCAFEE_RECOMMENDED.setting,System.currentTimeMillis())
                                    sMap[KEY_VPN] = vpnModel
                                }
                            }
                        }
                    } else {
                        // Failure sends false with a null setting, whatever option is currently
                        // selected.
                        var vpnModel = VpnModel(false, null,System.currentTimeMillis())
                        sMap[KEY_VPN] = vpnModel
                    }
                    if (sMap.size > 0) {
                        publishState(sMap, KEY_VPN_CONFIGURATION_SUCCESS, false)
                    }
                }
                // This delegates with retry false, so the "value" entry must be one of the stored
                // option names. The short cached keys would match nothing here.
                KEY_VPN_SETTING_CHANGE -> {
                    sendVpnSettingState(
                        stateData[KEY_VALUE].toString(),
                        KEY_VPN_SETTING_CHANGE, false
                    )
                }
                // Safe browsing on/off. The status is copied into the second SBModel argument, and
                // the first is left null.
                KEY_SB_START_STATUS -> {
                    val safeBrowsingStartStatus =
                        stateData[KEY_STATUS] as Boolean
                    var sMap = HashMap<String, Any?>()
                    if (safeBrowsingStartStatus) {
                        var sBModel = SBModel(null,true ,System.currentTimeMillis())
                        sMap[KEY_SAFE_BROWSING] = sBModel
                    } else {
                        var sBModel = SBModel(null,false ,System.currentTimeMillis())
                        sMap[KEY_SAFE_BROWSING] = sBModel
                    }
                    if (sMap.size > 0) {
                        publishState(sMap, KEY_SB_START_STATUS, false)
                    }
                }
                // Handles the result of a server command that switched safe browsing. The value is
                // the requested ON or OFF, and status says whether it was applied. The state is
                // published only when status is true and the value is exactly ON or OFF; the
                // command response is sent in both cases.
                KEY_SB_START_STATUS_COMMAND_SET -> {
                    val sBStartStatusCommandVal = stateData[KEY_VALUE].toString()
                    val commandId = stateData[KEY_COMMAND_ID].toString()
                    val updateStatus = stateData[KEY_STATUS] as Boolean
                    var sMap = HashMap<String, Any?>()
                    // When status is false the map stays empty, so only the FAILED response below
                    // goes out.
                    if (updateStatus) {
                        if (sBStartStatusCommandVal == ENABLE) {
                            var sBModel = SBModel(null,true, System.currentTimeMillis())
                            sMap[KEY_SAFE_BROWSING] = sBModel
                        } else if (sBStartStatusCommandVal == DISABLE) {
                            var sBModel = SBModel(null,false, System.currentTimeMillis())
                            sMap[KEY_SAFE_BROWSING] = sBModel
                        }
                    }
                    if (sMap.size > 0) {
                        publishState(sMap, KEY_SB_START_STATUS_COMMAND_SET, false)
                    }
                    // The response is sent after any state event. It reports EXECUTED even when
                    // nothing was published, for example when status is true but the value is
                    // neither ON nor OFF.
                    if (updateStatus){
                        commandHandlerUtils.sendCommandResponse(commandId, "EXECUTED")
                    }else{
                        commandHandlerUtils.sendCommandResponse(commandId, "FAILED")
                    }
                }
                // Full AV scan result, sent only while AV is enabled in ExternalDataProvider.
                // "threats" and "app_threats" are lists of JSON strings. Each string is parsed
                // into a ThreatDataModel and copied into an AvThreatModel with a new timestamp.
                // Active threats come first, then side-loaded apps, in one combined list. The
                // second AvModel argument is true here.
                KEY_AV_SCAN -> {
                    // When AV is disabled the report is dropped. The return leaves
                    // handleStateData, which has nothing left to do after the when.
                    if (externalDataProvider.isAvEnabled()) {
                        val gson = Gson()
                        val av_pActiveThreats =
                            stateData[KEY_THREATS] as MutableList<String>
                        val av_sideLoadedApp =
                            stateData[KEY_SIDE_LOADED_APP] as MutableList<String>
                        var sMap = HashMap<String, Any?>()

                        val av_threatsList = ArrayList<AvThreatModel>()
                        // A single malformed JSON string makes fromJson throw, which abandons the
                        // whole report, including threats already parsed.
                        if (av_pActiveThreats.size > 0) {
                            for (jsonThreats in av_pActiveThreats) {
                                var threatDataModel = gson.fromJson(
                                    jsonThreats,
                                    ThreatDataModel::class.java
                                )
                                var avThreatModel = AvThreatModel(
                                    threatDataModel.name,
                                    threatDataModel.threatName,
                                    threatDataModel.threatId,
                                    threatDataModel.threatType,
                                    threatDataModel.risk,
                                    threatDataModel.status,
                                    System.currentTimeMillis()
                                )
                                av_threatsList.add(avThreatModel)
                            }
                        }
                        if (av_sideLoadedApp.size > 0) {
                            for (jsonThreats in av_sideLoadedApp) {
                                var threatDataModel = gson.fromJson(
                                    jsonThreats,
                                    ThreatDataModel::class.java
                                )
                                var avThreatModel = AvThreatModel(
                                    threatDataModel.name,
                                    threatDataModel.threatName,
                                    threatDataModel.threatId,
                                    threatDataModel.threatType,
                                    threatDataModel.risk,
                                    threatDataModel.status,
                                    System.currentTimeMillis()
                                )
                                av_threatsList.add(avThreatModel)
                            }
                        }

                        // Empty input lists still produce a published AvModel with an empty threat
                        // list, so a scan with no findings is reported too.
                        val avModel = AvModel(null, true, av_threatsList, null, System.currentTimeMillis())
                        sMap[KEY_AV] = avModel

                        if (sMap.size > 0) {
                            publishState(sMap, KEY_AV_SCAN, false)
                        }
                    } else {
                        return
                    }
                }
                // Uses the same parsing as AV_SCAN but skips the AV-enabled check. The second
                // AvModel argument is null instead of true, so only the threat list and timestamp
                // are set.
                KEY_UPDATE_THREAT_LIST -> {
                    val gson = Gson()
                    val av_pActiveThreats =
                        stateData[KEY_THREATS] as MutableList<String>
                    val av_sideLoadedApp =
                        stateData[KEY_SIDE_LOADED_APP] as MutableList<String>
                    var sMap = HashMap<String, Any?>()

                    val av_threatsList = ArrayList<AvThreatModel>()

                    if (av_pActiveThreats.size > 0) {
                        for (jsonThreats in av_pActiveThreats) {
                            var threatDataModel = gson.fromJson(
                                jsonThreats,
                                ThreatDataModel::class.java
                            )
                            var avThreatModel = AvThreatModel(
                                threatDataModel.name,
                                threatDataModel.threatName,
                                threatDataModel.threatId,
                                threatDataModel.threatType,
                                threatDataModel.risk,
                                threatDataModel.status,
                                System.currentTimeMillis()
                            )
                            av_threatsList.add(avThreatModel)
                        }
                    }
                    if (av_sideLoadedApp.size > 0) {
                        for (jsonThreats in av_sideLoadedApp) {
                            var threatDataModel = gson.fromJson(
                                jsonThreats,
                                ThreatDataModel::class.java
                            )
                            var avThreatModel = AvThreatModel(
                                threatDataModel.name,
                                threatDataModel.threatName,
                                threatDataModel.threatId,
                                threatDataModel.threatType,
                                threatDataModel.risk,
                                threatDataModel.status,
                                System.currentTimeMillis()
                            )
                            av_threatsList.add(avThreatModel)
                        }
                    }

                    val avModel = AvModel(null, null, av_threatsList, null, System.currentTimeMillis())
                    sMap[KEY_AV] = avModel

                    if (sMap.size > 0) {
                        publishState(sMap, KEY_UPDATE_THREAT_LIST, false)
                    }
                }
                // Safe Wi-Fi setup result. Both SafeWifiModel flags follow status, so success
                // sends (true, true) and failure sends (false, false).
                KEY_SAFEWIFI_CONFIGURATION_SUCCESS -> {
                    val safeWifiConfigurationSuccess =
                        stateData[KEY_STATUS] as Boolean
                    var sMap = HashMap<String, Any?>()
                    if (safeWifiConfigurationSuccess) {
                        var wifiScanModel = SafeWifiModel(true, true ,System.currentTimeMillis())
                        sMap[KEY_WIFI_SCAN] = wifiScanModel
                    } else {
                        var wifiScanModel = SafeWifiModel(false, false ,System.currentTimeMillis())
                        sMap[KEY_WIFI_SCAN] = wifiScanModel
                    }
                    if (sMap.size > 0)
                        publishState(sMap, KEY_SAFEWIFI_CONFIGURATION_SUCCESS, false)
                }

                // Auto-scan toggle. Only the second SafeWifiModel flag carries the status, and the
                // first stays null.
                KEY_SAFEWIFI_AUTOSCAN -> {

                    val autoWifiScanStatus =
                        stateData[KEY_STATUS] as Boolean
                    var sMap = HashMap<String, Any?>()
                    if (autoWifiScanStatus) {
                        var wifiScanModel = SafeWifiModel(null, true ,System.currentTimeMillis())
                        sMap[KEY_WIFI_SCAN] = wifiScanModel
                    } else {
                        var wifiScanModel = SafeWifiModel(null, false ,System.currentTimeMillis())
                        sMap[KEY_WIFI_SCAN] = wifiScanModel
                    }
                    if (sMap.size > 0) publishState(sMap, KEY_SAFEWIFI_AUTOSCAN, false)
                }
                // Handles the result of a server command that switched Wi-Fi auto-scan, by the
                // same rules as SB_START_STATUS_COMMAND_SET. State is published only on success
                // with a value of exactly ON or OFF, and the command is answered whenever status
                // could be read.
                KEY_SAFEWIFI_AUTOSCAN_COMMAND_SET -> {
                    val autoWifiScanStatus = stateData[KEY_VALUE].toString()
                    val commandId = stateData[KEY_COMMAND_ID].toString()
                    val updateStatus = stateData[KEY_STATUS] as Boolean
                    var sMap = HashMap<String, Any?>()
                    if (updateStatus) {
                        if (autoWifiScanStatus == ENABLE) {
                            var wifiScanModel = SafeWifiModel(null, true ,System.currentTimeMillis())
                            sMap[KEY_WIFI_SCAN] = wifiScanModel
                        } else if (autoWifiScanStatus == DISABLE) {
                            var wifiScanModel = SafeWifiModel(null, false ,System.currentTimeMillis())
                            sMap[KEY_WIFI_SCAN] = wifiScanModel
                        }
                    }
                    if (sMap.size > 0) {
                        publishState(sMap, KEY_SAFEWIFI_AUTOSCAN_COMMAND_SET, false)
                    }
                    if (updateStatus){
                        commandHandlerUtils.sendCommandResponse(commandId, "EXECUTED")
                    }else{
                        commandHandlerUtils.sendCommandResponse(commandId, "FAILED")
                    }
                }
                // Safe browsing setup result. Both SBModel flags follow status, unlike
                // SB_START_STATUS, which sets only the second.
                KEY_SB_CONFIGURATION_SUCCESS -> {
                    val setupCompleted =
                        stateData[KEY_STATUS] as Boolean
                    var sMap = HashMap<String, Any?>()
                    if (setupCompleted) {
                        var sBModel = SBModel(true, true ,System.currentTimeMillis())
                        sMap[KEY_SAFE_BROWSING] = sBModel
                    } else {
                        var sBModel = SBModel(false ,false, System.currentTimeMillis())
                        sMap[KEY_SAFE_BROWSING] = sBModel
                    }
                    if (sMap.size > 0)
                        publishState(sMap, KEY_SB_CONFIGURATION_SUCCESS, false)
                }
                // AV setup result. Only the first AvModel argument is set from status, and the
                // threat fields stay null.
                KEY_AV_CONFIGURATION_SUCCESS -> {
                    val setupCompleted =
                        stateData[KEY_STATUS] as Boolean
                    var sMap = HashMap<String, Any?>()
                    if (setupCompleted) {
                        var avModel = AvModel(true, null ,null, null, System.currentTimeMillis())
                        sMap[KEY_AV] = avModel
                    } else {
                        var avModel = AvModel(false, null ,null, null, System.currentTimeMillis())
                        sMap[KEY_AV] = avModel
                    }
                    if (sMap.size > 0) {
                        publishState(sMap, KEY_AV_CONFIGURATION_SUCCESS, false)
                    }
                }
                // Needs no input entries. Each report publishes one AgentPingModel carrying the
                // current time.
                KEY_AGENT_PING -> {
                    var sMap = HashMap<String, Any?>()
                    var agentPingModel = AgentPingModel(System.currentTimeMillis())
                    sMap["agent_ping"] = agentPingModel
                    if (sMap.size > 0) {
                        publishState(sMap, KEY_AGENT_PING, false)
                    }
                }
                // Unlike the other command sets, this one publishes the VPN setting state
                // regardless of status, treating the value as a stored option name. Only the
                // command response depends on status.
                KEY_VPN_SETTING_CHANGE_COMMAND_SET->{
                    val vpnSettingCommandVal = stateData[KEY_VALUE].toString()
                    val commandId = stateData[KEY_COMMAND_ID].toString()
                    val updateStatus = stateData[KEY_STATUS] as Boolean
                    sendVpnSettingState(vpnSettingCommandVal, KEY_VPN_SETTING_CHANGE_COMMAND_SET, false)
                    if (updateStatus){
                        commandHandlerUtils.sendCommandResponse(commandId, "EXECUTED")
                    }else{
                        commandHandlerUtils.sendCommandResponse(commandId, "FAILED")
                    }
                }
                // Reads notification state from the device rather than from the report, whose
                // other entries are ignored. On API 33 (TIRAMISU) and above the runtime
                // notification permission is checked; below it, whether notifications are enabled.
                KEY_NOTIFICATION->{
                    var sMap = HashMap<String, Any?>()
                    var notificationStatus = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        notificationStatus = permissionUtils.isNotificationPermissionGranted()
                    }else{
                        notificationStatus = permissionUtils.isNotificationsEnabled()
                    }
                    var notificationModel = Notification(notificationStatus , System.currentTimeMillis())
                    sMap["notification"] = notificationModel
                    if (sMap.size > 0) {
                        publishState(sMap, KEY_NOTIFICATION, false)
                    }
                }
            }
        } catch (e: Exception) {
            // Logs the full stack trace. The exception is not rethrown, so callers of
            // startReceivedStateProcessing cannot tell that the report was dropped.
            McLog.d(
                "ProcessStatesHandlerImpl",
                "Exception while sending feature update to server: ${e.stackTraceToString()}"
            )
        }
    }

    /**
     * Every outgoing state passes through here. The map is cast to non-null values for the event,
     * the retry flag is passed through, and the fourth event argument is false for every call from
     * this class.
     */
    private fun publishState(sMap: HashMap<String, Any?>, keyName: String, retry: Boolean) {
        @Suppress("UNCHECKED_CAST")
        EventSMBSendState(sMap as HashMap<String, Any>, keyName, retry, false).publish()
    }

    /**
     * Public entry point for fresh reports. It adds nothing beyond handleStateData.
     */
    override fun startReceivedStateProcessing(stateData: MutableMap<String, Any>) {
        handleStateData(stateData)
    }

    /**
     * Public entry point for replaying cached states. It delegates to retryFailedStates.
     */
    override fun resendFailedStatesToServer() {
        retryFailedStates()

    }

    /**
     * Replays each pending state stored in ModuleStateManager as a JSON object keyed by state
     * name. Most branches re-read the current value from the app and publish only when it equals
     * the cached one, so a state that has changed since caching is not resent. Published models
     * get new timestamps and retry true. The cache is only read here, never written. Any exception
     * or early return ends the loop, leaving later entries unsent for this pass.
     */
    fun retryFailedStates() {
        try {
            // This type is also reused below to parse the nested INITIIAL_SETUP entry.
            val type: Type = object : TypeToken<HashMap<String?, Any?>?>() {}.type
            // There is nothing to replay when the stored string is empty or an empty JSON object.
            if (moduleStateManager.featuresPendingStateData.isEmpty() || moduleStateManager.featuresPendingStateData == "{}") return
            // With this target type Gson yields plain maps, lists, strings, Booleans and Doubles.
            // The branches below therefore go through toString() or a second Gson round trip to
            // rebuild typed models.
            val cachedData =
                Gson().fromJson<Any>(moduleStateManager.featuresPendingStateData, type) as HashMap<String, Any?>
            // Logs the whole cached map, including any threat entries it holds.
            McLog.d("ProcessStatesHandlerImpl", "cachedData $cachedData")
            // HashMap iteration does not follow the order in which entries were cached, so which
            // entries remain unsent after an early return depends on that iteration order.
            for ((key, _) in cachedData) {
                when (key) {
                    // Device security is replayed without a freshness check. Only its timestamp is
                    // replaced, with the current time.
                    KEY_DEVICE_SECURITY -> {
                        // The cached entry is converted back into a DeviceSecurityModel. An entry
                        // that cannot be converted throws, and the catch below ends the whole pass.
                        var deviceSecurityModel = Gson().fromJson(Gson().toJson(cachedData[KEY_DEVICE_SECURITY]), DeviceSecurityModel::class.java)
                        deviceSecurityModel.timeStamp = System.currentTimeMillis()
                        var sMap = HashMap<String, Any?>()
                        sMap[KEY_DEVICE_SECURITY] = deviceSecurityModel
                        if (sMap.size > 0)
                            publishState(sMap, KEY_DEVICE_SECURITY, true)
                    }
                    // The entry is sent when the cached flag equals the current safe browsing
                    // connection state, or whenever safe browsing was connected manually. For
                    // example, cached "true" with isSafeBrowsingConnected false and
                    // isSBConnectedManually false is skipped. The same entry with a manual
                    // connection is sent as on.
                    KEY_SB_START_STATUS -> {
                        // toString() handles both a cached Boolean and a cached string.
                        // toBoolean() is true only for "true", ignoring case, so any other text
                        // counts as off.
                        val safeBrowsingStartStatus = cachedData[KEY_SB_START_STATUS].toString()
                        if (safeBrowsingStartStatus.toBoolean() == appStateManager.isSafeBrowsingConnected || appStateManager.isSBConnectedManually ) {
                            var sMap = HashMap<String, Any?>()
                            if (safeBrowsingStartStatus.toBoolean()!!) {
                                var sBModel = SBModel(null,true ,System.currentTimeMillis())
                                sMap[KEY_SAFE_BROWSING] = sBModel
                            } else {
                                var sBModel = SBModel(null,false ,System.currentTimeMillis())
                                sMap[KEY_SAFE_BROWSING] = sBModel
                            }
                            if (sMap.size > 0) {
                                publishState(sMap, KEY_SB_START_STATUS, true)
                            }
                        }
                    }
                    KEY_SB_START_STATUS_COMMAND_SET -> {
                        val safeBrowsingStartStatus = cachedData[KEY_SB_START_STATUS_COMMAND_SET].toString()
                        var sMap = HashMap<String, Any?>()
                        // This uses the same freshness check as SB_START_STATUS. Inside it, the
                        // cached value is matched against the ON and OFF command strings. Any
                        // other value leaves the map empty, so nothing is published.
                        // The cache stores the active flag as "true" or "false"; ON and OFF are
                        // accepted as well.
                        val sbOn = safeBrowsingStartStatus == ENABLE || safeBrowsingStartStatus.toBoolean()
                        if (sbOn == appStateManager.isSafeBrowsingConnected || appStateManager.isSBConnectedManually ) {
                            if (sbOn) {
                                var sBModel = SBModel(null,true, System.currentTimeMillis())
                                sMap[KEY_SAFE_BROWSING] = sBModel
                            } else if (safeBrowsingStartStatus == DISABLE || safeBrowsingStartStatus == false.toString()) {
                                var sBModel = SBModel(null,false, System.currentTimeMillis())
                                sMap[KEY_SAFE_BROWSING] = sBModel
                            }
                        }
                        if (sMap.size > 0) {
                            publishState(sMap, KEY_SB_START_STATUS_COMMAND_SET, true)
                        }
                    }
                    // AV scan replay. The cached entry's string form is parsed as an AvModel. Its
                    // threats and sideLoadedApp lists, either of which may be null, are copied
                    // into one list with new timestamps and sent with the second argument true, as
                    // on the fresh path.
                    KEY_AV_SCAN -> {
                        // A disabled AV ends the whole replay pass, not just this entry, because
                        // the return leaves retryFailedStates.
                        if (!externalDataProvider.isAvEnabled()) return
                        val gson = Gson()
                        val type: Type = object : TypeToken<AvModel?>() {}.type
                        val avModal = cachedData[KEY_AV_SCAN].toString()
                        // A string that Gson cannot read as an AvModel throws and ends the pass
                        // through the catch below.
                        val av_Model: AvModel = gson.fromJson(avModal, type)
                        val av_pActiveThreats = av_Model.threats
                        val av_sideLoadedApp = av_Model.sideLoadedApp
                        var av_threatsList = ArrayList<AvThreatModel>()

                        if (av_pActiveThreats != null && av_pActiveThreats.size > 0) {
                            for (jsonThreats in av_pActiveThreats) {
                                var avThreatModel = AvThreatModel(
                                    jsonThreats.name,
                                    jsonThreats.threatName,
                                    jsonThreats.threatId,
                                    jsonThreats.threatType,
                                    jsonThreats.risk,
                                    jsonThreats.status,
                                    System.currentTimeMillis()
                                )
                                av_threatsList.add(avThreatModel)
                            }
                        }
                        if (av_sideLoadedApp != null && av_sideLoadedApp.size > 0) {
                            for (jsonThreats in av_sideLoadedApp) {
                                var avThreatModel = AvThreatModel(
                                    jsonThreats.name,
                                    jsonThreats.threatName,
                                    jsonThreats.threatId,
                                    jsonThreats.threatType,
                                    jsonThreats.risk,
                                    jsonThreats.status,
                                    System.currentTimeMillis()
                                )
                                av_threatsList.add(avThreatModel)
                            }
                        }
                        var av_Modal = AvModel(null, true, av_threatsList, null, System.currentTimeMillis())
                        var sMap = HashMap<String, Any?>()
                        sMap[KEY_AV] = av_Modal
                        if (sMap.size > 0) {
                            publishState(sMap, KEY_AV_SCAN, true)
                        }
                    }
                    // Uses the same rebuild as AV_SCAN but with no AV-enabled check and a null
                    // second argument, matching the fresh UPDATE_THREAT_LIST report.
                    KEY_UPDATE_THREAT_LIST -> {
                        val gson = Gson()
                        val type: Type = object : TypeToken<AvModel?>() {}.type
                        val avModal = cachedData[KEY_UPDATE_THREAT_LIST].toString()
                        val av_Model: AvModel = gson.fromJson(avModal, type)
                        val av_pActiveThreats = av_Model.threats
                        val av_sideLoadedApp = av_Model.sideLoadedApp

                        var sMap = HashMap<String, Any?>()

                        val av_threatsList = ArrayList<AvThreatModel>()

                        if (av_pActiveThreats != null && av_pActiveThreats.size > 0) {
                            for (jsonThreats in av_pActiveThreats) {
                                var avThreatModel = AvThreatModel(
                                    jsonThreats.name,
                                    jsonThreats.threatName,
                                    jsonThreats.threatId,
                                    jsonThreats.threatType,
                                    jsonThreats.risk,
                                    jsonThreats.status,
                                    System.currentTimeMillis()
                                )
                                av_threatsList.add(avThreatModel)
                            }
                        }
                        if (av_sideLoadedApp != null && av_sideLoadedApp.size > 0) {
                            for (jsonThreats in av_sideLoadedApp) {
                                var avThreatModel = AvThreatModel(
                                    jsonThreats.name,
                                    jsonThreats.threatName,
                                    jsonThreats.threatId,
                                    jsonThreats.threatType,
                                    jsonThreats.risk,
                                    jsonThreats.status,
                                    System.currentTimeMillis()
                                )
                                av_threatsList.add(avThreatModel)
                            }
                        }
                        var av_Modal = AvModel(null, null, av_threatsList, null, System.currentTimeMillis())
                        sMap[KEY_AV] = av_Modal

                        if (sMap.size > 0) {
                            publishState(sMap, KEY_UPDATE_THREAT_LIST, true)
                        }
                    }
                    // The entry is sent only when the cached flag equals
                    // AppStateManager.autoWifiScanStatus. There is no manual override here, unlike
                    // safe browsing.
                    KEY_SAFEWIFI_AUTOSCAN -> {
                        val autoWifiScanStatus = cachedData[KEY_SAFEWIFI_AUTOSCAN].toString()
                        var sMap = HashMap<String, Any?>()
                        if (autoWifiScanStatus.toBoolean() == appStateManager.autoWifiScanStatus) {
                            if (autoWifiScanStatus.toBoolean()) {
                                var wifiScanModel = SafeWifiModel(null, true, System.currentTimeMillis())
                                sMap[KEY_WIFI_SCAN] = wifiScanModel
                            } else {
                                var wifiScanModel = SafeWifiModel(null, false, System.currentTimeMillis())
                                sMap[KEY_WIFI_SCAN] = wifiScanModel
                            }
                            if (sMap.size > 0)
                                publishState(sMap, KEY_SAFEWIFI_AUTOSCAN, true)
                        }
                    }
                    // The cached flag is compared with whether the first Wi-Fi scan is done. On a
                    // match, both SafeWifiModel flags take the cached value.
                    KEY_SAFEWIFI_CONFIGURATION_SUCCESS -> {
                        val autoWifiScanStatus = cachedData[KEY_SAFEWIFI_CONFIGURATION_SUCCESS].toString()
                        var sMap = HashMap<String, Any?>()
                        if (autoWifiScanStatus.toBoolean() == appStateManager.isFirstTimeWifiScanDone) {
                            if (autoWifiScanStatus.toBoolean()) {
                                var wifiScanModel = SafeWifiModel(true, true, System.currentTimeMillis())
                                sMap[KEY_WIFI_SCAN] = wifiScanModel
                            } else {
                                var wifiScanModel = SafeWifiModel(false, false, System.currentTimeMillis())
                                sMap[KEY_WIFI_SCAN] = wifiScanModel
                            }
                            if (sMap.size > 0)
                                publishState(sMap, KEY_SAFEWIFI_CONFIGURATION_SUCCESS, true)
                        }
                    }
                    // The cached flag is compared with isSafeBrowsingSetupCompleted, and both
                    // SBModel flags take the cached value.
                    KEY_SB_CONFIGURATION_SUCCESS -> {
                        val setupCompleted = cachedData[KEY_SB_CONFIGURATION_SUCCESS].toString()
                        if (setupCompleted.toBoolean() == appStateManager.isSafeBrowsingSetupCompleted) {
                            var sMap = HashMap<String, Any?>()
                            if (setupCompleted.toBoolean()) {
                                var sBModel = SBModel(true, true, System.currentTimeMillis())
                                sMap[KEY_SAFE_BROWSING] = sBModel
                            } else {
                                var sBModel = SBModel(false, false, System.currentTimeMillis())
                                sMap[KEY_SAFE_BROWSING] = sBModel
                            }
                            if (sMap.size > 0)
                                publishState(sMap, KEY_SB_CONFIGURATION_SUCCESS, true)
                        }
                    }
                    // Freshness here is judged by storage permission. Cached "true" is sent only
                    // while the permission is granted, and cached "false" only while it is not.
                    KEY_AV_CONFIGURATION_SUCCESS -> {
                        val setupCompleted = cachedData[KEY_AV_CONFIGURATION_SUCCESS].toString()
                        if (setupCompleted.toBoolean() == permissionUtils.isStoragePermissionGranted()) {
                            var sMap = HashMap<String, Any?>()
                            if (setupCompleted.toBoolean()) {
                                var avModel = AvModel(true, null, null, null, System.currentTimeMillis())
                                sMap[KEY_AV] = avModel
                            } else {
                                var avModel = AvModel(false, null, null, null, System.currentTimeMillis())
                                sMap[KEY_AV] = avModel
                            }
                            if (sMap.size > 0) {
                                publishState(sMap, KEY_AV_CONFIGURATION_SUCCESS, true)
                            }
                        }
                    }
                    // The cached flag is compared with vpnSetupComplete(). On a match, the model
                    // is rebuilt from the currently selected option, not from anything cached,
                    // using the same mapping as the fresh VPN_CONFIGURATION_SUCCESS report.
                    KEY_VPN_CONFIGURATION_SUCCESS ->{
                        val setupCompleted = cachedData[KEY_VPN_CONFIGURATION_SUCCESS].toString()
                        if (setupCompleted.toBoolean() == externalDataProvider.vpnSetupComplete()) {
                            var sMap = HashMap<String, Any?>()
                            if (setupCompleted.toBoolean()) {
                                if (externalDataProvider.vpnSettingSelectedOption == "") {
                                    var vpnModel =
                                        VpnModel(true, VpnSettingValues.MANUAL.setting, System.currentTimeMillis())
                                    sMap[KEY_VPN] = vpnModel
                                } else {
                                    when (externalDataProvider.vpnSettingSelectedOption) {
                                        VPN_SETTING_MANUAL -> {
                                            var vpnModel =
                                                VpnModel(true, VpnSettingValues.MANUAL.setting, System.currentTimeMillis())
                                            sMap[KEY_VPN] = vpnModel
                                        }
                                        VPN_SETTING_ALL -> {
                                            var vpnModel = VpnModel(
                                                true,
                                                VpnSettingValues.ALL_THE_TIME.setting,
                                                System.currentTimeMillis()
                                            )
                                            sMap[KEY_VPN] = vpnModel
                                        }
                                        VPN_SETTING_WEAK_WIFI -> {
                                            var vpnModel =
                                                VpnModel(
                                                    true,
                                                    VpnSettingValues.MCAFEE_RECOMMENDED.setting,
                                                    System.currentTimeMillis()
                                                )
                                            sMap[KEY_VPN] = vpnModel
                                        }
                                    }
                                }
                            } else {
                                var vpnModel =
                                    VpnModel(false, null, System.currentTimeMillis())
                                sMap[KEY_VPN] = vpnModel
                            }
                            if (sMap.size > 0) {
                                publishState(sMap, KEY_VPN_CONFIGURATION_SUCCESS, true)
                            }
                        }
                    }
                    // Replayed without a check: a cached ping becomes a new ping carrying the
                    // current time.
                    KEY_AGENT_PING -> {
                        var sMap = HashMap<String, Any?>()
                        var agentPingModel = AgentPingModel(System.currentTimeMillis())
                        sMap["agent_ping"] = agentPingModel
                        if (sMap.size > 0) {
                            publishState(sMap, KEY_AGENT_PING, true)
                        }
                    }
                    // The setting is resent only when the cached short key still matches the
                    // current option. For example, cached "WEAK_WIFI" lowercases to "weak_wifi",
                    // which mapVpnSettingToKey returns for "Weak_Wifi_Security", so the weak Wi-Fi
                    // setting is sent again with retry true.
                    KEY_VPN_SETTING_CHANGE-> {
                        val vpnSettingSelection = cachedData[KEY_VPN_SETTING_CHANGE].toString()
                        val previousSetting = mapVpnSettingToKey()
                        if (previousSetting.contentEquals(vpnSettingSelection.lowercase())) {
                            sendVpnSettingState(vpnSettingSelection, KEY_VPN_SETTING_CHANGE, true)
                        }
                    }
                    // Uses the same check and mapping as VPN_SETTING_CHANGE. No command response
                    // is sent on replay.
                    KEY_VPN_SETTING_CHANGE_COMMAND_SET-> {
                        val vpnSettingSelection = cachedData[KEY_VPN_SETTING_CHANGE_COMMAND_SET].toString()
                        val previousSetting = mapVpnSettingToKey()
                        if (previousSetting.contentEquals(vpnSettingSelection.lowercase())) {
                            sendVpnSettingState(vpnSettingSelection, KEY_VPN_SETTING_CHANGE_COMMAND_SET, true)
                        }
                    }
                    // The nested setup map is parsed with the outer map type, each entry is
                    // logged, and the map is republished as it stands with no freshness check.
                    KEY_INITIIAL_SETUP->{
                        val cachedIntialSetupData: HashMap<String, Any?> =
                            Gson().fromJson<Any>(cachedData[KEY_INITIIAL_SETUP].toString(), type) as HashMap<String, Any?>

                        for ((key, value) in cachedIntialSetupData) {
                            McLog.d("ProcessStatesHandlerImpl", "intial setup data value is ${value} \n key is $key")
                        }
                        // An empty nested map is not sent.
                        if (cachedIntialSetupData.size>0){
                            publishState(cachedIntialSetupData, KEY_INITIIAL_SETUP, true)
                        }
                    }
                    // Replayed only on API 33 and above, using the current notification
                    // permission. Below that the map stays empty and nothing is sent. This branch
                    // passes retry false.
                    KEY_NOTIFICATION->{
                        var sMap = HashMap<String, Any?>()
                        var notificationStatus = true
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            notificationStatus = permissionUtils.isNotificationPermissionGranted()
                            var notificationModel = Notification(notificationStatus, System.currentTimeMillis())
                            sMap["notification"] = notificationModel
                        }
                        if (sMap.size > 0) {
                            publishState(sMap, KEY_NOTIFICATION, false)
                        }
                    }
                    // an unrecognised key stops the remaining retries
                    else -> return
                }
            }
        } catch (e: Exception) {
            // Logged and swallowed like the fresh path. Entries after the failing one are not
            // attempted in this pass.
            McLog.d(
                "ProcessStatesHandlerImpl",
                "Exception while re-sending feature update to server: ${e.stackTraceToString()}"
            )
        }
    }

    /**
     * "name", "status", "value", "commandId" and the two threat list keys are read from fresh
     * reports. The lowercase feature keys name the single entry in each published map. The
     * upper-case state names serve both as fresh report names and as cached retry keys.
     */
    companion object {
        private const val KEY_NAME = "name"
        private const val KEY_STATUS = "status"
        private const val KEY_VALUE = "value"
        private const val KEY_COMMAND_ID = "commandId"
        private const val KEY_THREATS = "threats"
        /**
         * Side-loaded app threats arrive under "app_threats".
         */
        private const val KEY_SIDE_LOADED_APP = "app_threats"

        private const val KEY_VPN = "vpn"
        private const val KEY_AV = "av"
        private const val KEY_SAFE_BROWSING = "safe_browsing"
        private const val KEY_WIFI_SCAN = "wifi_scan"
        private const val KEY_DEVICE_SECURITY = "device_security"

        private const val KEY_UPDATE_THREAT_LIST = "UPDATE_THREAT_LIST"
        private const val KEY_VPN_SETTING_CHANGE_COMMAND_SET = "VPN_SETTING_CHANGE_COMMAND_SET"
        private const val KEY_SAFEWIFI_CONFIGURATION_SUCCESS = "SAFEWIFI_CONFIGURATION_SUCCESS"
        private const val KEY_NOTIFICATION = "NOTIFICATION"
        private const val KEY_AGENT_PING = "AGENT_PING"
        private const val KEY_VPN_SETTING_CHANGE = "VPN_SETTING_CHANGE"
        private const val KEY_SB_START_STATUS_COMMAND_SET = "SB_START_STATUS_COMMAND_SET"
        private const val KEY_SAFEWIFI_AUTOSCAN_COMMAND_SET = "SAFEWIFI_AUTOSCAN_COMMAND_SET"
        private const val KEY_VPN_CONFIGURATION_SUCCESS = "VPN_CONFIGURATION_SUCCESS"
        private const val KEY_AV_SCAN = "AV_SCAN"
        private const val KEY_SB_START_STATUS = "SB_START_STATUS"
        private const val KEY_SAFEWIFI_AUTOSCAN = "SAFEWIFI_AUTOSCAN"
        private const val KEY_SB_CONFIGURATION_SUCCESS = "SB_CONFIGURATION_SUCCESS"
        private const val KEY_AV_CONFIGURATION_SUCCESS = "AV_CONFIGURATION_SUCCESS"
        private const val KEY_INITIIAL_SETUP = "INITIIAL_SETUP"

        /**
         * Command values are compared exactly and case-sensitively, so lowercase "on" or "off"
         * matches neither on the fresh path.
         */
        private const val ENABLE = "ON"
        private const val DISABLE = "OFF"

        // VPN protect options as stored in the app settings
        private const val VPN_SETTING_MANUAL = "Turn_On_When_Vpn_Need"
        private const val VPN_SETTING_ALL = "All_The_Time_VPN"
        private const val VPN_SETTING_WEAK_WIFI = "Weak_Wifi_Security"

        // VPN options as cached for retries
        private const val VPN_SETTING_MANUAL_KEY = "MANUAL"
        /**
         * Once lowercased, each short key must equal what mapVpnSettingToKey returns for the
         * matching stored option; for example, "ALL" becomes "all".
         */
        private const val VPN_SETTING_ALL_TIME_KEY = "ALL"
        private const val VPN_SETTING_WEAK_WIFI_KEY = "WEAK_WIFI"
    }
}
