package com.zenrivio.sdk.vsm.scan;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Progress report of the scan job.
 *
 */
public interface VSMProgressReport {

    /**
     * Get the percent of the scan progress that increments as items are scanned.
     *
     * @return the percent of the scan progress.
     */
    float getPercent();

    /**
     * Get the time elapsed by the scan job.
     *
     * @return the time that elapsed by the scan job.
     */
    long getElapsedTime();

    /**
     * Get the number of scan completed so far.
     *
     * @return the number of scan completed.
     */
    long getScansExecuted();

    /**
     * Get the number of scan to run in total.
     *
     * @return the number of scan to run in total.
     */
    long getScansToRun();

    /**
     * Get the number of scan failed.
     *
     * @return the number of scan failed.
     */
    long getScansFailed();

    /**
     * Get summary of number of detected items.
     *
     * @return the number of detected items.
     */
    long getItemsInfected();

    /**
     * Get summary of number of threats detected.
     *
     * @return the number of threats detected.
     */
    long getThreatsFound();

    /**
     * Get summary of number of items scanned.
     *
     * @return the number of items scanned.
     */
    long getItemsScanned();

    /**
     * Get a Map between Content Type and number of items scanned.
     *
     * @return the number of items scanned.
     */
    Map<String, AtomicLong> getPerTypeItemsScanned();

    /**
     * Get a Map between Content Type and number of sub items scanned.
     *
     * @return the number of sub items scanned.
     */
    Map<String, AtomicLong> getPerTypeSubItemsScanned();

    /**
     * Get a Map between Content Type and number of items infected.
     *
     * @return the number of items infected.
     */
    Map<String, AtomicLong> getPerTypeItemsInfected();

    /**
     * Get a Map between Content Type and number of threats found.
     *
     * @return the number of threats found.
     */
    Map<String, AtomicLong> getPerTypeThreatsFound();

    /**
     * Get summary of number of sub items scanned.
     *
     * @return the number of sub items scanned.
     */
    long getSubItemsScanned();

    /**
     * Whether it is waiting for Reference Scans.
     *
     * @return true if waiting for Reference scans, false otherwise.
     */
    boolean getWaitingReferenceScans();

    /**
     * Get the type of content it scanning.
     *
     * @return the type of content.
     * @see VSMContentType
     */
    VSMContentType getContentTypeScanning();

    /**
     * Get the object it is scanning.
     *
     * @return the object.
     */
    VSMScanObj getObjectScanning();

    /**
     * Get the scan handling tag of the scanning item.
     *
     * @return the scan handling tag.
     */
    String getItemScanning();

    /**
     * Get the scan handling tag of the scanning sub item.
     *
     * @return the scan handling tag.
     */
    String getSubItemScanning();

    /**
     * Get the application package name of the item.
     *
     * @return the package name.
     */
    String getItemScanningPkgName();
}
