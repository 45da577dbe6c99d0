/*
 * Represents a WEP network risk at Medium level with WepWifi type. The values are passed to the
 * base and also fixed by the getter overrides, so setters on the base do not change what the
 * getters return.
 */
package com.zenrivio.sdk.wifi.impl.result;

import android.content.Context;

import com.zenrivio.sdk.wifi.result.WifiRisk;

/**
 * WiFi network risk implement for WEP attack.
 */

public class WifiRiskImplWep extends WifiRiskImpl {
    public WifiRiskImplWep(Context context, long riskFoundTime) {
        super(context, RiskLevel.Medium, RiskType.WepWifi, riskFoundTime);
    }

    /**
     * @see {@link WifiRisk#getRiskLevel()}
     */
    @Override
    public RiskLevel getRiskLevel() {
        return RiskLevel.Medium;
    }

    /**
     * @see {@link WifiRisk#getRiskType()}
     */
    @Override
    public RiskType getRiskType() {
        return RiskType.WepWifi;
    }

    @Override
    public String toString() {
        return "WEP Wifi";
    }
}
