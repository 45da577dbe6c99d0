/*
 * Wraps the ASF device security service to deny or allow each app's use of camera, microphone,
 * screen capture and Bluetooth, or to block a device for every app. Construction connects to the
 * service. Once the ASF settings enable device control, a background load builds three in-memory
 * views: each installed app's access codes, the stored denials per app, and the device ids blocked
 * for all. It then replays the stored denials as service watches. Most public calls wait up to
 * three seconds for that load. Each change is written to the access database and mirrored in
 * memory, so watches can be rebuilt after the service dies and reconnects; package broadcasts keep
 * all of it in step, and denied-access events reach observers on separate threads.
 */
package com.zenrivio.asf.devicecontrol;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.intel.asf.AsfException;
import com.intel.asf.DeviceSecurityEvent;
import com.intel.asf.DeviceSecurityManager;
import com.intel.asf.DeviceWatch;
import com.intel.asf.InterfaceVersion;
import com.intel.asf.OnSecurityEventListener;
import com.intel.asf.SecurityEvent;
import com.intel.asf.SecurityEventResponse;
import com.intel.asf.TimeoutSecurityEvent;
import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.storage.SettingsStorage;
import com.zenrivio.asf.devicecontrol.ASFDeviceAccessDB.Record;
import com.zenrivio.asf.storage.AsfConfig;
import com.zenrivio.capability.devicecontrol.DeviceControlCapability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves callers through the capability interface, receives ASF events as the security listener,
 * and listens to settings storage so that switching ASF or device control on after construction
 * still starts the load.
 */
