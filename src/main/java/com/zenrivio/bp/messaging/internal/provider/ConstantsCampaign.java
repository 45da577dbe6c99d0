/*
 * Holds the string constants for campaign analytics rows: the field names and their column order,
 * the allowed values for feature, unique id, event category and event action, and the storage
 * code. CampaignAnalytics uses HEADER_FIELDS both to build the fieldnames list and to order each
 * row's values, so the two always match. Each value class has a FIELD_NAME that links it to the
 * column it fills.
 */
package com.zenrivio.bp.messaging.internal.provider;

public final class ConstantsCampaign {
    /**
     * Sent as the value of the MoE_SDK_Version field for every event.
     */
    public static final String MOE_SDK_VERSION = "11.2.01";
    public static final String PLATFORM_VALUE = "Android";

    public static final class FIELD_NAMES {
        /**
         * Fixes the column order of all 16 fields. The names used here are compile-time String
         * constants, so they already hold their values when the array is built even though they
         * are declared below it.
         */
        public static final String[] HEADER_FIELDS = new String[]{
                FIELD_NAMES.UNIQUE_ID,
                FIELD_NAMES.FEATURE,
                FIELD_NAMES.EVENT_CATEGORY,
                FIELD_NAMES.EVENT_ACTION,
                FIELD_NAMES.UUID,
                FIELD_NAMES.CAMPAIGN_ID,
                FIELD_NAMES.PARENT_CAMPAIGN_ID,
                FIELD_NAMES.DEVICE_CLIENT_ID,
                FIELD_NAMES.PRODUCT_CSP_ID,
                FIELD_NAMES.PUSH_TOKEN,
                FIELD_NAMES.APP_VERSION,
                FIELD_NAMES.MOE_SDK_VERSION,
                FIELD_NAMES.OS_VERSION,
                FIELD_NAMES.PLATFORM,
                FIELD_NAMES.MODEL,
                FIELD_NAMES.POINT_PRODUCT_NAME
        };
        public static final String UNIQUE_ID = "Event.UniqueId";
        public static final String FEATURE = "Event.Feature";
        public static final String EVENT_CATEGORY = "Event.Category";
        public static final String EVENT_ACTION = "Event.Action";
        public static final String UUID = "MoE_Unique_Id";
        public static final String CAMPAIGN_ID = "Campaign_Id";
        public static final String PARENT_CAMPAIGN_ID = "Parent_Campaign_Id";
        public static final String DEVICE_CLIENT_ID = "Device_Id";
        public static final String PRODUCT_CSP_ID = "Product_CSP_Id";
        public static final String PUSH_TOKEN = "Push_Token";
        public static final String APP_VERSION = "App_Version";
        public static final String MOE_SDK_VERSION = "MoE_SDK_Version";
        public static final String OS_VERSION = "OS_Version";
        public static final String PLATFORM = "Platform";
        public static final String MODEL = "Model";
        public static final String POINT_PRODUCT_NAME = "Point_Product_Name";
    }

    public static final class FEATURE {
        /**
         * Points at the column these values fill, so a value and its field name stay paired.
         */
        public static final String FIELD_NAME = FIELD_NAMES.FEATURE;
        public static final String GENERAL = "General";
    }

    public static final class UNIQUE_ID {
        /**
         * Values meant for the Event.UniqueId column; the shown event handlers put the
         * notification id in this column instead.
         */
        public static final String FIELD_NAME = FIELD_NAMES.UNIQUE_ID;
        public static final String INSTALLATION = "installation";
        public static final String ACTIVITY_OPEN = "app_opened";
        public static final String NOTIFICATION_RECEIVED = "notification_received_android";
        public static final String NOTIFICATION_SWIPED = "notification_swiped_android";
        public static final String NOTIFICATION_CLICKED = "notification_clicked_android";
    }

    public static final class EVENT_CATEGORY {
        public static final String FIELD_NAME = FIELD_NAMES.EVENT_CATEGORY;
        public static final String INSTALL = "Install";
        public static final String ACTIVITY_OPEN = "App Launch";
        public static final String NOTIFICATION = "Notification";
    }

    public static final class EVENT_ACTION {
        public static final String FIELD_NAME = FIELD_NAMES.EVENT_ACTION;
        public static final String APP_INSTALLED = "App Installed";
        public static final String ACTIVITY_OPEN = "Application Opened";
        public static final String NOTIFICATION_CICKED = "Notification Clicked";
        public static final String NOTIFICATION_RECEIVED = "Notification Received";
        public static final String NOTIFICATION_SWIPED = "Notification Swiped";
    }

    /**
     * Both storage constants have the same text; buildStorageInfo uses this one for both the
     * storage_code and eventtype entries.
     */
    public static final String STORAGE_CODE_CAMPAIGN_ANALYTICS = "messaging_campaign";
    public static final String EVENT_TYPE_CAMPAIGN_ANALYTICS = "messaging_campaign";

}
