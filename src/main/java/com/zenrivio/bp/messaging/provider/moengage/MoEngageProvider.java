/*
 * Adapts the MoEngage SDK to the messaging layer's IServiceProvider contract. connect builds and
 * initialises the SDK once, using its input map plus the channel details and config provider
 * handed in earlier, then registers in-app, activity-lifecycle and push listeners. Later user,
 * context and event calls forward attributes or events to the analytics helper, and each one
 * schedules a debounced data sync on the main looper. Those calls return early while moEHelper is
 * null, as it is before connect runs. The static helpers pass push payloads and tokens straight to
 * the SDK, and the token and sync paths are gated by the "isProviderEnabled" shared preference.
 */
package com.zenrivio.bp.messaging.provider.moengage;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenrivio.bp.messaging.IConfigProvider;
import com.zenrivio.bp.messaging.ICustomInAppMessageTemplate;
import com.zenrivio.bp.messaging.IServiceProvider;
import com.zenrivio.bp.messaging.MsgActivityLifecycleCallBacks;
import com.zenrivio.bp.messaging.TrackParams;
import com.zenrivio.bp.messaging.exception.GeneralException;
import com.zenrivio.bp.messaging.inapp.MessagingInAppListener;
import com.zenrivio.bp.messaging.internal.logging.LogUtils;
import com.zenrivio.bp.messaging.internal.logging.Tracer;
import com.zenrivio.bp.messaging.internal.persistance.SharedPrefUtil;
import com.zenrivio.bp.messaging.internal.persistance.store.MsgPropertyStore;
import com.zenrivio.bp.messaging.internal.usercontext.UserInfoClient;
import com.zenrivio.bp.messaging.internal.utils.CommonUtils;
import com.zenrivio.bp.messaging.internal.utils.ManifestsConfigUtils;
import com.moengage.core.MoECoreHelper;
import com.moengage.core.MoESdkStateHelper;
import com.moengage.core.MoEngage;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.moengage.core.config.DataSyncConfig;
import com.moengage.core.config.GeofenceConfig;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.config.TrackingOptOutConfig;
import com.moengage.core.listeners.OnLogoutCompleteListener;
import com.moengage.core.model.AppStatus;
import com.moengage.core.model.LogoutData;
import com.moengage.firebase.MoEFireBaseHelper;
import com.moengage.inapp.MoEInAppHelper;
import com.moengage.pushbase.MoEPushHelper;
import com.moengage.rtt.MoERttHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MoEngageProvider implements IServiceProvider {
    private static final String TAG = "MoEngageProvider";

    /**
     * Assigned in connect and used by logout and refreshPushToken, so both depend on connect
     * having run first.
     */
    MoECoreHelper coreHelper;
    protected MoEAnalyticsHelper moEHelper;
    /**
     * Debounce delay for scheduleSync. Each scheduling call cancels the pending sync and restarts
     * this 10000 ms wait, so five updates one second apart produce a single sync about 10 s after
     * the last one.
     */
    private int syncDelayMillis = 10000;
    private MoECustomInAppTemplate inAppTemplate;
    /**
     * Maps a channel name to that channel's settings. It is read only by getSenderId, so it must
     * be set through setChannelDetail before connect.
     */
    private HashMap<String, HashMap<String, String>> channelDetail;
    private IConfigProvider configProvider;
    /**
     * Makes connect run its setup only once. disconnect clears it, and the next connect then
     * rebuilds and re-registers everything.
     */
    private boolean connected;
    private Application application;
    /**
     * Defaults to true and may be replaced in connect from "sync_background_enabled". It is passed
     * to DataSyncConfig and also gates sync().
     */
    private Boolean backgroundSyncEnabled = true;
    private MsgActivityLifecycleCallBacks activityLifecycleCallbacks;

    /**
     * Runs after the SDK reports logout. It clears the account context and reuses the stored
     * "Device_Id" as the new user id, so setUserId compares it against "saved_uid" like any other
     * id. Before connect, application is null and the callback does nothing.
     */
    private OnLogoutCompleteListener logoutListener = new OnLogoutCompleteListener() {
        @Override
        public void logoutComplete(@NonNull LogoutData logoutData) {
            if (application != null) {
                clearUserContext(application);
                // Set the stored device id back as the user id.
                MsgPropertyStore msgPropertyStore = getMsgPropertyStore(application);
                String deviceId = msgPropertyStore.get("Device_Id");
                setUserId(application, deviceId);
            }
        }
    };

    private void clearUserContext(Context context) {
    new UserInfoClient(context).clearAccountContext();
}

    protected ManifestsConfigUtils getManifestsConfigUtils() {
        return new ManifestsConfigUtils();
    }

    @Override
    public boolean isValidKeys(Map<String, String> keys) {
        // Only "provider_appid" is checked and other keys are ignored. For example, an empty map,
        // a map without that key, or {"provider_appid": ""} all give false.
        if (keys == null || keys.isEmpty())
            return false;
        // Make sure that the appId is not empty
        if (!keys.containsKey("provider_appid") ||
                TextUtils.isEmpty(keys.get("provider_appid"))) {
            return false;
        }
        return true;
    }

    /**
     * Utility method to return the senderID used for FCM/GCM channel
     * configuration.  Only the first entry of the channel details is checked; if its
     * name is "FCM" or "GCM", its "sender_id" value is returned.
     *
     * @return the Firebase Sender Id, or an empty string.
     */
    private String getSenderId() {
        String senderId = "";
        if ( (channelDetail == null) || channelDetail.isEmpty() )
            return senderId;

        // Because this is a HashMap, its iteration order does not follow insertion. When several
        // channels are present, which one counts as "first" is not fixed.
        String key;
        Iterator<Map.Entry<String, HashMap<String, String>>> iterator = channelDetail.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<String, HashMap<String, String>> entry = iterator.next();
            // Uppercasing lets "fcm" or "Gcm" match. The fixed English locale keeps this safe from
            // locale rules such as the Turkish dotted i changing the result.
            key = entry.getKey().toUpperCase(Locale.ENGLISH);
            if (key.equals("FCM") ||
                key.equals("GCM") ) {
                HashMap<String, String> provider = entry.getValue();
                if (provider != null && provider.containsKey("sender_id")) {
                    senderId = provider.get("sender_id");
                }
            }
        }
        return senderId;
    }

    /**
     * Debounces syncs. It lazily creates a main-looper handler, drops any pending syncRunnable,
     * then posts it again after syncDelayMillis, so at most one sync is pending at a time.
     */
    private void scheduleSync() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (handler.hasCallbacks(syncRunnable)) {
            handler.removeCallbacks(syncRunnable);
        }
        handler.postDelayed(syncRunnable, syncDelayMillis);
    }

    private Handler handler;

    /**
     * Posted only by scheduleSync. It delegates to the static sync, which does nothing if
     * application is still null or the provider-enabled preference is false.
     */
    private Runnable syncRunnable = new Runnable() {

        @Override
        public void run() {
            syncDataToMoengage(application);
        }
    };

    /**
     * Hands an FCM data payload to the SDK's Firebase helper. Unlike setPushToken, this does not
     * check the provider-enabled preference.
     */
    public static void handlePushMessage(Context context, Map<String, String> data) {
        MoEFireBaseHelper.getInstance().passPushPayload(context, data);
    }

    /**
     * Lets callers decide whether a payload belongs to this platform before passing it to
     * handlePushMessage.
     */
    public static boolean isFromMessagingPlatform(Map<String, String> data) {
        return MoEPushHelper.getInstance().isFromMoEngagePlatform(data);
    }

    /**
     * Used to handle push message received.
     *
     * @param context   Application context.
     * @param extrasVal Payload received from server.
     */
    public static void handlePushMessage(Context context, Bundle extrasVal) {
        MoEFireBaseHelper.getInstance().passPushPayload(context, extrasVal);
    }

    public static boolean isFromMessagingPlatform(Bundle extrasVal) {
        return MoEPushHelper.getInstance().isFromMoEngagePlatform(extrasVal);
    }

    /**
     * connect calls this only when LogUtils reports logging enabled, and always passes true.
     */
    private void configureLogs(MoEngage.Builder builder, boolean enable) {
        Tracer.d(TAG, "Setting log flag :" + enable);
        if (enable) {
            builder.configureLogs(new LogConfig(0));

        }
        builder.configureLogs(new LogConfig(5, enable));
    }

    /**
     * register to the moengage sdk,
     * This method is used to do push notification callback listener.
     *
     * @param context   Application context.
     */
    public static void registerForNotificationCallBack(Context context) {
        // Registers a new push listener on each call. connect registers one as well, so calling
        // both registers two listeners.
        MoEPushHelper.getInstance().registerMessageListener(new MoECustomPushListener(context));
    }

    /**
     * Refresh push token.
     *
     * @param context Application context.
     */
    public static void setPushToken(Context context, String token) {
        // The token is passed on only when it is a valid string and the provider is enabled.
        // Marking it updated afterwards stops refreshPushToken from sending it again on the next
        // connect.
        boolean mIsProviderEnabled = SharedPrefUtil.getBoolean(context,
                "isProviderEnabled", false);
        Tracer.i(TAG, "calling refreshToken isProviderEnabled:" + mIsProviderEnabled);
        if (CommonUtils.isValidString(token) && mIsProviderEnabled) {
            MoEFireBaseHelper.getInstance().passPushToken(context, token);
            SharedPrefUtil.setIsTokenUpdated(context, true);
        }
    }

    /**
     * send events,attributes to the server so they can be processed and shown
     * in campaign list.
     *
     * @param context Application context.
     */
    public static void syncDataToMoengage(Context context) {
        //return if application is null , or provider is disabled.
        if (context == null || !SharedPrefUtil.getBoolean(context,
                "isProviderEnabled", false)) {
            // Returning here leaves interaction data queued in the SDK until a later sync.
            return;
        }
        MoECoreHelper coreHelper = MoECoreHelper.INSTANCE;
        coreHelper.syncInteractionData(context);
    }

    /**
     * Builder factory kept protected so a subclass can return its own builder for the given app
     * id.
     */
    protected MoEngage.Builder getMoengageBuilder(Application application, String providerAppId) {
        MoEngage.Builder builder = new MoEngage.Builder(application, providerAppId);
        return builder;
    }

    /*
        Initializes the MoEngage SDK and registers the in-app, activity and push callbacks.
   */
    @Override
    public void connect(Context context, Map<String, String> inputMap)
        throws GeneralException {
        String providerAppId;
        String senderId;
        Boolean isForegroundSyncEnabled = true;
        Long syncIntervalSec = 60L;

        Tracer.d(TAG, "Moengageprovider connect called");
        // A second connect returns immediately, so changes to the map or config provider after the
        // first call have no effect until disconnect.
        if(connected)
            return;
        if (moEHelper == null) {
            moEHelper = MoEAnalyticsHelper.INSTANCE;
        }
        if (coreHelper == null) {
            coreHelper = MoECoreHelper.INSTANCE;
        }
        // The cast assumes the application context is the Application object, as it is in a
        // standard Android app. The field set here is used by every later SDK call.
        application = (Application) context.getApplicationContext();
        providerAppId = inputMap.get("provider_appid");

        try {
            // All three settings are parsed inside one try block. Boolean.parseBoolean never
            // throws and gives false for anything but "true" in any case. Long.parseLong throws on
            // input like "abc"; that is logged and the interval stays 60 s. Because
            // backgroundSyncEnabled is a field, a value parsed here persists across reconnects.
            if (inputMap.containsKey("sync_foreground_enabled"))
                isForegroundSyncEnabled = Boolean.parseBoolean(inputMap
                        .get("sync_foreground_enabled"));
            if (inputMap.containsKey("sync_background_enabled"))
                backgroundSyncEnabled = Boolean.parseBoolean(inputMap
                        .get("sync_background_enabled"));
            if (inputMap.containsKey("sync_periodic_sec"))
                syncIntervalSec = Long.parseLong(inputMap
                        .get("sync_periodic_sec"));
        } catch (Exception e) {
            Tracer.e(TAG, "Error in parsing sync interval config," + e.getMessage());
        }
        Tracer.i(TAG, "provider_appid is: " + providerAppId +
                ",isForegroundSyncEnabled=" + isForegroundSyncEnabled +
                ",isBackgroundSyncEnabled=" + backgroundSyncEnabled +
                ",periodicSyncIntervalSec=" + syncIntervalSec);
        // Here the sender id is only looked up and logged.
        senderId = getSenderId();
        Tracer.i(TAG, "senderId is: " + senderId);

        getManifestsConfigUtils();
        // Init Moengage SDK
        MoEngage.Builder builder = getMoengageBuilder(application, providerAppId)
                .configureNotificationMetaData(
                        new NotificationConfig(ManifestsConfigUtils.getNotificationSmallIcon(context),
                                ManifestsConfigUtils.getNotificationLargeIcon(context),
                                -1, true));
        if (LogUtils.isLogEnabled(context))
            configureLogs(builder, true);
        // Setting the Sync Parameters
        DataSyncConfig dataSyncConfig = new DataSyncConfig(isForegroundSyncEnabled, syncIntervalSec, backgroundSyncEnabled);
        builder.configureDataSync(dataSyncConfig);
        // Must run before build because it configures the builder. It also calls MoESdkStateHelper
        // with application, which is assigned above.
        configureOptOut(providerAppId, builder);
        MoEngage engageInstance  = builder.build();
        MoEngage.initialiseDefaultInstance(engageInstance);

        // Runs after the default instance is initialised so the token and interaction sync reach
        // the ready SDK. It also relies on coreHelper being assigned at the top of connect.
        refreshPushToken();
        // register for Inapp Call backs
        inAppTemplate = new MoECustomInAppTemplate(application);
        MoEInAppHelper.getInstance().addInAppLifeCycleListener(inAppTemplate);

        // The same instance is kept so disconnect can unregister it.
        activityLifecycleCallbacks = new MsgActivityLifecycleCallBacks();
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        // Register for Push Call backs
        MoEPushHelper.getInstance().registerMessageListener(new MoECustomPushListener(context));
        connected = true;
    }

    /**
     * Each feature key present in the device context turns the feature on, and each absent key
     * turns it off. With a null config provider nothing is configured and builder defaults apply.
     * "imei" and "location" are only logged. For example, keys {"geofence","ad_id"} enable
     * geofence and ad-id tracking, disable Android-id tracking, and opt out of both operator and
     * device attributes.
     */
    private void configureOptOut(String providerAppId, MoEngage.Builder builder) {
        // Features whose keys are missing from the device context are opted out.
        Boolean operatorOptOut = false;
        Boolean deviceAttrOptOut = false;

        if( null == configProvider ){
            Tracer.e(TAG, "Invalid config provider in handleOptOut");
            return;
        }

        Set<String> deviceContextKeys = configProvider.getDeviceContextKeys(providerAppId);
        if(deviceContextKeys == null)
            deviceContextKeys = new HashSet<>();
        if (deviceContextKeys.contains("imei"))
            Tracer.i(TAG, "calling optIn for imei");
        if (!deviceContextKeys.contains("geofence")) {
            Tracer.i(TAG, "calling optOut for geofence, as it is not there in deviceContext");
            builder.configureGeofence(new GeofenceConfig(false));
        } else {
            builder.configureGeofence(new GeofenceConfig(true));
        }
        if (!deviceContextKeys.contains("ad_id")) {
            MoESdkStateHelper.disableAdIdTracking(application);
            Tracer.i(TAG, "calling optOut for ad_id, as it is not there in deviceContext");
        } else {
            MoESdkStateHelper.enableAdIdTracking(application);
        }

        if (!deviceContextKeys.contains("android_id")) {
            MoESdkStateHelper.disableAndroidIdTracking(application);
            Tracer.i(TAG, "calling optOut for android_id, as it is not there in deviceContext");
        } else {
            MoESdkStateHelper.enableAndroidIdTracking(application);
        }

        if (!deviceContextKeys.contains("location")) {
            Tracer.i(TAG, "calling optOut for location, as it is not there in deviceContext");
        }

        if (!deviceContextKeys.contains("device_attribs")) {
            deviceAttrOptOut = true;
            Tracer.i(TAG, "calling optOut for device_attribs, as it is not there in deviceContext");
        }
        if (!deviceContextKeys.contains("operator")) {
            operatorOptOut = true;
            Tracer.i(TAG, "calling optOut for operator, as it is not there in deviceContext");
        }
        // Arguments are operator opt-out first, then device-attribute opt-out.
        TrackingOptOutConfig trackingOptOutConfig = new TrackingOptOutConfig(operatorOptOut, deviceAttrOptOut);
        builder.configureTrackingOptOut(trackingOptOutConfig);
    }

    /**
     * Sets the id as an alias and records it as "saved_uid", so a later setUserId with the same id
     * does nothing.
     */
    private void setAliasAndStore(MsgPropertyStore msgPropertyStore, String userId) {
        moEHelper.setAlias(application, userId);
        Tracer.i(TAG, "Application_ClientId is same as the one in store, going by setAlias: " + userId);

        msgPropertyStore.set("saved_uid", userId);
    }

    @Override
    public void disconnect(Context context) throws GeneralException {
        Tracer.d(TAG, "Disconnect is called");
        // Only listeners are removed; the SDK instance is not shut down. connected is cleared only
        // when moEHelper is set, so a disconnect before any connect leaves the flag untouched.
        if (null != application)
            application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        if (null != inAppTemplate)
            MoEInAppHelper.getInstance().removeInAppLifeCycleListener(inAppTemplate);
        if (moEHelper == null)
            return;
        Tracer.i(TAG, "Provider disconnect called");
        connected = false;
    }

    @Override
    public void sync(Context context) throws GeneralException {
        if (moEHelper == null)
            return;
        Tracer.i(TAG, "Provider sync called , isBackgroundSyncEnabled=" + backgroundSyncEnabled);
        // Real-time trigger sync runs only when background sync is enabled.
        if(backgroundSyncEnabled) {
            MoERttHelper.INSTANCE.syncTriggers(context);
        }
    }

    @Override
    public void setUserId(Context context, String userId) {
        if (moEHelper == null)
            return;
        try {

            // Four cases. A saved id that differs from the new one leads to an alias. A saved id
            // equal to the new one does nothing. With no saved id and the reinstall flag set, an
            // alias is used. With no saved id and no flag, the unique id is set, stored, and the
            // flag is set. A null userId with a saved id makes compareTo throw, and the catch
            // falls back to setUniqueId.
            MsgPropertyStore msgPropertyStore = getMsgPropertyStore(context);
            String uid = msgPropertyStore.get("saved_uid");
            boolean isReInstalled = SharedPrefUtil.getReInstall(context, false);
            if (CommonUtils.isValidString(uid)) {
                if (uid.compareTo(userId) != 0) {
                    setAliasAndStore(msgPropertyStore, userId);
                }
            } else {
                if (isReInstalled){
                    setAliasAndStore(msgPropertyStore, userId);
                } else {
                    // The SDK calls use the application field, not the context parameter.
                    moEHelper.setUniqueId(application, userId);
                    Tracer.i(TAG, "Application_ClientId is different from the one in store, " +
                            "going by setUniqueId: " + userId);
                    msgPropertyStore.set("saved_uid", userId);
                    SharedPrefUtil.setReInstall(context, true);
                }
            }
        } catch (Exception e) {
            Tracer.e(TAG, "Excpetion in setUserId : " + e.getMessage());
            moEHelper.setUniqueId(application, userId);
        }
    }

    /**
     * The account, user and device context setters all send their maps as user attributes and then
     * schedule a debounced sync.
     */
    @Override
    public void setAccountContext(Map<String, Object> arg0) {
        Tracer.d(TAG, "Setting account context");
        if (moEHelper == null)
            return;
        moEHelper.setUserAttribute(application, arg0);
        scheduleSync();
    }

    @Override
    public void setUserContext(Map<String, Object> arg0) {
        Tracer.d(TAG, "Setting user context");
        if (moEHelper == null)
            return;
        moEHelper.setUserAttribute(application, arg0);

        scheduleSync();
    }

    @Override
    public void setDeviceContext(Map<String, Object> arg0) {
        Tracer.d(TAG, "Setting device context");
        if (moEHelper == null)
            return;
        moEHelper.setUserAttribute(application, arg0);
        scheduleSync();
    }

    @Override
    public void setIConfigProvider(IConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public void setCustomInAppMessageTemplates(Context context, List<ICustomInAppMessageTemplate> messageTemplates) {
        if (null != inAppTemplate)
            inAppTemplate.setCustomInAppMessageTemplates(messageTemplates);
    }

    @Override
    public void setInAppMessageListener(Context context, MessagingInAppListener inAppListener) {
        Tracer.d(TAG, "setting in app message listener");
        if (null != inAppTemplate)
            inAppTemplate.setMessagingInAppListener(inAppListener);
    }

    /**
     * nStatus 1, 2 and 3 map to advance, resume and pause, and any other value drops the event
     * without tracking. params must not be null, because it is iterated directly. The three fixed
     * attributes are added after the caller's params.
     */
    @Override
    public void trackState(String type, int nStatus, String value, Map<String, ?> params) {
        if (moEHelper == null)
            return;
        String action = null;
        switch (nStatus) {
            case 1:
                action = "advance";
                break;
            case 2:
                action = "resume";
                break;
            case 3:
                action = "pause";
                break;
            default:
                return;
        }
        Properties properties = new Properties();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            properties.addAttribute(entry.getKey(), entry.getValue());
        }
        properties.addAttribute("action", action);
        properties.addAttribute("info", value);
        properties.addAttribute("statename", type);
        moEHelper.trackEvent(application, "state", properties);
        scheduleSync();
    }

    /**
     * Each value is cast to its exact boxed type so the matching typed addAttribute overload is
     * chosen. Any other type goes through the generic overload. An exception is logged and
     * swallowed, which also skips scheduleSync.
     */
    @Override
    public void trackEvent(String eventName, Double value, Map<String, ?> data) {
        if (moEHelper == null)
            return;
        Properties properties = new Properties();
        try {
            if (data != null && !data.isEmpty()) {
                for (Map.Entry<String, ?> entry : data.entrySet()) {
                    if (entry.getValue() instanceof Integer) {
                        properties.addAttribute(entry.getKey(), (Integer) entry
                                .getValue());
                    } else if (entry.getValue() instanceof Date) {
                        properties.addAttribute(entry.getKey(), (Date) entry
                                .getValue());
                    } else if (entry.getValue() instanceof String) {
                        properties.addAttribute(entry.getKey(), (String) entry
                                .getValue());
                    } else if (entry.getValue() instanceof Double) {
                        properties.addAttribute(entry.getKey(), (Double) entry
                                .getValue());
                    } else if (entry.getValue() instanceof Long) {
                        properties.addAttribute(entry.getKey(), (Long) entry
                                .getValue());
                    } else if (entry.getValue() instanceof Float) {
                        properties.addAttribute(entry.getKey(), (Float) entry
                                .getValue());
                    } else if (entry.getValue() instanceof Boolean) {
                        properties.addAttribute(entry.getKey(), (Boolean) entry
                                .getValue());
                    } else {
                        properties.addAttribute(entry.getKey(), entry.getValue());
                    }
                }
            }
            moEHelper.trackEvent(application, eventName, properties);

            scheduleSync();
        } catch (Exception ex) {
            Tracer.e(TAG, ex.getMessage());
        }
    }

    /**
     * params.getParams() must return a MoEngage Properties, or the cast throws uncaught. A null
     * params tracks nothing.
     */
    @Override
    public void trackEvent(String eventName, Double value, TrackParams params) {
        if (moEHelper == null)
            return;
        if (null != params) {
            Properties properties = (Properties) params.getParams();
            moEHelper.trackEvent(application, eventName, properties);
            scheduleSync();
        }
    }

    /**
     * Matching ignores case, so "install" and "Update" both work. Any other value is ignored.
     */
    @Override
    public void setAppStatus(String status) {

        Tracer.d(TAG, "Setting app status to :" + status);
        if (moEHelper == null)
            return;
        if (CommonUtils.isValidString(status)) {
            if (status.equalsIgnoreCase("INSTALL"))
                moEHelper.setAppStatus(application, AppStatus.INSTALL);
            else if (status.equalsIgnoreCase("UPDATE"))
                moEHelper.setAppStatus(application, AppStatus.UPDATE);
        }
    }

    /**
     * Starts SDK logout and adds logoutListener, which resets the user context once logout
     * completes. Every call adds the listener again.
     */
    @Override
    public void logout() {
        if (moEHelper == null)
            return;
        coreHelper.logoutUser(application);
        coreHelper.addLogoutCompleteListener(logoutListener);
    }

    /**
     * Must be called before connect, since getSenderId reads this only during connect.
     */
    @Override
    public void setChannelDetail(HashMap<String, HashMap<String, String>> channelDetail) {
        this.channelDetail = channelDetail;
    }

    /**
     * Runs only while the token is not marked updated. If setPushToken skips an invalid token or a
     * disabled provider, the flag stays false and the next connect tries again.
     */
    private void refreshPushToken() {
        if (!SharedPrefUtil.isTokenUpdated(application)) {
            Tracer.d(TAG, "Updating push token during connect");
            setPushToken(application, SharedPrefUtil.getPushToken(application));
            coreHelper.syncInteractionData(application);
        }
    }

    @Override
    public void optOutInAppCampaign(boolean optOut) {
        Tracer.d(TAG, "optOutInAppCampaign :" + optOut);
    }


    /**
     * Does nothing before connect, because application is still null.
     */
    @Override
    public void showInApp() {
        if (application != null) {
            Tracer.d(TAG, "showInApp()" + application);
            MoEInAppHelper.getInstance().showInApp(application.getApplicationContext());
        }
    }



    /**
     * Creates a new store on each call. It is protected so a subclass can supply its own store to
     * setUserId and the logout listener.
     */
    protected MsgPropertyStore getMsgPropertyStore(Context context) {
        return new MsgPropertyStore(context);
    }
}
