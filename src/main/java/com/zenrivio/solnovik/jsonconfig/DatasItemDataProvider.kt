/*
 * Parses the data-items JSON configuration into a DataItems object with Gson and keeps the result
 * for later reads. Each isValid overload builds a fresh Gson from getDataItemBuilder, deserializes
 * its input, stores the result and reports failure as false instead of throwing. getData returns
 * the stored value, so it is meaningful only after some isValid call has returned true.
 */
package com.zenrivio.solnovik.jsonconfig

import com.google.gson.GsonBuilder
import com.zenrivio.solnovik.data.IDataProvider
import com.zenrivio.solnovik.data.dataItems.DataItems
import com.zenrivio.solnovik.data.dataItems.DataItemsData
import com.zenrivio.solnovik.data.dataItems.DataItemsDataDeserializer
import com.zenrivio.solnovik.data.dataItems.DataItemsDeserializer
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import java.io.InputStreamReader

/**
 * Implementation of IDataProvider to provide DataItems config
 * details
 */
internal class DatasItemDataProvider : IDataProvider {
    private val TAG = DatasItemDataProvider::class.java.simpleName

    private lateinit var dataItems: DataItems

    override val fileName: String
        get() = "data_items.json"

    /**
     * Throws UninitializedPropertyAccessException if no parse has succeeded yet; after a later
     * failed parse it still returns the last good value.
     */
    override fun getData(): DataItems = dataItems

    override fun isValid(dataSource: String): Boolean {
        return try {
            // Any parsing or deserializer exception yields false, and this String overload logs
            // nothing.
            dataItems = getDataItemBuilder().create().fromJson(dataSource, DataItems::class.java)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun isValid(dataSource: InputStreamReader): Boolean {

        return try {
            dataItems = getDataItemBuilder().create().fromJson(dataSource, DataItems::class.java)
            true
        } catch (e: Exception) {
            // Only exceptions that carry a message are logged; a message-less failure still
            // returns false silently.
            e.message?.let {error->
                AnalyticsLogging.e(TAG,error)
            }
            false
        }
    }

    /**
     * A new builder is made per parse, with custom deserializers for both the nested DataItemsData
     * and the top-level DataItems; pretty printing affects only serialization, not this parsing.
     */
    private fun getDataItemBuilder(): GsonBuilder {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(DataItemsData::class.java, DataItemsDataDeserializer())
        gsonBuilder.registerTypeAdapter(DataItems::class.java, DataItemsDeserializer())
        gsonBuilder.setPrettyPrinting()
        return gsonBuilder
    }
}
