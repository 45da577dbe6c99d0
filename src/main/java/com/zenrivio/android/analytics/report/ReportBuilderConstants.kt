/*
 * Collects the string keys used to build analytics report payloads: hit and product field names,
 * user attribute names, payload structure keys, label keys, a pair of on/off values and the names
 * of report kinds. Every member is a const val, so its value is inlined into each caller at
 * compile time, and changing a value means rebuilding every module that uses it. Keys are plain
 * strings compared exactly, so their mixed casing and separators belong to the contract.
 */
package com.zenrivio.android.analytics.report

object ReportBuilderConstants {
	// Fields
	const val FIELD_CATEGORY = "hit_category_0"
	/**
	 * FIELD_CATEGORY above is "hit_category_0"; its sibling FIELD_CATEGORY_1 is declared with the
	 * formatting keys further down.
	 */
	const val FIELD_ACTION = "hit_action"

	const val FIELD_TIME = "time"
	const val FIELD_LABEL_0 = "hit_label_0"
	/**
	 * FIELD_LABEL_0 and FIELD_LABEL1 follow the same hit_label_n pattern but are named with
	 * different underscores; later labels up to hit_label_25 are declared further down.
	 */
	const val FIELD_LABEL1 = "hit_label_1"
	const val FIELD_INTERACTIVE = "hit_engagement_interactive"
	const val FIELD_HIT_RESULT = "hit_result"
	const val FIELD_TRIGGER = "hit_trigger"
	/**
	 * Camel-cased, unlike its neighbours; the key is matched exactly, so its case must not be
	 * changed.
	 */
	const val FIELD_USER_INITIATED = "userInitiated"
	const val FIELD_EVENT_ID = "hit_event_id"
	/**
	 * Hash keys run from hit_hash_1 to hit_hash_3, and FIELD_HIT_HASH holds "hit_hash_1" even
	 * though its name has no number.
	 */
	const val FIELD_HIT_HASH = "hit_hash_1"
	const val FIELD_HIT_HASH_2 = "hit_hash_2"
	const val FIELD_HIT_HASH_3 = "hit_hash_3"
	const val FIELD_HIT_TIMESTAMP_0 = "hit_timestamp_0"
	const val FIELD_PRODUCT_WEB_PROTECTION_STATUS = "product_web_protection_status"
	const val FIELD_PRODUCT_WIFISCAN_NOTIFICATION_PERMISSION =
		"product_wifiscan_notification_permission"
	const val FIELD_PRODUCT_ID_PRODUCTION_STATUS = "product_idprotection_status"
	const val FIELD_PRODUCT_SUBSCRIPTION_STATUS = "product_subscription_status"
	const val FIELD_PROVISIONING_ID = "user_provision_id"
	const val FIELD_SOURCE = "source"
	const val FIELD_PRODUCT_AFFILIATE_ID = "product_affiliate_id"
	const val FIELD_PRODUCT_CAMPAIGN_SOURCE = "product_campaign_source"
	const val FIELD_PRODUCT_APP_ID = "product_app_id"
	const val FIELD_PRODUCT_VERSION = "product_version"
	const val FIELD_PRODUCT_INSTALLATION_DATE = "product_installation_date"
	const val FIELD_PRODUCT_UPGRADE_DATE = "product_upgrade_date"
	const val FIELD_PRODUCT_VPN_CONNECTION_STATUS = "product_vpn_connection_status"
	const val FIELD_PRODUCT_MESSAGE_ID = "product_message_id"
	const val FIELD_PRODUCT_PACKAGE_ID = "product_package_id"

	const val FIELD_PRODUCT_SKU = "product_sku"
	const val FIELD_PRODUCT_REGISTRATION_STATUS = "product_registration_status"
	const val FIELD_PRODUCT_VPN_SETUP_STATUS = "product_vpn_setup_status"
	const val FIELD_PRODUCT_PRODUCT_KEY = "product_productkey"
	const val FIELD_PRODUCT_CAMPAIGN_INSTALL_REFERRER = "product_campaign_install_referrer"
	const val FIELD_PRODUCT_DATA_SOURCE = "product_data_source"
	const val FIELD_PRODUCT_SUBSCRIPTION_TYPE = "product_subscription_type"
	const val FIELD_PRODUCT_SUBSCRIPTION_EXPIRY_DATE = "product_subscription_expiry_date"
	const val FIELD_PRODUCT_VPN_STATUS = "product_vpn_status"
	const val FIELD_PRODUCT_SUBSCRIPTION_PLAN = "product_subscription_plan"
	const val FIELD_PRODUCT_ANTIVIRUS_STATUS = "product_antivirus_status"
	const val FIELD_PRODUCT_FTM_STATUS = "product_ftm_status"
	const val FIELD_PRODUCT_NOTIFICATION_PERMISSION = "product_notification_permission"
	const val FIELD_PRODUCT_LOCATION_PERMISSION = "product_location_permission"

