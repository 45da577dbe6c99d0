/*
 * Represents an open-network risk at Medium level with OpenWifi type. The values are passed to the
 * base and also fixed by the getter overrides, so setters on the base do not change what the
 * getters return.
 */
package com.zenrivio.sdk.wifi.impl.result;

import android.content.Context;

import com.zenrivio.sdk.wifi.result.WifiRisk;

/**
 * WiFi network risk implement for Open attack.
 */

public class WifiRiskImplOpen extends WifiRiskImpl {
    public WifiRiskImplOpen(Context context, long riskFoundTime) {
        super(context, WifiRisk.RiskLevel.Medium, RiskType.OpenWifi, riskFoundTime);
    }

    @Override
    public String toString() {
        return "Openwifi";
    }

    /**
     * @see {@link WifiRisk#getRiskLevel()}
     */
    @Override
    public RiskLevel getRiskLevel() {
        return WifiRisk.RiskLevel.Medium;
    }

    /**
     * @see {@link WifiRisk#getRiskType()}
     */
    @Override
    public RiskType getRiskType() {
        return RiskType.OpenWifi;
    }
}
