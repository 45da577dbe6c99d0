package app.scan.adapter;

import com.zenrivio.dsf.scan.core.ProgressReport;
import com.zenrivio.sdk.vsm.scan.VSMContentType;
import com.zenrivio.sdk.vsm.scan.VSMProgressReport;
import com.zenrivio.sdk.vsm.scan.VSMScanObj;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import ixtalio.CoreToVsmWrapper;

/**
 * Read-only view of a core ProgressReport; a null report yields zero, false or null from every
 * getter instead of throwing.
 */
public class ProgressReportAdapter implements VSMProgressReport {

    private final ProgressReport progressReport;

    public ProgressReportAdapter(ProgressReport progressReport) {
        this.progressReport = progressReport;
    }

    /**
     * Fetches the content type of item being scanned at this instance
     */
    @Override
    public VSMContentType getContentTypeScanning() {
        if (progressReport == null)
            return null;
        return CoreToVsmWrapper.toVsmContentType(progressReport.contentTypeScanning);
    }

    /**
     * this function specifies the elapsed time taken till the scan duration so
     * far
     */
    @Override
    public long getElapsedTime() {
        if (progressReport == null)
            return 0;
        return progressReport.elapsedTime;
    }

    /**
     * Fetches the items scanning at this instance
     */
    @Override
    public String getItemScanning() {
        if (progressReport == null)
            return null;
        return progressReport.itemScanning;
    }

    @Override
    public String getItemScanningPkgName() {
        if (progressReport == null)
            return null;
        return progressReport.itemScanningPkgName;
    }

    /**
     * Returns total number of items infected till this instance
     */
    @Override
    public long getItemsInfected() {
        if (progressReport == null)
            return 0;
        return progressReport.itemsInfected;
    }

    /**
     * Returns total number of items scanned till this instance
     */
    @Override
    public long getItemsScanned() {
        if (progressReport == null)
            return 0;
        return progressReport.itemsScanned;
    }

    /**
     * Returns scan object scanning
     */
    @Override
    public VSMScanObj getObjectScanning() {
        if (progressReport == null)
            return null;
        // A new VSM scan object is built on each call, so repeated calls return distinct
        // instances.
        return ScanObjConverter.toVsmScanObj(progressReport.objScanning);
    }

    @Override
    public Map<String, AtomicLong> getPerTypeItemsInfected() {
        if (progressReport == null)
            return null;
        // The live maps of the report are returned, so callers see later updates and any change
        // they make affects the report.
        return progressReport.perTypeItemsInfected;
    }

    @Override
    public Map<String, AtomicLong> getPerTypeItemsScanned() {
        if (progressReport == null)
            return null;
        return progressReport.perTypeItemsScanned;
    }

    @Override
    public Map<String, AtomicLong> getPerTypeSubItemsScanned() {
        if (progressReport == null)
            return null;
        return progressReport.perTypeSubItemsScanned;
    }

    @Override
    public Map<String, AtomicLong> getPerTypeThreatsFound() {
        if (progressReport == null)
            return null;
        return progressReport.perTypeThreatsFound;
    }

    /**
     * Give the percent of total items scanned so far
     */
    @Override
    public float getPercent() {
        if (progressReport == null)
            return 0F;
        return progressReport.percent;
    }

    /**
     * Gives the number of scans executed so far
     */
    @Override
    public long getScansExecuted() {
        if (progressReport == null)
            return 0;
        return progressReport.scansExecuted;
    }

    /**
     * Returns the number of scans failed till this instance
     */
    @Override
    public long getScansFailed() {
        if (progressReport == null)
            return 0;
        return progressReport.scansFailed;
    }

    /**
     * Returns the number of scans still to run
     */
    @Override
    public long getScansToRun() {
        if (progressReport == null)
            return 0;
        return progressReport.scansToRun;
    }

    /**
     * Fetches the subItems scanning at this instance
     */
    @Override
    public String getSubItemScanning() {
        if (progressReport == null)
            return null;
        return progressReport.subItemScanning;
    }

    /**
     * Returns total number of sub-items scanned till this instance
     */
    @Override
    public long getSubItemsScanned() {
        if (progressReport == null)
            return 0;
        return progressReport.subItemsScanned;
    }

    /**
     * Returns total number of threats found till this instance
     */
    @Override
    public long getThreatsFound() {
        if (progressReport == null)
            return 0;
        return progressReport.threatsFound;
    }

    /**
     * If true, then still waiting for some of the reference scans to finish
     */
    @Override
    public boolean getWaitingReferenceScans() {
        if (progressReport == null)
            return false;
        return progressReport.waitingReferenceScans;
    }

}
