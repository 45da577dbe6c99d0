/*
 * Adds a name and an enabled flag to a ScanRequest2 built from the given policy, scanner and
 * content lists. Both fields are public and final, so they are fixed at construction.
 */
package app.scan.oas;

import com.zenrivio.dsf.scan.core.ContentEnumerator;
import com.zenrivio.dsf.scan.core.ObjectScanner;
import com.zenrivio.dsf.scan.core.ScanPolicy;

import java.util.LinkedList;

import virusscan.ScanManager.ScanRequest2;

/**
 * Scanning configuration for OAS scanning
 */
public class ScanConfig2 extends ScanRequest2 {
    public final String name;
    public final boolean enabled;

    public ScanConfig2(String scanName, LinkedList<ScanPolicy> policyList, LinkedList<ObjectScanner> objScannerList, LinkedList<ContentEnumerator> contentList, boolean isEnabled) {
        super(policyList, objScannerList, contentList);
        name = scanName;
        enabled = isEnabled;
    }
}
