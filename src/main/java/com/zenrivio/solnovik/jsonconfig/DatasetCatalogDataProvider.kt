/*
 * Parses the dataset-catalog JSON into a DatasetCatalog with Gson and holds it for getData. Both
 * isValid overloads share one builder setup and differ only in input type and in logging. The
 * reader overload logs failures and the String overload does not. A failed parse returns false and
 * leaves any earlier catalog untouched.
 */
package com.zenrivio.solnovik.jsonconfig

import com.google.gson.GsonBuilder
import com.zenrivio.solnovik.data.IDataProvider
import com.zenrivio.solnovik.data.dataset.DatasetCatalog
import com.zenrivio.solnovik.data.dataset.DatasetCatalogDeserializer
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import java.io.InputStreamReader

/**
 * Implementation of IDataProvider to provide DatasetCatalog
 */

internal class DatasetCatalogDataProvider : IDataProvider {

    private val TAG = DatasetCatalogDataProvider::class.java.simpleName

    override fun isValid(dataSource: InputStreamReader): Boolean {
        return try {
            // The catalog is assigned only when fromJson returns without throwing, so a malformed
            // file cannot replace a good catalog.
            datasetCatalog = getDataSetCatalogBuilder()
                .create()
                .fromJson(dataSource, DatasetCatalog::class.java)
            true
        } catch (e: Exception) {
            e.message?.let {error->
                AnalyticsLogging.e(TAG,error)
            }
            false
        }
    }

    /**
     * Declared after its first use, which is fine in Kotlin; reading it through getData before any
     * successful parse throws UninitializedPropertyAccessException.
     */
    private lateinit var datasetCatalog: DatasetCatalog

    override val fileName: String get() = "datasets_catalog.json"

    override fun getData(): DatasetCatalog = datasetCatalog

    /**
     * Failures here return false without logging.
     */
    override fun isValid(dataSource: String): Boolean {
        return try {
            datasetCatalog = getDataSetCatalogBuilder()
                .create()
                .fromJson(dataSource, DatasetCatalog::class.java)
            true
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Registers DatasetCatalogDeserializer so the whole catalog is built by that custom
     * deserializer rather than by reflection.
     */
    private fun getDataSetCatalogBuilder(): GsonBuilder {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(DatasetCatalog::class.java, DatasetCatalogDeserializer())
        gsonBuilder.setPrettyPrinting()
        return gsonBuilder
    }
}
