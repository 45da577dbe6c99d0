/*
 * Decides whether a target access point or network is open or WEP-protected and reports a
 * WifiRiskImplOpen or WifiRiskImplWep, or null when it finds neither. findRisk checks the device's
 * saved configurations first and falls back to the latest scan results only when that gives
 * nothing. scan runs the lookup on a BackgroundWorker thread and reports scanning and then
 * finished to the callback, while scanSync returns the result directly. Arguments passed to
 * setScannerArguments tell getScanResult whether a scan-results broadcast already reported
 * success, which decides whether an empty result list starts a fresh scan.
 */
package com.zenrivio.sdk.wifi.impl.scanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.wifi.content.AccessPoint;
import com.zenrivio.sdk.wifi.content.ScanObject;
import com.zenrivio.sdk.wifi.content.WifiNetwork;
import com.zenrivio.sdk.wifi.impl.Utils.WifiUtils;
import com.zenrivio.sdk.wifi.impl.result.WifiAuthType;
import com.zenrivio.sdk.wifi.impl.result.WifiRiskImplOpen;
import com.zenrivio.sdk.wifi.impl.result.WifiRiskImplWep;
import com.zenrivio.sdk.wifi.result.WifiRisk;
import com.zenrivio.sdk.wifi.settings.WifiNetworkScanUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.BitSet;
import java.util.List;

public class OpenWifiScanner implements Scanner{

    private final Context context;
    private ScanCB scanCallback;
    /**
     * This stays null until setScannerArguments is called, and while it is null
     * isScanResultSuccessful treats the last scan as unsuccessful.
     */
    private WiFiScannerArguments scannerArguments=null;
    /**
     * Key of the boolean in scanner arguments with the SCAN_RESULTS_AVAILABLE_ACTION action that
     * marks whether that scan succeeded.
     */
    public static final String KEY_SCAN_RESULT_SUCCESS = "scan_result_is_successful";

