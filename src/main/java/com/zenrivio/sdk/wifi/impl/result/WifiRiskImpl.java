package com.zenrivio.sdk.wifi.impl.result;

import android.content.Context;

import com.zenrivio.sdk.wifi.impl.Utils.IDUtils;
import com.zenrivio.sdk.wifi.result.WifiRisk;

/**
 * WiFi network risk
 */

public class WifiRiskImpl implements WifiRisk {

    private long riskFoundTime = 0;

    private RiskLevel level = RiskLevel.Low;

    private RiskType type = RiskType.ARPSpoofing;

    private long riskId = -1;

    /**
     * @param context used to generate the risk id
     * @param level the risk level
     * @param type the risk type
     * @param riskTime is time for risk found
     */
    public WifiRiskImpl(Context context, RiskLevel level, RiskType type, long riskTime) {
        this.riskFoundTime = riskTime;
        this.level = level;
        this.type = type;

        // Each instance gets a new id, even for two risks that are equal.
        riskId = IDUtils.generateLongID(context);
    }

    /**
     * This risk result is detect by sdk
     * @return time to detect
     */
    public long getRiskFoundTime() {
        return this.riskFoundTime;
    }

    /**
     * To get current risk level. More info in enum defination.
     * @see RiskLevel
     * @return the risk level detected.
     */
    public RiskLevel getRiskLevel() {
        // Subclasses override this to return a fixed level, in which case the value set through
        // setRiskLevel is ignored by this getter.
        return this.level;
    }

    /**
     * Add for @see #getRiskLevel()
     * @param level
     */
    public void setRiskLevel(RiskLevel level) {
        this.level = level;
    }

    /**
     * To get current risk type. More info in enum defination.
     * @see {@link RiskType}
     * @return the detectd risk type.
     */
    public RiskType getRiskType() {
        // Subclasses may override this to return a fixed type, in which case setRiskType has no
        // effect on this getter.
        return this.type;
    }

    /**
     * Add for @see {@link #getRiskType()}
     * @param type mark the risk type.
     */
    public void setRiskType(RiskType type) {
        this.type = type;
    }
    
    /**
     * Identifier for current wifi risk.
     * @return id for current risk.
     */
    public long getWifiRiskID() {
        return riskId;
    }

    @Override
    public String toString() {
        return "WifiRisk{" +
                "mRiskFoundTime=" + riskFoundTime +
                ", mLevel=" + level +
                ", mType=" + type +
                ", mID=" + riskId +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison means a subclass instance is never equal to a base instance with
        // the same level and type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        WifiRiskImpl that = (WifiRiskImpl) o;

        // The id and found time are left out, so risks found at different times for the same level
        // and type are equal.
        if (level != that.level) {
            return false;
        }
        return type == that.type;

    }

    /**
     * Uses the same fields as equals, keeping equal risks in the same hash bucket.
     */
    @Override
    public int hashCode() {
        int result = level != null ? level.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
}
