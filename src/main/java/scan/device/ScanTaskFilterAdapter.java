/*
 * Lets a VSM task filter decide which engine scan tasks are accepted by wrapping each task in a
 * new ScanStateAdapter and passing isOldScan through. The filter must be non-null.
 */
package scan.device;

import com.zenrivio.sdk.vsm.manager.VSMAVScanManager.VSMAVScanTaskFilter;

import virusscan.ScanManager.ScanFilter;
import virusscan.ScanManager.ScanTask2;

public class ScanTaskFilterAdapter implements ScanFilter {

    public ScanTaskFilterAdapter(VSMAVScanTaskFilter filter) {
        this.filter = filter;
    }

    @Override
    public boolean accept(ScanTask2 scanTask, boolean isOldScan) {
        return this.filter.matches(new ScanStateAdapter(scanTask), isOldScan);
    }

    private final VSMAVScanTaskFilter filter;
}
