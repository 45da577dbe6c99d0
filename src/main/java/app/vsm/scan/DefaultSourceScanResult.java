/*
 * Source scan result reporting category 0 instead of the parent's 2, with identical metadata.
 */
package app.vsm.scan;

import com.zenrivio.sdk.vsm.content.ScanSource;

public class DefaultSourceScanResult extends ScanSourceResult {

    public DefaultSourceScanResult(ScanSource source) {
        super(source);
    }

    @Override
    public int getCategory() {
        return 0;
    }

}
