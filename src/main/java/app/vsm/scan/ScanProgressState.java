/*
 * Exposes a scan's status and progress through the ScanState interface. Status is held in an
 * atomic integer starting at 0. Progress figures come from the live session while one is attached,
 * otherwise from a report snapshot stored before the session was released. Getters normalize the
 * raw report values and return zeros or null when neither source exists.
 */
package app.vsm.scan;

import android.text.TextUtils;

import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.ProgressReport;
import com.zenrivio.sdk.vsm.ScanState;
import com.zenrivio.sdk.vsm.content.ScanApplication;
import com.zenrivio.sdk.vsm.content.ScanSource;
import com.zenrivio.vsm.impl.ScanSourceFactory;

import java.util.concurrent.atomic.AtomicInteger;

import virusscan.ScanManager;

public class ScanProgressState implements ScanState {
    private ScanManager.ScanTask2 scanSession;
    private ProgressReport report;

    private AtomicInteger status = new AtomicInteger(0);

    public ScanProgressState(ScanManager.ScanTask2 session) {
        this.scanSession = session;
    }

    /**
     * set status of the scan
     */
    public void setStatus(int status) {
        this.status.set(status);
    }

    void setReport(ProgressReport report) {
        this.report = report;
    }

    void releaseSession() {
        this.scanSession = null;
    }

    /**
     * Only moves 0 to 1, so a later status such as 3 or 5 is never overwritten by a late object
     * event.
     */
    void markStarted() {
        if (status.get() == 0) {
            setStatus(1);
        }
    }

    /**
     * Reads the field once into a local so a concurrent releaseSession cannot null it between the
     * check and the call.
     */
    private ProgressReport currentReport() {
        ScanManager.ScanTask2 session = this.scanSession;
        if (session != null) {
            return session.getProgress();
        } else {
            return this.report;
        }
    }

    @Override
    public float getProgress() {
        ProgressReport pm = currentReport();
        float progress = 0;

        if (pm != null) {
            progress = pm.percent;
            // NaN becomes 0 and anything above 1 is capped, so a percent of 1.3 is reported as
            // 1.0.
            if (Float.isNaN(progress)) {
                progress = 0.0f;
            }
            if (progress > 1.0f) {
                progress = 1.0f;
            }
        }
        return progress;
    }

    @Override
    public int getStatus() {
        return status.get();
    }

    @Override
    public long getElapsedTime() {
        ProgressReport pm = currentReport();
        long elapsedTime = 0;
        if (pm != null) {
            elapsedTime = pm.elapsedTime;
            // Long.MAX_VALUE is read as no elapsed time and reported as 0.
            if (elapsedTime==Long.MAX_VALUE) {
                elapsedTime = 0;
            }
        }
        return elapsedTime;
    }

    @Override
    public long getItemsScanned() {
        ProgressReport pm = currentReport();
        return pm != null ? pm.itemsScanned : 0;
    }

    @Override
    public long getSubItemsScanned() {
        ProgressReport pm = currentReport();
        return pm != null ? pm.subItemsScanned : 0;
    }

    @Override
    public ScanSource getScanningItem() {
        ProgressReport progress = currentReport();
        if (progress != null) {
            String type = progress.contentTypeScanning;
            String item = progress.itemScanning;
            String subItem = progress.subItemScanning;

            // An app item is named by its package. Otherwise a non-empty sub-item means an entry
            // inside the item, e.g. item a.zip with sub-item b.txt, and anything else goes to the
            // factory by type.
            if (ContentType.APP.getTypeString().equals(type)) {
                return new ScanApplication(progress.itemScanningPkgName);
            }

            if (!TextUtils.isEmpty(subItem)) {
                return new ArchivedScanFile(item, subItem);
            } else {
                return ScanSourceFactory.createScanSource(type, item);
            }
        }
        return null;
    }
}
