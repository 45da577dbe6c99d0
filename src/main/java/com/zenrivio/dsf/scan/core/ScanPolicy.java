/*
 * Declares a policy that runs an object through scanners, returning critical and reference counts,
 * and merges two infection results.
 */
package com.zenrivio.dsf.scan.core;

import java.util.List;

public interface ScanPolicy {

    static class ScanCount {

        public int reference = 0;
        public int critical = 0;
    }

    String getSupportedContentType();

    InfectedObj resolveInfection(InfectedObj io1, InfectedObj io2);

    ScanCount scan(List<ObjectScanner> scanners, ScanObj object);
}