    public OpenWifiScanner(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setScanCB(ScanCB scanCB) {
        this.scanCallback = scanCB;
    }

    @Override
    public void setScannerArguments(WiFiScannerArguments arguments) {
        this.scannerArguments=arguments;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void scan(final ScanObject scanObject) {
        // A null target ends the call with neither a scanning nor a finished callback.
        if (scanObject==null)return;

        if (scanCallback!=null){
            scanCallback.scanning(this, scanObject);
        }

        BackgroundWorker.submit(() -> reportRisk(scanObject));
    }
    /**
     * Runs the same lookup as scan on the calling thread without touching the callback. It can
     * block on the captive-portal request for up to about twenty seconds (10 s to connect plus 10
     * s to read), so it needs a thread where network I/O is allowed.
     */
    public WifiRisk scanSync(final ScanObject scanObject)
    {
        return findRisk(scanObject);
    }

    private WifiRisk findRisk(ScanObject scanObject)
    {
        // For example, a saved open network that is current returns an open risk here and the scan
        // results are never read. A saved WPA2 network gives null, so the scan results are tried
        // next.
        WifiRisk risk = this.findRiskFromConfigNetworks(scanObject);
        if(risk == null)
        {
            risk = this.findRiskFromScanResult(scanObject);
        }
        return risk;
    }


    private boolean isScanResultSuccessful()
    {
        // Only arguments from a scan-results-available action count; a missing object or any other
        // action gives false.
        if (scannerArguments==null || !WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(scannerArguments.getAction())) return false;
        return scannerArguments.getBoolean(KEY_SCAN_RESULT_SUCCESS);
    }
    /**
     * Returns true when the probe request gets a response code other than 204, as happens when a
     * network answers with its own page or a redirect.
     */
    private boolean isCaptivePortal() {
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL( "http://clients3.google.com/generate_204" );
            urlConnection = (HttpURLConnection) (URLConnection)
                    FirebasePerfUrlConnection.instrument(url.openConnection());
            // Redirects are not followed, so a portal's 302 shows up as the response code instead
            // of being replaced by the code of the final page.
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setUseCaches(false);
            // For codes of 400 and above getInputStream throws, so those responses end in the
            // catch and give false. Only 2xx answers other than 204, or 3xx redirects, give true.
            urlConnection.getInputStream();
            return urlConnection.getResponseCode() != 204;
        } catch (IOException e) {
            e.printStackTrace();
            Tracer.d("OpenWifiScanner",
                    "Walled garden check - probably not a portal: exception ", e);
            // Any I/O failure, including a timeout or no connectivity, is treated as no portal.
            return false;
        } finally {
            // disconnect runs on every path, including the early returns.
            if (urlConnection != null) urlConnection.disconnect();
        }
    }
    private void reportRisk(ScanObject scanObject)
    {
        // risk may be null, and finished still fires with null so the caller learns the scan has
        // ended.
        WifiRisk risk = findRisk(scanObject);
        if(Tracer.isLoggable("OpenWifiScanner", Log.DEBUG)) {
            Tracer.d("OpenWifiScanner", "risk is " + risk);
        }
        if(this.scanCallback != null) {
            this.scanCallback.finished(OpenWifiScanner.this, scanObject, risk);
        }

    }
    @VisibleForTesting
    WifiRisk findRiskFromConfigNetworks(ScanObject scanObject)
    {
        Tracer.d("OpenWifiScanner", "findRiskFromConfigNetworks");

        // The list may be null, in which case the loop is skipped and null is returned; null
        // entries inside it are skipped.
        final List<WifiConfiguration> wifiConfigurationsList = getConfiguredNetworks();

        String bssid = "";
        String ssid = "";
        if (scanObject instanceof AccessPoint) {
            bssid = ((AccessPoint) scanObject).getBSSID();
            ssid = ((AccessPoint) scanObject).getSSID();
        }else if (scanObject instanceof WifiNetwork)
        {
            ssid = ((WifiNetwork) scanObject).getSSID();
        }
        if(Tracer.isLoggable("OpenWifiScanner", Log.DEBUG))
        {
            Tracer.d("OpenWifiScanner", "bssid is " + bssid);
            Tracer.d("OpenWifiScanner", "ssid  is " + ssid);
        }
        if (wifiConfigurationsList != null) {
            for (WifiConfiguration wifiConfig : wifiConfigurationsList) {
                if(wifiConfig == null) {
                    continue;
                }

                if(Tracer.isLoggable("OpenWifiScanner", Log.DEBUG)) {
                    Tracer.d("OpenWifiScanner", "wifiConfig.BSSID  is " + wifiConfig.BSSID);
                    Tracer.d("OpenWifiScanner", "wifiConfig.SSID   is " + wifiConfig.SSID);
                }

                // Saved SSIDs usually come quoted while the target may or may not be. A target
                // Cafe matches saved "Cafe" through the third test, and a target "Cafe" matches
                // through the first. An empty target SSID matches nothing.
                if (!TextUtils.isEmpty(ssid) && (ssid.equals(wifiConfig.SSID)
                        || ssid.equals("\"" + wifiConfig.SSID + "\"")
                        || ("\"" + ssid + "\"").equals(wifiConfig.SSID))) {
                    // A matching configuration that is neither open nor WEP, or that is WEP but
                    // not current, does not stop the loop, so later saved entries with the same
                    // SSID are still checked.
                    WifiAuthType authType = getAuthType(wifiConfig);
                    // Only an open network counts: it must be current or behind a captive portal,
                    // and the portal is checked only for an open network that is not current.
                    if (authType == WifiAuthType.NONE  && (wifiConfig.status == WifiConfiguration.Status.CURRENT || isCaptivePortal())) {
                        return new WifiRiskImplOpen(this.context, System.currentTimeMillis());
                    } else if (authType == WifiAuthType.WEP && wifiConfig.status == WifiConfiguration.Status.CURRENT) {
                        return new WifiRiskImplWep(this.context, System.currentTimeMillis());
                    }
                }

            }//end for
        }
        return null;
    }
    @VisibleForTesting
    WifiRisk findRiskFromScanResult(ScanObject scanObject)
    {
        Tracer.d("OpenWifiScanner", "findRiskFromScanResult");

        final List<ScanResult> scanResultList = this.getScanResult();

        String bssid = "";
        String ssid = "";
        if (scanObject instanceof AccessPoint) {
            bssid = ((AccessPoint) scanObject).getBSSID();
            ssid = ((AccessPoint) scanObject).getSSID();
        }else if (scanObject instanceof WifiNetwork)
        {
            ssid = ((WifiNetwork) scanObject).getSSID();
        }
        if(Tracer.isLoggable("OpenWifiScanner", Log.DEBUG))
        {
            Tracer.d("OpenWifiScanner", "bssid is " + bssid);
            Tracer.d("OpenWifiScanner", "ssid  is " + ssid);
        }
        if (scanResultList != null) {
            for (ScanResult scanResult : scanResultList) {

                AccessPoint accessPoint = new AccessPoint(scanResult.SSID, scanResult.BSSID);

                if(Tracer.isLoggable("OpenWifiScanner", Log.DEBUG))
                {
                    Tracer.d("OpenWifiScanner", "scanResult.BSSID  is " + scanResult.BSSID);
                    Tracer.d("OpenWifiScanner", "scanResult.SSID   is " + scanResult.SSID);
                }

                // With a BSSID (from an AccessPoint), only the entry with exactly that BSSID is
                // judged, and continue skips the SSID path for every entry. For example, an open
                // entry with the same SSID but a different BSSID does not count.
                if (!TextUtils.isEmpty(bssid)) {
                    if (bssid.equals(scanResult.BSSID)) {
                        WifiAuthType authType = getAuthType(scanResult.capabilities);
                        if (authType == WifiAuthType.NONE) {
                            return new WifiRiskImplOpen(this.context, System.currentTimeMillis());
                        } else if (authType == WifiAuthType.WEP) {
                            return new WifiRiskImplWep(this.context, System.currentTimeMillis());
                        }
                    }

                    continue;
                }

                // This path is reached only when the BSSID is empty, for example for a
                // WifiNetwork. Each entry must be accepted by isConnectedAP, and here ssid only
                // has to be non-empty; it is not compared with the entry's SSID. The first
                // accepted open or WEP entry decides the result, while a secured entry lets the
                // loop go on.
                if (!TextUtils.isEmpty(ssid)) {
                    if(!isConnectedAP(accessPoint)) {
                        Tracer.d("OpenWifiScanner", "scanResult.SSID  " + scanResult.SSID + " bypassed!");
                        continue;
                    }

                    WifiAuthType authType = getAuthType(scanResult.capabilities);
                    if (authType == WifiAuthType.NONE) {
                        return new WifiRiskImplOpen(this.context, System.currentTimeMillis());
                    } else if (authType == WifiAuthType.WEP) {
                        return new WifiRiskImplWep(this.context, System.currentTimeMillis());
                    }
                }
            }//end for
        }

        return null;
    }

    @SuppressLint("MissingPermission")
    @VisibleForTesting
    public List<WifiConfiguration> getConfiguredNetworks() {
        WifiManager wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        // The result may be null, which findRiskFromConfigNetworks handles.
        return wifiManager.getConfiguredNetworks();
    }
    @VisibleForTesting
    public List<ScanResult> getScanResult() {
        List<ScanResult> scanResultList = null;
        try {
            WifiManager wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
            scanResultList = wifiManager.getScanResults();
            // From API 27 on, and only with the change-Wi-Fi-state permission, an empty or null
            // list leads to startScan. This happens only when the stored arguments do not report
            // an already successful scan, so a scan that just reported success with no networks is
            // not restarted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
                if (WifiUtils.isChangeWifiStatePermissionGranted(context)){
                    if (scanResultList==null || scanResultList.isEmpty()){
                        boolean isScanResultSucessfully=isScanResultSuccessful();
                        Tracer.d("OpenWifiScanner", "Is from scan result and success:"+isScanResultSucessfully);
                        if (!isScanResultSucessfully){
                            // WifiNetworkScanUtil is told a scan is starting before startScan is
                            // called. This call still returns the empty or null list, and the new
                            // results are seen only by a later call.
                            WifiNetworkScanUtil.getInstance(context).onScanTriggered();
                            wifiManager.startScan();
                        }
                    }
                }
            }
        }catch(Exception e) {
            Tracer.d("OpenWifiScanner", "", e);
        }
        return scanResultList;
    }

