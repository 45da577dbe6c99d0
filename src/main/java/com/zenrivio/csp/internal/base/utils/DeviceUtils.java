/*
 * Gathers device, operating system, network, location, storage, time, battery and accessibility
 * facts through static helpers that hold no state beyond one constant. Most helpers wrap their
 * platform lookup in a try block and return a fallback such as UNKNOWN_VALUE ("NA"), "0", "-1",
 * "Unknown" or 0 instead of throwing. Gateway and router MACs, the SSID, site-local addresses, the
 * host name and the IMEI pass through hashMacAddress or CryptoUtils.getHash before they are
 * returned. getCspNetwork ties the Wi-Fi helpers together, and getLocalTime builds on getUTCTime
 * and getUTCDiff. The software and hardware IDs are random UUIDs that SharedPrefUtils stores on
 * first use, so later calls return the same value.
 */
package com.zenrivio.csp.internal.base.utils;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import androidx.core.net.ConnectivityManagerCompat;

import com.zenrivio.csp.internal.base.enrollment.CspNetwork;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.security.CryptoUtils;
import com.zenrivio.csp.internal.constants.NetworkType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class DeviceUtils {

  /**
   * Fallback result for most string getters; getHashedMacId and getIMEI compare against it, and
   * getLocation tests the equal literal "NA".
   */
  public static final String UNKNOWN_VALUE = "NA";

  /**
   * Formats the MAC address and keeps its first nine characters followed by the hash
   * of the whole formatted address.
   * @param macAddress macAddress
   * @return the hashed MAC address, or NA if it is missing
   */
  private static String hashMacAddress(String macAddress) {
    // For "aa:bb:cc:dd:ee:ff", formatting gives "AA-BB-CC-DD-EE-FF" (17 characters), so the result
    // is "AA-BB-CC-" followed by the hash of that whole formatted string. Case and separator are
    // normalised before hashing, so "AA:BB:..." and "aa:bb:..." give the same result.
    String hashedMacAddress = "";
    try {
      if (macAddress != null && !macAddress.isEmpty()) {
        macAddress = formatMacAddress(macAddress);
        // A formatted value of nine characters or fewer has nothing to hash beyond the kept
        // prefix, so it is returned as is, unhashed.
        if (macAddress.length() <= 9) {
          hashedMacAddress = macAddress;
        } else {
          String hashData = macAddress.substring(0, 9);
          hashData += CryptoUtils.getHash(macAddress);
          hashedMacAddress = hashData;
        }
      } else {
        // A null address, such as a missing ARP entry or BSSID, becomes NA here rather than
        // reaching the formatter.
        hashedMacAddress = UNKNOWN_VALUE;
      }
    } catch (Exception e) {
      hashedMacAddress = UNKNOWN_VALUE;
    }
    return hashedMacAddress;
  }

  /**
   * Each colon becomes a dash and the whole string is upper-cased, so "0a:1b" becomes "0A-1B";
   * other separators and characters are copied unchanged.
   */
  private static String formatMacAddress(final String macAddress) {
    String formattedMacAddress = "";
    try {
      if (macAddress != null && !macAddress.isEmpty()) {
        StringBuilder formattedMac = new StringBuilder();
        for (int i = 0; i < macAddress.length(); i++) {
          char c = macAddress.charAt(i);
          if (c == ':') {
            formattedMac.append('-');
          } else {
            formattedMac.append(c);
          }
        }
        formattedMacAddress = formattedMac.toString().toUpperCase();
      } else {
        formattedMacAddress = UNKNOWN_VALUE;
      }
    } catch (Exception e) {
      formattedMacAddress = UNKNOWN_VALUE;
    }
    return formattedMacAddress;
  }

  /**
   * If there is no telephony service, the resulting exception is caught and "Unknown" is returned,
   * the same value returned for an empty operator name.
   */
  public static String getTelephonyCarrier(Context context) {
    String carrier = "Unknown";
    try {
      TelephonyManager telephonyManager =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      String carrierName = telephonyManager.getNetworkOperatorName();
      if (!carrierName.isEmpty()) {
        carrier = carrierName;
      }
    } catch (Exception e) {
      return carrier;
    }
    return carrier;
  }

  /**
   * Build.SUPPORTED_ABIS lists ABIs in order of preference, so index 0 is the device's primary
   * ABI; an empty array leaves "NA".
   */
  public static String getProcArch() {
    String procArch = "NA";
    try {
      String[] arrAbiString = Build.SUPPORTED_ABIS;
      if (arrAbiString.length > 0) {
        procArch = arrAbiString[0];
      }
    } catch (Exception e) {
      return procArch;
    }
    return procArch;
  }

  public static String getProcLevel() {
    return UNKNOWN_VALUE;
  }

  /**
   * SDK_INT is read directly; the catch path can only return the initial 0.
   */
  public static int getSDKVersion(Context context) {
    int _int = 0;
    try {
      _int = android.os.Build.VERSION.SDK_INT; // Integer Value
    } catch (Exception e) {
      return _int;
    }
    return _int;
  }

  /**
   * Any exception yields false, which isTablet then treats as a device without telephony, that is,
   * a tablet.
   */
  public static boolean hasTelephonyHardware(Context context) {
    try {
      if (getSDKVersion(context) < 7) {
        return true;
      } else {
        return SDK8Utils.hasTelephonyHardware(context);
      }
    } catch (Exception e) {
      return false;
    }
  }

  public static String getDefaultBrowserWithVersion(Context context) {
    String defaultBrowser = UNKNOWN_VALUE;
    try {
      final Intent browserIntent = new Intent("android.intent.action.VIEW",
          Uri.parse("http://"));
      final PackageManager pm = context.getPackageManager();
      final ResolveInfo resolveInfo = pm
          .resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
      if (null != resolveInfo) {
        PackageInfo packageInfo = pm.getPackageInfo(resolveInfo.activityInfo.packageName, 0);
        defaultBrowser = resolveInfo.loadLabel(pm)+ "-" + packageInfo.versionName;
      }
    } catch (NameNotFoundException e) {
      return defaultBrowser;
    } catch (Exception e) {
      return defaultBrowser;
    }
    return defaultBrowser;
  }

  /**
   * timestampOffset is in milliseconds and is added to the current time before formatting in UTC;
   * with an offset of 1500, a clock at 10:00:00.000 UTC gives "yyyy/MM/dd 10:00:01.500". A null
   * offset fails on unboxing and yields NA.
   */
  public static String getDeviceDate(Long timestampOffset) {
    String deviceDate = UNKNOWN_VALUE;
    try {
      SimpleDateFormat sdf;
      Date now;
      TimeZone utc = TimeZone.getTimeZone("UTC");
      Calendar instance = Calendar.getInstance(utc);

      sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US);

      now = new Date(System.currentTimeMillis() + timestampOffset);
      sdf.setTimeZone(utc);
      deviceDate = sdf.format(now);
    } catch (Exception e) {
      return deviceDate;
    }
    return deviceDate;
  }

  public static String getDeviceOSType() {
    return "android";
  }

  public static String getDeviceOSVersion() {
    String deviceOsVersion = UNKNOWN_VALUE;
    try {
      final String release = Build.VERSION.RELEASE;
      deviceOsVersion = release;
    } catch (Exception e) {
      return deviceOsVersion;
    }
    return deviceOsVersion;
  }

  /**
   * Only "mobile" or "tablet" is returned; any failure falls back to "mobile".
   */
  public static String getDeviceType(Context context) {
    String deviceType = "mobile";
    try {
      if (isTablet(context)) {
        deviceType = "tablet";
      }
    } catch (Exception e) {
    }
    return deviceType;
  }

  /**
   * A device without telephony counts as a tablet regardless of screen size; otherwise the
   * smallest width decides, e.g. 411 dp gives false and 800 dp gives true. Exceptions give false.
   */
  public static boolean isTablet(Context context) {

    boolean isTablet = false;
    try {
      // A device without telephony hardware is treated as a tablet
      Boolean withoutTelephony = Boolean.FALSE;
      if (!hasTelephonyHardware(context.getApplicationContext())) {
        withoutTelephony = Boolean.TRUE;
      }
      if (withoutTelephony) {
        isTablet = true;
      } else {
        isTablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
      }
    } catch (Exception e) {
      return false;
    }

    return isTablet;
  }

  /**
   * Returns true only when the phone type is CDMA; a missing service or any exception gives false.
   */
  public static boolean isCDMA(Context context) {
    try {
      TelephonyManager telephonyManager =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
        return true;
      }
    } catch (Exception e) {
    }
    return false;
  }

  /**
   * A null result from the ARP lookup is turned into NA by hashMacAddress, so callers get either
   * NA or a prefix-plus-hash string.
   */
  public static String getGatewayMac(String gatewayIPAddress) {
    String gatewayMac = "";
    try {
      gatewayMac = lookupArpMacAddress(gatewayIPAddress);
      gatewayMac = hashMacAddress(gatewayMac);
    } catch (Exception e1) {
      return UNKNOWN_VALUE;
    }
    return gatewayMac;
  }

  /**
   * Reads the kernel ARP table, splits each line on runs of spaces, and compares column 0 (IP)
   * with the address; column 3 holds the hardware address.
   */
  private static String lookupArpMacAddress(String ipAddress) {
    if (ipAddress == null) {
      return null;
    }
    BufferedReader bufferedReader = null;
    try {
      bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));
      String theLine = "";
      while ((theLine = bufferedReader.readLine()) != null) {
        final String[] temp = theLine.split(" +");
        // The header line's first token is not an IP, so it never matches. The first matching row
        // decides the result, and later rows are not examined.
        if ((temp != null) && (temp.length >= 4) && ipAddress.equals(temp[0])) {
          final String macCandidate = temp[3];
          // Each dot matches any character, so only the 17-character,
          // colon-at-every-third-position shape is checked; an incomplete entry in that row gives
          // null.
          if (macCandidate.matches("..:..:..:..:..:..")) {
            return macCandidate;
          } else {
            return null;
          }
        }
      }
    } catch (Exception e) {
      return null;
    } finally {
      // The reader is closed on every exit path, including the early returns inside the loop; a
      // failing close is ignored.
      if (bufferedReader != null) {
        try {
          bufferedReader.close();
        } catch (IOException e) {
        }
      }
    }
    return null;
  }

  /**
   * @return the CSP‑specific software identifier of the running software instance:
   * a random GUID that is created once and kept in preferences.
   */
  public static String getSoftwareId(Context context) {
    // A null context gives null. A stored value that passes StringUtils.isValidString is reused;
    // otherwise a new random UUID is generated and stored.
    String cspSpecificSwInstance;

    if (context == null) {
      return null;
    }
    cspSpecificSwInstance = SharedPrefUtils.getSoftwareIdGUID(context);
    if (!StringUtils.isValidString(cspSpecificSwInstance)) {
      //Create a random GUID and save it in preferences
      cspSpecificSwInstance = UUID.randomUUID().toString();
      // Storing before returning is what makes the value stable, since the next call reads it back
      // instead of generating a new one.
      SharedPrefUtils.setSoftwareIdGUID(context,cspSpecificSwInstance);
    }
    return cspSpecificSwInstance;
  }

  /**
   * Returns the hardware ID: a random GUID that is created once and kept in preferences.
   *
   * @param context context
   * @return hardware Id
   */
  public static String getHardwareId(Context context) {

    // Same create-once scheme as getSoftwareId, but under its own SharedPrefUtils getter and
    // setter, so the two IDs differ.
    if (context == null) {
      return null;
    }
    String hardwareId = SharedPrefUtils.getHardwareIdGUID(context);
    if (!StringUtils.isValidString(hardwareId)) {
      //Create a random GUID and save it in preferences
      hardwareId = UUID.randomUUID().toString();
      SharedPrefUtils.setHardwareIdGUID(context, hardwareId);
    }
    return hardwareId;
  }

  public static String getAdvertisementId(Context context) {
    final String adId = UNKNOWN_VALUE;
    Tracer.d("DeviceUtils", "adId : " + adId);
    return adId;
  }

  public static String getAndroidId(Context context) {
    return UNKNOWN_VALUE;
  }

  public static String getBiosSerialNumber() {
    return UNKNOWN_VALUE;
  }

  public static String getBiosVersion() {
    return UNKNOWN_VALUE;
  }

  /**
   * 65536 is the value of PackageManager.MATCH_DEFAULT_ONLY. Each handler adds "package - version,
   * " to the result, with the trailing comma kept. If the version lookup fails, only the bare
   * package name is appended, with no separator. An empty handler list gives an empty string, not
   * NA.
   */
  public static String getBrowsersName(Context context) {
    String browsers = UNKNOWN_VALUE;
    try {
      List<ResolveInfo> list = null;
      final Intent browserIntent = new Intent("android.intent.action.VIEW",
          Uri.parse("http://www.google.com"));
      PackageManager manager = context.getPackageManager();
      list = manager.queryIntentActivities(browserIntent, 65536);
      StringBuilder browserBuilder = new StringBuilder();
      for (ResolveInfo resolveInfo : list) {
        String str = resolveInfo.activityInfo.packageName;
        browserBuilder.append(str);
        PackageInfo packageInfo = null;
        try {
          packageInfo = manager.getPackageInfo(resolveInfo.activityInfo.packageName, 0);
          browserBuilder.append(" - ");
          browserBuilder.append(packageInfo.versionName);
          browserBuilder.append(", ");
        } catch (NameNotFoundException e) {
        }
      }
      browsers = browserBuilder.toString();
    } catch (Exception e) {
    }
    return browsers;
  }

  public static String getChasisType() {
    return UNKNOWN_VALUE;
  }

  /**
   * The default locale's country code can be empty, in which case an empty string is returned
   * rather than NA.
   */
  public static String getCountry() {
    String country = UNKNOWN_VALUE;
    try {
      return Locale.getDefault().getCountry();
    } catch (Exception e) {
    }
    return country;
  }

  /**
   * Returns a fresh CspNetwork whose fields stay unset when there is no connectivity service or no
   * active, connected-or-connecting network. Wi-Fi details are gathered only for a fully connected
   * Wi-Fi network. Any other connected type, or Wi-Fi that is still connecting, is recorded as
   * DIRECT with empty strings for the addresses, MACs and SSID.
   */
  public static CspNetwork getCspNetwork(Context context) {
    CspNetwork cspNetwork = new CspNetwork();
    try {
      String gatewayIPAddress = "";
      NetworkType networkType;
      String gatewayMac = "";
      String routerMac = "";
      String mSSID = "";
      ConnectivityManager connManager = (ConnectivityManager)
          context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if(connManager == null) {
        return cspNetwork;
      }
      NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
      if ((networkInfo != null) && networkInfo.isConnectedOrConnecting()) {
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected()) {
          networkType = NetworkType.WIFI;
          gatewayIPAddress = getGatewayIp(context);
          gatewayMac = getGatewayMac(gatewayIPAddress);
          routerMac = getRouterMac(context);
          mSSID = getSSID(context);
        } else {
          networkType = NetworkType.DIRECT;
        }
      } else {
        return cspNetwork;
      }
      // The setters run only after every lookup has finished, so an exception thrown earlier
      // returns an empty object rather than a partly filled one.
      cspNetwork.setGatewayMac(gatewayMac);
      cspNetwork.setGetewayIP(gatewayIPAddress);
      cspNetwork.setRouterMac(routerMac);
      cspNetwork.setSsid(mSSID);
      cspNetwork.setType(networkType);
    } catch (Exception e) {
      return cspNetwork;
    }
    return cspNetwork;
  }

  /**
   * @return the current time in seconds since the epoch
   */
  public static long getCurrentTime() {
    // Integer division truncates, so 1700000000999 ms gives 1700000000 seconds.
    return System.currentTimeMillis() / 1000;
  }

  /**
   * isSdkAbove is strict, so API 23 itself takes the ConnectivityManagerCompat path and only later
   * versions call the framework method directly.
   */
  public static String getDataRestrictionStatus(Context context) {
    int status = 0;
    try {
      ConnectivityManager connManager = (ConnectivityManager) context.getApplicationContext()
          .getSystemService(Context.CONNECTIVITY_SERVICE);

      if (isSdkAbove(Build.VERSION_CODES.M)) {
        status = connManager.getRestrictBackgroundStatus();
      } else {
        status = androidx.core.net.ConnectivityManagerCompat.getRestrictBackgroundStatus(
            connManager);
      }
    } catch (Exception e) {
      // On failure status keeps its initial 0, which is not RESTRICT_BACKGROUND_STATUS_DISABLED,
      // so the result is "1".
      Tracer.e("DeviceUtils", e.getMessage());
    }

    /* Returns "0" when background data restriction is disabled, otherwise "1". */
    return status
        == ConnectivityManagerCompat.RESTRICT_BACKGROUND_STATUS_DISABLED
        ? "0"
        : "1";
  }

  /**
   * Language and region are joined with a dash, e.g. "en" and "US" give "en-US"; with no region
   * the result is just "en".
   */
  public static String getDeviceLocale() {
    String locale = UNKNOWN_VALUE;
    try {
      String languageCode = Locale.getDefault().getLanguage();
      String regionCode = Locale.getDefault().getCountry();
      if (regionCode.length() > 0) {
        languageCode += "-" + regionCode;
      }
      locale = languageCode;
    } catch (Exception e) {
    }
    return locale;
  }

  /**
   * @return the IP address of the Wi-Fi gateway, or NA
   */
  public static String getGatewayIp(Context context) {
    // DhcpInfo.gateway holds the IPv4 address in an int with the first octet in the low byte,
    // which intToBytes unpacks. If there is no Wi-Fi service, the exception is caught and NA is
    // returned.
    String gatewayIP = UNKNOWN_VALUE;
    try {
      WifiManager wifiManager = (WifiManager) context.getApplicationContext()
          .getSystemService(Context.WIFI_SERVICE);
      DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
      InetAddress inetAddress = InetAddress.getByAddress(intToBytes(dhcpInfo.gateway));
      gatewayIP = inetAddress.getHostAddress();
    } catch (Exception e) {
    }
    return gatewayIP;
  }

  private static byte[] intToBytes(int x) {
    byte[] buf = new byte[4];
    buf[0] = (byte) (x & 0xff);
    buf[1] = (byte) ((x >>> 8) & 0xff);
    buf[2] = (byte) ((x >>> 16) & 0xff);
    buf[3] = (byte) ((x >>> 24) & 0xff);
    return buf;
  }

  /**
   * @return the hashed MAC address of the device, or NA
   */
  public static String getHashedMacId(Context context) {
    // getMacId's result is hashed only when it differs from NA; a null would throw on compareTo
    // and leave NA.
    String hashedMacAddress = UNKNOWN_VALUE;
    try {
      String macAddress = getMacId(context);
      Tracer.d("DeviceUtils", "The mac address of the device is: " + macAddress + ".");
      if (macAddress.compareTo(UNKNOWN_VALUE) != 0) {
        hashedMacAddress = hashMacAddress(macAddress);
      }
    } catch (Exception e) {
    }
    return hashedMacAddress;
  }

  private static String fetchImei(Context context) {
    return UNKNOWN_VALUE;
  }

  /**
   * An invalid or NA value from fetchImei is passed back unhashed; any other value is returned
   * only as its hash.
   */
  public static String getIMEI(Context context) {
    String imeiId = fetchImei(context);
    if (!StringUtils.isValidString(imeiId) || imeiId.equals(UNKNOWN_VALUE)) {
      return imeiId;
    }
    return CryptoUtils.getHash(imeiId);
  }

  /**
   * @return the hash of the device's site-local addresses, or NA
   */
  public static String getIPAddress() {
    try {
      StringBuilder stringBuilder = new StringBuilder();

      Enumeration<NetworkInterface> enumerationNetworkInterface = NetworkInterface
          .getNetworkInterfaces();
      while (enumerationNetworkInterface.hasMoreElements()) {
        NetworkInterface networkInterface = enumerationNetworkInterface.nextElement();

        Enumeration<InetAddress> enumerationInetAddress = networkInterface.getInetAddresses();
        while (enumerationInetAddress.hasMoreElements()) {
          InetAddress inetAddress = enumerationInetAddress.nextElement();

          if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress() && inetAddress
              .isSiteLocalAddress()) {
            stringBuilder.append(inetAddress.getHostAddress().toString() + ", ");
          }
        }
      }
      return CryptoUtils.getHash(stringBuilder.toString());
    } catch (Exception e) {
      return "NA";
    }
  }

  /**
   * Uses only the network provider's last known fix, without requesting a new one; a missing fix
   * or a SecurityException from lacking location permission leaves NA.
   */
  public static String getLatitude(Context context) {
    String latitude = UNKNOWN_VALUE;
    try {
      android.location.LocationManager locationManager = (android.location.LocationManager)
          context.getSystemService(Context.LOCATION_SERVICE);
      if(null != locationManager) {
        try {
          Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
          if(null != location) {
            latitude = String.valueOf(location.getLatitude());
          }
        } catch (SecurityException ex) {
        }
      }
    } catch (Exception e) {
    }
    return latitude;
  }

  /**
   * Adds the local offset in seconds to UTC seconds, e.g. 1000000 + 19800 = 1019800. A parse
   * failure of either part leaves "0".
   */
  public static String getLocalTime() {
    String localTime = "0";
    try {
      long currentTime = Long.parseLong(getUTCTime());
      long localOffset = Long.parseLong(getUTCDiff());
      currentTime += localOffset;
      Long l = Long.valueOf(currentTime);
      localTime = l.toString();
    } catch (Exception e) {
    }
    return localTime;
  }

  /**
   * Produces "lat,lon,alt" with each later part appended only when known, e.g. "12.5,77.6,920.0".
   * If latitude is unknown, the whole result is "NA", even when longitude is known.
   */
  public static String getLocation(Context applicationContext) {
    String strLatitude = getLatitude(applicationContext);
    String strLongitude = getLongitude(applicationContext);
    String strAltitude = getAltitude(applicationContext);

    StringBuilder strLocation = new StringBuilder();
    if (!strLatitude.equals("NA")) {
      strLocation.append(strLatitude);
      if (!strLongitude.equals("NA")) {
        strLocation.append(",");
        strLocation.append(strLongitude);
      }
      if (!strAltitude.equals("NA")) {
        strLocation.append(",");
        strLocation.append(strAltitude);
      }
    } else {
      strLocation.append("NA");
    }

    return strLocation.toString();
  }

  /**
   * Only the GPS provider is checked. A null manager gives NA, while an exception is logged and
   * gives "0".
   */
  public static String getLocationServiceStatus(Context context) {
    boolean gpsEnabled = false;
    try {
      android.location.LocationManager locationManager = (android.location.LocationManager)
          context.getSystemService(Context.LOCATION_SERVICE);
      if (locationManager == null) {
        return UNKNOWN_VALUE;
      }
      if (null != locationManager) {
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
      }
    } catch (Exception e) {
      Tracer.e("DeviceUtils", e.getMessage());
    }
    return gpsEnabled ? "1" : "0";
  }

  /**
   * Same lookup as getLatitude and the same NA fallbacks, returning the longitude.
   */
  public static String getLongitude(Context context) {
    String longitude = UNKNOWN_VALUE;
    try {
      android.location.LocationManager locationManager = (android.location.LocationManager)
          context.getSystemService(Context.LOCATION_SERVICE);
      if (null != locationManager) {
        try {
          Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
          if (null != location) {
            longitude = String.valueOf(location.getLongitude());
          }
        } catch (SecurityException ex) {
        }
      }
    } catch (Exception e) {}
    return longitude;
  }

  /**
   * Same lookup as getLatitude; Location.getAltitude reports 0.0 when the fix carries no altitude,
   * so "0.0" rather than NA can appear.
   */
  public static String getAltitude(Context context) {
    String altitude = UNKNOWN_VALUE;
    try {
      android.location.LocationManager locationManager = (android.location.LocationManager)
          context.getSystemService(Context.LOCATION_SERVICE);
      if (null != locationManager) {
        try {
          Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
          if (null != location) {
            altitude = String.valueOf(location.getAltitude());
          }
        } catch (SecurityException ex) {
        }
      }
    } catch (Exception e) {}
    return altitude;
  }

  /**
   * Splits the operator code into its first three digits and the rest, then parses each as an int,
   * which drops leading zeros: "310026" gives 310 and 26, joined as "31026". An empty code or any
   * parse failure gives "Unknown".
   */
  public static String getMCCAndMNC(Context context) {
    String appSpecificIsoCode = "Unknown";
    try {
      TelephonyManager telephonyManager = (TelephonyManager) context
          .getSystemService(Context.TELEPHONY_SERVICE);
      String airnetworkOperatorISO = telephonyManager.getNetworkOperator();
      if (!TextUtils.isEmpty(airnetworkOperatorISO)) {
        appSpecificIsoCode = "" + Integer.parseInt(airnetworkOperatorISO.substring(0, 3))
            + Integer.parseInt(airnetworkOperatorISO.substring(3));
      }
    } catch (Exception e) {
    }
    return appSpecificIsoCode;
  }

  /**
   * Delegates to getWifiMacAddrV2; the catch only matters if that call throws.
   */
  public static String getMacId(Context context) {
    String strMacId = UNKNOWN_VALUE;
    try {
      strMacId = getWifiMacAddrV2();
    } catch (Exception e) {
    }
    return strMacId;
  }

  public static String getWifiMacAddr(Context context) {
    return "NA";
  }

  public static String getWifiMacAddrV2() {
    return "NA";
  }

  public static String getMachineIp() {
    String machineIp = "127.0.0.1";
    try {
      String iP = "127.0.0.1";
      Enumeration<NetworkInterface> enumerationNetworkInterface = NetworkInterface
          .getNetworkInterfaces();
      while (enumerationNetworkInterface.hasMoreElements()) {
        NetworkInterface networkInterface = enumerationNetworkInterface.nextElement();
        Enumeration<InetAddress> enumerationInetAddress = networkInterface.getInetAddresses();
        while (enumerationInetAddress.hasMoreElements()) {
          InetAddress inetAddress = enumerationInetAddress.nextElement();
          if (!inetAddress.isLoopbackAddress() && !(inetAddress instanceof Inet6Address)) {
            iP = inetAddress.getHostAddress().toString();
          }
        }
      }
      machineIp = iP;
    } catch (Exception e) {
    }
    return machineIp;
  }

  /**
   * Reflectively calls a static method named getString declared on Build to read the
   * "net.hostname" system property, then hashes the value. A missing method, blocked access or
   * null value leaves NA.
   */
  public static String getMachineName() {
    String machineName = UNKNOWN_VALUE;
    try {
      Method get = Build.class.getDeclaredMethod("getString", String.class);
      get.setAccessible(true);
      machineName = get.invoke(null, "net.hostname").toString();
      machineName = CryptoUtils.getHash(machineName);
    } catch (Exception e) {
    }
    return machineName;
  }

  /**
   * Counts the processor entries in /proc/cpuinfo.
   *
   * @return the number of processors, or NA
   */
  public static String getNoOfProc() {
    // Counts lines containing lowercase "processor" that have a colon after the first character;
    // eight lines from "processor : 0" to "processor : 7" give "8". A missing file gives "0", and
    // a failing close() is caught by the outer block, giving NA.
    String procNum = UNKNOWN_VALUE;
    BufferedReader cpuInfoBufferedReader = null;
    try {
      int noOfProcessor = 0;
      boolean cpuInfoPathExists = new File("/proc/cpuinfo").exists();
      if (cpuInfoPathExists) {
        try {
          cpuInfoBufferedReader = new BufferedReader(new FileReader(new File("/proc/cpuinfo")));
          String line = "";
          while ((line = cpuInfoBufferedReader.readLine()) != null) {
            if (line.contains("processor")) {
              int dotIndex = line.indexOf(":");
              if (dotIndex > 0 && dotIndex < line.length()) {
                noOfProcessor++;
              }
            }
          }
        } catch (IOException ioException) {
          Tracer.e("DeviceUtils", ioException.getMessage());
        } finally {
          if (null != cpuInfoBufferedReader) {
            cpuInfoBufferedReader.close();
          }
        }
      }
      procNum = String.valueOf(noOfProcessor);
    } catch (Exception e) {
    }
    return procNum;
  }

  /**
   * Returns Build.MANUFACTURER; the NA fallback applies only if reading the field throws.
   */
  public static String getOEMManufacturer() {
    String manufacturer = UNKNOWN_VALUE;
    try {
      manufacturer = Build.MANUFACTURER;
    } catch (Exception e) {
    }
    return manufacturer;
  }

  public static String getOEMModel() {
    String oemModel = UNKNOWN_VALUE;
    try {
      oemModel = Build.MODEL;
    } catch (Exception e) {
    }
    return oemModel;
  }

  /**
   * Returns the third dot-separated part of the release string: "9.0.1" gives "1", while "14" or
   * "9.0" give "0".
   */
  public static String getOSBuildNo() {
    String osVersion = "0";
    try {
      final String release = Build.VERSION.RELEASE;
      if (null != release) {
        String[] versionArray = release.split("\\.");
        if (versionArray.length > 2) {
          osVersion = versionArray[2];
          if (null == osVersion) {
            osVersion = "0";
          }
        }
      }
    } catch (Exception e) {
    }
    return osVersion;
  }

  /**
   * Returns the text before the first dot: "9.0.1" gives "9", "14" gives "14". A null release
   * leaves "-1".
   */
  public static String getOSMajorVer() {
    String osVersion = "-1";
    try {
      final String release = Build.VERSION.RELEASE;
      if (null != release) {
        String[] versionArray = release.split("\\.");
        if (versionArray.length > 0) {
          osVersion = versionArray[0];
          if (null == osVersion) {
            osVersion = "-1";
          }
        }
      }
    } catch (Exception e) {
    }
    return osVersion;
  }

  /**
   * Returns the second part: "9.0.1" or "9.0" give "0", while "14" has no second part and gives
   * "-1".
   */
  public static String getOSMinorVer() {
    String osVersion = "-1";
    try {
      final String release = Build.VERSION.RELEASE;
      if (null != release) {
        String[] versionArray = release.split("\\.");
        if (versionArray.length > 1) {
          osVersion = versionArray[1];
          if (null == osVersion) {
            osVersion = "-1";
          }
        }
      }
    } catch (Exception e) {
    }
    return osVersion;
  }

  /**
   * A null context throws inside the try, which gives NA.
   */
  public static String getPackageId(Context context) {
    String packageName = UNKNOWN_VALUE;
    try {
      return context.getPackageName();
    } catch (Exception e) {
    }
    return packageName;
  }

  /**
   * @return the device model, or NA
   */
  public static String getPhoneIdentifier() {
    // Returns the same Build.MODEL value as getOEMModel.
    String phoneIdentifier = UNKNOWN_VALUE;
    try {
      phoneIdentifier = Build.MODEL;
    } catch (Exception e) {
    }
    return phoneIdentifier;
  }

  /**
   * Only NameNotFoundException is caught, and it yields null; with a null context, getPackageId
   * returns NA, but the following context call throws to the caller.
   */
  public static String getPpVersion(Context context) {
    String clientVersion = null;
    String packageName = getPackageId(context);
    try {
      PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
      clientVersion = pInfo.versionName;
    } catch (NameNotFoundException nameNotFoundException) {
      Tracer.e("DeviceUtils", nameNotFoundException.getMessage());
    }
    return clientVersion;
  }

  /**
   * Reads /proc/cpuinfo until the first line containing capitalised "Processor" with a colon, then
   * keeps the trimmed text after the colon. "Processor : AArch64 rev 4" gives "AArch64 rev 4". If
   * no line matches, the result is an empty string, not NA.
   */
  public static String getProcType() {
    String cpuType = UNKNOWN_VALUE;
    BufferedReader cpuType_reader = null;
    String currentReadLine = null;
    StringBuilder _builder = new StringBuilder();
    try {
      boolean exists = new File("/proc/cpuinfo").exists();
      boolean foundProcessor = false;
      if (exists) {
        try {
          cpuType_reader = new BufferedReader(new FileReader(new File("/proc/cpuinfo")));
          while (!foundProcessor && (currentReadLine = cpuType_reader.readLine()) != null) {
            if (currentReadLine.contains("Processor")) {
              int dotIndex = currentReadLine.indexOf(":");
              if (dotIndex > 0 && dotIndex < currentReadLine.length()) {
                _builder.append(currentReadLine.substring(dotIndex + 1).trim());
                foundProcessor = true;
              }
            }
          }
        } catch (IOException ioException) {
          Tracer.e("DeviceUtils", ioException.getMessage());
        } finally {
          if (null != cpuType_reader) {
            cpuType_reader.close();
          }
        }
      }

      cpuType = _builder.toString();
    } catch (Exception e) {
    }
    return cpuType;
  }

  /**
   * Height comes first, so portrait metrics of 1080 wide and 2400 high give "2400x1080".
   */
  public static String getResolution(Context context) {
    String resolution = UNKNOWN_VALUE;
    try {
      DisplayMetrics metrics = new DisplayMetrics();
      WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      windowManager.getDefaultDisplay().getMetrics(metrics);
      int pixelsHeight = metrics.heightPixels;
      int pixelsWidth = metrics.widthPixels;
      // Returning Swapped resolution
      resolution = pixelsHeight + "x" + pixelsWidth;
    } catch (Exception e) {
    }
    return resolution;
  }

  /**
   * @return the hashed BSSID of the connected Wi-Fi access point, or NA
   */
  public static String getRouterMac(Context context) {
    // The BSSID is hashed through hashMacAddress, so a null BSSID gives NA; a missing Wi-Fi
    // service throws and also returns NA.
    String routerMacAddress = "";
    try {
      WifiManager wifiManager = (WifiManager) context.getApplicationContext()
          .getSystemService(Context.WIFI_SERVICE);
      WifiInfo wifiInfo = wifiManager.getConnectionInfo();
      routerMacAddress = wifiInfo.getBSSID();
      routerMacAddress = hashMacAddress(routerMacAddress);
    } catch (Exception e1) {
      return UNKNOWN_VALUE;
    }
    return routerMacAddress;
  }

  /**
   * @return the screen diagonal in inches, rounded to one decimal, or NA
   */
  public static String getScreenSize(Context context) {
    // Converts each axis from pixels to inches with its own dpi and takes the diagonal. With
    // 1080x2400 at 420 dpi: 2.571 and 5.714 inches give sqrt(39.27) = 6.266, and round(62.66) / 10
    // gives "6.3". NoSuchFieldError is also caught, so a missing metrics field yields NA.
    String screenSize = UNKNOWN_VALUE;
    try {
      DisplayMetrics metrics = new DisplayMetrics();
      WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      windowManager.getDefaultDisplay().getMetrics(metrics);
      double widthInInch = metrics.widthPixels / metrics.xdpi;
      double heightInInch = metrics.heightPixels / metrics.ydpi;
      double diagonalInInch = Math.sqrt(Math.pow(widthInInch, 2.0) + Math.pow(heightInInch, 2.0));
      screenSize = String.valueOf(Math.round(diagonalInInch * 10.0) / 10.0);
    } catch (Exception | NoSuchFieldError e) {
      screenSize = UNKNOWN_VALUE;
    }
    return screenSize;
  }

  /**
   * @return the hash of the connected Wi-Fi SSID without its surrounding quotes, or NA
   */
  public static String getSSID(Context context) {
    // The system reports SSIDs wrapped in double quotes; they are stripped before hashing so the
    // hash depends on the bare name. A null SSID throws and gives NA.
    String ssid = UNKNOWN_VALUE;
    try {
      WifiManager wifiManager = (WifiManager) context.getApplicationContext()
          .getSystemService(Context.WIFI_SERVICE);
      WifiInfo wifiInfo = wifiManager.getConnectionInfo();
      ssid = wifiInfo.getSSID();
      if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
        ssid = ssid.substring(1, ssid.length() - 1);
      }
      ssid = CryptoUtils.getHash(ssid);
    } catch (Exception e1) {
      return UNKNOWN_VALUE;
    }
    return ssid;
  }

  /**
   * Returns 0 unless external storage is mounted; the size is in whole megabytes, from
   * totalMegabytes.
   */
  public static long getTotalExternalMemorySize() {
    long externalMemory = 0;
    try {
      if (isExternalStorageMounted()) {
        externalMemory = totalMegabytes(Environment.getExternalStorageDirectory());
      }
    } catch (Exception e) {
    }
    return externalMemory;
  }


  /**
   * Same mount check as the total, returning free blocks available to the app, in megabytes.
   */
  public static long getAvailableExternalMemorySize() {
    long availableExternalMemory = 0;
    try {
      if (isExternalStorageMounted()) {
        availableExternalMemory = availableMegabytes(Environment.getExternalStorageDirectory());
      }
    } catch (Exception ex) {
    }
    return availableExternalMemory;
  }

  /**
   * Reads the external storage directory without checking its mount state, giving total bytes in
   * megabytes with " MB". For example, 15,000,000 blocks of 4096 bytes is 61,440,000,000 bytes /
   * 1,048,576, which gives "58593 MB".
   */
  public static String getTotalPhysicalMem() {
    String returnStoragePath = UNKNOWN_VALUE;
    try {
      File path = Environment.getExternalStorageDirectory();
      StatFs stat = new StatFs(path.getPath());
      long blockSize = stat.getBlockSizeLong();
      long availableBlocks = stat.getBlockCountLong();
      long totalStorage = (availableBlocks * blockSize) / (1024 * 1024);
      returnStoragePath = totalStorage + " MB";
    } catch (Exception e) {
      returnStoragePath = UNKNOWN_VALUE;
    }

    return returnStoragePath;
  }

  /**
   * Same path and format as getTotalPhysicalMem, but counts only the blocks available to the app.
   */
  public static String getAvailablePhysicalMem() {
    String returnStoragePath = UNKNOWN_VALUE;
    try {
      File path = Environment.getExternalStorageDirectory();
      StatFs stat = new StatFs(path.getPath());
      long blockSize = stat.getBlockSizeLong();
      long availableBlocks = stat.getAvailableBlocksLong();
      long availableStorage = (availableBlocks * blockSize) / (1024 * 1024);
      returnStoragePath = availableStorage + " MB";
    } catch (Exception e) {
      returnStoragePath = UNKNOWN_VALUE;
    }
    return returnStoragePath;
  }

  /**
   * Measures the data partition; failures give 0.
   */
  public static long getTotalInternalMemorySize() {
    long totalInternalMemory = 0;
    try {
      totalInternalMemory = totalMegabytes(Environment.getDataDirectory());
    } catch (Exception e) {
    }
    return totalInternalMemory;
  }

  public static long getAvailableInternalMemorySize() {
    long availableInternalMemory = 0;
    try {
      availableInternalMemory = availableMegabytes(Environment.getDataDirectory());
    } catch (Exception ex) {
    }
    return availableInternalMemory;
  }

  /**
   * The multiplication is done in long before dividing by 1,048,576, and the division truncates,
   * so 1,572,864 bytes gives 1.
   */
  private static long availableMegabytes(File path) {
    StatFs stat = new StatFs(path.getPath());
    long blockSize = stat.getBlockSizeLong();
    long availableBlocks = stat.getAvailableBlocksLong();

    return (availableBlocks * blockSize) / (1024 * 1024);
  }

  /**
   * Only the exact MEDIA_MOUNTED state counts; read-only mounts do not.
   */
  private static boolean isExternalStorageMounted() {
    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
  }

  /**
   * Uses the total block count, so the result is the partition size, not the free space.
   */
  private static long totalMegabytes(File path) {
    StatFs stat = new StatFs(path.getPath());
    long blockSize = stat.getBlockSizeLong();
    long availableBlocks = stat.getBlockCountLong();

    return (availableBlocks * blockSize) / (1024 * 1024);
  }

  /**
   * Strictly greater: on API level equal to version this returns false.
   */
  private static boolean isSdkAbove(int version) {
    return Build.VERSION.SDK_INT > version;
  }

  /**
   * TimeZone.getDisplayName() gives the long standard-time name in the default locale, so it does
   * not change during daylight saving.
   */
  public static String getTimeZone() {
    String timeZone = UNKNOWN_VALUE;
    try {
      timeZone = TimeZone.getDefault().getDisplayName();
    } catch (Exception e) {
    }
    return timeZone;
  }

  public static String getUTCDiff() {
    // Number of seconds to add to UTC time to get local time.
    String utcDiff = "0";
    try {
      // getOffset at the current instant includes any daylight-saving shift; 19,800,000 ms gives
      // "19800".
      int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
      // Offset is in millisecond so it must be converted to second and returned as String.
      utcDiff = String.valueOf( offset / 1000 );
    } catch (Exception e) {
    }
    return utcDiff;
  }

  public static String getUTCTime() {
    String utcTime = "0";
    try {
      // Uses getCurrentTime, so the value is whole seconds, truncated.
      long utc_time_in_seconds = getCurrentTime();
      utcTime = String.valueOf( utc_time_in_seconds );
    } catch (Exception e) {
    }
    return utcTime;
  }

  /**
   * @return the battery level, or -1 if it is not known
   */
  public static int getBatteryLevel(Context context) {
    // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns its last
    // intent without registering anything. EXTRA_LEVEL is the raw level, not scaled by
    // EXTRA_SCALE.
    int batteryLevel = -1;
    try {
      final Intent batteryIntent = context
          .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      if (null == batteryIntent) {
        batteryLevel = -1;
      } else {
        batteryLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
      }
    } catch (Exception e) {
    }
    return batteryLevel;
  }

  /**
   * @return the battery charging state as text, or NA
   */
  public static String getBatteryStatus(Context context) {
    // Reads EXTRA_STATUS from the same sticky battery intent; a missing extra gives -1, which
    // falls to "Unknown", while a null intent gives NA.
    String batteryStatus = UNKNOWN_VALUE;
    try {
      final Intent batteryIntent = context
          .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      if (null == batteryIntent) {
        batteryStatus = UNKNOWN_VALUE;
      } else {
        final int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        switch (status) {
          case BatteryManager.BATTERY_STATUS_DISCHARGING:
            batteryStatus = "Discharging";
            break;
          case BatteryManager.BATTERY_STATUS_FULL:
            batteryStatus = "Full";
            break;
          case BatteryManager.BATTERY_STATUS_CHARGING:
            batteryStatus = "Charging";
            break;
          case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
            batteryStatus = "Not charging";
            break;
          default:
            batteryStatus = "Unknown";
            break;
        }
      }
    } catch (Exception e) {
    }
    return batteryStatus;
  }

  /**
   * @return "1" if this app's accessibility service is enabled, "0" if it is installed
   * but not enabled, otherwise NA
   */
  public static String getAccessibilityService(Context context) {
    // Finds the first installed accessibility service whose package matches this app, then reports
    // whether that same entry appears in the enabled list. No matching service, a missing manager
    // or an exception all give NA.
    String status = UNKNOWN_VALUE;
    try {
      AccessibilityManager accessibilityManager = (AccessibilityManager) context
          .getSystemService(Context.ACCESSIBILITY_SERVICE);
      if (accessibilityManager == null) {
        return status;
      }
      final String packageName = context.getPackageName();

      // Fetch all enabled accessibility services.
      List<AccessibilityServiceInfo> accessibilityEnableServices = accessibilityManager
          .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);

      // get all installed accessibility services.
      List<AccessibilityServiceInfo> accessibilityInstalledServices = accessibilityManager
          .getInstalledAccessibilityServiceList();

      // check if service is installed or not
      for (AccessibilityServiceInfo installedService : accessibilityInstalledServices) {
        if (packageName.equals(installedService.getResolveInfo().serviceInfo.packageName)) {
          // application is installed ,now check if its in enable list.
          return accessibilityEnableServices.contains(installedService)
              ? "1"
              : "0";
        }

      }
    } catch (Exception e) {
      Tracer.e("DeviceUtils", e.getMessage());
    }
    return status;
  }
}
