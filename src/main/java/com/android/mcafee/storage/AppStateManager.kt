package com.android.mcafee.storage

import android.os.Handler
import com.android.fw.storage.state.impl.StateManagerImpl
import com.android.mcafee.providers.ConfigManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's persistent state: account, tokens, onboarding progress, feature flags and what the
 * screens remember between runs. Each value is stored under the key of its Config entry; a
 * listener registered with registerOnStateChangeListener hears of every write to a key it
 * monitors. It also keeps, in memory only, the handlers of the running chains by chain name.
 */
@Singleton
class AppStateManager @Inject constructor(
    settings: EncryptedPreferencesSettings,
    private val configManager: ConfigManager
) : StateManagerImpl(settings) {

    /**
     * Keys of the stored values.
     */
    enum class Config(val key: String) {
        ACCESS_TOKEN("access_token"),
        ACCOUNT_ID("account_id"),
        ACCT_REF_ID("acct_ref_id"),
        ACTIVATION_CODE("activation_code"),
        ACTIVATION_CODE_FLOW("activation_code_flow"),
        ADD_MORE_DEVICE_DONE("add_more_device_done"),
        AFF_ID("aff_id"),
        ALL_ASSET_LIMITS_REACHED("all_asset_limits_reached"),
        ALL_EMAIL_ASSET_LIMITS_REACHED("all_email_asset_limits_reached"),
        APP_BACKGROUND("app_background"),
        APP_CATEGORIES_LIST("app_categories_list"),
        ASSET_LIMIT("asset_limit"),
        AUTHENTICATION_THROUGH_AUTH0("authentication_through_auth0"),
        AUTO_CONNECT("auto_connect"),
        AUTO_RENEWAL_FLAG_STORED("auto_renewal_flag_stored"),
        AVOID_GAINSTALL_REFERRER("avoid_gainstall_referrer"),
        BRANDING_ID("branding_id"),
        BREACH_LEARN_MORE_CARD_SEEN("breach_learn_more_card_seen"),
        CATEGORIES_FETCHED_TIME("categories_fetched_time"),
        CHILD_ACCOUNT_REF_ID("child_account_ref_id"),
        CHILD_AGE("child_age"),
        CHILD_APP_UPGRADED("child_app_upgraded"),
        CHILD_EMAIL("child_email"),
        CHILD_FLOW("child_flow"),
        CHILD_NAME("child_name"),
        CHILD_ONBOARDED("child_onboarded"),
        CHILD_PROFILE_COLOR("child_profile_color"),
        CHILD_PROFILE_COUNT("child_profile_count"),
        CHILD_USER_NAMES("child_user_names"),
        CHILD_USER_REF_ID("child_user_ref_id"),
        CLEAN_SCAN_DONE("clean_scan_done"),
        CLOCK_SKEW_TIME("clock_skew_time"),
        COACH_MARK_SEEN("coach_mark_seen"),
        CREDIT_ALERT_LIST_DATA("credit_alert_list_data"),
        CREDIT_ALERT_SORTED_DATA("credit_alert_sorted_data"),
        CREDIT_MONITORING_STATUS("credit_monitoring_status"),
        CREDIT_MONITOR_SESSION_ID("credit_monitor_session_id"),
        CREDIT_MONITOR_SESSION_ID_LAST_FETCHED("credit_monitor_session_id_last_fetched"),
        CRITICAL_NOTIFICATION_ALLOWED("critical_notification_allowed"),
        CSP_APP_ID("csp_app_id"),
        CSP_APP_KEY("csp_app_key"),
        CSP_APP_SECRET("csp_app_secret"),
        CSP_CLIENT_ID("csp_client_id"),
        CSP_TOKENS("csp_tokens"),
        CURRENT_TIER("current_tier"),
        CURRENT_VERSION_CODE("current_version_code"),
        CURRENT_VPN_PROFILE("current_vpn_profile"),
        CURRENT_VPN_PROFILE_MAX_LIMIT("current_vpn_profile_max_limit"),
        DASHBOARD_SEEN("dashboard_seen"),
        DATA_MIGRATION_FLOW("data_migration_flow"),
        DATA_MIGRATION_REQUIRED("data_migration_required"),
        DATA_MIGRATION_STATUS("data_migration_status"),
        DATA_UNLIMITED("data_unlimited"),
        DEVICE_ADDED("device_added"),
        DEVICE_ROOTED_STATE("device_rooted_state"),
        DEVICE_STATUS("device_status"),
        DEVICE_SYNC_RESPONSE_CODE("device_sync_response_code"),
        DIALING_CODE("dialing_code"),
        DISCONNECTED_COUNT("disconnected_count"),
        DISPLAY_PWD_OTPVERIFIED("display_pwd_otpverified"),
        DOMAIN_CATEGORIES_LIST("domain_categories_list"),
        DWSCAN_ON_USER_PRIMARY_ASSETS_COMPLETED("dwscan_on_user_primary_assets_completed"),
        DWSCAN_REQUIRED_ON_USER_PRIMARY_EMAIL("dwscan_required_on_user_primary_email"),
        DWSINTRODUCTION_SPLASH_SHOW("dwsintroduction_splash_show"),
        DWS_SCANNED_EMAIL_ID("dws_scanned_email_id"),
        DWS_THREAT_COUNT("dws_threat_count"),
        EDUCATIONAL_NOTIFICATION_ALLOWED("educational_notification_allowed"),
        EINSTEIN_FEATURE_LIST_JSON("einstein_feature_list_json"),
        EMAIL("email"),
        EMAIL_ASSET_LIMIT("email_asset_limit"),
        ENC_PRODUCT_KEY("enc_product_key"),
        ENROLLMENT_COMPLETION_METHOD("enrollment_completion_method"),
        ENTITLEMENT("entitlement"),
        EULA_CSPSERVICES_STATUS("eula_cspservices_status"),
        EULA_LICENCE_URL("eula_licence_url"),
        EULA_PRIVACY_URL("eula_privacy_url"),
        EXISTING_USER("existing_user"),
        EXPLORE_NEW_FEATURES_CARD_SEEN("explore_new_features_card_seen"),
        FEATURES_META_DATA("features_meta_data"),
        FEATURE_CODE("feature_code"),
        FEATURE_JSON("feature_json"),
        FILTER_POD_STATUS("filter_pod_status"),
        FIRST_TIME_INSTALL_APP("first_time_install_app"),
        FIRST_TIME_NEW_USER_LAUNCH("first_time_new_user_launch"),
        FIRST_TIME_VSMSCAN_STARTED("first_time_vsmscan_started"),
        FIRST_WIFI_SCAN_TIME("first_wifi_scan_time"),
        FLOW_TYPE("flow_type"),
        FOREGROUND_SERVICE_STARTED_ON_BOOT_COMPLETE("foreground_service_started_on_boot_complete"),
        FROM_WIFI("from_wifi"),
        FTM_ACCOUNTS_APIFETCH_TIME("ftm_accounts_apifetch_time"),
        FTM_BANK_ACCOUNTS_COUNT("ftm_bank_accounts_count"),
        FTM_BANK_PROVIDER_ICONS_JSON("ftm_bank_provider_icons_json"),
        FTM_ON_BOARDING_SETUP_FLOW("ftm_on_boarding_setup_flow"),
        FTM_TRANSACTIONS_APIFETCH_TIME("ftm_transactions_apifetch_time"),
        GA_INSTALL_REFERRER("ga_install_referrer"),
        GRID("grid"),
        HALF_VPNDATA_USED("half_vpndata_used"),
        HIDE_CREDIT_ALERT_QUICK_ACTION_CARD("hide_credit_alert_quick_action_card"),
        HIDE_CREDIT_SCORE_QUICK_ACTION_CARD("hide_credit_score_quick_action_card"),
        HIDE_DISCONNECTED_ACCOUNTS_QUICK_ACTION_CARD("hide_disconnected_accounts_quick_action_card"),
        HIDE_FEATURE_CARD("hide_feature_card"),
        HIDE_IDENTITY_BREACH_QUICK_ACTION_CARD("hide_identity_breach_quick_action_card"),
        HIDE_IDENTITY_NEW_DATA_BREACH_QUICK_ACTION_CARD("hide_identity_new_data_breach_quick_action_card"),
        HIDE_OTHER_PERSONAL_INFO_BREACHES_QUICK_ACTION_CARD("hide_other_personal_info_breaches_quick_action_card"),
        HIDE_SECONDARY_EMAIL_BREACHES_QUICK_ACTION_CARD("hide_secondary_email_breaches_quick_action_card"),
        HIDE_SUSPICIOUS_TRANSACTIONS_QUICK_ACTION_CARD("hide_suspicious_transactions_quick_action_card"),
        HIDE_YOUR_INFO_BREACHED_QUICK_ACTION_CARD("hide_your_info_breached_quick_action_card"),
        HIGHER_PLAN_DISCOUNTED_PRICE_SPLIT_TREATMENT("higher_plan_discounted_price_split_treatment"),
        HOME_PROTECTION_ON("home_protection_on"),
        HOME_PROTECTION_SETUP_COMPLETED("home_protection_setup_completed"),
        IDENTITY_DASH_BOARD_DETAILS("identity_dash_board_details"),
        ID_TOKEN("id_token"),
        INITIALIZE_ACTIVATION_PARAM_AS_JSON("initialize_activation_param_as_json"),
        INSURANCE_RESTORATION_SHOWN("insurance_restoration_shown"),
        INTERNET_PAUSED_NOTIFICATION_SHOWN("internet_paused_notification_shown"),
        IS_FIRST_TIME_VSM_SCAN_DONE("is_first_time_vsm_scan_done"),
        IS_FIRST_TIME_WIFI_SCAN_DONE("is_first_time_wifi_scan_done"),
        IS_INITIAL_SCAN_PERFORMED("is_initial_scan_performed"),
        IS_PERSONAL_DATA_CLEANUP_PROFILE_DONE("is_personal_data_cleanup_profile_done"),
        IS_PERSONAL_DATA_CLEANUP_SCAN_RUNNING("is_personal_data_cleanup_scan_running"),
        IS_PERSONAL_DATA_CLEANUP_SETUP_DONE("is_personal_data_cleanup_setup_done"),
        IS_PRIMARY_EMAIL_OTP_VERIFIED_DONE("is_primary_email_otp_verified_done"),
        IS_USER_ENROLLED_DWS("is_user_enrolled_dws"),
        KEY_CARD_ACTIVATION_CODE("key_card_activation_code"),
        KEY_CHILD_COUNT("key_child_count"),
        KEY_INVITATION_COUNT("key_invitation_count"),
        KILL_SWITCH_STATE("kill_switch_state"),
        LAST_DYNAMIC_BRANDING_URL("last_dynamic_branding_url"),
        LAST_SCAN_TIME("last_scan_time"),
        LAST_WIFI_THREAT_SECURITY("last_wifi_threat_security"),
        LAST_WIFI_THREAT_TYPE("last_wifi_threat_type"),
        LICENSE_CHECK_SCREEN_REACHED_FLAG("license_check_screen_reached_flag"),
        LOCATION_PERMISSION_RATIONAL_ENABLED("location_permission_rational_enabled"),
        LOGIN_TYPE("login_type"),
        MCAFEE_PLUS_ADVANCE_PLAN_SPLIT_TREATMENT("mcafee_plus_advance_plan_split_treatment"),
        MIGRATED_ACCOUNT_ID("migrated_account_id"),
        MIGRATED_ADVANCE_USER("migrated_advance_user"),
        MIGRATED_DEVICE_ID("migrated_device_id"),
        MIGRATED_LICENCE_TYPE("migrated_licence_type"),
        MIGRATED_PAID_USER("migrated_paid_user"),
        MIGRATED_USER_SUBSCRIPTION("migrated_user_subscription"),
        MIGRATED_USER_SUBSCRIPTION_DETAILS_FOR_ANALYTICS("migrated_user_subscription_details_for_analytics"),
        MPREVIOUS_COUNTRY("mprevious_country"),
        MULTIPLE_ACCOUNTS("multiple_accounts"),
        MVPNCOUNTRY_DATA("mvpncountry_data"),
        MVPN_PROTOCOL("mvpn_protocol"),
        NAVIGATED_TO_WEB_VIEW("navigated_to_web_view"),
        NEXT_ACTION_CODE("next_action_code"),
        NORTHSTAR_SPLIT_TREATMENT("northstar_split_treatment"),
        NOTIFICATION_COACH_MARK_VISIBLE("notification_coach_mark_visible"),
        NOTIFICATION_PERMISSION_DENIED_COUNT("notification_permission_denied_count"),
        NOTIFICATION_PERMISSION_LESSER_THAN13("notification_permission_lesser_than13"),
        NOTIFICATION_TO_DELETE("notification_to_delete"),
        NO_OF_SUCCESSFULLY_ADDED_ASSETS("no_of_successfully_added_assets"),
        OLD_PRODUCT_ID("old_product_id"),
        OLD_PRODUCT_PURCHASE_TOKEN("old_product_purchase_token"),
        ONBOARD_THREAT_COUNT("onboard_threat_count"),
        ONBOARD_WIFI_SCAN_SKIPPED("onboard_wifi_scan_skipped"),
        ONBOARD_WIFI_VSM_SCAN_COMPLETED("onboard_wifi_vsm_scan_completed"),
        ON_BOARDING_STATUS("on_boarding_status"),
        OTP_COOL_DOWN_EXPIRY_TIME("otp_cool_down_expiry_time"),
        OTP_PHONE_COOL_DOWN_EXPIRY_TIME("otp_phone_cool_down_expiry_time"),
        OTP_PHONE_NUMBER("otp_phone_number"),
        PACKAGE_INFO_JSON("package_info_json"),
        PARENTAL_CONTROL_SETUP_COMPLETED("parental_control_setup_completed"),
        PARENT_TIME_ZONE("parent_time_zone"),
        PHONE_NUMBER("phone_number"),
        PHONE_NUMBER_ADDED("phone_number_added"),
        PHONE_NUMBER_VERIFICATION_FLOW("phone_number_verification_flow"),
        PLAN_COMPARISON_POST_EULA_SPLIT_TREATMENT("plan_comparison_post_eula_split_treatment"),
        PLAN_COMPARISON_SCREEN_ACTION_DONE("plan_comparison_screen_action_done"),
        PLAN_TYPE("plan_type"),
        POLICY_RESPONSE("policy_response"),
        PREVIOUS_LOCATION_PERMISSION_STATUS("previous_location_permission_status"),
        PREVIOUS_STORAGE_PERMISSION_STATUS("previous_storage_permission_status"),
        PREV_NOTIFICATION_PERMISSION("prev_notification_permission"),
        PREV_VPN_LOCATION_PERMISSION("prev_vpn_location_permission"),
        PRE_SIGN_OUT_SBSTATUS("pre_sign_out_sbstatus"),
        PRE_SIGN_OUT_VPN_STATUS("pre_sign_out_vpn_status"),
        PRODUCT_SETTINGS_JSON("product_settings_json"),
        PROTECT_MORE_DEVICE_TOSHOWN("protect_more_device_toshown"),
        PROVISION_ID("provision_id"),
        PROVISION_ID_FOR_FORCE_LOGOUT("provision_id_for_force_logout"),
        PURCHASE_JSON("purchase_json"),
        PURCHASE_SUBMIT_ISPDONE("purchase_submit_ispdone"),
        RECOMMENDATION_NOTIFICATION_ALLOWED("recommendation_notification_allowed"),
        REFRESH_TOKEN("refresh_token"),
        REFRESH_TOKEN_DONE("refresh_token_done"),
        REGISTRATION_DATE("registration_date"),
        REMOTE_CONFIG_RESPONSE("remote_config_response"),
        SAFE_BROWSING_CONNECTION_STATUS("safe_browsing_connection_status"),
        SAFE_BROWSING_SETUP_COMPLETED("safe_browsing_setup_completed"),
        SAFE_BROWSING_SETUP_TIME("safe_browsing_setup_time"),
        SB_CONNECTED_MANUALLY("sb_connected_manually"),
        SCHEDULE_ADDED("schedule_added"),
        SCHEDULE_EDITED("schedule_edited"),
        SCREEN_TIME_RULES("screen_time_rules"),
        SETTINGS_JSON("settings_json"),
        SHOULD_RE_TRY_REQUEST_PLAN_CHANGED("should_re_try_request_plan_changed"),
        SHOULD_SHOW_DEVICE_LICENSE_CELEBRATION("should_show_device_license_celebration"),
        SHOULD_SHOW_UNSAFE_WIFI_CELEBRATION("should_show_unsafe_wifi_celebration"),
        SHOULD_SHOW_WHATS_NEW_CARD("should_show_whats_new_card"),
        SHOW_BOTTOM_SHEET_DASHBOARD_FLAG("show_bottom_sheet_dashboard_flag"),
        SHOW_CMLEARN_MORE_FLOWS("show_cmlearn_more_flows"),
        SHOW_LOW_PRIORITY_SILENT_NOTIFICATION_ALLOWED("show_low_priority_silent_notification_allowed"),
        SHOW_SHP_ACCOUNT_POLICY_BOTTOM_SHEET("show_shp_account_policy_bottom_sheet"),
        SHOW_SHP_DEVICE_POLICY_BOTTOM_SHEET("show_shp_device_policy_bottom_sheet"),
        SHOW_SYNC_SUBSCRIPTION_STATUS_FLAG("show_sync_subscription_status_flag"),
        SHOW_UPSELL_UPGRADE("show_upsell_upgrade"),
        SHOW_VPNRESET_DATA_INFO("show_vpnreset_data_info"),
        SHP_CARD_CLICKED("shp_card_clicked"),
        SHP_COACH_MARK_ACTIVATED("shp_coach_mark_activated"),
        SHP_ROUTER_ID("shp_router_id"),
        SIGN_OUT_TRIGGER("sign_out_trigger"),
        SMB_ADMIN_EMAIL("smb_admin_email"),
        SMB_BUISNESS_NAME("smb_buisness_name"),
        SMB_CARD_IDS("smb_card_ids"),
        SMB_COMMAND_JSON("smb_command_json"),
        SMB_DISPLAY_NAME("smb_display_name"),
        SMB_ENROLLMENT_SUCCESS("smb_enrollment_success"),
        SMB_NOTIFICATION_CLICKED_DIALOG_STATUS("smb_notification_clicked_dialog_status"),
        SMB_ONBOARDING_COMPLETE("smb_onboarding_complete"),
        SMB_SB_RETRY_COUNT("smb_sb_retry_count"),
        SMB_SUBSCRIPTION("smb_subscription"),
        SMB_USER_ROLE("smb_user_role"),
        SMB_VPN_RETRY_COUNT("smb_vpn_retry_count"),
        SMB_VSM_STORAGE_PERMISSION("smb_vsm_storage_permission"),
        SMSENABLED("smsenabled"),
        SMS_ALERT_FEATURE_ACTIVATED("sms_alert_feature_activated"),
        SMS_BOTTOM_SHEET_DISPLAY_TIME("sms_bottom_sheet_display_time"),
        STORAGE_PERMISSION_RATIONAL_ENABLED("storage_permission_rational_enabled"),
        SUBSCRIPTION_DECONFLICTION_RESPONSE("subscription_deconfliction_response"),
        SUBSCRIPTION_JSON("subscription_json"),
        SUBSCRIPTION_PLAN("subscription_plan"),
        SUBSCRIPTION_TYPE("subscription_type"),
        SUB_REF_ID("sub_ref_id"),
        SUPPORT_ENABLED("support_enabled"),
        SUPPORT_ENABLED_EX("support_enabled_ex"),
        SUSPICIOUS_COUNT("suspicious_count"),
        THREAT_REMAINING_ONBOARD_SCAN("threat_remaining_onboard_scan"),
        TOKEN_PROPERTIES("token_properties"),
        TRIGGER_CHANNEL("trigger_channel"),
        TRUSTED_WIFI_INFO_SHOWN("trusted_wifi_info_shown"),
        UPDATE_PLAN_DETAILS("update_plan_details"),
        UPSELL_CATALOG_FLOW("upsell_catalog_flow"),
        UPSELL_PROVISION_ID("upsell_provision_id"),
        USER_ACCEPTED_PRIVACY_DISCLOSURE("user_accepted_privacy_disclosure"),
        USER_LOGGED_IN("user_logged_in"),
        USER_REF_ID("user_ref_id"),
        USER_ROLE("user_role"),
        USER_TYPE("user_type"),
        VPNBANDWIDTH_EXPIRED_DIALOG_SHOWN("vpnbandwidth_expired_dialog_shown"),
        VPNLOCATION_PERMISSION_SETUP_SCREEN_SHOWN_ONCE("vpnlocation_permission_setup_screen_shown_once"),
        VPNSTARTED_MANUALLY("vpnstarted_manually"),
        VPN_BAND_WIDTH_REMAINING("vpn_band_width_remaining"),
        VPN_CONNECTED("vpn_connected"),
        VPN_DATA_DISCLOSURE_ACCEPTED("vpn_data_disclosure_accepted"),
        VPN_NOTIFICATION_SETTING_PERMISSION_ENABLED("vpn_notification_setting_permission_enabled"),
        VPN_PER_APP_PACKAGES("vpn_per_app_packages"),
        VPN_PLAN_CHANGE("vpn_plan_change"),
        VPN_PROTECT_SETTING_SELECTED_OPTION("vpn_protect_setting_selected_option"),
        VPN_SETUP_COMPLETE("vpn_setup_complete"),
        VPN_SETUP_ORIGIN_FLOW("vpn_setup_origin_flow"),
        VPN_SETUP_TIME("vpn_setup_time"),
        VSM_TOTAL_THREAT_COUNT("vsm_total_threat_count"),
        WHAT_NEW_BTM_SHEET_VISIBLE("what_new_btm_sheet_visible"),
        WIFI_AUTO_SCAN_SWITCH_STATUS("wifi_auto_scan_switch_status"),
        WIFI_NOTIFICATION_STATUS("wifi_notification_status"),
        WIFI_SAFE_NETWORK_NOTIFICATION_STATUS("wifi_safe_network_notification_status"),
        WIFI_UNDER_ATTACK_NOTIFICATION_STATUS("wifi_under_attack_notification_status"),
        WIFI_UNSAFE_NETWORK_NOTIFICATION_STATUS("wifi_unsafe_network_notification_status");
    }

    /**
     * Keys of values kept on this device only.
     */
    enum class ClientOnlyConfig(val key: String) {
        PURCHASE_SUBMIT_ISP_FAILED_TIME("purchase_submit_isp_failed_time"),
        SMB_IDENTITY_CARD_STATUS("smb_identity_card_status"),
        SMB_VSM_STORAGE_PERMISSION("smb_vsm_storage_permission");
    }

    /**
     * Told of writes to the keys it monitors.
     */
    interface OnAppStateChangeListener {
        fun getKeyListToMonitor(): List<String>
        fun onKeyStateChanged(key: String)
    }

    /**
     * Claims of the CSP token: affiliate, account, global and provision ids.
     */
    data class TokenClaims(
        val aff_id: Int?,
        val ebiz_acct_id: String?,
        val grid: String?,
        val provision_id: String?
    )

    /**
     * When a token set was received and how long its parts live, in seconds.
     */
    data class TokenProperties(
        val tokenReceivedTime: Long,
        val accessTokenTtl: Long,
        val expiresIn: Long,
        val refreshTokenTtl: Long,
        val tokenType: String?,
        val cspClaims: TokenClaims? = null
    )

    /**
     * The tokens of one sign-in (or of the anonymous session when idToken is blank).
     */
    data class AuthTokens(
        val accessToken: String?,
        val refreshToken: String?,
        val idToken: String?,
        val tokenProperties: TokenProperties?
    )

    /**
     * Install referrer details from the Play install referrer service.
     */
    data class GAReferrerDetail(
        val installReferrer: String,
        val instanceParam: Boolean,
        val installBeginTimestampSeconds: Long,
        val referrerClickTimestampSeconds: Long,
        val installVersion: String? = null,
        val installBeginTimestampServerSeconds: Long? = 0,
        val referrerClickTimestampServerSeconds: Long? = 0
    ) {
        companion object {
            fun getGAReferrerDetail(jsonAsString: String): GAReferrerDetail {
                val json = JSONObject(jsonAsString)
                return GAReferrerDetail(
                    json.getString("install_referrer"),
                    json.getBoolean("instant_param"),
                    json.getLong("install_begin_time"),
                    json.getLong("referrer_click_time"),
                    if (json.has("install_version")) json.optString("install_version") else null,
                    json.optLong("install_begin_time_server", 0),
                    json.optLong("referrer_click_time_server", 0)
                )
            }
        }

        override fun toString(): String {
            val json = JSONObject()
            json.put("install_referrer", installReferrer)
            json.put("instant_param", instanceParam)
            json.put("install_begin_time", installBeginTimestampSeconds)
            json.put("referrer_click_time", referrerClickTimestampSeconds)
            if (!installVersion.isNullOrEmpty()) {
                json.put("install_version", installVersion)
            }
            json.put("install_begin_time_server", installBeginTimestampServerSeconds ?: 0)
            json.put("referrer_click_time_server", referrerClickTimestampServerSeconds ?: 0)
            return json.toString()
        }
    }

    private val listeners = CopyOnWriteArrayList<OnAppStateChangeListener>()
    private val handlers = ConcurrentHashMap<String, MutableList<Handler>>()

    fun registerOnStateChangeListener(listener: OnAppStateChangeListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun unRegisterOnStateChangeListener(listener: OnAppStateChangeListener) {
        listeners.remove(listener)
    }

    private fun notifyKeyChanged(key: String) {
        listeners.forEach {
            if (it.getKeyListToMonitor().contains(key)) {
                it.onKeyStateChanged(key)
            }
        }
    }

    override fun setBoolean(key: String, value: Boolean) {
        super.setBoolean(key, value)
        notifyKeyChanged(key)
    }

    override fun setInt(key: String, value: Int) {
        super.setInt(key, value)
        notifyKeyChanged(key)
    }

    override fun setLong(key: String, value: Long) {
        super.setLong(key, value)
        notifyKeyChanged(key)
    }

    override fun setFloat(key: String, value: Float) {
        super.setFloat(key, value)
        notifyKeyChanged(key)
    }

    override fun setString(key: String, value: String) {
        super.setString(key, value)
        notifyKeyChanged(key)
    }

    /**
     * Registers the handler of a running chain, so chain response actions can reach it.
     */
    fun addHandler(chainName: String, handler: Handler) {
        handlers.getOrPut(chainName) { CopyOnWriteArrayList() }.add(handler)
    }

    fun removeHandler(chainName: String, handler: Handler) {
        handlers[chainName]?.remove(handler)
    }

    fun getHandler(chainName: String): List<Handler>? = handlers[chainName]

    /**
     * Forgets every stored value (sign-out).
     */
    fun clearPreferencesData() {
        mSettingsStorage.transaction().clear().apply()
    }

    fun setAccessToken(authTokens: AuthTokens) {
        setString(Config.ACCESS_TOKEN.key, authTokens.accessToken ?: "")
        setString(Config.REFRESH_TOKEN.key, authTokens.refreshToken ?: "")
        setString(Config.ID_TOKEN.key, authTokens.idToken ?: "")
        setString(Config.TOKEN_PROPERTIES.key,
            authTokens.tokenProperties?.let { Gson().toJson(it) } ?: "")
    }

    val accessToken: String
        get() = getString(Config.ACCESS_TOKEN.key, "")

    val refreshToken: String
        get() = getString(Config.REFRESH_TOKEN.key, "")

    val idToken: String
        get() = getString(Config.ID_TOKEN.key, "")

    val tokenProperties: TokenProperties?
        get() {
            val json = getString(Config.TOKEN_PROPERTIES.key, "")
            return if (json.isEmpty()) null else Gson().fromJson(json, TokenProperties::class.java)
        }

    var gaInstallReferrer: GAReferrerDetail?
        get() {
            val json = getString(Config.GA_INSTALL_REFERRER.key, "")
            return if (json.isEmpty()) null else GAReferrerDetail.getGAReferrerDetail(json)
        }
        set(value) = setString(Config.GA_INSTALL_REFERRER.key, value?.toString() ?: "")

    var cspTokens: Map<String, String>?
        get() {
            val json = getString(Config.CSP_TOKENS.key, "")
            return if (json.isEmpty()) null
            else Gson().fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
        }
        set(value) = setString(Config.CSP_TOKENS.key, value?.let { Gson().toJson(it) } ?: "")

    val accountId: String
        get() = getString(Config.ACCOUNT_ID.key, "")

    var acctRefId: String
        get() = getString(Config.ACCT_REF_ID.key, "")
        set(value) = setString(Config.ACCT_REF_ID.key, value)

    var activationCode: String
        get() = getString(Config.ACTIVATION_CODE.key, "")
        set(value) = setString(Config.ACTIVATION_CODE.key, value)

    var activationCodeFlow: Boolean
        get() = getBoolean(Config.ACTIVATION_CODE_FLOW.key, false)
        set(value) = setBoolean(Config.ACTIVATION_CODE_FLOW.key, value)

    var affId: String
        get() = getString(Config.AFF_ID.key, "")
        set(value) = setString(Config.AFF_ID.key, value)

    var allAssetLimitsReached: Boolean
        get() = getBoolean(Config.ALL_ASSET_LIMITS_REACHED.key, false)
        set(value) = setBoolean(Config.ALL_ASSET_LIMITS_REACHED.key, value)

    var isAllEmailAssetLimitsReached: Boolean
        get() = getBoolean(Config.ALL_EMAIL_ASSET_LIMITS_REACHED.key, false)
        set(value) = setBoolean(Config.ALL_EMAIL_ASSET_LIMITS_REACHED.key, value)

    var isAppBackground: Boolean
        get() = getBoolean(Config.APP_BACKGROUND.key, false)
        set(value) = setBoolean(Config.APP_BACKGROUND.key, value)

    var appCategoriesList: String
        get() = getString(Config.APP_CATEGORIES_LIST.key, "")
        set(value) = setString(Config.APP_CATEGORIES_LIST.key, value)

    var isAuthenticationThroughAuth0: Boolean
        get() = getBoolean(Config.AUTHENTICATION_THROUGH_AUTH0.key, false)
        set(value) = setBoolean(Config.AUTHENTICATION_THROUGH_AUTH0.key, value)

    var autoConnect: Boolean
        get() = getBoolean(Config.AUTO_CONNECT.key, false)
        set(value) = setBoolean(Config.AUTO_CONNECT.key, value)

    var autoRenewalFlagStored: String
        get() = getString(Config.AUTO_RENEWAL_FLAG_STORED.key, "")
        set(value) = setString(Config.AUTO_RENEWAL_FLAG_STORED.key, value)

    var autoWifiScanStatus: Boolean
        get() = getBoolean(Config.WIFI_AUTO_SCAN_SWITCH_STATUS.key, false)
        set(value) = setBoolean(Config.WIFI_AUTO_SCAN_SWITCH_STATUS.key, value)

    var avoidGAInstallReferrer: Boolean
        get() = getBoolean(Config.AVOID_GAINSTALL_REFERRER.key, false)
        set(value) = setBoolean(Config.AVOID_GAINSTALL_REFERRER.key, value)

    var brandingId: String
        get() = getString(Config.BRANDING_ID.key, "")
        set(value) = setString(Config.BRANDING_ID.key, value)

    var breachLearnMoreCardSeen: Boolean
        get() = getBoolean(Config.BREACH_LEARN_MORE_CARD_SEEN.key, false)
        set(value) = setBoolean(Config.BREACH_LEARN_MORE_CARD_SEEN.key, value)

    var categoriesFetchedTime: String
        get() = getString(Config.CATEGORIES_FETCHED_TIME.key, "")
        set(value) = setString(Config.CATEGORIES_FETCHED_TIME.key, value)

    var childAccountRefId: String
        get() = getString(Config.CHILD_ACCOUNT_REF_ID.key, "")
        set(value) = setString(Config.CHILD_ACCOUNT_REF_ID.key, value)

    var childAge: Int
        get() = getInt(Config.CHILD_AGE.key, 0)
        set(value) = setInt(Config.CHILD_AGE.key, value)

    val isChildAppUpgraded: Boolean
        get() = getBoolean(Config.CHILD_APP_UPGRADED.key, false)

    var childCount: Int
        get() = getInt(Config.KEY_CHILD_COUNT.key, 0)
        set(value) = setInt(Config.KEY_CHILD_COUNT.key, value)

    val childEmail: String
        get() = getString(Config.CHILD_EMAIL.key, "")

    val isChildFlow: Boolean
        get() = getBoolean(Config.CHILD_FLOW.key, false)

    var childName: String
        get() = getString(Config.CHILD_NAME.key, "")
        set(value) = setString(Config.CHILD_NAME.key, value)

    val isChildOnboarded: Boolean
        get() = getBoolean(Config.CHILD_ONBOARDED.key, false)

    var childProfileColor: String
        get() = getString(Config.CHILD_PROFILE_COLOR.key, "")
        set(value) = setString(Config.CHILD_PROFILE_COLOR.key, value)

    var childProfileCount: Int
        get() = getInt(Config.CHILD_PROFILE_COUNT.key, 0)
        set(value) = setInt(Config.CHILD_PROFILE_COUNT.key, value)

    var childUserNames: String
        get() = getString(Config.CHILD_USER_NAMES.key, "")
        set(value) = setString(Config.CHILD_USER_NAMES.key, value)

    var childUserRefId: String
        get() = getString(Config.CHILD_USER_REF_ID.key, "")
        set(value) = setString(Config.CHILD_USER_REF_ID.key, value)

    var cleanScanDone: Boolean
        get() = getBoolean(Config.CLEAN_SCAN_DONE.key, false)
        set(value) = setBoolean(Config.CLEAN_SCAN_DONE.key, value)

    var clockSkewTime: Long
        get() = getLong(Config.CLOCK_SKEW_TIME.key, 0L)
        set(value) = setLong(Config.CLOCK_SKEW_TIME.key, value)

    var isCoachMarkSeen: Boolean
        get() = getBoolean(Config.COACH_MARK_SEEN.key, false)
        set(value) = setBoolean(Config.COACH_MARK_SEEN.key, value)

    var creditAlertListData: String
        get() = getString(Config.CREDIT_ALERT_LIST_DATA.key, "")
        set(value) = setString(Config.CREDIT_ALERT_LIST_DATA.key, value)

    var creditAlertSortedData: String
        get() = getString(Config.CREDIT_ALERT_SORTED_DATA.key, "")
        set(value) = setString(Config.CREDIT_ALERT_SORTED_DATA.key, value)

    var creditMonitorSessionId: String
        get() = getString(Config.CREDIT_MONITOR_SESSION_ID.key, "")
        set(value) = setString(Config.CREDIT_MONITOR_SESSION_ID.key, value)

    var creditMonitorSessionIdLastFetched: Long
        get() = getLong(Config.CREDIT_MONITOR_SESSION_ID_LAST_FETCHED.key, 0L)
        set(value) = setLong(Config.CREDIT_MONITOR_SESSION_ID_LAST_FETCHED.key, value)

    var creditMonitoringStatus: String
        get() = getString(Config.CREDIT_MONITORING_STATUS.key, "")
        set(value) = setString(Config.CREDIT_MONITORING_STATUS.key, value)

    var criticalNotificationAllowed: Boolean
        get() = getBoolean(Config.CRITICAL_NOTIFICATION_ALLOWED.key, false)
        set(value) = setBoolean(Config.CRITICAL_NOTIFICATION_ALLOWED.key, value)

    /**
     * The app's CSP registration, from the app configuration.
     */
    val cspAppId: String
        get() = configManager.getString(Config.CSP_APP_ID.key, "")

    val cspAppKey: String
        get() = configManager.getString(Config.CSP_APP_KEY.key, "")

    val cspAppSecret: String
        get() = configManager.getString(Config.CSP_APP_SECRET.key, "")

    var cspClientId: String
        get() = getString(Config.CSP_CLIENT_ID.key, "")
        set(value) = setString(Config.CSP_CLIENT_ID.key, value)

    var currentTier: String
        get() = getString(Config.CURRENT_TIER.key, "")
        set(value) = setString(Config.CURRENT_TIER.key, value)

    var currentVersionCode: Int
        get() = getInt(Config.CURRENT_VERSION_CODE.key, 0)
        set(value) = setInt(Config.CURRENT_VERSION_CODE.key, value)

    var currentVpnProfile: Int
        get() = getInt(Config.CURRENT_VPN_PROFILE.key, 0)
        set(value) = setInt(Config.CURRENT_VPN_PROFILE.key, value)

    var currentVpnProfileMaxLimit: Long
        get() = getLong(Config.CURRENT_VPN_PROFILE_MAX_LIMIT.key, 0L)
        set(value) = setLong(Config.CURRENT_VPN_PROFILE_MAX_LIMIT.key, value)

    var dWSIntroductionSplashShow: Boolean
        get() = getBoolean(Config.DWSINTRODUCTION_SPLASH_SHOW.key, false)
        set(value) = setBoolean(Config.DWSINTRODUCTION_SPLASH_SHOW.key, value)

    var dWScanOnUserPrimaryAssetsCompleted: Boolean
        get() = getBoolean(Config.DWSCAN_ON_USER_PRIMARY_ASSETS_COMPLETED.key, false)
        set(value) = setBoolean(Config.DWSCAN_ON_USER_PRIMARY_ASSETS_COMPLETED.key, value)

    var dWScanRequiredOnUserPrimaryEmail: Boolean
        get() = getBoolean(Config.DWSCAN_REQUIRED_ON_USER_PRIMARY_EMAIL.key, false)
        set(value) = setBoolean(Config.DWSCAN_REQUIRED_ON_USER_PRIMARY_EMAIL.key, value)

    var dashboardSeen: Boolean
        get() = getBoolean(Config.DASHBOARD_SEEN.key, false)
        set(value) = setBoolean(Config.DASHBOARD_SEEN.key, value)

    val isDataMigrationFlow: Boolean
        get() = getBoolean(Config.DATA_MIGRATION_FLOW.key, false)

    var dataMigrationRequired: Boolean
        get() = getBoolean(Config.DATA_MIGRATION_REQUIRED.key, false)
        set(value) = setBoolean(Config.DATA_MIGRATION_REQUIRED.key, value)

    var dataMigrationStatus: String
        get() = getString(Config.DATA_MIGRATION_STATUS.key, "")
        set(value) = setString(Config.DATA_MIGRATION_STATUS.key, value)

    var isDataUnlimited: Boolean
        get() = getBoolean(Config.DATA_UNLIMITED.key, false)
        set(value) = setBoolean(Config.DATA_UNLIMITED.key, value)

    var isDeviceAdded: Boolean
        get() = getBoolean(Config.DEVICE_ADDED.key, false)
        set(value) = setBoolean(Config.DEVICE_ADDED.key, value)

    var deviceRootedState: Int
        get() = getInt(Config.DEVICE_ROOTED_STATE.key, 0)
        set(value) = setInt(Config.DEVICE_ROOTED_STATE.key, value)

    var deviceStatus: String
        get() = getString(Config.DEVICE_STATUS.key, "")
        set(value) = setString(Config.DEVICE_STATUS.key, value)

    var deviceSyncResponseCode: Int
        get() = getInt(Config.DEVICE_SYNC_RESPONSE_CODE.key, 0)
        set(value) = setInt(Config.DEVICE_SYNC_RESPONSE_CODE.key, value)

    var dialingCode: Int
        get() = getInt(Config.DIALING_CODE.key, 0)
        set(value) = setInt(Config.DIALING_CODE.key, value)

    var disconnectedCount: Int
        get() = getInt(Config.DISCONNECTED_COUNT.key, 0)
        set(value) = setInt(Config.DISCONNECTED_COUNT.key, value)

    var displayPwdOTPVerified: Boolean
        get() = getBoolean(Config.DISPLAY_PWD_OTPVERIFIED.key, false)
        set(value) = setBoolean(Config.DISPLAY_PWD_OTPVERIFIED.key, value)

    var domainCategoriesList: String
        get() = getString(Config.DOMAIN_CATEGORIES_LIST.key, "")
        set(value) = setString(Config.DOMAIN_CATEGORIES_LIST.key, value)

    var dwsScannedEmailId: String
        get() = getString(Config.DWS_SCANNED_EMAIL_ID.key, "")
        set(value) = setString(Config.DWS_SCANNED_EMAIL_ID.key, value)

    var dwsThreatCount: Int
        get() = getInt(Config.DWS_THREAT_COUNT.key, 0)
        set(value) = setInt(Config.DWS_THREAT_COUNT.key, value)

    var isEducationalNotificationAllowed: Boolean
        get() = getBoolean(Config.EDUCATIONAL_NOTIFICATION_ALLOWED.key, false)
        set(value) = setBoolean(Config.EDUCATIONAL_NOTIFICATION_ALLOWED.key, value)

    var einsteinFeatureListJSON: String
        get() = getString(Config.EINSTEIN_FEATURE_LIST_JSON.key, "")
        set(value) = setString(Config.EINSTEIN_FEATURE_LIST_JSON.key, value)

    var email: String
        get() = getString(Config.EMAIL.key, "")
        set(value) = setString(Config.EMAIL.key, value)

    var encProductKey: String
        get() = getString(Config.ENC_PRODUCT_KEY.key, "")
        set(value) = setString(Config.ENC_PRODUCT_KEY.key, value)

    var enrollmentCompletionMethod: String
        get() = getString(Config.ENROLLMENT_COMPLETION_METHOD.key, "")
        set(value) = setString(Config.ENROLLMENT_COMPLETION_METHOD.key, value)

    var entitlementJson: String
        get() = getString(Config.ENTITLEMENT.key, "")
        set(value) = setString(Config.ENTITLEMENT.key, value)

    var eulaCSPServicesStatus: String
        get() = getString(Config.EULA_CSPSERVICES_STATUS.key, "")
        set(value) = setString(Config.EULA_CSPSERVICES_STATUS.key, value)

    var isExistingUser: Boolean
        get() = getBoolean(Config.EXISTING_USER.key, false)
        set(value) = setBoolean(Config.EXISTING_USER.key, value)

    var exploreNewFeaturesCardSeen: Boolean
        get() = getBoolean(Config.EXPLORE_NEW_FEATURES_CARD_SEEN.key, false)
        set(value) = setBoolean(Config.EXPLORE_NEW_FEATURES_CARD_SEEN.key, value)

    var featureCode: String
        get() = getString(Config.FEATURE_CODE.key, "")
        set(value) = setString(Config.FEATURE_CODE.key, value)

    var featureJSON: String
        get() = getString(Config.FEATURE_JSON.key, "")
        set(value) = setString(Config.FEATURE_JSON.key, value)

    var featuresMetadata: String
        get() = getString(Config.FEATURES_META_DATA.key, "")
        set(value) = setString(Config.FEATURES_META_DATA.key, value)

    var filterPodStatus: Boolean
        get() = getBoolean(Config.FILTER_POD_STATUS.key, false)
        set(value) = setBoolean(Config.FILTER_POD_STATUS.key, value)

    var isFirstTimeInstallApp: Boolean
        get() = getBoolean(Config.FIRST_TIME_INSTALL_APP.key, false)
        set(value) = setBoolean(Config.FIRST_TIME_INSTALL_APP.key, value)

    var isFirstTimeNewUserLaunch: Boolean
        get() = getBoolean(Config.FIRST_TIME_NEW_USER_LAUNCH.key, false)
        set(value) = setBoolean(Config.FIRST_TIME_NEW_USER_LAUNCH.key, value)

    var isFirstTimeVSMScanDone: Boolean
        get() = getBoolean(Config.IS_FIRST_TIME_VSM_SCAN_DONE.key, false)
        set(value) = setBoolean(Config.IS_FIRST_TIME_VSM_SCAN_DONE.key, value)

    var isFirstTimeVSMScanStarted: Boolean
        get() = getBoolean(Config.FIRST_TIME_VSMSCAN_STARTED.key, false)
        set(value) = setBoolean(Config.FIRST_TIME_VSMSCAN_STARTED.key, value)

    var isFirstTimeWifiScanDone: Boolean
        get() = getBoolean(Config.IS_FIRST_TIME_WIFI_SCAN_DONE.key, false)
        set(value) = setBoolean(Config.IS_FIRST_TIME_WIFI_SCAN_DONE.key, value)

    var firstWifiScanTime: Long
        get() = getLong(Config.FIRST_WIFI_SCAN_TIME.key, 0L)
        set(value) = setLong(Config.FIRST_WIFI_SCAN_TIME.key, value)

    var isFirsttimeAddMoreDeviceDone: Boolean
        get() = getBoolean(Config.ADD_MORE_DEVICE_DONE.key, false)
        set(value) = setBoolean(Config.ADD_MORE_DEVICE_DONE.key, value)

    var flowType: String
        get() = getString(Config.FLOW_TYPE.key, "")
        set(value) = setString(Config.FLOW_TYPE.key, value)

    var foregroundServiceStartedOnBootComplete: Boolean
        get() = getBoolean(Config.FOREGROUND_SERVICE_STARTED_ON_BOOT_COMPLETE.key, false)
        set(value) = setBoolean(Config.FOREGROUND_SERVICE_STARTED_ON_BOOT_COMPLETE.key, value)

    var isFromWifi: Boolean
        get() = getBoolean(Config.FROM_WIFI.key, false)
        set(value) = setBoolean(Config.FROM_WIFI.key, value)

    var ftmAccountsAPIFetchTime: Long
        get() = getLong(Config.FTM_ACCOUNTS_APIFETCH_TIME.key, 0L)
        set(value) = setLong(Config.FTM_ACCOUNTS_APIFETCH_TIME.key, value)

    var ftmBankAccountsCount: Int
        get() = getInt(Config.FTM_BANK_ACCOUNTS_COUNT.key, 0)
        set(value) = setInt(Config.FTM_BANK_ACCOUNTS_COUNT.key, value)

    var ftmBankProviderIconsJson: String
        get() = getString(Config.FTM_BANK_PROVIDER_ICONS_JSON.key, "")
        set(value) = setString(Config.FTM_BANK_PROVIDER_ICONS_JSON.key, value)

    var ftmOnBoardingSetupFlow: Boolean
        get() = getBoolean(Config.FTM_ON_BOARDING_SETUP_FLOW.key, false)
        set(value) = setBoolean(Config.FTM_ON_BOARDING_SETUP_FLOW.key, value)

    var ftmTransactionsAPIFetchTime: Long
        get() = getLong(Config.FTM_TRANSACTIONS_APIFETCH_TIME.key, 0L)
        set(value) = setLong(Config.FTM_TRANSACTIONS_APIFETCH_TIME.key, value)

    var isHalfVPNDataUsed: Boolean
        get() = getBoolean(Config.HALF_VPNDATA_USED.key, false)
        set(value) = setBoolean(Config.HALF_VPNDATA_USED.key, value)

    var hideCreditAlertQuickActionCard: Boolean
        get() = getBoolean(Config.HIDE_CREDIT_ALERT_QUICK_ACTION_CARD.key, false)
        set(value) = setBoolean(Config.HIDE_CREDIT_ALERT_QUICK_ACTION_CARD.key, value)

    var hideCreditScoreQuickActionCard: Boolean
        get() = getBoolean(Config.HIDE_CREDIT_SCORE_QUICK_ACTION_CARD.key, false)
        set(value) = setBoolean(Config.HIDE_CREDIT_SCORE_QUICK_ACTION_CARD.key, value)

    var hideDisconnectedAccountsQuickActionCard: Boolean
        get() = getBoolean(Config.HIDE_DISCONNECTED_ACCOUNTS_QUICK_ACTION_CARD.key, false)
        set(value) = setBoolean(Config.HIDE_DISCONNECTED_ACCOUNTS_QUICK_ACTION_CARD.key, value)

    var hideFeatureCard: Boolean
        get() = getBoolean(Config.HIDE_FEATURE_CARD.key, false)
        set(value) = setBoolean(Config.HIDE_FEATURE_CARD.key, value)

    var hideIdentityBreachQuickActionCard: Boolean
        get() = getBoolean(Config.HIDE_IDENTITY_BREACH_QUICK_ACTION_CARD.key, false)
        set(value) = setBoolean(Config.HIDE_IDENTITY_BREACH_QUICK_ACTION_CARD.key, value)

    var hideIdentityNewDataBreachQuickActionCard: Boolean
        get() = getBoolean(Config.HIDE_IDENTITY_NEW_DATA_BREACH_QUICK_ACTION_CARD.key, false)
        set(value) = setBoolean(Config.HIDE_IDENTITY_NEW_DATA_BREACH_QUICK_ACTION_CARD.key, value)

    var hideOtherPersonalInfoBreachesQuickActionCard: Boolean
        get() = getBoolean(Config.HIDE_OTHER_PERSONAL_INFO_BREACHES_QUICK_ACTION_CARD.key, false)
        set(value) = setBoolean(Config.HIDE_OTHER_PERSONAL_INFO_BREACHES_QUICK_ACTION_CARD.key, value)

    var hideSecondaryEmailBreachesQuickActionCard: Boolean
        get() = getBoolean(Config.HIDE_SECONDARY_EMAIL_BREACHES_QUICK_ACTION_CARD.key, false)
        set(value) = setBoolean(Config.HIDE_SECONDARY_EMAIL_BREACHES_QUICK_ACTION_CARD.key, value)

    var hideSuspiciousTransactionsQuickActionCard: Boolean
        get() = getBoolean(Config.HIDE_SUSPICIOUS_TRANSACTIONS_QUICK_ACTION_CARD.key, false)
        set(value) = setBoolean(Config.HIDE_SUSPICIOUS_TRANSACTIONS_QUICK_ACTION_CARD.key, value)

    var hideYourInfoBreachedQuickActionCard: Boolean
        get() = getBoolean(Config.HIDE_YOUR_INFO_BREACHED_QUICK_ACTION_CARD.key, false)
        set(value) = setBoolean(Config.HIDE_YOUR_INFO_BREACHED_QUICK_ACTION_CARD.key, value)

    var higherPlanDiscountedPriceSplitTreatment: String
        get() = getString(Config.HIGHER_PLAN_DISCOUNTED_PRICE_SPLIT_TREATMENT.key, "")
        set(value) = setString(Config.HIGHER_PLAN_DISCOUNTED_PRICE_SPLIT_TREATMENT.key, value)

    var isHomeProtectionOn: Boolean
        get() = getBoolean(Config.HOME_PROTECTION_ON.key, false)
        set(value) = setBoolean(Config.HOME_PROTECTION_ON.key, value)

    var isHomeProtectionSetUpCompleted: Boolean
        get() = getBoolean(Config.HOME_PROTECTION_SETUP_COMPLETED.key, false)
        set(value) = setBoolean(Config.HOME_PROTECTION_SETUP_COMPLETED.key, value)

    var identityDashBoardDetails: String
        get() = getString(Config.IDENTITY_DASH_BOARD_DETAILS.key, "")
        set(value) = setString(Config.IDENTITY_DASH_BOARD_DETAILS.key, value)

    var isInitialScanPerformed: Boolean
        get() = getBoolean(Config.IS_INITIAL_SCAN_PERFORMED.key, false)
        set(value) = setBoolean(Config.IS_INITIAL_SCAN_PERFORMED.key, value)

    var initializeActivationParamAsJSon: String
        get() = getString(Config.INITIALIZE_ACTIVATION_PARAM_AS_JSON.key, "")
        set(value) = setString(Config.INITIALIZE_ACTIVATION_PARAM_AS_JSON.key, value)

    var insuranceRestorationShown: Boolean
        get() = getBoolean(Config.INSURANCE_RESTORATION_SHOWN.key, false)
        set(value) = setBoolean(Config.INSURANCE_RESTORATION_SHOWN.key, value)

    var internetPausedNotificationShown: Boolean
        get() = getBoolean(Config.INTERNET_PAUSED_NOTIFICATION_SHOWN.key, false)
        set(value) = setBoolean(Config.INTERNET_PAUSED_NOTIFICATION_SHOWN.key, value)

    var invitationCount: Int
        get() = getInt(Config.KEY_INVITATION_COUNT.key, 0)
        set(value) = setInt(Config.KEY_INVITATION_COUNT.key, value)

    var keyCardActivationCode: String
        get() = getString(Config.KEY_CARD_ACTIVATION_CODE.key, "")
        set(value) = setString(Config.KEY_CARD_ACTIVATION_CODE.key, value)

    var killSwitchState: Boolean
        get() = getBoolean(Config.KILL_SWITCH_STATE.key, false)
        set(value) = setBoolean(Config.KILL_SWITCH_STATE.key, value)

    var lastDynamicBrandingUrl: String
        get() = getString(Config.LAST_DYNAMIC_BRANDING_URL.key, "")
        set(value) = setString(Config.LAST_DYNAMIC_BRANDING_URL.key, value)

    var lastScanTime: Long
        get() = getLong(Config.LAST_SCAN_TIME.key, 0L)
        set(value) = setLong(Config.LAST_SCAN_TIME.key, value)

    var lastWifiThreatSecurity: String
        get() = getString(Config.LAST_WIFI_THREAT_SECURITY.key, "")
        set(value) = setString(Config.LAST_WIFI_THREAT_SECURITY.key, value)

    var lastWifiThreatType: String
        get() = getString(Config.LAST_WIFI_THREAT_TYPE.key, "")
        set(value) = setString(Config.LAST_WIFI_THREAT_TYPE.key, value)

    /**
     * The licence agreement's link, as the EULA step stored it.
     */
    val licenceURL: String
        get() = getString(Config.EULA_LICENCE_URL.key, "")

    var licenseCheckScreenReachedFlag: Boolean
        get() = getBoolean(Config.LICENSE_CHECK_SCREEN_REACHED_FLAG.key, false)
        set(value) = setBoolean(Config.LICENSE_CHECK_SCREEN_REACHED_FLAG.key, value)

    var isLocationPermissionRationalEnabled: Boolean
        get() = getBoolean(Config.LOCATION_PERMISSION_RATIONAL_ENABLED.key, false)
        set(value) = setBoolean(Config.LOCATION_PERMISSION_RATIONAL_ENABLED.key, value)

    var loginType: String
        get() = getString(Config.LOGIN_TYPE.key, "")
        set(value) = setString(Config.LOGIN_TYPE.key, value)

    var mPreviousCountry: String
        get() = getString(Config.MPREVIOUS_COUNTRY.key, "")
        set(value) = setString(Config.MPREVIOUS_COUNTRY.key, value)

    var mVPNCountryData: String
        get() = getString(Config.MVPNCOUNTRY_DATA.key, "")
        set(value) = setString(Config.MVPNCOUNTRY_DATA.key, value)

    var mVpnProtocol: String
        get() = getString(Config.MVPN_PROTOCOL.key, "")
        set(value) = setString(Config.MVPN_PROTOCOL.key, value)

    var mcafeePlusAdvancePlanSplitTreatment: String
        get() = getString(Config.MCAFEE_PLUS_ADVANCE_PLAN_SPLIT_TREATMENT.key, "")
        set(value) = setString(Config.MCAFEE_PLUS_ADVANCE_PLAN_SPLIT_TREATMENT.key, value)

    var migratedAccountId: String
        get() = getString(Config.MIGRATED_ACCOUNT_ID.key, "")
        set(value) = setString(Config.MIGRATED_ACCOUNT_ID.key, value)

    val isMigratedAdvanceUser: Boolean
        get() = getBoolean(Config.MIGRATED_ADVANCE_USER.key, false)

    var migratedDeviceId: String
        get() = getString(Config.MIGRATED_DEVICE_ID.key, "")
        set(value) = setString(Config.MIGRATED_DEVICE_ID.key, value)

    var migratedLicenceType: String
        get() = getString(Config.MIGRATED_LICENCE_TYPE.key, "")
        set(value) = setString(Config.MIGRATED_LICENCE_TYPE.key, value)

    val isMigratedPaidUser: Boolean
        get() = getBoolean(Config.MIGRATED_PAID_USER.key, false)

    val migratedUserSubscription: String
        get() = getString(Config.MIGRATED_USER_SUBSCRIPTION.key, "")

    val migratedUserSubscriptionDetailsForAnalytics: String
        get() = getString(Config.MIGRATED_USER_SUBSCRIPTION_DETAILS_FOR_ANALYTICS.key, "")

    var multipleAccounts: Boolean
        get() = getBoolean(Config.MULTIPLE_ACCOUNTS.key, false)
        set(value) = setBoolean(Config.MULTIPLE_ACCOUNTS.key, value)

    var isNavigatedToWebView: Boolean
        get() = getBoolean(Config.NAVIGATED_TO_WEB_VIEW.key, false)
        set(value) = setBoolean(Config.NAVIGATED_TO_WEB_VIEW.key, value)

    var nextActionCode: String
        get() = getString(Config.NEXT_ACTION_CODE.key, "")
        set(value) = setString(Config.NEXT_ACTION_CODE.key, value)

    var noOfSuccessfullyAddedAssets: Int
        get() = getInt(Config.NO_OF_SUCCESSFULLY_ADDED_ASSETS.key, 0)
        set(value) = setInt(Config.NO_OF_SUCCESSFULLY_ADDED_ASSETS.key, value)

    val northStarSplitTreatment: String
        get() = getString(Config.NORTHSTAR_SPLIT_TREATMENT.key, "")

    var notificationCoachMarkVisible: Boolean
        get() = getBoolean(Config.NOTIFICATION_COACH_MARK_VISIBLE.key, false)
        set(value) = setBoolean(Config.NOTIFICATION_COACH_MARK_VISIBLE.key, value)

    var notificationPermissionDeniedCount: Int
        get() = getInt(Config.NOTIFICATION_PERMISSION_DENIED_COUNT.key, 0)
        set(value) = setInt(Config.NOTIFICATION_PERMISSION_DENIED_COUNT.key, value)

    var notificationPermissionLesserThan13: Boolean
        get() = getBoolean(Config.NOTIFICATION_PERMISSION_LESSER_THAN13.key, false)
        set(value) = setBoolean(Config.NOTIFICATION_PERMISSION_LESSER_THAN13.key, value)

    var notificationToDelete: String
        get() = getString(Config.NOTIFICATION_TO_DELETE.key, "")
        set(value) = setString(Config.NOTIFICATION_TO_DELETE.key, value)

    var oldProductId: String
        get() = getString(Config.OLD_PRODUCT_ID.key, "")
        set(value) = setString(Config.OLD_PRODUCT_ID.key, value)

    var oldProductPurchaseToken: String
        get() = getString(Config.OLD_PRODUCT_PURCHASE_TOKEN.key, "")
        set(value) = setString(Config.OLD_PRODUCT_PURCHASE_TOKEN.key, value)

    var onBoardingStatus: Boolean
        get() = getBoolean(Config.ON_BOARDING_STATUS.key, false)
        set(value) = setBoolean(Config.ON_BOARDING_STATUS.key, value)

    var onboardThreatCount: Int
        get() = getInt(Config.ONBOARD_THREAT_COUNT.key, 0)
        set(value) = setInt(Config.ONBOARD_THREAT_COUNT.key, value)

    var onboardWifiScanSkipped: Boolean
        get() = getBoolean(Config.ONBOARD_WIFI_SCAN_SKIPPED.key, false)
        set(value) = setBoolean(Config.ONBOARD_WIFI_SCAN_SKIPPED.key, value)

    var isOnboardWifiVsmScanCompleted: Boolean
        get() = getBoolean(Config.ONBOARD_WIFI_VSM_SCAN_COMPLETED.key, false)
        set(value) = setBoolean(Config.ONBOARD_WIFI_VSM_SCAN_COMPLETED.key, value)

    var otpCoolDownExpiryTime: String
        get() = getString(Config.OTP_COOL_DOWN_EXPIRY_TIME.key, "")
        set(value) = setString(Config.OTP_COOL_DOWN_EXPIRY_TIME.key, value)

    var otpPhoneCoolDownExpiryTime: String
        get() = getString(Config.OTP_PHONE_COOL_DOWN_EXPIRY_TIME.key, "")
        set(value) = setString(Config.OTP_PHONE_COOL_DOWN_EXPIRY_TIME.key, value)

    var otpPhoneNumber: String
        get() = getString(Config.OTP_PHONE_NUMBER.key, "")
        set(value) = setString(Config.OTP_PHONE_NUMBER.key, value)

    var packageInfoJson: String
        get() = getString(Config.PACKAGE_INFO_JSON.key, "")
        set(value) = setString(Config.PACKAGE_INFO_JSON.key, value)

    var parentTimeZone: String
        get() = getString(Config.PARENT_TIME_ZONE.key, "")
        set(value) = setString(Config.PARENT_TIME_ZONE.key, value)

    var isParentalControlSetUpCompleted: Boolean
        get() = getBoolean(Config.PARENTAL_CONTROL_SETUP_COMPLETED.key, false)
        set(value) = setBoolean(Config.PARENTAL_CONTROL_SETUP_COMPLETED.key, value)

    var isPersonalDataCleanupProfileDone: Boolean
        get() = getBoolean(Config.IS_PERSONAL_DATA_CLEANUP_PROFILE_DONE.key, false)
        set(value) = setBoolean(Config.IS_PERSONAL_DATA_CLEANUP_PROFILE_DONE.key, value)

    var isPersonalDataCleanupScanRunning: Boolean
        get() = getBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SCAN_RUNNING.key, false)
        set(value) = setBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SCAN_RUNNING.key, value)

    var isPersonalDataCleanupSetupDone: Boolean
        get() = getBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SETUP_DONE.key, false)
        set(value) = setBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SETUP_DONE.key, value)

    var phoneNumber: String
        get() = getString(Config.PHONE_NUMBER.key, "")
        set(value) = setString(Config.PHONE_NUMBER.key, value)

    var phoneNumberAdded: Boolean
        get() = getBoolean(Config.PHONE_NUMBER_ADDED.key, false)
        set(value) = setBoolean(Config.PHONE_NUMBER_ADDED.key, value)

    val isPhoneNumberVerificationFlow: Boolean
        get() = getBoolean(Config.PHONE_NUMBER_VERIFICATION_FLOW.key, false)

    var planComparisonPostEulaSplitTreatment: String
        get() = getString(Config.PLAN_COMPARISON_POST_EULA_SPLIT_TREATMENT.key, "")
        set(value) = setString(Config.PLAN_COMPARISON_POST_EULA_SPLIT_TREATMENT.key, value)

    var isPlanComparisonScreenActionDone: Boolean
        get() = getBoolean(Config.PLAN_COMPARISON_SCREEN_ACTION_DONE.key, false)
        set(value) = setBoolean(Config.PLAN_COMPARISON_SCREEN_ACTION_DONE.key, value)

    var planType: String
        get() = getString(Config.PLAN_TYPE.key, "")
        set(value) = setString(Config.PLAN_TYPE.key, value)

    var policyResponse: String
        get() = getString(Config.POLICY_RESPONSE.key, "")
        set(value) = setString(Config.POLICY_RESPONSE.key, value)

    var preSignOutSBStatus: Boolean
        get() = getBoolean(Config.PRE_SIGN_OUT_SBSTATUS.key, false)
        set(value) = setBoolean(Config.PRE_SIGN_OUT_SBSTATUS.key, value)

    var preSignOutVpnStatus: Boolean
        get() = getBoolean(Config.PRE_SIGN_OUT_VPN_STATUS.key, false)
        set(value) = setBoolean(Config.PRE_SIGN_OUT_VPN_STATUS.key, value)

    var prevNotificationPermission: Boolean
        get() = getBoolean(Config.PREV_NOTIFICATION_PERMISSION.key, false)
        set(value) = setBoolean(Config.PREV_NOTIFICATION_PERMISSION.key, value)

    var prevVpnLocationPermission: Boolean
        get() = getBoolean(Config.PREV_VPN_LOCATION_PERMISSION.key, false)
        set(value) = setBoolean(Config.PREV_VPN_LOCATION_PERMISSION.key, value)

    var previousLocationPermissionStatus: Boolean
        get() = getBoolean(Config.PREVIOUS_LOCATION_PERMISSION_STATUS.key, false)
        set(value) = setBoolean(Config.PREVIOUS_LOCATION_PERMISSION_STATUS.key, value)

    var previousStoragePermissionStatus: Boolean
        get() = getBoolean(Config.PREVIOUS_STORAGE_PERMISSION_STATUS.key, false)
        set(value) = setBoolean(Config.PREVIOUS_STORAGE_PERMISSION_STATUS.key, value)

    var isPrimaryEmailOTPVerifiedDone: Boolean
        get() = getBoolean(Config.IS_PRIMARY_EMAIL_OTP_VERIFIED_DONE.key, false)
        set(value) = setBoolean(Config.IS_PRIMARY_EMAIL_OTP_VERIFIED_DONE.key, value)

    /**
     * The privacy notice's link, as the EULA step stored it.
     */
    val privacyURL: String
        get() = getString(Config.EULA_PRIVACY_URL.key, "")

    var productSettingsJSON: String
        get() = getString(Config.PRODUCT_SETTINGS_JSON.key, "")
        set(value) = setString(Config.PRODUCT_SETTINGS_JSON.key, value)

    var isProtectMoreDeviceTOShown: Boolean
        get() = getBoolean(Config.PROTECT_MORE_DEVICE_TOSHOWN.key, false)
        set(value) = setBoolean(Config.PROTECT_MORE_DEVICE_TOSHOWN.key, value)

    var provisionId: String
        get() = getString(Config.PROVISION_ID.key, "")
        set(value) = setString(Config.PROVISION_ID.key, value)

    var provisionIdForForceLogout: String
        get() = getString(Config.PROVISION_ID_FOR_FORCE_LOGOUT.key, "")
        set(value) = setString(Config.PROVISION_ID_FOR_FORCE_LOGOUT.key, value)

    var purchaseJSON: String
        get() = getString(Config.PURCHASE_JSON.key, "")
        set(value) = setString(Config.PURCHASE_JSON.key, value)

    var purchaseSubmitISPDone: Boolean
        get() = getBoolean(Config.PURCHASE_SUBMIT_ISPDONE.key, false)
        set(value) = setBoolean(Config.PURCHASE_SUBMIT_ISPDONE.key, value)

    var purchaseSubmitToIspFailedTime: Long
        get() = getLong(ClientOnlyConfig.PURCHASE_SUBMIT_ISP_FAILED_TIME.key, 0L)
        set(value) = setLong(ClientOnlyConfig.PURCHASE_SUBMIT_ISP_FAILED_TIME.key, value)

    var recommendationNotificationAllowed: Boolean
        get() = getBoolean(Config.RECOMMENDATION_NOTIFICATION_ALLOWED.key, false)
        set(value) = setBoolean(Config.RECOMMENDATION_NOTIFICATION_ALLOWED.key, value)

    var isRefreshTokenDone: Boolean
        get() = getBoolean(Config.REFRESH_TOKEN_DONE.key, false)
        set(value) = setBoolean(Config.REFRESH_TOKEN_DONE.key, value)

    var registrationDate: Long
        get() = getLong(Config.REGISTRATION_DATE.key, 0L)
        set(value) = setLong(Config.REGISTRATION_DATE.key, value)

    val remoteConfigResponse: String
        get() = getString(Config.REMOTE_CONFIG_RESPONSE.key, "")

    var isSBConnectedManually: Boolean
        get() = getBoolean(Config.SB_CONNECTED_MANUALLY.key, false)
        set(value) = setBoolean(Config.SB_CONNECTED_MANUALLY.key, value)

    var isSMSEnabled: Boolean
        get() = getBoolean(Config.SMSENABLED.key, false)
        set(value) = setBoolean(Config.SMSENABLED.key, value)

    var isSafeBrowsingConnected: Boolean
        get() = getBoolean(Config.SAFE_BROWSING_CONNECTION_STATUS.key, false)
        set(value) = setBoolean(Config.SAFE_BROWSING_CONNECTION_STATUS.key, value)

    var isSafeBrowsingSetupCompleted: Boolean
        get() = getBoolean(Config.SAFE_BROWSING_SETUP_COMPLETED.key, false)
        set(value) = setBoolean(Config.SAFE_BROWSING_SETUP_COMPLETED.key, value)

    var safeBrowsingSetupTime: Long
        get() = getLong(Config.SAFE_BROWSING_SETUP_TIME.key, 0L)
        set(value) = setLong(Config.SAFE_BROWSING_SETUP_TIME.key, value)

    var scheduleAdded: Boolean
        get() = getBoolean(Config.SCHEDULE_ADDED.key, false)
        set(value) = setBoolean(Config.SCHEDULE_ADDED.key, value)

    var scheduleEdited: Boolean
        get() = getBoolean(Config.SCHEDULE_EDITED.key, false)
        set(value) = setBoolean(Config.SCHEDULE_EDITED.key, value)

    var screenTimeRules: String
        get() = getString(Config.SCREEN_TIME_RULES.key, "")
        set(value) = setString(Config.SCREEN_TIME_RULES.key, value)

    var settingsJSON: String
        get() = getString(Config.SETTINGS_JSON.key, "{}")
        set(value) = setString(Config.SETTINGS_JSON.key, value)

    var shouldReTryRequestPlanChanged: Boolean
        get() = getBoolean(Config.SHOULD_RE_TRY_REQUEST_PLAN_CHANGED.key, false)
        set(value) = setBoolean(Config.SHOULD_RE_TRY_REQUEST_PLAN_CHANGED.key, value)

    var shouldShowDeviceLicenseCelebration: Boolean
        get() = getBoolean(Config.SHOULD_SHOW_DEVICE_LICENSE_CELEBRATION.key, false)
        set(value) = setBoolean(Config.SHOULD_SHOW_DEVICE_LICENSE_CELEBRATION.key, value)

    var shouldShowUnsafeWifiCelebration: String
        get() = getString(Config.SHOULD_SHOW_UNSAFE_WIFI_CELEBRATION.key, "")
        set(value) = setString(Config.SHOULD_SHOW_UNSAFE_WIFI_CELEBRATION.key, value)

    var shouldShowWhatsNewCard: Boolean
        get() = getBoolean(Config.SHOULD_SHOW_WHATS_NEW_CARD.key, false)
        set(value) = setBoolean(Config.SHOULD_SHOW_WHATS_NEW_CARD.key, value)

    var isShowBottomSheetDashboardFlag: Boolean
        get() = getBoolean(Config.SHOW_BOTTOM_SHEET_DASHBOARD_FLAG.key, false)
        set(value) = setBoolean(Config.SHOW_BOTTOM_SHEET_DASHBOARD_FLAG.key, value)

    var showCMLearnMoreFlows: String
        get() = getString(Config.SHOW_CMLEARN_MORE_FLOWS.key, "")
        set(value) = setString(Config.SHOW_CMLEARN_MORE_FLOWS.key, value)

    val isShowLowPrioritySilentNotificationAllowed: Boolean
        get() = getBoolean(Config.SHOW_LOW_PRIORITY_SILENT_NOTIFICATION_ALLOWED.key, false)

    var showShpAccountPolicyBottomSheet: Boolean
        get() = getBoolean(Config.SHOW_SHP_ACCOUNT_POLICY_BOTTOM_SHEET.key, false)
        set(value) = setBoolean(Config.SHOW_SHP_ACCOUNT_POLICY_BOTTOM_SHEET.key, value)

    var showShpDevicePolicyBottomSheet: Boolean
        get() = getBoolean(Config.SHOW_SHP_DEVICE_POLICY_BOTTOM_SHEET.key, false)
        set(value) = setBoolean(Config.SHOW_SHP_DEVICE_POLICY_BOTTOM_SHEET.key, value)

    var showSyncSubscriptionStatusFlag: Boolean
        get() = getBoolean(Config.SHOW_SYNC_SUBSCRIPTION_STATUS_FLAG.key, false)
        set(value) = setBoolean(Config.SHOW_SYNC_SUBSCRIPTION_STATUS_FLAG.key, value)

    val showUpsellUpgrade: Boolean
        get() = getBoolean(Config.SHOW_UPSELL_UPGRADE.key, false)

    var showVPNResetDataInfo: Boolean
        get() = getBoolean(Config.SHOW_VPNRESET_DATA_INFO.key, false)
        set(value) = setBoolean(Config.SHOW_VPNRESET_DATA_INFO.key, value)

    var isShpCardClicked: Boolean
        get() = getBoolean(Config.SHP_CARD_CLICKED.key, false)
        set(value) = setBoolean(Config.SHP_CARD_CLICKED.key, value)

    var isShpCoachMarkActivated: Boolean
        get() = getBoolean(Config.SHP_COACH_MARK_ACTIVATED.key, false)
        set(value) = setBoolean(Config.SHP_COACH_MARK_ACTIVATED.key, value)

    var shpRouterId: String
        get() = getString(Config.SHP_ROUTER_ID.key, "")
        set(value) = setString(Config.SHP_ROUTER_ID.key, value)

    var signOutTrigger: String
        get() = getString(Config.SIGN_OUT_TRIGGER.key, "")
        set(value) = setString(Config.SIGN_OUT_TRIGGER.key, value)

    var smbAdminEmail: String
        get() = getString(Config.SMB_ADMIN_EMAIL.key, "")
        set(value) = setString(Config.SMB_ADMIN_EMAIL.key, value)

    var smbBuisnessName: String
        get() = getString(Config.SMB_BUISNESS_NAME.key, "")
        set(value) = setString(Config.SMB_BUISNESS_NAME.key, value)

    var smbCardIds: Set<String>
        get() = getStringSet(Config.SMB_CARD_IDS.key, emptySet())
        set(value) {
            setStringSet(Config.SMB_CARD_IDS.key, value)
            notifyKeyChanged(Config.SMB_CARD_IDS.key)
        }

    val smbCommandJson: String
        get() = getString(Config.SMB_COMMAND_JSON.key, "")

    var smbDisplayName: String
        get() = getString(Config.SMB_DISPLAY_NAME.key, "")
        set(value) = setString(Config.SMB_DISPLAY_NAME.key, value)

    val isSmbEnrollmentSuccess: Boolean
        get() = getBoolean(Config.SMB_ENROLLMENT_SUCCESS.key, false)

    var smbIdentityCard: Boolean
        get() = getBoolean(ClientOnlyConfig.SMB_IDENTITY_CARD_STATUS.key, false)
        set(value) = setBoolean(ClientOnlyConfig.SMB_IDENTITY_CARD_STATUS.key, value)

    var smbNotificationClickedDialogStatus: Int
        get() = getInt(Config.SMB_NOTIFICATION_CLICKED_DIALOG_STATUS.key, 0)
        set(value) = setInt(Config.SMB_NOTIFICATION_CLICKED_DIALOG_STATUS.key, value)

    var isSmbOnboardingComplete: Boolean
        get() = getBoolean(Config.SMB_ONBOARDING_COMPLETE.key, false)
        set(value) = setBoolean(Config.SMB_ONBOARDING_COMPLETE.key, value)

    var smbSbRetryCount: Int
        get() = getInt(Config.SMB_SB_RETRY_COUNT.key, 0)
        set(value) = setInt(Config.SMB_SB_RETRY_COUNT.key, value)

    var isSmbSubscription: Boolean
        get() = getBoolean(Config.SMB_SUBSCRIPTION.key, false)
        set(value) = setBoolean(Config.SMB_SUBSCRIPTION.key, value)

    var smbUserRole: String
        get() = getString(Config.SMB_USER_ROLE.key, "")
        set(value) = setString(Config.SMB_USER_ROLE.key, value)

    var smbVpnRetryCount: Int
        get() = getInt(Config.SMB_VPN_RETRY_COUNT.key, 0)
        set(value) = setInt(Config.SMB_VPN_RETRY_COUNT.key, value)

    var smbVsmStoragePermission: Boolean
        get() = getBoolean(Config.SMB_VSM_STORAGE_PERMISSION.key, false)
        set(value) = setBoolean(Config.SMB_VSM_STORAGE_PERMISSION.key, value)

    var isSmsAlertFeatureActivated: Boolean
        get() = getBoolean(Config.SMS_ALERT_FEATURE_ACTIVATED.key, false)
        set(value) = setBoolean(Config.SMS_ALERT_FEATURE_ACTIVATED.key, value)

    var smsBottomSheetDisplayTime: Long
        get() = getLong(Config.SMS_BOTTOM_SHEET_DISPLAY_TIME.key, 0L)
        set(value) = setLong(Config.SMS_BOTTOM_SHEET_DISPLAY_TIME.key, value)

    var isStoragePermissionRationalEnabled: Boolean
        get() = getBoolean(Config.STORAGE_PERMISSION_RATIONAL_ENABLED.key, false)
        set(value) = setBoolean(Config.STORAGE_PERMISSION_RATIONAL_ENABLED.key, value)

    /** The subscription's reference id: the sign-in stores the chosen subscription's subRefId as the provision id. */
    val subRefId: String
        get() = getString(Config.PROVISION_ID.key, "")

    var subscriptionDeconflictionResponse: String
        get() = getString(Config.SUBSCRIPTION_DECONFLICTION_RESPONSE.key, "")
        set(value) = setString(Config.SUBSCRIPTION_DECONFLICTION_RESPONSE.key, value)

    var subscriptionJson: String
        get() = getString(Config.SUBSCRIPTION_JSON.key, "")
        set(value) = setString(Config.SUBSCRIPTION_JSON.key, value)

    var subscriptionPlan: String
        get() = getString(Config.SUBSCRIPTION_PLAN.key, "")
        set(value) = setString(Config.SUBSCRIPTION_PLAN.key, value)

    var subscriptionType: String
        get() = getString(Config.SUBSCRIPTION_TYPE.key, "")
        set(value) = setString(Config.SUBSCRIPTION_TYPE.key, value)

    var supportEnabled: Boolean
        get() = getBoolean(Config.SUPPORT_ENABLED.key, false)
        set(value) = setBoolean(Config.SUPPORT_ENABLED.key, value)

    var supportEnabledEx: Int
        get() = getInt(Config.SUPPORT_ENABLED_EX.key, 0)
        set(value) = setInt(Config.SUPPORT_ENABLED_EX.key, value)

    var suspiciousCount: Int
        get() = getInt(Config.SUSPICIOUS_COUNT.key, 0)
        set(value) = setInt(Config.SUSPICIOUS_COUNT.key, value)

    var threatRemainingOnboardScan: Boolean
        get() = getBoolean(Config.THREAT_REMAINING_ONBOARD_SCAN.key, false)
        set(value) = setBoolean(Config.THREAT_REMAINING_ONBOARD_SCAN.key, value)

    var triggerChannel: String
        get() = getString(Config.TRIGGER_CHANNEL.key, "")
        set(value) = setString(Config.TRIGGER_CHANNEL.key, value)

    var trustedWifiInfoShown: Boolean
        get() = getBoolean(Config.TRUSTED_WIFI_INFO_SHOWN.key, false)
        set(value) = setBoolean(Config.TRUSTED_WIFI_INFO_SHOWN.key, value)

    var updatePlanDetails: String
        get() = getString(Config.UPDATE_PLAN_DETAILS.key, "")
        set(value) = setString(Config.UPDATE_PLAN_DETAILS.key, value)

    val isUpsellCatalogFlow: Boolean
        get() = getBoolean(Config.UPSELL_CATALOG_FLOW.key, false)

    var upsellProvisionId: String
        get() = getString(Config.UPSELL_PROVISION_ID.key, "")
        set(value) = setString(Config.UPSELL_PROVISION_ID.key, value)

    var isUserAcceptedPrivacyDisclosure: Boolean
        get() = getBoolean(Config.USER_ACCEPTED_PRIVACY_DISCLOSURE.key, false)
        set(value) = setBoolean(Config.USER_ACCEPTED_PRIVACY_DISCLOSURE.key, value)

    var isUserEnrolledForDWS: Boolean
        get() = getBoolean(Config.IS_USER_ENROLLED_DWS.key, false)
        set(value) = setBoolean(Config.IS_USER_ENROLLED_DWS.key, value)

    var isUserLoggedIn: Boolean
        get() = getBoolean(Config.USER_LOGGED_IN.key, false)
        set(value) = setBoolean(Config.USER_LOGGED_IN.key, value)

    var userRefId: String
        get() = getString(Config.USER_REF_ID.key, "")
        set(value) = setString(Config.USER_REF_ID.key, value)

    val userRole: String
        get() = getString(Config.USER_ROLE.key, "")

    val userType: String
        get() = getString(Config.USER_TYPE.key, "")

    var isVPNLocationPermissionSetupScreenShownOnce: Boolean
        get() = getBoolean(Config.VPNLOCATION_PERMISSION_SETUP_SCREEN_SHOWN_ONCE.key, false)
        set(value) = setBoolean(Config.VPNLOCATION_PERMISSION_SETUP_SCREEN_SHOWN_ONCE.key, value)

    var isVPNStartedManually: Boolean
        get() = getBoolean(Config.VPNSTARTED_MANUALLY.key, false)
        set(value) = setBoolean(Config.VPNSTARTED_MANUALLY.key, value)

    var vpnBandWidthRemaining: Int
        get() = getInt(Config.VPN_BAND_WIDTH_REMAINING.key, 0)
        set(value) = setInt(Config.VPN_BAND_WIDTH_REMAINING.key, value)

    var vpnDataDisclosureAccepted: Boolean
        get() = getBoolean(Config.VPN_DATA_DISCLOSURE_ACCEPTED.key, false)
        set(value) = setBoolean(Config.VPN_DATA_DISCLOSURE_ACCEPTED.key, value)

    var isVpnNotificationSettingPermissionEnabled: Boolean
        get() = getBoolean(Config.VPN_NOTIFICATION_SETTING_PERMISSION_ENABLED.key, false)
        set(value) = setBoolean(Config.VPN_NOTIFICATION_SETTING_PERMISSION_ENABLED.key, value)

    var vpnPerAppPackages: String
        get() = getString(Config.VPN_PER_APP_PACKAGES.key, "")
        set(value) = setString(Config.VPN_PER_APP_PACKAGES.key, value)

    var vpnPlanChange: Boolean
        get() = getBoolean(Config.VPN_PLAN_CHANGE.key, false)
        set(value) = setBoolean(Config.VPN_PLAN_CHANGE.key, value)

    var vpnProtectSettingSelectedOption: String
        get() = getString(Config.VPN_PROTECT_SETTING_SELECTED_OPTION.key, "")
        set(value) = setString(Config.VPN_PROTECT_SETTING_SELECTED_OPTION.key, value)

    var vpnSetupComplete: Boolean
        get() = getBoolean(Config.VPN_SETUP_COMPLETE.key, false)
        set(value) = setBoolean(Config.VPN_SETUP_COMPLETE.key, value)

    var vpnSetupOriginFlow: Int
        get() = getInt(Config.VPN_SETUP_ORIGIN_FLOW.key, 0)
        set(value) = setInt(Config.VPN_SETUP_ORIGIN_FLOW.key, value)

    var vpnSetupTime: Long
        get() = getLong(Config.VPN_SETUP_TIME.key, 0L)
        set(value) = setLong(Config.VPN_SETUP_TIME.key, value)

    var isVpnbandwidthExpiredDialogShown: Boolean
        get() = getBoolean(Config.VPNBANDWIDTH_EXPIRED_DIALOG_SHOWN.key, false)
        set(value) = setBoolean(Config.VPNBANDWIDTH_EXPIRED_DIALOG_SHOWN.key, value)

    var vsmTotalThreatCount: Int
        get() = getInt(Config.VSM_TOTAL_THREAT_COUNT.key, 0)
        set(value) = setInt(Config.VSM_TOTAL_THREAT_COUNT.key, value)

    var whatNewBtmSheetVisible: Boolean
        get() = getBoolean(Config.WHAT_NEW_BTM_SHEET_VISIBLE.key, false)
        set(value) = setBoolean(Config.WHAT_NEW_BTM_SHEET_VISIBLE.key, value)

    var wifiNotificationStatus: Boolean
        get() = getBoolean(Config.WIFI_NOTIFICATION_STATUS.key, false)
        set(value) = setBoolean(Config.WIFI_NOTIFICATION_STATUS.key, value)

    var wifiSafeNetworkNotificationStatus: Boolean
        get() = getBoolean(Config.WIFI_SAFE_NETWORK_NOTIFICATION_STATUS.key, false)
        set(value) = setBoolean(Config.WIFI_SAFE_NETWORK_NOTIFICATION_STATUS.key, value)

    var wifiUnderAttackNotificationStatus: Boolean
        get() = getBoolean(Config.WIFI_UNDER_ATTACK_NOTIFICATION_STATUS.key, false)
        set(value) = setBoolean(Config.WIFI_UNDER_ATTACK_NOTIFICATION_STATUS.key, value)

    var wifiUnsafeNetworkNotificationStatus: Boolean
        get() = getBoolean(Config.WIFI_UNSAFE_NETWORK_NOTIFICATION_STATUS.key, false)
        set(value) = setBoolean(Config.WIFI_UNSAFE_NETWORK_NOTIFICATION_STATUS.key, value)

    var grid: String
        get() = getString(Config.GRID.key, "")
        set(value) = setString(Config.GRID.key, value)

    var creditScore: Int
        get() = getInt("credit_score", -1)
        set(value) = setInt("credit_score", value)

    val emailBeforeLogout: String
        get() = getString("email_before_logout", "")

    var assetLimitResponse: String
        get() = getString(Config.ASSET_LIMIT.key, "")
        set(value) = setString(Config.ASSET_LIMIT.key, value)
}
