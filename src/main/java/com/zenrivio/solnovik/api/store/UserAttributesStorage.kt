package com.zenrivio.solnovik.api.store

import android.content.Context
import com.zenrivio.contextstore.ContextStore
import com.zenrivio.contextstore.data.ContextData
import com.zenrivio.encryption.logging.Logging
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.dataenrichment.DataEnricher

internal class UserAttributesStorage {

    private val context: Context
        get() = AnalyticsContext.getInstance().context

    /**
     * get store
     *
     * @return all key-value pairs of the store
     */
    val store: HashMap<String, String?> get() {
        // Reads the "analytics_pp" namespace, separate from the "analytics_sdk" namespace used for
        // context attributes.
        val data: Map<String, ContextData> = (ContextStore.getInstance(context) as ContextStore)
            .getAll("analytics_pp")

        val ans: HashMap<String, String?> = HashMap()
        for ((key, data1) in data) {
            ans[key] = data1.value
        }
        return ans
    }


    fun clearStore(){
        Logging.d("UserAttributeStorage", "Clearing usercontext")
        // Clears the whole "analytics_pp" namespace, so every user attribute is removed, not just
        // selected keys.
        ContextStore.getInstance(context).clearContext("analytics_pp")
        Logging.d("UserAttributeStorage", "Clearing usercontext completed")
    }

    /**
     * This function will set the key value pair into store
     * @param dict the key-value pair
     */
    fun set(dict: HashMap<String, String>) {
        val contextStore = ContextStore.getInstance(context)
        val dataEnricher = DataEnricher()
        // A null namespace means nothing is written and nothing is committed.
        val namespace = contextStore.getNamespace("analytics_pp")
        // The return value is ignored here as well.
        dataEnricher.getEncryptedDataItems()
        //UserAttribute store namespace is – analytics_pp
        for ((key, value) in dict) {
            // Empty strings are put without the true flag; non-empty values are put with it.
            if(value!=""){
            namespace?.put(key, value, true)
                }
            else namespace?.put(key, value)
        }

        // Commit any changes made in a namespace
        namespace?.commit()
    }
}
