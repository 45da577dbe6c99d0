/*
 * Looks up a profile in the loaded configuration and reads its transport settings, with each step
 * giving null when the profile, its transport config or the key is missing.
 */
package com.zenrivio.solnovik.data

import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.data.profiles.ProfileData

object TransportConfigUtils {

    fun getProfileData(profileName : String) : ProfileData?{
        return AnalyticsContext.instance.jsonConfiguration.profile?.data?.get(profileName)
    }
    fun getTransportConfigForProfile(profileName : String) : HashMap<String, Any>? {
        return getProfileData(profileName)?.transport_config?.map
    }
    /**
     * A value that is not a string is returned as its toString text.
     */
    fun getTransportConfigItem(profileName: String,keyName : String) : String?{
        // A missing key or unknown profile returns null.
        return getTransportConfigForProfile(profileName)?.get(keyName)?.toString()
    }

}
