/*
 * Turns a scan reason plus ScanOptions2 into a ScanConfig2 holding at most one McsObjectScanner,
 * the scan policies, and the content enumerators for apps, files and messages. The reason string
 * first overrides the option flags. The final local and cloud choices then configure the scanner
 * and are copied into every ConfigurableScanPolicy, and the file index picks which file sources
 * are enumerated. A scheduled full scan writes file index 3 back into the caller's options, and
 * isScanRequired is evaluated after that change.
 */
package scanrequest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import app.scan.config.ScanOptions2;
import app.scan.oas.ScanConfig2;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.scan.core.ContentEnumerator;
import com.zenrivio.dsf.scan.core.ObjectScanner;
import com.zenrivio.dsf.scan.core.ScanPolicy;
import com.zenrivio.dsf.scan.impl.ApplicationEnumerator;
import com.zenrivio.dsf.scan.impl.CachedFileEnumerator;
import com.zenrivio.dsf.scan.impl.FileEnumerator;
import com.zenrivio.dsf.scan.impl.McsObjectScanner;
import com.zenrivio.dsf.scan.impl.MediaFileEnumerator;
import com.zenrivio.dsf.scan.impl.MmsMessageEnumerator;
import com.zenrivio.dsf.scan.impl.SmsMessageEnumerator;
import com.zenrivio.monitor.TopAppUtils;
import com.zenrivio.sdk.vsm.ScanStrategy;
import com.zenrivio.utils.VoldHelper;

