/*
 * Converts between VSM SDK request, state and threat types and the scan engine's types, and
 * assembles an engine scan task from a VSM AV scan request. createScanTask builds three lists from
 * the request: at most one object scanner, configured from the scanner settings and VSM
 * properties; the scan policies; and one content enumerator per requested source (apps, files,
 * SMS, MMS). It returns an AvScanTask that keeps the request so ScanStateAdapter can recover it
 * later. The remaining methods are stateless converters, and the list converters return null
 * rather than an empty collection.
 */
package scan.device;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.scan.core.ContentEnumerator;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.ObjectScanner;
import com.zenrivio.dsf.scan.core.ScanPolicy;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.scan.impl.ApplicationEnumerator;
import com.zenrivio.dsf.scan.impl.CachedFileEnumerator;
import com.zenrivio.dsf.scan.impl.FileEnumerator;
import com.zenrivio.dsf.scan.impl.McsObjectScanner;
import com.zenrivio.dsf.scan.impl.MediaFileEnumerator;
import com.zenrivio.dsf.scan.impl.MmsMessageEnumerator;
import com.zenrivio.dsf.scan.impl.SmsMessageEnumerator;
import com.zenrivio.mcs.engine.McsEnv.CaveOptimization;
import com.zenrivio.sdk.vsm.VSMProperties;
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager.VSMAVScanRequest;
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager.VSMAVScanState;
import com.zenrivio.sdk.vsm.scan.VSMContentType;
import com.zenrivio.sdk.vsm.scan.VSMInfectedObj;
import com.zenrivio.sdk.vsm.scan.VSMScanPolicy;
import com.zenrivio.sdk.vsm.scan.EvraVia.TYPE;
import com.zenrivio.vsm.impl.VsmPropertiesStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import app.scan.adapter.InfectedObjWrapper;
import app.scan.policy.AppScanPolicy;
import app.scan.policy.FileScanPolicy;
import app.scan.policy.StrategyScanPolicy;
import virusscan.ScanManager.ScanTask2;

public class ScanUtils {

    /**
     * Wraps each task in a ScanStateAdapter. A null or empty input returns null, not an empty
     * collection, so callers must check for null.
     */
    public static Collection<VSMAVScanState> toScanStates(
            Collection<ScanTask2> scanStates) {
        Collection<VSMAVScanState> ret = null;

        if (scanStates != null && scanStates.size() != 0) {
            ret = new ArrayList<VSMAVScanState>(scanStates.size());
            for (ScanTask2 state : scanStates) {
                ret.add(new ScanStateAdapter(state));
            }
        }
        return ret;
    }

