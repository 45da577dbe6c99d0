/*
 * Gives profile code shared access to the configuration held by the AnalyticsContext singleton.
 * Each getter reads jsonConfiguration at call time, so results follow whatever configuration is
 * current, and the profile lookups return null for an unknown profile name. The transform
 * overloads pass straight through to KeyMapUtils with the argument order swapped.
 */
package com.zenrivio.solnovik.profile

import android.content.Context

import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.data.dataItems.DataItemsData
import com.zenrivio.solnovik.data.dataset.DatasetCatalog
import com.zenrivio.solnovik.data.profiles.ProfileData
import com.zenrivio.solnovik.data.profiles.TransportConfig
import com.zenrivio.solnovik.providers.ProviderImpl
import com.zenrivio.solnovik.transformation.KeyMapUtils

open class ProfileBaseHelper
{

    fun transform(profileName: String, eventData: HashMap<String, Any?>): HashMap<String, Any?>
    {
        return KeyMapUtils.transform(eventData, profileName)
    }

    fun transform(profileName: String, keysToTransform:List<String>): List<String> {
        return KeyMapUtils.transform(keysToTransform, profileName)
    }

    // Returns true only when the "client_id" data item has non-empty params and the provider
    // yields a non-empty ID, which is then written into eventData under "client_id"; otherwise
    // eventData is left unchanged and false is returned.
    fun addClientID(eventData : HashMap<String, String>): Boolean {
        val dataItemsDetails =
            AnalyticsContext.getInstance().jsonConfiguration.dataItems.data.get("client_id")
        val strParams = dataItemsDetails?.params
        if (!strParams.isNullOrEmpty()) {
            val strClientID = ProviderImpl.getInstance(context).getClientID(strParams)

            if (strClientID.isNullOrEmpty()) {
                return false;
            }
            eventData.put("client_id", strClientID)
            return true;
        }
        return false;
    }

    fun getProfileData(profileName:String): ProfileData? {
        val data = AnalyticsContext.getInstance().jsonConfiguration.profile.data.get(profileName)
        return data
    }

    fun getProfileDataSets(profileName:String) : ArrayList<String>? {
        val profileData = AnalyticsContext.getInstance().jsonConfiguration.profile.data.get(profileName)
        return profileData?.datasets
    }

    fun getTransportConfig(profileName:String) : TransportConfig? {
        return AnalyticsContext.getInstance().jsonConfiguration.profile.data.get(profileName)?.transport_config
    }

    fun getDataItemsData() : HashMap<String, DataItemsData> {
        return AnalyticsContext.getInstance().jsonConfiguration.dataItems.data
    }

    fun getCatalogData(): DatasetCatalog
    {
        return AnalyticsContext.getInstance().jsonConfiguration.catalog
    }

    // Resolved on each access rather than cached, so addClientID depends on AnalyticsContext
    // holding an application context when it runs.
    val context: Context
        get() = AnalyticsContext.getInstance().getApplicationContext()

    fun getDebugFlag() : Boolean
    {
        return AnalyticsContext.getInstance().jsonConfiguration.globalConfig.data.allowDebug
    }
}
