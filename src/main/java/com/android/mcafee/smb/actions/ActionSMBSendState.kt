/*
 * Sends a map of feature states to the repository when the account is valid and the network is
 * reachable. Otherwise it keeps a reduced form of that state in a JSON map, stored in
 * moduleStateManager.featuresPendingStateData, so it can be sent later. run reads statesMap,
 * keyName, retry and api_retry_enabled from the event data and calls sendEventsState. Errors and
 * failures go to saveFailedData, which uses cacheState to shrink the map to the entry for keyName
 * and merges it into the stored JSON. A successful retry removes that key through
 * removeCachedData.
 */
package com.android.mcafee.smb.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.smb.SMBRepository
import com.android.mcafee.smb.cloudservice.model.AgentPingModel
import com.android.mcafee.smb.cloudservice.model.AvModel
import com.android.mcafee.smb.cloudservice.model.AvThreatModel
import com.android.mcafee.smb.cloudservice.model.DeviceSecurityModel
import com.android.mcafee.smb.cloudservice.model.Notification
import com.android.mcafee.smb.cloudservice.model.SBModel
import com.android.mcafee.smb.cloudservice.model.SafeWifiModel
import com.android.mcafee.smb.cloudservice.model.SideLoadedAppModel
import com.android.mcafee.smb.cloudservice.model.VpnModel
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.android.mcafee.smb.storage.ModuleStateManager
import com.android.mcafee.util.DeviceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrivio.android.debug.McLog
import java.lang.reflect.Type
import javax.inject.Inject