import virusscan.ScanManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ScanRequestFactory {
    private static final String LOG_TAG = "genScanRequest";
    // helper method, check if input is .apk file.
    public static boolean isApkFile(String fn){
        boolean isApk = false;
        // Only the text after the last dot counts, ignoring case: "x/a.APK" is an APK, while
        // "a.apk.bak" and "apk" are not.
        if ((!TextUtils.isEmpty(fn))&&(fn.contains("."))){
            String sub= fn.substring(fn.lastIndexOf(".")+1);
            if (sub.equalsIgnoreCase("apk"))
                isApk= true;
        }
        return isApk;
    }

    /**
     * Returns null when context, options or reason is missing or the reason is empty. Otherwise it
     * returns a request, even one with no scanners or enumerators.
     */
    public static ScanManager.ScanRequest2 createScanRequest(final Context context, final String reason,
                                                 final ScanOptions2 options, boolean system, final ScanStrategy strategy, final long modifiedSince,final  List<String> excludePaths) {
        if (context == null || options == null || reason == null || reason.length() == 0)
            return null;

        LinkedList<ScanPolicy> policies = new LinkedList<ScanPolicy>();
        LinkedList<ObjectScanner> objScanners = new LinkedList<ObjectScanner>();

        // 1. > Create object scanners which can scan an object. (Cloud + Local + Cave)
        // 2. > Create content enumerators which supply the contents to scan.
        // 3. Create scan polices to filter contents before scanning.

        // step 1, create object scanners.
        boolean isNetworkConnected = isNetworkConnected(context);
        // Only the scheduled device scan is a full scan; reasons not named below, such as manual
        // or Oas ones, keep the option flags as given.
        boolean isFullScan = reason.equals("DeviceScanSchedule");
        boolean useCloud = options.isCloudScan();
        boolean useLocal = true;
        boolean isAppScanReq = options.isAppScan();
        // File index 0 and -1 both mean no file scan; values 1 to 4 choose a source in the switch
        // below, and any other value adds nothing.
        boolean isFileIndexReq = options.getFileIndex() != -1 && options.getFileIndex() != 0;
        boolean isMsgScanReq = options.hasMessageOptions();

        if (isFullScan) {
            useCloud = true;
            useLocal = true;
            isAppScanReq = true;
            isFileIndexReq = true;
            // Writes back to the caller's options, so the switch selects whole-device enumeration
            // and isScanRequired sees index 3.
            options.setFileIndex(3);
            isMsgScanReq = true;
        } else if (reason.equals("DeviceScanQuick") || reason.equals("DeviceScanAuto")) {
            // Quick and auto scans always use cloud, take local from the options, keep app
            // scanning as requested, and drop files and messages.
            useCloud = true;
            useLocal = options.isLocalScan();
            isFileIndexReq= false;
            isMsgScanReq=false;

        } else if (reason.equals("DeviceScanWidget")) {

            useLocal = true;
            // Widget scans are cloud-only when online and local-only when offline, and they scan
            // apps only.
            if (isNetworkConnected) {
                useCloud = true;
                useLocal = false;
            } else {
                useCloud = false;
            }

            isFileIndexReq = false;
            isAppScanReq = true;  // irrespective of the Network state
            isMsgScanReq = false; // irrespective of the Network state
        }

        // When both engines are off, no scanner is added, though the request still carries its
        // enumerators and policies.
        if (useLocal || useCloud) {
            McsObjectScanner sc = new McsObjectScanner(context);
            sc.enableLocalScanners(useLocal);
            sc.enableCloudScanner(useCloud);
            // Cave starts off; ConfigurableScanPolicy may switch it per object during a scan.
            sc.enableCaveScanner(false);
            sc.enableCloudLookupCache(options.useCloudCache());
            sc.setScanType(getScanTypeCode(reason));
            if (reason.equals("DeviceScanQuick") || reason.equals("DeviceScanWidget") || reason.equals("DeviceScanAuto")) {
                // Quick, widget and auto scans get a timeout of 50; other reasons keep the
                // scanner's default.
                sc.setTimeoutVal(50);
            }
            // The scanner list never holds more than this one scanner.
            objScanners.add(sc);
        }
        if (Tracer.isLoggable(LOG_TAG, Log.DEBUG))
            Tracer.d(LOG_TAG, "mScanMsg: " + options.hasMessageOptions());
        // step 2, create content enumerators
        LinkedList<ContentEnumerator> enumerators = new LinkedList<ContentEnumerator>();
        if (Tracer.isLoggable(LOG_TAG, Log.DEBUG))
            Tracer.d(LOG_TAG, "mScanApp: " + options.isAppScan());
        // A caller-supplied secondary policy serves as the file policy; a FileScanPolicy is
        // created only when apps or files will be scanned and none was supplied.
        ScanPolicy defFilePolicy = options.getSecondaryPolicy();
        // for default scan request, we should enumerate both application and files
        if ((isAppScanReq || isFileIndexReq) && defFilePolicy == null) {
            defFilePolicy = new FileScanPolicy(context, strategy);
        }
        if (defFilePolicy != null) {
            // Pushes the final engine choices so the policy's per-scanner reset matches this
            // request.
            applyPolicyFlags(defFilePolicy, useLocal, useCloud);
        }
        if (isAppScanReq) {
            List<String> packageNameList = options.getPackageNames();
            if (packageNameList != null && packageNameList.size() > 0) {
                if (Tracer.isLoggable(LOG_TAG, Log.DEBUG))
                    Tracer.d(LOG_TAG, "ScanApp for package name list size: " + packageNameList.size());
                // One package uses the single-name constructor and several use the list one; with
                // no list, every app is enumerated using the caller's system flag.
                if (packageNameList.size() == 1) {
                    enumerators.add(new ApplicationEnumerator(context, packageNameList.get(0)));
                } else {
                    enumerators.add(new ApplicationEnumerator(context, packageNameList));
                }
            }else {
                ApplicationEnumerator applicationEnumerator = new ApplicationEnumerator(context, system);
                enumerators.add(applicationEnumerator);
            }
            // specify application scan policy.
            ScanPolicy appPolicy = options.getPrimaryPolicy();
            // A supplied primary policy is kept as the app policy; otherwise an AppScanPolicy with
            // the same strategy is made.
            if (appPolicy == null) {
                appPolicy = new AppScanPolicy(context, strategy);
            }
            applyPolicyFlags(appPolicy, useLocal, useCloud);
            // The app policy goes before the file policy; defFilePolicy is non-null here because
            // an app request either brings one or creates one.
            policies.add(appPolicy);

            policies.add(defFilePolicy);
        } else if (isFileIndexReq) {
            // File-only requests get just the file policy, and message-only requests get no policy
            // at all.
            policies.add(defFilePolicy);
        }

        if (Tracer.isLoggable(LOG_TAG, Log.DEBUG))
            Tracer.d(LOG_TAG, "mScanFileIndex: " + options.getFileIndex());

        if (isFileIndexReq) {
            // Index 1 scans removable storage, 2 media files, 3 the whole device and 4 the
            // directories in the options; any other value adds no file enumerator.
            switch (options.getFileIndex()) {
                case 1:
                    String[] removableDevicePath = VoldHelper.getRemovableDevices(context);
                    removableDevicePath = VoldHelper.filterOutDuplicatedPath(removableDevicePath);
                    // A null path array adds no enumerator, so index 1 then scans no files.
                    if (removableDevicePath != null) {
                        ArrayList<String> scanDirList1 = new ArrayList<String>();
                        for (String path : removableDevicePath) {
                            if (Tracer.isLoggable(LOG_TAG, Log.DEBUG))
                                Tracer.d(LOG_TAG, "Enumerate SDCARD dir: " + path);
                            scanDirList1.add(path);
                        }
                        FileEnumerator fileEnumerator = new FileEnumerator(context, scanDirList1);
                        enumerators.add(fileEnumerator);
                    }
                    break;
                case 2:
                    try {
                        MediaFileEnumerator fileEnumeratorMedia = new MediaFileEnumerator(context);
                        enumerators.add(fileEnumeratorMedia);
                    }catch(Exception er){
                        Tracer.d(LOG_TAG, "Get dir for INDEX_MEDIA exception:  ",er);
                    }
                    break;
                case 3:
                    ArrayList<String> scanDirList3 = new ArrayList<String>();
                    // A non-system app scans "/" when it can list it, otherwise the system and
                    // data directories, plus any removable storage in both cases; a system app
                    // scans "/" alone.
                    if(!TopAppUtils.isSystemApp(context)) {
                        File root = new File("/");
                        File[] files = root.listFiles();
                        // listFiles returns null when "/" cannot be read, which triggers the
                        // fallback to the two fixed directories.
                        if (files != null) {
                            scanDirList3.add("/");
                        } else {
                            scanDirList3.add(Environment.getRootDirectory().getPath());
                            scanDirList3.add(Environment.getDataDirectory().getPath());

                        }
                        try {
                            String[] removableDevicePath1 = VoldHelper.getRemovableDevices(context);
                            removableDevicePath1 = VoldHelper.filterOutDuplicatedPath(removableDevicePath1);
                            if(removableDevicePath1 != null) {
                                for (String path : removableDevicePath1) {
                                    scanDirList3.add(path);
                                    if (Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
                                        Tracer.d(LOG_TAG, "Added removable devices' path to full scan for Android N: " + path);
                                    }
                                }
                            }
                        }catch(Exception e){
                            // Errors while adding removable paths are logged, and the scan keeps
                            // the directories gathered so far.
                            Tracer.d(LOG_TAG, "Add removable devices' path fails");
                        }
                    }else{
                        scanDirList3.add("/");
                    }
                    enumerators.add(createFileEnumerator(context, scanDirList3, modifiedSince, excludePaths));
                    break;
                case 4:
                    // Index 4 adds nothing when the options list no directories.
                    if (options.getDirectoryCount() > 0) {
                        ArrayList<String> scanDirList4 = options.getDirectories();
                        enumerators.add(createFileEnumerator(context, scanDirList4, modifiedSince, excludePaths));
                        if (Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
                            for (String dirPath : scanDirList4) {
                                Tracer.d(LOG_TAG, "Enumerator BROWSE dir: " + dirPath);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        if (Tracer.isLoggable(LOG_TAG, Log.DEBUG))
            Tracer.d(LOG_TAG, "mScanMsg: " + options.hasMessageOptions());
        if (isMsgScanReq) {
            // message scan - SMS
            if (options.hasSmsOptions()) {
                ScanOptions2.MessageRequest smsRequest = options.getSmsOptions();
                List<String> ids = smsRequest.getMsgIds();
                // Explicit message IDs win over message boxes; with neither, the context-only
                // constructor is used.
                if (ids != null && ids.size() > 0) {
                    enumerators.add(new SmsMessageEnumerator(context, null, ids));
                } else {
                    List<Integer> msgBoxes = smsRequest.getMsgBoxes();
                    if (msgBoxes != null && msgBoxes.size() > 0) {
                        enumerators.add(new SmsMessageEnumerator(context, msgBoxes, null));
                    } else {
                        enumerators.add(new SmsMessageEnumerator(context));
                    }
                }
            }
            // message scan - MMS
            if (options.hasMmsOptions()) {
                ScanOptions2.MessageRequest mmsRequest = options.getMmsOptions();
                List<String> ids = mmsRequest.getMsgIds();
                // MMS follows the same order as SMS: IDs first, then boxes, then the context-only
                // constructor.
                if (ids != null && ids.size() > 0) {
                    enumerators.add(new MmsMessageEnumerator(context, null, ids));
                } else {
                    List<Integer> msgBoxes = mmsRequest.getMsgBoxes();
                    if (msgBoxes != null && msgBoxes.size() > 0) {
                        enumerators.add(new MmsMessageEnumerator(context, msgBoxes, null));
                    } else {
                        enumerators.add(new MmsMessageEnumerator(context));
                    }
                }

            }
        }

        // isScanRequired reads the options after any full-scan rewrite above.
        return new ScanConfig2(reason, policies, objScanners, enumerators, isScanRequired(options));
    }

    /**
     * A positive modifiedSince wraps the file enumerator in CachedFileEnumerator with the exclude
     * paths; zero or less returns the plain enumerator and ignores excludePaths.
     */
    private static ContentEnumerator createFileEnumerator(Context context, ArrayList<String> scanDirList, long modifiedSince, List<String> excludePaths) {
        FileEnumerator fileEnumerator = new FileEnumerator(context, scanDirList);
        if (modifiedSince > 0) {
            CachedFileEnumerator cachedFileEnumerator = new CachedFileEnumerator(context, fileEnumerator, modifiedSince);
            cachedFileEnumerator.addExcludePath(excludePaths);
            return cachedFileEnumerator;
        } else return fileEnumerator;
    }

    /**
     * Needs both app scanning and message options; a pending request also needs file index 3 or
     * "/" among the directories. For example, a pending request with apps and SMS and directories
     * ["/sdcard"] gives false, while ["/"] gives true.
     */
    public static boolean isScanRequired(ScanOptions2 options) {
        if(options == null) {
            return false;
        } else if(options.isPendingFlag()) {
            return options.isAppScan() && options.hasMessageOptions() && (options.getFileIndex() == 3 || containsRootPath(options));
        } else {
            return options.isAppScan() && options.hasMessageOptions();
        }
    }

    private static int getScanTypeCode(String reason) {
        int scanType = 0;
        // All six Oas reasons share code 2; quick maps to 5, auto 7, manual 1, scheduled 3 and
        // widget 6, and any other reason gives 0.
        if ("OasScanMsg".equals(reason) || "OasScanInsertion".equals(reason) ||
                "OasScanApp".equals(reason) || "OasScanBoot".equals(reason) ||
                "OasScanFile".equals(reason) || "OasScanAppPreInstall".equals(reason)) {
            scanType = 2;
        } else if ("DeviceScanQuick".equals(reason)) {
            scanType = 5;
        } else if ("DeviceScanAuto".equals(reason)) {
            scanType = 7;
        } else if ("DeviceScanManual".equals(reason)) {
            scanType = 1;
        } else if ("DeviceScanSchedule".equals(reason)) {
            scanType = 3;
        } else if ("DeviceScanWidget".equals(reason)) {
            scanType = 6;
        }

        return scanType;
    }

    private static void applyPolicyFlags(final ScanPolicy policy, final boolean useLocal, final boolean useCloud){
        // Policies that are not ConfigurableScanPolicy are left untouched.
        if (policy instanceof ConfigurableScanPolicy) {
            ConfigurableScanPolicy p = (ConfigurableScanPolicy) policy;
            p.setLocalEnabled(useLocal);
            p.setCloudEnabled(useCloud);
        }
    }

    static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = null;
        // A missing connectivity service or no active network counts as offline.
        if (connectivityManager != null)
            activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.isConnected();
    }

    private static boolean containsRootPath(ScanOptions2 options) {
        List<String> lstDir = options.getDirectories();
        if ((lstDir != null) && (lstDir.size() > 0)) {
            for (String dirPath : lstDir) {
                // Only an exact "/" counts; "/sdcard" or "//" do not.
                if ("/".equals(dirPath)) {
                    return true;
                }
            }
        }
        return false;
    }
}
