/*
 * Supplies request metadata drawn from AppStateManager and UserInfoProvider. Every property is
 * computed on read, and ClientContext builds new maps each time, so each access gets its own trace
 * id.
 */
package com.android.mcafee.identity.providers

import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson

import java.util.HashMap
import java.util.UUID

import javax.inject.Inject

class ExternalDataProviderImpl @Inject constructor(
    val appStateManager: AppStateManager,
    val userInfoProvider: UserInfoProvider
) : ExternalDataProvider {
    override val ClientContext: HashMap<String, String>
        get()
        {
            val items = HashMap<String, String>()
            items.put("product_app_id", CSPAppId)
            items.put("user_global_reference_id", appStateManager.grid)
            items.put("user_provision_id", appStateManager.provisionId)
            items.put("hit_trigger", AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME)
            val client_context = HashMap<String,String>()
            // A random UUID is made on each read, so two reads of ClientContext give different
            // trace ids.
            client_context.put("trace_id",UUID.randomUUID().toString())
            // The four inner fields are serialized by Gson into one JSON string stored under this
            // key, so the outer map holds only two string entries.
            client_context.put("client_context", Gson().toJson(items))
            return client_context
        }

    override val CSPAppId: String
        get() = appStateManager.cspAppId

    override val Culture: String
        get() = userInfoProvider.culture

    /**
     * Fixed name, not read from any store.
     */
    override val VaultName: String
        get() = "idm"
}
