/*
 * Answers questions about the device, its locale and the product configuration through read-only
 * properties that are recomputed on every read, with nothing cached. Configuration values are
 * looked up in ConfigManager by the Config constant's name, with the constant's value passed
 * alongside. Legal and support links go through getLocalizedUrl, which turns an en-us segment into
 * a placeholder that URLBuilder fills with the mapped culture. ProductSettings can override the
 * support link and supplies the account link as JSON, and device facts come from TelephonyManager,
 * Settings.Global, Build and WifiManager.
 */
package com.android.mcafee.providers

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.android.mcafee.locale.mapping.LocaleMapperFactory
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.url.URLBuilder
import com.android.mcafee.util.AppUtil
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * Provider for reading the user details.
 */
@Singleton
class UserInfoProviderImpl @Inject constructor(private val mContext: Application,
                                               val mConfigManager: ConfigManager,
                                               var productSettings: ProductSettings): UserInfoProvider {

    /**
     * Each constant's name is the key handed to ConfigManager and its value is passed with it,
     * stored as a string whatever the type. The type field is not read here, so AFF_ID's value
     * must stay parseable by toInt or readIntConfig throws NumberFormatException.
     */
    enum class Config constructor(val type: String, val value: String) {
        AFF_ID("INTEGER", "0"),
        PKG_ID("STRING", "641"),
        FLEX_PKG_ID("STRING", "641"),
        MCAFEE_SUPPORT_URL("STRING", "https://service.vendor.example/" +
                "?utm_source=inproduct_m1a&utm_medium=inproduct&utm_campaign=inproduct"),
        PRIVACY_NOTICE_URL("STRING", "https://www.vendor.example/<locale>/consumer-support/policy/legal.html"),
        LICENSE_AGREEMENT_URL("STRING", "https://www.vendor.example/<locale>/consumer-support/policy/legal.html")
    }

    companion object

    /**
     * Helper method to read the integer configurations.
     */
    private fun readIntConfig(config: Config): Int {
        return mConfigManager.getInt(config.name, config.value.toInt())
    }

    /**
     * Helper method to read the string configurations.
     */
    private fun readStringConfig(config: Config): String {
        return mConfigManager.getString(config.name, config.value)
    }

    /**
     * Example: a stored URL containing /en-us/ or /EN-US/ becomes /<locale>/ and is then built
     * with culture. A URL already holding <locale> goes straight to URLBuilder, and an empty
     * string is returned unchanged without building.
     */
    private fun getLocalizedUrl(urlKey : Config) : String {
        var url = readStringConfig(urlKey)
        if (url.contains("en-us", true)) {
            // Replace en-us to <locale> for URLBuilder to work properly
            url = url.replace("en-us", "<locale>", true)
        }

        if(url.length > 0) {
            url = URLBuilder(url).setLocale(this.culture).build()
        }

        return url
    }

    /**
     * Prefers the SIM's ISO country and falls back to the default Locale's country when that is
     * null or empty. On Android the SIM value is lower case while Locale.country is normally upper
     * case, so callers may see "us" or "US".
     */
    private fun getSimCountryCode(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var simCountryCode = tm.simCountryIso
        if (TextUtils.isEmpty(simCountryCode)) {
            simCountryCode = Locale.getDefault().country;
        }
        return simCountryCode
    }

    override val affId: Int
        get() {
        return readIntConfig(Config.AFF_ID)
    }

    override val countryCode: String
        get() {
        return getSimCountryCode(mContext)
    }

    /**
     * Unlike countryCode, this ignores the SIM and uses AppUtil.getCurrentLocale. It falls back to
     * "us" when that locale is null or has no country, as with a language-only locale such as fr.
     */
    override val countryLocalCode: String
        get() {
        var country = "us"
        val locale = AppUtil.getCurrentLocale(mContext)
        if (locale != null ) {
            val localeCountry = locale.country
            if (!TextUtils.isEmpty(localeCountry)) {
                country = localeCountry
            }
        }

        return country
    }

    /**
     * Fetches the mapper from LocaleMapperFactory anew on each read; getLocalizedUrl depends on
     * this mapped value.
     */
    override val culture: String
        get() {
        var deviceCulture = this.deviceCulture
        val localeMapper = LocaleMapperFactory.getLocaleMapper(mContext)
            return localeMapper.getMappedLocale(deviceCulture)
    }

    override val deviceCulture: String
        get() {
        return AppUtil.getCultureText(mContext)
    }

    override val deviceOs: String
        get() {
        return "Android "+ android.os.Build.VERSION.RELEASE
    }

    override val deviceType: String
        get() {
        return "mobile"
    }

    override val flexPakageId: String
        get() {
        return readStringConfig(Config.FLEX_PKG_ID)
    }

    override val hardwareId: String
        get() {
        return ""
    }

    override val ipAddress: String
        get() {
        return ""
    }

    override val licenseAgreement: String
        get() {
        return getLocalizedUrl(Config.LICENSE_AGREEMENT_URL)
    }

    /**
     * Falls back to Build.MODEL when the global "device_name" setting is null or empty.
     */
    override val machineName: String
        get() {

        var deviceName = Settings.Global.getString(mContext.getContentResolver(), "device_name")

        if (deviceName == null || deviceName.isEmpty()) {
            deviceName = android.os.Build.MODEL
        }

        return deviceName
    }

    /**
     * Expects SHOW_MYACCOUNT_LINK to hold a JSON object with a url field. An empty setting skips
     * parsing, and malformed JSON or a missing url key throws inside the try, so each of these
     * cases yields an empty string.
     */
    override val managedAccountUrl: String
        get() {

        var url = ""
        try {
            var productSettingList = productSettings.getStringProductSetting(ProductConfig.SHOW_MYACCOUNT_LINK)
            if (productSettingList.length > 0) {
                var jsonObj = JSONObject(productSettingList)
                val jsonVal = jsonObj.getString("url")
                url = jsonVal?:""
            }
        } catch (exception: Exception) {
            // Do nothing
        }

        return url
    }

    /**
     * A non-empty product-setting value wins and is returned verbatim without localization; only
     * an empty one falls back to the localized config URL.
     */
    override val mcafeeSupportURL: String
        get() {
        // Check if there is an override in the product settings
        var url = productSettings.getStringProductSetting(ProductConfig.SUPPORT_URL)
        // If no product setting for support URL, use config value
        return if (url.length == 0)
            getLocalizedUrl(Config.MCAFEE_SUPPORT_URL)
        else
            url
    }

    override val pakageId: String
        get() {
        return readStringConfig(Config.PKG_ID)
    }

    override val privacyNoticeURL: String
        get() {
        return getLocalizedUrl(Config.PRIVACY_NOTICE_URL)
    }

    override val softwareId: String
        get() {
        return ""
    }

    override val wifiConnected: Boolean
        get() {
        val wifiManager = mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }
}
