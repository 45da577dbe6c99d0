/*
 * Immutable snapshot of a scan's progress: the object and item being scanned, percent done,
 * elapsed time, scan counts, and item, infection and threat totals, both overall and per type key.
 * Only code in the same package can construct it. The four maps are stored as passed, not copied,
 * so their AtomicLong counters may keep changing after the snapshot is taken.
 */
package com.zenrivio.dsf.scan.core;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class ProgressReport {

    public final ScanObj objScanning;
    public final String contentTypeScanning;
    public final String itemScanning;
    public final String subItemScanning;
    public final String itemScanningPkgName;
    public final float percent;
    public final long elapsedTime;
    public final boolean waitingReferenceScans;
    public final long scansToRun;
    public final long scansExecuted;
    public final long scansFailed;
    public final long itemsScanned;
    public final long subItemsScanned;
    public final long itemsInfected;
    public final long threatsFound;
    public final Map<String, AtomicLong> perTypeItemsScanned;
    public final Map<String, AtomicLong> perTypeSubItemsScanned;
    public final Map<String, AtomicLong> perTypeItemsInfected;
    public final Map<String, AtomicLong> perTypeThreatsFound;

    /**
     * Parameter names differ from field names: reportE and reportF fill itemsScanned and
     * subItemsScanned, and infectedE and infectedF fill itemsInfected and threatsFound. The four
     * maps follow the same order.
     */
    ProgressReport(ScanObj obj, String contentType, String item,
            String subItem, String itemPkg, float perc, long elapsedT,
            boolean isWaiting, long scansTR, long scansE, long scansF,
            long reportE, long reportF, long infectedE, long infectedF,
            Map<String, AtomicLong> reportTypeE,
            Map<String, AtomicLong> reportTypeF,
            Map<String, AtomicLong> infectedTypeE,
            Map<String, AtomicLong> infectedTypeF) {
        this.objScanning = obj;
        this.contentTypeScanning = contentType;
        this.itemScanning = item;
        this.subItemScanning = subItem;
        this.itemScanningPkgName = itemPkg;
        this.percent = perc;
        this.elapsedTime = elapsedT;
        this.waitingReferenceScans = isWaiting;
        this.scansToRun = scansTR;
        this.scansExecuted = scansE;
        this.scansFailed = scansF;
        this.itemsScanned = reportE;
        this.subItemsScanned = reportF;
        this.itemsInfected = infectedE;
        this.threatsFound = infectedF;
        this.perTypeItemsScanned = reportTypeE;
        this.perTypeSubItemsScanned = reportTypeF;
        this.perTypeItemsInfected = infectedTypeE;
        this.perTypeThreatsFound = infectedTypeF;
    }
}
