/*
 * Turns scan engine objects into SDK scan results and hands them to observers. notifyInfected
 * sends one threat result per threat, and notifyScanned sends one result per scanned object, with
 * its type chosen by "unknown" tokens. toScanResults builds a list used for batched completion. A
 * cloud error code read from the scan object's tokens is copied into result metadata, and so is an
 * app hash for scanned objects.
 */
package app.oas;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.sdk.vsm.RealTimeScan;
import com.zenrivio.sdk.vsm.ScanObserver;
import com.zenrivio.sdk.vsm.ScanResult;
import com.zenrivio.sdk.vsm.content.ScanSource;
import com.zenrivio.vsm.impl.ScanSourceFactory;
import app.scan.oas.AppPreInstallScanner;
import app.vsm.scan.DefaultSourceScanResult;
import app.vsm.scan.ScanSourceResult;
import app.vsm.scan.SdkThreat;
import app.vsm.scan.ThreatScanResult;
import virusscan.RealtimeScanManager;

import java.util.ArrayList;
import java.util.List;

public class ScanResultNotifier {

    /**
     * With no observer, nothing is built or sent.
     */
    public static void notifyInfected(InfectedObj infected, ScanObserver observer) {
        if (observer == null)
            return;

        // All threats of one object share the same source, converted once before the loop.
        ScanSource source = ScanSourceFactory.toScanSource(infected.getScanObj());
        for (Threat threat : infected.getThreats()) {
            ThreatScanResult result = new ThreatScanResult(new SdkThreat(threat));
            // collect the cloud scan error code if any
            Integer errorCode = (Integer)infected.getScanObj().getToken("CloudAppScanner.FailCode");
            if (errorCode != null) {
                result.putMeta("com.zenrivio.vsm.cloud.scan.error.code", errorCode);
                if (Tracer.isLoggable("RealTimeScanImpl", Log.DEBUG)) {
                    Tracer.d("RealTimeScanImpl", "cloud scan error code is " + errorCode);
                }
            }
            // The observer is called once per threat, so an object with three threats produces
            // three onScanned calls.
            observer.onScanned(source, result);
        }
    }

    public static void notifyScanned(ScanObj scanObj, ScanObserver observer) {
        if (observer == null)
            return;

        ScanSource source = ScanSourceFactory.toScanSource(scanObj);
        ScanSourceResult result = null;
        // collect the cloud scan error code if any
        Integer errorCode = (Integer)scanObj.getToken("CloudAppScanner.FailCode");
        Boolean isCloudUnknown = (Boolean)scanObj.getToken("CloudAppScanner.Unknown");
        Boolean isUnknown = (Boolean)scanObj.getToken("McsObjectScanner.Unknown");
        // A result is unknown when either the cloud or the local token is true; missing tokens
        // count as false. For example, a null cloud token with a local TRUE gives unknown.
        boolean isUnknownResult = (isCloudUnknown != null && isCloudUnknown.booleanValue()) || (isUnknown != null && isUnknown.booleanValue());

        String appHash = (String)scanObj.getToken("McsObjectScanner.MCAppHash");

        if (Tracer.isLoggable("RealTimeScanImpl", Log.DEBUG)) {
            Tracer.d("RealTimeScanImpl", "cloud scan error code is " + errorCode + ", ScanObj:" + scanObj + ", isUnknown:" + isUnknownResult);
        }
        // Unknown results are plain ScanSourceResults, which get the error code only when one
        // exists.
        if (isUnknownResult) {
            result = new ScanSourceResult(source);
            // collect the cloud scan error code if any
            if (errorCode != null) {
                result.putMeta("com.zenrivio.vsm.cloud.scan.error.code", errorCode);
                if (Tracer.isLoggable("RealTimeScanImpl", Log.DEBUG)) {
                    Tracer.d("RealTimeScanImpl", "cloud scan error code for unknown result is " + errorCode);
                }
            }
        }
        else {
            result = new DefaultSourceScanResult(source);
            // For known results, the error code entry is written even when it is null.
            result.putMeta("com.zenrivio.vsm.cloud.scan.error.code", errorCode);
            if (Tracer.isLoggable("RealTimeScanImpl", Log.DEBUG)) {
                Tracer.d("RealTimeScanImpl", "cloud scan error code is " + errorCode);
            }
        }

        // The hash is added to either kind of result whenever the local scanner attached one.
        if(appHash != null){
            if (Tracer.isLoggable("RealTimeScanImpl", Log.DEBUG)) {
                Tracer.d("RealTimeScanImpl", "App Hash:" + appHash);
            }
            result.putMeta("com.security.mcafee.app.scan.hash", appHash);
        }
        observer.onScanned(source, result);
    }

    /**
     * Returns null rather than an empty list for null or empty input, or when no object has
     * threats. Two objects with two and one threats give three results.
     */
    public static List<ScanResult> toScanResults(List<InfectedObj> infectedObjs) {
        List<ScanResult> results = null;
        if (infectedObjs != null && infectedObjs.size() > 0) {
            List<ScanResult> scanResults = new ArrayList<>();
            for (InfectedObj infectedObj: infectedObjs) {
                for (Threat threat : infectedObj.getThreats()) {
                    ThreatScanResult result = new ThreatScanResult(new SdkThreat(threat));
                    // collect the cloud scan error code if any
                    Integer errorCode = (Integer) infectedObj.getScanObj().getToken("CloudAppScanner.FailCode");
                    if (errorCode != null) {
                        result.putMeta("com.zenrivio.vsm.cloud.scan.error.code", errorCode);
                        if (Tracer.isLoggable("RealTimeScanImpl", Log.DEBUG)) {
                            Tracer.d("RealTimeScanImpl", "cloud scan error code is " + errorCode);
                        }
                    }
                    scanResults.add(result);
                }
            }
            if (scanResults.size() != 0) {
                results = scanResults;
            }
        }
        return results;
    }
}