    /**
     * Builds the engine scan task for req; req and its scanner config must be non-null because
     * both are dereferenced at once. Sources are independent: a request with file, app, SMS and
     * MMS parts gets an enumerator for each, while a request with none gets a task with no
     * enumerators and no policies.
     */
    public static AvScanTask createScanTask(Context context,
                                             VSMAVScanRequest req) {
        // Capacity 1 matches the single scanner this method can add.
        ArrayList<ObjectScanner> scanners = new ArrayList<ObjectScanner>(1);
        VSMAVScanRequest.ScannerConfig scannerConf = req.getScannerConfig();
        VSMProperties properties = VsmPropertiesStore.getInstance(context);

        // The engine scanner is created only when at least one of local, cloud or cave scanning is
        // enabled; otherwise the task has an empty scanner list.
        if (scannerConf.isLocalScannerEnabled()
                || scannerConf.isCloudScannerEnabled()
                || scannerConf.isCaveScannerEnabled()) {
            // create mcs scanner
            McsObjectScanner mcsScanner = new McsObjectScanner(context);
            // This sets all the tree scanner flags (cloud, local and cave)
            // based on the request
            mcsScanner.enableLocalScanners(scannerConf.isLocalScannerEnabled());
            mcsScanner.enableCloudScanner(scannerConf.isCloudScannerEnabled());
            mcsScanner.enableCloudLookupCache(scannerConf.isCloudLookupCacheEnabled());
            mcsScanner.enableCaveScanner(scannerConf.isCaveScannerEnabled());

            // Cave properties are set only when the cave scanner is enabled.
            if (scannerConf.isCaveScannerEnabled()) {
                // -1 marks that no lookup optimization was chosen. For example, a null
                // getCaveLookUpOptimization, or a value outside the three cases, leaves -1, so the
                // value is read from the vsm.ca.lupopt property, which itself defaults to -1.
                int localLookUpOpt = -1;

                if (scannerConf.getCaveLookUpOptimization() != null) {
                    switch (scannerConf.getCaveLookUpOptimization()) {
                        case DISABLE_ALL_NO_DAT_LOOKUPS:
                            localLookUpOpt = CaveOptimization.LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS
                                    .getMcsEngineMappedValue();
                            break;
                        case DISABLE_UNKNOWN_NO_DAT_LOOKUPS:
                            localLookUpOpt = CaveOptimization.LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS
                                    .getMcsEngineMappedValue();
                            break;
                        case NONE:
                            localLookUpOpt = CaveOptimization.LOOKUP_OPTIMIZATION_NONE
                                    .getMcsEngineMappedValue();
                            break;
                    }
                }

                if (-1 == localLookUpOpt) {
                    localLookUpOpt = properties.getInt(
                            "vsm.ca.lupopt",
                            -1);
                }
                // The force and can-use flags are passed as 1 or 0.
                mcsScanner
                        .setCaveProperties(
                                (scannerConf.isForceUseCave() ? 1 : 0),
                                (scannerConf.isCanUseCave() ? 1 : 0),
                                localLookUpOpt);
            }

            // The enum scan type is turned into the engine's integer code by toScanTypeCode.
            mcsScanner.setScanType(toScanTypeCode(scannerConf.getScanType()));
            // A request timeout of zero or less falls back to the cloud connect timeout property,
            // which defaults to 0, and setTimeoutVal is called only when the result is positive.
            // For example, request 0 and property 15 sets 15, while both at 0 leave setTimeoutVal
            // uncalled.
            int timeout = scannerConf.getCloudTimeoutInSeconds();
            if (timeout <= 0) {
                timeout = properties
                        .getInt("com.zenrivio.vsm.cloud.connect.timeout", 0);
            }
            if (timeout > 0) {
                if (Tracer.isLoggable(VSM_TAG, Log.DEBUG)) {
                    Tracer.d(VSM_TAG,
                            "getScanRequest setting mcs scanner timeout of:"
                                    + timeout);
                }
                mcsScanner.setTimeoutVal(timeout);
            }
            scanners.add(mcsScanner);
        }

        // create policyList
        LinkedList<ScanPolicy> policies = new LinkedList<ScanPolicy>();
        // create enumerators
        List<ContentEnumerator> enumerators = new ArrayList<ContentEnumerator>(
                2);

        VSMAVScanRequest.ScanFileRequest fileRequest = req
                .getScanFileRequest();
        VSMAVScanRequest.ScanAppRequest appRequest = req.getScanAppRequest();
        VSMScanPolicy fileScanPolicy = findPolicy(req, VSMContentType.FILE);

        ScanPolicy policy = null;

        // One FileScanPolicy is built whenever files or apps are requested, using the FILE policy
        // from findPolicy (null if none). It is shared by both branches below.
        if (fileRequest != null || appRequest != null) {

            // FileScanPolicy is also used for app request
            policy = new FileScanPolicy(context, req.getScanStrategy(),
                    fileScanPolicy);
        }

        // For an app request the policy order is the app policy first, then the file policy. For a
        // file-only request, only the file policy is added.
        if (appRequest != null) {
            List<String> packageNames = appRequest.getPackageNamesToScan();
            ApplicationEnumerator appEnumerator = null;
            // One package uses the single-name constructor and several use the list. A null or
            // empty list enumerates installed apps instead, limited to downloaded ones when the
            // request says so.
            if (packageNames != null && packageNames.size() > 0) {
                if (packageNames.size() == 1) {
                    // scan application from single package
                    appEnumerator = new ApplicationEnumerator(context,
                            packageNames.get(0));
                } else {
                    appEnumerator = new ApplicationEnumerator(context,
                            packageNames);
                }

                if (Tracer.isLoggable(VSM_TAG, Log.DEBUG)) {
                    Tracer.d(VSM_TAG,
                            "ScanApp for package name: "
                                    + packageNames.get(0) + ", size:"
                                    + packageNames.size());
                }
            } else {
                // scan installed applications, optionally only downloaded ones
                if (Tracer.isLoggable(VSM_TAG, Log.DEBUG)) {
                    Tracer.d(VSM_TAG,
                            "ScanApp with scan only downloaded app: "
                                    + appRequest.isScanOnlyDownloadedApps());
                }
                appEnumerator = new ApplicationEnumerator(context,
                        appRequest.isScanOnlyDownloadedApps());
            }

            enumerators.add(appEnumerator);

            VSMScanPolicy dsfPolicy = findPolicy(req, VSMContentType.APP);
            AppScanPolicy appScanPolicy = new AppScanPolicy(context,
                    req.getScanStrategy(), dsfPolicy);

            // Scanner flags are copied onto the app policy only; the file policy does not receive
            // them here.
            applyScannerFlags(appScanPolicy,
                    scannerConf.isLocalScannerEnabled(),
                    scannerConf.isCloudScannerEnabled(),
                    scannerConf.isCaveScannerEnabled());
            policies.add(appScanPolicy);
            policies.add(policy);

        } else if (fileRequest != null) {
            policies.add(policy);
        }

        if (fileRequest != null) {
            // When the media-provider option is set, it takes precedence and the directory list is
            // not read.
            if (fileRequest.isScanFileFromMediaProviderEnabled()) {

                if (Tracer.isLoggable(VSM_TAG, Log.DEBUG)) {
                    Tracer.d(VSM_TAG, "ScanFile Scan file from media provider:");
                }
                // If creating the media enumerator throws, the error is logged and the scan
                // proceeds without media files.
                try {
                    enumerators.add(new MediaFileEnumerator(context));
                } catch (Exception e) {
                    Tracer.d(VSM_TAG,
                            "Get dir for INDEX_MEDIA exception:", e);
                }
            } else {
                if (Tracer.isLoggable(VSM_TAG, Log.DEBUG)) {
                    Tracer.d(VSM_TAG, "ScanFile Scan path or file path");
                }

                List<String> dirs = fileRequest
                        .getDirectoriesToScan();

                // A null directory list adds no file enumerator at all, while an empty one scans
                // from the root path.
                if (dirs != null) {

                    // The list is copied so that adding the root path never changes the request's
                    // own list.
                    ArrayList<String> onlyPaths = new ArrayList<String>(dirs);
                    if (onlyPaths.size() == 0) {
                        onlyPaths.add("/");
                    }
                    if (Tracer.isLoggable(VSM_TAG, Log.DEBUG)) {
                        Tracer.d(VSM_TAG, "ScanFile Scan paths:" + onlyPaths);
                    }

                    FileEnumerator fileEnumerator = new FileEnumerator(context, onlyPaths);
                    ContentEnumerator inputObj = fileEnumerator;
                    // A positive scan-from time wraps the file enumerator in a
                    // CachedFileEnumerator with the request's exclude path. Zero or less uses the
                    // plain enumerator.
                    if (fileRequest.getScanFromTime() > 0) {
                        CachedFileEnumerator instance = new CachedFileEnumerator(
                                context, fileEnumerator,
                                fileRequest.getScanFromTime());

                        instance.addExcludePath(fileRequest.getExcludePath());
                        inputObj = instance;
                    }

                    enumerators.add(inputObj);
                }
            }
        }

        // sms message
        VSMAVScanRequest.VSMMessagesRequest smsMessagesRequest = req
                .getScanSmsMessagesRequest();
        // SMS and MMS requests each add their own enumerator, built from the message boxes and ids
        // exactly as given, which may be null.
        if (smsMessagesRequest != null) {
            List<Integer> msgBoxes = smsMessagesRequest.getMessageBoxes();
            List<String> msgIds = smsMessagesRequest.getMessageIds();
            if (Tracer.isLoggable(VSM_TAG, Log.DEBUG)) {
                Tracer.d(VSM_TAG, "ScanSmsMsg msgIds:" + msgIds + ", MsgBoxes:"
                        + msgBoxes);
            }
            SmsMessageEnumerator smsMsgEnumerator = new SmsMessageEnumerator(
                    context, msgBoxes, msgIds);
            enumerators.add(smsMsgEnumerator);
        }
        // mms message
        VSMAVScanRequest.VSMMessagesRequest mmsMessagesRequest = req
                .getScanMmsMessagesRequest();
        if (mmsMessagesRequest != null) {
            List<Integer> msgBoxes = mmsMessagesRequest.getMessageBoxes();
            List<String> msgIds = mmsMessagesRequest.getMessageIds();
            if (Tracer.isLoggable(VSM_TAG, Log.DEBUG)) {
                Tracer.d(VSM_TAG, "ScanSmsMsg msgIds:" + msgIds + ", MsgBoxes:"
                        + msgBoxes);
            }
            MmsMessageEnumerator mmsMsgEnumerator = new MmsMessageEnumerator(
                    context, msgBoxes, msgIds);
            enumerators.add(mmsMsgEnumerator);
        }

        // The request travels with the task so ScanStateAdapter.getVSMScanRequest can return it.
        return new AvScanTask(req, policies, scanners, enumerators);
    }

