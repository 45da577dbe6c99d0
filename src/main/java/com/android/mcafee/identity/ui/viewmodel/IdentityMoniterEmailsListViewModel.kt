/*
 * Drives a screen listing monitored assets of one type. Fetch, delete and update requests go out
 * as bus events, each paired with a new MutableLiveData<Bundle> that the caller observes for the
 * reply. The parse methods turn raw JSON replies into Asset objects with Gson and return null
 * instead of throwing. The remaining methods read or write flags in AppStateManager, such as
 * privacy-disclosure acceptance and dashboard sync state. mFeatureManager is field-injected and
 * must be set before isFeatureEnabled runs.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.EventIdentityBreachCount
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.identity.event.EventDeleteAsset
import com.android.mcafee.identity.event.EventGetAsset
import com.android.mcafee.identity.event.EventGetAssetLimit
import com.android.mcafee.identity.event.EventUpdateAsset
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetResponse
import com.zenrivio.dws.einstein.data.AssetType
import javax.inject.Inject

class IdentityMoniterEmailsListViewModel @Inject constructor(
    application: Application,
    private val appStateManager: AppStateManager
) : AndroidViewModel(application) {
    companion object {
        const val TAG = "IdentityMoniterEmailsListViewModel"
    }

    @Inject
    lateinit var mFeatureManager: FeatureManager

    /**
     * Writes false under "is_dashboard_api_sync".
     */
    fun enableToSyncDashboardAPI() {
        appStateManager.setBoolean("is_dashboard_api_sync", false)
    }

    /**
     * Writes true under "is_dashboard_ui_updated"; this is a separate key from the sync flag
     * above.
     */
    fun enableToUpdateDashboardUI() {
        appStateManager.setBoolean("is_dashboard_ui_updated", true)
    }

    /**
     * Unlike the other request methods, this returns nothing and keeps its LiveData local.
     */
    fun fetchAssetLimit() {
        val assetLimitBundle = MutableLiveData<Bundle>()
        val eventAssetLimit = EventGetAssetLimit(assetLimitBundle)
        eventAssetLimit.publish()
    }

    fun fetchAssets(type: AssetType): MutableLiveData<Bundle> {
        val assetBundle = MutableLiveData<Bundle>()
        val eventAsset = EventGetAsset(
            type = type,
            eventWithLiveData = assetBundle
        )
        eventAsset.publish()
        return assetBundle
    }

    /**
     * Any exception thrown while reading the stored email becomes "", so callers never see the
     * failure.
     */
    fun getUserEmail(): String {
        return try {
            appStateManager.email
        } catch (e: Exception) {
            ""
        }
    }

    fun isFeatureEnabled(feature: Feature): Boolean {
        return mFeatureManager.isFeatureVisible(feature)
    }

    /**
     * Returns true at the first asset whose email equals the user's email and whose dwsMonitor
     * reads "DISABLED" in any letter case. An empty list gives false. getUserEmail is read again
     * on each loop pass.
     */
    fun isPrimaryEmailDisable(assets: List<Asset>): Boolean {
        for (asset: Asset in assets) {
            if (asset.value?.email == getUserEmail() &&
                asset.meta.dwsMonitor.equals("DISABLED", ignoreCase = true)
            ) {
                return true
            }
        }
        return false
    }

    fun isUserAcceptedPrivacyDisclosure() = appStateManager.isUserAcceptedPrivacyDisclosure

    /**
     * Keeps only assets whose meta.type exactly equals assetType. No match gives an empty list,
     * while any failure gives null. A null response makes Gson return null, so the assets access
     * then throws and the method also returns null.
     */
    fun parseAssetsResponse(response: String?, assetType: String): List<Asset>? {
        McLog.d(TAG, "fetchAssets response :- $response")
        return try {
            val assetResponse = Gson().fromJson(response, AssetResponse::class.java)
            val assets = ArrayList<Asset>()
            val assetList = assetResponse.assets
            assetList.forEach {
                if (it.meta.type == assetType) {
                    assets.add(it)
                }
            }
            assets
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Gson returns null for a null response, and any parse exception is caught, so both cases end
     * as null.
     */
    fun parseUpdateAssetResponse(response: String?): Asset? {
        return try {
            Gson().fromJson(response, Asset::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun removeAsset(assetsPublicId: String): MutableLiveData<Bundle> {
        val removeAssetBundle = MutableLiveData<Bundle>()
        val eventDeleteAsset = EventDeleteAsset(assetsPublicId, removeAssetBundle)
        eventDeleteAsset.publish()
        return removeAssetBundle
    }

    fun setTriggerChannel(triggerChannel: String) {
        appStateManager.triggerChannel = triggerChannel
    }

    fun setUserAcceptedPrivacyDisclosure(isAccepted: Boolean) {
        appStateManager.isUserAcceptedPrivacyDisclosure = isAccepted
    }

    fun syncDashBoard() {
        EventIdentityBreachCount().publish()
    }

    /**
     * Sends only the asset's publicId and the new monitor flag. The reply Bundle arrives on the
     * returned LiveData.
     */
    fun updatePrimaryEmailStatus(
        assetsItem: Asset,
        dwsMonitorStatus: Boolean
    ): MutableLiveData<Bundle> {
        val updateAssetBundle = MutableLiveData<Bundle>()
        val eventUpdateAsset = EventUpdateAsset(
            assetsItem.publicId,
            dwsMonitorStatus,
            updateAssetBundle
        )
        eventUpdateAsset.publish()
        return updateAssetBundle
    }

}
