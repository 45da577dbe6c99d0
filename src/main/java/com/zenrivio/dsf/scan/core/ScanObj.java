package com.zenrivio.dsf.scan.core;

import com.zenrivio.android.debug.LeakTracer;
import com.zenrivio.dsf.common.TokenAttachableObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of every scannable item; the content type is fixed and also prefixes the object URI.
 */
public abstract class ScanObj extends TokenAttachableObject {

    private final String contentType;

    private int urgency = 0;
    private AtomicBoolean alive = new AtomicBoolean(true);
    private AtomicBoolean thoroughScan = new AtomicBoolean(false);
    /**
     * MIN_VALUE means no sanity weight yet, so any real infection weight beats it.
     */
    private int sanityWeight = Integer.MIN_VALUE;

    protected ScanObj(String contentType) {
        this.contentType = contentType;
        LeakTracer.m(this, "ScanObj");
    }

    /**
     * Marks the object as expired.
     *
     */
    final public void expire() {
        this.alive.set(false);
    }

    final public String getContentType() {
        return contentType;
    }

    public abstract byte[] getData();

    public abstract String getDisplayName();

    public abstract String getID();

    public abstract  DataType getObjType();

    final public int getSanityWeight() {
        return sanityWeight;
    }

    final public String getScanObjectUri() {
        return this.contentType + "://" + getID();
    }

    public abstract String getURI();

    final public int getUrgency() {
        return urgency;
    }

    /**
     * Return if the object is alive or expired.
     *
     * @return false if expired
     */
    final public boolean isAlive() {
        return this.alive.get();
    }

    /**
     * Suggests to scanners that it's worth more time to do a more thorough scan
     * if possible.
     *
     * @return true if it's OK to run more scanners
     */
    final public boolean needThoroughScan() {
        return this.thoroughScan.get();
    }

    final public void setSanityWeight(int weight) {
        // Only raises the weight; lower values are ignored. Not synchronized, unlike the atomic
        // flags.
        if (weight > this.sanityWeight) {
            this.sanityWeight = weight;
        }
    }

    final public void setThoroughScan() {
        this.thoroughScan.set(true);
    }

    /**
     * Sets the urgency of this scan object.
     *
     * @param urgency to set in scan object
     */
    final public void setUrgency(int urgency) {
        this.urgency = urgency;
    }

    public enum DataType{
        URI,
        DATA
    }
}
