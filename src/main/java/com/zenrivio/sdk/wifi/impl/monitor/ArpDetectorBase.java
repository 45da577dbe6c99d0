/*
 * Base for detecting a changed gateway MAC on the same Wi-Fi network. doFindRisk compares the
 * gateway's current MAC with one cached from an earlier call and returns a WifiRiskImplArpSpoofing
 * when they differ. Cached gateway, SSID, BSSID, MAC and risk are guarded by SYNC_INFO. After a
 * network change, two calls are needed: the first stores the gateway and BSSID, the second stores
 * the MAC, and only later calls can report a change. Results reach a MonitorCB through
 * notifyThreat.
 */
package com.zenrivio.sdk.wifi.impl.monitor;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.wifi.content.AccessPoint;
import com.zenrivio.sdk.wifi.impl.Utils.WifiUtils;
import com.zenrivio.sdk.wifi.impl.result.WifiRiskImplArpSpoofing;
import com.zenrivio.sdk.wifi.result.WifiRisk;

public class ArpDetectorBase {
    protected long mInterval = 0;
    /**
     * Lock for the cached fields below. Subclasses must hold it when reading them together.
     */
    protected Object			SYNC_INFO = new Object();

    protected String				mGateway;
    protected String				mSsid;
    protected String				mBssid;
    protected Context				mContext;
    protected MonitorCB				mObserver = null;
    protected WifiRiskImplArpSpoofing mRisk = null;

    /** Last detected mac */
    protected String mMac;

    public ArpDetectorBase(@NonNull Context context) {
        mContext = context.getApplicationContext();
    }

    protected void setCache(String gateway, String ssid, String bssid, String mac, WifiRiskImplArpSpoofing risk ){
        synchronized (SYNC_INFO) {
            mGateway = gateway;
            mSsid = ssid;
            mBssid = bssid;
            mRisk = risk;
            mMac = mac;
        }
    }

    /**
     * Nesting on SYNC_INFO is allowed because Java monitors are reentrant. Nulling mGateway makes
     * the next doFindRisk act as a first run.
     */
    protected void clearCache(){
        synchronized (SYNC_INFO) {
            setCache(null, null, null,null, null);
        }
    }

    /**
     * Returns null when there is no gateway or BSSID, or when no MAC change is seen.
     */
    protected WifiRiskImplArpSpoofing doFindRisk() {
        String bssid = null;
        String gateway = null;

        CurrCustomWifiInfo current = getCurrCustomWifiInfo();
        gateway = current.gateway;
        if (TextUtils.isEmpty(gateway)) {
            return null;
        }

        bssid = current.bssid;
        if (TextUtils.isEmpty(bssid)) {
            return null;
        }

        synchronized (SYNC_INFO) {
            if (Tracer.isLoggable("ArpDetector", Log.DEBUG)) {
                Tracer.d("ArpDetector", "this is " + this + ", old gateway = " + mGateway
                        + "; old bssid = " + mBssid);
                Tracer.d("ArpDetector", "this is " + this + ", gateway = " + current.gateway
                        + "; bssid = " + current.bssid + "; ssid = " + current.ssid);
            }

            WifiRiskImplArpSpoofing risk = null;
            // First run: store the baseline, including the gateway's MAC, and report nothing.
            if (mGateway == null) {
                setCache(current.gateway, current.ssid, current.bssid, getMacFromArp(current.gateway), null);
            } else if (current.bssid.equals(mBssid) && current.gateway.equals(mGateway)) {
                String mac = getMacFromArp(current.gateway);
                if (Tracer.isLoggable("ArpDetector", Log.DEBUG)) {
                    Tracer.d("ArpDetector", "this is " + this + ", mac = " + mac);
                }
                // If either MAC is empty, no comparison is possible, so the newest value simply
                // becomes the baseline.
                if( !TextUtils.isEmpty(mMac) && !TextUtils.isEmpty(mac)){
                    if(!mMac.equalsIgnoreCase(mac)){
                        // For example, cached MAC aa:..:01 against a newly read aa:..:02 on the
                        // same BSSID and gateway creates a risk. The Wi-Fi info is then re-read to
                        // drop the risk if the network moved mid-check.
                        risk = new WifiRiskImplArpSpoofing(mContext, mac, mGateway, mSsid, mBssid, System.currentTimeMillis());
                        CurrCustomWifiInfo currentInfo = getCurrCustomWifiInfo();
                        if (!current.equals(currentInfo)) {
                            risk = null;
                            if (Tracer.isLoggable("ArpDetector", Log.DEBUG)) {
                                Tracer.d("ArpDetector", "BSSID changed!");
                            }
                        }else if (mac.equalsIgnoreCase(currentInfo.bssid)){
                            risk = null;
                            if (Tracer.isLoggable("ArpDetector", Log.DEBUG)) {
                                Tracer.d("ArpDetector", "New MAC address is same as BSSID!");
                            }
                        }else{
                            mRisk = risk;
                            if (Tracer.isLoggable("ArpDetector", Log.DEBUG)) {
                                Tracer.d("ArpDetector", "Arp Spoofing: BSSID = " + risk.getBSSID() + "; old mac = " + mMac + "; new mac = " + risk.getArpSpoofingMac());
                            }
                        }

                        // The baseline advances in all three cases, so the same changed MAC is
                        // reported only once.
                        mMac = mac;
                    }
                }else{
                    mMac = mac;
                }

            } else {
                setCache(current.gateway, current.ssid, current.bssid, null, null);
            }

            return risk;
        }
    }

    public CurrCustomWifiInfo getCurrCustomWifiInfo(){
        return new CurrCustomWifiInfo(mContext);
    }

    /**
     * From Android Q (API 29) on, the MAC comes from "ip neighbor"; below that it comes from
     * /proc/net/arp. Either way, "" means not found.
     */
    public String getMacFromArp(String gateway){
        String mac;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            mac = WifiUtils.getMacFromNeighborIP(gateway);
        } else{
            mac = WifiUtils.getMacFromArp(gateway);
        }
        return mac;
    }

    public boolean isPermissionGranted() {
        return WifiUtils.isPermissionGranted(mContext);
    }

    public boolean isWifiConnected() {
        return WifiUtils.isWifiConnected(mContext);
    }

    protected void notifyThreat(AccessPoint accessPoint, WifiRisk risk) {
        // Reads mObserver once, so that a concurrent setObserver(null) cannot clear it between the
        // null check and the call.
        MonitorCB observer = mObserver;
        if (observer != null)
            observer.onFinished(accessPoint, risk);
    }

    public void setObserver(MonitorCB ob) {
        mObserver = ob;
    }
}
