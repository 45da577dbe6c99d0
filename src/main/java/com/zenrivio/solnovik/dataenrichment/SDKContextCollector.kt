/*
 * Collects device, network, locale, SDK and session attributes as strings for analytics context. A
 * caller passes a list of attribute keys to getCompleteNewContext, which looks each key up in
 * contextMethodMap and calls the matching private getter on this instance. Most getters read
 * system services through the Android context held by the AnalyticsContext singleton, and turn a
 * missing permission, an exception or the value "unknown" into "na". Session id, last-use time and
 * session start time live in the companion object, so every instance shares them, and all
 * instances serialize on a single class-level lock. The geo id comes from
 * ContextAttributesStorage, or from a blocking GeoIdUseCase call when none is stored.
 */
package com.zenrivio.solnovik.dataenrichment

import android.Manifest
import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.api.store.ContextAttributesStorage
import com.zenrivio.solnovik.data.dataItems.DataItemsData
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.jsonconfig.JsonConfiguration
import com.zenrivio.solnovik.network.usecase.GeoIdUseCase
import com.zenrivio.solnovik.providers.ProviderImpl
import com.zenrivio.solnovik.utils.Utility

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import kotlin.reflect.KFunction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class SDKContextCollector {

    /**
     * State here is shared by every SDKContextCollector instance, so a session started through one
     * instance carries on through any other.
     */
    companion object{
        private var mSessionId: String? = null
        /**
         * Set to the current time on every getSessionID call, so the session timeout counts idle
         * time since the last request, not time since the session began.
         */
        private var lastUsedTime:Long? = null
        private var hitSessionStartTime: String? = null
        /**
         * Becomes true after the first getSessionID call, which tells getSessionStartTime whether
         * hitSessionStartTime has been filled yet.
         */
        private var mSessionIdGenerated:Boolean = false
        /**
         * getGeoID overwrites this on each call, so the initial "na" is only seen by code that
         * reads it before any geo lookup.
         */
        var geoId:String? = "na"
    }

    /**
     * The class object is one monitor for all instances, which matches the shared companion state
     * it guards.
     */
    private val lock: Any = SDKContextCollector::class.java

    private val TAG = javaClass.simpleName

    /**
     * Keys are the attribute names that callers request; values are unbound member references, so
     * each still needs an SDKContextCollector receiver when it is invoked (see
     * getCompleteNewContext).
     */
    private val contextMethodMap: Map<String, KFunction<String>> = mapOf(
        "analytics_governance_version" to SDKContextCollector::getAnalyticsGovernanceVersion,
        "analytics_sdk_version" to SDKContextCollector::getAnalyticsSDKVersion,
        "device_id" to SDKContextCollector::getDeviceID,
        "device_platform" to SDKContextCollector::getPlatform,
        "device_platform_version" to SDKContextCollector::getPlatformVersion,
        "device_manufacturer_model" to SDKContextCollector::getDeviceModel,
        "device_manufacturer_name" to SDKContextCollector::getDeviceManufacturerName,
        "device_os_locale" to SDKContextCollector::getDeviceLocale,
        "device_geo_id" to SDKContextCollector::getGeoID,
        "device_os_timezone_name" to SDKContextCollector::getDeviceTimeZoneName,
        "device_screen_resolution" to SDKContextCollector::getDeviceScreenResolution,
        "device_type" to SDKContextCollector::getDeviceType,
        "device_useragent" to SDKContextCollector::getDeviceUserAgent,
        "device_network_operator_name" to SDKContextCollector::getNetworkCarrierName,
        "device_network_mccmnc" to SDKContextCollector::getMccMncCodes,
        "device_network_type" to SDKContextCollector::getDeviceNetworkType,
        "hit_session_id" to SDKContextCollector::getSessionID,
        "hit_session_start_time" to SDKContextCollector::getSessionStartTime,
    )

    /**
     * Only the first character is changed, and only when it is not already upper case: "xy-10"
     * becomes "Xy-10", while null or "" gives "".
     */
    private fun capitalize(str: String?): String {
        if (str.isNullOrEmpty()) {
            return ""
        }
        val first = str[0]
        return if (Character.isUpperCase(first)) {
            str
        } else {
            first.uppercaseChar() + str.substring(1)
        }
    }

    private fun getAnalyticsConfiguration(): JsonConfiguration {
        val analyticsContext = AnalyticsContext.getInstance()
        return analyticsContext.jsonConfiguration
    }

    /**
     * Returns the version field of the events section of the current JSON configuration.
     */
    private fun getAnalyticsGovernanceVersion(): String {
        val analyticsConfiguration = getAnalyticsConfiguration().events
        return analyticsConfiguration.version
    }

    private fun getAnalyticsSDKVersion(): String {
        return "2.0.120"
    }

    /**
     * Looks up the "client_id" data item and passes its params to the provider's getClientID;
     * returns null when the item or its params are absent, which makes getDeviceID fall back to a
     * random id.
     */
    private fun getCSPClientID(): String? {
        val dataItem: DataItemsData? = getAnalyticsConfiguration().dataItems.data["client_id"]
        dataItem?.let { dt ->
            dt.params?.let { params ->
                return ProviderImpl.getInstance(AnalyticsContext.getInstance().context).getClientID(
                    params
                )
            }
        }
        return null
    }

    private fun getCurrentLocale(context: Context): Locale? {
        val configuration = context.resources.configuration
        // Index 0 is the user's first-preference locale in the configuration's locale list.
        return configuration.locales[0]
    }

    private fun getDeviceCity(): String {
        return "na"
    }

    /**
     * Gives the ISO country of the current mobile network only when READ_PHONE_STATE is granted; a
     * missing service, a missing permission or any exception yields "na".
     */
    private fun getDeviceCountryCode(): String {
        return try {
            when {
                phoneStatePermission() -> {
                    val phoneStatus =
                        AnalyticsContext.getInstance().context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    phoneStatus?.networkCountryIso ?: "na"
                }
                else -> "na"
            }
        } catch (e: Exception) {
            "na"
        }
    }

    private fun getDeviceID(): String {
        var deviceId: String? = getCSPClientID()
        AnalyticsLogging.d(TAG, "Device Id: $deviceId")

        // The fallback UUID is created fresh on every call and is not stored here, so without a
        // client id each request gets a different device id.
        if (deviceId.isNullOrEmpty()) {
            deviceId = UUID.randomUUID().toString()
            AnalyticsLogging.d(TAG, "Device Id from UID: $deviceId")
        }
        return deviceId
    }

    private fun getDeviceLocale(): String {
        val locale = getCurrentLocale(AnalyticsContext.getInstance().context)
        var deviceLocale: String = "en-us"
        // Language "en" with country "GB" gives "en-GB"; an empty country gives just "en"; a null
        // locale keeps the default "en-us".
        locale?.let {
            val lang = it.language
            val country = it.country
            deviceLocale = lang
            if (!TextUtils.isEmpty(country)) {
                deviceLocale = "$lang-$country"
            }
        }
        return if (deviceLocale == "unknown") "na" else deviceLocale
    }

    private fun getDeviceManufacturerName(): String {
        val manufacturer = Build.MANUFACTURER
        return if (manufacturer == "unknown") "na" else manufacturer
    }

    /**
     * Avoids repeating the maker when the model already begins with it, comparing in lower case:
     * maker "xy" with model "XY-10" gives "XY-10", while maker "xy" with model "Z5" gives "Xy Z5".
     */
    private fun getDeviceModel(): String {
        return try {
            val manufacturer = Build.MANUFACTURER.lowercase()
            val model = Build.MODEL.lowercase()
            if (model.startsWith(manufacturer)) {
                capitalize(Build.MODEL)
            } else {
                "${capitalize(Build.MANUFACTURER)} ${Build.MODEL}"
            }
        } catch (e: Exception) {
            "na"
        }
    }

    @SuppressLint("MissingPermission")
    private fun getDeviceNetworkType(): String {

        // Requires ACCESS_NETWORK_STATE; without it, or on any exception, the result is "na".
        return try {
            val netCheck = networkStatePermission()
            if (netCheck) {
                val connectivityManager =
                    AnalyticsContext.getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager?.run {
                    // The capabilities of the active network decide the result; a null active
                    // network or null capabilities fall through to "na".
                    connectivityManager?.getNetworkCapabilities(connectivityManager?.activeNetwork)
                        ?.run {
                            if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                // run is inline, so this return exits getDeviceNetworkType itself
                                // with "Wifi", skipping the cellular check below.
                                return "Wifi"
                            }
                            if (hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                // Cellular transport is refined into a generation label; any other
                                // transport, such as ethernet, gives "na".
                                checkMobileConnectivityType()
                            } else "na"
                        } ?: "na"

                } ?: "na"
                networkInfo
            } else "na"
        } catch (e: Exception) {
            "na"
        }
    }

    private fun getDeviceScreenResolution(): String {
        return try {

            val displayMetrics = DisplayMetrics()
            val windowManager =
                AnalyticsContext.getInstance().context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // Height comes first: a 1080-wide, 2400-high display gives "2400x1080". When the
            // window service is missing, the metrics stay at their zero defaults and the result is
            // "0x0".
            displayMetrics.heightPixels.toString() + "x" + displayMetrics.widthPixels
        } catch (e: Exception) {
            "na"
        }

    }

    private fun getDeviceTimeZoneName(): String {
        val timeZone = TimeZone.getDefault().id
        // Returns the default time zone's ID as given, mapping only the literal "unknown" to "na".
        return if (timeZone == "unknown") "na" else timeZone
    }

    private fun getDeviceType(): String {
        val uiModeManager =
            AnalyticsContext.getInstance().context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val modeType = uiModeManager.currentModeType
        return try {
            // Desk, television and watch modes map directly; every other mode type, including
            // normal, is further split by phoneTabletOrChrome.
            when (modeType) {
                Configuration.UI_MODE_TYPE_DESK -> "Desktop"
                Configuration.UI_MODE_TYPE_TELEVISION -> "Television"
                Configuration.UI_MODE_TYPE_WATCH -> "Watch"
                else -> {
                    phoneTabletOrChrome()
                }
            }
        } catch (e: Exception) {
            "na"
        }
    }

    private fun getDeviceUserAgent(): String {
        return try {
            // Reads the JVM "http.agent" system property; getPlatformVersion also parses this same
            // string to get the Chromebook build number.
            System.getProperty("http.agent") ?: "na"
        } catch (e: Exception) {
            "na"
        }
    }

    private fun getGeoID():String{
        val ctx = ContextAttributesStorage()

        // A stored non-empty geo id is used as is; only a null or empty stored value triggers a
        // network lookup.
        geoId = ctx.get("device_geo_id")
        if(geoId.isNullOrEmpty()){
            // runBlocking holds the calling thread until GeoIdUseCase finishes on the IO
            // dispatcher, so requesting "device_geo_id" can take as long as that call.
            geoId = runBlocking(Dispatchers.IO) {
                val geoId = GeoIdUseCase().execute()
                geoId
            }
        }
        // toString turns a null lookup result into the text "null", not "na".
        return geoId.toString()
    }

    private fun getMccMncCodes(): String {
        // networkOperator is the MCC followed by the MNC of the current network; without
        // READ_PHONE_STATE, or on any exception, the result is "na".
        val networkOperator = try {
            when {
                phoneStatePermission() -> {
                    val phoneStatus =
                        AnalyticsContext.getInstance().context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    phoneStatus?.networkOperator ?: "na"
                }
                else -> {
                    "na"
                }
            }
        } catch (e: Exception) {
            "na"
        }
        return if (networkOperator == "unknown") "na" else networkOperator
    }

    private fun getNetworkCarrierName(): String {
        val carrierName = try {
            when {
                // Same permission gate as getMccMncCodes, but this returns the operator's display
                // name.
                phoneStatePermission() -> {
                    val phoneStatus =
                        AnalyticsContext.getInstance().context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    phoneStatus?.networkOperatorName ?: "na"
                }
                else -> {
                    "na"
                }
            }
        } catch (e: Exception) {
            "na"
        }
        return if (carrierName == "unknown") "na" else carrierName
    }

    private fun getPlatform(): String {
        // The Chromebook feature check decides the platform label, and that same check also steers
        // getPlatformVersion and phoneTabletOrChrome.
        return if (isChromebook) "chrome_os" else "android"
    }

    /**
     * The Chromebook build number is taken from the device's user agent string: "/R104-" becomes
     * "104" and the result is RELEASE + "-104". If the pattern found nothing, the suffix would
     * read "null".
     */
    private fun getPlatformVersion(): String {
        var version = "na"
        if (isChromebook) {
            val regex: Regex = Regex(pattern = "(/R\\d+-)")
            val matchResult = regex.find(input = getDeviceUserAgent())
            var releaseVersion: String? = null
            matchResult?.let {
                releaseVersion = it.value
                releaseVersion = releaseVersion?.replace("/R", "")
                releaseVersion = releaseVersion?.replace("-", "")
            }
            version = Build.VERSION.RELEASE + "-" + releaseVersion
        } else {
            // Off Chromebooks the version is simply the Android release string.
            version = try {
                Build.VERSION.RELEASE
            } catch (e: Exception) {
                "na"
            }
        }
        return if (version == "unknown") "na" else version
    }

    private fun getSessionID(): String{
        return synchronized(lock){
            // The idle timeout comes from the params of the "hit_session_id" data item; if the
            // item or its params are missing, it defaults to 1800000 ms.
            val timeout = AnalyticsContext.getInstance().run { this.jsonConfiguration }.run {
                this.dataItems.data.get("hit_session_id")
            }?.run {
                this.params
            }?.toLong() ?: 1800000L
            val currentTime = System.currentTimeMillis()
            // A new id and start time are made when no id exists, when no last-use time was
            // recorded, or when the idle gap is over the timeout; otherwise the current session is
            // kept.
            if (mSessionId != null) {
                lastUsedTime?.let {
                    // The comparison is strict: with the default timeout, a last use at 1,000,000
                    // ms and a current time of 2,900,000 ms give a gap of 1,900,000, so a new
                    // session starts, while a gap of exactly 1,800,000 keeps the old one.
                    if (currentTime - it > timeout) {
                        mSessionId = UUID.randomUUID().toString()
                        hitSessionStartTime = Utility.formatDate(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSS")
                    }
                } ?: run {
                    mSessionId = UUID.randomUUID().toString()
                    hitSessionStartTime = Utility.formatDate(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSS")
                }

            }
            else {
                mSessionId = UUID.randomUUID().toString()
                hitSessionStartTime = Utility.formatDate(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSS")
            }
            // Recorded after the check, so each call extends the current session's idle window.
            lastUsedTime = currentTime
            mSessionIdGenerated = true
            // The id is read while the lock is still held, so it matches the session just checked.
            mSessionId.toString()
        }
    }

    private fun getSessionStartTime():String{
        return synchronized(lock) {
            // Makes sure a session exists before its start time is read; the nested synchronized
            // on the same lock is fine because JVM monitors are reentrant.
            if (!mSessionIdGenerated) {
                getSessionID()
            }
            // The start time is read inside the lock, so it belongs to the current session.
            hitSessionStartTime.toString()
        }
    }

    /**
     * A getter, not a stored value, so each access asks the package manager for the feature again.
     */
    private val isChromebook: Boolean
        get() = AnalyticsContext.getInstance().context.packageManager.hasSystemFeature("org.chromium.arc.device_management")

    /**
     * Maps the telephony network type to a generation label. Without READ_PHONE_STATE the manager
     * stays null, the type is null, and no branch matches, so the result is "na".
     */
    fun checkMobileConnectivityType(): String {
        try {
            var phoneStatus: TelephonyManager? = null
            if (phoneStatePermission()) phoneStatus =
                AnalyticsContext.getInstance().context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val networkType = phoneStatus?.networkType
            // Each branch compares against a fixed set of TelephonyManager constants; any type not
            // listed, such as NETWORK_TYPE_UNKNOWN, ends in the final "na".
            if (networkType == TelephonyManager.NETWORK_TYPE_GPRS || networkType == TelephonyManager.NETWORK_TYPE_EDGE || networkType == TelephonyManager.NETWORK_TYPE_CDMA || networkType == TelephonyManager.NETWORK_TYPE_1xRTT || networkType == TelephonyManager.NETWORK_TYPE_IDEN) {
                /*
                         * Cellular Network Type 2g
                         *
                         */
                return "2G"
            } else if (networkType == TelephonyManager.NETWORK_TYPE_UMTS || networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 || networkType == TelephonyManager.NETWORK_TYPE_EVDO_A || networkType == TelephonyManager.NETWORK_TYPE_HSDPA || networkType == TelephonyManager.NETWORK_TYPE_HSUPA || networkType == TelephonyManager.NETWORK_TYPE_HSPA || networkType == TelephonyManager.NETWORK_TYPE_EVDO_B || networkType == TelephonyManager.NETWORK_TYPE_EHRPD || networkType == TelephonyManager.NETWORK_TYPE_HSPAP) /*
                         * Cellular Network Type 3g
                         *
                         */ return "3G" else if (networkType == TelephonyManager.NETWORK_TYPE_LTE) /*
                         * Cellular Network Type 4g
                         *
                         */ return "4G" else if (networkType == TelephonyManager.NETWORK_TYPE_NR) /*
                         * Cellular Network Type 5g
                         *
                         */ return "5G" else return "na"
        } catch (e: Exception) {
            return "na"
        }
    }

    /**
     * Requested keys with no entry in contextMethodMap are skipped silently, and a repeated key
     * calls its getter again and overwrites the earlier value.
     */
    fun getCompleteNewContext(contextAttrList: ArrayList<String>): HashMap<String, String> {
        val newContext: HashMap<String, String> = HashMap<String, String>()
        contextAttrList.forEach {
            val function = contextMethodMap[it]
            function?.run {
                @Suppress("UNCHECKED_CAST")
                val value = (this as (SDKContextCollector) -> String).invoke(this@SDKContextCollector)
                newContext[it] = value
            }
        }
        return newContext
    }

    /**
     * Checks the runtime grant of ACCESS_NETWORK_STATE against the AnalyticsContext application
     * context.
     */
    fun networkStatePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            AnalyticsContext.getInstance().context, Manifest.permission.ACCESS_NETWORK_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Every telephony-based getter checks this first, so without READ_PHONE_STATE they all report
     * "na".
     */
    fun phoneStatePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            AnalyticsContext.getInstance().context, Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Chromebooks are detected first, so they never reach the screen-size check.
     */
    fun phoneTabletOrChrome(): String {
        if (isChromebook) return "chromebook"
        // The masked size class of large or above (large, xlarge) counts as a tablet, and small or
        // normal screens count as mobile.
        return if ((AnalyticsContext.getInstance().context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK)
            >= Configuration.SCREENLAYOUT_SIZE_LARGE
        ) {
            "Tablet"
        } else {
            "Mobile"
        }
    }

}
