package com.zenrivio.sdk.vsm.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrivio.sdk.vsm.scan.VSMInfectedObj;
import com.zenrivio.sdk.vsm.scan.VSMProgressReport;
import com.zenrivio.sdk.vsm.scan.VSMScanObj;
import com.zenrivio.sdk.vsm.scan.VSMScanPolicy;
import com.zenrivio.sdk.vsm.scan.VSMScanStrategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * The Manager definition for Async. scanning module.
 */
public interface VSMAVScanManager {

    /**
     * Recipient of callbacks from Observable sources such as scan completion/detection
     */
    public interface VSMAVScanObserver {

        /**
         * Exactly one of these is given to onCompleted for each scan job.
         */
        enum COMPLETION_STATUS {
            FAILED/**Scan has failed to complete*/,
            CANCEL/** Scan has been cancelled*/,
            COMPLETED/**Scan has completed successfully*/
        }

        /**
         * Callback which notifies the completion of the scan.
         *
         * @param status          status of complete event
         * @param infectedObjects Total infected objects
         */
        void onCompleted(COMPLETION_STATUS status, List<VSMInfectedObj> infectedObjects);

        /**
         * Callback on detection of malicious object
         *
         * @param infectedObj detected threat
         */
        void onThreatDetected(VSMInfectedObj infectedObj);

        /**
         * Callback on scanning  a clean object
         *
         * @param scanObj Scanned object which is clean.
         * @param total   Total number of clean objects identified till the event
         */
        void onClean(VSMScanObj scanObj, int total);

        /**
         * Notification callback to signify the start of scan job
         */
        void onStart();
    }

    /**
     * Representation of scan request
     */
    class VSMAVScanRequest
    {

        public static class ScannerConfig {
            /**
             * canUseCave and forceUseCave default to false, and caveLookUpOptimization to null
             * rather than NONE.
             */
            private boolean canUseCave;
            private boolean forceUseCave;

            public enum CaveLookupOptimization
            {
                /**
                 * default setting.
                 */
                NONE,
                /**
                 * Disable all lookups without DAT.
                 */
                DISABLE_ALL_NO_DAT_LOOKUPS,
                /**
                 * Disable unknown lookups without DAT.
                 */
                DISABLE_UNKNOWN_NO_DAT_LOOKUPS
            }
            private CaveLookupOptimization caveLookUpOptimization;

            /**
             * By default the local and cloud scanners and the cloud lookup cache are on, and the
             * cave scanner is off.
             */
            private boolean localScannerEnabled = true;
            private boolean cloudScannerEnabled = true;
            private boolean caveScannerEnabled = false;
            private boolean cloudLookupCacheEnabled = true;
            private SCANTYPE scanType = SCANTYPE.NONE;
            /**
             * Zero means no cloud timeout was set on the request.
             */
            private int cloudTimeoutInSeconds = 0;

            /**
             * To enable any or all of the scanning engines VSM is supposed to engage
             * @param enable {@code false} implies no scanner will be engaged to
             *               complete the scan job.
             */
            public ScannerConfig enableLocalScanner(boolean enable) {
                this.localScannerEnabled = enable;
                return this;
            }
            public ScannerConfig enableCloudScanner(boolean enable) {
                this.cloudScannerEnabled = enable;
                return this;
            }
            public ScannerConfig enableCaveScanner(boolean enable) {
                this.caveScannerEnabled = enable;
                return this;
            }

            public ScannerConfig enableCloudLookupCache(boolean enable) {
                this.cloudLookupCacheEnabled = enable;
                return this;
            }

            public boolean isForceUseCave() {
                return this.forceUseCave;
            }

            /**
             * Unlike the enable* methods, this setter returns nothing and cannot be chained.
             */
            public void enableForceUseCave(boolean forceUseCave) {
                this.forceUseCave = forceUseCave;
            }

            public CaveLookupOptimization getCaveLookUpOptimization() {
                return this.caveLookUpOptimization;
            }

            public void setCaveLookUpOptimization(CaveLookupOptimization caveLookUpOptimization) {
                this.caveLookUpOptimization = caveLookUpOptimization;
            }

            public boolean isCanUseCave() {
                return this.canUseCave;
            }

