/*
 * Detects IPv6 neighbor spoofing by comparing the output of "ip -6 n" with a baseline taken on the
 * current network. The first doFindRisk call on a network, identified by SSID and BSSID, records
 * the baseline and reports nothing. Later calls on the same network diff a fresh table against it,
 * and joining another network rebuilds the baseline. SYNC_INFO guards the cached identity, the
 * baseline and the last risk.
 */
package com.zenrivio.sdk.wifi.impl.monitor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.wifi.content.AccessPoint;
import com.zenrivio.sdk.wifi.impl.Utils.WifiUtils;
import com.zenrivio.sdk.wifi.impl.result.WifiRiskImplNeighborSpoofing;
import com.zenrivio.sdk.wifi.result.WifiRisk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NeighborSpoofingDetectBase {

    protected String mSsid;
    protected String mBssid;
    protected long mInterval = 0;
    protected Object SYNC_INFO = new Object();
    protected MonitorCB mObserver = null;
    protected WifiRiskImplNeighborSpoofing mRisk = null;
    protected Context mContext;

    /**
     * Baseline from IPv6 address to link-layer address. It is null until the first doFindRisk call
     * and is reused afterwards.
     */
    private HashMap<String, String> ipMacCache = null;

    public NeighborSpoofingDetectBase(@NonNull Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Resets the cached SSID, BSSID and risk but keeps the baseline map. The next doFindRisk then
     * sees a mismatched identity and reloads the baseline.
     */
    protected void clearCache() {
        synchronized (SYNC_INFO) {
            setCache(null, null, null);
        }
    }

    private static List<WifiRiskImplNeighborSpoofing.Spoofing> buildSpoofingList(
            Map<String, String> templ, Map<String, String> observed) {
        List<WifiRiskImplNeighborSpoofing.Spoofing> spoofingList =
                new LinkedList<WifiRiskImplNeighborSpoofing.Spoofing>();
        // Only baseline addresses are checked. An address seen only in the observed table is not
        // reported, while one that vanished is reported with an empty new MAC.
        Iterator<Map.Entry<String, String>> iterator = templ.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String templMac = entry.getValue() == null ? "" : entry.getValue();
            String observedMac = observed.get(entry.getKey());
            if (observedMac == null) {
                observedMac = "";
            } else {
                observedMac = observed.get(entry.getKey());
            }

            // For example, a baseline of fe80::1 -> aa:aa:aa:aa:aa:aa and an observed fe80::1 ->
            // bb:bb:bb:bb:bb:bb give one entry with that IP and both MACs.
            if (!templMac.equals(observedMac)) {
                WifiRiskImplNeighborSpoofing.Spoofing spoofing =
                        new WifiRiskImplNeighborSpoofing.Spoofing();
                spoofing.ip = entry.getKey();
                spoofing.oldMac = templMac;
                spoofing.newMac = observedMac;
                spoofingList.add(spoofing);
            }
        }

        return spoofingList;
    }

    private static void loadNeighborTable(Map<String, String> table) {
        final String cmd = "ip -6 n";
        String[] resp = WifiUtils.execute(cmd);
        if (resp != null) {
            for (String line : resp) {
                Pair<String, String> record = parseNeighborLine(line);
                if (record != null) {
                    table.put(record.first, record.second);
                }
            }
        }
    }

    private static Pair<String, String> parseNeighborLine(String line) {
        if (!TextUtils.isEmpty(line)) {
            // The line "fe80::1 dev wlan0 lladdr aa:bb:cc:dd:ee:ff router REACHABLE" splits into 7
            // tokens: token 0 is the address and token 4 the MAC. Lines with 5 or fewer tokens are
            // skipped.
            String[] records = line.trim().split(" ");
            if (records.length > 5) {
                return new Pair(records[0], records[4]);
            }
        }

        return null;
    }

    protected WifiRiskImplNeighborSpoofing doFindRisk() {
        Tracer.d("NeighborSpoofingDetect", "doFindRisk");

        CurrCustomWifiInfo now = getCurrCustomWifiInfo();
        if (TextUtils.isEmpty(now.ssid)) { //not connect to wifi
            return null;
        }

        // A missing BSSID also returns null and leaves the baseline untouched.
        if (TextUtils.isEmpty(now.bssid)) {
            return null;
        }

        synchronized (SYNC_INFO) {
            // On the first call, record the baseline for this network and report nothing yet.
            if (ipMacCache == null) {
                ipMacCache = new HashMap<String, String>();
                loadNeighborTable(ipMacCache);
                setCache(now.ssid, now.bssid, null);
            } else if (now.bssid.equals(mBssid) && now.ssid.equals(mSsid)) {
                Map<String, String> latest = new HashMap<String, String>();
                loadNeighborTable(latest);
                List<WifiRiskImplNeighborSpoofing.Spoofing> spoofingList = buildSpoofingList(ipMacCache, latest);
                if (!spoofingList.isEmpty()) {
                    if (Tracer.isLoggable("NeighborSpoofingDetect", Log.DEBUG)) {
                        Tracer.d("NeighborSpoofingDetect", "spoofingList size " + spoofingList.size());
                    }
                    WifiRiskImplNeighborSpoofing riskImplNeighborSpoofing =
                            new WifiRiskImplNeighborSpoofing(mContext, spoofingList,
                            mSsid, mBssid, System.currentTimeMillis());
                    // A second snapshot is taken after the table reads. If the BSSID or gateway
                    // changed meanwhile, the differences may come from that switch, so no risk is
                    // recorded.
                    CurrCustomWifiInfo last = getCurrCustomWifiInfo();
                    if (!now.equals(last)) {
                        if (Tracer.isLoggable("NeighborSpoofingDetect", Log.DEBUG)) {
                            Tracer.d("NeighborSpoofingDetect", "BSSID changed!");
                        }
                        return null;
                    }

                    // The risk is cached, but the baseline is not refreshed, so the same changes
                    // are reported again on later calls.
                    mRisk = riskImplNeighborSpoofing;
                    if (Tracer.isLoggable("NeighborSpoofingDetect", Log.DEBUG)) {
                        Tracer.d("NeighborSpoofingDetect", "Neighbor Spoofing:" + mRisk .toString());
                    }

                    return riskImplNeighborSpoofing;
                }
            } else {
                // On a different network, the baseline is reloaded in place and the new identity
                // is adopted.
                ipMacCache.clear();
                loadNeighborTable(ipMacCache);
                setCache(now.ssid, now.bssid, null);
            }

            return null;
        }
    }

    public CurrCustomWifiInfo getCurrCustomWifiInfo() {
        return new CurrCustomWifiInfo(mContext);
    }

    public boolean isPermissionGranted() {
        return WifiUtils.isPermissionGranted(mContext);
    }

    public boolean isWifiConnected() {
        return WifiUtils.isWifiConnected(mContext);
    }
    protected void notifyThreat(AccessPoint ap, WifiRisk risk) {
        // The observer is read once, so a concurrent setObserver(null) cannot clear it between the
        // check and the call.
        MonitorCB callback = mObserver;
        if (callback != null) {
            callback.onFinished(ap, risk);
        }
    }

    protected void setCache(String ssid, String bssid, WifiRiskImplNeighborSpoofing infoArpSpoofing) {
        synchronized (SYNC_INFO) {
            mSsid = ssid;
            mBssid = bssid;
            mRisk = infoArpSpoofing;
        }
    }

    public void setObserver(MonitorCB callback) {
        mObserver = callback;
    }

    public static boolean isSupport() {
        String[] resp = WifiUtils.execute("ip -6 n");
        // Any output line from the command counts as support.
        return resp != null && resp.length > 0;
    }
}
