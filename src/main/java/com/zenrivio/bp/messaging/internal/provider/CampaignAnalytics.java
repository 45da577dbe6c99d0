/*
 * Reports campaign analytics events, for app-open activity and for notifications, to an event
 * upload provider as one row of values per event. Each handler runs on MsgBackgroundWorker and
 * builds storage info that names the storage code and the comma-joined header fields. It then
 * gathers device fields, adds the event fields to the same map, and lays the values out in
 * HEADER_FIELDS order so the row lines up with the fieldnames entry. The upload provider is
 * resolved once, in the constructor, from the app id saved in shared preferences.
 */
package com.zenrivio.bp.messaging.internal.provider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zenrivio.bp.messaging.IEventUploadProvider;
import com.zenrivio.bp.messaging.internal.concurrency.MsgBackgroundWorker;
import com.zenrivio.bp.messaging.internal.logging.Tracer;
import com.zenrivio.bp.messaging.internal.persistance.SharedPrefUtil;
import com.zenrivio.bp.messaging.internal.persistance.store.MsgPropertyStore;
import com.zenrivio.bp.messaging.push.MsgPushManager;
import com.zenrivio.csp.internal.base.McCSPClientImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CampaignAnalytics {

    private static final String tag = "CampaignAnalytics";
    private IEventUploadProvider eventUploadProvider;
    private Context appContext;

    public CampaignAnalytics(Context context) {
        this.appContext = context.getApplicationContext();
        String appId = SharedPrefUtil.getValue(context, "pp.app.id", "");
        // DefaultProvider resolves the upload provider through CspProvider.getInstance, using the
        // stored app id or an empty default.
        eventUploadProvider = DefaultProvider.getEventUploadProvider(context, appId);
    }

    private HashMap<String, String> buildDeviceInfo() {
        HashMap<String, String> deviceFields = new HashMap<>();
        // A new random UUID is generated for every event, so no two rows share this field.
        deviceFields.put(ConstantsCampaign.FIELD_NAMES.UUID, UUID.randomUUID().toString());
        deviceFields.put(ConstantsCampaign.FIELD_NAMES.DEVICE_CLIENT_ID, getDeviceId());
        deviceFields.put(ConstantsCampaign.FIELD_NAMES.PRODUCT_CSP_ID, getCspDeviceId());

        final MsgPushManager pushManager = new MsgPushManager(appContext);
        String pushToken = pushManager.getPushToken();

        deviceFields.put(ConstantsCampaign.FIELD_NAMES.PUSH_TOKEN, pushToken);
        String pkgName = "";
        String version = "";
        // If getPackageInfo throws after getPackageName succeeded, the package name is kept and
        // the version stays empty.
        try {
            pkgName = appContext.getPackageName();
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(pkgName,
                    PackageManager.GET_META_DATA);
            version = packageInfo.versionName;
        } catch (Exception e) {
            Tracer.e(tag, e.getMessage());
        }
        //App version

        deviceFields.put(ConstantsCampaign.FIELD_NAMES.APP_VERSION, version);
        //SDK version
        deviceFields.put(ConstantsCampaign.FIELD_NAMES.MOE_SDK_VERSION, ConstantsCampaign.MOE_SDK_VERSION);
        //Android os version
        deviceFields.put(ConstantsCampaign.FIELD_NAMES.OS_VERSION, Build.VERSION.SDK_INT + "");
        //platform field name
        deviceFields.put(ConstantsCampaign.FIELD_NAMES.PLATFORM, ConstantsCampaign.PLATFORM_VALUE);
        //Model
        deviceFields.put(ConstantsCampaign.FIELD_NAMES.MODEL, Build.MODEL);
        //PkgName
        deviceFields.put(ConstantsCampaign.FIELD_NAMES.POINT_PRODUCT_NAME, pkgName);
        return deviceFields;
    }

    /**
     * Package-private; reads the stored "Device_Id" property through MsgPropertyStore on each
     * call.
     */
    String getDeviceId() {
        final MsgPropertyStore store = new MsgPropertyStore(appContext);
        return store.get("Device_Id");
    }

    /**
     * Values are taken from CSP without async call.
     */
    String getCspDeviceId() {
        return McCSPClientImpl.getInstance(appContext).getCachedDeviceId();
    }

    /**
     * Writes the event fields into the map it is given and returns that same map, so the device
     * map built for an event becomes its full event map. The parent campaign id is always set to
     * an empty string.
     */
    private HashMap<String, String> putEventFields(@NonNull final HashMap<String, String> fieldValuesMap,
                                                   final String uniqueId, final String feature, final String eventCategory,
                                                   final String eventAction, final String campaignId) {
        fieldValuesMap.put(ConstantsCampaign.FIELD_NAMES.UNIQUE_ID, uniqueId);
        fieldValuesMap.put(ConstantsCampaign.FIELD_NAMES.FEATURE, feature);
        fieldValuesMap.put(ConstantsCampaign.FIELD_NAMES.EVENT_CATEGORY, eventCategory);
        fieldValuesMap.put(ConstantsCampaign.FIELD_NAMES.EVENT_ACTION, eventAction);
        fieldValuesMap.put(ConstantsCampaign.FIELD_NAMES.CAMPAIGN_ID, campaignId);
        fieldValuesMap.put(ConstantsCampaign.FIELD_NAMES.PARENT_CAMPAIGN_ID, "");
        return fieldValuesMap;
    }

    private Map<String, String> buildStorageInfo() {
        final Map<String, String> map = new HashMap<>();
        map.put("storage_code", ConstantsCampaign.STORAGE_CODE_CAMPAIGN_ANALYTICS);
        map.put("eventtype", ConstantsCampaign.STORAGE_CODE_CAMPAIGN_ANALYTICS);
        String fieldNames = "";
        // Joins the headers with commas and no trailing comma, for example fields A, B, C give
        // "A,B,C". The order matches buildRowValues.
        for (int count = 0; count < ConstantsCampaign.FIELD_NAMES.HEADER_FIELDS.length; count++) {
            if (count != 0) {
                fieldNames += ",";
            }
            fieldNames += ConstantsCampaign.FIELD_NAMES.HEADER_FIELDS[count];
        }
        map.put("fieldnames", fieldNames);
        return map;
    }

    /**
     * Produces exactly one value per header, in header order, with "" for any missing field, so
     * the row always has as many entries as the fieldnames list.
     */
    private ArrayList<String> buildRowValues(String[] headerFields, HashMap<String, String> fieldValuesMap) {
        final ArrayList<String> rowValues = new ArrayList<>();
        for (String fieldName : headerFields) {
            if (fieldValuesMap.containsKey(fieldName)) {
                rowValues.add(fieldValuesMap.get(fieldName));
            } else {
                rowValues.add("");
            }
        }
        return rowValues;
    }

    public void onActivityEvent(final String notificationId, final String campaignMoID) {
        Tracer.d(tag, "Handling activityEvent :" + notificationId);
        runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // The row is built inside the background task, so device details such as the push
                // token and CSP id are read off the calling thread.
                final Map<String, String> storageInfo = buildStorageInfo();
                HashMap<String, String> deviceInfo = buildDeviceInfo();
                // The notification id is used as the event's unique id and the category is the
                // app-launch value.
                final HashMap<String, String> eventInfo = putEventFields(deviceInfo, notificationId,
                        ConstantsCampaign.FEATURE.GENERAL, ConstantsCampaign.EVENT_CATEGORY.ACTIVITY_OPEN, campaignMoID, "");
                final ArrayList<String> data = buildRowValues(ConstantsCampaign.FIELD_NAMES.HEADER_FIELDS, eventInfo);
                eventUploadProvider.reportRawEventToServer(notificationId, storageInfo, data);
            }
        });
    }

    public void onNotificationEvent(final String notificationId, final String status, final Bundle dataBundle) {
        Tracer.d(tag, "Handling notification receive event:" + notificationId + ":extras=" + dataBundle);
        runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> storageInfo = buildStorageInfo();
                HashMap<String, String> deviceInfo = buildDeviceInfo();
                // A null bundle gives an empty campaign id; a bundle without the "gcm_campaign_id"
                // key gives null from getString.
                String campaignMoId = dataBundle != null ? dataBundle.getString("gcm_campaign_id") : "";
                // The caller's status string becomes the event action, under the notification
                // category.
                final HashMap<String, String> eventInfo = putEventFields(deviceInfo, notificationId,
                        ConstantsCampaign.FEATURE.GENERAL, ConstantsCampaign.EVENT_CATEGORY.NOTIFICATION, status, campaignMoId);
                final ArrayList<String> data = buildRowValues(ConstantsCampaign.FIELD_NAMES.HEADER_FIELDS, eventInfo);
                eventUploadProvider.reportRawEventToServer(notificationId, storageInfo, data);
            }
        });
    }


    /**
     * Protected, so a subclass can override how the work is scheduled.
     */
    protected void runOnBackgroundThread(final Runnable runnable) {
        MsgBackgroundWorker.submit(runnable);
    }
}
