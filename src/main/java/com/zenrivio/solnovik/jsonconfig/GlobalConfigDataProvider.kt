/*
 * Parses the global configuration JSON into GlobalConfig using plain Gson reflection, with no
 * custom adapters. Unlike the other providers, both isValid overloads log the exception message
 * before returning false. A successful parse overwrites the stored config, and getData returns it.
 */
package com.zenrivio.solnovik.jsonconfig

import com.google.gson.GsonBuilder
import com.zenrivio.solnovik.data.IDataProvider
import com.zenrivio.solnovik.data.globalConfig.GlobalConfig
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import java.io.InputStreamReader

/**
 * Implementation of IDataProvider to provide global config
 */
internal class GlobalConfigDataProvider : IDataProvider {

    private val TAG = GlobalConfigDataProvider::class.java.simpleName

    private lateinit var globalConfig: GlobalConfig

    override fun isValid(dataSource: String): Boolean {
        return try {
            // Parse errors are caught and turned into false, so callers learn of failure only
            // through the Boolean and the log.
            globalConfig = getDataItemBuilder().create().fromJson(dataSource, GlobalConfig::class.java)
            true
        } catch (e: Exception) {
            e.message?.let {error->
                AnalyticsLogging.e(TAG,error)
            }
            false
        }
    }

    override fun getData(): GlobalConfig {
        // Unset until an isValid call succeeds; reading it earlier throws.
        return globalConfig
    }

    override fun isValid(dataSource: InputStreamReader): Boolean {
        return try {
            globalConfig = getDataItemBuilder().create().fromJson(dataSource, GlobalConfig::class.java)
            true
        } catch (e: Exception) {
            e.message?.let {error ->
                AnalyticsLogging.e(TAG, error)
            }
            false
        }
    }

    override val fileName: String get() = "global_config.json"

    /**
     * Despite its name it builds a bare Gson with pretty printing only, which has no effect on
     * parsing.
     */
    private fun getDataItemBuilder(): GsonBuilder {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setPrettyPrinting()
        return gsonBuilder
    }
}