	const val FIELD_PRODUCT_SHP_CONNECTION_STATUS = "product_shp_connection_status"
	/**
	 * The constant names start with FIELD_PRODUCT_ but these values start with device_, so search
	 * by value when you trace these keys.
	 */
	const val FIELD_PRODUCT_DEVICE_COUNTRY_CODE = "device_country_code"
	const val FIELD_PRODUCT_DEVICE_OS_LOCALE = "device_os_locale"

	const val FIELD_PRODUCT_PRODUCT_PROTECTION_SCORE_ENABLE = "product_protection_score_enable"

	// User Attribute fields
	const val FIELD_ACCOUNT_ID = "user_account_id"
	const val FIELD_ACCOUNT_REF_ID = "account_ref_id"
	const val FIELD_GLOBAL_REFERENCE_ID = "user_global_reference_id"
	const val FIELD_AUTH0_USER_ID = "auth0_user_id"
	const val FIELD_SUB_REF_ID = "sub_ref_id"
	const val FIELD_USER_REF_ID = "user_ref_id"
	const val USER_ROLE = "user_role"
	/**
	 * From here most user attribute keys use Title_Case values such as "Registration_Date"; a
	 * lowercase spelling would be a different key.
	 */
	const val REGISTRATION_DATE = "Registration_Date"
	const val REGISTRATION_DAYS_AGO = "Registration_Days_Ago"
	/**
	 * SUBSCRIPTION_TYPE and SUBSCRIPTION_EXPIRY_DATE hold different strings from
	 * FIELD_PRODUCT_SUBSCRIPTION_TYPE and FIELD_PRODUCT_SUBSCRIPTION_EXPIRY_DATE, so each pair
	 * gives two separate keys.
	 */
	const val SUBSCRIPTION_TYPE = "Subscription_Type"
	const val SUBSCRIPTION_DAYS_LEFT = "Subscription_Days_Left"
	const val SUBSCRIPTION_EXPIRY_DATE = "Subscription_Expiry_Date"
	const val SUBSCRIPTION_ACTIVE = "Subscription_Active"
	const val STORE_COUNTRY = "Store_Country"
	/**
	 * Some keys in this group, such as this one and PRODUCT_VPN_KILL_SWITCH, keep the lowercase
	 * product_ form instead of Title_Case.
	 */
	const val PRODUCT_WIFISCAN_AUTO_SETTING = "product_wifiscan_auto_setting"
	const val IDENTITY_BREACHES = "Identity_Breaches"
	/**
	 * Each _30D key is a separate entry from its unsuffixed twin; for example, SB_FLAGS and
	 * SB_FLAGS_30D never overwrite each other.
	 */
	const val IDENTITY_BREACHES_30D = "Identity_Breaches_30d"
	const val SB_FLAGS = "SB_Flags"
	const val SB_FLAGS_30D = "SB_Flags_30d"
	const val WIFI_AUTO_STATUS = "WiFi_Auto_Status"
	const val DB_AUTO_STATUS = "DB_Auto_Status"
	const val VPN_AUTO_STATUS = "VPN_Auto_Status"
	const val TRIAL_TYPE = "Trial_Type"
	const val TRIAL_DAYS_LEFT = "Trial_Days_Left"
	const val TRIAL_EXPIRY_DATE = "Trial_Expiry_Date"
	const val TRIAL_ACTIVE = "Trial_Active"
	const val PRODUCT_AB_TEST_KEY = "product_ab_test_key"
	const val PRODUCT_AB_TEST_ENVIRONMENT = "product_ab_test_environment"
	const val PRODUCT_AB_TEST_ENABLED = "product_ab_test_enabled"
	const val PRODUCT_AB_TEST_SOURCE = "product_ab_test_source"
	/**
	 * The value writes "traffictype" without the underscore that the constant name has.
	 */
	const val PRODUCT_AB_TEST_TRAFFIC_TYPE = "product_ab_test_traffictype"
	const val PRODUCT_AB_TEST_NAME = "product_ab_test_name"
	const val USER_TIER = "User_Tier"
	const val PROTECTION_SCORE = "Protection_Score"
	const val WIFI_SCANS_30D = "WiFi_Scans_30d"
	const val WIFI_SCANS = "WiFi_Scans"
	const val PRODUCT_VPN_KILL_SWITCH = "product_vpn_kill_switch"