            /**
             * Unlike the enable* methods, this setter returns nothing and cannot be chained.
             */
            public void enableCanUseCave(boolean canUseCave) {
                this.canUseCave = canUseCave;
            }

            public boolean isLocalScannerEnabled() {
                return this.localScannerEnabled;
            }

            public boolean isCloudScannerEnabled() {
                return this.cloudScannerEnabled;
            }

            public boolean isCaveScannerEnabled() {
                return this.caveScannerEnabled;
            }

            public boolean isCloudLookupCacheEnabled() {
                return this.cloudLookupCacheEnabled;
            }

            public SCANTYPE getScanType() {
                return this.scanType;
            }

            public ScannerConfig setScanType(final SCANTYPE scanType) {
                this.scanType = scanType;
                return this;
            }

            public int getCloudTimeoutInSeconds() {
                return this.cloudTimeoutInSeconds;
            }

            /**
             * To set the cloud timeout on the scan request. When set,
             * timeout value needs to be in seconds.
             * @param timeoutInSeconds of interest
             */
            public ScannerConfig setCloudTimeoutInSeconds(final int timeoutInSeconds) {
                // The value is stored without a range check; negative values are kept as given.
                this.cloudTimeoutInSeconds = timeoutInSeconds;
                return this;
            }
        }

        /**
         * Enum type of scan request
         */
        public enum SCANTYPE
        {
            /**
             * Default scan type
             */
            NONE,

            /**
             * Auto scan type
             */
            AUTO,

            /**
             * Initial scan type
             */
            INITIAL,

            /**
             * On Access scan type
             */
            OAS,

            /**
             * On Demand scan type
             */
            ODS,

            /**
             * Quick scan type
             */
            QUICK,

            /**
             * Schedule scan type
             */
            SCHEDULE,

            /**
             * Scan Via Widget
             */
            WIDGET
        }

        public static class ScanFileRequest {
            /**
             * Stays null until a directory is added, so getDirectoriesToScan may return null.
             */
            private List<String> directoriesToScan;
            private List<String> excludePath;
            private long scanFromTime;
            private boolean scanFileFromMediaProvider;

            public ScanFileRequest() {
            }

            /**
             * Helps to supply directory to scan request.
             *
             * @param path Path to be scanned
             */
            public ScanFileRequest addDirectoryToScan(@NonNull final String path) {
                // The list is created lazily on the first add.
                if (null == directoriesToScan)
                    directoriesToScan = new ArrayList<>();
                directoriesToScan.add(path);
                return this;
            }

            /**
             * Helps to supply directories to scan request.
             *
             * @param paths List of paths to be scanned
             */
            public ScanFileRequest addDirectoryToScan(@NonNull final List<String> paths) {
                if (null == directoriesToScan)
                    directoriesToScan = new ArrayList<>();
                // Adding directories after setScanFileFromMediaProvider(true) puts them back on
                // the list; the clear runs only inside that call.
                directoriesToScan.addAll(paths);
                return this;
            }

            public List<String> getDirectoriesToScan() {
                return this.directoriesToScan;
            }

            /**
             * Set directories to be excluded of scan task.
             *
             * @param list of directories like /data/local/tmp etc
             */
            public void addExcludePath(@NonNull final List<String> list) {
                // Replaces any earlier exclusions and keeps the caller's list itself, so later
                // changes to it are seen here.
                excludePath = list;
            }

            public List<String> getExcludePath() {
                return excludePath;
            }

            public void setScanFromTime(long time) {
                // The value is stored unchanged; no unit or range is enforced.
                scanFromTime = time;
            }

            public long getScanFromTime() {
                return scanFromTime;
            }

            public boolean isScanFileFromMediaProviderEnabled() {
                return scanFileFromMediaProvider;
            }

            /**
             * Use this to scan all the files from media provider otherwise
             * use other addDirectoryToScan to scan mentioned directory
             * @param value whether to scan files from media provider
             * @return ScanFileRequest object
             */
            public ScanFileRequest setScanFileFromMediaProvider(final boolean value) {
                // Setting true empties the directory list, so directories must be added after this
                // call, not before. Setting false leaves the list unchanged.
                scanFileFromMediaProvider = value;
                // Clearing the directories to scan queue if media provider is true
                if(directoriesToScan!= null && scanFileFromMediaProvider)
                    directoriesToScan.clear();
                return this;
            }
        }

