package com.zenrivio.sdk.vsm.manager;

import androidx.annotation.Nullable;

import org.json.JSONException;

/**
 * VSMUpdateManager
 * Updates the scanner engine and DATs.
 */
public interface VSMUpdateManager {

    enum VSMStatus {
        /**
         * Ready
         */
        READY,
        /**
         * Connecting
         */
        CONNECTING,
        /**
         * Downloading
         */
        DOWNLOADING,
        /**
         * Installing
         */
        INSTALLING,
        /**
         * Cancelling
         */
        CANCELLING,
        /**
         * Cancelled
         */
        CANCELED,
        /**
         * Updated Failed
         */
        FAILED,
        /**
         * Updated Successfully
         */
        SUCCEEDED
    }

    class VSMUpdateProxy {
        public String mProxyAddress;
        public int mProxyPort;
        public String mProxyUserName;
        public String mProxyPassword;

        public enum PROXY_TYPE {
            HTTP,
            SOCKS
        };

        public enum HTTP_PROXY_AUTH_TYPE {
            NONE,
            BASIC
        };

        public enum SOCKS_PROXY_AUTH_TYPE {
            NONE
        };

        public VSMUpdateProxy.HTTP_PROXY_AUTH_TYPE mHttpProxyAuthType = HTTP_PROXY_AUTH_TYPE.NONE;
        public VSMUpdateProxy.SOCKS_PROXY_AUTH_TYPE mSocksProxyAuthType = SOCKS_PROXY_AUTH_TYPE.NONE;

        private final PROXY_TYPE proxyType;

        public VSMUpdateProxy(PROXY_TYPE type) {
            proxyType = type;
        }

        public PROXY_TYPE getProxyType() {
            return proxyType;
        }

    }

    class VSMUpdateRequest {
        private final VSMUpdateProxy proxy;
        private boolean allowDowngrade;
        private int mcsUpdateConnectTimeOut;

        public VSMUpdateRequest() {
            this(null);
        }

        public VSMUpdateRequest(@Nullable VSMUpdateProxy proxy) {
            this.proxy = proxy;
        }

        public int getMcsUpdateConnectTimeOut() {
            return mcsUpdateConnectTimeOut;
        }

        public VSMUpdateProxy getProxy() {
            return proxy;
        }

        public boolean isAllowDowngrade() {
            return allowDowngrade;
        }

        public void setAllowDowngrade(boolean allowDowngrade) {
            this.allowDowngrade = allowDowngrade;
        }

        public void setMcsUpdateConnectTimeOut(int mcsConnectTimeOut) {
            mcsUpdateConnectTimeOut = mcsConnectTimeOut;
        }

    }

    class VSMUpdateScannerStatus {
        public enum UPDATE_STATUS {
            COMPLETED,            // Completed successfully
            NOTPERFORMED,        // Update wasn't performed on this scanner yet
            SKIPPED,            // Update skipped on this scanner
            PHASE_CATALOGDL,    // Downloading catalog files
            PHASE_PARSE,        // Parsing catalog files
            PHASE_DATDL,        // Downloading DATs/files
            PHASE_APPLY,        // Applying DATs/files
            FAILED_IN_CATALOGDL,// Failed in Download Catalogs
            FAILED_IN_PARSE,    // Failed to Parse Catalog.
            FAILED_IN_DATDL,    // Failed in Download DATs/files
            FAILED_IN_APPLY    // Failed in Apply DATs/files
        }

        public int mTotalSize;
        public int mDownloadedSize;

        public int mScannerID;

        public UPDATE_STATUS mUpdateStatus;
    }

    class VSMUpdateScannerResult extends VSMUpdateScannerStatus {
        public int mStartSize;
        public int mTime;
        public int mError;
        public int mRetryCount;
        public String mOldVer;
        public String mNewVer;
    }

    class VSMUpdateResult {
        private final VSMUpdateScannerResult[] scannerResults;

        public VSMUpdateResult(VSMUpdateScannerResult[] results) {
            scannerResults = results;
        }

        public VSMUpdateScannerResult[] getScannersResult() {
            return scannerResults;
        }
    }

    interface VSMUpdateObserver {
        /**
         * Called when the update starts
         */
        void onStart();

        /**
         * Called on progress of the event
         *
         * @param percents percent of progress.
         */
        void onProgress(float percents);

        /**
         * Scanner update notification
         *
         * @param updateScannerStatus VSMUpdateScannerStatus
         * @throws JSONException
         */
        void reportUpdateStatus(VSMUpdateScannerStatus updateScannerStatus) throws JSONException;

        /**
         * Called on completion of the event
         *
         * @param status Update state.
         * @param result {@link VSMUpdateResult}
         */
        void onCompleted(VSMUpdateState status, VSMUpdateResult result);

    }

    interface VSMUpdateState {
        /**
         * getProgress
         *
         * @return progress.
         */
        float getProgress();

        /**
         * getStatus
         *
         * @return status.
         * @see VSMUpdateManager.VSMStatus
         */
        VSMStatus getStatus();

        /**
         * isUpdated
         *
         * @return is updated.
         */
        boolean isUpdated();

        /**
         * getUpdateRequest
         *
         * @return update request.
         * @see VSMUpdateManager.VSMUpdateRequest
         */
        VSMUpdateRequest getUpdateRequest();
    }

    /**
     * Whether or not the update is doing
     *
     * @return is progressing
     */
    boolean isProgress();

    /**
     * Start update process.
     *
     * @param updateRequest  {@link VSMUpdateRequest}
     * @param updateObserver called when update callback
     * @return {@link VSMUpdateState}
     * @see VSMUpdateRequest
     * @see VSMUpdateObserver
     */
    VSMUpdateState update(@Nullable VSMUpdateRequest updateRequest, VSMUpdateObserver updateObserver);

    /**
     * Cancel previous update.
     */
    void cancelUpdate();

    /**
     * Get last update state.
     *
     * @return {@link VSMUpdateState}
     */
    VSMUpdateState getRunningUpdateState();

    /**
     * Register the update observer, and don't miss to call unregisterUpdateObserver as well.
     *
     * @param observer {@link VSMUpdateObserver}
     * @see VSMUpdateManager#unregisterUpdateObserver(VSMUpdateObserver)
     */
    void registerUpdateObserver(VSMUpdateObserver observer);

    /**
     * UnRegister the update observer.
     *
     * @param observer {@link VSMUpdateObserver}
     * @see VSMUpdateManager#registerUpdateObserver(VSMUpdateObserver)
     */
    void unregisterUpdateObserver(VSMUpdateObserver observer);

    /**
     * Get current Engine Version
     *
     * @return engine version
     */
    String getEngineVersion();

    /**
     * Get current DAT Version
     *
     * @return DAT version
     */
    String getDATVersion();

    /**
     * Get current UnifiedVersion
     *
     * @return UnifiedVersion for update
     */
    String getUnifiedVersion();

}
