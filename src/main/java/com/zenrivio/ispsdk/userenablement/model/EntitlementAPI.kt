/*
 * Gives BaseAPI the entitlement endpoint URL and the parser for its JSON reply;
 * UserEnablementManager calls the inherited execute on a new instance for each check.
 */
package com.zenrivio.ispsdk.userenablement.model

import android.content.Context

import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.config.URLConfig
import com.zenrivio.ispsdk.model.BaseAPI

import org.json.JSONObject

/**
 * MFUJEntitlement API object.
 */
internal class EntitlementAPI(context: Context, config: Config) :
    BaseAPI<EntitlementResponse>(context, config) {

    /**
     * Gson maps keys by their SerializedName, skips unknown keys, and leaves absent fields at
     * their initial values.
     */
    override fun parseJsonObject(jsonObject: JSONObject): EntitlementResponse {
        return gson.fromJson(jsonObject.toString(), EntitlementResponse::class.java)
    }

    override fun getUrl(): String {
        return URLConfig.getUrl("MFUJ_Entitlement")
    }


}
