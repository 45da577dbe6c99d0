/*
 * Default policy that hands one object to every given scanner, counting critical and reference
 * scanners, and picks between two infection results.
 */
package com.zenrivio.dsf.scan.core;

import java.util.List;

public class DefaultScanPolicy implements ScanPolicy {
    @Override
    public String getSupportedContentType() {
        throw new UnsupportedOperationException();
    }

    @Override
    public InfectedObj resolveInfection(InfectedObj io1, InfectedObj io2) {
        // A single InfectedObj is only returned if its weight is higher than its Sanity weight
        if (io1 != null && io2 == null) {
            return (io1.getWeight() > io1.getScanObj().getSanityWeight()) ? io1 : null;
        } else if (io1 == null && io2 != null) {
            return (io2.getWeight() > io2.getScanObj().getSanityWeight()) ? io2 : null;
        } else if (io1 == null) {
            return null;
        } else if (io1.getScanObj() != io2.getScanObj()) {
            return null;
        } else if (io2.getWeight() > io1.getWeight()) {
            return io2;
        } else {
            return io1;
        }
    }

    @Override
    public ScanCount scan(List<ObjectScanner> scanners, ScanObj object) {
        final ScanCount sc = new ScanCount();
        if (scanners == null || object == null) {
            return sc;
        }

        for (ObjectScanner scanner : scanners) {
            if (scanner.isCritical()) {
                sc.critical += 1;
            } else {
                sc.reference += 1;
            }
            scanner.scan(object);
        }

        return sc;
    }

}
