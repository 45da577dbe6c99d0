/*
 * Presents a core InfectedObj through the VSMInfectedObj interface, so VSM-side policy code can
 * inspect it while the original stays reachable through getInfectedObj. The scan object is
 * converted once at construction and cached, whereas the threats are converted again on every
 * getThreats call.
 */
package app.scan.adapter;

import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.sdk.vsm.scan.VSMContentType;
import com.zenrivio.sdk.vsm.scan.VSMInfectedObj;
import com.zenrivio.sdk.vsm.scan.VSMScanObj;
import com.zenrivio.sdk.vsm.scan.EvraVia;

import ixtalio.CoreToVsmWrapper;

public class InfectedObjWrapper implements VSMInfectedObj {

    private final InfectedObj infectedObj;
    private VSMScanObj scanObj;

    public InfectedObjWrapper(InfectedObj infectedObj) {
        this.infectedObj = infectedObj;
        // Converted a single time here; getContentType and getScanObj both read this cached value.
        this.scanObj = ScanObjConverter.toVsmScanObj(infectedObj.getScanObj());
    }

    public InfectedObj getInfectedObj() {
        return infectedObj;
    }

    @Override
    public VSMContentType getContentType() {
        return scanObj.getContentType();
    }

    @Override
    public VSMScanObj getScanObj() {
        return scanObj;
    }

    @Override
    public EvraVia[] getThreats() {
        return CoreToVsmWrapper.toVsmThreats(infectedObj.getThreats(), infectedObj);
    }

    @Override
    public int getWeight() {
        return infectedObj.getWeight();
    }

}