class ActionSMBSendState(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    companion object {
        private const val TAG = "ActionSMBSendState"
    }

    //inject cloud service
    @Inject
    lateinit var smbRepo: SMBRepository

    @Inject
    lateinit var mExternalDataProvider: ExternalDataProvider

    @Inject
    lateinit var moduleStateManager: ModuleStateManager

    /**
     * Reads the part of sMap that belongs to keyName and writes a reduced value into cachedStates
     * under the same key. Most cases store one field as a string; INITIIAL_SETUP keeps the whole
     * map, and device_security and NOTIFICATION keep the model object. An unknown key adds
     * nothing, so cachedStates stays empty. The casts throw if the entry is missing or has another
     * type, and only the two threat-list cases catch that.
     */
    private fun cacheState(keyName: String,cachedStates: HashMap<String, Any>,sMap: HashMap<String, Any>) {

        when (keyName) {

            "AV_SCAN" -> {
                val gson = Gson()
                try{
                    // Threats and side-loaded apps are merged into one list, and each entry is
                    // stamped with the current time. For example, 2 threats and 1 side-loaded app
                    // give 3 entries.
                    val avThreatsList: ArrayList<AvThreatModel> = arrayListOf()
                    val avObj: AvModel = sMap["av"] as AvModel
                    val avThreatModel = avObj.threats
                    val avSideLoadModel = avObj.sideLoadedApp

                    if (null != avThreatModel && avThreatModel.size > 0) {
                        for (threat in avThreatModel) {
                            avThreatsList.add(
                                AvThreatModel(
                                    threat.name,
                                    threat.threatName,
                                    threat.threatId,
                                    threat.threatType,
                                    threat.risk,
                                    threat.status,
                                    System.currentTimeMillis()
                                )
                            )
                        }
                    }

                    if (null != avSideLoadModel && avSideLoadModel.size > 0) {
                        for (threat in avSideLoadModel) {
                            avThreatsList.add(
                                AvThreatModel(
                                    threat.name,
                                    threat.threatName,
                                    threat.threatId,
                                    threat.threatType,
                                    threat.risk,
                                    threat.status,
                                    System.currentTimeMillis()
                                )
                            )
                        }
                    }

                    // Only the list, the second argument (true here) and a timestamp are filled
                    // in. The model is stored as a JSON string, so it survives the later round
                    // trip through a HashMap<String, Any> as a plain string.
                    val avModel: AvModel = AvModel(
                        null,
                        true,
                        avThreatsList,
                        null,
                      System.currentTimeMillis()
                    )

                    val localAvRawJson = gson.toJson(avModel)
                    if (null != localAvRawJson)
                        cachedStates["AV_SCAN"] = localAvRawJson
                } catch (ex: Exception) {
                    McLog.d(TAG, "exception in AV_SCAN " + ex.message)
                }
            }

            "SB_START_STATUS" -> {
                val sbObj : SBModel = sMap["safe_browsing"] as SBModel
                cachedStates["SB_START_STATUS"] = sbObj.active.toString()
            }

            "INITIIAL_SETUP" -> {
                // The whole map is stored, so when the pending data is saved each model inside it
                // is serialized as a nested JSON object.
                cachedStates["INITIIAL_SETUP"] = sMap
            }

            "VPN_CONFIGURATION_SUCCESS" -> {
                val vpnObj : VpnModel = sMap["vpn"] as VpnModel
                cachedStates["VPN_CONFIGURATION_SUCCESS"] = vpnObj.enabled.toString()
            }

            "SB_CONFIGURATION_SUCCESS" -> {
                val sbObj : SBModel = sMap["safe_browsing"] as SBModel
                cachedStates["SB_CONFIGURATION_SUCCESS"] = sbObj.enabled.toString()
            }

            "AV_CONFIGURATION_SUCCESS" -> {
                val avObj: AvModel= sMap["av"] as AvModel
                cachedStates["AV_CONFIGURATION_SUCCESS"] = avObj.enabled.toString()
            }

            "SB_START_STATUS_COMMAND_SET" -> {
                val sbObj: SBModel = sMap["safe_browsing"] as SBModel
                cachedStates["SB_START_STATUS_COMMAND_SET"] = sbObj.active.toString()
            }

            "VPN_SETTING_CHANGE" -> {
                val vpnObj: VpnModel = sMap["vpn"] as VpnModel
                cachedStates["VPN_SETTING_CHANGE"] =
                    vpnObj.connectionType.toString()
            }

            "VPN_SETTING_CHANGE_COMMAND_SET" -> {
                val vpnObj: VpnModel = sMap["vpn"] as VpnModel
                cachedStates["VPN_SETTING_CHANGE_COMMAND_SET"] =
                    vpnObj.connectionType.toString()
            }

            "AGENT_PING" -> {
                val agentPingObj: AgentPingModel = sMap["agent_ping"] as AgentPingModel
                cachedStates["AGENT_PING"] =
                    agentPingObj.lastSeen.toString()
            }

            "device_security" -> {
                // Skip device security events on Chromebooks
                if (!DeviceUtils.isChromeBook(application))
                    // On a Chromebook no entry is added, so cachedStates stays empty for this key.
                    cachedStates["device_security"] = sMap["device_security"] as DeviceSecurityModel
            }
            "NOTIFICATION" -> {
                cachedStates["NOTIFICATION"] = sMap["notification"] as Notification
            }
            "SAFEWIFI_AUTOSCAN" -> {
                val safewifiObj: SafeWifiModel = sMap["wifi_scan"] as SafeWifiModel
                cachedStates["SAFEWIFI_AUTOSCAN"] = safewifiObj.auto.toString()
            }
            "SAFEWIFI_CONFIGURATION_SUCCESS" -> {
                val safewifiObj: SafeWifiModel = sMap["wifi_scan"] as SafeWifiModel
                cachedStates["SAFEWIFI_CONFIGURATION_SUCCESS"] = safewifiObj.enabled.toString()
            }
            "UPDATE_THREAT_LIST" -> {
                try{
                     val gson = Gson()
                    val threatListObj: AvModel = sMap["av"] as AvModel
                    val threatList: ArrayList<AvThreatModel>? = threatListObj.threats
                    val sideLoadedList: ArrayList<SideLoadedAppModel>? = threatListObj.sideLoadedApp

                    val avThreatsList: ArrayList<AvThreatModel> = arrayListOf()
                    if (null != threatList && threatList.size > 0) {

                        for (threat in threatList) {
                            avThreatsList.add(
                                AvThreatModel(
                                    threat.name,
                                    threat.threatName,
                                    threat.threatId,
                                    threat.threatType,
                                    threat.risk,
                                    threat.status,
                                    System.currentTimeMillis()
                                )
                            )
                        }
                    }

                    if (null != sideLoadedList && sideLoadedList.size > 0) {
                        for (threat in sideLoadedList) {
                            avThreatsList.add(
                                AvThreatModel(
                                    threat.name,
                                    threat.threatName,
                                    threat.threatId,
                                    threat.threatType,
                                    threat.risk,
                                    threat.status,
                                    System.currentTimeMillis()
                                )
                            )
                        }
                    }

                    // Same as the AV_SCAN case, except that the second argument is null instead of
                    // true.
                    val avModel: AvModel = AvModel(
                        null,
                        null,
                        avThreatsList,
                        null,
                        System.currentTimeMillis()
                    )

                    val localAvRawJson = gson.toJson(avModel)
                    if (null != localAvRawJson)
                        cachedStates["UPDATE_THREAT_LIST"] = localAvRawJson
                } catch (ex : Exception){
                    McLog.d(TAG, "exception in UPDATE_THREAT_LIST " + ex.message)
                }
            }
        }
    }

    /**
     * Parses the stored JSON, removes keyName and writes the map back. The stored string is
     * rewritten only when the key was present; otherwise it is left unchanged.
     */
    fun removeCachedData(keyName: String) {
        val type: Type =  object: TypeToken<HashMap<String, Any>>() {}.type
        val parseDataMap: HashMap<String, Any> = Gson().fromJson(moduleStateManager.featuresPendingStateData, type)
        if (parseDataMap.containsKey(keyName)) {
            McLog.d(TAG,"removed key is " + keyName)
            parseDataMap.remove(keyName)
            val localRawJson = Gson().toJson(parseDataMap)
            moduleStateManager.featuresPendingStateData = localRawJson
        }
        McLog.d(TAG,"remaining cached data after deleteing "+moduleStateManager.featuresPendingStateData)
    }


    /**
     * Reduces sMap with cacheState, then merges the result into the stored pending JSON so that
     * entries under other keys are kept.
     */
    fun saveFailedData(keyName: String, sMap: HashMap<String, Any>) {
        val cachedStates: HashMap<String, Any> = HashMap()
        cacheState(keyName, cachedStates, sMap)
        val type: Type =  object: TypeToken<HashMap<String, Any>>() {}.type
        // When nothing is stored yet, no parse is needed and the new entries become the stored
        // map.
        if (moduleStateManager.featuresPendingStateData.isEmpty() || moduleStateManager.featuresPendingStateData == "{}") {
            val localRawJson = Gson().toJson(cachedStates)
            if (localRawJson != null) {
                moduleStateManager.featuresPendingStateData = localRawJson
            }
        } else {
            val parseDataMap: HashMap<String, Any>? = Gson().fromJson(moduleStateManager.featuresPendingStateData, type)
            if (parseDataMap != null && parseDataMap.isNotEmpty() && cachedStates.isNotEmpty()) {
                // New values replace an entry with the same key and other keys stay. For example,
                // stored {"AGENT_PING":"123"} plus {"SB_START_STATUS":"true"} gives both keys.
                for ((key, value) in cachedStates) {
                    parseDataMap[key] = value
                }
                val localRawJson = Gson().toJson(parseDataMap)
                moduleStateManager.featuresPendingStateData = localRawJson
            } else {
                val localRawJson = Gson().toJson(cachedStates)
                if (localRawJson != null) {
                    moduleStateManager.featuresPendingStateData = localRawJson
                }
            }
        }


    }


    override fun run() {
        super.run()
        McLog.d(TAG, "ActionSMBSendState invoked")

        //inject cloud service
        (application as SMBComponentProvider).getSMBComponent().inject(this)
        // These casts throw if a key is missing or holds another type; retry and api_retry_enabled
        // must be present Booleans.
        val feature = event.data["statesMap"] as HashMap<String, Any>
        val keyName = event.data["keyName"].toString()
        val isRetry = event.data["retry"] as Boolean
        val api_retry_enabled = event.data["api_retry_enabled"] as Boolean
        // An empty map is neither sent nor saved.
        if (feature.size > 0) {
            McLog.d(TAG, "Initiating SendState with State Map: $feature")
            // With no valid account or no internet, the state is saved at once and no call is
            // made.
            if(mExternalDataProvider.isValidAccount && mExternalDataProvider.isInternetAvailable(application.applicationContext)) {
                smbRepo.sendEventsState(api_retry_enabled,feature, object : SMBRepository.OnRepositoryCallListener {
                    override fun onSuccess() {
                        // The cached entry is removed only when this send was flagged as a retry.
                        if (isRetry) removeCachedData(keyName)
                    }
                    override fun onError() {
                        saveFailedData(keyName, feature)
                    }
                    // Failure is handled exactly like an error, so both paths keep the state for a
                    // later send.
                    override fun onFailure() {
                        saveFailedData(keyName, feature)
                    }
                })
            } else {
                saveFailedData(keyName, feature)
            }
        }
    }
}
