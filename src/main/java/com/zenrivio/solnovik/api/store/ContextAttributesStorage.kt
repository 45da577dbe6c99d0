package com.zenrivio.solnovik.api.store

import android.content.Context
import com.zenrivio.contextstore.ContextStore
import com.zenrivio.contextstore.data.ContextData
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.dataenrichment.DataEnricher

internal class ContextAttributesStorage {

    /**
     * Unused in this class; the values live in ContextStore under the "analytics_sdk" namespace.
     */
    private val KEY_CONTEXT_ATTRIBUTE_PREF = "context.attribute.store"
    private val context: Context
        get() = AnalyticsContext.getInstance().context

    /**
     * get the element form store by key
     *
     * @param key the key
     * @return return the value from store
     */
    operator fun get(key: String): String? {
        val data = ContextStore.getInstance(context).get(key, "analytics_sdk")
        return data?.value
    }

    /**
     * get store
     *
     * @return all key-value pairs of the store
     */
    val store: Map<String, String?> get() {
        // The cast assumes getInstance returns a ContextStore; any other type throws
        // ClassCastException.
        val data: Map<String, ContextData> = (ContextStore.getInstance(context) as ContextStore)
            .getAll("analytics_sdk")

        val ans: MutableMap<String, String?> = HashMap()
        for ((key, data1) in data) {
            ans[key] = data1.value
        }
        return ans
    }

    /**
     * This function will set the key value pair into store
     * @param dict the key-value pair
     */
    fun set(dict: Map<String, String>) {
        // If the namespace is null, every put and the commit are skipped, and the map is dropped
        // without any error.
        val contextStore = ContextStore.getInstance(context)
        val dataEnricher = DataEnricher()
        val namespace = contextStore.getNamespace("analytics_sdk")
        // The result is discarded, so only side effects of this call, if any, matter.
        dataEnricher.getEncryptedDataItems()
        for ((key, value) in dict) {
            // Non-empty values are put with the extra true flag, while empty strings take the
            // two-argument put.
            if(value!=""){
            namespace?.put(key, value, true)
                }
            else namespace?.put(key,value)
        }

        // Commit any changes made in a namespace
        namespace?.commit()
    }
}
