/*
 * Records a neighbor spoofing risk for one network, SSID and BSSID, holding a list of entries that
 * each pair an IP with an old and a new MAC. The level is always High through an override, but the
 * type is read from the base field, so setRiskType can change it. Equality adds SSID and BSSID to
 * the base check and ignores the spoofing entries.
 */
package com.zenrivio.sdk.wifi.impl.result;

import android.content.Context;

import com.zenrivio.sdk.wifi.result.WifiRisk;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiRiskImplNeighborSpoofing extends WifiRiskImpl {

    private final List<Spoofing> spoofingList = new LinkedList<>();

    private String bssid = "";
    private String ssid = "";


    public WifiRiskImplNeighborSpoofing(Context context, List<Spoofing> spoofingList,
                                        String ssid, String bssid, long foundTime) {
        super(context, WifiRisk.RiskLevel.High, RiskType.NeighborSpoofing, foundTime);
        // The entries are copied into this object's own list, so later changes to the caller's
        // list do not affect it; a null list makes addAll throw.
        this.spoofingList.addAll(spoofingList);
        this.bssid = bssid;
        this.ssid = ssid;
    }



    public String getBSSID() {
        return bssid;
    }

    public String getSSID() {
        return ssid;
    }


    @Override
    public String toString() {

        JSONObject root = new JSONObject();
        try {
            root.put("ssid", this.ssid);
            root.put("bssid", this.bssid);
            JSONArray spoofingJSON = new JSONArray();
            root.put("spoofing",spoofingJSON);

            for (Spoofing spoofing : spoofingList) {
                JSONObject sp = new JSONObject();
                sp.put("ip", spoofing.ip);
                sp.put("oldMac", spoofing.oldMac);
                sp.put("newMac", spoofing.newMac);
                spoofingJSON.put(sp);
            }
        } catch (JSONException e) {
            //Ignore.
            return "NeighborSpoofing";
        }
        return "NeighborSpoofing:" + root.toString();
    }


    /**
     * Two risks with different spoofing entries but the same SSID, BSSID, level and type are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        WifiRiskImplNeighborSpoofing that = (WifiRiskImplNeighborSpoofing) o;

        if (bssid != null ? !bssid.equals(that.bssid) : that.bssid != null) {
            return false;
        }
        return ssid != null ? ssid.equals(that.ssid) : that.ssid == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bssid != null ? bssid.hashCode() : 0);
        result = 31 * result + (ssid != null ? ssid.hashCode() : 0);
        return result;
    }

    /**
     * @see {@link WifiRisk#getRiskLevel()}
     */
    @Override
    public RiskLevel getRiskLevel() {
        return RiskLevel.High;
    }

    /**
     * for neighbor spoofing record spoofing list.
     */
    public static class Spoofing{
         public String ip;
         public String oldMac;
         public String newMac;
    }

    /**
     * Returns the internal list itself, so the caller's changes alter this risk's entries.
     */
    public List<Spoofing> getSpoofingList() {
        return this.spoofingList;
    }
}