        public static class VSMMessagesRequest {

            public enum MESSAGES {
                NONE,
                SMS,
                MMS
            }

            /**
             * The type is fixed at construction; it is the only field that never changes.
             */
            private final MESSAGES type;
            private List<String> messageIds;
            private List<Integer> messageBoxes;

            public List<Integer> getMessageBoxes() {
                return this.messageBoxes;
            }

            public List<String> getMessageIds() {
                return this.messageIds;
            }

            public VSMMessagesRequest(MESSAGES type) {
                this.type = type;
                this.messageIds = null;
                this.messageBoxes = null;
            }

            /**
             * Supply message identifiers from either INBOX or any of the message boxes.
             *
             * @param list of message identifiers
             */
            public VSMMessagesRequest setMessageIds(@NonNull final List<String> list) {
                // The caller's list is stored as is, not copied, and replaces any earlier ids.
                messageIds = list;
                return this;
            }

            /**
             * Supply message boxes to be scanned.
             *
             * @param list of interested message boxes
             */
            public VSMMessagesRequest setMessageBoxes(@NonNull final List<Integer> list) {
                // The caller's list is stored as is, not copied, and replaces any earlier boxes.
                messageBoxes = list;
                return this;
            }

            @Override
            public boolean equals(@Nullable Object obj) {

                boolean rc = false;

                if (!(obj instanceof VSMMessagesRequest))
                    return rc;

                VSMMessagesRequest other = (VSMMessagesRequest) obj;

                // Two requests are equal when the types match and both lists are null together or
                // equal by content. hashCode is not overridden, so hash-based collections will not
                // treat equal requests as the same key.
                rc = (this.type == other.type) &&
                        (this.messageIds == other.messageIds || (null != this.messageIds && null != other.messageIds && this.messageIds.equals(other.messageIds))) &&
                        (this.messageBoxes == other.messageBoxes || (null != this.messageBoxes && null != other.messageBoxes && this.messageBoxes.equals(other.messageBoxes)));

                return rc;
            }

            @NonNull
            @Override
            public String toString() {
                final StringBuffer sb = new StringBuffer();
                // Throws NullPointerException if the request was built with a null type.
                sb.append("[MsgReq: ").append(this.type.toString()).append("]");
                sb.append(", msgId:").append(this.messageIds).append(",MsgBox:").append(this.messageBoxes);
                return sb.toString();
            }
        }

        /**
         * Each sub-request is null unless its flag was set in the constructor; null means that
         * source is not scanned.
         */
        private ScanFileRequest scanFileRequest;
        private ScanAppRequest scanAppRequest;
        private VSMMessagesRequest smsMessagesRequest;
        private VSMMessagesRequest mmsMessagesRequest;
        private ScannerConfig scannerConfig;
        private LinkedList<VSMScanPolicy> scanPolicies;
        private VSMScanStrategy scanStrategy;

        /**
         * To identify the sources to scan for.
         *
         * @param file whether or not to scan files
         * @param app  whether or not to scan the apps
         * @param sms  SMS messages scanning or not
         * @param mms  MMS messages scanning or not
         */
        public VSMAVScanRequest(boolean file, boolean app, boolean sms, boolean mms) {
            // Sources not chosen here cannot be added later, since there are no setters for the
            // sub-requests.
            if (file)
                scanFileRequest = new ScanFileRequest();
            if (app)
                scanAppRequest = new ScanAppRequest();
            if (sms)
                smsMessagesRequest = new VSMMessagesRequest(VSMMessagesRequest.MESSAGES.SMS);
            if (mms)
                mmsMessagesRequest = new VSMMessagesRequest(VSMMessagesRequest.MESSAGES.MMS);
        }

        public VSMScanStrategy getScanStrategy() {
            return scanStrategy;
        }

        public VSMAVScanRequest setScanStrategy(VSMScanStrategy scanStrategy) {
            this.scanStrategy = scanStrategy;
            return this;
        }

        /**
         * Add Scan policy to an A.V scan request.
         * @param scanPolicy to be added to the scan request
         */
        public void addScanPolicy(@NonNull final VSMScanPolicy scanPolicy) {
            // Policies are kept in the order added; the list stays null until the first policy is
            // added.
            if (null == scanPolicies)
                scanPolicies = new LinkedList<>();
            scanPolicies.add(scanPolicy);
        }

