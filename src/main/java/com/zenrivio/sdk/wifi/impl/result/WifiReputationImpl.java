package com.zenrivio.sdk.wifi.impl.result;

import com.zenrivio.sdk.wifi.content.ScanObject;
import com.zenrivio.sdk.wifi.result.WifiReputation;
import com.zenrivio.sdk.wifi.result.WifiRisk;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The WiFi network's risk reputation result.
 */

public class WifiReputationImpl implements WifiReputation {
    /**
     * Kept ordered so that the entry at index 0 is compared against each new risk; all access goes
     * through lock.
     */
    private List<WifiRisk> risks = new LinkedList<>();

    private ScanObject scanObject;

    private Object lock = new Object();
    /**
     * @param scanObject scanned WiFi information
     */
    public WifiReputationImpl(ScanObject scanObject) {
        this.scanObject = scanObject;
    }
    /**
     * @param scanObject scanned WiFi information
     * @param risks list for wifi risk.
     */
    public WifiReputationImpl(ScanObject scanObject, List<WifiRisk> risks) {
        this.scanObject = scanObject;
        // A null list leaves the empty default; a given list is copied, so later changes by the
        // caller do not show here.
        if (null != risks) {
            this.risks = new LinkedList<>(risks);
        }
    }

    /**
     * A risk whose level is at least that of the first risk in the list is
     * added to the front, any other risk is added to the end.
     * If the risk already exists in the list, it will not be added again.
     * @param risk the risk to be add.
     */
    public void addRisk(WifiRisk risk) {

        if (null == risk) {
            return;
        }

        synchronized (lock) {

            // Duplicates are found through equals, which for the risk classes compares level, type
            // and for some subclasses SSID and BSSID, not the risk id or found time.
            if (!this.risks.contains(risk)) {

                // With an empty list the new risk is compared to Low, so any level at or above Low
                // goes to the front.
                int highestLevel = WifiRisk.RiskLevel.Low.toInteger();
                int currentLevel = this.risks.size() > 0 ?
                        this.risks.get(0).getRiskLevel().toInteger() : highestLevel;
                int riskLevel = risk.getRiskLevel().toInteger();
                // Only the head is compared: a risk at least as high as the current first one
                // becomes the new head, any lower one goes last, so the list is not fully sorted.
                if (riskLevel >= currentLevel) {
                    this.risks.add(0, risk);
                } else {
                    this.risks.add(risk);
                }
            }
        }

    }

    /**
     * Get scanned wifi object
     * @see {@link WifiReputation#getObject()}
     */
    @Override
    public ScanObject getObject() {
        return scanObject;
    }

    /**
     * @see {@link WifiReputation#getRisks()}
     */
    @Override
    public List<WifiRisk> getRisks() {
        synchronized (lock) {
            if (this.risks.size() == 0) {
                // Callers always get a fresh copy, so changes to the returned list never affect
                // this reputation.
                return new ArrayList<>(0);
            }

            return new LinkedList<>(this.risks);
        }
    }

    /**
     * Removes the given risk from the list.
     * @param riskforNOW is the risk to be removed
     */
    public void removeRisk(WifiRisk riskforNOW) {
        synchronized (lock) {
            // Removal uses equals, so any risk with the same level and type (and SSID and BSSID
            // where compared) is removed, not only this instance.
            this.risks.remove(riskforNOW);
        }
    }
}