    /**
     * Maps each scan type to a fixed engine code, and any other value gives 0. A null scanType
     * throws NullPointerException from the switch.
     */
    private static int toScanTypeCode(VSMAVScanRequest.SCANTYPE scanType) {
        int ret = 0;
        switch (scanType) {
            case AUTO:
                ret = 7;
                break;
            case INITIAL:
                ret = 4;
                break;
            case ODS:
                ret = 1;
                break;
            case OAS:
                ret = 2;
                break;
            case SCHEDULE:
                ret = 3;
                break;
            case QUICK:
                ret = 5;
                break;
            case WIDGET:
                ret = 6;
                break;

            default:
                ret = 0;
                break;

        }
        return ret;
    }

    /**
     * Wraps each infected object in InfectedObjWrapper, keeping order. A null or empty input
     * returns null, which callers report as zero infections.
     */
    public static List<VSMInfectedObj> toVsmInfectedList(
            List<InfectedObj> infectedObjs) {

        List<VSMInfectedObj> ret = null;
        if (infectedObjs != null && infectedObjs.size() > 0) {
            ret = new ArrayList<VSMInfectedObj>(infectedObjs.size());
            for (InfectedObj inf : infectedObjs) {
                ret.add(new InfectedObjWrapper(inf));
            }
        }
        return ret;
    }

