/*
 * Represents an SSL strip risk: High level and SSLStrip type go to the base constructor, and the
 * getter overrides return these same values whatever setRiskLevel or setRiskType later store in
 * the base.
 */
package com.zenrivio.sdk.wifi.impl.result;

import android.content.Context;

import com.zenrivio.sdk.wifi.result.WifiRisk;

/**
 * WiFi network risk implement for SSL strip attack.
 */

public class WifRiskImplSSLStrip extends WifiRiskImpl {
    public WifRiskImplSSLStrip(Context context, long riskFoundTime) {
        super(context, WifiRisk.RiskLevel.High, RiskType.SSLStrip, riskFoundTime);
    }

    @Override
    public String toString() {
        return "SSLStrip";
    }

    /**
     * @see {@link WifiRisk#getRiskLevel()}
     */
    @Override
    public WifiRisk.RiskLevel getRiskLevel() {
        return RiskLevel.High;
    }

    /**
     * @see {@link WifiRisk#getRiskType()}
     */
    @Override
    public RiskType getRiskType() {
        return RiskType.SSLStrip;
    }
}
