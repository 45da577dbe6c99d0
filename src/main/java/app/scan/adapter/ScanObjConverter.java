/*
 * Converts a core ScanObj into the matching VSM scan object and copies selected cloud and
 * object-scanner tokens into its metadata. The content type is mapped first and decides which VSM
 * implementation wraps the object, and token copying runs only once a wrapper exists.
 * InfectedObjWrapper, ProgressReportAdapter and StrategyScanPolicy all call toVsmScanObj.
 */
package app.scan.adapter;

import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.scan.impl.AppScanObj;
import com.zenrivio.dsf.scan.impl.DataScanObj;
import com.zenrivio.dsf.scan.impl.FileScanObj;
import com.zenrivio.dsf.scan.impl.MmsMessageScanObj;
import com.zenrivio.dsf.scan.impl.SmsMessageScanObj;
import com.zenrivio.sdk.vsm.scan.VSMContentType;
import com.zenrivio.sdk.vsm.scan.VSMScanObj;
import com.zenrivio.vsm.impl.scan.VSMAppScanObjImpl;
import com.zenrivio.vsm.impl.scan.VSMDataScanObjImpl;
import com.zenrivio.vsm.impl.scan.VSMFileScanObjImpl;
import com.zenrivio.vsm.impl.scan.VSMMmsMsgScanObjImpl;
import com.zenrivio.vsm.impl.scan.VSMSmsMsgScanObjImpl;

import ixtalio.CoreToVsmWrapper;

public class ScanObjConverter {

    /**
     * Returns null for a null input, for a content type that maps to null, and for any mapped type
     * outside the five handled cases.
     */
    public static VSMScanObj toVsmScanObj(ScanObj scanObj) {
        if (scanObj == null)
            return null;

        VSMScanObj vsmScanObj = null;

        VSMContentType contentType = CoreToVsmWrapper.toVsmContentType(scanObj.getContentType());
        if (contentType != null) {
            // Each case casts to the concrete core class for that type, so an object whose
            // reported content type does not match its class throws ClassCastException here.
            switch (contentType) {
                case FILE:
                    vsmScanObj = new VSMFileScanObjImpl((FileScanObj) scanObj);
                    break;
                case APP:
                    vsmScanObj = new VSMAppScanObjImpl((AppScanObj) scanObj);
                    break;
                case DATA:
                    vsmScanObj = new VSMDataScanObjImpl((DataScanObj) scanObj);
                    break;
                case MMS:
                    vsmScanObj = new VSMMmsMsgScanObjImpl((MmsMessageScanObj) scanObj);
                    break;
                case SMS:
                    vsmScanObj = new VSMSmsMsgScanObjImpl((SmsMessageScanObj) scanObj);
                    break;
                default:
                    break;
            }
        }

        if (vsmScanObj != null)
            copyCloudTokens(scanObj, vsmScanObj);

        return vsmScanObj;
    }

    private static void copyCloudTokens(ScanObj scanObj, VSMScanObj vsmScanObj) {
        Integer cloudFailCode = (Integer) scanObj
                .getToken("CloudAppScanner.FailCode");

        Boolean cloudUnknown = (Boolean) scanObj
                .getToken("CloudAppScanner.Unknown");

        Boolean mcsObjectUnknown = (Boolean) scanObj
                .getToken("McsObjectScanner.Unknown");

        // True when either the cloud or the MCS unknown token is Boolean true, and missing tokens
        // count as false; for example, cloudUnknown null with mcsObjectUnknown true gives true.
        boolean objectUnknown = ((cloudUnknown != null && cloudUnknown)
                || (mcsObjectUnknown != null && mcsObjectUnknown)) ? true : false;

        String mcappid = (String) scanObj.getToken("McsObjectScanner.MCAppHash");

        // The error code and app hash are written only when their token exists, while the unknown
        // flag below is always written, as 1 or 0.
        if (cloudFailCode != null)
            vsmScanObj.putMeta("vsm.object.cloud.scan.error.code", cloudFailCode);
        if (mcappid != null)
            vsmScanObj.putMeta("vsm.app.apphash", mcappid);

        vsmScanObj.putMeta("vsm.object.unknown", (objectUnknown) ? 1 : 0);
    }
}
