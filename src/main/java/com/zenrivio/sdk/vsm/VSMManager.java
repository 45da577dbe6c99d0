package com.zenrivio.sdk.vsm;

import android.content.Intent;

import com.zenrivio.sdk.vsm.content.ScanSource;
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager;
import com.zenrivio.sdk.vsm.manager.VSMIgnoreFileManager;
import com.zenrivio.sdk.vsm.manager.VSMQuarantineManager;
import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager;
import com.zenrivio.sdk.vsm.manager.EvraViaManager;
import com.zenrivio.sdk.vsm.manager.VSMTrustedThreatManager;
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager;

/**
 * Entry point of the module named by NAME; it gives access to the sub-managers, scans, updates and
 * properties.
 */
public interface VSMManager {

	/**
	 * Module name definition
	 */
	public static final String NAME = "vsm.virus.scan";
	
	/**
	 * Event name definition for VSM
	 */
	public static final int EVENT_ANDROID_PACKAGE_ADDED = 1;

	/**
	 * Enables the module.
	 */
	public void enable();
	
	/**
	 * Disables the module.
	 */
	public void disable();

	/**
	 * Whether the module is enabled.
	 * @return true if the module is enabled.
	 */
	public boolean isEnabled();

	/**
	 * Handles an event delivered to the module.
	 * @param event the event id, such as {@link #EVENT_ANDROID_PACKAGE_ADDED}
	 * @param intent the intent carrying the event data
	 * @return whether the event was handled.
	 */
	public boolean onHandleEvent(int event, Intent intent);

	/**
	 * Typed access to engine settings through the KEY constants of VSMProperties.
	 */
	public VSMProperties getProperties();

	/**
	 * Gets the real time scan interface.
	 * @return the real time scan.
	 */
	public RealTimeScan getRealTimeScan();

	/**
	 * Gets a manager to handle the threats that are found.
	 * @return in instantiated threat manager.
	 */
	public EvraViaManager getThreatManager();

    /**
     * Gets a manager to handle trusted threats that are operated by the UI.
     * @return an instantiated threat manager.
     */
	public VSMTrustedThreatManager getTrustedThreatManager();
	
	/**
	 * Gets a manager to handling quarantine of threats.
	 * @return the quarantine manager.
	 */
	public VSMQuarantineManager getQuarantineManager();

	/**
	 * Gets a manager to handle the definition update.
	 * @return an instantiated update manager.
	 */
	public VSMUpdateManager getUpdateManager();

    /**
     * Gets a manager to handle the real time scan.
     * @return an instantiated real time scan manager.
     */
    public VSMRealTimeScanManager getRealTimeScanManager();

    /**
     * Gets a manager to handle the anti-virus scan.
     * @return an instantiated antivirus scan manager.
     */
    VSMAVScanManager getAVScanManager();

    /**
     * Gets a manager to handle Ignore file.
     * @return an instantiated ignore file manager.
     */
    VSMIgnoreFileManager getIgnoreFileManager();

    /**
     * complete scanning an item (applicable to ADS only)<br>
     * The method performs scan and a followed action together. 
     * If the item is clean, the scan exit code returned. 
     * In case of malware, the module automatically performs followed action: delete, quarantine. 
     *
     * @param source - the item
     * @param observer - observer to watch threat detection during scan operation
     * @return an instantiated scan task object
     */
    public ScanTask scan(ScanSource source, ScanObserver observer);

    /**
     * Performs an on-demand scan. <br>
     * All scans are asynchronous and Intents and Observers are used to receive threat information.
     * An application should instantiate one of scan observers and ThreatHandlers to understand
     * when a threat is detected. It means that appropriate scan callbacks should be used when you make a scan request.
     * @param source - the scan source
     * @param strategy - the technology to use in the scan operation
     * @param observer - observer to watch threat detection during scan operation.
     * @return an instantiated scan task object.
     */
    public ScanTask scan(ScanSource source, ScanStrategy strategy, ScanObserver observer);

    /**
     * Performs an on-demand scan. <br>
     * All scans are asynchronous and Intents and Observers are used to receive threat information.
     * An application should instantiate one of scan observers and ThreatHandlers to understand
     * when a threat is detected. It means that appropriate scan callbacks should be used when you make a scan request.
     * @param source - the scan source
     * @param strategy - the technology to use in the scan operation
     * @param observer - observer to watch threat detection during scan operation.
     * @param scanConfig - the configuration for customized cloud scan
     * @return an instantiated scan task object.
     */
    public ScanTask scan(ScanSource source, ScanStrategy strategy, ScanObserver observer, ScanConfig scanConfig);

    /**
     * Updates definitions (and engine). If a task of update is canceled, there is no guarantee for partial definitions update.
     * Update is checked by observer which receives
     *  {@link UpdateObserver#RESULT_SUCCEEDED}, for a success
     *  {@link UpdateObserver#RESULT_CANCELED}, for a cancel
     *  {@link UpdateObserver#RESULT_UPDATE_FAILED_IN_DATDL}, for a failure in download and installation
     * @param observer the observer to get a result of update
     * @return an instantiated update task object.
     */
    public UpdateTask update(UpdateObserver observer);

    /**
     * Updates definitions (and engine) using proxy. If a task of update is canceled,
     * there is no guarantee for partial definitions update.
     * Update is checked by observer which receives
     *  {@link UpdateObserver#RESULT_SUCCEEDED}, for a success
     *  {@link UpdateObserver#RESULT_CANCELED}, for a cancel
     *  {@link UpdateObserver#RESULT_UPDATE_FAILED_IN_DATDL}, for a failure in download and installation
     * @param observer the observer to get a result of update
     * @param proxy proxy settings for update
     * @return an instantiated update task object.
     */
    public UpdateTask update(UpdateObserver observer, UpdateProxy proxy);

    /**
     * Send telemetry data if enabled else do nothing
     * @return is the operation successful.
     */
    public boolean sendTelemetry();
}
