/*
 * Holds the process-wide analytics state and builds its managers from a configuration manager.
 * initialize must run before tracking is dispatched: it reads the "common" flags first, since the
 * hashed flag decides whether a HashingManager is built, then builds sinks and the broadcaster,
 * enrichers and schedulers, marks itself initialized and replays trackers queued earlier. Trackers
 * read this singleton for flags and managers while they dispatch. The raw JSON configuration is
 * stored and compared under one name and key, so updateConfiguration re-initializes only when the
 * stored text changes.
 */
package com.elmetor.analytics.framework;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.elmetor.analytics.framework.attach.AttachManager;
import com.elmetor.analytics.framework.attach.IAttachManager;
import com.elmetor.analytics.framework.beatbox.BeatBoxManager;
import com.elmetor.analytics.framework.broadcast.Broadcaster;
import com.elmetor.analytics.framework.broadcast.IBroadcaster;
import com.elmetor.analytics.framework.broadcast.ISink;
import com.elmetor.analytics.framework.configuration.IConfiguration;
import com.elmetor.analytics.framework.configuration.IConfigurationManager;
import com.elmetor.analytics.framework.deviceinfo.DeviceInformationStore;
import com.elmetor.analytics.framework.enrich.EnrichmentManager;
import com.elmetor.analytics.framework.exception.InitializationException;
import com.elmetor.analytics.framework.hashing.HashingManager;
import com.elmetor.analytics.framework.sink.TelemetrySinkManager;
import com.elmetor.analytics.framework.userattribute.UserAttributeCaching;
import com.elmetor.analytics.framework.utility.LogUtils;
import com.elmetor.analytics.framework.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsContext {

    /**
     * Created lazily by getContext; the private constructor makes this the only instance, so a
     * Tracker that calls getContext reaches the same object that was passed to it.
     */
    private static AnalyticsContext instance;
    private EnrichmentManager enrichmentManager = null;
    private BeatBoxManager beatBoxManager = null;
    /**
     * Holds trackers finished before initialize completes, capped at 60 by addPendingTrackingItem.
     */
    private List<Tracker> pendingTrackingItems = new ArrayList<Tracker>();

    /**
     * Defaults stay in effect until loadCommonConfiguration finds the matching key under "common".
     */
    private boolean enabled = true;
    private boolean debug = false;
    private boolean hashed = false;
    private boolean initialized = false;
    private String version;
    private String customPolicyApplicationId;
    private String applicationId;
    private HashingManager hashingManager;
    private IBroadcaster broadcaster;
    private TelemetrySinkManager telemetrySinkManager;
    private UserAttributeCaching userAttributeCaching;
    private IConfigurationManager configurationManager;
    private IAttachManager attachManager;
    private DeviceInformationStore deviceInformationStore;


    private AnalyticsContext() {
    }

    /**
     * Each queued tracker is dispatched against this context in insertion order, and the list is
     * cleared afterwards so a later call does not send them again.
     */
    private synchronized void flushPendingTrackingItems() {
        if (pendingTrackingItems != null && !pendingTrackingItems.isEmpty()) {
            for (Tracker trackingItem : pendingTrackingItems) {
                trackingItem.dispatch(this);
            }
            pendingTrackingItems.clear();
        }
    }

    private void createAttachManager(IConfiguration configuration) {
        attachManager = new AttachManager(configuration);
    }

    /**
     * If the "schedulers" list is missing or empty, the method returns without changing
     * beatBoxManager, so a second initialize keeps the manager built by the earlier one.
     */
    private void initBeatBoxManager(Context context) throws InitializationException {

        IConfiguration configurations = configurationManager.getConfiguration();
        List<IConfiguration> schedulersConfig = configurations.getConfigurations("schedulers");
        if (schedulersConfig == null || schedulersConfig.size() == 0) {
            return;
        }

        beatBoxManager = new BeatBoxManager(context, schedulersConfig);
    }

    private void loadCommonConfiguration() {
        // Without a "common" section no flags change and no AttachManager is built, so
        // getAttachManager stays null on the first run and Tracker.attachData leaves the payload
        // unchanged.
        if (configurationManager.getConfiguration().getConfiguration("common") == null) {
            return;
        }

        // Update the enable value.
        IConfiguration iConfiguration = configurationManager.getConfiguration().getConfiguration("common");
        if (configurationManager.getConfiguration().getConfiguration("common").getValue("enabled") != null) {
            String bOn = configurationManager.getConfiguration().getConfiguration("common").getValue("enabled");
            // Boolean.parseBoolean returns true only for "true" in any case, so "TRUE" enables
            // tracking while "yes" or "1" disables it.
            enabled = Boolean.parseBoolean(bOn);
        }

        if (configurationManager.getConfiguration().getConfiguration("common").getValue("debug") != null) {
            String bDebug = configurationManager.getConfiguration().getConfiguration("common").getValue("debug");
            debug = Boolean.parseBoolean(bDebug);
        }

        if (configurationManager.getConfiguration().getConfiguration("common").getValue("hashed") != null) {
            String bHashed = configurationManager.getConfiguration().getConfiguration("common").getValue("hashed");
            hashed = Boolean.parseBoolean(bHashed);
        }

        if (configurationManager.getConfiguration().getConfiguration("common").getValue("version") != null) {
            version = configurationManager.getConfiguration().getConfiguration("common").getValue("version");
        }

        // The AttachManager is built only when "common" exists, and it receives that section.
        createAttachManager(iConfiguration);
    }

    /**
     * Like the scheduler step, an empty or missing "enrichers" list leaves enrichmentManager as it
     * was.
     */
    private void initEnrichmentManager(Context context) throws InitializationException {

        List<IConfiguration> configurations = configurationManager.getConfiguration().
                getConfigurations("enrichers");
        if (configurations != null && configurations.size() > 0) {
            // Create EnrichMentManager.
            enrichmentManager = new EnrichmentManager(context, configurations);
        }
    }

    /**
     * Unlike the other managers, this step runs on every initialize, even if "common" or
     * "telemetrySinks" is missing, and passes both values as they are.
     */
    private void initTelemetrySinkManager(Context context) throws InitializationException {

        // Get configuration of the TelemetrySinks.
        telemetrySinkManager = new TelemetrySinkManager(context,
                configurationManager.getConfiguration().getConfiguration("common"),
                configurationManager.getConfiguration().getConfigurations("telemetrySinks"));
        // Replaces any broadcaster supplied earlier through setBroadcaster.
        broadcaster = new Broadcaster(telemetrySinkManager);
    }

    private void initHashingManager(Context context, final IConfiguration configuration) throws InitializationException {

        // A null root configuration skips hashing silently, whereas a missing "hash" section
        // throws and stops initialize before the sinks are built, so initialized stays as it was.
        if (configuration == null) {
            return;
        }

        final IConfiguration hashCfg = configuration.getConfiguration("hash");
        if (hashCfg == null) {
            throw new InitializationException("Initialization is failed as <hash> is not defined.");
        }

        // Create HashingManager.
        hashingManager = new HashingManager(context, hashCfg);
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized AnalyticsContext getContext() {
        if (instance == null) {
            instance = new AnalyticsContext();
        }
        return instance;
    }

    private void logDebug(String message) {
        if (isDebug())
            LogUtils.D("AnalyticsContext", message);
    }

    public synchronized void addPendingTrackingItem(Tracker trackingItem) {

        // Once 60 trackers are waiting, later ones are dropped without notice, yet the tracker
        // still marks itself finished in Tracker.finish.
        if (pendingTrackingItems.size() < 60) {
            pendingTrackingItems.add(trackingItem);
        }

    }

    public String getApplicationId() {
        return applicationId;
    }

    public IAttachManager getAttachManager() {
        return attachManager;
    }

    public BeatBoxManager getBeatBoxManager() {
        return beatBoxManager;
    }

    public IBroadcaster getBroadcaster() {
        return broadcaster;
    }

    /**
     * Reads the same preference name and key that saveConfiguration writes and updateConfiguration
     * compares against.
     */
    public String getConfiguration(Context context) {
        return Utility.getStringDataFromSharedPref(context, "com.elmetor.analytics", "config_v2");
    }

    public String getCustomPolicyApplicationId() {
        return customPolicyApplicationId;
    }

    public DeviceInformationStore getDeviceInformationStore() {
        return deviceInformationStore;
    }

    public EnrichmentManager getEnrichmentManager() {
        return enrichmentManager;
    }

    public HashingManager getHashingManager() {
        return hashingManager;
    }

    public TelemetrySinkManager getTelemetrySinkManager() {
        return telemetrySinkManager;
    }

    public UserAttributeCaching getUserAttributeCaching() {
        return userAttributeCaching;
    }

    public String getVersion() {
        return version;
    }

    public void initialize(Context context, IConfigurationManager iConfigurationManager) throws InitializationException {
        // These two stores are created before the configuration manager is checked, so they exist
        // even when initialize throws.
        userAttributeCaching = new UserAttributeCaching(context);
        deviceInformationStore = new DeviceInformationStore(context);

        configurationManager = iConfigurationManager;
        if (configurationManager == null) {
            throw new InitializationException("AnalyticsContext:ConfigurationManager is null");
        }

        // Substitute the common values.
        loadCommonConfiguration();

        // isHashed reflects the value that loadCommonConfiguration just read, so that call must
        // come first.
        if (isHashed()) {
            // Create the HashingManager.
            initHashingManager(context, configurationManager.getConfiguration());
        }

        // Create the TelemetrySinkManager and the Broadcaster.
        initTelemetrySinkManager(context);

        // Create the EnrichmentManager.
        initEnrichmentManager(context);

        initBeatBoxManager(context);

        // Set only after every manager is built; finish and setAppInstallStatus check it before
        // dispatching.
        initialized = true;

        // Dispatch items tracked before initialization.
        flushPendingTrackingItems();
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isEnable() {
        return enabled;
    }

    public boolean isHashed() {
        return hashed;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void saveConfiguration(Context context, String configJSON) {
        Utility.saveStringDataFromSharedPref(context, "com.elmetor.analytics", "config_v2", configJSON);
    }

    public void setAppInstallStatus(String previousVersion) {

        logDebug("setAppInstallStatus with status :" + previousVersion);
        // Before initialize finishes there are no sinks to notify; the error is logged only in
        // debug mode.
        if (!isInitialized()) {
            if (isDebug()) {
                Log.e("AnalyticsContext", "Analytics SDK is not initialized");
            }
            return;
        }
        // Each sink gets the same previousVersion value.
        if (telemetrySinkManager != null && telemetrySinkManager.getSinks().size() > 0) {
            for (ISink iSink : telemetrySinkManager.getSinks()) {
                iSink.setAppInstallStatus(previousVersion);
            }
        }
    }

    public void setApplicationId(String appId) {
        applicationId = appId;
    }

    /**
     * Any value set here is replaced when initialize builds its own Broadcaster.
     */
    public void setBroadcaster(IBroadcaster dispatcher) {
        this.broadcaster = dispatcher;
    }

    public void setCustomPolicyApplicationId(String customPolicyApplicationId) {
        this.customPolicyApplicationId = customPolicyApplicationId;
    }

    public void updateConfiguration(Context context, String newJsonConfig, IConfigurationManager configurationManager, boolean immediateInitialize) {

        if (!TextUtils.isEmpty(newJsonConfig)) {
            String jsonConfig = Utility.getStringDataFromSharedPref(context, "com.elmetor.analytics", "config_v2");
            // Nothing is saved or rebuilt when the new text is empty or equals the stored copy.
            if (!newJsonConfig.equals(jsonConfig)) {
                // Save the new config into the file.
                saveConfiguration(context, newJsonConfig);
                if (immediateInitialize) {
                    try {
                        // The configurationManager argument here is the parameter, which
                        // initialize then stores as the field.
                        initialize(context, configurationManager);
                    } catch (InitializationException e) {
                        // Clearing the stored text means the same JSON differs from what is stored
                        // on the next call, so it is saved and initialize is tried again.
                        saveConfiguration(context, null);
                    }
                }
            }
        }
    }
}
