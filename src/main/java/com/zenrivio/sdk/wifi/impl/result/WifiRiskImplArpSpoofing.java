/*
 * Records an ARP spoofing risk with the spoofing MAC and gateway and the SSID and BSSID of the
 * affected network. Level and type are fixed at High and ARPSpoofing. Equality and hash code add
 * BSSID and SSID to the base's level-and-type check, so two reports on the same network with
 * different MACs or gateways count as equal.
 */
package com.zenrivio.sdk.wifi.impl.result;

import android.content.Context;

import com.zenrivio.sdk.wifi.result.WifiRisk;

/**
 * WiFi network risk implement for ArpSpoofing attack.
 */

public class WifiRiskImplArpSpoofing extends WifiRiskImpl {

    private String arpSpoofingMac;

    private String arpSpoofingGateway;

    //Network information bssid
    private String bssid;

    //Network information ssid
    private String ssid;
    /**
     * @param context context
     * @param mac mac for arp spoofing network
     * @param gateway gateway for arp spoofing network
     */
    public WifiRiskImplArpSpoofing(Context context, String mac, String gateway,
                                   String ssid, String bssid, long riskTime) {
        // The base constructor also stores the found time and draws a new id from the context.
        super(context, WifiRisk.RiskLevel.High, RiskType.ARPSpoofing, riskTime);
        this.arpSpoofingMac = mac;
        this.arpSpoofingGateway = gateway;

        this.bssid = bssid;
        this.ssid = ssid;
    }

    public String getArpSpoofingMac() {
        return arpSpoofingMac;
    }

    public String getArpSpoofingGateway() {
        return arpSpoofingGateway;
    }

    /**
     * Only the MAC and gateway are shown; SSID and BSSID are left out of the text.
     */
    @Override
    public String toString() {
        return "ArpSpoofing{" +
                "MAC='" + arpSpoofingMac + '\'' +
                ", mGateway='" + arpSpoofingGateway + '\'' +
                '}';
    }

    public String getBSSID() {
        return bssid;
    }

    public String getSSID() {
        return ssid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // super.equals compares the level and type fields stored in the base, not the values
        // returned by the overridden getters.
        if (!super.equals(o)) {
            return false;
        }

        WifiRiskImplArpSpoofing that = (WifiRiskImplArpSpoofing) o;

        if (bssid != null ? !bssid.equals(that.bssid) : that.bssid != null) {
            return false;
        }
        return ssid != null ? ssid.equals(that.ssid) : that.ssid == null;

    }

    /**
     * Each field that equals checks is mixed in with a factor of 31 (null counts as 0), so equal
     * objects get equal hashes.
     */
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
     * @see {@link WifiRisk#getRiskType()}
     */
    @Override
    public RiskType getRiskType() {
        return RiskType.ARPSpoofing;
    }
}
