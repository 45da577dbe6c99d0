/*
 * Holds one network's gateway MAC and IP, router MAC, SSID, type and two timestamp strings. The
 * getters for the string identity fields return "" instead of null, and getType returns UNKNOWN
 * instead of null. getNetworkID joins these into the comma-separated key that CspNetworkStore uses
 * as a row id.
 */
package com.zenrivio.csp.internal.base.enrollment;

import com.zenrivio.csp.internal.constants.NetworkType;

/**
 * This class holds the network information
 */
public class CspNetwork {

    String gatewayMac;//mac address of the n/w gateway
    String gatewayIp;//ip address of the n/w gateway
    String routerMac;//mac address of the n/w router
    String ssid;//os defined network id
    NetworkType networkType;
    /**
     * Unlike the identity fields, the two timestamp getters return these values unchanged, so
     * callers can receive null.
     */
    private String lastEnrolledTime;
    private String lastSeenTime;

    /**
     * Matching uses compareTo, so it is exact and case-sensitive, and any string matching none of
     * the four values maps to UNKNOWN. A null argument throws NullPointerException because
     * compareTo is called on it.
     */
    public static NetworkType stringToNetworkType(String type) {
        if (type.compareTo(NetworkType.WIFI.getStringValue()) == 0) {
            return NetworkType.WIFI;
        } else if (type.compareTo(NetworkType.LAN.getStringValue()) == 0) {
            return NetworkType.LAN;
        } else if (type.compareTo(NetworkType.BLUETOOTH.getStringValue()) == 0) {
            return NetworkType.BLUETOOTH;
        } else if (type.compareTo(NetworkType.DIRECT.getStringValue()) == 0) {
            return NetworkType.DIRECT;
        } else {
            return NetworkType.UNKNOWN;
        }
    }

    public String getGatewayMac() {
        return (gatewayMac == null ? "" : gatewayMac);
    }

    public void setGatewayMac(String value) {
        gatewayMac = value;
    }

    public String getGetewayIP() {
        return (gatewayIp == null ? "" : gatewayIp);
    }

    public void setGetewayIP(String value) {
        gatewayIp = value;
    }
    public String getLastEnrolledTime() {
        return lastEnrolledTime;
    }

    public void setLastEnrolledTime(String lastEnrolledTime) {
        this.lastEnrolledTime = lastEnrolledTime;
    }

    public String getLastSeenTime() {
        return lastSeenTime;
    }

    public void setLastSeenTime(String lastSeenTime) {
        this.lastSeenTime = lastSeenTime;
    }

    /**
     * Reads networkType directly rather than through getType, so a null type takes the gateway
     * branch. For example, gateway "g1", router null and ssid "s" gives "g1,,s". A DIRECT network
     * puts DIRECT's string value first instead of the gateway MAC.
     */
    public String getNetworkID() {
        StringBuilder networkID = new StringBuilder();
        if(networkType == NetworkType.DIRECT) {
            networkID.append(networkType.getStringValue());
        } else {
            networkID.append(this.getGatewayMac());
        }
        return networkID.append(",").append(this.getRouterMac()).append(",").append(this.getSsid()).toString();
    }

    public String getRouterMac() {
        return (routerMac == null ? "" : routerMac);
    }

    public void setRouterMac(String value) {
        routerMac = value;
    }

    public String getSsid() {
        return (ssid == null ? "" : ssid);
    }

    public void setSsid(String value) {
        ssid = value;
    }

    public NetworkType getType() {
        return (networkType == null ? NetworkType.UNKNOWN : networkType);
    }

    public void setType(NetworkType type) {
        networkType = type;
    }


}
