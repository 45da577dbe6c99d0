package com.elmetor.analytics.framework.utility;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.elmetor.analytics.clientid.AndroidClientID;
import com.elmetor.analytics.clientid.GUIDClientID;

import java.util.Locale;
import java.util.TimeZone;

/**
 * This class provides helper functions to retrieve device specific information
 * centrally.
 */
public class DeviceUtils {

    private String deviceId;
    private String model;
    private String countryCode;
    private String resolution;
    private String locale;
    private String applicationLabel;
    /**
     * Eagerly created singleton; the cached fields below are filled lazily and kept for the
     * process lifetime.
     */
    private static DeviceUtils instance = new DeviceUtils();

    private DeviceUtils() {}

    public static DeviceUtils getInstance() {
        return instance;
    }

    /**
     * Upper-cases only the first character; null or empty input gives an empty string, e.g.
     * "galaxy" becomes "Galaxy".
     */
    private String capitalize(final String line) {
        if (line != null && line.length() != 0) {
            char first = line.charAt(0), modified;
            modified = Character.isUpperCase(first) ? first : Character.toUpperCase(first);
            return modified + line.substring(1);
        }
        return "";
    }
    /**
     *
     * @return The city from which, the device is identified as originating or authorized to originate
     */
    public static String deviceCity(){
        return Constants.NOT_AVAILABLE;
    }
    /**
     *
     * @return A predefined value that identifies the geographic location from which device is identified as originating or authorized to originate
     */
    public static String deviceGEOID(){
        return Constants.NOT_AVAILABLE;
    }

    /**
     * @return Name of the application
     */
    public String applicationLabel(Context context) {
        // Cached only once a label is found; on failure null is returned and the lookup is retried
        // on the next call.
        if (this.applicationLabel == null) {
            try {
                PackageManager guy = context.getPackageManager();
                String packageId = getPackageId(context);
                ApplicationInfo app = null;
                try {
                    app = guy.getApplicationInfo(packageId, 0);
                } catch (PackageManager.NameNotFoundException e) {
                }
                if (app != null) {
                    this.applicationLabel = guy.getApplicationLabel(app).toString();
                }
            } catch (Exception e) {
            }
        }
        return this.applicationLabel;
    }

