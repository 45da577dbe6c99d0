/*
 * Gives BaseAPI the provisioning endpoint URL and the parser for its JSON reply; getProvision
 * calls the inherited execute on a new instance each time.
 */
package com.zenrivio.ispsdk.userenablement.model

import android.content.Context

import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.config.URLConfig
import com.zenrivio.ispsdk.model.BaseAPI

import org.json.JSONObject

/**
 * MFUJProvisioning API object.
 */
internal class ProvisioningAPI(context: Context, config: Config) : BaseAPI<ProvisioningResponse>(context, config) {

    /**
     * Keys are matched by SerializedName, and absent ones keep the field defaults.
     */
    override fun parseJsonObject(jsonObject: JSONObject): ProvisioningResponse {
        return gson.fromJson(jsonObject.toString(), ProvisioningResponse::class.java)
    }

    override fun getUrl(): String {
        return URLConfig.getUrl("MFUJ_Provision")
    }

}
