package com.zenrivio.bp.messaging;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

import com.zenrivio.bp.messaging.exception.InitliazeException;
import com.zenrivio.bp.messaging.exception.TrackException;
import com.zenrivio.bp.messaging.inapp.MessagingInAppListener;
import com.zenrivio.bp.messaging.internal.concurrency.MsgBackgroundWorker;
import com.zenrivio.bp.messaging.internal.configuration.FileConfigurationProvider;
import com.zenrivio.bp.messaging.internal.constants.SDK_Version;
import com.zenrivio.bp.messaging.internal.constants.User_Context_Type;
import com.zenrivio.bp.messaging.internal.eventcontext.EventContext;
import com.zenrivio.bp.messaging.internal.logging.LogUtils;
import com.zenrivio.bp.messaging.internal.logging.Tracer;
import com.zenrivio.bp.messaging.internal.persistance.SharedPrefUtil;
import com.zenrivio.bp.messaging.internal.persistance.store.MsgPropertyStore;
import com.zenrivio.bp.messaging.internal.persistance.store.MsgUserStore;
import com.zenrivio.bp.messaging.internal.provider.DefaultProvider;
import com.zenrivio.bp.messaging.internal.provider.IConfigCallback;
import com.zenrivio.bp.messaging.internal.usercontext.UserInfoClient;
import com.zenrivio.bp.messaging.internal.utils.CommonUtils;
import com.zenrivio.bp.messaging.push.MsgPushManager;
import com.zenrivio.bp.messaging.push.MsgPushUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class MessagingServices implements IConfigCallback {

    private static final String TAG = MessagingServices.class.getSimpleName();
    private static volatile MessagingServices sInstance;
    private static ReentrantLock sLock = new ReentrantLock(true);

    private boolean ready;
    private Context context;
    private IConfigProvider configProvider;
    private IServiceProvider serviceProvider;
    private IContextProvider contextProvider;
    private IEventUploadProvider eventUploadProvider;
    private HashMap<String, String> providerKeys;
    private String appId;

    private boolean showInAppPending;
    private boolean optOutInApp;
    private MessagingInAppListener inAppListener;
    private List<ICustomInAppMessageTemplate> inAppTemplates;

    private static MessagingServicesConfig sConfig;

    CopyOnWriteArrayList<EventContext> earlyEvents;

    private volatile boolean providerDisabled = true;
    private boolean upgradeInProgress = false;
    private int defaultSdkVersion = 2000;

    private boolean accountContextSent = false;


    /**
     * MessageServices Default constructor
     *
     * @param context Application Context.
     * @throws InitliazeException
     */
    private MessagingServices(Context context) throws InitliazeException {
        // earlyEvents must exist before refreshProviderState is submitted, because trackEvent can
        // queue into it before the background refresh finishes.
        this.context = context;
        earlyEvents = new CopyOnWriteArrayList<>();
        try {
            loadConfiguration();
            // The provider starts disabled and is connected asynchronously, so the constructor
            // returns before the policy has been checked.
            refreshProviderState(true);

        } catch (IOException ioException) {
            Tracer.e(TAG, ioException.getMessage());
            throw new InitliazeException(ioException.getMessage(), ioException.getMessage());
        } catch (NullPointerException npException) {
            Tracer.e(TAG, npException.getMessage());
            throw new InitliazeException(npException.getMessage(), npException.getMessage());
        } catch (InitliazeException iException) {
            Tracer.e(TAG, iException.getExceptionMsg() + ": " + iException.getExceptionDescription());
            throw new InitliazeException(iException.getMessage(), iException.getMessage());
        } catch (Exception ex) {
            Tracer.e(TAG, ex.getMessage());
            throw new InitliazeException(ex.getMessage(), ex.getMessage());
        }
    }

    /**
     * In case there is some settings change, re-read the settings and update the provider accordingly
     */
    private void refreshProviderState(final boolean refreshContext) {

        MsgBackgroundWorker.submit(new Runnable() {

            @Override
            public void run() {
                sLock.lock();
                try {
                    ready = false;
                    if (refreshContext) {
                        updateConfigContextFromCache();
                    }
                    // The policy decides whether the provider runs. The stored flag and
                    // providerDisabled track the outcome so the public calls can check it without
                    // asking the policy again.
                    if (configProvider.isProviderEnabled(appId)) {
                        Tracer.i(TAG, "isProviderEnabled is set to True in policy for app: " + appId);
                        SharedPrefUtil.setBooleanValue(context, "isProviderEnabled", true);

                        try {
                            // Connects only on the transition from disabled to enabled, so
                            // postProviderInit replays the queued early events once per enable,
                            // not on every config refresh.
                            if (providerDisabled) {
                                serviceProvider.setIConfigProvider(configProvider);
                                serviceProvider.connect(context, providerKeys);
                                providerDisabled = false;
                                postProviderInit();
                            }
                            // Listener, pending show, opt-out and templates recorded while the
                            // provider was off are handed over here. A pending show is handed over
                            // once; the others are re-applied on every enabled refresh.
                            if (inAppListener != null)
                                serviceProvider.setInAppMessageListener(context, inAppListener);
                            if (showInAppPending) {
                                serviceProvider.showInApp();
                                showInAppPending = false;
                            }
                            if (optOutInApp)
                                serviceProvider.optOutInAppCampaign(optOutInApp);
                            if (inAppTemplates != null)
                                serviceProvider.setCustomInAppMessageTemplates(context, inAppTemplates);
                            serviceProvider.sync(context);
                        } catch (Exception e) {
                            Tracer.e(TAG, "Exception in Service Provider Connect" + e.getMessage());
                        }

                        // The upgrade flag is cleared only once an event upload provider exists.
                        // Without one it stays set for the next refresh.
                        if (upgradeInProgress) {
                            if (null != eventUploadProvider) {
                                upgradeInProgress = false;
                            }
                        }
                    } else {
                        try {
                            // Disconnects only if the provider was connected, so repeated disabled
                            // policies do not disconnect twice.
                            if (!providerDisabled)
                                serviceProvider.disconnect(context);
                        } catch (Exception e) {
                            Tracer.e(TAG, "Exception in Service Provider disconnect" + e.getMessage());
                        }
                        providerDisabled = true;
                        SharedPrefUtil.setBooleanValue(context, "isProviderEnabled", false);
                        Tracer.i(TAG, "isProviderEnabled: is set to False in policy for app: " + appId);
                    }
                } finally {
                    sLock.unlock();
                }
                // ready is set outside the lock, so it becomes true only after the lock is
                // released.
                ready = true;
                sendPushToken();

                // The heartbeat account context goes out after the first refresh only.
                // updateAccountContext sets the flag even when no account data is cached and
                // nothing is sent.
                if (!accountContextSent) {
                    updateAccountContext(User_Context_Type.HEART_BEAT);
                }
            }
        });
    }

    /**
     * Get the version code of the SDK
     *
     * @return
     */
    private int getVersionCode() {
        try {
            String sdkVersion = getVersionName();
            String[] versionArray = sdkVersion.split("\\.");
            int versionCode = Integer.valueOf(versionArray[0] + versionArray[1] + versionArray[2] + versionArray[3]);
            return versionCode;
        } catch (Exception ex) {
            Tracer.e("Constants " + TAG, "Exception while forming version code for version name " + getVersionName() + ":" + ex.getMessage());
        }
        return -1;
    }


    /**
     * If encryption is not enabled in shared preference, iterate through all the values in cache and encrypt them
     */
    private void handleEncryptionUpgrade() {
        // This runs once per install. The flag is set even if encrypting a store failed, so a
        // failed upgrade is not retried.
        if (!SharedPrefUtil.isEncryptionEnabled(context, false)) {
            Tracer.d(TAG, "Handling encryption upgrade");
            MsgUserStore msgUserStore = null;
            MsgPropertyStore msgPropertyStore = null;
            try {
                msgUserStore = new MsgUserStore(context);
                msgUserStore.encryptValuesOnUpgrade();
                msgPropertyStore = new MsgPropertyStore(context);
                msgPropertyStore.encryptValuesOnUpgrade();
            } catch (Exception ex) {
                Tracer.e(TAG, ex.getMessage());
            }

            SharedPrefUtil.setIsEncryptionEnabled(context, true);
        }
    }


    /**
     * Compare the sdk version with what is stored in shared pref to identify upgrade case
     */
    private void checkSdkUpgrade() {
        Tracer.i(TAG, "BPMessaging SDK Version is: " + String.valueOf(getVersionCode()));
        int prevSdkVersion = SharedPrefUtil.getSDKVersion(context, 2000);
        // A stored version equal to defaultSdkVersion (2000, also the fallback when nothing is
        // stored) is not treated as an upgrade. Only a stored version lower than the current
        // version code marks the upgrade, and the new code is written back so the branch does not
        // run again.
        if (prevSdkVersion != defaultSdkVersion && prevSdkVersion < getVersionCode()) {
            Tracer.i(TAG, "SDK is getting upgraded from version: " + String.valueOf(prevSdkVersion));
            upgradeInProgress = true;
            SharedPrefUtil.setSDKVersion(context, getVersionCode());
            SharedPrefUtil.setReInstall(context, true);
        }
    }

    /**
     * Unique id will be cached and sent to the service Provider
     *
     * @param uniqueId
     */
    private void handleUniqueId(String uniqueId) {
        MsgPropertyStore mMsgpropertyStore;
        try {
            mMsgpropertyStore = new MsgPropertyStore(context);
            mMsgpropertyStore.set("Device_Id", uniqueId);
            if (!providerDisabled) {
                serviceProvider.setUserId(context, uniqueId);
                Tracer.i(TAG, "Setting uniqueId in local cache successful.");
            }
        } catch (Exception ex) {
            Tracer.e(TAG, "Exception in handleUniqueId :" + ex.getMessage());
            reportExceptionToServer(ex.getMessage(), null);
        }
    }

    /**
     * Load and Build the Configuration File
     *
     * @throws NullPointerException
     * @throws IOException
     * @throws InitliazeException
     */
    private void loadConfiguration() throws NullPointerException, IOException, InitliazeException {

        String configFileName = DefaultProvider.getConfigDefaultFileName();
        if (sConfig != null && CommonUtils.isValidString(sConfig.getConfigurationFileName())) {
            configFileName = sConfig.getConfigurationFileName();
        }

        FileConfigurationProvider fileprov = new FileConfigurationProvider(context, configFileName);

        //Fix for upgrade scenario. All keys are stored in plaintext in local storage. After upgrade is done first time,
        // keys will be stored in encrypted mode in local storage
        // This piece of code should get the data in clear text first
        handleEncryptionUpgrade();

        // Logging is configured from the file before appId is traced, so the messages below honour
        // the file's log setting.
        setLogFlag(context, fileprov.isLogEnabled());
        LogUtils.init(context);
        appId = fileprov.getAppId();

        Tracer.v(TAG, "appId defined in config is: " + appId);
        // Check for AppID - mandatory parameter
        if (!CommonUtils.isValidString(appId)) {
            Tracer.e(TAG, "AppId missing: Mandatory Appid missing");
            throw new InitliazeException("AppId missing", "Mandatory Appid missing");
        } else {
            // appId is trimmed before it is persisted and passed to every provider, so surrounding
            // whitespace in the config never reaches them.
            appId = appId.trim();
        }

        SharedPrefUtil.setStringValue(context, "pp.app.id", appId);

        //Create an instance of IServiceProvider
        serviceProvider = DefaultProvider.getServiceProvider(context, appId);

        //Get the Service provider key(s)
        providerKeys = fileprov.getServiceProviderKeys();

        //Check for Valid Service Provider keys - mandatory parameter
        if (!serviceProvider.isValidKeys(providerKeys)) {
            Tracer.e(TAG, "Service Provider keys Missing: Mandatory Service Provider keys is missing");
            throw new InitliazeException("Service Provider keys Missing", "Mandatory Service Provider keys is missing");
        }

        //Create an instance of the Internal Config Provider
        if (null != sConfig && null != sConfig.getConfigProvider()) {
            configProvider = sConfig.getConfigProvider();
            Tracer.v(TAG, "Using the config provider set by the point product");
        } else {
            configProvider = DefaultProvider.getConfigProvider(context, appId);
            Tracer.v(TAG, "Using the default config provider:CSP");
        }

        // Registering here routes "syncupdate" and "configupdate" notifications to
        // onConfigAvailable.
        configProvider.setCallback(this);


        //Create an instance of the Internal Context Provider
        if (null != sConfig && null != sConfig.getContextProvider()) {
            contextProvider = sConfig.getContextProvider();
            Tracer.v(TAG, "Using the context provider set by point product");
        } else {
            contextProvider = DefaultProvider.getContextProvider(context, appId);
            Tracer.v(TAG, "Using the default context provider:CSP");
        }

        //Create an instance of event upload provider
        if (null != sConfig && null != sConfig.getmEventUploadProvider()) {
            eventUploadProvider = sConfig.getmEventUploadProvider();
            Tracer.v(TAG, "Using the event upload provider set by point product");
        } else {
            eventUploadProvider = DefaultProvider.getEventUploadProvider(context, appId);
            Tracer.v(TAG, "Using the default event upload provider:CSP");
        }
        // Runs last, after the providers exist. The upgrade flag it sets is consumed later by
        // refreshProviderState.
        checkSdkUpgrade();
    }

    private void reportExceptionToServer(String msg, HashMap<String, String> hm) {
        if (null != eventUploadProvider) {
            eventUploadProvider.reportExceptionToServer("exception", TAG, msg, hm);
        }
    }

    /**
     * This function is the new instance of messaging services that application can access
     * and call any of the exposed Messaging related API
     * @param context Android context
     * @return instance of {@link MessagingServices}
     * @throws InitliazeException
     */
    public static MessagingServices getInstance(Context context) throws InitliazeException
    {
        if(context == null)  {
            throw new InitliazeException("Init Failed", "Invalid Context passed");

        }
        final long startTime = System.currentTimeMillis();
        // The null check is repeated inside the lock, so only one thread builds the instance.
        if (sInstance == null) {
            Tracer.i(TAG, "mInstance is null, so performing a fresh initialize");
            synchronized (MessagingServices.class) {
                // The application context is kept, not the caller's, so a passed Activity is not
                // retained by the singleton.
                if (sInstance == null)
                    sInstance = new MessagingServices(context.getApplicationContext());
            }
        }
        final long endTime = System.currentTimeMillis();
        Tracer.v(TAG, "getInstance returns and has taken time: " + String.valueOf(endTime - startTime) + " milliseconds.");
        return sInstance;
    }

    /**
     * Get the static instance for messaging services
     *
     * @return Instance of the message services
     * @throws InitliazeException
     */
    public static MessagingServices getInstance(Context context, boolean isSceProtected) throws InitliazeException {
        final long startTime = System.currentTimeMillis();
        // The isSceProtected flag has no effect here. This behaves exactly like
        // getInstance(context) plus timing logs.
        sInstance = getInstance(context);
        Tracer.d(TAG, "Message sdk initialize internal");
        final long endTime = System.currentTimeMillis();
        Tracer.v(TAG, "getInstance internal returns and has taken time: " + String.valueOf(endTime - startTime) + " milliseconds.");
        return sInstance;
    }

    /**
     * In case there are other public methods which are being called on Main Thread, we can push all the calls into a background processor
     *
     * @param r
     */
    void runOnBackground(Runnable r) {
        MsgBackgroundWorker.submit(r);
    }

    public static void setStaticUserContext(final Context context, final Map<String, Object> staticContextParams) {
        // A null or empty map is ignored without taking the lock.
        if (null == staticContextParams || staticContextParams.isEmpty()) {
            return;
        }
        // Takes the same lock as the provider refresh, so static context is not written while the
        // policy config is being rebuilt.
        sLock.lock();
        try {
            UserInfoClient userInfoClient = new UserInfoClient(context);
            userInfoClient.updateStaticContextToPolicyConfig(staticContextParams);
        } finally {
            sLock.unlock();
        }
    }

    /**
     * On a sync update the service provider is synced; on a config update the provider state is refreshed.
     *
     * @see IConfigCallback#onConfigAvailable(String)
     */
    @Override
    public void onConfigAvailable(String type) {
        Tracer.d(TAG, "On config available :" + type);
        // Types other than these two are ignored.
        switch (type) {
            case "syncupdate":
                if (null != serviceProvider) {
                    try {
                        serviceProvider.sync(context);
                    } catch (Exception ex) {
                        Tracer.e(TAG, "Exception while syncing provider :" + ex.getMessage());
                    }
                }
                break;
            case "configupdate":
                refreshProviderState(true);
                break;
        }

    }

    public void optOutInAppCampaign(boolean optStatus) {
        // The value is stored so it can be re-applied when the provider is enabled later.
        optOutInApp = optStatus;
        if (!providerDisabled) {
            serviceProvider.optOutInAppCampaign(optStatus);
        }
    }

    public void registerCustomInAppMessageTemplates(List<ICustomInAppMessageTemplate> templates) {
        // Null or empty lists are rejected and do not clear previously registered templates.
        if (null == templates || templates.isEmpty()) {
            Tracer.e("Invalid Input", "Empty template list passed");
            return;
        } else {
            // Kept even while disabled, so refreshProviderState applies it once the provider is
            // enabled.
            inAppTemplates = templates;
            if (!providerDisabled) {
                serviceProvider.setCustomInAppMessageTemplates(context, inAppTemplates);
                Tracer.v(TAG, "registerCustomInAppMessageTemplates called with size: " + templates.size());
            } else {
                Tracer.e(TAG, "Provider Disabled, Internal Provider is disabled based on Policy");
            }
        }
    }

    /**
     * Sends the account context, tagged with the given category, to the backend on a background thread.
     *
     * @param attribs
     * @param category
     */
    private void updateAccountContextToBackend2(final Map<String, Object> attribs, final String category) {

        // finalContext from setAccountContext may be null or empty, and this check covers that
        // case.
        if (attribs == null || attribs.isEmpty()) {
            Tracer.e(TAG, "null or empty arguments passed updateAccountContextToBackend()");
            return;
        }

        //Move this logic to a background thread
        MsgBackgroundWorker.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                if (null != eventUploadProvider) {
                    // This mutates the caller's map. The caller's map must therefore be mutable.
                    attribs.put("category", category);
                    sendSyncEvent(attribs);
                }
            }
        });

    }

    private void sendSyncEvent(Map<String, Object> syncEventData) {
        // One entry or fewer is dropped. The caller always adds "category", so a payload holding
        // only the category is never uploaded.
        if (syncEventData == null || syncEventData.size() <= 1) {
            return;
        }
        Map<String, Object> attribs = new HashMap<>();
        UserInfoClient userInfoClient = new UserInfoClient(context);
        attribs.put("pp_appid", appId);
        attribs.put("customer_id", userInfoClient.getUniqueid());
        // Reports true when the host app is built debuggable.
        attribs.put("debug", (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        attribs.put("isProviderEnabled", !providerDisabled);
        attribs.put("msgsdk_version", getVersionName());
        //Get config keys from config provider and from user storage, add it to attribs.
        if (null != configProvider) {
            Set<String> configKeys = configProvider.getConfigContextKeys(appId);
            Map<String, Object> tags = userInfoClient.getCachedValuesForKeys(configKeys);
            if (null != tags && !tags.isEmpty()) {
                attribs.putAll(tags);
            }
        }

        //Add providerKeys to attribs
        if (null != providerKeys) {
            for (String key : providerKeys.keySet()) {
                attribs.put(key, providerKeys.get(key));
            }
        }

        // The caller's entries are added last, so they override the app id, cached tags and
        // provider keys on key collisions.
        for (Map.Entry<String, Object> syncEvent : syncEventData.entrySet()) {
            attribs.put(syncEvent.getKey(), syncEvent.getValue());
        }
        Tracer.i(TAG, "Calling reportRawEvent with data: " + attribs.toString());
        // eventUploadProvider is not null-checked here. The only caller checks it before calling.
        eventUploadProvider.reportRawEventToServer("msgsdk_sync_tgr", attribs);
    }

    private void updateAccountContext(User_Context_Type category) {
        Tracer.d(TAG, "Trying update account context with category :" + category);
        UserInfoClient userInfoClient = new UserInfoClient(context);
        Map<String, Object> attribs = userInfoClient.getContextByType(User_Context_Type.ACCOUNT);
        updateAccountContextToBackend2(attribs, category.getValue());
        accountContextSent = true;
    }

    /**
     * Set the current App status to provider
     *
     * @param status
     */
    private void setAppStatusToProvider(String status) {
        Tracer.d(TAG, "Setting app status to provider :" + status);
        serviceProvider.setAppStatus(status);
        // Marks the status as delivered so postProviderInit does not resend it after a later
        // enable.
        SharedPrefUtil.setIsAppStatusUpdated(context, true);
    }

    /**
     * Updates the config provider params from the cached context attribs.
     */
    private void updateConfigContextFromCache() {
        try {
            UserInfoClient userInfoClient = new UserInfoClient(context);
            Map<String, Object> attribsCache = userInfoClient.getContextData();
            // The config provider params are rebuilt only when the cached context changed the
            // policy keys.
            if (userInfoClient.updateUserContextToPolicyConfig(attribsCache, configProvider.getConfigContextKeys(appId))) {
                configProvider.setParams(appId, userInfoClient.getUserContextForPolicy(appId));
            }
        } catch (Exception ex) {
            Tracer.e(TAG, "Exception in updateConfigContextFromCacheAttribs : " + ex.getMessage());
        }
    }

    /**
     * Wrapper method to send the data to the context provider
     *
     * @param contextParams
     */
    @SuppressWarnings(value = "unchecked")
    private void updateConfigProvider(HashMap<String, Object> contextParams) {
        if (contextParams == null) {
            // A null map is replaced with an empty one, so the policy fields below are still sent.
            contextParams = new HashMap<>();
        }
        String policy_id = configProvider.getConfigItem("YOUR_CSP_APP_ID", "policy_id", false);
        String isEnabled = configProvider.getConfigItem("YOUR_CSP_APP_ID", "isProviderEnabled", true);

        Locale loc = Locale.ENGLISH;
        // Keys are lower-cased with Locale.ENGLISH so the result does not depend on the device
        // locale.
        contextParams.put("isProviderEnabled".toLowerCase(loc), isEnabled);
        contextParams.put("policy_id".toLowerCase(loc), policy_id);

        // Defaults to 0 when no login state is stored.
        int loginState = SharedPrefUtil.getIntValue(context, "isMessagingLoggedIn", 0);

        contextParams.put("isMessagingLoggedIn".toLowerCase(loc), loginState);
        Tracer.i(TAG, "Calling setEnrollmentData with contextData: " + contextParams.toString());
        contextProvider.setContextData("YOUR_CSP_APP_ID", CommonUtils.createJsonFromMap(contextParams), false);
    }

    /**
     * Send the latest context params, with lower-cased keys, to the context provider
     *
     * @param contextParams
     */
    private void updateConfigWithContext(Map<String, Object> contextParams, String uniqueid) {
        sLock.lock();
        try {
            if (null != configProvider) {
                HashMap<String, Object> updatedContext = new HashMap<>();
                if (null != contextParams) {
                    for (Map.Entry<String, Object> appContext : contextParams.entrySet()) {
                        if (appContext.getKey() != null) {
                            // This uses Locale.ENGLISH, like the keys in updateConfigProvider.
                            // A null key is kept as null.
                            updatedContext.put(appContext.getKey().toLowerCase(Locale.ENGLISH), appContext.getValue());
                        } else {
                            updatedContext.put(appContext.getKey(), appContext.getValue());
                        }
                    }
                }
                //Add App id to the params
                updatedContext.put("pp_appid", appId);

                if (null != providerKeys) {
                    for (String key : providerKeys.keySet()) {
                        updatedContext.put(key, providerKeys.get(key));
                    }
                }
                //Add uniqueId
                if (uniqueid != null) {
                    updatedContext.put("Device_Id".toLowerCase(Locale.ENGLISH), uniqueid);
                }
                updateConfigProvider(updatedContext);
            }
        } catch (Exception ex) {
            Tracer.e(TAG, "Exception in updateConfigProvider :" + ex.getMessage());
        } finally {
            sLock.unlock();
        }
    }

    /**
     * This function is use to provide the context data related to Device that
     * can be used during targeting of messages to device.
     *
     * @param deviceContextParams {@link Map} of key value pair which are vital for device
     *                            targeting.
     */
    public void setDeviceContext(Map<String, Object> deviceContextParams) {
        Tracer.d(TAG, "setDeviceContext():" + deviceContextParams);
        if (deviceContextParams == null || deviceContextParams.isEmpty()) {
            Tracer.i(TAG, "deviceContextParams could be null or empty");
            return;
        }
        Tracer.v(TAG, "setDeviceContext called with input size: " + deviceContextParams.size());
        processContextData(deviceContextParams, User_Context_Type.DEVICE);
        Tracer.v(TAG, "setDeviceContext call completed");
    }

    public void setMessagingInAppListener(MessagingInAppListener messagingInAppListener) {
        inAppListener = messagingInAppListener;
        if (!providerDisabled) {
            serviceProvider.setInAppMessageListener(context, inAppListener);
        }
    }

    /**
     * Process Data set by user - either thought UserContext, account context or
     * device Context
     *
     * @param data
     */
    private void processContextData(Map<String, Object> data, final User_Context_Type category) {
        // The work runs on the background worker and under sLock, so the caller never blocks. data
        // is used later from another thread and must stay unmodified by the caller.
        runOnBackground(new Runnable() {
            @Override
            public void run() {
                Tracer.i(TAG, "Runnable before lock");
                sLock.lock();
                Tracer.i(TAG, "Runnable inside lock");
                try {
                    UserInfoClient userInfoClient = new UserInfoClient(context);
                    String uniqueId = null;
                    if (data.containsKey("Device_Id")) {
                        // Device_Id is removed from the caller's map, so it is stored and sent as
                        // the user id but never sent as context. The value must be a String, or
                        // the cast fails and the exception is reported.
                        uniqueId = (String) data.remove("Device_Id");
                        handleUniqueId(uniqueId);
                        Tracer.i(TAG, "uniqueId is: " + uniqueId);
                    }
                    boolean isValueChanged;

                    //Get the existing values stored for this category
                    Map<String, Object> existingValues = userInfoClient.getContextByType(category);

                    boolean isServiceProviderCallRequired = false;

                    // With nothing cached for the category, everything counts as changed.
                    if (null == existingValues || existingValues.isEmpty()) {
                        isValueChanged = true;
                    } else {
                        isValueChanged = false;
                        //Loop through the User set data comparing it to the existing values
                        for (Map.Entry<String, Object> entry : data.entrySet()) {
                            // A value counts as unchanged only if it is cached, not null, and
                            // equal. A null incoming value is therefore always treated as a
                            // change. Keys that exist only in the cache are not compared.
                            if (!(existingValues.containsKey(entry.getKey()) && existingValues.get(entry.getKey()) != null && existingValues.get(entry.getKey()).equals(entry.getValue()))) {
                                isValueChanged = true;
                                break;
                            }
                        }
                    }

                    Tracer.d(TAG, "Is value changed = " + isValueChanged);
                    if (isValueChanged) {
                        boolean setDataToCache = true;
                        if (!providerDisabled) {
                            if (category.getValue().equalsIgnoreCase(User_Context_Type.USER.getValue())) {
                                serviceProvider.setUserContext(data);

                            } else if (category.getValue().equalsIgnoreCase(User_Context_Type.DEVICE.getValue())) {
                                serviceProvider.setDeviceContext(data);
                            }
                        } else {
                            // While disabled the data is still passed to the store, but with the
                            // cache flag off.
                            setDataToCache = false;
                        }

                        //Refresh the Config provider
                        isServiceProviderCallRequired = userInfoClient.updateUserContextToPolicyConfig(data, configProvider.getConfigContextKeys(appId));

                        Tracer.d(TAG, "Should call connect =" + isServiceProviderCallRequired);

                        //Update the new value to the cache after comparing it with policy config keys
                        userInfoClient.updateContextToStore(data, category, setDataToCache);

                        configProvider.setParams(appId, userInfoClient.getUserContextForPolicy(appId));
                    }
                    //Update the config provider with this context
                    updateConfigWithContext(data, uniqueId);
                    // A refresh is requested without re-reading the cached context. It runs as a
                    // separate background task after this lock is released.
                    if (providerDisabled || isServiceProviderCallRequired) {
                        refreshProviderState(false);
                    }
                } catch (Exception e) {
                    Tracer.e(TAG, "Exception in processContextData :" + e.getMessage());
                    reportExceptionToServer(e.getMessage(), null);
                } finally {
                    sLock.unlock();
                }
            }
        });
    }

    /**
     * Use Account context Option if you specifically don't want to set the data
     * to Service provider Example: On Logging PII information or information
     * that you don't want to be utilized by service provider for in-app or
     * targeting purpose
     *
     * @param accountnParams {@link Map} of key value pair that are utilizable for downstream
     *                       operation. This method makes call to {@link IEventUploadProvider}
     *                       internally
     */
    public void setAccountContext(Map<String, Object> accountnParams) {
        try {
            Tracer.d(TAG, "Inside setAccountContext()");
            if (accountnParams == null || accountnParams.isEmpty()) {
                // There must be at least one parameter required.
                return;
            }
            UserInfoClient userInfoClient = new UserInfoClient(context);
            Map<String, Object> finalContext = userInfoClient.updateAccountContextToStore(accountnParams);
            // The provider receives only the merged context from the store, and only while
            // enabled.
            if (!providerDisabled && finalContext != null && !finalContext.isEmpty()) {
                serviceProvider.setAccountContext(finalContext);
            }
            updateAccountContextToBackend2(finalContext, User_Context_Type.ACCOUNT.getValue());
        } catch (Exception e) {
            Tracer.e(TAG, "Exception in setAccountContext : " + e.getMessage());
            reportExceptionToServer(e.getMessage(), null);
        }
    }

    /**
     * Stores whether the user is an existing user.
     *
     * @param deviceid
     */
    public static void setExistingUser(Context context, boolean deviceid) {
        MsgPropertyStore mMsgpropertyStore = new MsgPropertyStore(context);
        mMsgpropertyStore.set("EXISTING_USER", String.valueOf(deviceid));
    }


    /**
     * This method will allow one to enable the Logging either for Debug builds or Product builds.
     *
     * @param context
     * @param logFlag Flag does the rest
     */
    public static void setLogFlag(Context context, boolean logFlag) {
        final Context applicationContext = context.getApplicationContext();
        LogUtils.setLoggingFlag(applicationContext, logFlag);
    }

    /**
     * If point product doesn't have any configuration file, they can choose to
     * set <MessagingServicesConfig> this can be build as MessagingServicesConfig.Builder().build() to sdk and
     * then call MessagingServices.getInstance(context).
     * <MessagingServicesConfig> can be used to create your own Service,Upload,Config provider.
     * <MessagingServicesConfig> is not returned to point product.
     *
     * @param config - Configuration file
     */
    public static void setMessagingServicesConfig(MessagingServicesConfig config) throws InitliazeException {
        //The config file should be set only before initialization. Once initialized, this pointer cannot be used.
        if (sInstance != null) {
            throw new InitliazeException("Failed", "Messaging Service alreayd Initiliazed");
        } else {
            sConfig = config;
        }
    }

    /**
     * Implement the track event method. Based on the outcome - report it to the service provider or to the Notification or in-app server
     *
     * @param eventName
     * @param eventValue
     * @param eventAttribs
     */
    public void trackEvent(@NonNull final String eventName, final Double eventValue, final Map<String, ?> eventAttribs) throws TrackException {
        Tracer.d(TAG, "trackEvent()");
        if (!CommonUtils.isValidString(eventName)) {
            Tracer.e(TAG, "Invalid EventName, Mandatory Event name is empty");
            throw new TrackException("Invalid EventName", "Mandatory Event name is empty");
        }
        // While disabled, events are kept in memory and replayed on the next connect. They are
        // lost if the process ends first, and the queue has no size limit.
        if (providerDisabled) {
            try {
                EventContext eventContext = new EventContext();
                eventContext.setEventName(eventName);
                eventContext.setEventValue(eventValue);
                eventContext.setEventAttribs(eventAttribs);
                earlyEvents.add(eventContext);
                if (providerDisabled || !earlyEvents.remove(eventContext)) {
                    Tracer.v(TAG, "Initialize happening, storing event in memory cache");
                    return;
                }
            } catch (Exception ex) {
                Tracer.e(TAG, "Exception while saving event to temp memory during init :" + ex.getMessage());
            }
        }
        if (!providerDisabled) {
            serviceProvider.trackEvent(eventName, eventValue, eventAttribs);
            Tracer.v(TAG, "trackEvent successfully called for event: " + eventName);
        } else {
            Tracer.e(TAG, "Service Disabled from Policy, discarding event");
        }
    }

    /**
     * Hands the push channel's current token on: stored, and passed to the provider when it is
     * enabled. Runs on the background worker.
     */
    private void sendPushToken() {
        MsgPushUtils.refreshPushToken(context, new MsgPushManager(context).getPushToken());
    }

    /**
     * This function is use to submit or initialize or connect or configure Service provider.
     */
    private void postProviderInit() {
        Tracer.d(TAG, "post service provider init");
        UserInfoClient userInfoClient = new UserInfoClient(context);
        userInfoClient.processCachedDataToProvider(serviceProvider);
        if (!earlyEvents.isEmpty()) {
            // The replay keeps arrival order. Each event is removed before it is sent, so an event
            // added during the replay is sent by its own trackEvent call.
            for (EventContext eventContext : earlyEvents) {
                if (earlyEvents.remove(eventContext)) {
                    serviceProvider.trackEvent(eventContext.getEventName(), eventContext.getEventValue(),
                            eventContext.getEventAttribs());
                }
            }
        }
        if (CommonUtils.isNewVersion(context)) {
            CommonUtils.updatedCurrentVersion(context);
        }
        //Send a stored app status that has not yet reached the provider
        if ((CommonUtils.isValidString(SharedPrefUtil.getAppStatusFromPref(context))) && !SharedPrefUtil.getIsAppStatusUpdated(context)) {
            setAppStatusToProvider(SharedPrefUtil.getAppStatusFromPref(context));
        }
    }

    /**
     * Alert trigger at point where the assets have loaded on the screen. Alert
     * are triggered based on the satisfaction of entry in-app rule of the
     * specific In App message identified by stateName
     *
     * @param stateName  a package name or Asset Group name as mentioned in the names edited to configured as part of in-app rule
     * @param utcMillis
     * @param hexColor
     * @param metaMap
     */
    public void trackState(String stateName, int utcMillis, String hexColor,
                           Map<String, ?> metaMap) throws TrackException {
        // While the provider is disabled, states are dropped without a trace and are not queued
        // like events.
        if (!providerDisabled) {
            serviceProvider.trackState(stateName, utcMillis, hexColor, metaMap);
            Tracer.v(TAG, "trackState successfully called for statename: " + stateName);
        }
    }

    /**
     * This function is use to show the in app message after every state updation
     *
     * @see {@link #trackState}
     * @see {@link #trackEvent}
     */
    public void showInApp() {
        if (!providerDisabled) {
            serviceProvider.showInApp();
        } else {
            showInAppPending = true;
        }
    }

    /**
     * Stores the app status and passes it to the service provider when the provider is enabled.
     *
     * @param appStatus Install or Update
     */
    public void setAppInstallStatus(String appStatus) {
        Tracer.d(TAG, "SetAppStatus with value " + appStatus);
        // Only "INSTALL" or "UPDATE" (any case) are handled, and other values are ignored. A null
        // appStatus throws.
        if (appStatus.equalsIgnoreCase("INSTALL") || appStatus.equalsIgnoreCase("UPDATE")) {
            Tracer.d(TAG, "processing status :" + appStatus);
            //Store the App status to pref
            SharedPrefUtil.setAppStatusToPref(context, appStatus);
            if (providerDisabled) {
                //Add the App status to storage
                Tracer.d(TAG, "provided disabled from policy. Storing in shared pref");
                //Set the status update to false, to update it after reEnable
                SharedPrefUtil.setIsAppStatusUpdated(context, false);
            } else {
                setAppStatusToProvider(appStatus);
                if (appStatus.equalsIgnoreCase("UPDATE")) {
                    SharedPrefUtil.setReInstall(context, true);
                }
            }
        }
    }

    /**
     * Method sets the User related Context data that can be referenced by the
     * Service provider.
     *
     * @param contextParams {@link Map} of key value pair that you will be using or will be evaluated anticipating particular value.
     */
    public void setUserContext(Map<String, Object> contextParams) {
        Tracer.d(TAG, "setUserContext():" + contextParams);
        if (contextParams == null || contextParams.isEmpty()) {
            return;
        }
        Tracer.v(TAG, "setUserContext called with input size: " + contextParams.size());
        processContextData(contextParams, User_Context_Type.USER);
        Tracer.v(TAG, "setUserContext call completed");
    }

    /**
     * Static method to get the SDK version from Constants file
     *
     * @return version number for printing
     */
    public static String getVersionName() {
        final String sdkVersionName = SDK_Version.SDK_VERSION_NAME;
        if (sdkVersionName.compareTo("[MAJORVERSION].[MINORVERSION].[SUBMINORVERSION].[BUILDNUMBER]") != 0) {
            return sdkVersionName;
        } else {
            return "3.0.0.0";
        }
    }
}