    /**
     * @param context The handle to application context.
     * @return the current version of the application.
     */
    public String getApplicationVersion(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return Constants.NOT_AVAILABLE;
        }
    }

    /**
     * @return AnalyticsGovernanceVersion
     */
    public static String getAnalyticsGovernanceVersion(){
        return Constants.NOT_AVAILABLE;
    }

    /**
     * @return The country code of the present locale.
     */
    public String getDeviceCountryCode() {
        // The NOT_AVAILABLE sentinel is not treated as cached, so an empty country is looked up
        // again on each call.
        if (this.countryCode == null || this.countryCode.equals(Constants.NOT_AVAILABLE)) {
            try {
                this.countryCode = Locale.getDefault().getCountry();
                if (TextUtils.isEmpty(this.countryCode)) {
                    this.countryCode = Constants.NOT_AVAILABLE;
                }
            } catch (Exception e) {
            }
        }
        return this.countryCode;
    }

    /**
     * @param context The application context.
     * @return A unique identifier for the device.
     *
     */
    public String getDeviceId(Context context) {

        if (deviceId != null && deviceId.length() > 0) {
            return deviceId;
        }
        AndroidClientID androidClientID = new AndroidClientID(context);
        deviceId = androidClientID.getClientId().getClientId();
        if (deviceId == null || deviceId.length() == 0) {
            deviceId = new GUIDClientID(context).getClientId().getClientId();
        }
        if (deviceId != null && deviceId.length() > 0) {
            return deviceId;
        } else {
            return Constants.NOT_AVAILABLE;
        }
    }

    /**
     * @return The locale for language and country in the format &lt language&gt;_&lt country code&gt; for example en_US
     */
    public String getDeviceLocale() {
        if (locale == null) {
            try {
                    String language = Locale.getDefault().getLanguage();
                    // Returns early without caching, so a missing country is rechecked on the next
                    // call.
                    if (getDeviceCountryCode().equals(Constants.NOT_AVAILABLE)) {
                        return Constants.NOT_AVAILABLE;
                    }
                    locale = language + "_" + getDeviceCountryCode();
                    // Guards the case where the country lookup yields the sentinel between the
                    // check above and this call.
                    if (locale.endsWith(Constants.NOT_AVAILABLE)) {
                        locale = Constants.NOT_AVAILABLE;
                    }
            } catch (Exception e) {
            }
        }
        return locale;
    }

    /**
     * @return The model of the device.
     */
    public String getDeviceModel() {
        try {
            if (model == null) {
                final String manufacturer = Build.MANUFACTURER;
                final String prod_name = Build.MODEL;
                // Avoids repeating the maker when the model already starts with it, e.g. maker
                // "Acme", model "acme X1" gives "Acme X1" not "Acme acme X1".
                if (prod_name.toLowerCase().startsWith(manufacturer.toLowerCase())) {
                    return model = capitalize(prod_name);
                } else {
                    return model = capitalize(manufacturer) + " " + prod_name;
                }
            }
            return model;
        } catch (Exception e) {
            return Constants.NOT_AVAILABLE;
        }
    }

    /**
     * @param context The application context.
     * @return type of network currently used the device.
     */
    public String getMobileNetworkType(Context context) {
        String networkTypeName = "";
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int networkType = 0;
            if (mTelephonyManager != null) {
                networkType = mTelephonyManager.getNetworkType();

                final String TWO_G = "2g";
                final String THREE_G = "3g";
                final String FOUR_G = "4g";

                // Maps TelephonyManager network-type codes to labels; code 0 maps to "mobile" and
                // any code above 18 yields an empty string.
                switch (networkType) {
                    case 0:
                        networkTypeName = Constants.MOBILE;
                        break;
                    case 1:
                        networkTypeName = "GPRS";
                        break;
                    case 2:
                        networkTypeName = "EDGE";
                        break;
                    case 3:
                        networkTypeName = "UMTS";
                        break;
                    case 4:
                        networkTypeName = "CDMA";
                        break;
                    case 5:
                        networkTypeName = "EVDO rev. 0";
                        break;
                    case 6:
                        networkTypeName = "EVDO rev. A";
                        break;
                    case 7:
                        networkTypeName = "1xRTT";
                        break;
                    case 8:
                        networkTypeName = "HSDPA";
                        break;
                    case 9:
                        networkTypeName = "HSUPA";
                        break;
                    case 10:
                        networkTypeName = "HSPA";
                        break;
                    case 11:
                        networkTypeName = TWO_G;
                        break;
                    case 12:
                        networkTypeName = "EVDO rev. B";
                        break;
                    case 13:
                        networkTypeName = FOUR_G;
                        break;
                    case 14:
                        networkTypeName = "eHRPD";
                        break;
                    case 15:
                        networkTypeName = THREE_G;
                        break;
                    case 16:
                        networkTypeName = "GSM";
                        break;
                    case 17:
                        networkTypeName = "SCDMA";
                        break;
                    case 18:
                        networkTypeName = "iWLAN";
                        break;
                    default:
                        break;
                }
            }
            return networkTypeName;
        } catch (Exception e) {
            return Constants.NOT_AVAILABLE;
        }

    }

    /**
     * @param context The application context to access the system service.
     * @return The network type used by the device currently.
     */
    @SuppressWarnings("deprecation")
    public String getNetworkType(Context context) {
        String networkTypeName = Constants.NOT_AVAILABLE;
        try {
            ConnectivityManager connectivityMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetInfo = connectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNetInfo = connectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Wi-Fi is checked first, so a device connected to both reports "wifi"; with neither
            // connected the result stays NOT_AVAILABLE.
            if (wifiNetInfo != null && wifiNetInfo.isAvailable() && wifiNetInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                networkTypeName = Constants.NETWORK_TYPE_WIFI;
                LogUtils.D("DeviceUtils", "Network Type wifi:" + networkTypeName);
            } else if (mobNetInfo != null && mobNetInfo.isAvailable() && mobNetInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                networkTypeName = getMobileNetworkType(context);
                LogUtils.D("DeviceUtils", "Network Type mobile:" + networkTypeName);
            }
        } catch (Exception e) {
        }
        return networkTypeName;
    }

    /**
     * @param context The application context.
     * @return The application's package id.
     */
    public String getPackageId(Context context) {
        return context.getPackageName();
    }

    /**
     * @param context The handle to application context.
     * @return Screen resolution of the device.
     */
    public String getResolution(Context context) {
        if (resolution == null) {
            try {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (windowManager == null) {
                    return Constants.NOT_AVAILABLE;
                }
                Display display = windowManager.getDefaultDisplay();
                if (display == null) {
                    return Constants.NOT_AVAILABLE;
                }
                display.getMetrics(dm);
                // Format is height x width in pixels, e.g. 1920x1080 for a portrait phone; the
                // value is cached after the first success, and on failure null is returned.
                resolution = dm.heightPixels + "x" + dm.widthPixels;
            } catch (Exception e) {
            }
        }
        return resolution;
    }

    /**
     * @param context Application context.
     * @return Returns if the device is a tablet or phone.
     */
    public static String isTablet(Context context) {
        // screen size large or above counts as tablet
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3);
        if (xlarge) {
            return Constants.TABLET;
        }
        return Constants.MOBILE;
    }

    /**
     * @return Time zone of the device.
     */
    public String getTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        // Gives the zone ID such as "Europe/Paris" rather than an offset.
        return String.format("%s", tz.getID());
    }

    /**
     * @return manufacturer name of the device.
     */
    public static String deviceManufacturer() {
        try {
            return Build.MANUFACTURER;
        } catch (Exception e) {
            return Constants.NOT_AVAILABLE;
        }
    }

    /**
     * @return The System agent of the application
     */
    public String getUserAgent() {
        try {
            return  System.getProperty("http.agent");
        } catch (Exception e) {
            return Constants.NOT_AVAILABLE;
        }
    }

    /**
     * @param context Application context.
     * @return Returns the Mobile Country code and Mobile Network code of the mobile operator.
     * The MCC+MNC (mobile country code + mobile network code) of the provider of the network in the format &lt;MCC&gt;&lt;MNC&gt;
     */
    public String networkMCCMNC(Context context) {
        try {
            TelephonyManager telephonyManagerGSM = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManagerGSM != null){
                // May return an empty string when no operator is registered; only an exception or
                // missing service yields NOT_AVAILABLE.
                return telephonyManagerGSM.getNetworkOperator();
            }
        } catch (Exception e) {
        }
        return Constants.NOT_AVAILABLE;
    }

    /**
     * @param context Application context.
     * @return Returns the Operator name of the mobile.
     */
    public String networkOperatorName(Context context) {
        try {
            TelephonyManager telephonyManagerGSM = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManagerGSM != null){
                return telephonyManagerGSM.getNetworkOperatorName();
            }
        } catch (Exception e) {
        }
        return Constants.NOT_AVAILABLE;
    }

    /**
     * @return OS version on which the applcation is running.
     */
    public String osVersion() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Exception e) {
            return Constants.NOT_AVAILABLE;
        }
    }
}