        public LinkedList<VSMScanPolicy> getScanPolicies() {
            return this.scanPolicies;
        }

        public ScannerConfig getScannerConfig() {
            // Created on first access, so a request that never asks for it still gets the default
            // settings.
            if (null == scannerConfig) {
                scannerConfig = new ScannerConfig();
            }

            return scannerConfig;
        }

        public ScanAppRequest getScanAppRequest() {
            return scanAppRequest;
        }

        public ScanFileRequest getScanFileRequest() {
            return scanFileRequest;
        }

        public VSMMessagesRequest getScanSmsMessagesRequest() {
            return smsMessagesRequest;
        }

        public VSMMessagesRequest getScanMmsMessagesRequest() {
            return mmsMessagesRequest;
        }

        public static class ScanAppRequest {

            private boolean scanOnlyDownloaded = false;
            /**
             * Never null; it starts empty and names are only appended, so duplicates are kept.
             */
            private final List<String> packageNamesToScan = new ArrayList<>(1);

            public void addPackageNameToScan(@NonNull final String packageName) {
                packageNamesToScan.add(packageName);
            }

            public void addPackageNameListToScan(@NonNull final List<String> packageNames) {
                packageNamesToScan.addAll(packageNames);
            }

            public List<String> getPackageNamesToScan() {
                return packageNamesToScan;
            }

            /**
             * To set application scan filter
             *
             * @param val whether only downloaded apps be scanned
             */
            public void setScanOnlyDownloadedApps(boolean val) {
                scanOnlyDownloaded = val;
            }

            /**
             * Get the app download filter status indicator.
             *
             * @return Whether or not downloaded only apps are set for scanning
             */
            public boolean isScanOnlyDownloadedApps() {
                return this.scanOnlyDownloaded;
            }
        }
    }

    /**
     * Interface for defining request search criteria.
     */
    public interface VSMAVScanTaskFilter {
        /**
         * Checks whether the given scan state matches the criteria.
         * @param state scan state to check
         * @param shouldLock whether the matching state should be locked
         * @return true if the state matches
         */
        boolean matches(VSMAVScanState state, boolean shouldLock);
    }

    /**
     * Representation of scan task/request to be used as Interface
     * to interact with scan requests.
     */
    public interface VSMAVScanState {

        /**
         * Fetch the representation of progress report of scan
         */
        VSMProgressReport getVSMProgressReport();

        /**
         * Use the scan manager API {@link VSMAVScanManager#startScan(VSMAVScanRequest, VSMAVScanObserver)}
         * to obtain an object of VSMAVScanState.
         *
         * @return the scan request of this state
         */
        VSMAVScanRequest getVSMScanRequest();

    }

    /**
     * Start scan based on given request. Results will be based on the request passed.
     *
     * @param request  Scan task to be executed
     * @param observer who is interested in getting the callback from scanner.
     */
    VSMAVScanState startScan(VSMAVScanRequest request, VSMAVScanObserver observer);

    /**
     * Asynchronous scan request, and results will be notified based on request
     *
     * @param request  Scan task to be queued
     * @param observer who is interested in getting the callback from scanner
     * @return queued scan object instance
     */
    VSMAVScanState queueScan(VSMAVScanRequest request, VSMAVScanObserver observer);

    /**
     * Registers for scan task status report
     *
     * @param observer object to receive the progress
     */
    void registerScanMgrObserver(VSMAVScanObserver observer);

    /**
     * Unregister for scan task status report
     *
     * @param observer object to remove from the progress report
     */
    void unregisterScanMgrObserver(VSMAVScanObserver observer);

    /**
     * Returns current running Scan items.
     *
     * @param filter criteria to be applied on running tasks
     */
    Collection<VSMAVScanState> getRunningScan(VSMAVScanTaskFilter filter);

    /**
     * Cancel the pending scan task
     *
     * @param filter    to downselect some scan request
     * @param forceStop To force stop the scan job irrespective of state
     */
    void cancelScan(VSMAVScanTaskFilter filter, boolean forceStop);

    /**
     * Scan manager states its currently idle
     * @return true implies its idle. false otherwise.
     */
    boolean isIdle();
}
