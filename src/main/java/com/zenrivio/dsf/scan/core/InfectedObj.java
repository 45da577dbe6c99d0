/*
 * Immutable pairing of a scanned object with the threats found in it and an overall weight, built
 * only through create. The threat array is stored and returned as the same reference, not copied.
 */
package com.zenrivio.dsf.scan.core;

final public class InfectedObj {

    private final ScanObj scanObj;
    private final Threat[] threats;
    private final int weight;

    private InfectedObj(ScanObj scanObj, Threat[] threats, int weight) {
        this.scanObj = scanObj;
        this.threats = threats;
        this.weight = weight;
    }

    public static InfectedObj create(ScanObj scanObj, Threat[] threats, int weight) {
        return new InfectedObj(scanObj, threats, weight);
    }

    public String getContentType() {
        return this.scanObj.getContentType();
    }

    public ScanObj getScanObj() {
        return this.scanObj;
    }

    public Threat[] getThreats() {
        return this.threats;
    }

    public int getWeight() {
        return this.weight;
    }

}
