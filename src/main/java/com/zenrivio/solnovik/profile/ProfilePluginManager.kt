/*
 * Loads sink plugins by reflection and keeps one instance per transport name. initialize walks
 * every profile in the configuration and resolves its transport to a class name through a fixed
 * table. It then instantiates and caches that class, and calls initPlugin with that transport's
 * section of the global config. Profiles sharing a transport share one cached plugin, whose
 * initPlugin runs once per such profile. setAppInstallStatus and unitialize fan out to the cached
 * plugins, so they reach only plugins that have already been loaded.
 */
package com.zenrivio.solnovik.profile

import androidx.annotation.VisibleForTesting

import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.api.InitializationException
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.profile.protocol.IProfile

/*
plugin manager loads the dependent plugin and calls the init method of the profile and returns the init flag
*/

class ProfilePluginManager private constructor() {
    private val TAG = ProfilePluginManager::class.java.simpleName
    /**
     * Cache keyed by transport name; an entry is added as soon as instantiation succeeds, even if
     * initPlugin later throws.
     */
    private val mapProfiles = HashMap<String, IProfile>()

    /**
     * Transport names missing from this table make getProfilePlugin return null without attempting
     * any class load.
     */
    private val profileMapping : HashMap<String, String> = hashMapOf(
        ProfileConst.PROFILE_CSP_V2 to "com.solnovik.plugincsp.CSPSinkPlugin",
        ProfileConst.PROFILE_CSP_RAW to "com.solnovik.plugincsp.CSPRawSinkPlugin",
        ProfileConst.PROFILE_CSP_JSON to "com.solnovik.plugincsp.CSPJsonSinkPlugin",
        ProfileConst.PROFILE_MESSAGING to "com.solnovik.pluginmessaging.MessagingSDKSinkPlugin",
        ProfileConst.PROFILE_KONG to "com.solnovik.pluginkong.KONGSinkPlugin"
    )

    companion object {
        @get:JvmName("instance")
        val instance: ProfilePluginManager by lazy {
            Holder.INSTANCE
        }

        fun getInstance(): ProfilePluginManager = instance
    }

    private object Holder {
        val INSTANCE = ProfilePluginManager()
    }

    @VisibleForTesting
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class)
    internal fun getPluginClass(profileClassName: String): IProfile {
        val clazz = Class.forName(profileClassName)
        // Requires a public no-argument constructor; a class that is not an IProfile fails here
        // with ClassCastException, which getProfilePlugin's catch of Exception turns into a null
        // result.
        return clazz.newInstance() as IProfile
    }

    fun getProfilePlugin(plugin: String): IProfile? {

        var clpPlugin: IProfile?
        //check the plug-in is available in hashmap. If not available in the map then get from the class path
        if (mapProfiles.containsKey(plugin)) {
            clpPlugin = mapProfiles.get(plugin)

        } else {
            try {
                val strPluginClass =  profileMapping.get(plugin)

                if (strPluginClass == null) {
                    AnalyticsLogging.e(TAG, "Profile $plugin mapping class name not found")
                    return null
                }

                clpPlugin = getPluginClass(strPluginClass)
                mapProfiles.put(plugin, clpPlugin)
            } catch (e: Exception) {
                //plugin class could not be loaded or instantiated
                AnalyticsLogging.e(TAG, e.message ?: e.toString())
                AnalyticsLogging.e(
                    TAG,
                    "Unable to find the sink plugin. Is $plugin dependency added in gradle?"
                )
                return null
            }
        }
        return clpPlugin
    }

    fun initialize(): Boolean {
        AnalyticsLogging.d(TAG, "plugin manager init")
        val jsonObject = AnalyticsContext.getInstance().jsonConfiguration.profile.data

        if (jsonObject.isNullOrEmpty()) {
            AnalyticsLogging.d(TAG, "profile data is empty")
            return false
        }


        for ((strProfileName, profileData) in jsonObject) {
            val strTransport = profileData.transport
            val profilePlugin = getProfilePlugin(strTransport)
            AnalyticsLogging.d(TAG, "Plugin is ${profilePlugin}")
            if (profilePlugin == null) {
                continue //plugin could not be instantiated
            }

            // When the global profiles section is absent, every remaining profile is skipped, yet
            // a plugin already cached above still makes the method return true.
            val globalConfig =
                AnalyticsContext.getInstance().jsonConfiguration?.globalConfig?.data?.profiles
                    ?: continue

            var mapAppConfig = HashMap<String, Any?>()
            // Only this transport's own config block is copied; a missing block means initPlugin
            // receives an empty map.
            val profileConfig = globalConfig[strTransport]
            if (profileConfig != null)
                mapAppConfig.putAll(profileConfig)

            try {
                profilePlugin.initPlugin(mapAppConfig)
                AnalyticsLogging.d(TAG, "${profilePlugin.toString()} init is complete")
            } catch (e: InitializationException) {
                AnalyticsLogging.e(
                    TAG,
                    "failed to initialize $profilePlugin, exception = ${e.message}"
                )
            }
        }

        // True when at least one plugin was instantiated, whether or not its initPlugin succeeded.
        return mapProfiles.size>0
    }

    /*
    Calls setAppInstallStatus() of each profile plugin
     */
    fun setAppInstallStatus(appInstallStatus: String) {
        for (entry in mapProfiles) {
            AnalyticsLogging.d(TAG, "setting status to profile ${entry.key}")
            entry.value.setAppInstallStatus(appInstallStatus)
        }
    }

    fun unitialize() {
        for (entry in mapProfiles) {
            AnalyticsLogging.d(TAG, "Uninitializing the profile ${entry.key}")
            entry.value.uninitialize()
        }
    }

}
