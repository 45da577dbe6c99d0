package com.zenrivio.sdk.vsm.manager;

import com.zenrivio.sdk.vsm.scan.VSMInfectedObj;
import com.zenrivio.sdk.vsm.scan.VSMScanObj;
import com.zenrivio.sdk.vsm.scan.VSMScanPolicy;
import com.zenrivio.sdk.vsm.scan.VSMScanStrategy;

import java.util.List;

/**
 * VSMRealTimeScanManager
 * Manages the real time scanners and lets the caller set a strategy for them.
 * RealTimeScanStrategy
 * VSMScanStrategy class defines TECHNOLOGY PER VSMScanObj
 * VSMScanPolicy class defines VSMCONTENTTYPE PER TECHNOLOGY
 */
public interface VSMRealTimeScanManager {



    enum RTS_TYPE {
        FILE("oas_file_scan"),
        MESSAGE("oas_message_scan"),
        PACKAGE("oas_package_scan"),
        APP_PRE_INSTALL("oas_app_preinstall");

        private String mScanTypeString;

        RTS_TYPE(String scanTypeString) {
            mScanTypeString = scanTypeString;
        }

        public String getTypeString() {
            return mScanTypeString;
        }
    }

    /**
      * Strategy for the real time scan.
      *
      * @see VSMScanStrategy
      */
    interface RealTimeScanStrategy {
        /**
         * Get the default scan strategy.
         *
         * @return the default strategy.
         */
        VSMScanStrategy getStrategy();

        /**
         * Get the scan policies.
         *
         * @return the scan policies.
         * @see VSMScanPolicy
         */
        List<VSMScanPolicy> getPolicies();
    }

    /**
     * VSMRealTimeScanObserver is used to observe the scanning activity.
     *
     * @see VSMRealTimeScanManager#registerRealTimeScanObserver
     * @see VSMRealTimeScanManager#unregisterRealTimeScanObserver
     */
    interface VSMRealTimeScanObserver {

        /**
         * The callback of scan start.
         *
         * @param scanType the scan type
         */
        void onStart(RTS_TYPE scanType);

        /**
         * The callback of scan item finishes.
         *
         * @param number weight of item scan.
         * @param item   which item is being scanned.
         */
        void onClean(VSMScanObj item, int number);

        /**
         * The callback of scan object gets infected.
         *
         * @param threats List of threats.
         */
        void onThreatDetected(VSMInfectedObj threats);

        /**
         * The callback of scan complete.
         *
         * @param scanType the scan type.
         * @param source String of which source is being scanned.
         * @param threats List of threats.
         */
        void onCompleted(RTS_TYPE scanType, String source, List<VSMInfectedObj> threats);
    }

    /**
     * Set a specific scan strategy for real time scan.
     *
     * @param strategy {@link RealTimeScanStrategy}
     */
    void setStrategy(RealTimeScanStrategy strategy);

    /**
     * Register for all real time scan observers
     *
     * @param observer {@link VSMRealTimeScanObserver}
     */
    void registerRealTimeScanObserver(VSMRealTimeScanObserver observer);

    /**
     * Unregister for all real time scan observers
     *
     * @param observer {@link VSMRealTimeScanObserver}
     */
    void unregisterRealTimeScanObserver(VSMRealTimeScanObserver observer);

    /**
     * Enable real time scan by specific type.
     *
     * @param scanType {@link RTS_TYPE}
     */
    void enable(RTS_TYPE scanType);

    /**
     * Disable real time scan by specific type.
     *
     * @param scanType {@link RTS_TYPE}
     */
    void disable(RTS_TYPE scanType);

    /**
     * Get whether or not the real time scan is enabled by specific type.
     *
     * @param scanType {@link RTS_TYPE}
     */
    boolean isEnabled(RTS_TYPE scanType);


}
