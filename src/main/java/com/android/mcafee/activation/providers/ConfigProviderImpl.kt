package com.android.mcafee.activation.providers

import com.android.mcafee.providers.ConfigManager
import javax.inject.Inject

/**
 * Provides/Updates configuration values (if configured server side)
 */
class ConfigProviderImpl  @Inject constructor(private val mConfigManager: ConfigManager): ConfigProvider {

    /**
     * To Read the string value from remote config
     * @param config   - config parameters
     * @return    - the configured value, or the parameter's default value
     */
    private fun readConfigString(config: Config): String {
        // The enum entry's name is the remote key and its value is the fallback, so an unset key
        // yields the default.
        return mConfigManager.getString(config.name, config.value)
    }

    /**
     * Get EULA url
     * @return url string
     */
    override fun getEulaUrl(): String {
        // The EULA url is read from the SECURITY_MGMT key, whose default is empty.
        return readConfigString(Config.SECURITY_MGMT)
    }

    /**
     * Get Einstein url
     * @return url string
     */
    override fun getEinsteinUrl(): String {
        // Declared nullable in the interface but never null here; an unset key returns the empty
        // default.
        return readConfigString(Config.EINSTEIN_BASE_URL)
    }

    /**
     * Get client id
     * @return client id
     */
    override fun getRegistrationClientId(): String {
        return readConfigString(Config.REGISTRATION_CLIENT_ID)
    }

    /**
     * Get Registration url
     * @return url string
     */
    override fun getRegistrationUrl(): String {
        return readConfigString(Config.UNIFIED_ACTIVATION)
    }

    /**
     * Get pre initialize url
     * @return url string
     */
    override fun getPreInitializeUrl(): String {
        return readConfigString(Config.PRE_INITIALIZE_URL)
    }

    /**
     * Get registrationRedirectUrl
     * @return registrationRedirect Url string
     */
    override fun getRegistrationRedirectUrl(): String {
        return readConfigString(Config.REGISTRATION_REDIRECT_URL)
    }

    /**
     * Get device entitle count
     * @return device entitle count
     */
    override fun getDeviceEntitleCount(): Int {
        // The default is stored as a string and parsed, so DEVICE_ENTITLEMENT_COUNT's value must
        // stay a valid integer or this throws NumberFormatException.
        return mConfigManager.getInt(Config.DEVICE_ENTITLEMENT_COUNT.name,
                Config.DEVICE_ENTITLEMENT_COUNT.value.toInt())
    }

    /**
     * To Define the parameters for remote config
     * @param type    - To defined the type of the value fetch from remote config
     * @param value   -  default values for the parameter
     */
    enum class Config(val type: String, val value: String) {
        /**
         * Every string entry defaults to empty, so callers must treat an empty url or id as not
         * configured.
         */
        SECURITY_MGMT("STRING", ""),
        PRE_INITIALIZE_URL("STRING", ""),
        UNIFIED_ACTIVATION("STRING", ""),
        REGISTRATION_REDIRECT_URL("STRING", ""),
        REGISTRATION_CLIENT_ID("STRING", ""),
        EINSTEIN_BASE_URL("STRING", ""),
        /**
         * Defaults to zero entitled devices when the server sends no value.
         */
        DEVICE_ENTITLEMENT_COUNT("INTEGER", "0")
    }

}
