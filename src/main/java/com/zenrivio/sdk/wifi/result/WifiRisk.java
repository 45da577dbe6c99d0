package com.zenrivio.sdk.wifi.result;

/**
 * A risk found on a WiFi network.
 */
public interface WifiRisk {

    /**
     * Risk level; a higher level is a greater risk.
     */
    enum RiskLevel {
        Low(1),
        Medium(2),
        High(3);

        private final int value;

        RiskLevel(int value) {
            this.value = value;
        }

        public int toInteger() {
            return value;
        }
    }

    /**
     * Kind of risk found.
     */
    enum RiskType {
        ARPSpoofing,
        Karma,
        NeighborSpoofing,
        OpenWifi,
        WepWifi,
        SSLSplit,
        SSLStrip
    }

    /**
     * @return time the risk was found
     */
    long getRiskFoundTime();

    /**
     * @return the risk level
     */
    RiskLevel getRiskLevel();

    /**
     * @return the risk type
     */
    RiskType getRiskType();

    /**
     * @return identifier of this risk
     */
    long getWifiRiskID();
}
