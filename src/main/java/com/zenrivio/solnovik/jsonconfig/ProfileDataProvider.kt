/*
 * Parses profile JSON into a Profiles object using Gson with custom deserializers for Profiles and
 * TransportConfig, and caches the result for getData. Both isValid overloads do the same work, one
 * from a string and one from a reader; each catches any exception, logs its message and returns
 * false.
 */
package com.zenrivio.solnovik.jsonconfig

import com.google.gson.GsonBuilder
import com.zenrivio.solnovik.data.IDataProvider
import com.zenrivio.solnovik.data.profiles.ProfileDeserializer
import com.zenrivio.solnovik.data.profiles.Profiles
import com.zenrivio.solnovik.data.profiles.TransportConfig
import com.zenrivio.solnovik.data.profiles.TransportConfigDeserializer
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import java.io.InputStreamReader

class ProfileDataProvider : IDataProvider {

    private val TAG = ProfileDataProvider::class.java.simpleName
    /**
     * Set only by a successful fromJson. Calling getData before that throws
     * UninitializedPropertyAccessException, and a failed parse leaves any earlier value in place.
     */
    private lateinit var profiles: Profiles

    override fun isValid(dataSource: String): Boolean {
        try {
            val gson = getProfileBuilder().create()
            profiles = gson.fromJson(dataSource, Profiles::class.java)
            //Todo: validate the dataset
        } catch (ex: Exception) {
            ex.message?.let { AnalyticsLogging.e(TAG, it) }
            return false
        }
        return true
    }

    override fun isValid(dataSource: InputStreamReader): Boolean {
        try {
            val builder = getProfileBuilder()
            val gson = builder.create()
            profiles = gson.fromJson(dataSource, Profiles::class.java)
            //Todo: validate the dataset
        } catch (ex: Exception) {
            ex.message?.let { AnalyticsLogging.e(TAG, it) }
            return false
        }
        return true
    }

    override fun getData(): Profiles = profiles

    override val fileName: String
        get() = "profile.json"

    /**
     * Builds a fresh builder on each call. Pretty printing affects only output, not parsing.
     */
    private fun getProfileBuilder(): GsonBuilder {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(TransportConfig::class.java, TransportConfigDeserializer())
        builder.registerTypeAdapter(Profiles::class.java, ProfileDeserializer())
        builder.setPrettyPrinting()
        return builder
    }

}
