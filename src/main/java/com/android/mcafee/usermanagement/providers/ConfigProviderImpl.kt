/*
 * Implements ConfigProvider with fixed values for the client and caller type, while the key card
 * URL is read from ConfigManager under the name of the SECURITY_MGMT entry.
 */
package com.android.mcafee.usermanagement.providers

import com.android.mcafee.providers.ConfigManager
import javax.inject.Inject

class ConfigProviderImpl @Inject constructor(
    private val configManager: ConfigManager
) : ConfigProvider {

    override fun getClient(): String = "PPS"

    /**
     * Returns the EMAIL entry's type, "SendLink"; this class never selects SMS.
     */
    override fun getCallerType() = ConfigProviderImpl.CallerType.EMAIL.type

    override fun getKeyCardUrl(): String {
        return getConfigString(Config.SECURITY_MGMT)
    }

    /**
     * Looks up by the enum constant's name, so renaming an entry changes the key that is read; the
     * entry's type and value fields play no part.
     */
    private fun getConfigString(config: Config) = configManager.getString(config.name)

    enum class CallerType(var type: String) {
        EMAIL("SendLink"),
        SMS("SENDSMS")
    }

    enum class Config(val type: String, val value: String) {
        SECURITY_MGMT("STRING", "")
    }
}