@SuppressLint("UseSparseArrays")
public class ASFDeviceControlProvider
        implements DeviceControlCapability, OnSecurityEventListener, SettingsStorage.OnStorageChangeListener {
    private static final String TAG = "ASFDeviceControlProvider";

    /**
     * The attribute set is ignored; construction goes through the context-only constructor.
     */
    public ASFDeviceControlProvider(Context context, AttributeSet attrs) {
        this(context);
    }

    /**
     * If ASF is reachable and device control is enabled, the load starts at once in the
     * background. If ASF is reachable but control is off, it registers for settings changes so
     * onStorageChanged can start the load later. If ASF is unreachable, nothing is registered and
     * the provider stays unloaded.
     */
    public ASFDeviceControlProvider(Context context) {
        // The application context lives as long as the process, so it is what gets stored.
        context = context.getApplicationContext();
        // Must be set before the availability check below, because checkPermissionsGranted tests
        // the ASF permissions against this package name.
        ownPackageName = context.getPackageName();
        this.context = context;

        if (isAsfAvailable()) {
            if (isDeviceControlEnabled()) {
                loadDataAsync();
            } else {
                AsfConfig.getInstance(this.context).registerListener(this);
            }
        }
    }

    public boolean isPersistentControl() {
        return false;
    }

    /**
     * Fills systemPackages and accessStatusByPackage from every installed package except this one.
     * System apps are recorded even when they request nothing. Packages whose requestedPermissions
     * is null get no access map. Runs only inside the background load, before startDeviceControl
     * merges the stored denials into these maps.
     */
    private void loadInstalledPackages() {
        PackageManager pm = context.getPackageManager();

        if (pm == null)
            return;

        List<PackageInfo> packageInfos = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);

        if (packageInfos == null)
            return;

        for (PackageInfo info : packageInfos) {
            if (info.packageName.equals(ownPackageName))
                continue;

            // Remember system apps
            if ((isSystemApp(info.applicationInfo)))
                systemPackages.add(info.packageName);

            if (info.requestedPermissions == null)
                continue;

            // buildAccessStatus returns null only when the package requests no permissions and no
            // device is controllable, so in practice every package reaching here gets a map.
            SparseIntArray mAccessStatus = buildAccessStatus(info);

            if (mAccessStatus != null) {
                synchronized (accessStatusLock) {
                    accessStatusByPackage.put(info.packageName, mAccessStatus);
                }
            }
        }
    }

    /**
     * Maps the integer device ids used throughout this class to ASF device enums; unknown ids give
     * null. Id 4 has a mapping here but initDeviceMappings does not add it to controllableDevices,
     * so it gets no permission set and is never listed.
     */
    private DeviceSecurityEvent.Device toDeviceType(int id) {
        switch (id) {
            case 1:
                return DeviceSecurityEvent.Device.CAMERA;
            case 2:
                return DeviceSecurityEvent.Device.MICROPHONE;
            case 3:
                return DeviceSecurityEvent.Device.SCREEN_CAPTURE;
            case 4:
                return DeviceSecurityEvent.Device.LOCATION;
            case 5:
                return DeviceSecurityEvent.Device.BLUETOOTH;
            default:
                return null;
        }
    }

    /**
     * Inverse of toDeviceType, used when reporting events to observers. A null device gives 0,
     * LOCATION gives 4, and an enum value not listed gives -1.
     */
    private int toDeviceId(DeviceSecurityEvent.Device type) {
        if (type == null)
            return 0;

        switch (type) {
            case CAMERA:
                return 1;
            case MICROPHONE:
                return 2;
            case SCREEN_CAPTURE:
                return 3;
            case LOCATION:
                return 4;
            case BLUETOOTH:
                return 5;
        }

        return -1;
    }

    /**
     * Lifts one app's denial for one device. The database record, the stored denials and the
     * access map are updated even when the device is blocked for everyone. That way, when
     * block-all is turned off, unblockDevice rebuilds watches from the stored denials and leaves
     * this app unwatched. The object lock keeps concurrent allow and deny calls from interleaving
     * their watch and record changes.
     */
    public void allowDeviceAccess(final int devId, String pkgName) {
        if (!isSupported() || !waitForLoad())
            return;

        synchronized (this) {
            // Reconnects if the manager was dropped after SERVICE_TERMINATED; without a manager
            // the watch calls below cannot run, so the call returns.
            if (!initDeviceControl())
                return;

            if (TextUtils.isEmpty(pkgName))
                return;

            if (Tracer.isLoggable(TAG, Log.DEBUG))
                Tracer.d(TAG, "allowDeviceAccess: remove watch for " + pkgName);

            // Holding blockAllLock stops setBlockAllStatus from swapping this device's watches
            // between the check and the removal. Under block-all the only watch is the block-all
            // one, which must stay, so nothing is removed.
            synchronized (blockAllLock) {
                if (!blockAllDevices.contains(devId))
                    removeWatch(devId, pkgName);
            }

            // Runs after the watch change so the stored state matches the watches that now exist.
            updateAccessRecord(pkgName, devId, true);
        }
    }

    /**
     * Denying access adds a per-app watch only when the device is not blocked for everyone; the
     * block-all watch already covers the app. The load restores the stored denials through here,
     * so a call made while loading does not wait for the load.
     */
    public void denyDeviceAccess(final int devId, String pkgName) {
        // The loading thread reaches here through restoreBlockedState. If it waited for its own
        // load, it would sleep the full timeout and then get false. Any other thread calling
        // during the load also skips the wait and acts on partly built state.
        if (!isSupported() || (loadState.get() != stateLoading && !waitForLoad()))
            return;

        synchronized (this) {
            if (!initDeviceControl())
                return;

            if (TextUtils.isEmpty(pkgName))
                return;

            if (Tracer.isLoggable(TAG, Log.DEBUG))
                Tracer.d(TAG, "denyDeviceAccess: add watch for " + pkgName);

            synchronized (blockAllLock) {
                // Under block-all only the record changes. When block-all is lifted,
                // addWatchesForDevice reads this stored denial and adds the app's watch then.
                if (!blockAllDevices.contains(devId))
                    addWatch(devId, pkgName);
            }

            // Stores code 2 for the device in the record, in the stored denials and, if the app
            // has one, in its access map.
            updateAccessRecord(pkgName, devId, false);
        }
    }

    /**
     * Reverts the policy changes, resets the ASF settings and stops intercepting.
     */
    public void cleanUp() {
        if (!isSupported() || !waitForLoad())
            return;

        Tracer.d(TAG, "cleanUp.");

        // revertAll repeats the isSupported and load checks itself, so it runs before the config
        // those checks read is reset.
        revertAll();
        AsfConfig.getInstance(context).reset();
        ASFDeviceControlIntentFilter.getInstance(context).disable();
    }

    /**
     * Asks the connected SecurityManager for the device interface at the given version. An
     * AsfException is logged and yields null, which initDeviceControl treats as failure. Requires
     * securityManager to be non-null, which initDeviceControl checks first.
     */
    private DeviceSecurityManager getDeviceSecurityManager(InterfaceVersion version) {
        DeviceSecurityManager deviceSecurityManager = null;
        Tracer.d(TAG, "getDeviceSecuityManager");

        try {
            deviceSecurityManager = (DeviceSecurityManager) securityManager
                    .getInterface("com.intel.asf.DeviceSecurityManager", version);
        }
        catch (AsfException ex) {
            Tracer.e(TAG, "getDeviceSecuityManager exeption", ex);
        }

        return deviceSecurityManager;
    }

    /**
     * Returns the set built by initDeviceMappings. It is null before the load has run, and for id
     * 4.
     */
    private Set<String> getPermissionsForDevice(int devId) {
        return permissionsByDevice.get(devId);
    }

    /**
     * When the ASF service dies, the old manager and its listener are dropped. A watchdog then
     * retries the connection in the background, interception is disabled, and the stored state is
     * restored once the watchdog reconnects.
     */
    private void handleServiceTerminated() {
        // Nulling the old manager first makes the watchdog's initDeviceControl build a new
        // connection instead of returning the dead one at once.
        stopDeviceSecurityManager();
        startWatchdog();
        ASFDeviceControlIntentFilter.getInstance(context).disable();
    }

    /**
     * Registers the controllable device ids in the order 1, 2, 3, 5, each with the permissions
     * that mark an app as able to use it. buildAccessStatus gives a device code 4 when the app
     * holds any one of them. Only the load calls this, and its compareAndSet lets the load run at
     * most once, so ids are never appended twice.
     */
    private void initDeviceMappings() {
        controllableDevices.add(1);
        Set<String> cameraPermissions = new HashSet<String>();
        cameraPermissions.add(Manifest.permission.CAMERA);
        permissionsByDevice.append(1, cameraPermissions);

        controllableDevices.add(2);
        Set<String> microphone = new HashSet<String>();
        microphone.add(Manifest.permission.RECORD_AUDIO);
        permissionsByDevice.append(2, microphone);

        controllableDevices.add(3);
        Set<String> printscreen = new HashSet<String>();
        printscreen.add("android.permission.READ_FRAME_BUFFER");
        permissionsByDevice.append(3, printscreen);

        controllableDevices.add(5);
        Set<String> bluetooth = new HashSet<String>();
        bluetooth.add(Manifest.permission.BLUETOOTH);
        bluetooth.add(Manifest.permission.BLUETOOTH_ADMIN);
        permissionsByDevice.append(5, bluetooth);
    }

    /**
     * Rebuilds the block-all list and the stored denials from the database and re-adds the
     * matching watches. Both collections are cleared first, so running it again after a reconnect
     * starts from the database alone. The block-all record, stored under BLOCK_ALL_KEY, is applied
     * before the app records so that app denials already covered by a block-all watch are skipped.
     */
    private void restoreBlockedState() {
        Tracer.d(TAG, "initDeniedAccessStatus");
        synchronized (blockAllLock) {
            blockAllDevices.clear();
        }

        synchronized (storedPermissionsLock) {
            storedPermissionsByPackage.clear();
        }

        Record record = accessDb.get(BLOCK_ALL_KEY);

        if (record != null) {
            for (int deviceId : controllableDevices) {
                // get returns 0 for a missing key, so only devices stored with code 2 are blocked.
                // addBlockAllWatch is called directly: during the load, setBlockAllStatus would
                // wait for the load, time out and do nothing.
                if (record.permissions.get(deviceId) == 2) {
                    synchronized (blockAllLock) {
                        addBlockAllWatch(deviceId);
                        blockAllDevices.add(deviceId);
                    }
                }
            }
        }

        accessDb.beginIteration();

        while (accessDb.hasNext()) {
            record = accessDb.next();

            if (record.pkgName.equals(BLOCK_ALL_KEY))
                continue;

            for (int i = 0; i < record.permissions.size(); i++) {
                int deviceId = record.permissions.keyAt(i);

                synchronized (blockAllLock) {
                    // For example, with device 1 blocked for all, a record {1:2, 2:2} leads to
                    // denyDeviceAccess only for device 2.
                    if (!blockAllDevices.contains(deviceId) && record.permissions.valueAt(i) == 2) {
                        if (Tracer.isLoggable(TAG, Log.DEBUG))
                            Tracer.d(TAG, "mBlockAll size: " + blockAllDevices.size());

                        // This runs on the loading thread, which is why denyDeviceAccess skips its
                        // load wait while loadState is stateLoading.
                        denyDeviceAccess(deviceId, record.pkgName);
                    }
                }

            }

            // Stored even when block-all covers every denial in it, so shouldBlock and a later
            // unblockDevice still know the app's own choice.
            synchronized (storedPermissionsLock) {
                storedPermissionsByPackage.put(record.pkgName, record.permissions);
            }
        }

        accessDb.endIteration();
    }

    /**
     * Returns true at once when a device manager exists. Otherwise it fetches the SecurityManager
     * singleton, requests the device interface at the expected version and registers this object
     * as listener. A missing SecurityManager or interface returns false with deviceSecurityManager
     * still null, so the next call tries again; the watchdog and every isSupported check rely on
     * that retry.
     */
    private synchronized boolean initDeviceControl() {
        boolean status;

        if (deviceSecurityManager != null)
            return true;

        try {
            connectSecurityManager();

            if (securityManager == null)
                return false;

            deviceSecurityManager = getDeviceSecurityManager(ASFVersionControl.EXPECTED_DEVICE_INTERFACE_VERSION);
            if (deviceSecurityManager == null) {
                Tracer.d(TAG, "Can't get mDeviceSecurityManager.");
                return false;
            }

            status = true;
            // Events reach onSecurityEvent only from this point on.
            deviceSecurityManager.setOnSecurityEventListener(this);
        }
        catch (Exception ex) {
            Tracer.d(TAG, "initDeviceControlManager exception", ex);
            return false;
        }

        Tracer.d(TAG, "DeviceMgr initialized!");
        return status;
    }

    /**
     * On an exception securityManager keeps its prior value. After stopDeviceSecurityManager that
     * value is null, so initDeviceControl then reports failure.
     */
    private synchronized void connectSecurityManager() {
        Tracer.d(TAG, "initSecurityManager");

        try {
            securityManager = com.intel.asf.SecurityManager.getInstance();
        }
        catch (Exception ex) {
            Tracer.e(TAG, "initSecurityManager exception", ex);
        }
    }

    /**
     * restoreBlockedState must come first: it fills the stored denials and re-adds the watches.
     * mergeStoredAccess then copies the stored codes into the access maps. Only after that is the
     * intent filter enabled. Used by the first load and by the watchdog after a reconnect.
     */
    private synchronized void startDeviceControl() {
        restoreBlockedState();
        mergeStoredAccess();
        ASFDeviceControlIntentFilter.getInstance(context).enable(this);
    }

    /**
     * When system apps are protected, this returns a copy of the map. Otherwise it returns a new
     * map without system packages. In both, the values are still the live SparseIntArrays.
     */
    public Map<String, SparseIntArray> getAccessStatusForAll() {
        // Null when unsupported or when the load has not finished within the wait.
        if (!isSupported() || !waitForLoad())
            return null;

        synchronized (accessStatusLock) {
            if (Tracer.isLoggable(TAG, Log.DEBUG))
                Tracer.d(TAG, "getAccessStatusForAll size: " + accessStatusByPackage.size());

            Map<String, SparseIntArray> retStatus = null;

            // If we should protect sys apps return MAP of all packages.
            if (AsfConfig.getInstance(context).shouldAsfDeviceContrlSysApp()) {
                // The copy is taken under accessStatusLock, so no insert or removal lands in the
                // middle of it.
                retStatus = new HashMap<String, SparseIntArray>(accessStatusByPackage);
            }
            // Otherwise return new map that doesn't contain system packages
            else {
                retStatus = new HashMap<String, SparseIntArray>();

                for (Map.Entry<String, SparseIntArray> entry : accessStatusByPackage.entrySet()) {
                    String pkgName = entry.getKey();
                    SparseIntArray accessMap = entry.getValue();

                    if (!systemPackages.contains(pkgName))
                        retStatus.put(pkgName, accessMap);
                }
            }

            return retStatus;
        }
    }

    /**
     * Returns the app's device-to-code map, querying the package manager and caching the result
     * when the app was not seen at load. The cache is filled before the ignore check. So a system
     * app's map is still stored, and its system flag recorded by queryAccessStatusForApp, even
     * when this call returns null for it.
     */
    public SparseIntArray getAccessStatusForApp(String pkgName) {
        if (!isSupported() || !waitForLoad() || TextUtils.isEmpty(pkgName))
            return null;

        // Ignore our own package
        if (pkgName.equals(ownPackageName))
            return null;

        SparseIntArray accessMap = null;

        synchronized (accessStatusLock) {
            // First try memory
            accessMap = accessStatusByPackage.get(pkgName);
        }

        if (accessMap == null) {
            // If we don't have state for this app yet query it and add it to the map.
            accessMap = queryAccessStatusForApp(pkgName);
            if (accessMap != null) {
                synchronized (accessStatusLock) {
                    accessStatusByPackage.put(pkgName, accessMap);
                }
            }
        }

        if (shouldIgnorePackage(pkgName))
            return null;

        return accessMap;
    }

    /**
     * Also false when unsupported or when the load has not finished.
     */
    public boolean getBlockAllStatus(int devId) {
        if (!isSupported() || !waitForLoad())
            return false;

        synchronized (blockAllLock) {
            return blockAllDevices.contains(devId);
        }
    }

    /**
     * Returns the field itself, not a copy; null when unsupported or not loaded.
     */
    public List<Integer> getControllableDevices() {
        if (!isSupported() || !waitForLoad())
            return null;

        return controllableDevices;
    }

    /**
     * Waits at most waitTimeoutMs (3000 ms) for the background load, which sets stateLoaded and
     * then calls notifyAll on loadMonitor. The state is checked again inside the lock, so a notify
     * between the first check and the wait is not missed. An interrupt or spurious wake-up ends
     * the wait early, and the last check decides. On the main thread this can block for up to 3
     * seconds.
     */
    private boolean waitForLoad() {
        if (loadState.get() == stateLoaded)
            return true;

        try {
            synchronized (loadMonitor) {
                if (loadState.get() != stateLoaded)
                    loadMonitor.wait(waitTimeoutMs);
            }
        }
        catch (Exception ex) {
        }

        if (loadState.get() == stateLoaded)
            return true;
        else
            return false;
    }

    /**
     * True only when this package holds both ASF permissions and a device manager is held or can
     * be obtained now. Because it calls initDeviceControl, each isSupported check also retries the
     * connection.
     */
    private boolean isAsfAvailable() {
        boolean status = false;

        if (checkPermissionsGranted()) {
            status = initDeviceControl();
        }

        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "isAsfAvailable result: " + status);

        return status;
    }

    /**
     * Both the master ASF switch and the device-control switch must be on. They are read from
     * AsfConfig on each call, so a change takes effect at once.
     */
    private boolean isDeviceControlEnabled() {
        return (AsfConfig.getInstance(context).isAsfEnabled() &&
                AsfConfig.getInstance(context).isAsfDeviceControlEnabled());
    }

    /**
     * Checked at the start of most public methods. Each check goes through initDeviceControl,
     * which is synchronized on this object.
     */
    public boolean isSupported() {
        if (isAsfAvailable() && isDeviceControlEnabled())
            return true;

        return false;
    }

    public String getName() {
        return "mfe:DeviceControlCapability";
    }

    /**
     * Decides each intercepted access. Timeouts and event types other than device events are
     * allowed. SERVICE_TERMINATED starts recovery and returns NONE. For any other device event,
     * observers are told on a separate EventNotifier thread, so this method returns without
     * running observer code. Observers are told before the ignore check, so they also hear of
     * events for ignored packages; those packages get ALLOW and every other package gets DENY.
     */
    public SecurityEventResponse onSecurityEvent(SecurityEvent ev) {
        if (ev instanceof TimeoutSecurityEvent) {
            return SecurityEventResponse.ALLOW;
        }
        else if (ev instanceof com.intel.asf.DeviceSecurityEvent) {
            com.intel.asf.DeviceSecurityEvent dsEv = (com.intel.asf.DeviceSecurityEvent) ev;

            if (Tracer.isLoggable(TAG, Log.DEBUG))
                Tracer.d(TAG, "Security event: " + dsEv.getType());

            if (dsEv.getType() == DeviceSecurityEvent.Type.SERVICE_TERMINATED) {
                handleServiceTerminated();
                return SecurityEventResponse.NONE;
            }

            EventNotifier not = new EventNotifier(dsEv);
            not.start();

            switch (dsEv.getDevice()) {
                case CAMERA:
                case MICROPHONE:
                case BLUETOOTH:
                case LOCATION:
                case SCREEN_CAPTURE:
                    if (Tracer.isLoggable(TAG, Log.DEBUG))
                        Tracer.d(TAG, "Access denied to: " + dsEv.getDevice() + " to package: " + dsEv.getPackageName());

                    if (shouldIgnorePackage(dsEv.getPackageName()))
                        return SecurityEventResponse.ALLOW;

                    return SecurityEventResponse.DENY;
                default:
                    break;
            }
        }

        return SecurityEventResponse.ALLOW;
    }

    /**
     * Reacts only to the two switch keys. When both are on and ASF is reachable, it starts the
     * load; the compareAndSet in loadDataAsync turns repeat triggers into no-ops. Switching off
     * does not undo a finished load; later calls simply fail isSupported.
     */
    public void onStorageChanged(SettingsStorage storage, String key) {
        if (storage != null && key != null) {
            if (key.equals("asf_enabled") || key.equals("asf_device_control_enabled")) {
                if (isAsfAvailable() && isDeviceControlEnabled())
                    loadDataAsync();
            }
        }
    }

    /**
     * Null and already-registered observers are ignored. Synchronized on this object so that
     * contains and add act as one step against unregister. notifyDeviceSecurityListeners reads the
     * list through getSnapshot without this lock.
     */
    public synchronized void registerCapabilityObserver(DeviceControlCapabilityObserver observer) {
        if (observer == null)
            return;

        if (!observers.contains(observer)) {
            observers.add(observer);

            if (Tracer.isLoggable(TAG, Log.DEBUG))
                Tracer.d(TAG, "observer added: " + observer.toString());
        }
    }

    /**
     * Ends with every watch removed, every stored denial reset to code 4 in the access maps, and
     * the database empty. mergeStoredPermissions must run before clearAllAccessData, because it
     * uses storedPermissionsByPackage to find which entries to reset, and that map is cleared
     * afterwards.
     */
    public void revertAll() {
        if (!isSupported() || !waitForLoad())
            return;

        Tracer.d(TAG, "revertAll.");

        // Remove all watches
        clearWatches();

        // Reset the in-memory access status of stored entries
        mergeStoredPermissions();

        // Clear the DB
        clearAllAccessData();
    }

    /**
     * Turns the device-wide block on or off for one device id. Turning it on swaps all of that
     * device's watches for one block-all watch. Turning it off swaps it back to per-app watches
     * built from the stored denials. Asking for the current state returns early, so the database
     * is written only on a change.
     */
    public void setBlockAllStatus(final int devId, final boolean block) {
        if (!isSupported() || !waitForLoad())
            return;

        if (block) {
            synchronized (blockAllLock) {
                if (blockAllDevices.contains(devId))
                    return;

                blockDevice(devId);
                blockAllDevices.add(devId);
            }
        }
        else {
            synchronized (blockAllLock) {
                if (!blockAllDevices.contains(devId))
                    return;

                unblockDevice(devId);
                // The cast picks remove(Object); remove(int) would treat devId as a list index.
                blockAllDevices.remove((Integer) devId);
            }
        }

        // Save the block all state to the DB
        synchronized (dbLock) {
            // The block-all set lives in the same database as app records, under BLOCK_ALL_KEY,
            // with code 2 per blocked device.
            Record record = accessDb.get(BLOCK_ALL_KEY);

            if (record == null)
                record = new Record(BLOCK_ALL_KEY);

            if (block)
                record.permissions.put(devId, 2);
            else
                record.permissions.delete(devId);

            // For example, unblocking the last blocked device leaves an empty record, so the row
            // is deleted instead of stored empty.
            if (record.permissions.size() <= 0) {
                accessDb.delete(record.pkgName);
            }
            else {
                accessDb.update(record);
            }
        }

    }

    /**
     * Answers from memory without waiting for the load; until the load has filled the collections,
     * most answers are false. Any non-zero stored code counts as blocked. For example, with no
     * block-all on device 2, an app stored as {2:2} is blocked, while one stored as {1:2} is not,
     * because get(2) returns 0.
     */
    public boolean shouldBlock(String pkgName, int devId) {
        // Don't block our own package or system packages if the user hasn't requested it
        if (shouldIgnorePackage(pkgName))
            return false;

        // If block all is set, block all packages for this device
        synchronized (blockAllLock) {
            if (blockAllDevices.contains(devId))
                return true;
        }

        synchronized (storedPermissionsLock) {
            SparseIntArray mPkgMap = storedPermissionsByPackage.get(pkgName);
            if (mPkgMap == null || 0 == mPkgMap.get(devId))
                // If package is not found or has no status don't block.
                return false;
        }

        return true;
    }

    /**
     * Null observers and observers that are not registered are ignored.
     */
    public synchronized void unregisterCapabilityObserver(DeviceControlCapabilityObserver observer) {
        if (observer == null)
            return;

        if (observers.contains(observer)) {
            observers.remove(observer);

            if (Tracer.isLoggable(TAG, Log.DEBUG))
                Tracer.d(TAG, "observer removed: " + observer.toString());
        }
    }

    /**
     * Adds one ASF watch for an app and device pair. It uses deviceSecurityManager directly, so a
     * connection must already exist. denyDeviceAccess checks for one first, and
     * addWatchesForDevice runs inside setBlockAllStatus after isSupported has connected.
     */
    private void addWatch(int devId, String pkgName) {
        DeviceSecurityEvent.Device deviceType;
        deviceType = toDeviceType(devId);

        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "addwatch: deviceId: " + devId + " pkgName: " + pkgName);

        DeviceWatch watch = new DeviceWatch(deviceType, pkgName);
        deviceSecurityManager.addWatch(watch);
    }

    /**
     * A watch with a null package name is the block-all form for the device. Unlike addWatch, this
     * connects first and quietly does nothing if that fails.
     */
    private void addBlockAllWatch(int devId) {
        if (!initDeviceControl())
            return;

        DeviceSecurityEvent.Device deviceType;

        deviceType = toDeviceType(devId);

        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "addBlockAllwatch, deviceId: " + devId);

        DeviceWatch watch = new DeviceWatch(deviceType, null);
        deviceSecurityManager.addWatch(watch);
    }

    // Replace the watches of this device with a single block-all watch.
    private void blockDevice(int devId) {
        removeAllWatches(devId);
        addBlockAllWatch(devId);
    }

    // Replace the block-all watch of this device with the per-app watches.
    private void unblockDevice(int devId) {
        removeAllWatches(devId);
        // Only apps whose stored code for this device is 2 get a watch back, so apps allowed while
        // block-all was on stay unwatched.
        addWatchesForDevice(devId);
    }

    /**
     * Clears the database, the stored denials and the block-all list. The access maps are left
     * alone; revertAll resets them before calling this.
     */
    private void clearAllAccessData() {
        accessDb.clearDB();

        synchronized (storedPermissionsLock) {
            storedPermissionsByPackage.clear();
        }

        synchronized (blockAllLock) {
            blockAllDevices.clear();
        }
    }

    /**
     * Drops every watch at once, per-app and block-all alike. Does nothing when no manager is
     * connected.
     */
    private void clearWatches() {
        if (deviceSecurityManager != null) {
            deviceSecurityManager.clearWatches();
        }
    }

    /**
     * Called from unblockDevice while blockAllLock is held, so this lock is taken inside it.
     * accessMap.get returns 0 for devices the app has no entry for, so those are skipped.
     */
    private void addWatchesForDevice(int devId) {
        synchronized (storedPermissionsLock) {
            for (Map.Entry<String, SparseIntArray> entry : storedPermissionsByPackage.entrySet()) {
                String pkg = entry.getKey();
                SparseIntArray accessMap = entry.getValue();

                if (2 == accessMap.get(devId)) {
                    // Add a block watch for this app.
                    addWatch(devId, pkg);
                }
            }
        }
    }

    /**
     * True for this package, and for system packages unless the setting to protect system apps is
     * on. The setting is read on every call, so toggling it takes effect at the next check without
     * a reload.
     */
    private boolean shouldIgnorePackage(String pkgName) {
        boolean ignore = false;
        boolean shouldProtectSysApps = AsfConfig.getInstance(context).shouldAsfDeviceContrlSysApp();

        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "shouldIgnore pkgName: " + pkgName);

        if ((!shouldProtectSysApps && systemPackages.contains(pkgName)) ||
                 pkgName.equals(ownPackageName))
            ignore = true;

        return ignore;
    }

    /**
     * Exceptions from the dead service are logged, and both references are nulled anyway, so
     * initDeviceControl reconnects from scratch.
     */
    private synchronized void stopDeviceSecurityManager() {
        Tracer.d(TAG, "stopDeviceSecurityManager");

        if (deviceSecurityManager != null) {
            try {
                // Remove the watches before clearing the listener.
                deviceSecurityManager.clearWatches();
                deviceSecurityManager.setOnSecurityEventListener(null);
            }
            catch (Exception ex) {
                Tracer.e(TAG, "stopDeviceSecurityManager exception", ex);
            }

            deviceSecurityManager = null;
        }

        securityManager = null;
    }

    /**
     * Matches on the device enum only, so it removes per-app watches and the block-all watch of
     * that device alike.
     */
    private void removeAllWatches(int devId) {
        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "removeAllWatches for: " + devId);

        DeviceSecurityEvent.Device deviceType = toDeviceType(devId);

        for (DeviceWatch watch : deviceSecurityManager.getWatches()) {
            if (watch.getDevice() == deviceType) {
                if (Tracer.isLoggable(TAG, Log.DEBUG))
                    Tracer.d(TAG, "Remove watch: " + watch.getPackage());

                deviceSecurityManager.removeWatch(watch);
            }
        }
    }

    /**
     * Removes only the watches on this device whose package equals pkgName. Empty names return
     * early.
     */
    private void removeWatch(int devId, String pkgName) {
        if (TextUtils.isEmpty(pkgName))
            return;

        DeviceSecurityEvent.Device deviceType = toDeviceType(devId);

        for (DeviceWatch watch : deviceSecurityManager.getWatches()) {
            if (watch.getDevice() == deviceType &&
                    watch.getPackage().equals(pkgName)) {

                if (Tracer.isLoggable(TAG, Log.DEBUG))
                    Tracer.d(TAG, "Remove watch: " + watch.getPackage());

                deviceSecurityManager.removeWatch(watch);
            }
        }
    }

    /**
     * Calling equals on pkgName rather than on the watch's package skips block-all watches, whose
     * package is null.
     */
    private void removeWatchesForPackage(String pkgName) {
        // Remove all watches of this app
        for (DeviceWatch watch : deviceSecurityManager.getWatches()) {
            if (pkgName.equals(watch.getPackage())) {
                if (Tracer.isLoggable(TAG, Log.DEBUG))
                    Tracer.d(TAG, "Remove watch: " + watch.getPackage());

                deviceSecurityManager.removeWatch(watch);
            }
        }
    }

    /**
     * For each app with stored denials, sets those devices back to code 4 in its access map. For
     * example, stored {1:2, 5:2} turns an access map {1:2, 2:1, 5:2} into {1:4, 2:1, 5:4}.
     */
    private void mergeStoredPermissions() {
        synchronized (accessStatusLock) {
            for (Map.Entry<String, SparseIntArray> entry : accessStatusByPackage.entrySet()) {
                String pkgName = entry.getKey();
                SparseIntArray accessMap = entry.getValue();

                synchronized (storedPermissionsLock) {
                    // find if this entry has any access status set for any devices.
                    SparseIntArray tempAccess = storedPermissionsByPackage.get(pkgName);
                    if (tempAccess == null || tempAccess.size() <= 0)
                        continue;

                    for (int i = 0; i < tempAccess.size(); i++) {
                        // For this app, mark the stored device as allowed again.
                        int devId = tempAccess.keyAt(i);
                        accessMap.put(devId, 4);
                    }
                }
            }
        }
    }

    /**
     * Copies each stored code into the app's access map, so after a load the maps show the
     * database's denials instead of the permission-based codes from buildAccessStatus. An app with
     * stored denials but no access map does not get one here.
     */
    private void mergeStoredAccess() {
        synchronized (accessStatusLock) {
            for (Map.Entry<String, SparseIntArray> entry : accessStatusByPackage.entrySet()) {
                String pkgName = entry.getKey();
                SparseIntArray accessMap = entry.getValue();

                synchronized (storedPermissionsLock) {
                    // Find if this entry has any access status set for any devices.
                    SparseIntArray tempAccess = storedPermissionsByPackage.get(pkgName);
                    if (tempAccess == null || tempAccess.size() <= 0)
                        continue;

                    for (int i = 0; i < tempAccess.size(); i++) {
                        // For this app, update the in-memory map to match what we have in the DB.
                        int devId = tempAccess.keyAt(i);
                        int status = tempAccess.valueAt(i);
                        accessMap.put(devId, status);
                    }
                }
            }
        }
    }

    /**
     * Deletes the package's row once its record has no devices left, instead of storing an empty
     * record.
     */
    private void saveRecord(Record record) {
        if (record.permissions.size() <= 0) {
            accessDb.delete(record.pkgName);
        }
        else {
            accessDb.update(record);
        }
    }

    /**
     * Applies one allow or deny to all three stores. In the database record, deny puts 2 and allow
     * deletes the key. The record's state then replaces the stored denials. If an access map
     * exists, it gets 4 for allow and 2 for deny. For example, record {2:2} plus an allow for
     * device 2 empties the record, so the row is deleted and the app leaves
     * storedPermissionsByPackage.
     */
    private void updateAccessRecord(String pkgName, int devId, boolean allow) {
        Record record = accessDb.get(pkgName);

        if (record == null) {
            record = new Record(pkgName);
        }

        if (allow) {
            // Allow access
            record.permissions.delete(devId);
        }
        else {
            // Block access
            record.permissions.put(devId, 2);
        }

        // Store
        saveRecord(record);

        // Update the persistent access map so if the ASF service restarts we restore the correct
        // watches
        synchronized (storedPermissionsLock) {
            if (record.permissions.size() > 0) {
                storedPermissionsByPackage.put(pkgName, record.permissions);
            }
            else {
                // Remove the record as it is redundant.
                storedPermissionsByPackage.remove(record.pkgName);
            }
        }

        synchronized (accessStatusLock) {
            // update to memory copy.
            SparseIntArray accessMap = accessStatusByPackage.get(pkgName);
            if (accessMap != null) {
                accessMap.put(devId, allow ? 4 : 2);
            }
        }
    }

    /**
     * Reads one package's requested permissions from the package manager and builds its access
     * map; as a side effect it records the package as a system app when flagged. Returns null with
     * no PackageManager, when the lookup throws (for example, a package not found), or when the
     * requested permissions are null.
     */
    private SparseIntArray queryAccessStatusForApp(String pkgName) {
        PackageManager pm = context.getPackageManager();
        SparseIntArray accessMap = null;

        if (pm == null)
            return null;

        try {
            PackageInfo info = pm.getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS);
            if (info != null && isSystemApp(info.applicationInfo))
                systemPackages.add(info.packageName);

            if (info == null || info.requestedPermissions == null)
                return null;

            accessMap = buildAccessStatus(info);
        }
        catch (Exception ex) {
            Tracer.d(TAG, "getAccessStatusForApp exception", ex);
        }

        return accessMap;
    }

    // Adds entries for each device in controllable devices.
    // Sets state depending if the package requests permission for the Device.
    private SparseIntArray buildAccessStatus(PackageInfo info) {
        SparseIntArray accessMap = new SparseIntArray();

        // An empty permission array gives every controllable device code 1.
        if (info.requestedPermissions.length <= 0) {
            for (int devId : controllableDevices) {
                accessMap.put(devId, 1);
            }

            return (accessMap.size() > 0 ? accessMap : null);
        }

        // default: permission not held
        for (int devId : controllableDevices) {
            accessMap.put(devId, 1);

            // if package holds one of the device's permissions, mark it
            for (String permission : getPermissionsForDevice(devId)) {
                // hasPermission checks that the permission is granted, not just requested. For
                // example, an app granted RECORD_AUDIO but not CAMERA gets {1:1, 2:4, 3:1, 5:1}.
                if (hasPermission(permission, info.packageName)) {
                    accessMap.put(devId, 4);
                    break;
                }
            }
        }

        return accessMap;
    }

    /**
     * Caches the first answer in the Boolean field for the life of the object; null means not
     * checked yet. Both ASF interface permissions must be granted to this package.
     */
    private boolean checkPermissionsGranted() {
        if (permissionsGranted == null) {
            boolean granted = hasPermission("com.intel.asf.permission.SECURITY_INTERFACE", ownPackageName)
                    && hasPermission("com.intel.asf.permission.DEVICE_INTERFACE", ownPackageName);

            Tracer.d(TAG, "permissionsGranted: " + granted);

            permissionsGranted = granted;
        }

        return permissionsGranted;
    }

    /**
     * False when no PackageManager is available; otherwise compares PackageManager.checkPermission
     * with PERMISSION_GRANTED.
     */
    private boolean hasPermission(String perm, String pkgName) {
        PackageManager pMgr = context.getPackageManager();

        if (pMgr == null)
            return false;

        return (pMgr.checkPermission(perm, pkgName) == pMgr.PERMISSION_GRANTED);
    }

    // This is run asynchronously at startup, or after the ASF settings change.
    private void loadDataAsync() {

        // Runs on BackgroundWorker. The compareAndSet from stateUnloaded lets only the first
        // submission run. loadState never goes back to stateUnloaded, so later settings changes
        // and repeat calls do nothing.
        BackgroundWorker.submit(new Runnable() {
            @Override
            public void run() {
                if (loadState.compareAndSet(stateUnloaded, stateLoading)) {
                    Tracer.d(TAG, "load data start...");

                    // Register package changed receiver
                    registerPackageReceiver();

                    initDeviceMappings();
                    // The database exists only from here on. Public methods that use it pass
                    // through waitForLoad first.
                    accessDb = new ASFDeviceAccessDB(context);

                    // Load the installed Packages and their permissions.
                    loadInstalledPackages();

                    if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                        Tracer.d(TAG, "mAllAccessStatus size: " + accessStatusByPackage.size());
                        Tracer.d(TAG, "mDeniedAppAccess size: " + storedPermissionsByPackage.size());
                        Tracer.d(TAG, "mBlockAllAccess size: " + blockAllDevices.size());
                    }

                    // Restore The data to ASF service
                    startDeviceControl();

                    if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                        Tracer.d(TAG, "new mAllAccessStatus size: " + accessStatusByPackage.size());
                        Tracer.d(TAG, "new mDeniedAppAccess size: " + storedPermissionsByPackage.size());
                        Tracer.d(TAG, "new mBlockAllAccess size: " + blockAllDevices.size());
                    }
                    // stateLoaded is set before notifyAll, and waiters re-check the state when
                    // they wake, so none sleeps the full timeout once the load is done.
                    loadState.set(stateLoaded);

                    synchronized (loadMonitor) {
                        loadMonitor.notifyAll();
                    }

                    Tracer.d(TAG, "load data end.");
                }
            }
        });
    }

    /**
     * Retries the connection in the background up to retryCount (3) times, waiting retryIntervalMs
     * (3000 ms) before each try, so it gives up after about 9 seconds. The first successful
     * initDeviceControl replays the stored state through startDeviceControl, which also re-enables
     * the intent filter. Nothing notifies the local monitor, so each wait is a timed sleep.
     */
    private void startWatchdog() {
        BackgroundWorker.submit(new Runnable() {
            public void run() {
                Object monitor = new Object();

                for (int i = 0; i < retryCount; i++) {
                    try {
                        synchronized (monitor) {
                            monitor.wait(retryIntervalMs);
                        }
                    }
                    catch (Exception ex) {
                        Tracer.d(TAG, "Recover wait exception", ex);
                    }

                    if (initDeviceControl()) {
                        startDeviceControl();
                        break;
                    }
                }
            }
        });
    }

    private void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();

        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);

        // These broadcasts carry a package: URI, and a filter without this data scheme would not
        // match them.
        filter.addDataScheme("package");

        context.registerReceiver(packageReceiver, filter);
    }

    /**
     * Runs on an EventNotifier thread. Passes the event's device as an integer id; for example, a
     * MICROPHONE event reaches each observer as id 2.
     */
    private void notifyDeviceSecurityListeners(DeviceSecurityEvent ev) {
        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "notifyDeviceSecurityListeners: " + observers.size());

        for (DeviceControlCapabilityObserver observer : observers.getSnapshot())
            observer.onDeviceAccessDenied(toDeviceId(ev.getDevice()), ev.getPackageName());
    }

    /**
     * Builds the new app's access map and caches it; returns early if the query gives null or an
     * empty map. buildAccessStatus writes only codes 1 and 4, so for a fresh install the else
     * branch runs. It deletes any database row and stored denial left under that package name, so
     * a reinstalled app starts out allowed.
     */
    private void onPackageAdded(String pkgName) {
        SparseIntArray accessMap = queryAccessStatusForApp(pkgName);

        if (accessMap == null || accessMap.size() <= 0)
            return;

        Record dbAccess = new Record(pkgName);

        if (accessMap.size() > 0) {
            for (int i = 0; i < accessMap.size(); i++) {
                if (accessMap.valueAt(i) == 2) {
                    dbAccess.permissions.put(accessMap.keyAt(i), 2);
                }
            }
        }

        if (dbAccess.permissions.size() > 0) {
            accessDb.update(dbAccess);
            synchronized (storedPermissionsLock) {
                storedPermissionsByPackage.put(pkgName, dbAccess.permissions);
            }
        }
        else {
            accessDb.delete(pkgName);
            synchronized (storedPermissionsLock) {
                storedPermissionsByPackage.remove(pkgName);
            }
        }

        synchronized (accessStatusLock) {
            if (accessMap.size() > 0)
                accessStatusByPackage.put(pkgName, accessMap);
        }
    }

    /**
     * Moves the package work off the receiver's thread onto BackgroundWorker. The action string
     * picks the handler; any other action is ignored.
     */
    private void handlePackageEvent(final String action, final String pkgName) {

        BackgroundWorker.submit(new Runnable() {

            @Override
            public void run() {

                if (action.equals(Intent.ACTION_PACKAGE_ADDED))
                    onPackageAdded(pkgName);
                else if (action.equals(Intent.ACTION_PACKAGE_REMOVED))
                    onPackageRemoved(pkgName);
                else if (action.equals(Intent.ACTION_PACKAGE_REPLACED))
                    onPackageReplaced(pkgName);
            }

        });

    }

    /**
     * Removes the app's watches first, then its access map, stored denials and database row, so
     * nothing of it is replayed on a later reconnect. The receiver calls this only for a removal
     * that is not part of a replace.
     */
    private void onPackageRemoved(String pkgName) {
        // remove any watches this app has
        removeWatchesForPackage(pkgName);

        synchronized (accessStatusLock) {
            // Remove the access map from both maps for this package.
            accessStatusByPackage.remove(pkgName);
        }

        synchronized (storedPermissionsLock) {
            storedPermissionsByPackage.remove(pkgName);
        }

        // Update the DB
        synchronized (dbLock) {
            accessDb.delete(pkgName);
        }
    }

    /**
     * Rebuilds an updated app's access map from its new permissions while keeping earlier choices.
     * Each device the old map marked other than 1 keeps its old code unless the new map marks it
     * 1. A device that was denied (code 2) but is now 1 goes to allowDeviceAccess, which drops its
     * watch and stored denial. For example, with no block-all, old {1:2, 2:4} and new {1:4, 2:1}
     * give {1:2, 2:1}.
     */
    private void onPackageReplaced(String pkgName) {

        SparseIntArray mPkgMap;
        synchronized (accessStatusLock) {
            // The old map is taken out here, and the rebuilt one is put back at the end.
            mPkgMap = accessStatusByPackage.remove(pkgName);
        }
        SparseIntArray currentPerms = queryAccessStatusForApp(pkgName);

        // A failed query leaves an empty map. get then returns 0, which is not 1, so every old
        // code other than 1 is carried over.
        if (currentPerms == null)
            currentPerms = new SparseIntArray();

        if (mPkgMap != null && mPkgMap.size() > 0) {
            for (int i = 0; i < mPkgMap.size(); i++) {
                int devId = mPkgMap.keyAt(i);
                int oldState = mPkgMap.valueAt(i);

                if (oldState == 1)
                    continue;

                // Check if this is in the current state
                int currFlags = currentPerms.get(devId);

                if (currFlags != 1) {
                    // Keep the previous state for this device.
                    currentPerms.put(devId, oldState);
                }
                else if (oldState == 2 || oldState == 4 && blockAllDevices.contains(devId)) {
                    // The updated package no longer holds the permission, remove its watch.
                    allowDeviceAccess(devId, pkgName);
                }
            }
        }

        // Only code 2 entries go into the record and the stored denials; other codes stay in the
        // access map only.
        Record record = new Record(pkgName);

        if (currentPerms.size() > 0) {
            // Populate the record for the DB
            for (int i = 0; i < currentPerms.size(); i++) {
                int currState = currentPerms.valueAt(i);

                if (currState == 2) {
                    record.permissions.put(currentPerms.keyAt(i), 2);
                }
            }
        }

        // Update the store and in-memory copies.
        if (record.permissions.size() > 0) {
            accessDb.update(record);
            synchronized (storedPermissionsLock) {
                storedPermissionsByPackage.put(pkgName, record.permissions);
            }
        }
        else {
            // No denied device left, delete from DB and from the stored permissions.
            accessDb.delete(pkgName);
            synchronized (storedPermissionsLock) {
                storedPermissionsByPackage.remove(pkgName);
            }
        }

        // If the rebuilt map is empty, the app is left without an access map.
        synchronized (accessStatusLock) {
            if (currentPerms.size() > 0)
                accessStatusByPackage.put(pkgName, currentPerms);
        }
    }

    /**
     * Counts both preinstalled apps and updated system apps as system apps. Null info is not a
     * system app.
     */
    private boolean isSystemApp(ApplicationInfo info) {
        if (info == null)
            return false;

        if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ||
                (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
            return true;
        }

        return false;
    }


    private static int retryCount = 3; // reconnect retry count, default: 3
    private static int retryIntervalMs = 3000; // reconnect retry interval, default: 3000 ms (3 sec)

    /**
     * Package-name key under which the block-all device set is stored among the app records.
     * restoreBlockedState skips it when reading app records.
     */
    private static final String BLOCK_ALL_KEY = "dc:asf:all";

    /**
     * Registered without a handler, so onReceive runs on the main thread and may block there in
     * waitForLoad for up to 3 seconds. The package name is the scheme-specific part of the
     * package: URI.
     */
    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;

            if (isSupported() && waitForLoad()) {
                Uri uri = intent.getData();
                String pkgName = null;

                if (uri != null)
                    pkgName = uri.getSchemeSpecificPart();

                String action = intent.getAction();

                if (!TextUtils.isEmpty(pkgName) && !TextUtils.isEmpty(action)) {
                    if (Tracer.isLoggable(TAG, Log.DEBUG))
                        Tracer.d(TAG, "onReceive: action: " + action + ", pkgName: " + pkgName);

                    if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                        Boolean replaced = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                        //ACTION_PACKAGE_REPLACED will be triggered instead of this
                        if (!replaced)
                            handlePackageEvent(action, pkgName);
                    }
                    else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                        boolean replaced = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                        //ACTION_PACKAGE_REPLACED will be triggered instead of this
                        if (!replaced)
                            handlePackageEvent(action, pkgName);
                    }
                    else if (action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
                        handlePackageEvent(action, pkgName);
                    }
                }
            }
        }
    };

    private Context context = null;

    /**
     * Both stay null until initDeviceControl succeeds, and are nulled again by
     * stopDeviceSecurityManager. The watch helpers dereference deviceSecurityManager without a
     * null check, so they need a prior connection.
     */
    private com.intel.asf.SecurityManager securityManager = null;
    private DeviceSecurityManager deviceSecurityManager = null;

    /**
     * System package names seen at load or through queryAccessStatusForApp; shouldIgnorePackage
     * reads them.
     */
    private HashSet<String> systemPackages = new HashSet<String>();

    /**
     * Null until checkPermissionsGranted runs, then the cached answer.
     */
    private Boolean permissionsGranted = null;
    private String ownPackageName = "";

    //
    // Data
    //
    // pkgName -> access map
    private Map<String, SparseIntArray> accessStatusByPackage = new HashMap<String, SparseIntArray>();
    /**
     * Guards accessStatusByPackage. mergeStoredAccess and mergeStoredPermissions take
     * storedPermissionsLock while holding this lock.
     */
    private Object accessStatusLock = new Object();

    /**
     * Notification reads it through getSnapshot, while register and unregister change it under the
     * object lock.
     */
    private SnapshotList<DeviceControlCapabilityObserver> observers = new SnapshotArrayList<DeviceControlCapabilityObserver>();

    /**
     * Device ids in the order initDeviceMappings adds them. Filled once during the load and
     * returned as is by getControllableDevices.
     */
    private List<Integer> controllableDevices = new LinkedList<Integer>();
    /**
     * Null until the background load creates it.
     */
    private ASFDeviceAccessDB accessDb = null;
    /**
     * Held only around the database writes in setBlockAllStatus and onPackageRemoved.
     */
    private Object dbLock = new Object();

    // pkgName -> stored (denied) devices
    private Map<String, SparseIntArray> storedPermissionsByPackage = new HashMap<String, SparseIntArray>();
    private Object storedPermissionsLock = new Object();

    // Lists of devIds
    private List<Integer> blockAllDevices = new ArrayList<Integer>();
    private Object blockAllLock = new Object();

    private final int waitTimeoutMs = 3000;
    /**
     * loadState only moves forward, from -1 before any load, to 0 during the background load, to 1
     * after it.
     */
    private final int stateUnloaded = -1;
    private final int stateLoading = 0;
    private final int stateLoaded = 1;

    /**
     * loadDataAsync notifies this monitor when the load ends, and waitForLoad waits on it.
     */
    private Object loadMonitor = new Object();
    private AtomicInteger loadState = new AtomicInteger(stateUnloaded);

    /**
     * Device id to the permission names that count as access to that device; filled by
     * initDeviceMappings.
     */
    private SparseArray<Set<String>> permissionsByDevice = new SparseArray<Set<String>>();


    /**
     * One new thread per delivered event. It carries the event to notifyDeviceSecurityListeners,
     * so observer callbacks never run on the ASF callback thread.
     */
    class EventNotifier extends Thread {
        DeviceSecurityEvent event;

        public EventNotifier(DeviceSecurityEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            notifyDeviceSecurityListeners(event);
        }

    }

}
