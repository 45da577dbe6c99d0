/*
 * Records a Karma risk at High level with its MAC. Equality is inherited from the base, so two
 * Karma risks with the same stored level are equal even when their MACs differ.
 */
package com.zenrivio.sdk.wifi.impl.result;

import android.content.Context;

import com.zenrivio.sdk.wifi.result.WifiRisk;

public class WifiRiskImplKarma extends WifiRiskImpl {

    private String mac;

    public WifiRiskImplKarma(Context context, String mac, long foundTime) {
        super(context, WifiRisk.RiskLevel.High, RiskType.Karma, foundTime);
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "KARMA{" +
                "MAC='" + this.mac + '}';
    }
}
