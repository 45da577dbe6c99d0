/*
 * When a VSMScanStrategy is set, this scan policy asks the strategy which technology to use for
 * each object. It uses that answer to decide, scanner by scanner, whether to run and how to
 * configure the cloud, cave and local engines of MCS scanners. Without a strategy, it falls back
 * to DefaultScanPolicy.scan. scan walks the scanner list, calls applyTechnology for each one,
 * counts and runs those not skipped, then resets every MCS scanner to the stored enable flags.
 * applyCaveScanner is the hook that subclasses override to add cave settings.
 */
package app.scan.policy;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.DefaultScanPolicy;
import com.zenrivio.dsf.scan.core.ObjectScanner;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.scan.core.ScanPolicy;
import com.zenrivio.dsf.scan.impl.McsObjectScanner;
import com.zenrivio.sdk.vsm.scan.VSMScanStrategy;
import com.zenrivio.sdk.vsm.scan.VSMScanStrategy.TECHNOLOGY;

import java.util.Iterator;
import java.util.List;

import app.scan.adapter.ScanObjConverter;
import scanrequest.ScanRequestFactory;

public class StrategyScanPolicy extends DefaultScanPolicy {

    /**
     * These are the values each MCS scanner is reset to after every object scan; all default to
     * true, and applyTechnology never reads them.
     */
    private boolean cloudEnabled = true;
    private boolean localEnabled = true;
    private boolean caveEnabled  = true;

    private VSMScanStrategy strategy;

    public void setCaveEnabled(boolean enabled) {
        caveEnabled = enabled;
    }

    public void setCloudEnabled(boolean enabled) {
        cloudEnabled = enabled;
    }

    /**
     * Returns true to skip the scanner. NONE skips every scanner, ALL runs any non-null scanner,
     * CLOUD or CAVE runs scanners only for APK objects, SIGNATURE runs only MCS scanners, and any
     * other value runs it. For example, CLOUD with a FILE whose URI is an APK turns MCS cloud on
     * and cave and local off, then returns false.
     */
    private boolean applyTechnology(ObjectScanner scanner, VSMScanStrategy strategy,
            ScanObj scanObj) {

        boolean skipScanner = true;

        // The strategy receives the converted VSM object, which is null for content types the
        // converter does not handle.
        TECHNOLOGY scanTech = strategy.getTechnology(ScanObjConverter.toVsmScanObj(scanObj));

        if (TECHNOLOGY.ALL == scanTech) {
            skipScanner = (scanner == null);

            if (scanner instanceof McsObjectScanner) {
                McsObjectScanner mcs = (McsObjectScanner) scanner;
                mcs.enableCloudScanner(true);
                mcs.enableLocalScanners(true);
                applyCaveScanner(mcs, true);
            }

        } else if (TECHNOLOGY.NONE != scanTech) {
            if ((TECHNOLOGY.CLOUD == scanTech) || (TECHNOLOGY.CAVE == scanTech)) {
                if (scanner instanceof McsObjectScanner) {
                    McsObjectScanner mcs = (McsObjectScanner) scanner;

                    boolean enable = (TECHNOLOGY.CLOUD == scanTech);
                    mcs.enableCloudScanner(enable);

                    enable = (TECHNOLOGY.CAVE == scanTech);
                    applyCaveScanner(mcs, enable);

                    mcs.enableLocalScanners(false);
                }

                boolean isApkFile = false;
                String contentType = scanObj.getContentType();
                if (contentType.equals(ContentType.FILE.getTypeString())) {
                    isApkFile = ScanRequestFactory.isApkFile(scanObj.getURI());
                } else if (contentType.equals(ContentType.APP.getTypeString())) {
                    isApkFile = true;
                }

                // Non-MCS scanners also run here for APK objects, with no engine changes.
                skipScanner = !isApkFile;

            } else if (TECHNOLOGY.SIGNATURE == scanTech) {

                // Under SIGNATURE, a non-MCS scanner is always skipped.
                skipScanner = !(scanner instanceof McsObjectScanner);

                if (!skipScanner) {
                    McsObjectScanner mcs = (McsObjectScanner) scanner;
                    mcs.enableCloudScanner(false);
                    applyCaveScanner(mcs, false);
                    mcs.enableLocalScanners(true);
                }
            } else {
                // Unrecognized technology type - run scanner
                skipScanner = false;
            }
        } // TECHNOLOGY.NONE - leave default to skip scan entirely
        if (Tracer.isLoggable("VSMDefaultScanPolicy", Log.DEBUG)) {
            Tracer.d("VSMDefaultScanPolicy", "Content : " + scanObj.getID());
            Tracer.d("VSMDefaultScanPolicy", "Apply " + scanner + "? " + !skipScanner);
        }

        return skipScanner;
    }

    public void setStrategy(VSMScanStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * AppScanPolicy overrides this to also send cave properties when enabling; the restore step in
     * scan calls enableCaveScanner directly and bypasses this hook.
     */
    protected void applyCaveScanner(McsObjectScanner mcs, boolean enable) {
        mcs.enableCaveScanner(enable);
    }

    public void setLocalEnabled(boolean enabled) {
        localEnabled = enabled;
    }

    @Override
    public String getSupportedContentType() {
        return super.getSupportedContentType();
    }

    @Override
    public ScanPolicy.ScanCount scan(List<ObjectScanner> scanners, ScanObj scanObj) {
        if (strategy == null) {
            // Execute if no strategy is set.
            return super.scan(scanners, scanObj);
        }

        ScanPolicy.ScanCount scanCount = new ScanPolicy.ScanCount();

        if (scanners != null && scanObj != null) {
            Iterator<ObjectScanner> it = scanners.iterator();
            while (it.hasNext()) {
                ObjectScanner scanner = it.next();
                // If the strategy is set, determine which technologies should
                // be executed
                if (!applyTechnology(scanner, strategy, scanObj)) {
                    if (scanner.isCritical()) {
                        scanCount.critical++;
                    } else {
                        scanCount.reference++;
                    }
                    scanner.scan(scanObj);
                }

                // Restores the configured enable flags after each scanner, run or skipped, undoing
                // what applyTechnology set for this object.
                if (scanner instanceof McsObjectScanner) {
                    McsObjectScanner mcs = (McsObjectScanner) scanner;
                    mcs.enableCloudScanner(cloudEnabled);
                    mcs.enableLocalScanners(localEnabled);
                    mcs.enableCaveScanner(caveEnabled);
                }
            }
        }

        return scanCount;
    }
}