    /**
     * Any type without a case stays Threat.Type.Other; a null type throws NullPointerException
     * from the switch.
     */
    public static Threat.Type toThreatType(TYPE type) {
        Threat.Type ret = Threat.Type.Other;
        switch (type) {
            case EXPLOIT:
                ret = Threat.Type.Exploit;
                break;
            case MALWARE:
                ret = Threat.Type.Malware;
                break;
            case PHISHING:
                ret = Threat.Type.Phishing;
                break;
            case RANSOMWARE:
                ret = Threat.Type.Ransomware;
                break;
            case SPAM:
                ret = Threat.Type.Spam;
                break;
            case SUSPICIOUS:
                ret = Threat.Type.Suspicious;
                break;
            case TROJAN:
                ret = Threat.Type.Trojan;
                break;
            case VIRUS:
                ret = Threat.Type.Virus;
                break;
            case PUP_ADWARE:
                ret = Threat.Type.PUP_ADWARE;
                break;
            case PUP_SPYWARE:
                ret = Threat.Type.PUP_SPYWARE;
                break;
            case PUP:
                ret = Threat.Type.PUP;
                break;
        }
        return ret;
    }

    /**
     * Returns the first policy whose content type matches and ignores later matches. It returns
     * null when there is no match or the request has no policy collection.
     */
    private static VSMScanPolicy findPolicy(VSMAVScanRequest req,
                                            VSMContentType type) {
        VSMScanPolicy ret = null;
        Collection<VSMScanPolicy> policies = req.getScanPolicies();
        if (policies != null) {
            for (VSMScanPolicy pol : policies) {
                if (pol.getSupportedContentType() == type) {
                    ret = pol;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Sets the three scanner flags only when the policy is a StrategyScanPolicy; any other policy
     * is left unchanged.
     */
    private static void applyScannerFlags(ScanPolicy scanPolicy,
                                          boolean localEnabled, boolean cloudEnabled,
                                          boolean caveEnabled) {
        if (scanPolicy instanceof StrategyScanPolicy) {
            StrategyScanPolicy mcsPolicy = (StrategyScanPolicy) scanPolicy;
            mcsPolicy.setLocalEnabled(localEnabled);
            mcsPolicy.setCloudEnabled(cloudEnabled);
            mcsPolicy.setCaveEnabled(caveEnabled);
        }
    }

    private static final String VSM_TAG = "VSMScanUtils";
}
