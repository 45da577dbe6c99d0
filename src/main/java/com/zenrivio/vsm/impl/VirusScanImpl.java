/*
 * Implements the VSM manager facade: it configures the SDK, builds scan and update tasks, and
 * hands out lazily created managers. Setup takes two calls in order. loadSdkConfig stores the SDK
 * config and a one-time encryption key, or records an error. initialize then rethrows that error,
 * or it gathers preferences into a map, validates the map through ConfigApplier, builds the
 * SdkVsmComponent and records engine versions. Every scan overload funnels into the four-argument
 * form, which turns a ScanSource into ScanOptions2 and starts a background scan.
 */
package com.zenrivio.vsm.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.oas.RealTimeScanAdapter;
import app.scan.config.ScanOptions2;
import app.scan.config.ScanOptions2.MessageRequest;
import managers.AVScanManagerImpl;
import managers.IgnoreFileManagerImpl;
import app.vsm.QuarantineManagerImpl;
import app.vsm.RealTimeScanManagerImpl;
import app.vsm.ThreatManagerImpl;
import app.vsm.TrustedThreatManagerImpl;
import app.vsm.UpdateManagerImpl;
import app.vsm.scan.DeviceScanObserverWrapper;
import app.vsm.scan.ScanTaskImpl;
import scanrequest.ScanRequestFactory;
import vsmdebug.VSMDebuggerImpl;
import virusscan.ScanManager;
import virusscan.ScanManager.ScanRequest2;
import virusscan.ScanManager.ScanTask2;
import virusscan.VirusScanManager;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.GenericDelegable;
import com.zenrivio.android.inflater.Inflater;
import com.zenrivio.mcs.engine.McsScanEngine;
import com.zenrivio.sdk.framework.config.ConfigRawAttributesLoader;
import com.zenrivio.sdk.vsm.RealTimeScan;
import com.zenrivio.sdk.vsm.ScanConfig;
import com.zenrivio.sdk.vsm.ScanObserver;
import com.zenrivio.sdk.vsm.ScanStrategy;
import com.zenrivio.sdk.vsm.ScanTask;
import com.zenrivio.sdk.vsm.UpdateObserver;
import com.zenrivio.sdk.vsm.UpdateProxy;
import com.zenrivio.sdk.vsm.UpdateTask;
import com.zenrivio.sdk.vsm.VSMManager;
import com.zenrivio.sdk.vsm.VSMProperties;
import com.zenrivio.sdk.vsm.builder.VSMSDKConfig;
import com.zenrivio.sdk.vsm.content.ScanApplication;
import com.zenrivio.sdk.vsm.content.ScanApplications;
import com.zenrivio.sdk.vsm.content.ScanCombination;
import com.zenrivio.sdk.vsm.content.ScanInboxMultimediaMessages;
import com.zenrivio.sdk.vsm.content.ScanInboxTextMessages;
import com.zenrivio.sdk.vsm.content.ScanMessageBase;
import com.zenrivio.sdk.vsm.content.ScanMultimediaMessage;
import com.zenrivio.sdk.vsm.content.ScanMultimediaMessages;
import com.zenrivio.sdk.vsm.content.ScanPath;
import com.zenrivio.sdk.vsm.content.ScanPathFileIndex;
import com.zenrivio.sdk.vsm.content.ScanSource;
import com.zenrivio.sdk.vsm.content.ScanTextMessage;
import com.zenrivio.sdk.vsm.content.ScanTextMessages;
import com.zenrivio.sdk.vsm.debug.VSMDebugManager;
import com.zenrivio.sdk.vsm.debug.VSMDebugger;
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager;
import com.zenrivio.sdk.vsm.manager.VSMIgnoreFileManager;
import com.zenrivio.sdk.vsm.manager.VSMQuarantineManager;
import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager;
import com.zenrivio.sdk.vsm.manager.EvraViaManager;
import com.zenrivio.sdk.vsm.manager.VSMTrustedThreatManager;
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager;
import com.zenrivio.sdk.vsm.receiver.PackageBroadcastReceiver;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Implementation of VSM
 */