    @VisibleForTesting
    public boolean isConnectedAP(AccessPoint wifiAccessPoint){
        return WifiUtils.isConnectedAP(context,wifiAccessPoint);
    }
    /**
     * Checks key-management bits in a fixed order, so the first set bit among 802.1X, WPA-EAP,
     * WPA2-PSK, WPA-PSK and NONE decides the result. For example, WPA_PSK and WPA2_PSK both set
     * give WPA2_PSK. When none of these bits is set the result is OTHERS.
     */
    public WifiAuthType getAuthType(WifiConfiguration wifiConfiguration) {

        BitSet authSet = wifiConfiguration.allowedKeyManagement;

        if(Tracer.isLoggable("OpenWifiScanner", Log.DEBUG))
        {
            Tracer.w("OpenWifiScanner", "More than one auth type set: " + authSet);
        }

        WifiAuthType authType = WifiAuthType.OTHERS;
        if (authSet.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            authType = WifiAuthType.IEEE8021X;
        } else if (authSet.get(WifiConfiguration.KeyMgmt.WPA_EAP)) {
            authType = WifiAuthType.WPA_EAP;
        } else if (authSet.get(WifiConfiguration.KeyMgmt.WPA2_PSK)) {
            authType = WifiAuthType.WPA2_PSK;
        } else if (authSet.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            authType = WifiAuthType.WPA_PSK;
        } else if (authSet.get(WifiConfiguration.KeyMgmt.NONE)) {
            authType = WifiAuthType.NONE;
            String[] wepKeys = wifiConfiguration.wepKeys;
            // For example, allowedKeyManagement {NONE} with wepKeys[0] set gives WEP, while with
            // wepKeys[0] null the result stays NONE, an open network.
            if (wepKeys.length > 0 && wepKeys[0] != null) {
                authType = WifiAuthType.WEP;
            }
        }

        if(Tracer.isLoggable("OpenWifiScanner", Log.DEBUG))
        {
            Tracer.w("OpenWifiScanner", "auth type set: " + authType);
        }


        return authType;
    }
    /**
     * Reads the scan result's capability text by substring in a fixed order; null text, or text
     * with none of the markers, counts as NONE, meaning open. For example, "[WPA2-EAP-CCMP][ESS]"
     * contains EAP and gives WPA_EAP, "[WPA2-PSK-CCMP][ESS]" gives WPA2_PSK, "[WEP][ESS]" gives
     * WEP, and "[ESS]" gives NONE.
     */
    @VisibleForTesting
    public WifiAuthType getAuthType(String capabilities) {
        if(Tracer.isLoggable("OpenWifiScanner", Log.DEBUG))
        {
            Tracer.d("OpenWifiScanner", "getAuthType: capabilities:" + capabilities);
        }
        WifiAuthType authType = WifiAuthType.NONE;
        if(capabilities != null)
        {
            if(capabilities.contains("EAP")) {
                authType = WifiAuthType.WPA_EAP;
            } else if(capabilities.contains("WPA2")) {
                authType = WifiAuthType.WPA2_PSK;
            } else if(capabilities.contains("WPA") || capabilities.contains("PSK")) {
                authType = WifiAuthType.WPA_PSK;
            } else if(capabilities.contains("WEP")) {
                authType = WifiAuthType.WEP;
            } else if(capabilities.contains("RSN")) {
                authType = WifiAuthType.RSN;
            }
        }
        if(Tracer.isLoggable("OpenWifiScanner", Log.DEBUG)) {
            Tracer.w("OpenWifiScanner", "auth type is: " + authType);
        }

        return authType;
    }

    @Override
    public String getScannerName() {
        return "OpenWifiScanner";
    }

}
