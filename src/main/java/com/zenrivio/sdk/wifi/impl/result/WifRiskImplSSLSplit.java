/*
 * Represents an SSL split risk: High level and SSLSplit type go to the base constructor, and the
 * getter overrides return these same values whatever setRiskLevel or setRiskType later store in
 * the base.
 */
package com.zenrivio.sdk.wifi.impl.result;

import android.content.Context;

import com.zenrivio.sdk.wifi.result.WifiRisk;

/**
 * WiFi network risk implement for SSL split attack.
 */

public class WifRiskImplSSLSplit extends WifiRiskImpl {
    public WifRiskImplSSLSplit(Context context, long riskFoundTime) {
        super(context, WifiRisk.RiskLevel.High, RiskType.SSLSplit, riskFoundTime);
    }

    @Override
    public String toString() {
        return "SSLSplit";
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
        return RiskType.SSLSplit;
    }
}