public class VirusScanImpl extends GenericDelegable implements
        VSMManager, VSMDebugManager, Inflater.Parent<Object> {

    private static final String TAG = "VirusScanImpl";
    /**
     * Created only in initialize; until then enable, disable and isEnabled throw
     * NullPointerException.
     */
    private SdkVsmComponent component;
    private VSMSDKConfig sdkConfig;
    private VSMUpdateManager updateMgr;
    private VSMAVScanManager avScanMgr;
    private EvraViaManager threatMgr;
    private VSMRealTimeScanManager realTimeScanMgr;
    private VSMTrustedThreatManager trustThreatMgr;
    private VSMQuarantineManager quarantineMgr;
    private VSMIgnoreFileManager ignoreFileMgr;
    /**
     * Set by loadSdkConfig on failure and thrown by initialize as an IllegalArgumentException
     * message. Nothing in this class clears it, so once it is set, every later initialize call
     * throws.
     */
    private String initError = null;

    /**
     * Init constructor of {@link VirusScanImpl}
     *
     * @param context
     */
    public VirusScanImpl(Context context) {
        super(context);
    }

    /**
     * does delayed init once RTS gets actual objects
     */
    private void onPostInit() {
        // Acts only if the real-time manager was already created through getRealTimeScanManager or
        // getRealTimeScan, since that is the only place the field is set. A null field fails
        // instanceof, so nothing is refreshed.
        VSMRealTimeScanManager rtsMgr = realTimeScanMgr;

        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "onPostInit: hasRtsMgr:" + (rtsMgr != null));
        if (rtsMgr instanceof RealTimeScanManagerImpl) {
            ((RealTimeScanManagerImpl) rtsMgr).refreshAndSet();
        }
    }

    /**
     * Turns a false result from ConfigApplier into an IllegalArgumentException, which aborts
     * initialize before the component is created. The call consumes the map's recognised keys.
     */
    private void validateConfig(Context context, VSMManager manager, Map<String, String> config) {
        if (!ConfigApplier.applyConfig(context, manager, config)) {
            if (Tracer.isLoggable(TAG, Log.DEBUG))
                Tracer.d(TAG, "VirusScanImpl: Config is not valid");
            throw new IllegalArgumentException("Illegal Config Values");
        }

    }

    /**
     * passes on the sdk config
     *
     * @param sdkConfig
     */
    public void loadSdkConfig(VSMSDKConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        ConfigRawAttributesLoader loader = new ConfigRawAttributesLoader();
        // If the raw attributes fail to load, the method returns before reading the key, so
        // keySeed is left as it was.
        if (!loader.loadConfig(getContext(), this.sdkConfig)) {
            if (Tracer.isLoggable(TAG, Log.ERROR)) {
                Tracer.e(TAG, "Exception : loadVsmSDKConfig: VSM SDK initialization has failed");
            }
            initError = "VSM SDK initialization has failed";
            return;
        }

        Preferences pref = Preferences.userRoot().node("com.zenrivio.vsm");
        // The key is removed right after it is read, so a second call to this method finds it
        // empty and records an error. The removal also keeps the key out of the map that
        // initialize collects from this same node.
        String encKey = pref.get("ek", "");
        pref.remove("ek");
        if(TextUtils.isEmpty(encKey)){
            if (Tracer.isLoggable(TAG, Log.ERROR)) {
                Tracer.e(TAG, "VirusScanImpl: loadVsmSDKConfig: encryption Key config is not valid");
            }
            initError = "Encryption Key config is not valid";
            return;
        }
        // The key reaches the properties store through a static field, so it is shared across
        // instances rather than held per object.
        VsmPropertiesStore.keySeed = encKey;
    }

    @Override
    public ScanTask scan(ScanSource src, ScanObserver observer) {
        return scan(src, null, observer);
    }

    @Override
    public UpdateTask update(UpdateObserver observer) {

        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "Update: called");
        return update(observer, null);
    }

    @Override
    public ScanTask scan(ScanSource scanSource, ScanStrategy strategy,
                         ScanObserver observer) {
        return scan(scanSource, strategy, observer, null);
    }

    @Override
    public ScanTask scan(ScanSource scanSource, ScanStrategy strategy,
                         ScanObserver observer, ScanConfig config) {

        // Returns null instead of a task when either the virus scan manager or its device scan
        // manager is unavailable, so callers must handle a null ScanTask.
        VirusScanManager virusMgr = VirusScanManager.getInstance(getContext());

        if (virusMgr == null) {
            if (Tracer.isLoggable(TAG, Log.WARN))
                Tracer.w(TAG, "Scan: Virus Mgr is null");
            return null;
        }
        ScanManager deviceScanMgr = (ScanManager) virusMgr
                .getManager("sdk:DeviceScanMgr");
        if (deviceScanMgr == null) {
            if (Tracer.isLoggable(TAG, Log.WARN))
                Tracer.w(TAG, "Scan: Device scan Mgr is null");
            return null;
        }

        ScanOptions2 scanConfig = buildScanConfig(scanSource, config);

        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "Scan: Scan Config:" + scanConfig);

        ScanRequest2 scanReq = ScanRequestFactory.createScanRequest(
                getContext(), "DeviceScanManual", scanConfig,
                scanConfig.isDownloadOnly(), strategy, 0L, null);
        // The wrapper is passed into startBackgroundScan before the SDK task exists. It is then
        // linked to the ScanTaskImpl that wraps the started task.
        DeviceScanObserverWrapper observerWrapper = new DeviceScanObserverWrapper(
                observer);
        ScanTask2 scanTask = deviceScanMgr.startBackgroundScan(scanReq,
                observerWrapper);
        ScanTaskImpl sdkScanTask = new ScanTaskImpl(scanTask);
        observerWrapper.setScanTask(sdkScanTask);

        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "Scan: returning task:" + sdkScanTask);

        return sdkScanTask;
    }

    @Override
    public UpdateTask update(UpdateObserver observer, UpdateProxy proxy) {
        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "Update: called with proxy:" + proxy);

        // Each call builds and starts a fresh task. The updateMgr field used by getUpdateManager
        // is not touched, because this name is a local variable.
        UpdateTaskImpl updateMgr = new UpdateTaskImpl(getContext(), 2,
                this, observer);
        updateMgr.setProxy(proxy);
        updateMgr.startUpdate();
        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "Update: returning task:" + updateMgr);
        return updateMgr;
    }

    /**
     * Builds the scan config.
     *
     * @param scanSource the scan source
     * @param config     the config
     * @return the scan options2
     */
    private ScanOptions2 buildScanConfig(ScanSource scanSource,
                                         ScanConfig config) {
        // setFileScanOnly(true) is applied to every request. Cloud cache is left at the
        // ScanOptions2 default unless a ScanConfig is given.
        ScanOptions2 options = new ScanOptions2(getContext(), true);

        options.setFileScanOnly(true);
        if (config != null) {
            boolean useCloudCache = config.useCloudCache();
            options.setCloudCacheOn(useCloudCache);
        }
        // With a source, the file index starts at 0 and the source may change it. With no source,
        // the scan covers messages, apps and file index 3.
        if (scanSource != null) {
            options.setFileIndex(0);
            applyScanSource(scanSource, options);
        } else {

            options.setMessageScan(true)
                    .setAppScan(true)
                    .setFileIndex(3);
        }
        return options;
    }

    /**
     * Apply scan source.
     *
     * @param scanSource the scan source
     * @param options    the options
     */
    private void applyScanSource(ScanSource scanSource, ScanOptions2 options) {
        // ScanPathFileIndex is tested before ScanPath, so a source matching both takes this branch
        // and keeps its own index. For index 4 the source is cast to ScanPath, so it must also be
        // one.
        if (scanSource instanceof ScanPathFileIndex) {
            int fileIndex = ((ScanPathFileIndex) scanSource).getScanFileIndex();
            String path = null;
            // index 4 scans a single path; without a path fall back to index 3
            if (4 == fileIndex) {

                path = ((ScanPath) scanSource).getPath();
                if (TextUtils.isEmpty(path)) {
                    path = null;
                    fileIndex = 3;
                }
            }
            // For any index other than 4 the path stays null, and addDirectory receives null.
            options.setFileIndex(fileIndex).addDirectory(path);

        } else if (scanSource instanceof ScanPath) {
            String path = ((ScanPath) scanSource).getPath();

            // A plain ScanPath picks index 4 with its directory, or index 3 when the path is null
            // or empty.
            if (!TextUtils.isEmpty(path)) {
                options.setFileIndex(4)
                        .addDirectory(path);
            } else {
                options.setFileIndex(3);
            }
        } else if (scanSource instanceof ScanApplication) {
            options.setAppScan(true).addPackageName(
                    ((ScanApplication) scanSource).getPackageName());
        } else if (scanSource instanceof ScanApplications) {
            // The source's downloaded-only flag is copied into the options, and the four-argument
            // scan passes it on to the scan request.
            options.setAppScan(true).setDownloadOnly(
                    ((ScanApplications) scanSource).isDownloadedOnly());
        } else if (scanSource instanceof ScanMessageBase) {

            // need to handle text messages
            if (scanSource instanceof ScanTextMessage) {
                options.setSmsScan(true);
                MessageRequest request = options.getSmsOptions();
                // The message id becomes a string and is appended to any ids already requested.
                // For example, existing ["5"] plus message 7 gives ["5", "7"], while a null or
                // empty list is replaced by a new one.
                final String messageId = String
                        .valueOf((((ScanTextMessage) scanSource).getMsgId()));
                List<String> list = request.getMsgIds();
                if (list == null || list.size() == 0)
                    list = new LinkedList<String>();
                list.add(messageId);
                request.setMsgIds(list);
            } else if (scanSource instanceof ScanInboxTextMessages) {
                options.setSmsScan(true);
                MessageRequest request = options.getSmsOptions();

                // The inbox variants replace the message box list with a single box, 1, instead of
                // adding to it.
                List<Integer> msgBoxes = new LinkedList<Integer>();
                msgBoxes.add(Integer.valueOf(1));
                request.setMsgBoxes(msgBoxes);
            } else if (scanSource instanceof ScanTextMessages) {
                options.setSmsScan(true);
            }
            // need to handle multi media messages
            else if (scanSource instanceof ScanMultimediaMessage) {
                options.setMmsScan(true);
                MessageRequest request = options.getMmsOptions();
                final String messageId = String
                        .valueOf((((ScanMultimediaMessage) scanSource).getMsgId()));
                List<String> list = request.getMsgIds();
                if (list == null || list.size() == 0)
                    list = new LinkedList<String>();
                list.add(messageId);
                request.setMsgIds(list);

            } else if (scanSource instanceof ScanInboxMultimediaMessages) {
                options.setMmsScan(true);
                MessageRequest request = options.getMmsOptions();

                List<Integer> msgBoxes = new LinkedList<Integer>();
                msgBoxes.add(1);
                request.setMsgBoxes(msgBoxes);
            } else if (scanSource instanceof ScanMultimediaMessages) {
                options.setMmsScan(true);
            } else {
                // A message source of no more specific type falls back to a general message scan.
                options.setMessageScan(true);
            }
        } else if (scanSource instanceof ScanCombination) {

            // Each part is applied in turn to the same options, so later parts override the file
            // index set by earlier ones. For example, a ScanPath "/sdcard" followed by a ScanPath
            // with an empty path ends at index 3, after "/sdcard" was already passed to
            // addDirectory.
            java.util.Collection<ScanSource> sources = ((ScanCombination) scanSource).getSources();

            for (ScanSource src : sources) {

                applyScanSource(src, options);
            }
        }
    }

    @Override
    public void addItem(Object arg0) {

    }

    @Override
    public void disable() {
        if (Tracer.isLoggable(TAG, Log.WARN))
            Tracer.w(TAG, "disable: disabling the component");
        component.disable();
    }

    @Override
    public void enable() {
        if (Tracer.isLoggable(TAG, Log.WARN))
            Tracer.w(TAG, "enable: enabling the component");

        component.enable();
    }

    /**
     * Copies the engine's database, DAT and engine version strings into the properties store.
     * initialize calls it after the component is set up and registered.
     */
    void updateDatVersion() {

        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "updateDatVersion");

        VsmPropertiesStore properties = VsmPropertiesStore.getInstance(getContext());
        properties.setString("com.zenrivio.vsm.unified_version", McsScanEngine.getInstance()
                .getDatabaseVersion());
        properties.setString("com.zenrivio.vsm.dat_version", McsScanEngine.getInstance()
                .getDATVersion());
        properties.setString("com.zenrivio.vsm.mcs_version", McsScanEngine.getInstance()
                .getEngineVersion());
    }

    @Override
    public VSMAVScanManager getAVScanManager() {
        if (avScanMgr == null) {
            avScanMgr = new AVScanManagerImpl(getContext());
        }
        return avScanMgr;
    }

    @Override
    public VSMIgnoreFileManager getIgnoreFileManager() {
        if (ignoreFileMgr == null) {
            ignoreFileMgr = new IgnoreFileManagerImpl(getContext());
        }
        return ignoreFileMgr;
    }

    @Override
    public String getName() {
        return "vsm.virus.scan";
    }

    /**
     * Not cached: each call asks VsmPropertiesStore.getInstance for the store.
     */
    @Override
    public VSMProperties getProperties() {
        return VsmPropertiesStore.getInstance(getContext());
    }

    @Override
    public VSMQuarantineManager getQuarantineManager() {
        if (quarantineMgr == null) {
            quarantineMgr = new QuarantineManagerImpl(getContext());
        }
        return quarantineMgr;
    }

    @Override
    public RealTimeScan getRealTimeScan() {
        // Creates the real-time scan manager on demand before handing it to the adapter.
        return RealTimeScanAdapter.getInstance(getContext(), getRealTimeScanManager());
    }

    @Override
    public VSMRealTimeScanManager getRealTimeScanManager() {
        if (realTimeScanMgr == null) {
            realTimeScanMgr = new RealTimeScanManagerImpl(getContext());
        }
        return realTimeScanMgr;
    }

    @Override
    public EvraViaManager getThreatManager() {
        if (threatMgr == null) {
            threatMgr = new ThreatManagerImpl(getContext());
        }
        return threatMgr;
    }

    @Override
    public VSMTrustedThreatManager getTrustedThreatManager() {
        if (trustThreatMgr == null) {
            trustThreatMgr = new TrustedThreatManagerImpl(getContext());
        }
        return trustThreatMgr;
    }

    @Override
    public VSMUpdateManager getUpdateManager() {
        if (updateMgr == null) {
            updateMgr = new UpdateManagerImpl(getContext());
        }
        return updateMgr;
    }

    /**
     * Unlike the managers, a new debugger is created on every call.
     */
    @Override
    public VSMDebugger getVSMDebugger() {
        VSMDebuggerImpl debugger = new VSMDebuggerImpl(getContext());
        return debugger;
    }

    @Override
    public void initialize() {

        if (Tracer.isLoggable(TAG, Log.DEBUG)) {
            Tracer.d(TAG, "Init vsm");
        }

        // An error recorded by loadSdkConfig aborts initialization here, before any preferences
        // are read.
        if (!TextUtils.isEmpty(initError)) {
            if (Tracer.isLoggable(TAG, Log.ERROR)) {
                Tracer.e(TAG, "Exception while loading configurations:" + initError);
            }
            throw new IllegalArgumentException(initError);
        } else {
            VsmPropertiesStore properties = VsmPropertiesStore.getInstance(getContext());
            Map<String, String> map = new HashMap<String, String>();
            // Both nodes are read into one map. For a key present in both, the value from the
            // feature node wins, because that node is collected second.
            Preferences tracerPrefs = Preferences.userRoot().node("com.zenrivio.vsm");
            collectPreferences(tracerPrefs, map);
            Preferences featurePrefs = Preferences.userRoot().node("feature");
            collectPreferences(featurePrefs, map);

            // Validation writes the accepted values into the properties store and throws on
            // failure, so no component is created for a bad config.
            validateConfig(getContext(), this, map);

            component = new SdkVsmComponent(getContext(), sdkConfig);
            SdkVsmComponent.InitBuilderHolder holder = null;
            // If loadSdkConfig was never called, or the config has no init builder, the component
            // gets a null holder.
            if(sdkConfig != null && sdkConfig.mSdkInitBuilder != null){
                holder = new SdkVsmComponent.InitBuilderHolder(true);
                holder.setBuilder(sdkConfig.mSdkInitBuilder);
            }
            component.setInitHolder(holder);

            component.initialize();

            // The component is registered as a listener only after it is initialized. Version
            // recording, the real-time refresh and the parent initialize then follow in that
            // order.
            properties.registerListener(component);
            updateDatVersion();

            onPostInit();
            super.initialize();
        }
    }

    @Override
    public boolean isEnabled() {
        return component.isEnabled();
    }

    @Override
    public void onFinishInflate() {
        // do nothing
    }

    @Override
    public boolean onHandleEvent(int event, Intent intent) {
        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "onHandleEvent: called with :" + event + ", ext:"
                    + intent);
        // Only event 1 is handled: the intent goes to PackageBroadcastReceiver and true is
        // returned. Every other event returns false.
        if (1 == event) {
            PackageBroadcastReceiver.notifyReceiver(getContext(), intent);
            return true;
        }
        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "onHandleEvent: called with :" + event + " not handled");
        return false;
    }

    private void collectPreferences(Preferences prefs,
                                    Map<String, String> map) {
        // A BackingStoreException is logged and swallowed, keeping the keys copied so far, and
        // that partial map may then fail validation.
        try {
            for (String key : prefs.keys()) {
                map.put(key, prefs.get(key, ""));
                if (Tracer.isLoggable(TAG, Log.DEBUG))
                    Tracer.d(TAG, "Key:" + key);
            }
        } catch (BackingStoreException e) {
            if (Tracer.isLoggable(TAG, Log.ERROR))
                Tracer.e(TAG, "Error in createAttributeMap :" + e);
        }
    }

    @Override
    public boolean sendTelemetry() {
        // Returns false when no scan engine instance exists; otherwise returns the engine's own
        // result.
        McsScanEngine scanEngine = McsScanEngine.getInstance();
        if (scanEngine != null) {
            return scanEngine.sendTelemetry();
        } else {
            return false;
        }
    }
}
