package com.zenrivio.sdk.vsm;

/**
 * The id strings below select which kind of real time scan the other methods act on.
 */
public interface RealTimeScan {

    /**
     * Each id has its own observer slot and its own enabled state.
     */
    static final String REAL_TIME_SCAN_FILE = "oas_file_scan";
    static final String REAL_TIME_SCAN_APP_PRE_INSTALL = "oas_app_preinstall";
    /**
     * Use these constants rather than literals, because the ids are matched as exact strings.
     */
    static final String REAL_TIME_SCAN_PACKAGE = "oas_package_scan";
    static final String REAL_TIME_SCAN_MESSAGE = "oas_message_scan";

    /**
     * Set the scanning strategy. The strategy in use will be applied automatically in the real scan.
     * @param strategy the scanning strategy.
     * */
    public void setScanStrategy(ScanStrategy strategy);

     /**
     * Set the scanning observer. It will be notified automatically when real scan has one result.
     * @param id The type of realtime scan.One type scan has one observer.
     * @param observer to set.
     * */
    public void setScanObserver(String id, ScanObserver observer);

    /**
     * Enable the type of real time scan.
     * @param id The type of realtime scan.
     * */
    public void enable(String id);

    /**
     * Disable the type of real time scan.
     * @param id The type of realtime scan.
     * */
    public void disable(String id);

    /**
     * Retrieve the status of the particular type of real time scan.
     * @param id The type of realtime scan.
     * */
    public boolean isEnabled(String id);
}
