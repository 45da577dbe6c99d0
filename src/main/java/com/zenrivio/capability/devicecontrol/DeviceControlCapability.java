package com.zenrivio.capability.devicecontrol;

import android.util.SparseIntArray;

import com.zenrivio.capability.Capability;

import java.util.List;
import java.util.Map;

/**
 * One controllable source of device access; strategies combine several of these. Device ids and
 * access values below are the keys and values used in the SparseIntArray results.
 */
public interface DeviceControlCapability
	extends Capability {

	/**
	 * Unique name to identify the capability
	 */
	public static final String NAME = "mfe:DeviceControlCapability";

	/**
	 * Device Id define
	 */
	public static final int DEVICE_ID_NONE = -1;
	/**
	 * Ids are small positive integers; DEVICE_ID_NONE (-1) lies outside the range of real devices.
	 */
	public static final int DEVICE_ID_CAMERA = 1;
	public static final int DEVICE_ID_MICROPHONE = 2;
	public static final int DEVICE_ID_SCREEN_CAPTURE = 3;
	public static final int DEVICE_ID_LOCATION = 4;
	public static final int DEVICE_ID_BLUETOOTH = 5;
	public static final int DEVICE_ID_CONTACTS = 6;
	public static final int DEVICE_ID_CALL_LOG = 7;
	public static final int DEVICE_ID_CALENDAR = 8;
	public static final int DEVICE_ID_CALL_PHONE = 9;
	public static final int DEVICE_ID_SMS = 10;
	public static final int DEVICE_ID_AUDIO = 11;
	public static final int DEVICE_ID_VOLUME = 12;


	/**
	 * Access status define
	 */
	public static final int ACCESS_NONE = 1;
	/**
	 * Access values are distinct single bits (1, 2, 4), so they can also be tested as flags.
	 */
	public static final int ACCESS_DENY = 2;
	public static final int ACCESS_ALLOW = 4;

	/**
	 * Callback interface for capability action.
	 */
	public interface DeviceControlCapabilityObserver {

		/**
		 * When some other application tries to access a restricted device. The request is denied.
		 * @param deviceId
		 * 		The deviceId which is requested, can identified by above definitions
		 * @param pkgName
		 * 		The package name of the requester.
		 */
		void onDeviceAccessDenied(int deviceId, String pkgName );
	}


	/**
	 * Register a callback function for listen to the Device access request
	 * @param callback the observer to register
	 */
	void registerCapabilityObserver(DeviceControlCapabilityObserver callback);

	/**
	 * Unregister a registered callback function
	 * @param callback the observer to unregister
	 */
	void unregisterCapabilityObserver(DeviceControlCapabilityObserver callback);

	/**
	 * Get a list of controllable devices
	 * @return the device ids which can be controlled
	 */
	List<Integer> getControllableDevices();

	/**
	 * Check current device setting, if the blocking all is on
	 * @param device
	 * 		The deviceId which is talked about. identified by above definitions
	 * @return
	 * 		The setting if the deviceId are kept off by the system
	 */
	boolean getBlockAllStatus(int device);

	/**
	 * Set current device setting
	 * @param device
	 * 		The deviceId which is talked about. identified by above definitions
	 * @param block
	 * 		Whether the device should be kept off.
	 */
	void setBlockAllStatus(int device, boolean block);

	/**
	 * Ignore the blocked action of the deviceId, and allow access.
	 * @param device
	 * 		The deviceId which is talked about.
	 * @param pkgName
	 * 		The package name of the requester
	 */
	void allowDeviceAccess(int device, String pkgName);

	/**
	 * Block the applications from deviceId access.
	 * @param device
	 * 		The deviceId which is talked about.
	 * @param pkgName
	 * 		The package name of the requester
	 */
	void denyDeviceAccess(int device, String pkgName);

	/**
	 * Get the applications device control status
	 * @param pkgName
	 * 		The package name
	 * @return
	 * 		Any of (ACCESS_NONE, ACCESS_ALLOW, ACCESS_DENY) status to the DeviceId
	 */
	SparseIntArray getAccessStatusForApp(String pkgName);

	/**
	 * Get all the applications device control status
	 * @return
	 * 		A Map from a string (String pkgName) to the SparseIntArray, which is similar to HashMap<String, SparseIntArray>
	 * 		Inside the SparseIntArray are the ACCESS_NONE, ACCESS_ALLOW, ACCESS_DENY status to the DeviceId
	 */
	Map<String, SparseIntArray> getAccessStatusForAll();

	/**
	 * Return whether the change made actually persistent on the device level, or meaning that we use some active policy to
	 * make the policy layer active
	 * @return true if the control is persistent on the device level
	 */
	boolean isPersistentControl();

	/**
	 * Notify the Capability clean up the class for freeing resources.
	 */
	void cleanUp();

	/**
	 * Revert the policy changes to the device.
	 */
	void revertAll();
}
