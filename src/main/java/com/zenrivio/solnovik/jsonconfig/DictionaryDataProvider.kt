/*
 * Reads the dictionary JSON into Dictionaries using Gson's default reflective mapping, with no
 * custom type adapters. A successful isValid call stores the result, and getData hands it out
 * afterwards. The reader overload logs the message of a failed parse, while the String overload
 * only returns false.
 */
package com.zenrivio.solnovik.jsonconfig

import com.google.gson.GsonBuilder
import com.zenrivio.solnovik.data.IDataProvider
import com.zenrivio.solnovik.data.dictionary.Dictionaries
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import java.io.InputStreamReader

/**
 * Implementation of IDataProvider to provide Dictionary config
 * details
 */
internal class DictionaryDataProvider : IDataProvider {

    private val TAG = DictionaryDataProvider::class.java.simpleName

    private lateinit var dictionary: Dictionaries

    override val fileName: String get() = "dictionary.json"

    override fun isValid(dataSource: String): Boolean {
        return try {
            dictionary = getDictionaryBuilder().create().fromJson(dataSource, Dictionaries::class.java)
            // The explicit return exits the function directly from inside try; the result is the
            // same as the expression form.
            return true
        } catch (e: Exception) {
            false
        }
    }
    override fun isValid(dataSource: InputStreamReader): Boolean {
        return try {
            dictionary = getDictionaryBuilder().create().fromJson(dataSource, Dictionaries::class.java)
            true
        } catch (e: Exception) {
            // Skipped when the exception has no message, so some failures leave no log entry.
            e.message?.let {error->
                AnalyticsLogging.e(TAG,error)
            }
            false
        }
    }

    override fun getData(): Dictionaries {
       // Throws if called before any successful isValid.
       return dictionary
    }

    private fun getDictionaryBuilder():GsonBuilder{
     // No adapters are registered, so field names in the JSON must match the Dictionaries
     // properties for Gson's reflection.
     var gsonBuilder = GsonBuilder().setPrettyPrinting()

      return gsonBuilder
    }
}