	const val VPN_USAGE_30D = "VPN_Usage_30d"
	const val VPN_USAGE = "VPN_Usage"
	const val USER_STATE = "User_State"


	// Fields formatting
	const val FIELD_DATA_SET = "dataSet"
	const val FIELD_DESIRED = "desired"
	const val FIELD_VALUE = "value"
	const val FIELD_VARIABLE = "variable"
	const val FIELD_NAME = "name"
	const val FIELD_SCREEN = "hit_screen"
	const val FIELD_CATEGORY_1 = "hit_category_1"
	/**
	 * Label keys are not declared in numeric order; search every group for a value before adding a
	 * label.
	 */
	const val FIELD_LABEL10 = "hit_label_10"
	const val FIELD_LABEL9 = "hit_label_9"
	const val FIELD_LABEL8 = "hit_label_8"
	const val FIELD_LABEL17 = "hit_label_17"
	const val FIELD_LABEL18 = "hit_label_18"
	const val FIELD_LABEL11 = "hit_label_11"
	const val FIELD_LABEL12 = "hit_label_12"
	const val FIELD_LABEL7 = "hit_label_7"
	const val FIELD_LABEL5 = "hit_label_5"
	const val FIELD_LABEL2 = "hit_label_2"
	const val FIELD_SESSION_START_TIME = "it_session_start_time"
	const val FIELD_SESSION_ID = "hit_session_id"
	const val FIELD_HIT_TYPE = "hit_type"
	const val FIELD_HIT_CREATION_TIME = "hit_creation_time"
	const val FIELD_LABEL21 = "hit_label_21"
	const val FIELD_LABEL22 = "hit_label_22"
	const val FIELD_LABEL4 = "hit_label_4"
	const val FIELD_LABEL6 = "hit_label_6"
	const val FIELD_LABEL23 = "hit_label_23"
	const val FIELD_LABEL25 = "hit_label_25"

	// Labels
	const val ADVANCE_PLUS_PLAN_VALUE_ON = "on"
	/**
	 * ADVANCE_PLUS_PLAN_VALUE_ON and this constant are field values, not keys.
	 */
	const val ADVANCE_PLUS_PLAN_VALUE_OFF = "off"
	const val FIELD_LABEL20 = "hit_label_20"
	const val FIELD_LABEL19 = "hit_label_19"
	const val FIELD_FEATURE = "hit_feature"
	const val FIELD_LABEL3 = "hit_label_3"
	const val FIELD_MEDIUM = "medium"
	const val FIELD_LABEL13 = "hit_label_13"
	const val FIELD_LABEL16 = "hit_label_16"
	const val FIELD_LABEL14 = "hit_label_14"
	const val FIELD_LABEL15 = "hit_label_15"
	/**
	 * Same value as FIELD_LABEL15, so both names address one map entry, and a later put replaces
	 * an earlier one.
	 */
	const val FIELD_LABEL_15 = "hit_label_15"

	const val PLAN_CLASSIFICATION = "plan_classification"
	const val PLAN_CODE = "plan_code"

	/*Labels for report events*/
	const val REPORT_EVENT = "event"
	/**
	 * REPORT_* values name the kind of report rather than a field; REPORT_USER_ATTRIBUTE and
	 * REPORT_USER_ATTRIBUTE_MOE are separate kinds.
	 */
	const val REPORT_USER_ATTRIBUTE = "userAttribute"
	const val REPORT_USER_ATTRIBUTE_MOE = "userAttributeToMoE"
	const val REPORT_SESSION = "app"
	const val REPORT_SCREEN = "screen"
	const val REPORT_TIMING = "timing"
	const val REPORT_CAMPAIGN = "campaign"

	const val USER_PROFILE = "user_profile"


}
