package com.android.mcafee.entitlement

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import org.json.JSONObject

class EntitledFeaturesImpl(private val mAppStateManager: AppStateManager) : EntitledFeatures {

    /**
     * Always assigned from init, so it is never read uninitialized. It holds an empty object when
     * nothing valid is stored.
     */
    private lateinit var  mEntitlementJson:JSONObject

    init {
        // Parsed once at construction. Later changes reach this instance only through
        // updateEntitlementJson.
        parseEntitlementJson(mAppStateManager.entitlementJson)
    }

    private fun isValidJson(json:String):Boolean{
        try {
            JSONObject(json)
            return true
        }catch (e: Exception) {
            return false
        }
    }

    /**
     * Empty or malformed input yields an empty object, so every feature then reads as not
     * entitled.
     */
    private fun parseEntitlementJson(jsonString:String){
        if (jsonString.isNotEmpty()) {
            try {
                mEntitlementJson = JSONObject(jsonString)
            }catch (e: Exception) {
                mEntitlementJson = JSONObject()
                McLog.e("Entitlement","Exception in parsing:$e")
            }
        }else {
            mEntitlementJson = JSONObject()
        }
    }

    /**
     * Check whether a feature is Entitled
     * @param feature feature to be checked
     * @return true if Entitled to be used, false otherwise
     */
    override fun isEntitled(feature: EntitlementFeatures): Boolean {
        // An absent key gives false. A present key whose value can't be read as a boolean makes
        // getBoolean throw JSONException.
        return if(mEntitlementJson.has(feature.feature)) mEntitlementJson.getBoolean(feature.feature)
        else false
    }

    /**
     * Check whether a feature Entitlement is found
     * @param feature feature to be checked
     * @return true if Entitlement found, false otherwise
     */
    override fun isEntitlementFound(feature: EntitlementFeatures): Boolean {
        return mEntitlementJson.has(feature.feature)
    }

    /**
     * Persists provided entitlement json string
     * @param json: string json to persist
     */
    override fun updateEntitlementJson(json: String) {
        // Empty or invalid input is dropped silently, leaving the stored copy and the parsed
        // object unchanged. Validating first means the parse below cannot fall back to an empty
        // object.
        if(json.isNotEmpty() && isValidJson(json)) {
            mAppStateManager.entitlementJson = json
            parseEntitlementJson(json)
        }
    }


}
