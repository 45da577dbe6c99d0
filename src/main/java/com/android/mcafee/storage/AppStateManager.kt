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
    enum class Config(@get:JvmName("keyValue") val key: String) {
        ACCESS_TOKEN("access_token"),
        ACCESS_TOKEN_TTL("access_token_ttl"),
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
        EULA_VERSION("eula_version"),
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
        INDICES("indices"),
        INITIALIZE_ACTIVATION_PARAM_AS_JSON("initialize_activation_param_as_json"),
        INSTALL_REFERRER("install_referrer"),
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
        LAST_FILE_SCAN_TIME_ENABLED("last_file_scan_time_enabled"),
        LAST_SCAN_TIME("last_scan_time"),
        LAST_WIFI_THREAT_SECURITY("last_wifi_threat_security"),
        LAST_WIFI_THREAT_TYPE("last_wifi_threat_type"),
        LICENCE_URL("licence_url"),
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
        ON_ERROR("on_error"),
        ON_FAILURE("on_failure"),
        ON_INITIALIZE_COMPLETED("on_initialize_completed"),
        ON_SUCCESS("on_success"),
        ON_SYNC_SUCCESS("on_sync_success"),
        ON_TOKENS_FETCHED("on_tokens_fetched"),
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
        PRIVACY_URL("privacy_url"),
        PRODUCT_SETTINGS_JSON("product_settings_json"),
        PROTECTION_SCORE("protection_score"),
        PROTECT_MORE_DEVICE_TOSHOWN("protect_more_device_toshown"),
        PROVISION_ID("provision_id"),
        PROVISION_ID_FOR_FORCE_LOGOUT("provision_id_for_force_logout"),
        PURCHASE_JSON("purchase_json"),
        PURCHASE_SUBMIT_ISPDONE("purchase_submit_ispdone"),
        PURCHASE_SUBMIT_TO_ISP_FAILED_TIME("purchase_submit_to_isp_failed_time"),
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
        SCHEDULE_SCAN_SCHEDULED("schedule_scan_scheduled"),
        SCHEDULE_SCAN_TIME("schedule_scan_time"),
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
        SMB_IDENTITY_CARD("smb_identity_card"),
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
        TOKEN_RECEIVED_TIME("token_received_time"),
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

        fun getKey(): String = key
    }

    /**
     * Keys of values kept on this device only.
     */
    enum class ClientOnlyConfig(@get:JvmName("keyValue") val key: String) {
        PURCHASE_SUBMIT_ISP_FAILED_TIME("purchase_submit_isp_failed_time"),
        SMB_IDENTITY_CARD_STATUS("smb_identity_card_status"),
        SMB_VSM_STORAGE_PERMISSION("smb_vsm_storage_permission");

        fun getKey(): String = key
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

    fun getAccessToken(): String = getString(Config.ACCESS_TOKEN.key, "")

    val accessToken: String
        @JvmName("accessTokenGet") get() = getAccessToken()

    val refreshToken: String
        get() = getString(Config.REFRESH_TOKEN.key, "")

    val idToken: String
        get() = getString(Config.ID_TOKEN.key, "")

    fun getTokenProperties(): TokenProperties? {
        val json = getString(Config.TOKEN_PROPERTIES.key, "")
        return if (json.isEmpty()) null else Gson().fromJson(json, TokenProperties::class.java)
    }

    var gaInstallReferrer: GAReferrerDetail?
        @JvmName("gaInstallReferrerGet") get() = getGaInstallReferrer()
        @JvmName("gaInstallReferrerSet") set(value) = setGaInstallReferrer(value)

    fun getGaInstallReferrer(): GAReferrerDetail? {
        val json = getString(Config.GA_INSTALL_REFERRER.key, "")
        return if (json.isEmpty()) null else GAReferrerDetail.getGAReferrerDetail(json)
    }

    fun setGaInstallReferrer(detail: GAReferrerDetail?) {
        setString(Config.GA_INSTALL_REFERRER.key, detail?.toString() ?: "")
    }

    var cspTokens: Map<String, String>?
        @JvmName("cspTokensGet") get() = getCspTokens()
        @JvmName("cspTokensSet") set(value) = setString(Config.CSP_TOKENS.key, value?.let { Gson().toJson(it) } ?: "")

    fun getCspTokens(): Map<String, String>? {
        val json = getString(Config.CSP_TOKENS.key, "")
        return if (json.isEmpty()) null
        else Gson().fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
    }

    var accessTokenTtl: Long
        @JvmName("accessTokenTtlGet") get() = getLong(Config.ACCESS_TOKEN_TTL.key, 0L)
        @JvmName("accessTokenTtlSet") set(value) = setLong(Config.ACCESS_TOKEN_TTL.key, value)

    fun getAccessTokenTtl(): Long = getLong(Config.ACCESS_TOKEN_TTL.key, 0L)

    fun setAccessTokenTtl(value: Long) {
        setLong(Config.ACCESS_TOKEN_TTL.key, value)
    }

    var accountId: String
        @JvmName("accountIdGet") get() = getString(Config.ACCOUNT_ID.key, "")
        @JvmName("accountIdSet") set(value) = setString(Config.ACCOUNT_ID.key, value)

    fun getAccountId(): String = getString(Config.ACCOUNT_ID.key, "")

    fun setAccountId(value: String?) {
        setString(Config.ACCOUNT_ID.key, (value ?: ""))
    }

    var acctRefId: String
        @JvmName("acctRefIdGet") get() = getString(Config.ACCT_REF_ID.key, "")
        @JvmName("acctRefIdSet") set(value) = setString(Config.ACCT_REF_ID.key, value)

    fun getAcctRefId(): String = getString(Config.ACCT_REF_ID.key, "")

    fun setAcctRefId(value: String?) {
        setString(Config.ACCT_REF_ID.key, (value ?: ""))
    }

    fun acctRefId(): String = getString(Config.ACCT_REF_ID.key, "")

    var activationCode: String
        @JvmName("activationCodeGet") get() = getString(Config.ACTIVATION_CODE.key, "")
        @JvmName("activationCodeSet") set(value) = setString(Config.ACTIVATION_CODE.key, value)

    fun getActivationCode(): String = getString(Config.ACTIVATION_CODE.key, "")

    fun setActivationCode(value: String?) {
        setString(Config.ACTIVATION_CODE.key, (value ?: ""))
    }

    var activationCodeFlow: Boolean
        @JvmName("activationCodeFlowGet") get() = getBoolean(Config.ACTIVATION_CODE_FLOW.key, false)
        @JvmName("activationCodeFlowSet") set(value) = setBoolean(Config.ACTIVATION_CODE_FLOW.key, value)

    var isActivationCodeFlow: Boolean
        @JvmName("isActivationCodeFlowGet") get() = getBoolean(Config.ACTIVATION_CODE_FLOW.key, false)
        @JvmName("isActivationCodeFlowSet") set(value) = setBoolean(Config.ACTIVATION_CODE_FLOW.key, value)

    fun isActivationCodeFlow(): Boolean = getBoolean(Config.ACTIVATION_CODE_FLOW.key, false)

    fun getActivationCodeFlow(): Boolean = getBoolean(Config.ACTIVATION_CODE_FLOW.key, false)

    fun setActivationCodeFlow(value: Boolean) {
        setBoolean(Config.ACTIVATION_CODE_FLOW.key, value)
    }

    var affId: String
        @JvmName("affIdGet") get() = getString(Config.AFF_ID.key, "")
        @JvmName("affIdSet") set(value) = setString(Config.AFF_ID.key, value)

    fun getAffId(): String = getString(Config.AFF_ID.key, "")

    fun setAffId(value: String?) {
        setString(Config.AFF_ID.key, (value ?: ""))
    }

    var allAssetLimitsReached: Boolean
        @JvmName("allAssetLimitsReachedGet") get() = getBoolean(Config.ALL_ASSET_LIMITS_REACHED.key, false)
        @JvmName("allAssetLimitsReachedSet") set(value) = setBoolean(Config.ALL_ASSET_LIMITS_REACHED.key, value)

    var isAllAssetLimitsReached: Boolean
        @JvmName("isAllAssetLimitsReachedGet") get() = getBoolean(Config.ALL_ASSET_LIMITS_REACHED.key, false)
        @JvmName("isAllAssetLimitsReachedSet") set(value) = setBoolean(Config.ALL_ASSET_LIMITS_REACHED.key, value)

    fun isAllAssetLimitsReached(): Boolean = getBoolean(Config.ALL_ASSET_LIMITS_REACHED.key, false)

    fun getAllAssetLimitsReached(): Boolean = getBoolean(Config.ALL_ASSET_LIMITS_REACHED.key, false)

    fun setAllAssetLimitsReached(value: Boolean) {
        setBoolean(Config.ALL_ASSET_LIMITS_REACHED.key, value)
    }

    var allEmailAssetLimitsReached: Boolean
        @JvmName("allEmailAssetLimitsReachedGet") get() = getBoolean(Config.ALL_EMAIL_ASSET_LIMITS_REACHED.key, false)
        @JvmName("allEmailAssetLimitsReachedSet") set(value) = setBoolean(Config.ALL_EMAIL_ASSET_LIMITS_REACHED.key, value)

    var isAllEmailAssetLimitsReached: Boolean
        @JvmName("isAllEmailAssetLimitsReachedGet") get() = getBoolean(Config.ALL_EMAIL_ASSET_LIMITS_REACHED.key, false)
        @JvmName("isAllEmailAssetLimitsReachedSet") set(value) = setBoolean(Config.ALL_EMAIL_ASSET_LIMITS_REACHED.key, value)

    fun isAllEmailAssetLimitsReached(): Boolean = getBoolean(Config.ALL_EMAIL_ASSET_LIMITS_REACHED.key, false)

    fun getAllEmailAssetLimitsReached(): Boolean = getBoolean(Config.ALL_EMAIL_ASSET_LIMITS_REACHED.key, false)

    fun setAllEmailAssetLimitsReached(value: Boolean) {
        setBoolean(Config.ALL_EMAIL_ASSET_LIMITS_REACHED.key, value)
    }

    var appBackground: Boolean
        @JvmName("appBackgroundGet") get() = getBoolean(Config.APP_BACKGROUND.key, false)
        @JvmName("appBackgroundSet") set(value) = setBoolean(Config.APP_BACKGROUND.key, value)

    var isAppBackground: Boolean
        @JvmName("isAppBackgroundGet") get() = getBoolean(Config.APP_BACKGROUND.key, false)
        @JvmName("isAppBackgroundSet") set(value) = setBoolean(Config.APP_BACKGROUND.key, value)

    fun isAppBackground(): Boolean = getBoolean(Config.APP_BACKGROUND.key, false)

    fun getAppBackground(): Boolean = getBoolean(Config.APP_BACKGROUND.key, false)

    fun setAppBackground(value: Boolean) {
        setBoolean(Config.APP_BACKGROUND.key, value)
    }

    var appCategoriesList: String
        @JvmName("appCategoriesListGet") get() = getString(Config.APP_CATEGORIES_LIST.key, "")
        @JvmName("appCategoriesListSet") set(value) = setString(Config.APP_CATEGORIES_LIST.key, value)

    fun getAppCategoriesList(): String = getString(Config.APP_CATEGORIES_LIST.key, "")

    fun setAppCategoriesList(value: String?) {
        setString(Config.APP_CATEGORIES_LIST.key, (value ?: ""))
    }

    var authenticationThroughAuth0: Boolean
        @JvmName("authenticationThroughAuth0Get") get() = getBoolean(Config.AUTHENTICATION_THROUGH_AUTH0.key, false)
        @JvmName("authenticationThroughAuth0Set") set(value) = setBoolean(Config.AUTHENTICATION_THROUGH_AUTH0.key, value)

    var isAuthenticationThroughAuth0: Boolean
        @JvmName("isAuthenticationThroughAuth0Get") get() = getBoolean(Config.AUTHENTICATION_THROUGH_AUTH0.key, false)
        @JvmName("isAuthenticationThroughAuth0Set") set(value) = setBoolean(Config.AUTHENTICATION_THROUGH_AUTH0.key, value)

    fun isAuthenticationThroughAuth0(): Boolean = getBoolean(Config.AUTHENTICATION_THROUGH_AUTH0.key, false)

    fun getAuthenticationThroughAuth0(): Boolean = getBoolean(Config.AUTHENTICATION_THROUGH_AUTH0.key, false)

    fun setAuthenticationThroughAuth0(value: Boolean) {
        setBoolean(Config.AUTHENTICATION_THROUGH_AUTH0.key, value)
    }

    var autoConnect: Boolean
        @JvmName("autoConnectGet") get() = getBoolean(Config.AUTO_CONNECT.key, false)
        @JvmName("autoConnectSet") set(value) = setBoolean(Config.AUTO_CONNECT.key, value)

    var isAutoConnect: Boolean
        @JvmName("isAutoConnectGet") get() = getBoolean(Config.AUTO_CONNECT.key, false)
        @JvmName("isAutoConnectSet") set(value) = setBoolean(Config.AUTO_CONNECT.key, value)

    fun isAutoConnect(): Boolean = getBoolean(Config.AUTO_CONNECT.key, false)

    fun getAutoConnect(): Boolean = getBoolean(Config.AUTO_CONNECT.key, false)

    fun setAutoConnect(value: Boolean) {
        setBoolean(Config.AUTO_CONNECT.key, value)
    }

    var autoRenewalFlagStored: String
        @JvmName("autoRenewalFlagStoredGet") get() = getString(Config.AUTO_RENEWAL_FLAG_STORED.key, "")
        @JvmName("autoRenewalFlagStoredSet") set(value) = setString(Config.AUTO_RENEWAL_FLAG_STORED.key, value)

    fun getAutoRenewalFlagStored(): String = getString(Config.AUTO_RENEWAL_FLAG_STORED.key, "")

    fun setAutoRenewalFlagStored(value: String?) {
        setString(Config.AUTO_RENEWAL_FLAG_STORED.key, (value ?: ""))
    }

    var autoWifiScanStatus: Boolean
        @JvmName("autoWifiScanStatusGet") get() = getBoolean(Config.WIFI_AUTO_SCAN_SWITCH_STATUS.key, false)
        @JvmName("autoWifiScanStatusSet") set(value) = setBoolean(Config.WIFI_AUTO_SCAN_SWITCH_STATUS.key, value)

    var isAutoWifiScanStatus: Boolean
        @JvmName("isAutoWifiScanStatusGet") get() = getBoolean(Config.WIFI_AUTO_SCAN_SWITCH_STATUS.key, false)
        @JvmName("isAutoWifiScanStatusSet") set(value) = setBoolean(Config.WIFI_AUTO_SCAN_SWITCH_STATUS.key, value)

    fun isAutoWifiScanStatus(): Boolean = getBoolean(Config.WIFI_AUTO_SCAN_SWITCH_STATUS.key, false)

    fun getAutoWifiScanStatus(): Boolean = getBoolean(Config.WIFI_AUTO_SCAN_SWITCH_STATUS.key, false)

    fun setAutoWifiScanStatus(value: Boolean) {
        setBoolean(Config.WIFI_AUTO_SCAN_SWITCH_STATUS.key, value)
    }

    var avoidGAInstallReferrer: Boolean
        @JvmName("avoidGAInstallReferrerGet") get() = getBoolean(Config.AVOID_GAINSTALL_REFERRER.key, false)
        @JvmName("avoidGAInstallReferrerSet") set(value) = setBoolean(Config.AVOID_GAINSTALL_REFERRER.key, value)

    var isAvoidGAInstallReferrer: Boolean
        @JvmName("isAvoidGAInstallReferrerGet") get() = getBoolean(Config.AVOID_GAINSTALL_REFERRER.key, false)
        @JvmName("isAvoidGAInstallReferrerSet") set(value) = setBoolean(Config.AVOID_GAINSTALL_REFERRER.key, value)

    fun isAvoidGAInstallReferrer(): Boolean = getBoolean(Config.AVOID_GAINSTALL_REFERRER.key, false)

    fun getAvoidGAInstallReferrer(): Boolean = getBoolean(Config.AVOID_GAINSTALL_REFERRER.key, false)

    fun setAvoidGAInstallReferrer(value: Boolean) {
        setBoolean(Config.AVOID_GAINSTALL_REFERRER.key, value)
    }

    var brandingId: String
        @JvmName("brandingIdGet") get() = getString(Config.BRANDING_ID.key, "")
        @JvmName("brandingIdSet") set(value) = setString(Config.BRANDING_ID.key, value)

    fun getBrandingId(): String = getString(Config.BRANDING_ID.key, "")

    fun setBrandingId(value: String?) {
        setString(Config.BRANDING_ID.key, (value ?: ""))
    }

    var breachLearnMoreCardSeen: Boolean
        @JvmName("breachLearnMoreCardSeenGet") get() = getBoolean(Config.BREACH_LEARN_MORE_CARD_SEEN.key, false)
        @JvmName("breachLearnMoreCardSeenSet") set(value) = setBoolean(Config.BREACH_LEARN_MORE_CARD_SEEN.key, value)

    var isBreachLearnMoreCardSeen: Boolean
        @JvmName("isBreachLearnMoreCardSeenGet") get() = getBoolean(Config.BREACH_LEARN_MORE_CARD_SEEN.key, false)
        @JvmName("isBreachLearnMoreCardSeenSet") set(value) = setBoolean(Config.BREACH_LEARN_MORE_CARD_SEEN.key, value)

    fun isBreachLearnMoreCardSeen(): Boolean = getBoolean(Config.BREACH_LEARN_MORE_CARD_SEEN.key, false)

    fun getBreachLearnMoreCardSeen(): Boolean = getBoolean(Config.BREACH_LEARN_MORE_CARD_SEEN.key, false)

    fun setBreachLearnMoreCardSeen(value: Boolean) {
        setBoolean(Config.BREACH_LEARN_MORE_CARD_SEEN.key, value)
    }

    var categoriesFetchedTime: String
        @JvmName("categoriesFetchedTimeGet") get() = getString(Config.CATEGORIES_FETCHED_TIME.key, "")
        @JvmName("categoriesFetchedTimeSet") set(value) = setString(Config.CATEGORIES_FETCHED_TIME.key, value)

    fun getCategoriesFetchedTime(): String = getString(Config.CATEGORIES_FETCHED_TIME.key, "")

    fun setCategoriesFetchedTime(value: String?) {
        setString(Config.CATEGORIES_FETCHED_TIME.key, (value ?: ""))
    }

    var childAccountRefId: String
        @JvmName("childAccountRefIdGet") get() = getString(Config.CHILD_ACCOUNT_REF_ID.key, "")
        @JvmName("childAccountRefIdSet") set(value) = setString(Config.CHILD_ACCOUNT_REF_ID.key, value)

    fun getChildAccountRefId(): String = getString(Config.CHILD_ACCOUNT_REF_ID.key, "")

    fun setChildAccountRefId(value: String?) {
        setString(Config.CHILD_ACCOUNT_REF_ID.key, (value ?: ""))
    }

    var childAge: Int
        @JvmName("childAgeGet") get() = getInt(Config.CHILD_AGE.key, 0)
        @JvmName("childAgeSet") set(value) = setInt(Config.CHILD_AGE.key, value)

    fun getChildAge(): Int = getInt(Config.CHILD_AGE.key, 0)

    fun setChildAge(value: Int) {
        setInt(Config.CHILD_AGE.key, value)
    }

    var childAppUpgraded: Boolean
        @JvmName("childAppUpgradedGet") get() = getBoolean(Config.CHILD_APP_UPGRADED.key, false)
        @JvmName("childAppUpgradedSet") set(value) = setBoolean(Config.CHILD_APP_UPGRADED.key, value)

    var isChildAppUpgraded: Boolean
        @JvmName("isChildAppUpgradedGet") get() = getBoolean(Config.CHILD_APP_UPGRADED.key, false)
        @JvmName("isChildAppUpgradedSet") set(value) = setBoolean(Config.CHILD_APP_UPGRADED.key, value)

    fun isChildAppUpgraded(): Boolean = getBoolean(Config.CHILD_APP_UPGRADED.key, false)

    fun getChildAppUpgraded(): Boolean = getBoolean(Config.CHILD_APP_UPGRADED.key, false)

    fun setChildAppUpgraded(value: Boolean) {
        setBoolean(Config.CHILD_APP_UPGRADED.key, value)
    }

    var childCount: Int
        @JvmName("childCountGet") get() = getInt(Config.KEY_CHILD_COUNT.key, 0)
        @JvmName("childCountSet") set(value) = setInt(Config.KEY_CHILD_COUNT.key, value)

    fun getChildCount(): Int = getInt(Config.KEY_CHILD_COUNT.key, 0)

    fun setChildCount(value: Int) {
        setInt(Config.KEY_CHILD_COUNT.key, value)
    }

    var childEmail: String
        @JvmName("childEmailGet") get() = getString(Config.CHILD_EMAIL.key, "")
        @JvmName("childEmailSet") set(value) = setString(Config.CHILD_EMAIL.key, value)

    fun getChildEmail(): String = getString(Config.CHILD_EMAIL.key, "")

    fun setChildEmail(value: String?) {
        setString(Config.CHILD_EMAIL.key, (value ?: ""))
    }

    var childFlow: Boolean
        @JvmName("childFlowGet") get() = getBoolean(Config.CHILD_FLOW.key, false)
        @JvmName("childFlowSet") set(value) = setBoolean(Config.CHILD_FLOW.key, value)

    var isChildFlow: Boolean
        @JvmName("isChildFlowGet") get() = getBoolean(Config.CHILD_FLOW.key, false)
        @JvmName("isChildFlowSet") set(value) = setBoolean(Config.CHILD_FLOW.key, value)

    fun isChildFlow(): Boolean = getBoolean(Config.CHILD_FLOW.key, false)

    fun getChildFlow(): Boolean = getBoolean(Config.CHILD_FLOW.key, false)

    fun setChildFlow(value: Boolean) {
        setBoolean(Config.CHILD_FLOW.key, value)
    }

    var childName: String
        @JvmName("childNameGet") get() = getString(Config.CHILD_NAME.key, "")
        @JvmName("childNameSet") set(value) = setString(Config.CHILD_NAME.key, value)

    fun getChildName(): String = getString(Config.CHILD_NAME.key, "")

    fun setChildName(value: String?) {
        setString(Config.CHILD_NAME.key, (value ?: ""))
    }

    var childOnboarded: Boolean
        @JvmName("childOnboardedGet") get() = getBoolean(Config.CHILD_ONBOARDED.key, false)
        @JvmName("childOnboardedSet") set(value) = setBoolean(Config.CHILD_ONBOARDED.key, value)

    var isChildOnboarded: Boolean
        @JvmName("isChildOnboardedGet") get() = getBoolean(Config.CHILD_ONBOARDED.key, false)
        @JvmName("isChildOnboardedSet") set(value) = setBoolean(Config.CHILD_ONBOARDED.key, value)

    fun isChildOnboarded(): Boolean = getBoolean(Config.CHILD_ONBOARDED.key, false)

    fun getChildOnboarded(): Boolean = getBoolean(Config.CHILD_ONBOARDED.key, false)

    fun setChildOnboarded(value: Boolean) {
        setBoolean(Config.CHILD_ONBOARDED.key, value)
    }

    var childProfileColor: String
        @JvmName("childProfileColorGet") get() = getString(Config.CHILD_PROFILE_COLOR.key, "")
        @JvmName("childProfileColorSet") set(value) = setString(Config.CHILD_PROFILE_COLOR.key, value)

    fun getChildProfileColor(): String = getString(Config.CHILD_PROFILE_COLOR.key, "")

    fun setChildProfileColor(value: String?) {
        setString(Config.CHILD_PROFILE_COLOR.key, (value ?: ""))
    }

    var childProfileCount: Int
        @JvmName("childProfileCountGet") get() = getInt(Config.CHILD_PROFILE_COUNT.key, 0)
        @JvmName("childProfileCountSet") set(value) = setInt(Config.CHILD_PROFILE_COUNT.key, value)

    fun getChildProfileCount(): Int = getInt(Config.CHILD_PROFILE_COUNT.key, 0)

    fun setChildProfileCount(value: Int) {
        setInt(Config.CHILD_PROFILE_COUNT.key, value)
    }

    var childUserNames: String
        @JvmName("childUserNamesGet") get() = getString(Config.CHILD_USER_NAMES.key, "")
        @JvmName("childUserNamesSet") set(value) = setString(Config.CHILD_USER_NAMES.key, value)

    fun getChildUserNames(): String = getString(Config.CHILD_USER_NAMES.key, "")

    fun setChildUserNames(value: String?) {
        setString(Config.CHILD_USER_NAMES.key, (value ?: ""))
    }

    var childUserRefId: String
        @JvmName("childUserRefIdGet") get() = getString(Config.CHILD_USER_REF_ID.key, "")
        @JvmName("childUserRefIdSet") set(value) = setString(Config.CHILD_USER_REF_ID.key, value)

    fun getChildUserRefId(): String = getString(Config.CHILD_USER_REF_ID.key, "")

    fun setChildUserRefId(value: String?) {
        setString(Config.CHILD_USER_REF_ID.key, (value ?: ""))
    }

    var cleanScanDone: Boolean
        @JvmName("cleanScanDoneGet") get() = getBoolean(Config.CLEAN_SCAN_DONE.key, false)
        @JvmName("cleanScanDoneSet") set(value) = setBoolean(Config.CLEAN_SCAN_DONE.key, value)

    var isCleanScanDone: Boolean
        @JvmName("isCleanScanDoneGet") get() = getBoolean(Config.CLEAN_SCAN_DONE.key, false)
        @JvmName("isCleanScanDoneSet") set(value) = setBoolean(Config.CLEAN_SCAN_DONE.key, value)

    fun isCleanScanDone(): Boolean = getBoolean(Config.CLEAN_SCAN_DONE.key, false)

    fun getCleanScanDone(): Boolean = getBoolean(Config.CLEAN_SCAN_DONE.key, false)

    fun setCleanScanDone(value: Boolean) {
        setBoolean(Config.CLEAN_SCAN_DONE.key, value)
    }

    var clockSkewTime: Long
        @JvmName("clockSkewTimeGet") get() = getLong(Config.CLOCK_SKEW_TIME.key, 0L)
        @JvmName("clockSkewTimeSet") set(value) = setLong(Config.CLOCK_SKEW_TIME.key, value)

    fun getClockSkewTime(): Long = getLong(Config.CLOCK_SKEW_TIME.key, 0L)

    fun setClockSkewTime(value: Long) {
        setLong(Config.CLOCK_SKEW_TIME.key, value)
    }

    var coachMarkSeen: Boolean
        @JvmName("coachMarkSeenGet") get() = getBoolean(Config.COACH_MARK_SEEN.key, false)
        @JvmName("coachMarkSeenSet") set(value) = setBoolean(Config.COACH_MARK_SEEN.key, value)

    var isCoachMarkSeen: Boolean
        @JvmName("isCoachMarkSeenGet") get() = getBoolean(Config.COACH_MARK_SEEN.key, false)
        @JvmName("isCoachMarkSeenSet") set(value) = setBoolean(Config.COACH_MARK_SEEN.key, value)

    fun isCoachMarkSeen(): Boolean = getBoolean(Config.COACH_MARK_SEEN.key, false)

    fun getCoachMarkSeen(): Boolean = getBoolean(Config.COACH_MARK_SEEN.key, false)

    fun setCoachMarkSeen(value: Boolean) {
        setBoolean(Config.COACH_MARK_SEEN.key, value)
    }

    var creditAlertListData: String
        @JvmName("creditAlertListDataGet") get() = getString(Config.CREDIT_ALERT_LIST_DATA.key, "")
        @JvmName("creditAlertListDataSet") set(value) = setString(Config.CREDIT_ALERT_LIST_DATA.key, value)

    fun getCreditAlertListData(): String = getString(Config.CREDIT_ALERT_LIST_DATA.key, "")

    fun setCreditAlertListData(value: String?) {
        setString(Config.CREDIT_ALERT_LIST_DATA.key, (value ?: ""))
    }

    var creditAlertSortedData: String
        @JvmName("creditAlertSortedDataGet") get() = getString(Config.CREDIT_ALERT_SORTED_DATA.key, "")
        @JvmName("creditAlertSortedDataSet") set(value) = setString(Config.CREDIT_ALERT_SORTED_DATA.key, value)

    fun getCreditAlertSortedData(): String = getString(Config.CREDIT_ALERT_SORTED_DATA.key, "")

    fun setCreditAlertSortedData(value: String?) {
        setString(Config.CREDIT_ALERT_SORTED_DATA.key, (value ?: ""))
    }

    var creditMonitorSessionId: String
        @JvmName("creditMonitorSessionIdGet") get() = getString(Config.CREDIT_MONITOR_SESSION_ID.key, "")
        @JvmName("creditMonitorSessionIdSet") set(value) = setString(Config.CREDIT_MONITOR_SESSION_ID.key, value)

    fun getCreditMonitorSessionId(): String = getString(Config.CREDIT_MONITOR_SESSION_ID.key, "")

    fun setCreditMonitorSessionId(value: String?) {
        setString(Config.CREDIT_MONITOR_SESSION_ID.key, (value ?: ""))
    }

    var creditMonitorSessionIdLastFetched: Long
        @JvmName("creditMonitorSessionIdLastFetchedGet") get() = getLong(Config.CREDIT_MONITOR_SESSION_ID_LAST_FETCHED.key, 0L)
        @JvmName("creditMonitorSessionIdLastFetchedSet") set(value) = setLong(Config.CREDIT_MONITOR_SESSION_ID_LAST_FETCHED.key, value)

    fun getCreditMonitorSessionIdLastFetched(): Long = getLong(Config.CREDIT_MONITOR_SESSION_ID_LAST_FETCHED.key, 0L)

    fun setCreditMonitorSessionIdLastFetched(value: Long) {
        setLong(Config.CREDIT_MONITOR_SESSION_ID_LAST_FETCHED.key, value)
    }

    var creditMonitoringStatus: String
        @JvmName("creditMonitoringStatusGet") get() = getString(Config.CREDIT_MONITORING_STATUS.key, "")
        @JvmName("creditMonitoringStatusSet") set(value) = setString(Config.CREDIT_MONITORING_STATUS.key, value)

    fun getCreditMonitoringStatus(): String = getString(Config.CREDIT_MONITORING_STATUS.key, "")

    fun setCreditMonitoringStatus(value: String?) {
        setString(Config.CREDIT_MONITORING_STATUS.key, (value ?: ""))
    }

    var criticalNotificationAllowed: Boolean
        @JvmName("criticalNotificationAllowedGet") get() = getBoolean(Config.CRITICAL_NOTIFICATION_ALLOWED.key, false)
        @JvmName("criticalNotificationAllowedSet") set(value) = setBoolean(Config.CRITICAL_NOTIFICATION_ALLOWED.key, value)

    var isCriticalNotificationAllowed: Boolean
        @JvmName("isCriticalNotificationAllowedGet") get() = getBoolean(Config.CRITICAL_NOTIFICATION_ALLOWED.key, false)
        @JvmName("isCriticalNotificationAllowedSet") set(value) = setBoolean(Config.CRITICAL_NOTIFICATION_ALLOWED.key, value)

    fun isCriticalNotificationAllowed(): Boolean = getBoolean(Config.CRITICAL_NOTIFICATION_ALLOWED.key, false)

    fun getCriticalNotificationAllowed(): Boolean = getBoolean(Config.CRITICAL_NOTIFICATION_ALLOWED.key, false)

    fun setCriticalNotificationAllowed(value: Boolean) {
        setBoolean(Config.CRITICAL_NOTIFICATION_ALLOWED.key, value)
    }

    var cspAppId: String
        @JvmName("cspAppIdGet") get() = getString(Config.CSP_APP_ID.key, "")
        @JvmName("cspAppIdSet") set(value) = setString(Config.CSP_APP_ID.key, value)

    fun getCspAppId(): String = getString(Config.CSP_APP_ID.key, "")

    fun setCspAppId(value: String?) {
        setString(Config.CSP_APP_ID.key, (value ?: ""))
    }

    var cspAppKey: String
        @JvmName("cspAppKeyGet") get() = getString(Config.CSP_APP_KEY.key, "")
        @JvmName("cspAppKeySet") set(value) = setString(Config.CSP_APP_KEY.key, value)

    fun getCspAppKey(): String = getString(Config.CSP_APP_KEY.key, "")

    fun setCspAppKey(value: String?) {
        setString(Config.CSP_APP_KEY.key, (value ?: ""))
    }

    var cspAppSecret: String
        @JvmName("cspAppSecretGet") get() = getString(Config.CSP_APP_SECRET.key, "")
        @JvmName("cspAppSecretSet") set(value) = setString(Config.CSP_APP_SECRET.key, value)

    fun getCspAppSecret(): String = getString(Config.CSP_APP_SECRET.key, "")

    fun setCspAppSecret(value: String?) {
        setString(Config.CSP_APP_SECRET.key, (value ?: ""))
    }

    var cspClientId: String
        @JvmName("cspClientIdGet") get() = getString(Config.CSP_CLIENT_ID.key, "")
        @JvmName("cspClientIdSet") set(value) = setString(Config.CSP_CLIENT_ID.key, value)

    fun getCspClientId(): String = getString(Config.CSP_CLIENT_ID.key, "")

    fun setCspClientId(value: String?) {
        setString(Config.CSP_CLIENT_ID.key, (value ?: ""))
    }

    var currentTier: String
        @JvmName("currentTierGet") get() = getString(Config.CURRENT_TIER.key, "")
        @JvmName("currentTierSet") set(value) = setString(Config.CURRENT_TIER.key, value)

    fun getCurrentTier(): String = getString(Config.CURRENT_TIER.key, "")

    fun setCurrentTier(value: String?) {
        setString(Config.CURRENT_TIER.key, (value ?: ""))
    }

    var currentVersionCode: Int
        @JvmName("currentVersionCodeGet") get() = getInt(Config.CURRENT_VERSION_CODE.key, 0)
        @JvmName("currentVersionCodeSet") set(value) = setInt(Config.CURRENT_VERSION_CODE.key, value)

    fun getCurrentVersionCode(): Int = getInt(Config.CURRENT_VERSION_CODE.key, 0)

    fun setCurrentVersionCode(value: Int) {
        setInt(Config.CURRENT_VERSION_CODE.key, value)
    }

    var currentVpnProfile: Int
        @JvmName("currentVpnProfileGet") get() = getInt(Config.CURRENT_VPN_PROFILE.key, 0)
        @JvmName("currentVpnProfileSet") set(value) = setInt(Config.CURRENT_VPN_PROFILE.key, value)

    fun getCurrentVpnProfile(): Int = getInt(Config.CURRENT_VPN_PROFILE.key, 0)

    fun setCurrentVpnProfile(value: Int) {
        setInt(Config.CURRENT_VPN_PROFILE.key, value)
    }

    var currentVpnProfileMaxLimit: Long
        @JvmName("currentVpnProfileMaxLimitGet") get() = getLong(Config.CURRENT_VPN_PROFILE_MAX_LIMIT.key, 0L)
        @JvmName("currentVpnProfileMaxLimitSet") set(value) = setLong(Config.CURRENT_VPN_PROFILE_MAX_LIMIT.key, value)

    fun getCurrentVpnProfileMaxLimit(): Long = getLong(Config.CURRENT_VPN_PROFILE_MAX_LIMIT.key, 0L)

    fun setCurrentVpnProfileMaxLimit(value: Long) {
        setLong(Config.CURRENT_VPN_PROFILE_MAX_LIMIT.key, value)
    }

    var dWSIntroductionSplashShow: Boolean
        @JvmName("dWSIntroductionSplashShowGet") get() = getBoolean(Config.DWSINTRODUCTION_SPLASH_SHOW.key, false)
        @JvmName("dWSIntroductionSplashShowSet") set(value) = setBoolean(Config.DWSINTRODUCTION_SPLASH_SHOW.key, value)

    var isDWSIntroductionSplashShow: Boolean
        @JvmName("isDWSIntroductionSplashShowGet") get() = getBoolean(Config.DWSINTRODUCTION_SPLASH_SHOW.key, false)
        @JvmName("isDWSIntroductionSplashShowSet") set(value) = setBoolean(Config.DWSINTRODUCTION_SPLASH_SHOW.key, value)

    fun isDWSIntroductionSplashShow(): Boolean = getBoolean(Config.DWSINTRODUCTION_SPLASH_SHOW.key, false)

    fun getDWSIntroductionSplashShow(): Boolean = getBoolean(Config.DWSINTRODUCTION_SPLASH_SHOW.key, false)

    fun setDWSIntroductionSplashShow(value: Boolean) {
        setBoolean(Config.DWSINTRODUCTION_SPLASH_SHOW.key, value)
    }

    var dWScanOnUserPrimaryAssetsCompleted: Boolean
        @JvmName("dWScanOnUserPrimaryAssetsCompletedGet") get() = getBoolean(Config.DWSCAN_ON_USER_PRIMARY_ASSETS_COMPLETED.key, false)
        @JvmName("dWScanOnUserPrimaryAssetsCompletedSet") set(value) = setBoolean(Config.DWSCAN_ON_USER_PRIMARY_ASSETS_COMPLETED.key, value)

    var isDWScanOnUserPrimaryAssetsCompleted: Boolean
        @JvmName("isDWScanOnUserPrimaryAssetsCompletedGet") get() = getBoolean(Config.DWSCAN_ON_USER_PRIMARY_ASSETS_COMPLETED.key, false)
        @JvmName("isDWScanOnUserPrimaryAssetsCompletedSet") set(value) = setBoolean(Config.DWSCAN_ON_USER_PRIMARY_ASSETS_COMPLETED.key, value)

    fun isDWScanOnUserPrimaryAssetsCompleted(): Boolean = getBoolean(Config.DWSCAN_ON_USER_PRIMARY_ASSETS_COMPLETED.key, false)

    fun getDWScanOnUserPrimaryAssetsCompleted(): Boolean = getBoolean(Config.DWSCAN_ON_USER_PRIMARY_ASSETS_COMPLETED.key, false)

    fun setDWScanOnUserPrimaryAssetsCompleted(value: Boolean) {
        setBoolean(Config.DWSCAN_ON_USER_PRIMARY_ASSETS_COMPLETED.key, value)
    }

    var dWScanRequiredOnUserPrimaryEmail: Boolean
        @JvmName("dWScanRequiredOnUserPrimaryEmailGet") get() = getBoolean(Config.DWSCAN_REQUIRED_ON_USER_PRIMARY_EMAIL.key, false)
        @JvmName("dWScanRequiredOnUserPrimaryEmailSet") set(value) = setBoolean(Config.DWSCAN_REQUIRED_ON_USER_PRIMARY_EMAIL.key, value)

    var isDWScanRequiredOnUserPrimaryEmail: Boolean
        @JvmName("isDWScanRequiredOnUserPrimaryEmailGet") get() = getBoolean(Config.DWSCAN_REQUIRED_ON_USER_PRIMARY_EMAIL.key, false)
        @JvmName("isDWScanRequiredOnUserPrimaryEmailSet") set(value) = setBoolean(Config.DWSCAN_REQUIRED_ON_USER_PRIMARY_EMAIL.key, value)

    fun isDWScanRequiredOnUserPrimaryEmail(): Boolean = getBoolean(Config.DWSCAN_REQUIRED_ON_USER_PRIMARY_EMAIL.key, false)

    fun getDWScanRequiredOnUserPrimaryEmail(): Boolean = getBoolean(Config.DWSCAN_REQUIRED_ON_USER_PRIMARY_EMAIL.key, false)

    fun setDWScanRequiredOnUserPrimaryEmail(value: Boolean) {
        setBoolean(Config.DWSCAN_REQUIRED_ON_USER_PRIMARY_EMAIL.key, value)
    }

    var dashboardSeen: Boolean
        @JvmName("dashboardSeenGet") get() = getBoolean(Config.DASHBOARD_SEEN.key, false)
        @JvmName("dashboardSeenSet") set(value) = setBoolean(Config.DASHBOARD_SEEN.key, value)

    var isDashboardSeen: Boolean
        @JvmName("isDashboardSeenGet") get() = getBoolean(Config.DASHBOARD_SEEN.key, false)
        @JvmName("isDashboardSeenSet") set(value) = setBoolean(Config.DASHBOARD_SEEN.key, value)

    fun isDashboardSeen(): Boolean = getBoolean(Config.DASHBOARD_SEEN.key, false)

    fun getDashboardSeen(): Boolean = getBoolean(Config.DASHBOARD_SEEN.key, false)

    fun setDashboardSeen(value: Boolean) {
        setBoolean(Config.DASHBOARD_SEEN.key, value)
    }

    var dataMigrationFlow: Boolean
        @JvmName("dataMigrationFlowGet") get() = getBoolean(Config.DATA_MIGRATION_FLOW.key, false)
        @JvmName("dataMigrationFlowSet") set(value) = setBoolean(Config.DATA_MIGRATION_FLOW.key, value)

    var isDataMigrationFlow: Boolean
        @JvmName("isDataMigrationFlowGet") get() = getBoolean(Config.DATA_MIGRATION_FLOW.key, false)
        @JvmName("isDataMigrationFlowSet") set(value) = setBoolean(Config.DATA_MIGRATION_FLOW.key, value)

    fun isDataMigrationFlow(): Boolean = getBoolean(Config.DATA_MIGRATION_FLOW.key, false)

    fun getDataMigrationFlow(): Boolean = getBoolean(Config.DATA_MIGRATION_FLOW.key, false)

    fun setDataMigrationFlow(value: Boolean) {
        setBoolean(Config.DATA_MIGRATION_FLOW.key, value)
    }

    var dataMigrationRequired: Boolean
        @JvmName("dataMigrationRequiredGet") get() = getBoolean(Config.DATA_MIGRATION_REQUIRED.key, false)
        @JvmName("dataMigrationRequiredSet") set(value) = setBoolean(Config.DATA_MIGRATION_REQUIRED.key, value)

    var isDataMigrationRequired: Boolean
        @JvmName("isDataMigrationRequiredGet") get() = getBoolean(Config.DATA_MIGRATION_REQUIRED.key, false)
        @JvmName("isDataMigrationRequiredSet") set(value) = setBoolean(Config.DATA_MIGRATION_REQUIRED.key, value)

    fun isDataMigrationRequired(): Boolean = getBoolean(Config.DATA_MIGRATION_REQUIRED.key, false)

    fun getDataMigrationRequired(): Boolean = getBoolean(Config.DATA_MIGRATION_REQUIRED.key, false)

    fun setDataMigrationRequired(value: Boolean) {
        setBoolean(Config.DATA_MIGRATION_REQUIRED.key, value)
    }

    var dataMigrationStatus: String
        @JvmName("dataMigrationStatusGet") get() = getString(Config.DATA_MIGRATION_STATUS.key, "")
        @JvmName("dataMigrationStatusSet") set(value) = setString(Config.DATA_MIGRATION_STATUS.key, value)

    fun getDataMigrationStatus(): String = getString(Config.DATA_MIGRATION_STATUS.key, "")

    fun setDataMigrationStatus(value: String?) {
        setString(Config.DATA_MIGRATION_STATUS.key, (value ?: ""))
    }

    var dataUnlimited: Boolean
        @JvmName("dataUnlimitedGet") get() = getBoolean(Config.DATA_UNLIMITED.key, false)
        @JvmName("dataUnlimitedSet") set(value) = setBoolean(Config.DATA_UNLIMITED.key, value)

    var isDataUnlimited: Boolean
        @JvmName("isDataUnlimitedGet") get() = getBoolean(Config.DATA_UNLIMITED.key, false)
        @JvmName("isDataUnlimitedSet") set(value) = setBoolean(Config.DATA_UNLIMITED.key, value)

    fun isDataUnlimited(): Boolean = getBoolean(Config.DATA_UNLIMITED.key, false)

    fun getDataUnlimited(): Boolean = getBoolean(Config.DATA_UNLIMITED.key, false)

    fun setDataUnlimited(value: Boolean) {
        setBoolean(Config.DATA_UNLIMITED.key, value)
    }

    var deviceAdded: Boolean
        @JvmName("deviceAddedGet") get() = getBoolean(Config.DEVICE_ADDED.key, false)
        @JvmName("deviceAddedSet") set(value) = setBoolean(Config.DEVICE_ADDED.key, value)

    var isDeviceAdded: Boolean
        @JvmName("isDeviceAddedGet") get() = getBoolean(Config.DEVICE_ADDED.key, false)
        @JvmName("isDeviceAddedSet") set(value) = setBoolean(Config.DEVICE_ADDED.key, value)

    fun isDeviceAdded(): Boolean = getBoolean(Config.DEVICE_ADDED.key, false)

    fun getDeviceAdded(): Boolean = getBoolean(Config.DEVICE_ADDED.key, false)

    fun setDeviceAdded(value: Boolean) {
        setBoolean(Config.DEVICE_ADDED.key, value)
    }

    var deviceRootedState: Int
        @JvmName("deviceRootedStateGet") get() = getInt(Config.DEVICE_ROOTED_STATE.key, 0)
        @JvmName("deviceRootedStateSet") set(value) = setInt(Config.DEVICE_ROOTED_STATE.key, value)

    fun getDeviceRootedState(): Int = getInt(Config.DEVICE_ROOTED_STATE.key, 0)

    fun setDeviceRootedState(value: Int) {
        setInt(Config.DEVICE_ROOTED_STATE.key, value)
    }

    var deviceStatus: String
        @JvmName("deviceStatusGet") get() = getString(Config.DEVICE_STATUS.key, "")
        @JvmName("deviceStatusSet") set(value) = setString(Config.DEVICE_STATUS.key, value)

    fun getDeviceStatus(): String = getString(Config.DEVICE_STATUS.key, "")

    fun setDeviceStatus(value: String?) {
        setString(Config.DEVICE_STATUS.key, (value ?: ""))
    }

    var deviceSyncResponseCode: Int
        @JvmName("deviceSyncResponseCodeGet") get() = getInt(Config.DEVICE_SYNC_RESPONSE_CODE.key, 0)
        @JvmName("deviceSyncResponseCodeSet") set(value) = setInt(Config.DEVICE_SYNC_RESPONSE_CODE.key, value)

    fun getDeviceSyncResponseCode(): Int = getInt(Config.DEVICE_SYNC_RESPONSE_CODE.key, 0)

    fun setDeviceSyncResponseCode(value: Int) {
        setInt(Config.DEVICE_SYNC_RESPONSE_CODE.key, value)
    }

    var dialingCode: Int
        @JvmName("dialingCodeGet") get() = getInt(Config.DIALING_CODE.key, 0)
        @JvmName("dialingCodeSet") set(value) = setInt(Config.DIALING_CODE.key, value)

    fun getDialingCode(): Int = getInt(Config.DIALING_CODE.key, 0)

    fun setDialingCode(value: Int) {
        setInt(Config.DIALING_CODE.key, value)
    }

    var disconnectedCount: Int
        @JvmName("disconnectedCountGet") get() = getInt(Config.DISCONNECTED_COUNT.key, 0)
        @JvmName("disconnectedCountSet") set(value) = setInt(Config.DISCONNECTED_COUNT.key, value)

    fun getDisconnectedCount(): Int = getInt(Config.DISCONNECTED_COUNT.key, 0)

    fun setDisconnectedCount(value: Int) {
        setInt(Config.DISCONNECTED_COUNT.key, value)
    }

    var displayPwdOTPVerified: Boolean
        @JvmName("displayPwdOTPVerifiedGet") get() = getBoolean(Config.DISPLAY_PWD_OTPVERIFIED.key, false)
        @JvmName("displayPwdOTPVerifiedSet") set(value) = setBoolean(Config.DISPLAY_PWD_OTPVERIFIED.key, value)

    var isDisplayPwdOTPVerified: Boolean
        @JvmName("isDisplayPwdOTPVerifiedGet") get() = getBoolean(Config.DISPLAY_PWD_OTPVERIFIED.key, false)
        @JvmName("isDisplayPwdOTPVerifiedSet") set(value) = setBoolean(Config.DISPLAY_PWD_OTPVERIFIED.key, value)

    fun isDisplayPwdOTPVerified(): Boolean = getBoolean(Config.DISPLAY_PWD_OTPVERIFIED.key, false)

    fun getDisplayPwdOTPVerified(): Boolean = getBoolean(Config.DISPLAY_PWD_OTPVERIFIED.key, false)

    fun setDisplayPwdOTPVerified(value: Boolean) {
        setBoolean(Config.DISPLAY_PWD_OTPVERIFIED.key, value)
    }

    var domainCategoriesList: String
        @JvmName("domainCategoriesListGet") get() = getString(Config.DOMAIN_CATEGORIES_LIST.key, "")
        @JvmName("domainCategoriesListSet") set(value) = setString(Config.DOMAIN_CATEGORIES_LIST.key, value)

    fun getDomainCategoriesList(): String = getString(Config.DOMAIN_CATEGORIES_LIST.key, "")

    fun setDomainCategoriesList(value: String?) {
        setString(Config.DOMAIN_CATEGORIES_LIST.key, (value ?: ""))
    }

    var dwsScannedEmailId: String
        @JvmName("dwsScannedEmailIdGet") get() = getString(Config.DWS_SCANNED_EMAIL_ID.key, "")
        @JvmName("dwsScannedEmailIdSet") set(value) = setString(Config.DWS_SCANNED_EMAIL_ID.key, value)

    fun getDwsScannedEmailId(): String = getString(Config.DWS_SCANNED_EMAIL_ID.key, "")

    fun setDwsScannedEmailId(value: String?) {
        setString(Config.DWS_SCANNED_EMAIL_ID.key, (value ?: ""))
    }

    var dwsThreatCount: Int
        @JvmName("dwsThreatCountGet") get() = getInt(Config.DWS_THREAT_COUNT.key, 0)
        @JvmName("dwsThreatCountSet") set(value) = setInt(Config.DWS_THREAT_COUNT.key, value)

    fun getDwsThreatCount(): Int = getInt(Config.DWS_THREAT_COUNT.key, 0)

    fun setDwsThreatCount(value: Int) {
        setInt(Config.DWS_THREAT_COUNT.key, value)
    }

    var educationalNotificationAllowed: Boolean
        @JvmName("educationalNotificationAllowedGet") get() = getBoolean(Config.EDUCATIONAL_NOTIFICATION_ALLOWED.key, false)
        @JvmName("educationalNotificationAllowedSet") set(value) = setBoolean(Config.EDUCATIONAL_NOTIFICATION_ALLOWED.key, value)

    var isEducationalNotificationAllowed: Boolean
        @JvmName("isEducationalNotificationAllowedGet") get() = getBoolean(Config.EDUCATIONAL_NOTIFICATION_ALLOWED.key, false)
        @JvmName("isEducationalNotificationAllowedSet") set(value) = setBoolean(Config.EDUCATIONAL_NOTIFICATION_ALLOWED.key, value)

    fun isEducationalNotificationAllowed(): Boolean = getBoolean(Config.EDUCATIONAL_NOTIFICATION_ALLOWED.key, false)

    fun getEducationalNotificationAllowed(): Boolean = getBoolean(Config.EDUCATIONAL_NOTIFICATION_ALLOWED.key, false)

    fun setEducationalNotificationAllowed(value: Boolean) {
        setBoolean(Config.EDUCATIONAL_NOTIFICATION_ALLOWED.key, value)
    }

    var einsteinFeatureListJSON: String
        @JvmName("einsteinFeatureListJSONGet") get() = getString(Config.EINSTEIN_FEATURE_LIST_JSON.key, "")
        @JvmName("einsteinFeatureListJSONSet") set(value) = setString(Config.EINSTEIN_FEATURE_LIST_JSON.key, value)

    fun getEinsteinFeatureListJSON(): String = getString(Config.EINSTEIN_FEATURE_LIST_JSON.key, "")

    fun setEinsteinFeatureListJSON(value: String?) {
        setString(Config.EINSTEIN_FEATURE_LIST_JSON.key, (value ?: ""))
    }

    var email: String
        @JvmName("emailGet") get() = getString(Config.EMAIL.key, "")
        @JvmName("emailSet") set(value) = setString(Config.EMAIL.key, value)

    fun getEmail(): String = getString(Config.EMAIL.key, "")

    fun setEmail(value: String?) {
        setString(Config.EMAIL.key, (value ?: ""))
    }

    var encProductKey: String
        @JvmName("encProductKeyGet") get() = getString(Config.ENC_PRODUCT_KEY.key, "")
        @JvmName("encProductKeySet") set(value) = setString(Config.ENC_PRODUCT_KEY.key, value)

    fun getEncProductKey(): String = getString(Config.ENC_PRODUCT_KEY.key, "")

    fun setEncProductKey(value: String?) {
        setString(Config.ENC_PRODUCT_KEY.key, (value ?: ""))
    }

    var enrollmentCompletionMethod: String
        @JvmName("enrollmentCompletionMethodGet") get() = getString(Config.ENROLLMENT_COMPLETION_METHOD.key, "")
        @JvmName("enrollmentCompletionMethodSet") set(value) = setString(Config.ENROLLMENT_COMPLETION_METHOD.key, value)

    fun getEnrollmentCompletionMethod(): String = getString(Config.ENROLLMENT_COMPLETION_METHOD.key, "")

    fun setEnrollmentCompletionMethod(value: String?) {
        setString(Config.ENROLLMENT_COMPLETION_METHOD.key, (value ?: ""))
    }

    var entitlementJson: String
        @JvmName("entitlementJsonGet") get() = getString(Config.ENTITLEMENT.key, "")
        @JvmName("entitlementJsonSet") set(value) = setString(Config.ENTITLEMENT.key, value)

    fun getEntitlementJson(): String = getString(Config.ENTITLEMENT.key, "")

    fun setEntitlementJson(value: String?) {
        setString(Config.ENTITLEMENT.key, (value ?: ""))
    }

    var eulaCSPServicesStatus: String
        @JvmName("eulaCSPServicesStatusGet") get() = getString(Config.EULA_CSPSERVICES_STATUS.key, "")
        @JvmName("eulaCSPServicesStatusSet") set(value) = setString(Config.EULA_CSPSERVICES_STATUS.key, value)

    fun getEulaCSPServicesStatus(): String = getString(Config.EULA_CSPSERVICES_STATUS.key, "")

    fun setEulaCSPServicesStatus(value: String?) {
        setString(Config.EULA_CSPSERVICES_STATUS.key, (value ?: ""))
    }

    var eulaVersion: String
        @JvmName("eulaVersionGet") get() = getString(Config.EULA_VERSION.key, "")
        @JvmName("eulaVersionSet") set(value) = setString(Config.EULA_VERSION.key, value)

    fun getEulaVersion(): String = getString(Config.EULA_VERSION.key, "")

    fun setEulaVersion(value: String?) {
        setString(Config.EULA_VERSION.key, (value ?: ""))
    }

    var existingUser: Boolean
        @JvmName("existingUserGet") get() = getBoolean(Config.EXISTING_USER.key, false)
        @JvmName("existingUserSet") set(value) = setBoolean(Config.EXISTING_USER.key, value)

    var isExistingUser: Boolean
        @JvmName("isExistingUserGet") get() = getBoolean(Config.EXISTING_USER.key, false)
        @JvmName("isExistingUserSet") set(value) = setBoolean(Config.EXISTING_USER.key, value)

    fun isExistingUser(): Boolean = getBoolean(Config.EXISTING_USER.key, false)

    fun getExistingUser(): Boolean = getBoolean(Config.EXISTING_USER.key, false)

    fun setExistingUser(value: Boolean) {
        setBoolean(Config.EXISTING_USER.key, value)
    }

    var exploreNewFeaturesCardSeen: Boolean
        @JvmName("exploreNewFeaturesCardSeenGet") get() = getBoolean(Config.EXPLORE_NEW_FEATURES_CARD_SEEN.key, false)
        @JvmName("exploreNewFeaturesCardSeenSet") set(value) = setBoolean(Config.EXPLORE_NEW_FEATURES_CARD_SEEN.key, value)

    var isExploreNewFeaturesCardSeen: Boolean
        @JvmName("isExploreNewFeaturesCardSeenGet") get() = getBoolean(Config.EXPLORE_NEW_FEATURES_CARD_SEEN.key, false)
        @JvmName("isExploreNewFeaturesCardSeenSet") set(value) = setBoolean(Config.EXPLORE_NEW_FEATURES_CARD_SEEN.key, value)

    fun isExploreNewFeaturesCardSeen(): Boolean = getBoolean(Config.EXPLORE_NEW_FEATURES_CARD_SEEN.key, false)

    fun getExploreNewFeaturesCardSeen(): Boolean = getBoolean(Config.EXPLORE_NEW_FEATURES_CARD_SEEN.key, false)

    fun setExploreNewFeaturesCardSeen(value: Boolean) {
        setBoolean(Config.EXPLORE_NEW_FEATURES_CARD_SEEN.key, value)
    }

    var featureCode: String
        @JvmName("featureCodeGet") get() = getString(Config.FEATURE_CODE.key, "")
        @JvmName("featureCodeSet") set(value) = setString(Config.FEATURE_CODE.key, value)

    fun getFeatureCode(): String = getString(Config.FEATURE_CODE.key, "")

    fun setFeatureCode(value: String?) {
        setString(Config.FEATURE_CODE.key, (value ?: ""))
    }

    var featureJSON: String
        @JvmName("featureJSONGet") get() = getString(Config.FEATURE_JSON.key, "")
        @JvmName("featureJSONSet") set(value) = setString(Config.FEATURE_JSON.key, value)

    fun getFeatureJSON(): String = getString(Config.FEATURE_JSON.key, "")

    fun setFeatureJSON(value: String?) {
        setString(Config.FEATURE_JSON.key, (value ?: ""))
    }

    var featuresMetadata: String
        @JvmName("featuresMetadataGet") get() = getString(Config.FEATURES_META_DATA.key, "")
        @JvmName("featuresMetadataSet") set(value) = setString(Config.FEATURES_META_DATA.key, value)

    fun getFeaturesMetadata(): String = getString(Config.FEATURES_META_DATA.key, "")

    fun setFeaturesMetadata(value: String?) {
        setString(Config.FEATURES_META_DATA.key, (value ?: ""))
    }

    var filterPodStatus: Boolean
        @JvmName("filterPodStatusGet") get() = getBoolean(Config.FILTER_POD_STATUS.key, false)
        @JvmName("filterPodStatusSet") set(value) = setBoolean(Config.FILTER_POD_STATUS.key, value)

    var isFilterPodStatus: Boolean
        @JvmName("isFilterPodStatusGet") get() = getBoolean(Config.FILTER_POD_STATUS.key, false)
        @JvmName("isFilterPodStatusSet") set(value) = setBoolean(Config.FILTER_POD_STATUS.key, value)

    fun isFilterPodStatus(): Boolean = getBoolean(Config.FILTER_POD_STATUS.key, false)

    fun getFilterPodStatus(): Boolean = getBoolean(Config.FILTER_POD_STATUS.key, false)

    fun setFilterPodStatus(value: Boolean) {
        setBoolean(Config.FILTER_POD_STATUS.key, value)
    }

    var firstTimeInstallApp: Boolean
        @JvmName("firstTimeInstallAppGet") get() = getBoolean(Config.FIRST_TIME_INSTALL_APP.key, false)
        @JvmName("firstTimeInstallAppSet") set(value) = setBoolean(Config.FIRST_TIME_INSTALL_APP.key, value)

    var isFirstTimeInstallApp: Boolean
        @JvmName("isFirstTimeInstallAppGet") get() = getBoolean(Config.FIRST_TIME_INSTALL_APP.key, false)
        @JvmName("isFirstTimeInstallAppSet") set(value) = setBoolean(Config.FIRST_TIME_INSTALL_APP.key, value)

    fun isFirstTimeInstallApp(): Boolean = getBoolean(Config.FIRST_TIME_INSTALL_APP.key, false)

    fun getFirstTimeInstallApp(): Boolean = getBoolean(Config.FIRST_TIME_INSTALL_APP.key, false)

    fun setFirstTimeInstallApp(value: Boolean) {
        setBoolean(Config.FIRST_TIME_INSTALL_APP.key, value)
    }

    var firstTimeNewUserLaunch: Boolean
        @JvmName("firstTimeNewUserLaunchGet") get() = getBoolean(Config.FIRST_TIME_NEW_USER_LAUNCH.key, false)
        @JvmName("firstTimeNewUserLaunchSet") set(value) = setBoolean(Config.FIRST_TIME_NEW_USER_LAUNCH.key, value)

    var isFirstTimeNewUserLaunch: Boolean
        @JvmName("isFirstTimeNewUserLaunchGet") get() = getBoolean(Config.FIRST_TIME_NEW_USER_LAUNCH.key, false)
        @JvmName("isFirstTimeNewUserLaunchSet") set(value) = setBoolean(Config.FIRST_TIME_NEW_USER_LAUNCH.key, value)

    fun isFirstTimeNewUserLaunch(): Boolean = getBoolean(Config.FIRST_TIME_NEW_USER_LAUNCH.key, false)

    fun getFirstTimeNewUserLaunch(): Boolean = getBoolean(Config.FIRST_TIME_NEW_USER_LAUNCH.key, false)

    fun setFirstTimeNewUserLaunch(value: Boolean) {
        setBoolean(Config.FIRST_TIME_NEW_USER_LAUNCH.key, value)
    }

    var firstTimeVSMScanDone: Boolean
        @JvmName("firstTimeVSMScanDoneGet") get() = getBoolean(Config.IS_FIRST_TIME_VSM_SCAN_DONE.key, false)
        @JvmName("firstTimeVSMScanDoneSet") set(value) = setBoolean(Config.IS_FIRST_TIME_VSM_SCAN_DONE.key, value)

    var isFirstTimeVSMScanDone: Boolean
        @JvmName("isFirstTimeVSMScanDoneGet") get() = getBoolean(Config.IS_FIRST_TIME_VSM_SCAN_DONE.key, false)
        @JvmName("isFirstTimeVSMScanDoneSet") set(value) = setBoolean(Config.IS_FIRST_TIME_VSM_SCAN_DONE.key, value)

    fun isFirstTimeVSMScanDone(): Boolean = getBoolean(Config.IS_FIRST_TIME_VSM_SCAN_DONE.key, false)

    fun getFirstTimeVSMScanDone(): Boolean = getBoolean(Config.IS_FIRST_TIME_VSM_SCAN_DONE.key, false)

    fun setFirstTimeVSMScanDone(value: Boolean) {
        setBoolean(Config.IS_FIRST_TIME_VSM_SCAN_DONE.key, value)
    }

    var firstTimeVSMScanStarted: Boolean
        @JvmName("firstTimeVSMScanStartedGet") get() = getBoolean(Config.FIRST_TIME_VSMSCAN_STARTED.key, false)
        @JvmName("firstTimeVSMScanStartedSet") set(value) = setBoolean(Config.FIRST_TIME_VSMSCAN_STARTED.key, value)

    var isFirstTimeVSMScanStarted: Boolean
        @JvmName("isFirstTimeVSMScanStartedGet") get() = getBoolean(Config.FIRST_TIME_VSMSCAN_STARTED.key, false)
        @JvmName("isFirstTimeVSMScanStartedSet") set(value) = setBoolean(Config.FIRST_TIME_VSMSCAN_STARTED.key, value)

    fun isFirstTimeVSMScanStarted(): Boolean = getBoolean(Config.FIRST_TIME_VSMSCAN_STARTED.key, false)

    fun getFirstTimeVSMScanStarted(): Boolean = getBoolean(Config.FIRST_TIME_VSMSCAN_STARTED.key, false)

    fun setFirstTimeVSMScanStarted(value: Boolean) {
        setBoolean(Config.FIRST_TIME_VSMSCAN_STARTED.key, value)
    }

    var firstTimeWifiScanDone: Boolean
        @JvmName("firstTimeWifiScanDoneGet") get() = getBoolean(Config.IS_FIRST_TIME_WIFI_SCAN_DONE.key, false)
        @JvmName("firstTimeWifiScanDoneSet") set(value) = setBoolean(Config.IS_FIRST_TIME_WIFI_SCAN_DONE.key, value)

    var isFirstTimeWifiScanDone: Boolean
        @JvmName("isFirstTimeWifiScanDoneGet") get() = getBoolean(Config.IS_FIRST_TIME_WIFI_SCAN_DONE.key, false)
        @JvmName("isFirstTimeWifiScanDoneSet") set(value) = setBoolean(Config.IS_FIRST_TIME_WIFI_SCAN_DONE.key, value)

    fun isFirstTimeWifiScanDone(): Boolean = getBoolean(Config.IS_FIRST_TIME_WIFI_SCAN_DONE.key, false)

    fun getFirstTimeWifiScanDone(): Boolean = getBoolean(Config.IS_FIRST_TIME_WIFI_SCAN_DONE.key, false)

    fun setFirstTimeWifiScanDone(value: Boolean) {
        setBoolean(Config.IS_FIRST_TIME_WIFI_SCAN_DONE.key, value)
    }

    var firstWifiScanTime: Long
        @JvmName("firstWifiScanTimeGet") get() = getLong(Config.FIRST_WIFI_SCAN_TIME.key, 0L)
        @JvmName("firstWifiScanTimeSet") set(value) = setLong(Config.FIRST_WIFI_SCAN_TIME.key, value)

    fun getFirstWifiScanTime(): Long = getLong(Config.FIRST_WIFI_SCAN_TIME.key, 0L)

    fun setFirstWifiScanTime(value: Long) {
        setLong(Config.FIRST_WIFI_SCAN_TIME.key, value)
    }

    var firsttimeAddMoreDeviceDone: Boolean
        @JvmName("firsttimeAddMoreDeviceDoneGet") get() = getBoolean(Config.ADD_MORE_DEVICE_DONE.key, false)
        @JvmName("firsttimeAddMoreDeviceDoneSet") set(value) = setBoolean(Config.ADD_MORE_DEVICE_DONE.key, value)

    var isFirsttimeAddMoreDeviceDone: Boolean
        @JvmName("isFirsttimeAddMoreDeviceDoneGet") get() = getBoolean(Config.ADD_MORE_DEVICE_DONE.key, false)
        @JvmName("isFirsttimeAddMoreDeviceDoneSet") set(value) = setBoolean(Config.ADD_MORE_DEVICE_DONE.key, value)

    fun isFirsttimeAddMoreDeviceDone(): Boolean = getBoolean(Config.ADD_MORE_DEVICE_DONE.key, false)

    fun getFirsttimeAddMoreDeviceDone(): Boolean = getBoolean(Config.ADD_MORE_DEVICE_DONE.key, false)

    fun setFirsttimeAddMoreDeviceDone(value: Boolean) {
        setBoolean(Config.ADD_MORE_DEVICE_DONE.key, value)
    }

    var flowType: String
        @JvmName("flowTypeGet") get() = getString(Config.FLOW_TYPE.key, "")
        @JvmName("flowTypeSet") set(value) = setString(Config.FLOW_TYPE.key, value)

    fun getFlowType(): String = getString(Config.FLOW_TYPE.key, "")

    fun setFlowType(value: String?) {
        setString(Config.FLOW_TYPE.key, (value ?: ""))
    }

    var foregroundServiceStartedOnBootComplete: Boolean
        @JvmName("foregroundServiceStartedOnBootCompleteGet") get() = getBoolean(Config.FOREGROUND_SERVICE_STARTED_ON_BOOT_COMPLETE.key, false)
        @JvmName("foregroundServiceStartedOnBootCompleteSet") set(value) = setBoolean(Config.FOREGROUND_SERVICE_STARTED_ON_BOOT_COMPLETE.key, value)

    var isForegroundServiceStartedOnBootComplete: Boolean
        @JvmName("isForegroundServiceStartedOnBootCompleteGet") get() = getBoolean(Config.FOREGROUND_SERVICE_STARTED_ON_BOOT_COMPLETE.key, false)
        @JvmName("isForegroundServiceStartedOnBootCompleteSet") set(value) = setBoolean(Config.FOREGROUND_SERVICE_STARTED_ON_BOOT_COMPLETE.key, value)

    fun isForegroundServiceStartedOnBootComplete(): Boolean = getBoolean(Config.FOREGROUND_SERVICE_STARTED_ON_BOOT_COMPLETE.key, false)

    fun getForegroundServiceStartedOnBootComplete(): Boolean = getBoolean(Config.FOREGROUND_SERVICE_STARTED_ON_BOOT_COMPLETE.key, false)

    fun setForegroundServiceStartedOnBootComplete(value: Boolean) {
        setBoolean(Config.FOREGROUND_SERVICE_STARTED_ON_BOOT_COMPLETE.key, value)
    }

    var fromWifi: Boolean
        @JvmName("fromWifiGet") get() = getBoolean(Config.FROM_WIFI.key, false)
        @JvmName("fromWifiSet") set(value) = setBoolean(Config.FROM_WIFI.key, value)

    var isFromWifi: Boolean
        @JvmName("isFromWifiGet") get() = getBoolean(Config.FROM_WIFI.key, false)
        @JvmName("isFromWifiSet") set(value) = setBoolean(Config.FROM_WIFI.key, value)

    fun isFromWifi(): Boolean = getBoolean(Config.FROM_WIFI.key, false)

    fun getFromWifi(): Boolean = getBoolean(Config.FROM_WIFI.key, false)

    fun setFromWifi(value: Boolean) {
        setBoolean(Config.FROM_WIFI.key, value)
    }

    var ftmAccountsAPIFetchTime: Long
        @JvmName("ftmAccountsAPIFetchTimeGet") get() = getLong(Config.FTM_ACCOUNTS_APIFETCH_TIME.key, 0L)
        @JvmName("ftmAccountsAPIFetchTimeSet") set(value) = setLong(Config.FTM_ACCOUNTS_APIFETCH_TIME.key, value)

    fun getFtmAccountsAPIFetchTime(): Long = getLong(Config.FTM_ACCOUNTS_APIFETCH_TIME.key, 0L)

    fun setFtmAccountsAPIFetchTime(value: Long) {
        setLong(Config.FTM_ACCOUNTS_APIFETCH_TIME.key, value)
    }

    var ftmBankAccountsCount: Int
        @JvmName("ftmBankAccountsCountGet") get() = getInt(Config.FTM_BANK_ACCOUNTS_COUNT.key, 0)
        @JvmName("ftmBankAccountsCountSet") set(value) = setInt(Config.FTM_BANK_ACCOUNTS_COUNT.key, value)

    fun getFtmBankAccountsCount(): Int = getInt(Config.FTM_BANK_ACCOUNTS_COUNT.key, 0)

    fun setFtmBankAccountsCount(value: Int) {
        setInt(Config.FTM_BANK_ACCOUNTS_COUNT.key, value)
    }

    var ftmBankProviderIconsJson: String
        @JvmName("ftmBankProviderIconsJsonGet") get() = getString(Config.FTM_BANK_PROVIDER_ICONS_JSON.key, "")
        @JvmName("ftmBankProviderIconsJsonSet") set(value) = setString(Config.FTM_BANK_PROVIDER_ICONS_JSON.key, value)

    fun getFtmBankProviderIconsJson(): String = getString(Config.FTM_BANK_PROVIDER_ICONS_JSON.key, "")

    fun setFtmBankProviderIconsJson(value: String?) {
        setString(Config.FTM_BANK_PROVIDER_ICONS_JSON.key, (value ?: ""))
    }

    var ftmOnBoardingSetupFlow: Boolean
        @JvmName("ftmOnBoardingSetupFlowGet") get() = getBoolean(Config.FTM_ON_BOARDING_SETUP_FLOW.key, false)
        @JvmName("ftmOnBoardingSetupFlowSet") set(value) = setBoolean(Config.FTM_ON_BOARDING_SETUP_FLOW.key, value)

    var isFtmOnBoardingSetupFlow: Boolean
        @JvmName("isFtmOnBoardingSetupFlowGet") get() = getBoolean(Config.FTM_ON_BOARDING_SETUP_FLOW.key, false)
        @JvmName("isFtmOnBoardingSetupFlowSet") set(value) = setBoolean(Config.FTM_ON_BOARDING_SETUP_FLOW.key, value)

    fun isFtmOnBoardingSetupFlow(): Boolean = getBoolean(Config.FTM_ON_BOARDING_SETUP_FLOW.key, false)

    fun getFtmOnBoardingSetupFlow(): Boolean = getBoolean(Config.FTM_ON_BOARDING_SETUP_FLOW.key, false)

    fun setFtmOnBoardingSetupFlow(value: Boolean) {
        setBoolean(Config.FTM_ON_BOARDING_SETUP_FLOW.key, value)
    }

    var ftmTransactionsAPIFetchTime: Long
        @JvmName("ftmTransactionsAPIFetchTimeGet") get() = getLong(Config.FTM_TRANSACTIONS_APIFETCH_TIME.key, 0L)
        @JvmName("ftmTransactionsAPIFetchTimeSet") set(value) = setLong(Config.FTM_TRANSACTIONS_APIFETCH_TIME.key, value)

    fun getFtmTransactionsAPIFetchTime(): Long = getLong(Config.FTM_TRANSACTIONS_APIFETCH_TIME.key, 0L)

    fun setFtmTransactionsAPIFetchTime(value: Long) {
        setLong(Config.FTM_TRANSACTIONS_APIFETCH_TIME.key, value)
    }

    var halfVPNDataUsed: Boolean
        @JvmName("halfVPNDataUsedGet") get() = getBoolean(Config.HALF_VPNDATA_USED.key, false)
        @JvmName("halfVPNDataUsedSet") set(value) = setBoolean(Config.HALF_VPNDATA_USED.key, value)

    var isHalfVPNDataUsed: Boolean
        @JvmName("isHalfVPNDataUsedGet") get() = getBoolean(Config.HALF_VPNDATA_USED.key, false)
        @JvmName("isHalfVPNDataUsedSet") set(value) = setBoolean(Config.HALF_VPNDATA_USED.key, value)

    fun isHalfVPNDataUsed(): Boolean = getBoolean(Config.HALF_VPNDATA_USED.key, false)

    fun getHalfVPNDataUsed(): Boolean = getBoolean(Config.HALF_VPNDATA_USED.key, false)

    fun setHalfVPNDataUsed(value: Boolean) {
        setBoolean(Config.HALF_VPNDATA_USED.key, value)
    }

    var hideCreditAlertQuickActionCard: Boolean
        @JvmName("hideCreditAlertQuickActionCardGet") get() = getBoolean(Config.HIDE_CREDIT_ALERT_QUICK_ACTION_CARD.key, false)
        @JvmName("hideCreditAlertQuickActionCardSet") set(value) = setBoolean(Config.HIDE_CREDIT_ALERT_QUICK_ACTION_CARD.key, value)

    var isHideCreditAlertQuickActionCard: Boolean
        @JvmName("isHideCreditAlertQuickActionCardGet") get() = getBoolean(Config.HIDE_CREDIT_ALERT_QUICK_ACTION_CARD.key, false)
        @JvmName("isHideCreditAlertQuickActionCardSet") set(value) = setBoolean(Config.HIDE_CREDIT_ALERT_QUICK_ACTION_CARD.key, value)

    fun isHideCreditAlertQuickActionCard(): Boolean = getBoolean(Config.HIDE_CREDIT_ALERT_QUICK_ACTION_CARD.key, false)

    fun getHideCreditAlertQuickActionCard(): Boolean = getBoolean(Config.HIDE_CREDIT_ALERT_QUICK_ACTION_CARD.key, false)

    fun setHideCreditAlertQuickActionCard(value: Boolean) {
        setBoolean(Config.HIDE_CREDIT_ALERT_QUICK_ACTION_CARD.key, value)
    }

    var hideCreditScoreQuickActionCard: Boolean
        @JvmName("hideCreditScoreQuickActionCardGet") get() = getBoolean(Config.HIDE_CREDIT_SCORE_QUICK_ACTION_CARD.key, false)
        @JvmName("hideCreditScoreQuickActionCardSet") set(value) = setBoolean(Config.HIDE_CREDIT_SCORE_QUICK_ACTION_CARD.key, value)

    var isHideCreditScoreQuickActionCard: Boolean
        @JvmName("isHideCreditScoreQuickActionCardGet") get() = getBoolean(Config.HIDE_CREDIT_SCORE_QUICK_ACTION_CARD.key, false)
        @JvmName("isHideCreditScoreQuickActionCardSet") set(value) = setBoolean(Config.HIDE_CREDIT_SCORE_QUICK_ACTION_CARD.key, value)

    fun isHideCreditScoreQuickActionCard(): Boolean = getBoolean(Config.HIDE_CREDIT_SCORE_QUICK_ACTION_CARD.key, false)

    fun getHideCreditScoreQuickActionCard(): Boolean = getBoolean(Config.HIDE_CREDIT_SCORE_QUICK_ACTION_CARD.key, false)

    fun setHideCreditScoreQuickActionCard(value: Boolean) {
        setBoolean(Config.HIDE_CREDIT_SCORE_QUICK_ACTION_CARD.key, value)
    }

    var hideDisconnectedAccountsQuickActionCard: Boolean
        @JvmName("hideDisconnectedAccountsQuickActionCardGet") get() = getBoolean(Config.HIDE_DISCONNECTED_ACCOUNTS_QUICK_ACTION_CARD.key, false)
        @JvmName("hideDisconnectedAccountsQuickActionCardSet") set(value) = setBoolean(Config.HIDE_DISCONNECTED_ACCOUNTS_QUICK_ACTION_CARD.key, value)

    var isHideDisconnectedAccountsQuickActionCard: Boolean
        @JvmName("isHideDisconnectedAccountsQuickActionCardGet") get() = getBoolean(Config.HIDE_DISCONNECTED_ACCOUNTS_QUICK_ACTION_CARD.key, false)
        @JvmName("isHideDisconnectedAccountsQuickActionCardSet") set(value) = setBoolean(Config.HIDE_DISCONNECTED_ACCOUNTS_QUICK_ACTION_CARD.key, value)

    fun isHideDisconnectedAccountsQuickActionCard(): Boolean = getBoolean(Config.HIDE_DISCONNECTED_ACCOUNTS_QUICK_ACTION_CARD.key, false)

    fun getHideDisconnectedAccountsQuickActionCard(): Boolean = getBoolean(Config.HIDE_DISCONNECTED_ACCOUNTS_QUICK_ACTION_CARD.key, false)

    fun setHideDisconnectedAccountsQuickActionCard(value: Boolean) {
        setBoolean(Config.HIDE_DISCONNECTED_ACCOUNTS_QUICK_ACTION_CARD.key, value)
    }

    var hideFeatureCard: Boolean
        @JvmName("hideFeatureCardGet") get() = getBoolean(Config.HIDE_FEATURE_CARD.key, false)
        @JvmName("hideFeatureCardSet") set(value) = setBoolean(Config.HIDE_FEATURE_CARD.key, value)

    var isHideFeatureCard: Boolean
        @JvmName("isHideFeatureCardGet") get() = getBoolean(Config.HIDE_FEATURE_CARD.key, false)
        @JvmName("isHideFeatureCardSet") set(value) = setBoolean(Config.HIDE_FEATURE_CARD.key, value)

    fun isHideFeatureCard(): Boolean = getBoolean(Config.HIDE_FEATURE_CARD.key, false)

    fun getHideFeatureCard(): Boolean = getBoolean(Config.HIDE_FEATURE_CARD.key, false)

    fun setHideFeatureCard(value: Boolean) {
        setBoolean(Config.HIDE_FEATURE_CARD.key, value)
    }

    var hideIdentityBreachQuickActionCard: Boolean
        @JvmName("hideIdentityBreachQuickActionCardGet") get() = getBoolean(Config.HIDE_IDENTITY_BREACH_QUICK_ACTION_CARD.key, false)
        @JvmName("hideIdentityBreachQuickActionCardSet") set(value) = setBoolean(Config.HIDE_IDENTITY_BREACH_QUICK_ACTION_CARD.key, value)

    var isHideIdentityBreachQuickActionCard: Boolean
        @JvmName("isHideIdentityBreachQuickActionCardGet") get() = getBoolean(Config.HIDE_IDENTITY_BREACH_QUICK_ACTION_CARD.key, false)
        @JvmName("isHideIdentityBreachQuickActionCardSet") set(value) = setBoolean(Config.HIDE_IDENTITY_BREACH_QUICK_ACTION_CARD.key, value)

    fun isHideIdentityBreachQuickActionCard(): Boolean = getBoolean(Config.HIDE_IDENTITY_BREACH_QUICK_ACTION_CARD.key, false)

    fun getHideIdentityBreachQuickActionCard(): Boolean = getBoolean(Config.HIDE_IDENTITY_BREACH_QUICK_ACTION_CARD.key, false)

    fun setHideIdentityBreachQuickActionCard(value: Boolean) {
        setBoolean(Config.HIDE_IDENTITY_BREACH_QUICK_ACTION_CARD.key, value)
    }

    var hideIdentityNewDataBreachQuickActionCard: Boolean
        @JvmName("hideIdentityNewDataBreachQuickActionCardGet") get() = getBoolean(Config.HIDE_IDENTITY_NEW_DATA_BREACH_QUICK_ACTION_CARD.key, false)
        @JvmName("hideIdentityNewDataBreachQuickActionCardSet") set(value) = setBoolean(Config.HIDE_IDENTITY_NEW_DATA_BREACH_QUICK_ACTION_CARD.key, value)

    var isHideIdentityNewDataBreachQuickActionCard: Boolean
        @JvmName("isHideIdentityNewDataBreachQuickActionCardGet") get() = getBoolean(Config.HIDE_IDENTITY_NEW_DATA_BREACH_QUICK_ACTION_CARD.key, false)
        @JvmName("isHideIdentityNewDataBreachQuickActionCardSet") set(value) = setBoolean(Config.HIDE_IDENTITY_NEW_DATA_BREACH_QUICK_ACTION_CARD.key, value)

    fun isHideIdentityNewDataBreachQuickActionCard(): Boolean = getBoolean(Config.HIDE_IDENTITY_NEW_DATA_BREACH_QUICK_ACTION_CARD.key, false)

    fun getHideIdentityNewDataBreachQuickActionCard(): Boolean = getBoolean(Config.HIDE_IDENTITY_NEW_DATA_BREACH_QUICK_ACTION_CARD.key, false)

    fun setHideIdentityNewDataBreachQuickActionCard(value: Boolean) {
        setBoolean(Config.HIDE_IDENTITY_NEW_DATA_BREACH_QUICK_ACTION_CARD.key, value)
    }

    var hideOtherPersonalInfoBreachesQuickActionCard: Boolean
        @JvmName("hideOtherPersonalInfoBreachesQuickActionCardGet") get() = getBoolean(Config.HIDE_OTHER_PERSONAL_INFO_BREACHES_QUICK_ACTION_CARD.key, false)
        @JvmName("hideOtherPersonalInfoBreachesQuickActionCardSet") set(value) = setBoolean(Config.HIDE_OTHER_PERSONAL_INFO_BREACHES_QUICK_ACTION_CARD.key, value)

    var isHideOtherPersonalInfoBreachesQuickActionCard: Boolean
        @JvmName("isHideOtherPersonalInfoBreachesQuickActionCardGet") get() = getBoolean(Config.HIDE_OTHER_PERSONAL_INFO_BREACHES_QUICK_ACTION_CARD.key, false)
        @JvmName("isHideOtherPersonalInfoBreachesQuickActionCardSet") set(value) = setBoolean(Config.HIDE_OTHER_PERSONAL_INFO_BREACHES_QUICK_ACTION_CARD.key, value)

    fun isHideOtherPersonalInfoBreachesQuickActionCard(): Boolean = getBoolean(Config.HIDE_OTHER_PERSONAL_INFO_BREACHES_QUICK_ACTION_CARD.key, false)

    fun getHideOtherPersonalInfoBreachesQuickActionCard(): Boolean = getBoolean(Config.HIDE_OTHER_PERSONAL_INFO_BREACHES_QUICK_ACTION_CARD.key, false)

    fun setHideOtherPersonalInfoBreachesQuickActionCard(value: Boolean) {
        setBoolean(Config.HIDE_OTHER_PERSONAL_INFO_BREACHES_QUICK_ACTION_CARD.key, value)
    }

    var hideSecondaryEmailBreachesQuickActionCard: Boolean
        @JvmName("hideSecondaryEmailBreachesQuickActionCardGet") get() = getBoolean(Config.HIDE_SECONDARY_EMAIL_BREACHES_QUICK_ACTION_CARD.key, false)
        @JvmName("hideSecondaryEmailBreachesQuickActionCardSet") set(value) = setBoolean(Config.HIDE_SECONDARY_EMAIL_BREACHES_QUICK_ACTION_CARD.key, value)

    var isHideSecondaryEmailBreachesQuickActionCard: Boolean
        @JvmName("isHideSecondaryEmailBreachesQuickActionCardGet") get() = getBoolean(Config.HIDE_SECONDARY_EMAIL_BREACHES_QUICK_ACTION_CARD.key, false)
        @JvmName("isHideSecondaryEmailBreachesQuickActionCardSet") set(value) = setBoolean(Config.HIDE_SECONDARY_EMAIL_BREACHES_QUICK_ACTION_CARD.key, value)

    fun isHideSecondaryEmailBreachesQuickActionCard(): Boolean = getBoolean(Config.HIDE_SECONDARY_EMAIL_BREACHES_QUICK_ACTION_CARD.key, false)

    fun getHideSecondaryEmailBreachesQuickActionCard(): Boolean = getBoolean(Config.HIDE_SECONDARY_EMAIL_BREACHES_QUICK_ACTION_CARD.key, false)

    fun setHideSecondaryEmailBreachesQuickActionCard(value: Boolean) {
        setBoolean(Config.HIDE_SECONDARY_EMAIL_BREACHES_QUICK_ACTION_CARD.key, value)
    }

    var hideSuspiciousTransactionsQuickActionCard: Boolean
        @JvmName("hideSuspiciousTransactionsQuickActionCardGet") get() = getBoolean(Config.HIDE_SUSPICIOUS_TRANSACTIONS_QUICK_ACTION_CARD.key, false)
        @JvmName("hideSuspiciousTransactionsQuickActionCardSet") set(value) = setBoolean(Config.HIDE_SUSPICIOUS_TRANSACTIONS_QUICK_ACTION_CARD.key, value)

    var isHideSuspiciousTransactionsQuickActionCard: Boolean
        @JvmName("isHideSuspiciousTransactionsQuickActionCardGet") get() = getBoolean(Config.HIDE_SUSPICIOUS_TRANSACTIONS_QUICK_ACTION_CARD.key, false)
        @JvmName("isHideSuspiciousTransactionsQuickActionCardSet") set(value) = setBoolean(Config.HIDE_SUSPICIOUS_TRANSACTIONS_QUICK_ACTION_CARD.key, value)

    fun isHideSuspiciousTransactionsQuickActionCard(): Boolean = getBoolean(Config.HIDE_SUSPICIOUS_TRANSACTIONS_QUICK_ACTION_CARD.key, false)

    fun getHideSuspiciousTransactionsQuickActionCard(): Boolean = getBoolean(Config.HIDE_SUSPICIOUS_TRANSACTIONS_QUICK_ACTION_CARD.key, false)

    fun setHideSuspiciousTransactionsQuickActionCard(value: Boolean) {
        setBoolean(Config.HIDE_SUSPICIOUS_TRANSACTIONS_QUICK_ACTION_CARD.key, value)
    }

    var hideYourInfoBreachedQuickActionCard: Boolean
        @JvmName("hideYourInfoBreachedQuickActionCardGet") get() = getBoolean(Config.HIDE_YOUR_INFO_BREACHED_QUICK_ACTION_CARD.key, false)
        @JvmName("hideYourInfoBreachedQuickActionCardSet") set(value) = setBoolean(Config.HIDE_YOUR_INFO_BREACHED_QUICK_ACTION_CARD.key, value)

    var isHideYourInfoBreachedQuickActionCard: Boolean
        @JvmName("isHideYourInfoBreachedQuickActionCardGet") get() = getBoolean(Config.HIDE_YOUR_INFO_BREACHED_QUICK_ACTION_CARD.key, false)
        @JvmName("isHideYourInfoBreachedQuickActionCardSet") set(value) = setBoolean(Config.HIDE_YOUR_INFO_BREACHED_QUICK_ACTION_CARD.key, value)

    fun isHideYourInfoBreachedQuickActionCard(): Boolean = getBoolean(Config.HIDE_YOUR_INFO_BREACHED_QUICK_ACTION_CARD.key, false)

    fun getHideYourInfoBreachedQuickActionCard(): Boolean = getBoolean(Config.HIDE_YOUR_INFO_BREACHED_QUICK_ACTION_CARD.key, false)

    fun setHideYourInfoBreachedQuickActionCard(value: Boolean) {
        setBoolean(Config.HIDE_YOUR_INFO_BREACHED_QUICK_ACTION_CARD.key, value)
    }

    var higherPlanDiscountedPriceSplitTreatment: String
        @JvmName("higherPlanDiscountedPriceSplitTreatmentGet") get() = getString(Config.HIGHER_PLAN_DISCOUNTED_PRICE_SPLIT_TREATMENT.key, "")
        @JvmName("higherPlanDiscountedPriceSplitTreatmentSet") set(value) = setString(Config.HIGHER_PLAN_DISCOUNTED_PRICE_SPLIT_TREATMENT.key, value)

    fun getHigherPlanDiscountedPriceSplitTreatment(): String = getString(Config.HIGHER_PLAN_DISCOUNTED_PRICE_SPLIT_TREATMENT.key, "")

    fun setHigherPlanDiscountedPriceSplitTreatment(value: String?) {
        setString(Config.HIGHER_PLAN_DISCOUNTED_PRICE_SPLIT_TREATMENT.key, (value ?: ""))
    }

    var homeProtectionOn: Boolean
        @JvmName("homeProtectionOnGet") get() = getBoolean(Config.HOME_PROTECTION_ON.key, false)
        @JvmName("homeProtectionOnSet") set(value) = setBoolean(Config.HOME_PROTECTION_ON.key, value)

    var isHomeProtectionOn: Boolean
        @JvmName("isHomeProtectionOnGet") get() = getBoolean(Config.HOME_PROTECTION_ON.key, false)
        @JvmName("isHomeProtectionOnSet") set(value) = setBoolean(Config.HOME_PROTECTION_ON.key, value)

    fun isHomeProtectionOn(): Boolean = getBoolean(Config.HOME_PROTECTION_ON.key, false)

    fun getHomeProtectionOn(): Boolean = getBoolean(Config.HOME_PROTECTION_ON.key, false)

    fun setHomeProtectionOn(value: Boolean) {
        setBoolean(Config.HOME_PROTECTION_ON.key, value)
    }

    var homeProtectionSetUpCompleted: Boolean
        @JvmName("homeProtectionSetUpCompletedGet") get() = getBoolean(Config.HOME_PROTECTION_SETUP_COMPLETED.key, false)
        @JvmName("homeProtectionSetUpCompletedSet") set(value) = setBoolean(Config.HOME_PROTECTION_SETUP_COMPLETED.key, value)

    var isHomeProtectionSetUpCompleted: Boolean
        @JvmName("isHomeProtectionSetUpCompletedGet") get() = getBoolean(Config.HOME_PROTECTION_SETUP_COMPLETED.key, false)
        @JvmName("isHomeProtectionSetUpCompletedSet") set(value) = setBoolean(Config.HOME_PROTECTION_SETUP_COMPLETED.key, value)

    fun isHomeProtectionSetUpCompleted(): Boolean = getBoolean(Config.HOME_PROTECTION_SETUP_COMPLETED.key, false)

    fun getHomeProtectionSetUpCompleted(): Boolean = getBoolean(Config.HOME_PROTECTION_SETUP_COMPLETED.key, false)

    fun setHomeProtectionSetUpCompleted(value: Boolean) {
        setBoolean(Config.HOME_PROTECTION_SETUP_COMPLETED.key, value)
    }

    var identityDashBoardDetails: String
        @JvmName("identityDashBoardDetailsGet") get() = getString(Config.IDENTITY_DASH_BOARD_DETAILS.key, "")
        @JvmName("identityDashBoardDetailsSet") set(value) = setString(Config.IDENTITY_DASH_BOARD_DETAILS.key, value)

    fun getIdentityDashBoardDetails(): String = getString(Config.IDENTITY_DASH_BOARD_DETAILS.key, "")

    fun setIdentityDashBoardDetails(value: String?) {
        setString(Config.IDENTITY_DASH_BOARD_DETAILS.key, (value ?: ""))
    }

    var indices: String
        @JvmName("indicesGet") get() = getString(Config.INDICES.key, "")
        @JvmName("indicesSet") set(value) = setString(Config.INDICES.key, value)

    fun getIndices(): String = getString(Config.INDICES.key, "")

    fun setIndices(value: String?) {
        setString(Config.INDICES.key, (value ?: ""))
    }

    var initialScanPerformed: Boolean
        @JvmName("initialScanPerformedGet") get() = getBoolean(Config.IS_INITIAL_SCAN_PERFORMED.key, false)
        @JvmName("initialScanPerformedSet") set(value) = setBoolean(Config.IS_INITIAL_SCAN_PERFORMED.key, value)

    var isInitialScanPerformed: Boolean
        @JvmName("isInitialScanPerformedGet") get() = getBoolean(Config.IS_INITIAL_SCAN_PERFORMED.key, false)
        @JvmName("isInitialScanPerformedSet") set(value) = setBoolean(Config.IS_INITIAL_SCAN_PERFORMED.key, value)

    fun isInitialScanPerformed(): Boolean = getBoolean(Config.IS_INITIAL_SCAN_PERFORMED.key, false)

    fun getInitialScanPerformed(): Boolean = getBoolean(Config.IS_INITIAL_SCAN_PERFORMED.key, false)

    fun setInitialScanPerformed(value: Boolean) {
        setBoolean(Config.IS_INITIAL_SCAN_PERFORMED.key, value)
    }

    var initializeActivationParamAsJSon: String
        @JvmName("initializeActivationParamAsJSonGet") get() = getString(Config.INITIALIZE_ACTIVATION_PARAM_AS_JSON.key, "")
        @JvmName("initializeActivationParamAsJSonSet") set(value) = setString(Config.INITIALIZE_ACTIVATION_PARAM_AS_JSON.key, value)

    fun getInitializeActivationParamAsJSon(): String = getString(Config.INITIALIZE_ACTIVATION_PARAM_AS_JSON.key, "")

    fun setInitializeActivationParamAsJSon(value: String?) {
        setString(Config.INITIALIZE_ACTIVATION_PARAM_AS_JSON.key, (value ?: ""))
    }

    var installReferrer: String
        @JvmName("installReferrerGet") get() = getString(Config.INSTALL_REFERRER.key, "")
        @JvmName("installReferrerSet") set(value) = setString(Config.INSTALL_REFERRER.key, value)

    fun getInstallReferrer(): String = getString(Config.INSTALL_REFERRER.key, "")

    fun setInstallReferrer(value: String?) {
        setString(Config.INSTALL_REFERRER.key, (value ?: ""))
    }

    var insuranceRestorationShown: Boolean
        @JvmName("insuranceRestorationShownGet") get() = getBoolean(Config.INSURANCE_RESTORATION_SHOWN.key, false)
        @JvmName("insuranceRestorationShownSet") set(value) = setBoolean(Config.INSURANCE_RESTORATION_SHOWN.key, value)

    var isInsuranceRestorationShown: Boolean
        @JvmName("isInsuranceRestorationShownGet") get() = getBoolean(Config.INSURANCE_RESTORATION_SHOWN.key, false)
        @JvmName("isInsuranceRestorationShownSet") set(value) = setBoolean(Config.INSURANCE_RESTORATION_SHOWN.key, value)

    fun isInsuranceRestorationShown(): Boolean = getBoolean(Config.INSURANCE_RESTORATION_SHOWN.key, false)

    fun getInsuranceRestorationShown(): Boolean = getBoolean(Config.INSURANCE_RESTORATION_SHOWN.key, false)

    fun setInsuranceRestorationShown(value: Boolean) {
        setBoolean(Config.INSURANCE_RESTORATION_SHOWN.key, value)
    }

    var internetPausedNotificationShown: Boolean
        @JvmName("internetPausedNotificationShownGet") get() = getBoolean(Config.INTERNET_PAUSED_NOTIFICATION_SHOWN.key, false)
        @JvmName("internetPausedNotificationShownSet") set(value) = setBoolean(Config.INTERNET_PAUSED_NOTIFICATION_SHOWN.key, value)

    var isInternetPausedNotificationShown: Boolean
        @JvmName("isInternetPausedNotificationShownGet") get() = getBoolean(Config.INTERNET_PAUSED_NOTIFICATION_SHOWN.key, false)
        @JvmName("isInternetPausedNotificationShownSet") set(value) = setBoolean(Config.INTERNET_PAUSED_NOTIFICATION_SHOWN.key, value)

    fun isInternetPausedNotificationShown(): Boolean = getBoolean(Config.INTERNET_PAUSED_NOTIFICATION_SHOWN.key, false)

    fun getInternetPausedNotificationShown(): Boolean = getBoolean(Config.INTERNET_PAUSED_NOTIFICATION_SHOWN.key, false)

    fun setInternetPausedNotificationShown(value: Boolean) {
        setBoolean(Config.INTERNET_PAUSED_NOTIFICATION_SHOWN.key, value)
    }

    var invitationCount: Int
        @JvmName("invitationCountGet") get() = getInt(Config.KEY_INVITATION_COUNT.key, 0)
        @JvmName("invitationCountSet") set(value) = setInt(Config.KEY_INVITATION_COUNT.key, value)

    fun getInvitationCount(): Int = getInt(Config.KEY_INVITATION_COUNT.key, 0)

    fun setInvitationCount(value: Int) {
        setInt(Config.KEY_INVITATION_COUNT.key, value)
    }

    var keyCardActivationCode: String
        @JvmName("keyCardActivationCodeGet") get() = getString(Config.KEY_CARD_ACTIVATION_CODE.key, "")
        @JvmName("keyCardActivationCodeSet") set(value) = setString(Config.KEY_CARD_ACTIVATION_CODE.key, value)

    fun getKeyCardActivationCode(): String = getString(Config.KEY_CARD_ACTIVATION_CODE.key, "")

    fun setKeyCardActivationCode(value: String?) {
        setString(Config.KEY_CARD_ACTIVATION_CODE.key, (value ?: ""))
    }

    var killSwitchState: Boolean
        @JvmName("killSwitchStateGet") get() = getBoolean(Config.KILL_SWITCH_STATE.key, false)
        @JvmName("killSwitchStateSet") set(value) = setBoolean(Config.KILL_SWITCH_STATE.key, value)

    var isKillSwitchState: Boolean
        @JvmName("isKillSwitchStateGet") get() = getBoolean(Config.KILL_SWITCH_STATE.key, false)
        @JvmName("isKillSwitchStateSet") set(value) = setBoolean(Config.KILL_SWITCH_STATE.key, value)

    fun isKillSwitchState(): Boolean = getBoolean(Config.KILL_SWITCH_STATE.key, false)

    fun getKillSwitchState(): Boolean = getBoolean(Config.KILL_SWITCH_STATE.key, false)

    fun setKillSwitchState(value: Boolean) {
        setBoolean(Config.KILL_SWITCH_STATE.key, value)
    }

    var lastDynamicBrandingUrl: String
        @JvmName("lastDynamicBrandingUrlGet") get() = getString(Config.LAST_DYNAMIC_BRANDING_URL.key, "")
        @JvmName("lastDynamicBrandingUrlSet") set(value) = setString(Config.LAST_DYNAMIC_BRANDING_URL.key, value)

    fun getLastDynamicBrandingUrl(): String = getString(Config.LAST_DYNAMIC_BRANDING_URL.key, "")

    fun setLastDynamicBrandingUrl(value: String?) {
        setString(Config.LAST_DYNAMIC_BRANDING_URL.key, (value ?: ""))
    }

    var lastFileScanTimeEnabled: Boolean
        @JvmName("lastFileScanTimeEnabledGet") get() = getBoolean(Config.LAST_FILE_SCAN_TIME_ENABLED.key, false)
        @JvmName("lastFileScanTimeEnabledSet") set(value) = setBoolean(Config.LAST_FILE_SCAN_TIME_ENABLED.key, value)

    var isLastFileScanTimeEnabled: Boolean
        @JvmName("isLastFileScanTimeEnabledGet") get() = getBoolean(Config.LAST_FILE_SCAN_TIME_ENABLED.key, false)
        @JvmName("isLastFileScanTimeEnabledSet") set(value) = setBoolean(Config.LAST_FILE_SCAN_TIME_ENABLED.key, value)

    fun isLastFileScanTimeEnabled(): Boolean = getBoolean(Config.LAST_FILE_SCAN_TIME_ENABLED.key, false)

    fun getLastFileScanTimeEnabled(): Boolean = getBoolean(Config.LAST_FILE_SCAN_TIME_ENABLED.key, false)

    fun setLastFileScanTimeEnabled(value: Boolean) {
        setBoolean(Config.LAST_FILE_SCAN_TIME_ENABLED.key, value)
    }

    var lastScanTime: Long
        @JvmName("lastScanTimeGet") get() = getLong(Config.LAST_SCAN_TIME.key, 0L)
        @JvmName("lastScanTimeSet") set(value) = setLong(Config.LAST_SCAN_TIME.key, value)

    fun getLastScanTime(): Long = getLong(Config.LAST_SCAN_TIME.key, 0L)

    fun setLastScanTime(value: Long) {
        setLong(Config.LAST_SCAN_TIME.key, value)
    }

    var lastWifiThreatSecurity: String
        @JvmName("lastWifiThreatSecurityGet") get() = getString(Config.LAST_WIFI_THREAT_SECURITY.key, "")
        @JvmName("lastWifiThreatSecuritySet") set(value) = setString(Config.LAST_WIFI_THREAT_SECURITY.key, value)

    fun getLastWifiThreatSecurity(): String = getString(Config.LAST_WIFI_THREAT_SECURITY.key, "")

    fun setLastWifiThreatSecurity(value: String?) {
        setString(Config.LAST_WIFI_THREAT_SECURITY.key, (value ?: ""))
    }

    var lastWifiThreatType: String
        @JvmName("lastWifiThreatTypeGet") get() = getString(Config.LAST_WIFI_THREAT_TYPE.key, "")
        @JvmName("lastWifiThreatTypeSet") set(value) = setString(Config.LAST_WIFI_THREAT_TYPE.key, value)

    fun getLastWifiThreatType(): String = getString(Config.LAST_WIFI_THREAT_TYPE.key, "")

    fun setLastWifiThreatType(value: String?) {
        setString(Config.LAST_WIFI_THREAT_TYPE.key, (value ?: ""))
    }

    var licenceURL: String
        @JvmName("licenceURLGet") get() = getString(Config.LICENCE_URL.key, "")
        @JvmName("licenceURLSet") set(value) = setString(Config.LICENCE_URL.key, value)

    fun getLicenceURL(): String = getString(Config.LICENCE_URL.key, "")

    fun setLicenceURL(value: String?) {
        setString(Config.LICENCE_URL.key, (value ?: ""))
    }

    val getLicenceURL: String
        @JvmName("getLicenceURLGet") get() = getString(Config.LICENCE_URL.key, "")

    var licenseCheckScreenReachedFlag: Boolean
        @JvmName("licenseCheckScreenReachedFlagGet") get() = getBoolean(Config.LICENSE_CHECK_SCREEN_REACHED_FLAG.key, false)
        @JvmName("licenseCheckScreenReachedFlagSet") set(value) = setBoolean(Config.LICENSE_CHECK_SCREEN_REACHED_FLAG.key, value)

    var isLicenseCheckScreenReachedFlag: Boolean
        @JvmName("isLicenseCheckScreenReachedFlagGet") get() = getBoolean(Config.LICENSE_CHECK_SCREEN_REACHED_FLAG.key, false)
        @JvmName("isLicenseCheckScreenReachedFlagSet") set(value) = setBoolean(Config.LICENSE_CHECK_SCREEN_REACHED_FLAG.key, value)

    fun isLicenseCheckScreenReachedFlag(): Boolean = getBoolean(Config.LICENSE_CHECK_SCREEN_REACHED_FLAG.key, false)

    fun getLicenseCheckScreenReachedFlag(): Boolean = getBoolean(Config.LICENSE_CHECK_SCREEN_REACHED_FLAG.key, false)

    fun setLicenseCheckScreenReachedFlag(value: Boolean) {
        setBoolean(Config.LICENSE_CHECK_SCREEN_REACHED_FLAG.key, value)
    }

    var locationPermissionRationalEnabled: Boolean
        @JvmName("locationPermissionRationalEnabledGet") get() = getBoolean(Config.LOCATION_PERMISSION_RATIONAL_ENABLED.key, false)
        @JvmName("locationPermissionRationalEnabledSet") set(value) = setBoolean(Config.LOCATION_PERMISSION_RATIONAL_ENABLED.key, value)

    var isLocationPermissionRationalEnabled: Boolean
        @JvmName("isLocationPermissionRationalEnabledGet") get() = getBoolean(Config.LOCATION_PERMISSION_RATIONAL_ENABLED.key, false)
        @JvmName("isLocationPermissionRationalEnabledSet") set(value) = setBoolean(Config.LOCATION_PERMISSION_RATIONAL_ENABLED.key, value)

    fun isLocationPermissionRationalEnabled(): Boolean = getBoolean(Config.LOCATION_PERMISSION_RATIONAL_ENABLED.key, false)

    fun getLocationPermissionRationalEnabled(): Boolean = getBoolean(Config.LOCATION_PERMISSION_RATIONAL_ENABLED.key, false)

    fun setLocationPermissionRationalEnabled(value: Boolean) {
        setBoolean(Config.LOCATION_PERMISSION_RATIONAL_ENABLED.key, value)
    }

    var loginType: String
        @JvmName("loginTypeGet") get() = getString(Config.LOGIN_TYPE.key, "")
        @JvmName("loginTypeSet") set(value) = setString(Config.LOGIN_TYPE.key, value)

    fun getLoginType(): String = getString(Config.LOGIN_TYPE.key, "")

    fun setLoginType(value: String?) {
        setString(Config.LOGIN_TYPE.key, (value ?: ""))
    }

    var mPreviousCountry: String
        @JvmName("mPreviousCountryGet") get() = getString(Config.MPREVIOUS_COUNTRY.key, "")
        @JvmName("mPreviousCountrySet") set(value) = setString(Config.MPREVIOUS_COUNTRY.key, value)

    fun getMPreviousCountry(): String = getString(Config.MPREVIOUS_COUNTRY.key, "")

    fun setMPreviousCountry(value: String?) {
        setString(Config.MPREVIOUS_COUNTRY.key, (value ?: ""))
    }

    var mVPNCountryData: String
        @JvmName("mVPNCountryDataGet") get() = getString(Config.MVPNCOUNTRY_DATA.key, "")
        @JvmName("mVPNCountryDataSet") set(value) = setString(Config.MVPNCOUNTRY_DATA.key, value)

    fun getMVPNCountryData(): String = getString(Config.MVPNCOUNTRY_DATA.key, "")

    fun setMVPNCountryData(value: String?) {
        setString(Config.MVPNCOUNTRY_DATA.key, (value ?: ""))
    }

    var mVpnProtocol: String
        @JvmName("mVpnProtocolGet") get() = getString(Config.MVPN_PROTOCOL.key, "")
        @JvmName("mVpnProtocolSet") set(value) = setString(Config.MVPN_PROTOCOL.key, value)

    fun getMVpnProtocol(): String = getString(Config.MVPN_PROTOCOL.key, "")

    fun setMVpnProtocol(value: String?) {
        setString(Config.MVPN_PROTOCOL.key, (value ?: ""))
    }

    var mcafeePlusAdvancePlanSplitTreatment: String
        @JvmName("mcafeePlusAdvancePlanSplitTreatmentGet") get() = getString(Config.MCAFEE_PLUS_ADVANCE_PLAN_SPLIT_TREATMENT.key, "")
        @JvmName("mcafeePlusAdvancePlanSplitTreatmentSet") set(value) = setString(Config.MCAFEE_PLUS_ADVANCE_PLAN_SPLIT_TREATMENT.key, value)

    fun getMcafeePlusAdvancePlanSplitTreatment(): String = getString(Config.MCAFEE_PLUS_ADVANCE_PLAN_SPLIT_TREATMENT.key, "")

    fun setMcafeePlusAdvancePlanSplitTreatment(value: String?) {
        setString(Config.MCAFEE_PLUS_ADVANCE_PLAN_SPLIT_TREATMENT.key, (value ?: ""))
    }

    var migratedAccountId: String
        @JvmName("migratedAccountIdGet") get() = getString(Config.MIGRATED_ACCOUNT_ID.key, "")
        @JvmName("migratedAccountIdSet") set(value) = setString(Config.MIGRATED_ACCOUNT_ID.key, value)

    fun getMigratedAccountId(): String = getString(Config.MIGRATED_ACCOUNT_ID.key, "")

    fun setMigratedAccountId(value: String?) {
        setString(Config.MIGRATED_ACCOUNT_ID.key, (value ?: ""))
    }

    var migratedAdvanceUser: Boolean
        @JvmName("migratedAdvanceUserGet") get() = getBoolean(Config.MIGRATED_ADVANCE_USER.key, false)
        @JvmName("migratedAdvanceUserSet") set(value) = setBoolean(Config.MIGRATED_ADVANCE_USER.key, value)

    var isMigratedAdvanceUser: Boolean
        @JvmName("isMigratedAdvanceUserGet") get() = getBoolean(Config.MIGRATED_ADVANCE_USER.key, false)
        @JvmName("isMigratedAdvanceUserSet") set(value) = setBoolean(Config.MIGRATED_ADVANCE_USER.key, value)

    fun isMigratedAdvanceUser(): Boolean = getBoolean(Config.MIGRATED_ADVANCE_USER.key, false)

    fun getMigratedAdvanceUser(): Boolean = getBoolean(Config.MIGRATED_ADVANCE_USER.key, false)

    fun setMigratedAdvanceUser(value: Boolean) {
        setBoolean(Config.MIGRATED_ADVANCE_USER.key, value)
    }

    var migratedDeviceId: String
        @JvmName("migratedDeviceIdGet") get() = getString(Config.MIGRATED_DEVICE_ID.key, "")
        @JvmName("migratedDeviceIdSet") set(value) = setString(Config.MIGRATED_DEVICE_ID.key, value)

    fun getMigratedDeviceId(): String = getString(Config.MIGRATED_DEVICE_ID.key, "")

    fun setMigratedDeviceId(value: String?) {
        setString(Config.MIGRATED_DEVICE_ID.key, (value ?: ""))
    }

    var migratedLicenceType: String
        @JvmName("migratedLicenceTypeGet") get() = getString(Config.MIGRATED_LICENCE_TYPE.key, "")
        @JvmName("migratedLicenceTypeSet") set(value) = setString(Config.MIGRATED_LICENCE_TYPE.key, value)

    fun getMigratedLicenceType(): String = getString(Config.MIGRATED_LICENCE_TYPE.key, "")

    fun setMigratedLicenceType(value: String?) {
        setString(Config.MIGRATED_LICENCE_TYPE.key, (value ?: ""))
    }

    var migratedPaidUser: Boolean
        @JvmName("migratedPaidUserGet") get() = getBoolean(Config.MIGRATED_PAID_USER.key, false)
        @JvmName("migratedPaidUserSet") set(value) = setBoolean(Config.MIGRATED_PAID_USER.key, value)

    var isMigratedPaidUser: Boolean
        @JvmName("isMigratedPaidUserGet") get() = getBoolean(Config.MIGRATED_PAID_USER.key, false)
        @JvmName("isMigratedPaidUserSet") set(value) = setBoolean(Config.MIGRATED_PAID_USER.key, value)

    fun isMigratedPaidUser(): Boolean = getBoolean(Config.MIGRATED_PAID_USER.key, false)

    fun getMigratedPaidUser(): Boolean = getBoolean(Config.MIGRATED_PAID_USER.key, false)

    fun setMigratedPaidUser(value: Boolean) {
        setBoolean(Config.MIGRATED_PAID_USER.key, value)
    }

    var migratedUserSubscription: String
        @JvmName("migratedUserSubscriptionGet") get() = getString(Config.MIGRATED_USER_SUBSCRIPTION.key, "")
        @JvmName("migratedUserSubscriptionSet") set(value) = setString(Config.MIGRATED_USER_SUBSCRIPTION.key, value)

    fun getMigratedUserSubscription(): String = getString(Config.MIGRATED_USER_SUBSCRIPTION.key, "")

    fun setMigratedUserSubscription(value: String?) {
        setString(Config.MIGRATED_USER_SUBSCRIPTION.key, (value ?: ""))
    }

    var migratedUserSubscriptionDetailsForAnalytics: String
        @JvmName("migratedUserSubscriptionDetailsForAnalyticsGet") get() = getString(Config.MIGRATED_USER_SUBSCRIPTION_DETAILS_FOR_ANALYTICS.key, "")
        @JvmName("migratedUserSubscriptionDetailsForAnalyticsSet") set(value) = setString(Config.MIGRATED_USER_SUBSCRIPTION_DETAILS_FOR_ANALYTICS.key, value)

    fun getMigratedUserSubscriptionDetailsForAnalytics(): String = getString(Config.MIGRATED_USER_SUBSCRIPTION_DETAILS_FOR_ANALYTICS.key, "")

    fun setMigratedUserSubscriptionDetailsForAnalytics(value: String?) {
        setString(Config.MIGRATED_USER_SUBSCRIPTION_DETAILS_FOR_ANALYTICS.key, (value ?: ""))
    }

    var multipleAccounts: Boolean
        @JvmName("multipleAccountsGet") get() = getBoolean(Config.MULTIPLE_ACCOUNTS.key, false)
        @JvmName("multipleAccountsSet") set(value) = setBoolean(Config.MULTIPLE_ACCOUNTS.key, value)

    var isMultipleAccounts: Boolean
        @JvmName("isMultipleAccountsGet") get() = getBoolean(Config.MULTIPLE_ACCOUNTS.key, false)
        @JvmName("isMultipleAccountsSet") set(value) = setBoolean(Config.MULTIPLE_ACCOUNTS.key, value)

    fun isMultipleAccounts(): Boolean = getBoolean(Config.MULTIPLE_ACCOUNTS.key, false)

    fun getMultipleAccounts(): Boolean = getBoolean(Config.MULTIPLE_ACCOUNTS.key, false)

    fun setMultipleAccounts(value: Boolean) {
        setBoolean(Config.MULTIPLE_ACCOUNTS.key, value)
    }

    var navigatedToWebView: Boolean
        @JvmName("navigatedToWebViewGet") get() = getBoolean(Config.NAVIGATED_TO_WEB_VIEW.key, false)
        @JvmName("navigatedToWebViewSet") set(value) = setBoolean(Config.NAVIGATED_TO_WEB_VIEW.key, value)

    var isNavigatedToWebView: Boolean
        @JvmName("isNavigatedToWebViewGet") get() = getBoolean(Config.NAVIGATED_TO_WEB_VIEW.key, false)
        @JvmName("isNavigatedToWebViewSet") set(value) = setBoolean(Config.NAVIGATED_TO_WEB_VIEW.key, value)

    fun isNavigatedToWebView(): Boolean = getBoolean(Config.NAVIGATED_TO_WEB_VIEW.key, false)

    fun getNavigatedToWebView(): Boolean = getBoolean(Config.NAVIGATED_TO_WEB_VIEW.key, false)

    fun setNavigatedToWebView(value: Boolean) {
        setBoolean(Config.NAVIGATED_TO_WEB_VIEW.key, value)
    }

    var nextActionCode: String
        @JvmName("nextActionCodeGet") get() = getString(Config.NEXT_ACTION_CODE.key, "")
        @JvmName("nextActionCodeSet") set(value) = setString(Config.NEXT_ACTION_CODE.key, value)

    fun getNextActionCode(): String = getString(Config.NEXT_ACTION_CODE.key, "")

    fun setNextActionCode(value: String?) {
        setString(Config.NEXT_ACTION_CODE.key, (value ?: ""))
    }

    var noOfSuccessfullyAddedAssets: Int
        @JvmName("noOfSuccessfullyAddedAssetsGet") get() = getInt(Config.NO_OF_SUCCESSFULLY_ADDED_ASSETS.key, 0)
        @JvmName("noOfSuccessfullyAddedAssetsSet") set(value) = setInt(Config.NO_OF_SUCCESSFULLY_ADDED_ASSETS.key, value)

    fun getNoOfSuccessfullyAddedAssets(): Int = getInt(Config.NO_OF_SUCCESSFULLY_ADDED_ASSETS.key, 0)

    fun setNoOfSuccessfullyAddedAssets(value: Int) {
        setInt(Config.NO_OF_SUCCESSFULLY_ADDED_ASSETS.key, value)
    }

    var northStarSplitTreatment: String
        @JvmName("northStarSplitTreatmentGet") get() = getString(Config.NORTHSTAR_SPLIT_TREATMENT.key, "")
        @JvmName("northStarSplitTreatmentSet") set(value) = setString(Config.NORTHSTAR_SPLIT_TREATMENT.key, value)

    fun getNorthStarSplitTreatment(): String = getString(Config.NORTHSTAR_SPLIT_TREATMENT.key, "")

    fun setNorthStarSplitTreatment(value: String?) {
        setString(Config.NORTHSTAR_SPLIT_TREATMENT.key, (value ?: ""))
    }

    var notificationCoachMarkVisible: Boolean
        @JvmName("notificationCoachMarkVisibleGet") get() = getBoolean(Config.NOTIFICATION_COACH_MARK_VISIBLE.key, false)
        @JvmName("notificationCoachMarkVisibleSet") set(value) = setBoolean(Config.NOTIFICATION_COACH_MARK_VISIBLE.key, value)

    var isNotificationCoachMarkVisible: Boolean
        @JvmName("isNotificationCoachMarkVisibleGet") get() = getBoolean(Config.NOTIFICATION_COACH_MARK_VISIBLE.key, false)
        @JvmName("isNotificationCoachMarkVisibleSet") set(value) = setBoolean(Config.NOTIFICATION_COACH_MARK_VISIBLE.key, value)

    fun isNotificationCoachMarkVisible(): Boolean = getBoolean(Config.NOTIFICATION_COACH_MARK_VISIBLE.key, false)

    fun getNotificationCoachMarkVisible(): Boolean = getBoolean(Config.NOTIFICATION_COACH_MARK_VISIBLE.key, false)

    fun setNotificationCoachMarkVisible(value: Boolean) {
        setBoolean(Config.NOTIFICATION_COACH_MARK_VISIBLE.key, value)
    }

    var notificationPermissionDeniedCount: Int
        @JvmName("notificationPermissionDeniedCountGet") get() = getInt(Config.NOTIFICATION_PERMISSION_DENIED_COUNT.key, 0)
        @JvmName("notificationPermissionDeniedCountSet") set(value) = setInt(Config.NOTIFICATION_PERMISSION_DENIED_COUNT.key, value)

    fun getNotificationPermissionDeniedCount(): Int = getInt(Config.NOTIFICATION_PERMISSION_DENIED_COUNT.key, 0)

    fun setNotificationPermissionDeniedCount(value: Int) {
        setInt(Config.NOTIFICATION_PERMISSION_DENIED_COUNT.key, value)
    }

    var notificationPermissionLesserThan13: Boolean
        @JvmName("notificationPermissionLesserThan13Get") get() = getBoolean(Config.NOTIFICATION_PERMISSION_LESSER_THAN13.key, false)
        @JvmName("notificationPermissionLesserThan13Set") set(value) = setBoolean(Config.NOTIFICATION_PERMISSION_LESSER_THAN13.key, value)

    var isNotificationPermissionLesserThan13: Boolean
        @JvmName("isNotificationPermissionLesserThan13Get") get() = getBoolean(Config.NOTIFICATION_PERMISSION_LESSER_THAN13.key, false)
        @JvmName("isNotificationPermissionLesserThan13Set") set(value) = setBoolean(Config.NOTIFICATION_PERMISSION_LESSER_THAN13.key, value)

    fun isNotificationPermissionLesserThan13(): Boolean = getBoolean(Config.NOTIFICATION_PERMISSION_LESSER_THAN13.key, false)

    fun getNotificationPermissionLesserThan13(): Boolean = getBoolean(Config.NOTIFICATION_PERMISSION_LESSER_THAN13.key, false)

    fun setNotificationPermissionLesserThan13(value: Boolean) {
        setBoolean(Config.NOTIFICATION_PERMISSION_LESSER_THAN13.key, value)
    }

    var notificationToDelete: String
        @JvmName("notificationToDeleteGet") get() = getString(Config.NOTIFICATION_TO_DELETE.key, "")
        @JvmName("notificationToDeleteSet") set(value) = setString(Config.NOTIFICATION_TO_DELETE.key, value)

    fun getNotificationToDelete(): String = getString(Config.NOTIFICATION_TO_DELETE.key, "")

    fun setNotificationToDelete(value: String?) {
        setString(Config.NOTIFICATION_TO_DELETE.key, (value ?: ""))
    }

    var oldProductId: String
        @JvmName("oldProductIdGet") get() = getString(Config.OLD_PRODUCT_ID.key, "")
        @JvmName("oldProductIdSet") set(value) = setString(Config.OLD_PRODUCT_ID.key, value)

    fun getOldProductId(): String = getString(Config.OLD_PRODUCT_ID.key, "")

    fun setOldProductId(value: String?) {
        setString(Config.OLD_PRODUCT_ID.key, (value ?: ""))
    }

    var oldProductPurchaseToken: String
        @JvmName("oldProductPurchaseTokenGet") get() = getString(Config.OLD_PRODUCT_PURCHASE_TOKEN.key, "")
        @JvmName("oldProductPurchaseTokenSet") set(value) = setString(Config.OLD_PRODUCT_PURCHASE_TOKEN.key, value)

    fun getOldProductPurchaseToken(): String = getString(Config.OLD_PRODUCT_PURCHASE_TOKEN.key, "")

    fun setOldProductPurchaseToken(value: String?) {
        setString(Config.OLD_PRODUCT_PURCHASE_TOKEN.key, (value ?: ""))
    }

    var onBoardingStatus: Boolean
        @JvmName("onBoardingStatusGet") get() = getBoolean(Config.ON_BOARDING_STATUS.key, false)
        @JvmName("onBoardingStatusSet") set(value) = setBoolean(Config.ON_BOARDING_STATUS.key, value)

    var isOnBoardingStatus: Boolean
        @JvmName("isOnBoardingStatusGet") get() = getBoolean(Config.ON_BOARDING_STATUS.key, false)
        @JvmName("isOnBoardingStatusSet") set(value) = setBoolean(Config.ON_BOARDING_STATUS.key, value)

    fun isOnBoardingStatus(): Boolean = getBoolean(Config.ON_BOARDING_STATUS.key, false)

    fun getOnBoardingStatus(): Boolean = getBoolean(Config.ON_BOARDING_STATUS.key, false)

    fun setOnBoardingStatus(value: Boolean) {
        setBoolean(Config.ON_BOARDING_STATUS.key, value)
    }

    var onError: String
        @JvmName("onErrorGet") get() = getString(Config.ON_ERROR.key, "")
        @JvmName("onErrorSet") set(value) = setString(Config.ON_ERROR.key, value)

    fun getOnError(): String = getString(Config.ON_ERROR.key, "")

    fun setOnError(value: String?) {
        setString(Config.ON_ERROR.key, (value ?: ""))
    }

    fun onError(): String = getString(Config.ON_ERROR.key, "")

    var onFailure: String
        @JvmName("onFailureGet") get() = getString(Config.ON_FAILURE.key, "")
        @JvmName("onFailureSet") set(value) = setString(Config.ON_FAILURE.key, value)

    fun getOnFailure(): String = getString(Config.ON_FAILURE.key, "")

    fun setOnFailure(value: String?) {
        setString(Config.ON_FAILURE.key, (value ?: ""))
    }

    fun onFailure(): String = getString(Config.ON_FAILURE.key, "")

    var onInitializeCompleted: Boolean
        @JvmName("onInitializeCompletedGet") get() = getBoolean(Config.ON_INITIALIZE_COMPLETED.key, false)
        @JvmName("onInitializeCompletedSet") set(value) = setBoolean(Config.ON_INITIALIZE_COMPLETED.key, value)

    var isOnInitializeCompleted: Boolean
        @JvmName("isOnInitializeCompletedGet") get() = getBoolean(Config.ON_INITIALIZE_COMPLETED.key, false)
        @JvmName("isOnInitializeCompletedSet") set(value) = setBoolean(Config.ON_INITIALIZE_COMPLETED.key, value)

    fun isOnInitializeCompleted(): Boolean = getBoolean(Config.ON_INITIALIZE_COMPLETED.key, false)

    fun getOnInitializeCompleted(): Boolean = getBoolean(Config.ON_INITIALIZE_COMPLETED.key, false)

    fun setOnInitializeCompleted(value: Boolean) {
        setBoolean(Config.ON_INITIALIZE_COMPLETED.key, value)
    }

    fun onInitializeCompleted(): Boolean = getBoolean(Config.ON_INITIALIZE_COMPLETED.key, false)

    var onSuccess: String
        @JvmName("onSuccessGet") get() = getString(Config.ON_SUCCESS.key, "")
        @JvmName("onSuccessSet") set(value) = setString(Config.ON_SUCCESS.key, value)

    fun getOnSuccess(): String = getString(Config.ON_SUCCESS.key, "")

    fun setOnSuccess(value: String?) {
        setString(Config.ON_SUCCESS.key, (value ?: ""))
    }

    fun onSuccess(): String = getString(Config.ON_SUCCESS.key, "")

    var onSyncSuccess: String
        @JvmName("onSyncSuccessGet") get() = getString(Config.ON_SYNC_SUCCESS.key, "")
        @JvmName("onSyncSuccessSet") set(value) = setString(Config.ON_SYNC_SUCCESS.key, value)

    fun getOnSyncSuccess(): String = getString(Config.ON_SYNC_SUCCESS.key, "")

    fun setOnSyncSuccess(value: String?) {
        setString(Config.ON_SYNC_SUCCESS.key, (value ?: ""))
    }

    fun onSyncSuccess(): String = getString(Config.ON_SYNC_SUCCESS.key, "")

    var onTokensFetched: String
        @JvmName("onTokensFetchedGet") get() = getString(Config.ON_TOKENS_FETCHED.key, "")
        @JvmName("onTokensFetchedSet") set(value) = setString(Config.ON_TOKENS_FETCHED.key, value)

    fun getOnTokensFetched(): String = getString(Config.ON_TOKENS_FETCHED.key, "")

    fun setOnTokensFetched(value: String?) {
        setString(Config.ON_TOKENS_FETCHED.key, (value ?: ""))
    }

    fun onTokensFetched(): String = getString(Config.ON_TOKENS_FETCHED.key, "")

    var onboardThreatCount: Int
        @JvmName("onboardThreatCountGet") get() = getInt(Config.ONBOARD_THREAT_COUNT.key, 0)
        @JvmName("onboardThreatCountSet") set(value) = setInt(Config.ONBOARD_THREAT_COUNT.key, value)

    fun getOnboardThreatCount(): Int = getInt(Config.ONBOARD_THREAT_COUNT.key, 0)

    fun setOnboardThreatCount(value: Int) {
        setInt(Config.ONBOARD_THREAT_COUNT.key, value)
    }

    var onboardWifiScanSkipped: Boolean
        @JvmName("onboardWifiScanSkippedGet") get() = getBoolean(Config.ONBOARD_WIFI_SCAN_SKIPPED.key, false)
        @JvmName("onboardWifiScanSkippedSet") set(value) = setBoolean(Config.ONBOARD_WIFI_SCAN_SKIPPED.key, value)

    var isOnboardWifiScanSkipped: Boolean
        @JvmName("isOnboardWifiScanSkippedGet") get() = getBoolean(Config.ONBOARD_WIFI_SCAN_SKIPPED.key, false)
        @JvmName("isOnboardWifiScanSkippedSet") set(value) = setBoolean(Config.ONBOARD_WIFI_SCAN_SKIPPED.key, value)

    fun isOnboardWifiScanSkipped(): Boolean = getBoolean(Config.ONBOARD_WIFI_SCAN_SKIPPED.key, false)

    fun getOnboardWifiScanSkipped(): Boolean = getBoolean(Config.ONBOARD_WIFI_SCAN_SKIPPED.key, false)

    fun setOnboardWifiScanSkipped(value: Boolean) {
        setBoolean(Config.ONBOARD_WIFI_SCAN_SKIPPED.key, value)
    }

    var onboardWifiVsmScanCompleted: Boolean
        @JvmName("onboardWifiVsmScanCompletedGet") get() = getBoolean(Config.ONBOARD_WIFI_VSM_SCAN_COMPLETED.key, false)
        @JvmName("onboardWifiVsmScanCompletedSet") set(value) = setBoolean(Config.ONBOARD_WIFI_VSM_SCAN_COMPLETED.key, value)

    var isOnboardWifiVsmScanCompleted: Boolean
        @JvmName("isOnboardWifiVsmScanCompletedGet") get() = getBoolean(Config.ONBOARD_WIFI_VSM_SCAN_COMPLETED.key, false)
        @JvmName("isOnboardWifiVsmScanCompletedSet") set(value) = setBoolean(Config.ONBOARD_WIFI_VSM_SCAN_COMPLETED.key, value)

    fun isOnboardWifiVsmScanCompleted(): Boolean = getBoolean(Config.ONBOARD_WIFI_VSM_SCAN_COMPLETED.key, false)

    fun getOnboardWifiVsmScanCompleted(): Boolean = getBoolean(Config.ONBOARD_WIFI_VSM_SCAN_COMPLETED.key, false)

    fun setOnboardWifiVsmScanCompleted(value: Boolean) {
        setBoolean(Config.ONBOARD_WIFI_VSM_SCAN_COMPLETED.key, value)
    }

    var otpCoolDownExpiryTime: String
        @JvmName("otpCoolDownExpiryTimeGet") get() = getString(Config.OTP_COOL_DOWN_EXPIRY_TIME.key, "")
        @JvmName("otpCoolDownExpiryTimeSet") set(value) = setString(Config.OTP_COOL_DOWN_EXPIRY_TIME.key, value)

    fun getOtpCoolDownExpiryTime(): String = getString(Config.OTP_COOL_DOWN_EXPIRY_TIME.key, "")

    fun setOtpCoolDownExpiryTime(value: String?) {
        setString(Config.OTP_COOL_DOWN_EXPIRY_TIME.key, (value ?: ""))
    }

    var otpPhoneCoolDownExpiryTime: String
        @JvmName("otpPhoneCoolDownExpiryTimeGet") get() = getString(Config.OTP_PHONE_COOL_DOWN_EXPIRY_TIME.key, "")
        @JvmName("otpPhoneCoolDownExpiryTimeSet") set(value) = setString(Config.OTP_PHONE_COOL_DOWN_EXPIRY_TIME.key, value)

    fun getOtpPhoneCoolDownExpiryTime(): String = getString(Config.OTP_PHONE_COOL_DOWN_EXPIRY_TIME.key, "")

    fun setOtpPhoneCoolDownExpiryTime(value: String?) {
        setString(Config.OTP_PHONE_COOL_DOWN_EXPIRY_TIME.key, (value ?: ""))
    }

    var otpPhoneNumber: String
        @JvmName("otpPhoneNumberGet") get() = getString(Config.OTP_PHONE_NUMBER.key, "")
        @JvmName("otpPhoneNumberSet") set(value) = setString(Config.OTP_PHONE_NUMBER.key, value)

    fun getOtpPhoneNumber(): String = getString(Config.OTP_PHONE_NUMBER.key, "")

    fun setOtpPhoneNumber(value: String?) {
        setString(Config.OTP_PHONE_NUMBER.key, (value ?: ""))
    }

    var packageInfoJson: String
        @JvmName("packageInfoJsonGet") get() = getString(Config.PACKAGE_INFO_JSON.key, "")
        @JvmName("packageInfoJsonSet") set(value) = setString(Config.PACKAGE_INFO_JSON.key, value)

    fun getPackageInfoJson(): String = getString(Config.PACKAGE_INFO_JSON.key, "")

    fun setPackageInfoJson(value: String?) {
        setString(Config.PACKAGE_INFO_JSON.key, (value ?: ""))
    }

    var parentTimeZone: String
        @JvmName("parentTimeZoneGet") get() = getString(Config.PARENT_TIME_ZONE.key, "")
        @JvmName("parentTimeZoneSet") set(value) = setString(Config.PARENT_TIME_ZONE.key, value)

    fun getParentTimeZone(): String = getString(Config.PARENT_TIME_ZONE.key, "")

    fun setParentTimeZone(value: String?) {
        setString(Config.PARENT_TIME_ZONE.key, (value ?: ""))
    }

    var parentalControlSetUpCompleted: Boolean
        @JvmName("parentalControlSetUpCompletedGet") get() = getBoolean(Config.PARENTAL_CONTROL_SETUP_COMPLETED.key, false)
        @JvmName("parentalControlSetUpCompletedSet") set(value) = setBoolean(Config.PARENTAL_CONTROL_SETUP_COMPLETED.key, value)

    var isParentalControlSetUpCompleted: Boolean
        @JvmName("isParentalControlSetUpCompletedGet") get() = getBoolean(Config.PARENTAL_CONTROL_SETUP_COMPLETED.key, false)
        @JvmName("isParentalControlSetUpCompletedSet") set(value) = setBoolean(Config.PARENTAL_CONTROL_SETUP_COMPLETED.key, value)

    fun isParentalControlSetUpCompleted(): Boolean = getBoolean(Config.PARENTAL_CONTROL_SETUP_COMPLETED.key, false)

    fun getParentalControlSetUpCompleted(): Boolean = getBoolean(Config.PARENTAL_CONTROL_SETUP_COMPLETED.key, false)

    fun setParentalControlSetUpCompleted(value: Boolean) {
        setBoolean(Config.PARENTAL_CONTROL_SETUP_COMPLETED.key, value)
    }

    var personalDataCleanupProfileDone: Boolean
        @JvmName("personalDataCleanupProfileDoneGet") get() = getBoolean(Config.IS_PERSONAL_DATA_CLEANUP_PROFILE_DONE.key, false)
        @JvmName("personalDataCleanupProfileDoneSet") set(value) = setBoolean(Config.IS_PERSONAL_DATA_CLEANUP_PROFILE_DONE.key, value)

    var isPersonalDataCleanupProfileDone: Boolean
        @JvmName("isPersonalDataCleanupProfileDoneGet") get() = getBoolean(Config.IS_PERSONAL_DATA_CLEANUP_PROFILE_DONE.key, false)
        @JvmName("isPersonalDataCleanupProfileDoneSet") set(value) = setBoolean(Config.IS_PERSONAL_DATA_CLEANUP_PROFILE_DONE.key, value)

    fun isPersonalDataCleanupProfileDone(): Boolean = getBoolean(Config.IS_PERSONAL_DATA_CLEANUP_PROFILE_DONE.key, false)

    fun getPersonalDataCleanupProfileDone(): Boolean = getBoolean(Config.IS_PERSONAL_DATA_CLEANUP_PROFILE_DONE.key, false)

    fun setPersonalDataCleanupProfileDone(value: Boolean) {
        setBoolean(Config.IS_PERSONAL_DATA_CLEANUP_PROFILE_DONE.key, value)
    }

    var personalDataCleanupScanRunning: Boolean
        @JvmName("personalDataCleanupScanRunningGet") get() = getBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SCAN_RUNNING.key, false)
        @JvmName("personalDataCleanupScanRunningSet") set(value) = setBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SCAN_RUNNING.key, value)

    var isPersonalDataCleanupScanRunning: Boolean
        @JvmName("isPersonalDataCleanupScanRunningGet") get() = getBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SCAN_RUNNING.key, false)
        @JvmName("isPersonalDataCleanupScanRunningSet") set(value) = setBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SCAN_RUNNING.key, value)

    fun isPersonalDataCleanupScanRunning(): Boolean = getBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SCAN_RUNNING.key, false)

    fun getPersonalDataCleanupScanRunning(): Boolean = getBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SCAN_RUNNING.key, false)

    fun setPersonalDataCleanupScanRunning(value: Boolean) {
        setBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SCAN_RUNNING.key, value)
    }

    var personalDataCleanupSetupDone: Boolean
        @JvmName("personalDataCleanupSetupDoneGet") get() = getBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SETUP_DONE.key, false)
        @JvmName("personalDataCleanupSetupDoneSet") set(value) = setBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SETUP_DONE.key, value)

    var isPersonalDataCleanupSetupDone: Boolean
        @JvmName("isPersonalDataCleanupSetupDoneGet") get() = getBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SETUP_DONE.key, false)
        @JvmName("isPersonalDataCleanupSetupDoneSet") set(value) = setBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SETUP_DONE.key, value)

    fun isPersonalDataCleanupSetupDone(): Boolean = getBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SETUP_DONE.key, false)

    fun getPersonalDataCleanupSetupDone(): Boolean = getBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SETUP_DONE.key, false)

    fun setPersonalDataCleanupSetupDone(value: Boolean) {
        setBoolean(Config.IS_PERSONAL_DATA_CLEANUP_SETUP_DONE.key, value)
    }

    var phoneNumber: String
        @JvmName("phoneNumberGet") get() = getString(Config.PHONE_NUMBER.key, "")
        @JvmName("phoneNumberSet") set(value) = setString(Config.PHONE_NUMBER.key, value)

    fun getPhoneNumber(): String = getString(Config.PHONE_NUMBER.key, "")

    fun setPhoneNumber(value: String?) {
        setString(Config.PHONE_NUMBER.key, (value ?: ""))
    }

    var phoneNumberAdded: Boolean
        @JvmName("phoneNumberAddedGet") get() = getBoolean(Config.PHONE_NUMBER_ADDED.key, false)
        @JvmName("phoneNumberAddedSet") set(value) = setBoolean(Config.PHONE_NUMBER_ADDED.key, value)

    var isPhoneNumberAdded: Boolean
        @JvmName("isPhoneNumberAddedGet") get() = getBoolean(Config.PHONE_NUMBER_ADDED.key, false)
        @JvmName("isPhoneNumberAddedSet") set(value) = setBoolean(Config.PHONE_NUMBER_ADDED.key, value)

    fun isPhoneNumberAdded(): Boolean = getBoolean(Config.PHONE_NUMBER_ADDED.key, false)

    fun getPhoneNumberAdded(): Boolean = getBoolean(Config.PHONE_NUMBER_ADDED.key, false)

    fun setPhoneNumberAdded(value: Boolean) {
        setBoolean(Config.PHONE_NUMBER_ADDED.key, value)
    }

    var phoneNumberVerificationFlow: Boolean
        @JvmName("phoneNumberVerificationFlowGet") get() = getBoolean(Config.PHONE_NUMBER_VERIFICATION_FLOW.key, false)
        @JvmName("phoneNumberVerificationFlowSet") set(value) = setBoolean(Config.PHONE_NUMBER_VERIFICATION_FLOW.key, value)

    var isPhoneNumberVerificationFlow: Boolean
        @JvmName("isPhoneNumberVerificationFlowGet") get() = getBoolean(Config.PHONE_NUMBER_VERIFICATION_FLOW.key, false)
        @JvmName("isPhoneNumberVerificationFlowSet") set(value) = setBoolean(Config.PHONE_NUMBER_VERIFICATION_FLOW.key, value)

    fun isPhoneNumberVerificationFlow(): Boolean = getBoolean(Config.PHONE_NUMBER_VERIFICATION_FLOW.key, false)

    fun getPhoneNumberVerificationFlow(): Boolean = getBoolean(Config.PHONE_NUMBER_VERIFICATION_FLOW.key, false)

    fun setPhoneNumberVerificationFlow(value: Boolean) {
        setBoolean(Config.PHONE_NUMBER_VERIFICATION_FLOW.key, value)
    }

    var planComparisonPostEulaSplitTreatment: String
        @JvmName("planComparisonPostEulaSplitTreatmentGet") get() = getString(Config.PLAN_COMPARISON_POST_EULA_SPLIT_TREATMENT.key, "")
        @JvmName("planComparisonPostEulaSplitTreatmentSet") set(value) = setString(Config.PLAN_COMPARISON_POST_EULA_SPLIT_TREATMENT.key, value)

    fun getPlanComparisonPostEulaSplitTreatment(): String = getString(Config.PLAN_COMPARISON_POST_EULA_SPLIT_TREATMENT.key, "")

    fun setPlanComparisonPostEulaSplitTreatment(value: String?) {
        setString(Config.PLAN_COMPARISON_POST_EULA_SPLIT_TREATMENT.key, (value ?: ""))
    }

    var planComparisonScreenActionDone: Boolean
        @JvmName("planComparisonScreenActionDoneGet") get() = getBoolean(Config.PLAN_COMPARISON_SCREEN_ACTION_DONE.key, false)
        @JvmName("planComparisonScreenActionDoneSet") set(value) = setBoolean(Config.PLAN_COMPARISON_SCREEN_ACTION_DONE.key, value)

    var isPlanComparisonScreenActionDone: Boolean
        @JvmName("isPlanComparisonScreenActionDoneGet") get() = getBoolean(Config.PLAN_COMPARISON_SCREEN_ACTION_DONE.key, false)
        @JvmName("isPlanComparisonScreenActionDoneSet") set(value) = setBoolean(Config.PLAN_COMPARISON_SCREEN_ACTION_DONE.key, value)

    fun isPlanComparisonScreenActionDone(): Boolean = getBoolean(Config.PLAN_COMPARISON_SCREEN_ACTION_DONE.key, false)

    fun getPlanComparisonScreenActionDone(): Boolean = getBoolean(Config.PLAN_COMPARISON_SCREEN_ACTION_DONE.key, false)

    fun setPlanComparisonScreenActionDone(value: Boolean) {
        setBoolean(Config.PLAN_COMPARISON_SCREEN_ACTION_DONE.key, value)
    }

    var planType: String
        @JvmName("planTypeGet") get() = getString(Config.PLAN_TYPE.key, "")
        @JvmName("planTypeSet") set(value) = setString(Config.PLAN_TYPE.key, value)

    fun getPlanType(): String = getString(Config.PLAN_TYPE.key, "")

    fun setPlanType(value: String?) {
        setString(Config.PLAN_TYPE.key, (value ?: ""))
    }

    fun planType(): String = getString(Config.PLAN_TYPE.key, "")

    var policyResponse: String
        @JvmName("policyResponseGet") get() = getString(Config.POLICY_RESPONSE.key, "")
        @JvmName("policyResponseSet") set(value) = setString(Config.POLICY_RESPONSE.key, value)

    fun getPolicyResponse(): String = getString(Config.POLICY_RESPONSE.key, "")

    fun setPolicyResponse(value: String?) {
        setString(Config.POLICY_RESPONSE.key, (value ?: ""))
    }

    var preSignOutSBStatus: Boolean
        @JvmName("preSignOutSBStatusGet") get() = getBoolean(Config.PRE_SIGN_OUT_SBSTATUS.key, false)
        @JvmName("preSignOutSBStatusSet") set(value) = setBoolean(Config.PRE_SIGN_OUT_SBSTATUS.key, value)

    var isPreSignOutSBStatus: Boolean
        @JvmName("isPreSignOutSBStatusGet") get() = getBoolean(Config.PRE_SIGN_OUT_SBSTATUS.key, false)
        @JvmName("isPreSignOutSBStatusSet") set(value) = setBoolean(Config.PRE_SIGN_OUT_SBSTATUS.key, value)

    fun isPreSignOutSBStatus(): Boolean = getBoolean(Config.PRE_SIGN_OUT_SBSTATUS.key, false)

    fun getPreSignOutSBStatus(): Boolean = getBoolean(Config.PRE_SIGN_OUT_SBSTATUS.key, false)

    fun setPreSignOutSBStatus(value: Boolean) {
        setBoolean(Config.PRE_SIGN_OUT_SBSTATUS.key, value)
    }

    var preSignOutVpnStatus: Boolean
        @JvmName("preSignOutVpnStatusGet") get() = getBoolean(Config.PRE_SIGN_OUT_VPN_STATUS.key, false)
        @JvmName("preSignOutVpnStatusSet") set(value) = setBoolean(Config.PRE_SIGN_OUT_VPN_STATUS.key, value)

    var isPreSignOutVpnStatus: Boolean
        @JvmName("isPreSignOutVpnStatusGet") get() = getBoolean(Config.PRE_SIGN_OUT_VPN_STATUS.key, false)
        @JvmName("isPreSignOutVpnStatusSet") set(value) = setBoolean(Config.PRE_SIGN_OUT_VPN_STATUS.key, value)

    fun isPreSignOutVpnStatus(): Boolean = getBoolean(Config.PRE_SIGN_OUT_VPN_STATUS.key, false)

    fun getPreSignOutVpnStatus(): Boolean = getBoolean(Config.PRE_SIGN_OUT_VPN_STATUS.key, false)

    fun setPreSignOutVpnStatus(value: Boolean) {
        setBoolean(Config.PRE_SIGN_OUT_VPN_STATUS.key, value)
    }

    var prevNotificationPermission: Boolean
        @JvmName("prevNotificationPermissionGet") get() = getBoolean(Config.PREV_NOTIFICATION_PERMISSION.key, false)
        @JvmName("prevNotificationPermissionSet") set(value) = setBoolean(Config.PREV_NOTIFICATION_PERMISSION.key, value)

    var isPrevNotificationPermission: Boolean
        @JvmName("isPrevNotificationPermissionGet") get() = getBoolean(Config.PREV_NOTIFICATION_PERMISSION.key, false)
        @JvmName("isPrevNotificationPermissionSet") set(value) = setBoolean(Config.PREV_NOTIFICATION_PERMISSION.key, value)

    fun isPrevNotificationPermission(): Boolean = getBoolean(Config.PREV_NOTIFICATION_PERMISSION.key, false)

    fun getPrevNotificationPermission(): Boolean = getBoolean(Config.PREV_NOTIFICATION_PERMISSION.key, false)

    fun setPrevNotificationPermission(value: Boolean) {
        setBoolean(Config.PREV_NOTIFICATION_PERMISSION.key, value)
    }

    var prevVpnLocationPermission: Boolean
        @JvmName("prevVpnLocationPermissionGet") get() = getBoolean(Config.PREV_VPN_LOCATION_PERMISSION.key, false)
        @JvmName("prevVpnLocationPermissionSet") set(value) = setBoolean(Config.PREV_VPN_LOCATION_PERMISSION.key, value)

    var isPrevVpnLocationPermission: Boolean
        @JvmName("isPrevVpnLocationPermissionGet") get() = getBoolean(Config.PREV_VPN_LOCATION_PERMISSION.key, false)
        @JvmName("isPrevVpnLocationPermissionSet") set(value) = setBoolean(Config.PREV_VPN_LOCATION_PERMISSION.key, value)

    fun isPrevVpnLocationPermission(): Boolean = getBoolean(Config.PREV_VPN_LOCATION_PERMISSION.key, false)

    fun getPrevVpnLocationPermission(): Boolean = getBoolean(Config.PREV_VPN_LOCATION_PERMISSION.key, false)

    fun setPrevVpnLocationPermission(value: Boolean) {
        setBoolean(Config.PREV_VPN_LOCATION_PERMISSION.key, value)
    }

    var previousLocationPermissionStatus: Boolean
        @JvmName("previousLocationPermissionStatusGet") get() = getBoolean(Config.PREVIOUS_LOCATION_PERMISSION_STATUS.key, false)
        @JvmName("previousLocationPermissionStatusSet") set(value) = setBoolean(Config.PREVIOUS_LOCATION_PERMISSION_STATUS.key, value)

    var isPreviousLocationPermissionStatus: Boolean
        @JvmName("isPreviousLocationPermissionStatusGet") get() = getBoolean(Config.PREVIOUS_LOCATION_PERMISSION_STATUS.key, false)
        @JvmName("isPreviousLocationPermissionStatusSet") set(value) = setBoolean(Config.PREVIOUS_LOCATION_PERMISSION_STATUS.key, value)

    fun isPreviousLocationPermissionStatus(): Boolean = getBoolean(Config.PREVIOUS_LOCATION_PERMISSION_STATUS.key, false)

    fun getPreviousLocationPermissionStatus(): Boolean = getBoolean(Config.PREVIOUS_LOCATION_PERMISSION_STATUS.key, false)

    fun setPreviousLocationPermissionStatus(value: Boolean) {
        setBoolean(Config.PREVIOUS_LOCATION_PERMISSION_STATUS.key, value)
    }

    var previousStoragePermissionStatus: Boolean
        @JvmName("previousStoragePermissionStatusGet") get() = getBoolean(Config.PREVIOUS_STORAGE_PERMISSION_STATUS.key, false)
        @JvmName("previousStoragePermissionStatusSet") set(value) = setBoolean(Config.PREVIOUS_STORAGE_PERMISSION_STATUS.key, value)

    var isPreviousStoragePermissionStatus: Boolean
        @JvmName("isPreviousStoragePermissionStatusGet") get() = getBoolean(Config.PREVIOUS_STORAGE_PERMISSION_STATUS.key, false)
        @JvmName("isPreviousStoragePermissionStatusSet") set(value) = setBoolean(Config.PREVIOUS_STORAGE_PERMISSION_STATUS.key, value)

    fun isPreviousStoragePermissionStatus(): Boolean = getBoolean(Config.PREVIOUS_STORAGE_PERMISSION_STATUS.key, false)

    fun getPreviousStoragePermissionStatus(): Boolean = getBoolean(Config.PREVIOUS_STORAGE_PERMISSION_STATUS.key, false)

    fun setPreviousStoragePermissionStatus(value: Boolean) {
        setBoolean(Config.PREVIOUS_STORAGE_PERMISSION_STATUS.key, value)
    }

    var primaryEmailOTPVerifiedDone: Boolean
        @JvmName("primaryEmailOTPVerifiedDoneGet") get() = getBoolean(Config.IS_PRIMARY_EMAIL_OTP_VERIFIED_DONE.key, false)
        @JvmName("primaryEmailOTPVerifiedDoneSet") set(value) = setBoolean(Config.IS_PRIMARY_EMAIL_OTP_VERIFIED_DONE.key, value)

    var isPrimaryEmailOTPVerifiedDone: Boolean
        @JvmName("isPrimaryEmailOTPVerifiedDoneGet") get() = getBoolean(Config.IS_PRIMARY_EMAIL_OTP_VERIFIED_DONE.key, false)
        @JvmName("isPrimaryEmailOTPVerifiedDoneSet") set(value) = setBoolean(Config.IS_PRIMARY_EMAIL_OTP_VERIFIED_DONE.key, value)

    fun isPrimaryEmailOTPVerifiedDone(): Boolean = getBoolean(Config.IS_PRIMARY_EMAIL_OTP_VERIFIED_DONE.key, false)

    fun getPrimaryEmailOTPVerifiedDone(): Boolean = getBoolean(Config.IS_PRIMARY_EMAIL_OTP_VERIFIED_DONE.key, false)

    fun setPrimaryEmailOTPVerifiedDone(value: Boolean) {
        setBoolean(Config.IS_PRIMARY_EMAIL_OTP_VERIFIED_DONE.key, value)
    }

    var privacyURL: String
        @JvmName("privacyURLGet") get() = getString(Config.PRIVACY_URL.key, "")
        @JvmName("privacyURLSet") set(value) = setString(Config.PRIVACY_URL.key, value)

    fun getPrivacyURL(): String = getString(Config.PRIVACY_URL.key, "")

    fun setPrivacyURL(value: String?) {
        setString(Config.PRIVACY_URL.key, (value ?: ""))
    }

    val getPrivacyURL: String
        @JvmName("getPrivacyURLGet") get() = getString(Config.PRIVACY_URL.key, "")

    var productSettingsJSON: String
        @JvmName("productSettingsJSONGet") get() = getString(Config.PRODUCT_SETTINGS_JSON.key, "")
        @JvmName("productSettingsJSONSet") set(value) = setString(Config.PRODUCT_SETTINGS_JSON.key, value)

    fun getProductSettingsJSON(): String = getString(Config.PRODUCT_SETTINGS_JSON.key, "")

    fun setProductSettingsJSON(value: String?) {
        setString(Config.PRODUCT_SETTINGS_JSON.key, (value ?: ""))
    }

    var protectMoreDeviceTOShown: Boolean
        @JvmName("protectMoreDeviceTOShownGet") get() = getBoolean(Config.PROTECT_MORE_DEVICE_TOSHOWN.key, false)
        @JvmName("protectMoreDeviceTOShownSet") set(value) = setBoolean(Config.PROTECT_MORE_DEVICE_TOSHOWN.key, value)

    var isProtectMoreDeviceTOShown: Boolean
        @JvmName("isProtectMoreDeviceTOShownGet") get() = getBoolean(Config.PROTECT_MORE_DEVICE_TOSHOWN.key, false)
        @JvmName("isProtectMoreDeviceTOShownSet") set(value) = setBoolean(Config.PROTECT_MORE_DEVICE_TOSHOWN.key, value)

    fun isProtectMoreDeviceTOShown(): Boolean = getBoolean(Config.PROTECT_MORE_DEVICE_TOSHOWN.key, false)

    fun getProtectMoreDeviceTOShown(): Boolean = getBoolean(Config.PROTECT_MORE_DEVICE_TOSHOWN.key, false)

    fun setProtectMoreDeviceTOShown(value: Boolean) {
        setBoolean(Config.PROTECT_MORE_DEVICE_TOSHOWN.key, value)
    }

    var protectionScore: String
        @JvmName("protectionScoreGet") get() = getString(Config.PROTECTION_SCORE.key, "")
        @JvmName("protectionScoreSet") set(value) = setString(Config.PROTECTION_SCORE.key, value)

    fun getProtectionScore(): String = getString(Config.PROTECTION_SCORE.key, "")

    fun setProtectionScore(value: String?) {
        setString(Config.PROTECTION_SCORE.key, (value ?: ""))
    }

    var provisionId: String
        @JvmName("provisionIdGet") get() = getString(Config.PROVISION_ID.key, "")
        @JvmName("provisionIdSet") set(value) = setString(Config.PROVISION_ID.key, value)

    fun getProvisionId(): String = getString(Config.PROVISION_ID.key, "")

    fun setProvisionId(value: String?) {
        setString(Config.PROVISION_ID.key, (value ?: ""))
    }

    var provisionIdForForceLogout: String
        @JvmName("provisionIdForForceLogoutGet") get() = getString(Config.PROVISION_ID_FOR_FORCE_LOGOUT.key, "")
        @JvmName("provisionIdForForceLogoutSet") set(value) = setString(Config.PROVISION_ID_FOR_FORCE_LOGOUT.key, value)

    fun getProvisionIdForForceLogout(): String = getString(Config.PROVISION_ID_FOR_FORCE_LOGOUT.key, "")

    fun setProvisionIdForForceLogout(value: String?) {
        setString(Config.PROVISION_ID_FOR_FORCE_LOGOUT.key, (value ?: ""))
    }

    var purchaseJSON: String
        @JvmName("purchaseJSONGet") get() = getString(Config.PURCHASE_JSON.key, "")
        @JvmName("purchaseJSONSet") set(value) = setString(Config.PURCHASE_JSON.key, value)

    fun getPurchaseJSON(): String = getString(Config.PURCHASE_JSON.key, "")

    fun setPurchaseJSON(value: String?) {
        setString(Config.PURCHASE_JSON.key, (value ?: ""))
    }

    var purchaseSubmitISPDone: Boolean
        @JvmName("purchaseSubmitISPDoneGet") get() = getBoolean(Config.PURCHASE_SUBMIT_ISPDONE.key, false)
        @JvmName("purchaseSubmitISPDoneSet") set(value) = setBoolean(Config.PURCHASE_SUBMIT_ISPDONE.key, value)

    var isPurchaseSubmitISPDone: Boolean
        @JvmName("isPurchaseSubmitISPDoneGet") get() = getBoolean(Config.PURCHASE_SUBMIT_ISPDONE.key, false)
        @JvmName("isPurchaseSubmitISPDoneSet") set(value) = setBoolean(Config.PURCHASE_SUBMIT_ISPDONE.key, value)

    fun isPurchaseSubmitISPDone(): Boolean = getBoolean(Config.PURCHASE_SUBMIT_ISPDONE.key, false)

    fun getPurchaseSubmitISPDone(): Boolean = getBoolean(Config.PURCHASE_SUBMIT_ISPDONE.key, false)

    fun setPurchaseSubmitISPDone(value: Boolean) {
        setBoolean(Config.PURCHASE_SUBMIT_ISPDONE.key, value)
    }

    var purchaseSubmitToIspFailedTime: Long
        @JvmName("purchaseSubmitToIspFailedTimeGet") get() = getLong(Config.PURCHASE_SUBMIT_TO_ISP_FAILED_TIME.key, 0L)
        @JvmName("purchaseSubmitToIspFailedTimeSet") set(value) = setLong(Config.PURCHASE_SUBMIT_TO_ISP_FAILED_TIME.key, value)

    fun getPurchaseSubmitToIspFailedTime(): Long = getLong(Config.PURCHASE_SUBMIT_TO_ISP_FAILED_TIME.key, 0L)

    fun setPurchaseSubmitToIspFailedTime(value: Long) {
        setLong(Config.PURCHASE_SUBMIT_TO_ISP_FAILED_TIME.key, value)
    }

    var recommendationNotificationAllowed: Boolean
        @JvmName("recommendationNotificationAllowedGet") get() = getBoolean(Config.RECOMMENDATION_NOTIFICATION_ALLOWED.key, false)
        @JvmName("recommendationNotificationAllowedSet") set(value) = setBoolean(Config.RECOMMENDATION_NOTIFICATION_ALLOWED.key, value)

    var isRecommendationNotificationAllowed: Boolean
        @JvmName("isRecommendationNotificationAllowedGet") get() = getBoolean(Config.RECOMMENDATION_NOTIFICATION_ALLOWED.key, false)
        @JvmName("isRecommendationNotificationAllowedSet") set(value) = setBoolean(Config.RECOMMENDATION_NOTIFICATION_ALLOWED.key, value)

    fun isRecommendationNotificationAllowed(): Boolean = getBoolean(Config.RECOMMENDATION_NOTIFICATION_ALLOWED.key, false)

    fun getRecommendationNotificationAllowed(): Boolean = getBoolean(Config.RECOMMENDATION_NOTIFICATION_ALLOWED.key, false)

    fun setRecommendationNotificationAllowed(value: Boolean) {
        setBoolean(Config.RECOMMENDATION_NOTIFICATION_ALLOWED.key, value)
    }

    var refreshTokenDone: Boolean
        @JvmName("refreshTokenDoneGet") get() = getBoolean(Config.REFRESH_TOKEN_DONE.key, false)
        @JvmName("refreshTokenDoneSet") set(value) = setBoolean(Config.REFRESH_TOKEN_DONE.key, value)

    var isRefreshTokenDone: Boolean
        @JvmName("isRefreshTokenDoneGet") get() = getBoolean(Config.REFRESH_TOKEN_DONE.key, false)
        @JvmName("isRefreshTokenDoneSet") set(value) = setBoolean(Config.REFRESH_TOKEN_DONE.key, value)

    fun isRefreshTokenDone(): Boolean = getBoolean(Config.REFRESH_TOKEN_DONE.key, false)

    fun getRefreshTokenDone(): Boolean = getBoolean(Config.REFRESH_TOKEN_DONE.key, false)

    fun setRefreshTokenDone(value: Boolean) {
        setBoolean(Config.REFRESH_TOKEN_DONE.key, value)
    }

    var registrationDate: Long
        @JvmName("registrationDateGet") get() = getLong(Config.REGISTRATION_DATE.key, 0L)
        @JvmName("registrationDateSet") set(value) = setLong(Config.REGISTRATION_DATE.key, value)

    fun getRegistrationDate(): Long = getLong(Config.REGISTRATION_DATE.key, 0L)

    fun setRegistrationDate(value: Long) {
        setLong(Config.REGISTRATION_DATE.key, value)
    }

    var remoteConfigResponse: String
        @JvmName("remoteConfigResponseGet") get() = getString(Config.REMOTE_CONFIG_RESPONSE.key, "")
        @JvmName("remoteConfigResponseSet") set(value) = setString(Config.REMOTE_CONFIG_RESPONSE.key, value)

    fun getRemoteConfigResponse(): String = getString(Config.REMOTE_CONFIG_RESPONSE.key, "")

    fun setRemoteConfigResponse(value: String?) {
        setString(Config.REMOTE_CONFIG_RESPONSE.key, (value ?: ""))
    }

    var sBConnectedManually: Boolean
        @JvmName("sBConnectedManuallyGet") get() = getBoolean(Config.SB_CONNECTED_MANUALLY.key, false)
        @JvmName("sBConnectedManuallySet") set(value) = setBoolean(Config.SB_CONNECTED_MANUALLY.key, value)

    var isSBConnectedManually: Boolean
        @JvmName("isSBConnectedManuallyGet") get() = getBoolean(Config.SB_CONNECTED_MANUALLY.key, false)
        @JvmName("isSBConnectedManuallySet") set(value) = setBoolean(Config.SB_CONNECTED_MANUALLY.key, value)

    fun isSBConnectedManually(): Boolean = getBoolean(Config.SB_CONNECTED_MANUALLY.key, false)

    fun getSBConnectedManually(): Boolean = getBoolean(Config.SB_CONNECTED_MANUALLY.key, false)

    fun setSBConnectedManually(value: Boolean) {
        setBoolean(Config.SB_CONNECTED_MANUALLY.key, value)
    }

    var sMSEnabled: Boolean
        @JvmName("sMSEnabledGet") get() = getBoolean(Config.SMSENABLED.key, false)
        @JvmName("sMSEnabledSet") set(value) = setBoolean(Config.SMSENABLED.key, value)

    var isSMSEnabled: Boolean
        @JvmName("isSMSEnabledGet") get() = getBoolean(Config.SMSENABLED.key, false)
        @JvmName("isSMSEnabledSet") set(value) = setBoolean(Config.SMSENABLED.key, value)

    fun isSMSEnabled(): Boolean = getBoolean(Config.SMSENABLED.key, false)

    fun getSMSEnabled(): Boolean = getBoolean(Config.SMSENABLED.key, false)

    fun setSMSEnabled(value: Boolean) {
        setBoolean(Config.SMSENABLED.key, value)
    }

    var safeBrowsingConnected: Boolean
        @JvmName("safeBrowsingConnectedGet") get() = getBoolean(Config.SAFE_BROWSING_CONNECTION_STATUS.key, false)
        @JvmName("safeBrowsingConnectedSet") set(value) = setBoolean(Config.SAFE_BROWSING_CONNECTION_STATUS.key, value)

    var isSafeBrowsingConnected: Boolean
        @JvmName("isSafeBrowsingConnectedGet") get() = getBoolean(Config.SAFE_BROWSING_CONNECTION_STATUS.key, false)
        @JvmName("isSafeBrowsingConnectedSet") set(value) = setBoolean(Config.SAFE_BROWSING_CONNECTION_STATUS.key, value)

    fun isSafeBrowsingConnected(): Boolean = getBoolean(Config.SAFE_BROWSING_CONNECTION_STATUS.key, false)

    fun getSafeBrowsingConnected(): Boolean = getBoolean(Config.SAFE_BROWSING_CONNECTION_STATUS.key, false)

    fun setSafeBrowsingConnected(value: Boolean) {
        setBoolean(Config.SAFE_BROWSING_CONNECTION_STATUS.key, value)
    }

    var safeBrowsingSetupCompleted: Boolean
        @JvmName("safeBrowsingSetupCompletedGet") get() = getBoolean(Config.SAFE_BROWSING_SETUP_COMPLETED.key, false)
        @JvmName("safeBrowsingSetupCompletedSet") set(value) = setBoolean(Config.SAFE_BROWSING_SETUP_COMPLETED.key, value)

    var isSafeBrowsingSetupCompleted: Boolean
        @JvmName("isSafeBrowsingSetupCompletedGet") get() = getBoolean(Config.SAFE_BROWSING_SETUP_COMPLETED.key, false)
        @JvmName("isSafeBrowsingSetupCompletedSet") set(value) = setBoolean(Config.SAFE_BROWSING_SETUP_COMPLETED.key, value)

    fun isSafeBrowsingSetupCompleted(): Boolean = getBoolean(Config.SAFE_BROWSING_SETUP_COMPLETED.key, false)

    fun getSafeBrowsingSetupCompleted(): Boolean = getBoolean(Config.SAFE_BROWSING_SETUP_COMPLETED.key, false)

    fun setSafeBrowsingSetupCompleted(value: Boolean) {
        setBoolean(Config.SAFE_BROWSING_SETUP_COMPLETED.key, value)
    }

    var safeBrowsingSetupTime: Long
        @JvmName("safeBrowsingSetupTimeGet") get() = getLong(Config.SAFE_BROWSING_SETUP_TIME.key, 0L)
        @JvmName("safeBrowsingSetupTimeSet") set(value) = setLong(Config.SAFE_BROWSING_SETUP_TIME.key, value)

    fun getSafeBrowsingSetupTime(): Long = getLong(Config.SAFE_BROWSING_SETUP_TIME.key, 0L)

    fun setSafeBrowsingSetupTime(value: Long) {
        setLong(Config.SAFE_BROWSING_SETUP_TIME.key, value)
    }

    var scheduleAdded: Boolean
        @JvmName("scheduleAddedGet") get() = getBoolean(Config.SCHEDULE_ADDED.key, false)
        @JvmName("scheduleAddedSet") set(value) = setBoolean(Config.SCHEDULE_ADDED.key, value)

    var isScheduleAdded: Boolean
        @JvmName("isScheduleAddedGet") get() = getBoolean(Config.SCHEDULE_ADDED.key, false)
        @JvmName("isScheduleAddedSet") set(value) = setBoolean(Config.SCHEDULE_ADDED.key, value)

    fun isScheduleAdded(): Boolean = getBoolean(Config.SCHEDULE_ADDED.key, false)

    fun getScheduleAdded(): Boolean = getBoolean(Config.SCHEDULE_ADDED.key, false)

    fun setScheduleAdded(value: Boolean) {
        setBoolean(Config.SCHEDULE_ADDED.key, value)
    }

    var scheduleEdited: Boolean
        @JvmName("scheduleEditedGet") get() = getBoolean(Config.SCHEDULE_EDITED.key, false)
        @JvmName("scheduleEditedSet") set(value) = setBoolean(Config.SCHEDULE_EDITED.key, value)

    var isScheduleEdited: Boolean
        @JvmName("isScheduleEditedGet") get() = getBoolean(Config.SCHEDULE_EDITED.key, false)
        @JvmName("isScheduleEditedSet") set(value) = setBoolean(Config.SCHEDULE_EDITED.key, value)

    fun isScheduleEdited(): Boolean = getBoolean(Config.SCHEDULE_EDITED.key, false)

    fun getScheduleEdited(): Boolean = getBoolean(Config.SCHEDULE_EDITED.key, false)

    fun setScheduleEdited(value: Boolean) {
        setBoolean(Config.SCHEDULE_EDITED.key, value)
    }

    var scheduleScanScheduled: Boolean
        @JvmName("scheduleScanScheduledGet") get() = getBoolean(Config.SCHEDULE_SCAN_SCHEDULED.key, false)
        @JvmName("scheduleScanScheduledSet") set(value) = setBoolean(Config.SCHEDULE_SCAN_SCHEDULED.key, value)

    var isScheduleScanScheduled: Boolean
        @JvmName("isScheduleScanScheduledGet") get() = getBoolean(Config.SCHEDULE_SCAN_SCHEDULED.key, false)
        @JvmName("isScheduleScanScheduledSet") set(value) = setBoolean(Config.SCHEDULE_SCAN_SCHEDULED.key, value)

    fun isScheduleScanScheduled(): Boolean = getBoolean(Config.SCHEDULE_SCAN_SCHEDULED.key, false)

    fun getScheduleScanScheduled(): Boolean = getBoolean(Config.SCHEDULE_SCAN_SCHEDULED.key, false)

    fun setScheduleScanScheduled(value: Boolean) {
        setBoolean(Config.SCHEDULE_SCAN_SCHEDULED.key, value)
    }

    var scheduleScanTime: Long
        @JvmName("scheduleScanTimeGet") get() = getLong(Config.SCHEDULE_SCAN_TIME.key, 0L)
        @JvmName("scheduleScanTimeSet") set(value) = setLong(Config.SCHEDULE_SCAN_TIME.key, value)

    fun getScheduleScanTime(): Long = getLong(Config.SCHEDULE_SCAN_TIME.key, 0L)

    fun setScheduleScanTime(value: Long) {
        setLong(Config.SCHEDULE_SCAN_TIME.key, value)
    }

    var screenTimeRules: String
        @JvmName("screenTimeRulesGet") get() = getString(Config.SCREEN_TIME_RULES.key, "")
        @JvmName("screenTimeRulesSet") set(value) = setString(Config.SCREEN_TIME_RULES.key, value)

    fun getScreenTimeRules(): String = getString(Config.SCREEN_TIME_RULES.key, "")

    fun setScreenTimeRules(value: String?) {
        setString(Config.SCREEN_TIME_RULES.key, (value ?: ""))
    }

    var settingsJSON: String
        @JvmName("settingsJSONGet") get() = getString(Config.SETTINGS_JSON.key, "")
        @JvmName("settingsJSONSet") set(value) = setString(Config.SETTINGS_JSON.key, value)

    fun getSettingsJSON(): String = getString(Config.SETTINGS_JSON.key, "")

    fun setSettingsJSON(value: String?) {
        setString(Config.SETTINGS_JSON.key, (value ?: ""))
    }

    var shouldReTryRequestPlanChanged: Boolean
        @JvmName("shouldReTryRequestPlanChangedGet") get() = getBoolean(Config.SHOULD_RE_TRY_REQUEST_PLAN_CHANGED.key, false)
        @JvmName("shouldReTryRequestPlanChangedSet") set(value) = setBoolean(Config.SHOULD_RE_TRY_REQUEST_PLAN_CHANGED.key, value)

    var isShouldReTryRequestPlanChanged: Boolean
        @JvmName("isShouldReTryRequestPlanChangedGet") get() = getBoolean(Config.SHOULD_RE_TRY_REQUEST_PLAN_CHANGED.key, false)
        @JvmName("isShouldReTryRequestPlanChangedSet") set(value) = setBoolean(Config.SHOULD_RE_TRY_REQUEST_PLAN_CHANGED.key, value)

    fun isShouldReTryRequestPlanChanged(): Boolean = getBoolean(Config.SHOULD_RE_TRY_REQUEST_PLAN_CHANGED.key, false)

    fun getShouldReTryRequestPlanChanged(): Boolean = getBoolean(Config.SHOULD_RE_TRY_REQUEST_PLAN_CHANGED.key, false)

    fun setShouldReTryRequestPlanChanged(value: Boolean) {
        setBoolean(Config.SHOULD_RE_TRY_REQUEST_PLAN_CHANGED.key, value)
    }

    var shouldShowDeviceLicenseCelebration: Boolean
        @JvmName("shouldShowDeviceLicenseCelebrationGet") get() = getBoolean(Config.SHOULD_SHOW_DEVICE_LICENSE_CELEBRATION.key, false)
        @JvmName("shouldShowDeviceLicenseCelebrationSet") set(value) = setBoolean(Config.SHOULD_SHOW_DEVICE_LICENSE_CELEBRATION.key, value)

    var isShouldShowDeviceLicenseCelebration: Boolean
        @JvmName("isShouldShowDeviceLicenseCelebrationGet") get() = getBoolean(Config.SHOULD_SHOW_DEVICE_LICENSE_CELEBRATION.key, false)
        @JvmName("isShouldShowDeviceLicenseCelebrationSet") set(value) = setBoolean(Config.SHOULD_SHOW_DEVICE_LICENSE_CELEBRATION.key, value)

    fun isShouldShowDeviceLicenseCelebration(): Boolean = getBoolean(Config.SHOULD_SHOW_DEVICE_LICENSE_CELEBRATION.key, false)

    fun getShouldShowDeviceLicenseCelebration(): Boolean = getBoolean(Config.SHOULD_SHOW_DEVICE_LICENSE_CELEBRATION.key, false)

    fun setShouldShowDeviceLicenseCelebration(value: Boolean) {
        setBoolean(Config.SHOULD_SHOW_DEVICE_LICENSE_CELEBRATION.key, value)
    }

    var shouldShowUnsafeWifiCelebration: String
        @JvmName("shouldShowUnsafeWifiCelebrationGet") get() = getString(Config.SHOULD_SHOW_UNSAFE_WIFI_CELEBRATION.key, "")
        @JvmName("shouldShowUnsafeWifiCelebrationSet") set(value) = setString(Config.SHOULD_SHOW_UNSAFE_WIFI_CELEBRATION.key, value)

    fun getShouldShowUnsafeWifiCelebration(): String = getString(Config.SHOULD_SHOW_UNSAFE_WIFI_CELEBRATION.key, "")

    fun setShouldShowUnsafeWifiCelebration(value: String?) {
        setString(Config.SHOULD_SHOW_UNSAFE_WIFI_CELEBRATION.key, (value ?: ""))
    }

    var shouldShowWhatsNewCard: Boolean
        @JvmName("shouldShowWhatsNewCardGet") get() = getBoolean(Config.SHOULD_SHOW_WHATS_NEW_CARD.key, false)
        @JvmName("shouldShowWhatsNewCardSet") set(value) = setBoolean(Config.SHOULD_SHOW_WHATS_NEW_CARD.key, value)

    var isShouldShowWhatsNewCard: Boolean
        @JvmName("isShouldShowWhatsNewCardGet") get() = getBoolean(Config.SHOULD_SHOW_WHATS_NEW_CARD.key, false)
        @JvmName("isShouldShowWhatsNewCardSet") set(value) = setBoolean(Config.SHOULD_SHOW_WHATS_NEW_CARD.key, value)

    fun isShouldShowWhatsNewCard(): Boolean = getBoolean(Config.SHOULD_SHOW_WHATS_NEW_CARD.key, false)

    fun getShouldShowWhatsNewCard(): Boolean = getBoolean(Config.SHOULD_SHOW_WHATS_NEW_CARD.key, false)

    fun setShouldShowWhatsNewCard(value: Boolean) {
        setBoolean(Config.SHOULD_SHOW_WHATS_NEW_CARD.key, value)
    }

    var showBottomSheetDashboardFlag: Boolean
        @JvmName("showBottomSheetDashboardFlagGet") get() = getBoolean(Config.SHOW_BOTTOM_SHEET_DASHBOARD_FLAG.key, false)
        @JvmName("showBottomSheetDashboardFlagSet") set(value) = setBoolean(Config.SHOW_BOTTOM_SHEET_DASHBOARD_FLAG.key, value)

    var isShowBottomSheetDashboardFlag: Boolean
        @JvmName("isShowBottomSheetDashboardFlagGet") get() = getBoolean(Config.SHOW_BOTTOM_SHEET_DASHBOARD_FLAG.key, false)
        @JvmName("isShowBottomSheetDashboardFlagSet") set(value) = setBoolean(Config.SHOW_BOTTOM_SHEET_DASHBOARD_FLAG.key, value)

    fun isShowBottomSheetDashboardFlag(): Boolean = getBoolean(Config.SHOW_BOTTOM_SHEET_DASHBOARD_FLAG.key, false)

    fun getShowBottomSheetDashboardFlag(): Boolean = getBoolean(Config.SHOW_BOTTOM_SHEET_DASHBOARD_FLAG.key, false)

    fun setShowBottomSheetDashboardFlag(value: Boolean) {
        setBoolean(Config.SHOW_BOTTOM_SHEET_DASHBOARD_FLAG.key, value)
    }

    var showCMLearnMoreFlows: String
        @JvmName("showCMLearnMoreFlowsGet") get() = getString(Config.SHOW_CMLEARN_MORE_FLOWS.key, "")
        @JvmName("showCMLearnMoreFlowsSet") set(value) = setString(Config.SHOW_CMLEARN_MORE_FLOWS.key, value)

    fun getShowCMLearnMoreFlows(): String = getString(Config.SHOW_CMLEARN_MORE_FLOWS.key, "")

    fun setShowCMLearnMoreFlows(value: String?) {
        setString(Config.SHOW_CMLEARN_MORE_FLOWS.key, (value ?: ""))
    }

    var showLowPrioritySilentNotificationAllowed: Boolean
        @JvmName("showLowPrioritySilentNotificationAllowedGet") get() = getBoolean(Config.SHOW_LOW_PRIORITY_SILENT_NOTIFICATION_ALLOWED.key, false)
        @JvmName("showLowPrioritySilentNotificationAllowedSet") set(value) = setBoolean(Config.SHOW_LOW_PRIORITY_SILENT_NOTIFICATION_ALLOWED.key, value)

    var isShowLowPrioritySilentNotificationAllowed: Boolean
        @JvmName("isShowLowPrioritySilentNotificationAllowedGet") get() = getBoolean(Config.SHOW_LOW_PRIORITY_SILENT_NOTIFICATION_ALLOWED.key, false)
        @JvmName("isShowLowPrioritySilentNotificationAllowedSet") set(value) = setBoolean(Config.SHOW_LOW_PRIORITY_SILENT_NOTIFICATION_ALLOWED.key, value)

    fun isShowLowPrioritySilentNotificationAllowed(): Boolean = getBoolean(Config.SHOW_LOW_PRIORITY_SILENT_NOTIFICATION_ALLOWED.key, false)

    fun getShowLowPrioritySilentNotificationAllowed(): Boolean = getBoolean(Config.SHOW_LOW_PRIORITY_SILENT_NOTIFICATION_ALLOWED.key, false)

    fun setShowLowPrioritySilentNotificationAllowed(value: Boolean) {
        setBoolean(Config.SHOW_LOW_PRIORITY_SILENT_NOTIFICATION_ALLOWED.key, value)
    }

    var showShpAccountPolicyBottomSheet: Boolean
        @JvmName("showShpAccountPolicyBottomSheetGet") get() = getBoolean(Config.SHOW_SHP_ACCOUNT_POLICY_BOTTOM_SHEET.key, false)
        @JvmName("showShpAccountPolicyBottomSheetSet") set(value) = setBoolean(Config.SHOW_SHP_ACCOUNT_POLICY_BOTTOM_SHEET.key, value)

    var isShowShpAccountPolicyBottomSheet: Boolean
        @JvmName("isShowShpAccountPolicyBottomSheetGet") get() = getBoolean(Config.SHOW_SHP_ACCOUNT_POLICY_BOTTOM_SHEET.key, false)
        @JvmName("isShowShpAccountPolicyBottomSheetSet") set(value) = setBoolean(Config.SHOW_SHP_ACCOUNT_POLICY_BOTTOM_SHEET.key, value)

    fun isShowShpAccountPolicyBottomSheet(): Boolean = getBoolean(Config.SHOW_SHP_ACCOUNT_POLICY_BOTTOM_SHEET.key, false)

    fun getShowShpAccountPolicyBottomSheet(): Boolean = getBoolean(Config.SHOW_SHP_ACCOUNT_POLICY_BOTTOM_SHEET.key, false)

    fun setShowShpAccountPolicyBottomSheet(value: Boolean) {
        setBoolean(Config.SHOW_SHP_ACCOUNT_POLICY_BOTTOM_SHEET.key, value)
    }

    var showShpDevicePolicyBottomSheet: Boolean
        @JvmName("showShpDevicePolicyBottomSheetGet") get() = getBoolean(Config.SHOW_SHP_DEVICE_POLICY_BOTTOM_SHEET.key, false)
        @JvmName("showShpDevicePolicyBottomSheetSet") set(value) = setBoolean(Config.SHOW_SHP_DEVICE_POLICY_BOTTOM_SHEET.key, value)

    var isShowShpDevicePolicyBottomSheet: Boolean
        @JvmName("isShowShpDevicePolicyBottomSheetGet") get() = getBoolean(Config.SHOW_SHP_DEVICE_POLICY_BOTTOM_SHEET.key, false)
        @JvmName("isShowShpDevicePolicyBottomSheetSet") set(value) = setBoolean(Config.SHOW_SHP_DEVICE_POLICY_BOTTOM_SHEET.key, value)

    fun isShowShpDevicePolicyBottomSheet(): Boolean = getBoolean(Config.SHOW_SHP_DEVICE_POLICY_BOTTOM_SHEET.key, false)

    fun getShowShpDevicePolicyBottomSheet(): Boolean = getBoolean(Config.SHOW_SHP_DEVICE_POLICY_BOTTOM_SHEET.key, false)

    fun setShowShpDevicePolicyBottomSheet(value: Boolean) {
        setBoolean(Config.SHOW_SHP_DEVICE_POLICY_BOTTOM_SHEET.key, value)
    }

    var showSyncSubscriptionStatusFlag: Boolean
        @JvmName("showSyncSubscriptionStatusFlagGet") get() = getBoolean(Config.SHOW_SYNC_SUBSCRIPTION_STATUS_FLAG.key, false)
        @JvmName("showSyncSubscriptionStatusFlagSet") set(value) = setBoolean(Config.SHOW_SYNC_SUBSCRIPTION_STATUS_FLAG.key, value)

    var isShowSyncSubscriptionStatusFlag: Boolean
        @JvmName("isShowSyncSubscriptionStatusFlagGet") get() = getBoolean(Config.SHOW_SYNC_SUBSCRIPTION_STATUS_FLAG.key, false)
        @JvmName("isShowSyncSubscriptionStatusFlagSet") set(value) = setBoolean(Config.SHOW_SYNC_SUBSCRIPTION_STATUS_FLAG.key, value)

    fun isShowSyncSubscriptionStatusFlag(): Boolean = getBoolean(Config.SHOW_SYNC_SUBSCRIPTION_STATUS_FLAG.key, false)

    fun getShowSyncSubscriptionStatusFlag(): Boolean = getBoolean(Config.SHOW_SYNC_SUBSCRIPTION_STATUS_FLAG.key, false)

    fun setShowSyncSubscriptionStatusFlag(value: Boolean) {
        setBoolean(Config.SHOW_SYNC_SUBSCRIPTION_STATUS_FLAG.key, value)
    }

    var showUpsellUpgrade: Boolean
        @JvmName("showUpsellUpgradeGet") get() = getBoolean(Config.SHOW_UPSELL_UPGRADE.key, false)
        @JvmName("showUpsellUpgradeSet") set(value) = setBoolean(Config.SHOW_UPSELL_UPGRADE.key, value)

    var isShowUpsellUpgrade: Boolean
        @JvmName("isShowUpsellUpgradeGet") get() = getBoolean(Config.SHOW_UPSELL_UPGRADE.key, false)
        @JvmName("isShowUpsellUpgradeSet") set(value) = setBoolean(Config.SHOW_UPSELL_UPGRADE.key, value)

    fun isShowUpsellUpgrade(): Boolean = getBoolean(Config.SHOW_UPSELL_UPGRADE.key, false)

    fun getShowUpsellUpgrade(): Boolean = getBoolean(Config.SHOW_UPSELL_UPGRADE.key, false)

    fun setShowUpsellUpgrade(value: Boolean) {
        setBoolean(Config.SHOW_UPSELL_UPGRADE.key, value)
    }

    var showVPNResetDataInfo: Boolean
        @JvmName("showVPNResetDataInfoGet") get() = getBoolean(Config.SHOW_VPNRESET_DATA_INFO.key, false)
        @JvmName("showVPNResetDataInfoSet") set(value) = setBoolean(Config.SHOW_VPNRESET_DATA_INFO.key, value)

    var isShowVPNResetDataInfo: Boolean
        @JvmName("isShowVPNResetDataInfoGet") get() = getBoolean(Config.SHOW_VPNRESET_DATA_INFO.key, false)
        @JvmName("isShowVPNResetDataInfoSet") set(value) = setBoolean(Config.SHOW_VPNRESET_DATA_INFO.key, value)

    fun isShowVPNResetDataInfo(): Boolean = getBoolean(Config.SHOW_VPNRESET_DATA_INFO.key, false)

    fun getShowVPNResetDataInfo(): Boolean = getBoolean(Config.SHOW_VPNRESET_DATA_INFO.key, false)

    fun setShowVPNResetDataInfo(value: Boolean) {
        setBoolean(Config.SHOW_VPNRESET_DATA_INFO.key, value)
    }

    var shpCardClicked: Boolean
        @JvmName("shpCardClickedGet") get() = getBoolean(Config.SHP_CARD_CLICKED.key, false)
        @JvmName("shpCardClickedSet") set(value) = setBoolean(Config.SHP_CARD_CLICKED.key, value)

    var isShpCardClicked: Boolean
        @JvmName("isShpCardClickedGet") get() = getBoolean(Config.SHP_CARD_CLICKED.key, false)
        @JvmName("isShpCardClickedSet") set(value) = setBoolean(Config.SHP_CARD_CLICKED.key, value)

    fun isShpCardClicked(): Boolean = getBoolean(Config.SHP_CARD_CLICKED.key, false)

    fun getShpCardClicked(): Boolean = getBoolean(Config.SHP_CARD_CLICKED.key, false)

    fun setShpCardClicked(value: Boolean) {
        setBoolean(Config.SHP_CARD_CLICKED.key, value)
    }

    var shpCoachMarkActivated: Boolean
        @JvmName("shpCoachMarkActivatedGet") get() = getBoolean(Config.SHP_COACH_MARK_ACTIVATED.key, false)
        @JvmName("shpCoachMarkActivatedSet") set(value) = setBoolean(Config.SHP_COACH_MARK_ACTIVATED.key, value)

    var isShpCoachMarkActivated: Boolean
        @JvmName("isShpCoachMarkActivatedGet") get() = getBoolean(Config.SHP_COACH_MARK_ACTIVATED.key, false)
        @JvmName("isShpCoachMarkActivatedSet") set(value) = setBoolean(Config.SHP_COACH_MARK_ACTIVATED.key, value)

    fun isShpCoachMarkActivated(): Boolean = getBoolean(Config.SHP_COACH_MARK_ACTIVATED.key, false)

    fun getShpCoachMarkActivated(): Boolean = getBoolean(Config.SHP_COACH_MARK_ACTIVATED.key, false)

    fun setShpCoachMarkActivated(value: Boolean) {
        setBoolean(Config.SHP_COACH_MARK_ACTIVATED.key, value)
    }

    var shpRouterId: String
        @JvmName("shpRouterIdGet") get() = getString(Config.SHP_ROUTER_ID.key, "")
        @JvmName("shpRouterIdSet") set(value) = setString(Config.SHP_ROUTER_ID.key, value)

    fun getShpRouterId(): String = getString(Config.SHP_ROUTER_ID.key, "")

    fun setShpRouterId(value: String?) {
        setString(Config.SHP_ROUTER_ID.key, (value ?: ""))
    }

    var signOutTrigger: String
        @JvmName("signOutTriggerGet") get() = getString(Config.SIGN_OUT_TRIGGER.key, "")
        @JvmName("signOutTriggerSet") set(value) = setString(Config.SIGN_OUT_TRIGGER.key, value)

    fun getSignOutTrigger(): String = getString(Config.SIGN_OUT_TRIGGER.key, "")

    fun setSignOutTrigger(value: String?) {
        setString(Config.SIGN_OUT_TRIGGER.key, (value ?: ""))
    }

    var smbAdminEmail: String
        @JvmName("smbAdminEmailGet") get() = getString(Config.SMB_ADMIN_EMAIL.key, "")
        @JvmName("smbAdminEmailSet") set(value) = setString(Config.SMB_ADMIN_EMAIL.key, value)

    fun getSmbAdminEmail(): String = getString(Config.SMB_ADMIN_EMAIL.key, "")

    fun setSmbAdminEmail(value: String?) {
        setString(Config.SMB_ADMIN_EMAIL.key, (value ?: ""))
    }

    var smbBuisnessName: String
        @JvmName("smbBuisnessNameGet") get() = getString(Config.SMB_BUISNESS_NAME.key, "")
        @JvmName("smbBuisnessNameSet") set(value) = setString(Config.SMB_BUISNESS_NAME.key, value)

    fun getSmbBuisnessName(): String = getString(Config.SMB_BUISNESS_NAME.key, "")

    fun setSmbBuisnessName(value: String?) {
        setString(Config.SMB_BUISNESS_NAME.key, (value ?: ""))
    }

    var smbCardIds: Set<String>
        @JvmName("smbCardIdsGet") get() = getStringSet(Config.SMB_CARD_IDS.key, emptySet())
        @JvmName("smbCardIdsSet") set(value) = setStringSet(Config.SMB_CARD_IDS.key, value)

    fun getSmbCardIds(): Set<String> = getStringSet(Config.SMB_CARD_IDS.key, emptySet())

    fun setSmbCardIds(value: Set<String>) {
        setStringSet(Config.SMB_CARD_IDS.key, value)
    }

    var smbCommandJson: String
        @JvmName("smbCommandJsonGet") get() = getString(Config.SMB_COMMAND_JSON.key, "")
        @JvmName("smbCommandJsonSet") set(value) = setString(Config.SMB_COMMAND_JSON.key, value)

    fun getSmbCommandJson(): String = getString(Config.SMB_COMMAND_JSON.key, "")

    fun setSmbCommandJson(value: String?) {
        setString(Config.SMB_COMMAND_JSON.key, (value ?: ""))
    }

    var smbDisplayName: String
        @JvmName("smbDisplayNameGet") get() = getString(Config.SMB_DISPLAY_NAME.key, "")
        @JvmName("smbDisplayNameSet") set(value) = setString(Config.SMB_DISPLAY_NAME.key, value)

    fun getSmbDisplayName(): String = getString(Config.SMB_DISPLAY_NAME.key, "")

    fun setSmbDisplayName(value: String?) {
        setString(Config.SMB_DISPLAY_NAME.key, (value ?: ""))
    }

    var smbEnrollmentSuccess: Boolean
        @JvmName("smbEnrollmentSuccessGet") get() = getBoolean(Config.SMB_ENROLLMENT_SUCCESS.key, false)
        @JvmName("smbEnrollmentSuccessSet") set(value) = setBoolean(Config.SMB_ENROLLMENT_SUCCESS.key, value)

    var isSmbEnrollmentSuccess: Boolean
        @JvmName("isSmbEnrollmentSuccessGet") get() = getBoolean(Config.SMB_ENROLLMENT_SUCCESS.key, false)
        @JvmName("isSmbEnrollmentSuccessSet") set(value) = setBoolean(Config.SMB_ENROLLMENT_SUCCESS.key, value)

    fun isSmbEnrollmentSuccess(): Boolean = getBoolean(Config.SMB_ENROLLMENT_SUCCESS.key, false)

    fun getSmbEnrollmentSuccess(): Boolean = getBoolean(Config.SMB_ENROLLMENT_SUCCESS.key, false)

    fun setSmbEnrollmentSuccess(value: Boolean) {
        setBoolean(Config.SMB_ENROLLMENT_SUCCESS.key, value)
    }

    var smbIdentityCard: Boolean
        @JvmName("smbIdentityCardGet") get() = getBoolean(Config.SMB_IDENTITY_CARD.key, false)
        @JvmName("smbIdentityCardSet") set(value) = setBoolean(Config.SMB_IDENTITY_CARD.key, value)

    var isSmbIdentityCard: Boolean
        @JvmName("isSmbIdentityCardGet") get() = getBoolean(Config.SMB_IDENTITY_CARD.key, false)
        @JvmName("isSmbIdentityCardSet") set(value) = setBoolean(Config.SMB_IDENTITY_CARD.key, value)

    fun isSmbIdentityCard(): Boolean = getBoolean(Config.SMB_IDENTITY_CARD.key, false)

    fun getSmbIdentityCard(): Boolean = getBoolean(Config.SMB_IDENTITY_CARD.key, false)

    fun setSmbIdentityCard(value: Boolean) {
        setBoolean(Config.SMB_IDENTITY_CARD.key, value)
    }

    var smbNotificationClickedDialogStatus: Int
        @JvmName("smbNotificationClickedDialogStatusGet") get() = getInt(Config.SMB_NOTIFICATION_CLICKED_DIALOG_STATUS.key, 0)
        @JvmName("smbNotificationClickedDialogStatusSet") set(value) = setInt(Config.SMB_NOTIFICATION_CLICKED_DIALOG_STATUS.key, value)

    fun getSmbNotificationClickedDialogStatus(): Int = getInt(Config.SMB_NOTIFICATION_CLICKED_DIALOG_STATUS.key, 0)

    fun setSmbNotificationClickedDialogStatus(value: Int) {
        setInt(Config.SMB_NOTIFICATION_CLICKED_DIALOG_STATUS.key, value)
    }

    var smbOnboardingComplete: Boolean
        @JvmName("smbOnboardingCompleteGet") get() = getBoolean(Config.SMB_ONBOARDING_COMPLETE.key, false)
        @JvmName("smbOnboardingCompleteSet") set(value) = setBoolean(Config.SMB_ONBOARDING_COMPLETE.key, value)

    var isSmbOnboardingComplete: Boolean
        @JvmName("isSmbOnboardingCompleteGet") get() = getBoolean(Config.SMB_ONBOARDING_COMPLETE.key, false)
        @JvmName("isSmbOnboardingCompleteSet") set(value) = setBoolean(Config.SMB_ONBOARDING_COMPLETE.key, value)

    fun isSmbOnboardingComplete(): Boolean = getBoolean(Config.SMB_ONBOARDING_COMPLETE.key, false)

    fun getSmbOnboardingComplete(): Boolean = getBoolean(Config.SMB_ONBOARDING_COMPLETE.key, false)

    fun setSmbOnboardingComplete(value: Boolean) {
        setBoolean(Config.SMB_ONBOARDING_COMPLETE.key, value)
    }

    var smbSbRetryCount: Int
        @JvmName("smbSbRetryCountGet") get() = getInt(Config.SMB_SB_RETRY_COUNT.key, 0)
        @JvmName("smbSbRetryCountSet") set(value) = setInt(Config.SMB_SB_RETRY_COUNT.key, value)

    fun getSmbSbRetryCount(): Int = getInt(Config.SMB_SB_RETRY_COUNT.key, 0)

    fun setSmbSbRetryCount(value: Int) {
        setInt(Config.SMB_SB_RETRY_COUNT.key, value)
    }

    var smbSubscription: Boolean
        @JvmName("smbSubscriptionGet") get() = getBoolean(Config.SMB_SUBSCRIPTION.key, false)
        @JvmName("smbSubscriptionSet") set(value) = setBoolean(Config.SMB_SUBSCRIPTION.key, value)

    var isSmbSubscription: Boolean
        @JvmName("isSmbSubscriptionGet") get() = getBoolean(Config.SMB_SUBSCRIPTION.key, false)
        @JvmName("isSmbSubscriptionSet") set(value) = setBoolean(Config.SMB_SUBSCRIPTION.key, value)

    fun isSmbSubscription(): Boolean = getBoolean(Config.SMB_SUBSCRIPTION.key, false)

    fun getSmbSubscription(): Boolean = getBoolean(Config.SMB_SUBSCRIPTION.key, false)

    fun setSmbSubscription(value: Boolean) {
        setBoolean(Config.SMB_SUBSCRIPTION.key, value)
    }

    var smbUserRole: String
        @JvmName("smbUserRoleGet") get() = getString(Config.SMB_USER_ROLE.key, "")
        @JvmName("smbUserRoleSet") set(value) = setString(Config.SMB_USER_ROLE.key, value)

    fun getSmbUserRole(): String = getString(Config.SMB_USER_ROLE.key, "")

    fun setSmbUserRole(value: String?) {
        setString(Config.SMB_USER_ROLE.key, (value ?: ""))
    }

    var smbVpnRetryCount: Int
        @JvmName("smbVpnRetryCountGet") get() = getInt(Config.SMB_VPN_RETRY_COUNT.key, 0)
        @JvmName("smbVpnRetryCountSet") set(value) = setInt(Config.SMB_VPN_RETRY_COUNT.key, value)

    fun getSmbVpnRetryCount(): Int = getInt(Config.SMB_VPN_RETRY_COUNT.key, 0)

    fun setSmbVpnRetryCount(value: Int) {
        setInt(Config.SMB_VPN_RETRY_COUNT.key, value)
    }

    var smbVsmStoragePermission: Boolean
        @JvmName("smbVsmStoragePermissionGet") get() = getBoolean(Config.SMB_VSM_STORAGE_PERMISSION.key, false)
        @JvmName("smbVsmStoragePermissionSet") set(value) = setBoolean(Config.SMB_VSM_STORAGE_PERMISSION.key, value)

    var isSmbVsmStoragePermission: Boolean
        @JvmName("isSmbVsmStoragePermissionGet") get() = getBoolean(Config.SMB_VSM_STORAGE_PERMISSION.key, false)
        @JvmName("isSmbVsmStoragePermissionSet") set(value) = setBoolean(Config.SMB_VSM_STORAGE_PERMISSION.key, value)

    fun isSmbVsmStoragePermission(): Boolean = getBoolean(Config.SMB_VSM_STORAGE_PERMISSION.key, false)

    fun getSmbVsmStoragePermission(): Boolean = getBoolean(Config.SMB_VSM_STORAGE_PERMISSION.key, false)

    fun setSmbVsmStoragePermission(value: Boolean) {
        setBoolean(Config.SMB_VSM_STORAGE_PERMISSION.key, value)
    }

    var smsAlertFeatureActivated: Boolean
        @JvmName("smsAlertFeatureActivatedGet") get() = getBoolean(Config.SMS_ALERT_FEATURE_ACTIVATED.key, false)
        @JvmName("smsAlertFeatureActivatedSet") set(value) = setBoolean(Config.SMS_ALERT_FEATURE_ACTIVATED.key, value)

    var isSmsAlertFeatureActivated: Boolean
        @JvmName("isSmsAlertFeatureActivatedGet") get() = getBoolean(Config.SMS_ALERT_FEATURE_ACTIVATED.key, false)
        @JvmName("isSmsAlertFeatureActivatedSet") set(value) = setBoolean(Config.SMS_ALERT_FEATURE_ACTIVATED.key, value)

    fun isSmsAlertFeatureActivated(): Boolean = getBoolean(Config.SMS_ALERT_FEATURE_ACTIVATED.key, false)

    fun getSmsAlertFeatureActivated(): Boolean = getBoolean(Config.SMS_ALERT_FEATURE_ACTIVATED.key, false)

    fun setSmsAlertFeatureActivated(value: Boolean) {
        setBoolean(Config.SMS_ALERT_FEATURE_ACTIVATED.key, value)
    }

    var smsBottomSheetDisplayTime: Long
        @JvmName("smsBottomSheetDisplayTimeGet") get() = getLong(Config.SMS_BOTTOM_SHEET_DISPLAY_TIME.key, 0L)
        @JvmName("smsBottomSheetDisplayTimeSet") set(value) = setLong(Config.SMS_BOTTOM_SHEET_DISPLAY_TIME.key, value)

    fun getSmsBottomSheetDisplayTime(): Long = getLong(Config.SMS_BOTTOM_SHEET_DISPLAY_TIME.key, 0L)

    fun setSmsBottomSheetDisplayTime(value: Long) {
        setLong(Config.SMS_BOTTOM_SHEET_DISPLAY_TIME.key, value)
    }

    var storagePermissionRationalEnabled: Boolean
        @JvmName("storagePermissionRationalEnabledGet") get() = getBoolean(Config.STORAGE_PERMISSION_RATIONAL_ENABLED.key, false)
        @JvmName("storagePermissionRationalEnabledSet") set(value) = setBoolean(Config.STORAGE_PERMISSION_RATIONAL_ENABLED.key, value)

    var isStoragePermissionRationalEnabled: Boolean
        @JvmName("isStoragePermissionRationalEnabledGet") get() = getBoolean(Config.STORAGE_PERMISSION_RATIONAL_ENABLED.key, false)
        @JvmName("isStoragePermissionRationalEnabledSet") set(value) = setBoolean(Config.STORAGE_PERMISSION_RATIONAL_ENABLED.key, value)

    fun isStoragePermissionRationalEnabled(): Boolean = getBoolean(Config.STORAGE_PERMISSION_RATIONAL_ENABLED.key, false)

    fun getStoragePermissionRationalEnabled(): Boolean = getBoolean(Config.STORAGE_PERMISSION_RATIONAL_ENABLED.key, false)

    fun setStoragePermissionRationalEnabled(value: Boolean) {
        setBoolean(Config.STORAGE_PERMISSION_RATIONAL_ENABLED.key, value)
    }

    var subRefId: String
        @JvmName("subRefIdGet") get() = getString(Config.SUB_REF_ID.key, "")
        @JvmName("subRefIdSet") set(value) = setString(Config.SUB_REF_ID.key, value)

    fun getSubRefId(): String = getString(Config.SUB_REF_ID.key, "")

    fun setSubRefId(value: String?) {
        setString(Config.SUB_REF_ID.key, (value ?: ""))
    }

    fun subRefId(): String = getString(Config.SUB_REF_ID.key, "")

    var subscriptionDeconflictionResponse: String
        @JvmName("subscriptionDeconflictionResponseGet") get() = getString(Config.SUBSCRIPTION_DECONFLICTION_RESPONSE.key, "")
        @JvmName("subscriptionDeconflictionResponseSet") set(value) = setString(Config.SUBSCRIPTION_DECONFLICTION_RESPONSE.key, value)

    fun getSubscriptionDeconflictionResponse(): String = getString(Config.SUBSCRIPTION_DECONFLICTION_RESPONSE.key, "")

    fun setSubscriptionDeconflictionResponse(value: String?) {
        setString(Config.SUBSCRIPTION_DECONFLICTION_RESPONSE.key, (value ?: ""))
    }

    var subscriptionJson: String
        @JvmName("subscriptionJsonGet") get() = getString(Config.SUBSCRIPTION_JSON.key, "")
        @JvmName("subscriptionJsonSet") set(value) = setString(Config.SUBSCRIPTION_JSON.key, value)

    fun getSubscriptionJson(): String = getString(Config.SUBSCRIPTION_JSON.key, "")

    fun setSubscriptionJson(value: String?) {
        setString(Config.SUBSCRIPTION_JSON.key, (value ?: ""))
    }

    var subscriptionPlan: String
        @JvmName("subscriptionPlanGet") get() = getString(Config.SUBSCRIPTION_PLAN.key, "")
        @JvmName("subscriptionPlanSet") set(value) = setString(Config.SUBSCRIPTION_PLAN.key, value)

    fun getSubscriptionPlan(): String = getString(Config.SUBSCRIPTION_PLAN.key, "")

    fun setSubscriptionPlan(value: String?) {
        setString(Config.SUBSCRIPTION_PLAN.key, (value ?: ""))
    }

    var subscriptionType: String
        @JvmName("subscriptionTypeGet") get() = getString(Config.SUBSCRIPTION_TYPE.key, "")
        @JvmName("subscriptionTypeSet") set(value) = setString(Config.SUBSCRIPTION_TYPE.key, value)

    fun getSubscriptionType(): String = getString(Config.SUBSCRIPTION_TYPE.key, "")

    fun setSubscriptionType(value: String?) {
        setString(Config.SUBSCRIPTION_TYPE.key, (value ?: ""))
    }

    var supportEnabled: Boolean
        @JvmName("supportEnabledGet") get() = getBoolean(Config.SUPPORT_ENABLED.key, false)
        @JvmName("supportEnabledSet") set(value) = setBoolean(Config.SUPPORT_ENABLED.key, value)

    var isSupportEnabled: Boolean
        @JvmName("isSupportEnabledGet") get() = getBoolean(Config.SUPPORT_ENABLED.key, false)
        @JvmName("isSupportEnabledSet") set(value) = setBoolean(Config.SUPPORT_ENABLED.key, value)

    fun isSupportEnabled(): Boolean = getBoolean(Config.SUPPORT_ENABLED.key, false)

    fun getSupportEnabled(): Boolean = getBoolean(Config.SUPPORT_ENABLED.key, false)

    fun setSupportEnabled(value: Boolean) {
        setBoolean(Config.SUPPORT_ENABLED.key, value)
    }

    var supportEnabledEx: Int
        @JvmName("supportEnabledExGet") get() = getInt(Config.SUPPORT_ENABLED_EX.key, 0)
        @JvmName("supportEnabledExSet") set(value) = setInt(Config.SUPPORT_ENABLED_EX.key, value)

    fun getSupportEnabledEx(): Int = getInt(Config.SUPPORT_ENABLED_EX.key, 0)

    fun setSupportEnabledEx(value: Int) {
        setInt(Config.SUPPORT_ENABLED_EX.key, value)
    }

    var suspiciousCount: Int
        @JvmName("suspiciousCountGet") get() = getInt(Config.SUSPICIOUS_COUNT.key, 0)
        @JvmName("suspiciousCountSet") set(value) = setInt(Config.SUSPICIOUS_COUNT.key, value)

    fun getSuspiciousCount(): Int = getInt(Config.SUSPICIOUS_COUNT.key, 0)

    fun setSuspiciousCount(value: Int) {
        setInt(Config.SUSPICIOUS_COUNT.key, value)
    }

    var threatRemainingOnboardScan: Boolean
        @JvmName("threatRemainingOnboardScanGet") get() = getBoolean(Config.THREAT_REMAINING_ONBOARD_SCAN.key, false)
        @JvmName("threatRemainingOnboardScanSet") set(value) = setBoolean(Config.THREAT_REMAINING_ONBOARD_SCAN.key, value)

    var isThreatRemainingOnboardScan: Boolean
        @JvmName("isThreatRemainingOnboardScanGet") get() = getBoolean(Config.THREAT_REMAINING_ONBOARD_SCAN.key, false)
        @JvmName("isThreatRemainingOnboardScanSet") set(value) = setBoolean(Config.THREAT_REMAINING_ONBOARD_SCAN.key, value)

    fun isThreatRemainingOnboardScan(): Boolean = getBoolean(Config.THREAT_REMAINING_ONBOARD_SCAN.key, false)

    fun getThreatRemainingOnboardScan(): Boolean = getBoolean(Config.THREAT_REMAINING_ONBOARD_SCAN.key, false)

    fun setThreatRemainingOnboardScan(value: Boolean) {
        setBoolean(Config.THREAT_REMAINING_ONBOARD_SCAN.key, value)
    }

    var tokenReceivedTime: Long
        @JvmName("tokenReceivedTimeGet") get() = getLong(Config.TOKEN_RECEIVED_TIME.key, 0L)
        @JvmName("tokenReceivedTimeSet") set(value) = setLong(Config.TOKEN_RECEIVED_TIME.key, value)

    fun getTokenReceivedTime(): Long = getLong(Config.TOKEN_RECEIVED_TIME.key, 0L)

    fun setTokenReceivedTime(value: Long) {
        setLong(Config.TOKEN_RECEIVED_TIME.key, value)
    }

    var triggerChannel: String
        @JvmName("triggerChannelGet") get() = getString(Config.TRIGGER_CHANNEL.key, "")
        @JvmName("triggerChannelSet") set(value) = setString(Config.TRIGGER_CHANNEL.key, value)

    fun getTriggerChannel(): String = getString(Config.TRIGGER_CHANNEL.key, "")

    fun setTriggerChannel(value: String?) {
        setString(Config.TRIGGER_CHANNEL.key, (value ?: ""))
    }

    var trustedWifiInfoShown: Boolean
        @JvmName("trustedWifiInfoShownGet") get() = getBoolean(Config.TRUSTED_WIFI_INFO_SHOWN.key, false)
        @JvmName("trustedWifiInfoShownSet") set(value) = setBoolean(Config.TRUSTED_WIFI_INFO_SHOWN.key, value)

    var isTrustedWifiInfoShown: Boolean
        @JvmName("isTrustedWifiInfoShownGet") get() = getBoolean(Config.TRUSTED_WIFI_INFO_SHOWN.key, false)
        @JvmName("isTrustedWifiInfoShownSet") set(value) = setBoolean(Config.TRUSTED_WIFI_INFO_SHOWN.key, value)

    fun isTrustedWifiInfoShown(): Boolean = getBoolean(Config.TRUSTED_WIFI_INFO_SHOWN.key, false)

    fun getTrustedWifiInfoShown(): Boolean = getBoolean(Config.TRUSTED_WIFI_INFO_SHOWN.key, false)

    fun setTrustedWifiInfoShown(value: Boolean) {
        setBoolean(Config.TRUSTED_WIFI_INFO_SHOWN.key, value)
    }

    var updatePlanDetails: String
        @JvmName("updatePlanDetailsGet") get() = getString(Config.UPDATE_PLAN_DETAILS.key, "")
        @JvmName("updatePlanDetailsSet") set(value) = setString(Config.UPDATE_PLAN_DETAILS.key, value)

    fun getUpdatePlanDetails(): String = getString(Config.UPDATE_PLAN_DETAILS.key, "")

    fun setUpdatePlanDetails(value: String?) {
        setString(Config.UPDATE_PLAN_DETAILS.key, (value ?: ""))
    }

    fun updatePlanDetails(): String = getString(Config.UPDATE_PLAN_DETAILS.key, "")

    var upsellCatalogFlow: Boolean
        @JvmName("upsellCatalogFlowGet") get() = getBoolean(Config.UPSELL_CATALOG_FLOW.key, false)
        @JvmName("upsellCatalogFlowSet") set(value) = setBoolean(Config.UPSELL_CATALOG_FLOW.key, value)

    var isUpsellCatalogFlow: Boolean
        @JvmName("isUpsellCatalogFlowGet") get() = getBoolean(Config.UPSELL_CATALOG_FLOW.key, false)
        @JvmName("isUpsellCatalogFlowSet") set(value) = setBoolean(Config.UPSELL_CATALOG_FLOW.key, value)

    fun isUpsellCatalogFlow(): Boolean = getBoolean(Config.UPSELL_CATALOG_FLOW.key, false)

    fun getUpsellCatalogFlow(): Boolean = getBoolean(Config.UPSELL_CATALOG_FLOW.key, false)

    fun setUpsellCatalogFlow(value: Boolean) {
        setBoolean(Config.UPSELL_CATALOG_FLOW.key, value)
    }

    var upsellProvisionId: String
        @JvmName("upsellProvisionIdGet") get() = getString(Config.UPSELL_PROVISION_ID.key, "")
        @JvmName("upsellProvisionIdSet") set(value) = setString(Config.UPSELL_PROVISION_ID.key, value)

    fun getUpsellProvisionId(): String = getString(Config.UPSELL_PROVISION_ID.key, "")

    fun setUpsellProvisionId(value: String?) {
        setString(Config.UPSELL_PROVISION_ID.key, (value ?: ""))
    }

    var userAcceptedPrivacyDisclosure: Boolean
        @JvmName("userAcceptedPrivacyDisclosureGet") get() = getBoolean(Config.USER_ACCEPTED_PRIVACY_DISCLOSURE.key, false)
        @JvmName("userAcceptedPrivacyDisclosureSet") set(value) = setBoolean(Config.USER_ACCEPTED_PRIVACY_DISCLOSURE.key, value)

    var isUserAcceptedPrivacyDisclosure: Boolean
        @JvmName("isUserAcceptedPrivacyDisclosureGet") get() = getBoolean(Config.USER_ACCEPTED_PRIVACY_DISCLOSURE.key, false)
        @JvmName("isUserAcceptedPrivacyDisclosureSet") set(value) = setBoolean(Config.USER_ACCEPTED_PRIVACY_DISCLOSURE.key, value)

    fun isUserAcceptedPrivacyDisclosure(): Boolean = getBoolean(Config.USER_ACCEPTED_PRIVACY_DISCLOSURE.key, false)

    fun getUserAcceptedPrivacyDisclosure(): Boolean = getBoolean(Config.USER_ACCEPTED_PRIVACY_DISCLOSURE.key, false)

    fun setUserAcceptedPrivacyDisclosure(value: Boolean) {
        setBoolean(Config.USER_ACCEPTED_PRIVACY_DISCLOSURE.key, value)
    }

    var userEnrolledForDWS: Boolean
        @JvmName("userEnrolledForDWSGet") get() = getBoolean(Config.IS_USER_ENROLLED_DWS.key, false)
        @JvmName("userEnrolledForDWSSet") set(value) = setBoolean(Config.IS_USER_ENROLLED_DWS.key, value)

    var isUserEnrolledForDWS: Boolean
        @JvmName("isUserEnrolledForDWSGet") get() = getBoolean(Config.IS_USER_ENROLLED_DWS.key, false)
        @JvmName("isUserEnrolledForDWSSet") set(value) = setBoolean(Config.IS_USER_ENROLLED_DWS.key, value)

    fun isUserEnrolledForDWS(): Boolean = getBoolean(Config.IS_USER_ENROLLED_DWS.key, false)

    fun getUserEnrolledForDWS(): Boolean = getBoolean(Config.IS_USER_ENROLLED_DWS.key, false)

    fun setUserEnrolledForDWS(value: Boolean) {
        setBoolean(Config.IS_USER_ENROLLED_DWS.key, value)
    }

    var userLoggedIn: Boolean
        @JvmName("userLoggedInGet") get() = getBoolean(Config.USER_LOGGED_IN.key, false)
        @JvmName("userLoggedInSet") set(value) = setBoolean(Config.USER_LOGGED_IN.key, value)

    var isUserLoggedIn: Boolean
        @JvmName("isUserLoggedInGet") get() = getBoolean(Config.USER_LOGGED_IN.key, false)
        @JvmName("isUserLoggedInSet") set(value) = setBoolean(Config.USER_LOGGED_IN.key, value)

    fun isUserLoggedIn(): Boolean = getBoolean(Config.USER_LOGGED_IN.key, false)

    fun getUserLoggedIn(): Boolean = getBoolean(Config.USER_LOGGED_IN.key, false)

    fun setUserLoggedIn(value: Boolean) {
        setBoolean(Config.USER_LOGGED_IN.key, value)
    }

    var userRefId: String
        @JvmName("userRefIdGet") get() = getString(Config.USER_REF_ID.key, "")
        @JvmName("userRefIdSet") set(value) = setString(Config.USER_REF_ID.key, value)

    fun getUserRefId(): String = getString(Config.USER_REF_ID.key, "")

    fun setUserRefId(value: String?) {
        setString(Config.USER_REF_ID.key, (value ?: ""))
    }

    fun userRefId(): String = getString(Config.USER_REF_ID.key, "")

    var userRole: String
        @JvmName("userRoleGet") get() = getString(Config.USER_ROLE.key, "")
        @JvmName("userRoleSet") set(value) = setString(Config.USER_ROLE.key, value)

    fun getUserRole(): String = getString(Config.USER_ROLE.key, "")

    fun setUserRole(value: String?) {
        setString(Config.USER_ROLE.key, (value ?: ""))
    }

    fun userRole(): String = getString(Config.USER_ROLE.key, "")

    var userType: String
        @JvmName("userTypeGet") get() = getString(Config.USER_TYPE.key, "")
        @JvmName("userTypeSet") set(value) = setString(Config.USER_TYPE.key, value)

    fun getUserType(): String = getString(Config.USER_TYPE.key, "")

    fun setUserType(value: String?) {
        setString(Config.USER_TYPE.key, (value ?: ""))
    }

    var vPNLocationPermissionSetupScreenShownOnce: Boolean
        @JvmName("vPNLocationPermissionSetupScreenShownOnceGet") get() = getBoolean(Config.VPNLOCATION_PERMISSION_SETUP_SCREEN_SHOWN_ONCE.key, false)
        @JvmName("vPNLocationPermissionSetupScreenShownOnceSet") set(value) = setBoolean(Config.VPNLOCATION_PERMISSION_SETUP_SCREEN_SHOWN_ONCE.key, value)

    var isVPNLocationPermissionSetupScreenShownOnce: Boolean
        @JvmName("isVPNLocationPermissionSetupScreenShownOnceGet") get() = getBoolean(Config.VPNLOCATION_PERMISSION_SETUP_SCREEN_SHOWN_ONCE.key, false)
        @JvmName("isVPNLocationPermissionSetupScreenShownOnceSet") set(value) = setBoolean(Config.VPNLOCATION_PERMISSION_SETUP_SCREEN_SHOWN_ONCE.key, value)

    fun isVPNLocationPermissionSetupScreenShownOnce(): Boolean = getBoolean(Config.VPNLOCATION_PERMISSION_SETUP_SCREEN_SHOWN_ONCE.key, false)

    fun getVPNLocationPermissionSetupScreenShownOnce(): Boolean = getBoolean(Config.VPNLOCATION_PERMISSION_SETUP_SCREEN_SHOWN_ONCE.key, false)

    fun setVPNLocationPermissionSetupScreenShownOnce(value: Boolean) {
        setBoolean(Config.VPNLOCATION_PERMISSION_SETUP_SCREEN_SHOWN_ONCE.key, value)
    }

    var vPNStartedManually: Boolean
        @JvmName("vPNStartedManuallyGet") get() = getBoolean(Config.VPNSTARTED_MANUALLY.key, false)
        @JvmName("vPNStartedManuallySet") set(value) = setBoolean(Config.VPNSTARTED_MANUALLY.key, value)

    var isVPNStartedManually: Boolean
        @JvmName("isVPNStartedManuallyGet") get() = getBoolean(Config.VPNSTARTED_MANUALLY.key, false)
        @JvmName("isVPNStartedManuallySet") set(value) = setBoolean(Config.VPNSTARTED_MANUALLY.key, value)

    fun isVPNStartedManually(): Boolean = getBoolean(Config.VPNSTARTED_MANUALLY.key, false)

    fun getVPNStartedManually(): Boolean = getBoolean(Config.VPNSTARTED_MANUALLY.key, false)

    fun setVPNStartedManually(value: Boolean) {
        setBoolean(Config.VPNSTARTED_MANUALLY.key, value)
    }

    var vpnBandWidthRemaining: Int
        @JvmName("vpnBandWidthRemainingGet") get() = getInt(Config.VPN_BAND_WIDTH_REMAINING.key, 0)
        @JvmName("vpnBandWidthRemainingSet") set(value) = setInt(Config.VPN_BAND_WIDTH_REMAINING.key, value)

    fun getVpnBandWidthRemaining(): Int = getInt(Config.VPN_BAND_WIDTH_REMAINING.key, 0)

    fun setVpnBandWidthRemaining(value: Int) {
        setInt(Config.VPN_BAND_WIDTH_REMAINING.key, value)
    }

    var vpnDataDisclosureAccepted: Boolean
        @JvmName("vpnDataDisclosureAcceptedGet") get() = getBoolean(Config.VPN_DATA_DISCLOSURE_ACCEPTED.key, false)
        @JvmName("vpnDataDisclosureAcceptedSet") set(value) = setBoolean(Config.VPN_DATA_DISCLOSURE_ACCEPTED.key, value)

    var isVpnDataDisclosureAccepted: Boolean
        @JvmName("isVpnDataDisclosureAcceptedGet") get() = getBoolean(Config.VPN_DATA_DISCLOSURE_ACCEPTED.key, false)
        @JvmName("isVpnDataDisclosureAcceptedSet") set(value) = setBoolean(Config.VPN_DATA_DISCLOSURE_ACCEPTED.key, value)

    fun isVpnDataDisclosureAccepted(): Boolean = getBoolean(Config.VPN_DATA_DISCLOSURE_ACCEPTED.key, false)

    fun getVpnDataDisclosureAccepted(): Boolean = getBoolean(Config.VPN_DATA_DISCLOSURE_ACCEPTED.key, false)

    fun setVpnDataDisclosureAccepted(value: Boolean) {
        setBoolean(Config.VPN_DATA_DISCLOSURE_ACCEPTED.key, value)
    }

    var vpnNotificationSettingPermissionEnabled: Boolean
        @JvmName("vpnNotificationSettingPermissionEnabledGet") get() = getBoolean(Config.VPN_NOTIFICATION_SETTING_PERMISSION_ENABLED.key, false)
        @JvmName("vpnNotificationSettingPermissionEnabledSet") set(value) = setBoolean(Config.VPN_NOTIFICATION_SETTING_PERMISSION_ENABLED.key, value)

    var isVpnNotificationSettingPermissionEnabled: Boolean
        @JvmName("isVpnNotificationSettingPermissionEnabledGet") get() = getBoolean(Config.VPN_NOTIFICATION_SETTING_PERMISSION_ENABLED.key, false)
        @JvmName("isVpnNotificationSettingPermissionEnabledSet") set(value) = setBoolean(Config.VPN_NOTIFICATION_SETTING_PERMISSION_ENABLED.key, value)

    fun isVpnNotificationSettingPermissionEnabled(): Boolean = getBoolean(Config.VPN_NOTIFICATION_SETTING_PERMISSION_ENABLED.key, false)

    fun getVpnNotificationSettingPermissionEnabled(): Boolean = getBoolean(Config.VPN_NOTIFICATION_SETTING_PERMISSION_ENABLED.key, false)

    fun setVpnNotificationSettingPermissionEnabled(value: Boolean) {
        setBoolean(Config.VPN_NOTIFICATION_SETTING_PERMISSION_ENABLED.key, value)
    }

    var vpnPerAppPackages: String
        @JvmName("vpnPerAppPackagesGet") get() = getString(Config.VPN_PER_APP_PACKAGES.key, "")
        @JvmName("vpnPerAppPackagesSet") set(value) = setString(Config.VPN_PER_APP_PACKAGES.key, value)

    fun getVpnPerAppPackages(): String = getString(Config.VPN_PER_APP_PACKAGES.key, "")

    fun setVpnPerAppPackages(value: String?) {
        setString(Config.VPN_PER_APP_PACKAGES.key, (value ?: ""))
    }

    var vpnPlanChange: Boolean
        @JvmName("vpnPlanChangeGet") get() = getBoolean(Config.VPN_PLAN_CHANGE.key, false)
        @JvmName("vpnPlanChangeSet") set(value) = setBoolean(Config.VPN_PLAN_CHANGE.key, value)

    var isVpnPlanChange: Boolean
        @JvmName("isVpnPlanChangeGet") get() = getBoolean(Config.VPN_PLAN_CHANGE.key, false)
        @JvmName("isVpnPlanChangeSet") set(value) = setBoolean(Config.VPN_PLAN_CHANGE.key, value)

    fun isVpnPlanChange(): Boolean = getBoolean(Config.VPN_PLAN_CHANGE.key, false)

    fun getVpnPlanChange(): Boolean = getBoolean(Config.VPN_PLAN_CHANGE.key, false)

    fun setVpnPlanChange(value: Boolean) {
        setBoolean(Config.VPN_PLAN_CHANGE.key, value)
    }

    var vpnProtectSettingSelectedOption: String
        @JvmName("vpnProtectSettingSelectedOptionGet") get() = getString(Config.VPN_PROTECT_SETTING_SELECTED_OPTION.key, "")
        @JvmName("vpnProtectSettingSelectedOptionSet") set(value) = setString(Config.VPN_PROTECT_SETTING_SELECTED_OPTION.key, value)

    fun getVpnProtectSettingSelectedOption(): String = getString(Config.VPN_PROTECT_SETTING_SELECTED_OPTION.key, "")

    fun setVpnProtectSettingSelectedOption(value: String?) {
        setString(Config.VPN_PROTECT_SETTING_SELECTED_OPTION.key, (value ?: ""))
    }

    var vpnSetupComplete: Boolean
        @JvmName("vpnSetupCompleteGet") get() = getBoolean(Config.VPN_SETUP_COMPLETE.key, false)
        @JvmName("vpnSetupCompleteSet") set(value) = setBoolean(Config.VPN_SETUP_COMPLETE.key, value)

    var isVpnSetupComplete: Boolean
        @JvmName("isVpnSetupCompleteGet") get() = getBoolean(Config.VPN_SETUP_COMPLETE.key, false)
        @JvmName("isVpnSetupCompleteSet") set(value) = setBoolean(Config.VPN_SETUP_COMPLETE.key, value)

    fun isVpnSetupComplete(): Boolean = getBoolean(Config.VPN_SETUP_COMPLETE.key, false)

    fun getVpnSetupComplete(): Boolean = getBoolean(Config.VPN_SETUP_COMPLETE.key, false)

    fun setVpnSetupComplete(value: Boolean) {
        setBoolean(Config.VPN_SETUP_COMPLETE.key, value)
    }

    var vpnSetupOriginFlow: Int
        @JvmName("vpnSetupOriginFlowGet") get() = getInt(Config.VPN_SETUP_ORIGIN_FLOW.key, 0)
        @JvmName("vpnSetupOriginFlowSet") set(value) = setInt(Config.VPN_SETUP_ORIGIN_FLOW.key, value)

    fun getVpnSetupOriginFlow(): Int = getInt(Config.VPN_SETUP_ORIGIN_FLOW.key, 0)

    fun setVpnSetupOriginFlow(value: Int) {
        setInt(Config.VPN_SETUP_ORIGIN_FLOW.key, value)
    }

    var vpnSetupTime: Long
        @JvmName("vpnSetupTimeGet") get() = getLong(Config.VPN_SETUP_TIME.key, 0L)
        @JvmName("vpnSetupTimeSet") set(value) = setLong(Config.VPN_SETUP_TIME.key, value)

    fun getVpnSetupTime(): Long = getLong(Config.VPN_SETUP_TIME.key, 0L)

    fun setVpnSetupTime(value: Long) {
        setLong(Config.VPN_SETUP_TIME.key, value)
    }

    var vpnbandwidthExpiredDialogShown: Boolean
        @JvmName("vpnbandwidthExpiredDialogShownGet") get() = getBoolean(Config.VPNBANDWIDTH_EXPIRED_DIALOG_SHOWN.key, false)
        @JvmName("vpnbandwidthExpiredDialogShownSet") set(value) = setBoolean(Config.VPNBANDWIDTH_EXPIRED_DIALOG_SHOWN.key, value)

    var isVpnbandwidthExpiredDialogShown: Boolean
        @JvmName("isVpnbandwidthExpiredDialogShownGet") get() = getBoolean(Config.VPNBANDWIDTH_EXPIRED_DIALOG_SHOWN.key, false)
        @JvmName("isVpnbandwidthExpiredDialogShownSet") set(value) = setBoolean(Config.VPNBANDWIDTH_EXPIRED_DIALOG_SHOWN.key, value)

    fun isVpnbandwidthExpiredDialogShown(): Boolean = getBoolean(Config.VPNBANDWIDTH_EXPIRED_DIALOG_SHOWN.key, false)

    fun getVpnbandwidthExpiredDialogShown(): Boolean = getBoolean(Config.VPNBANDWIDTH_EXPIRED_DIALOG_SHOWN.key, false)

    fun setVpnbandwidthExpiredDialogShown(value: Boolean) {
        setBoolean(Config.VPNBANDWIDTH_EXPIRED_DIALOG_SHOWN.key, value)
    }

    var vsmTotalThreatCount: Int
        @JvmName("vsmTotalThreatCountGet") get() = getInt(Config.VSM_TOTAL_THREAT_COUNT.key, 0)
        @JvmName("vsmTotalThreatCountSet") set(value) = setInt(Config.VSM_TOTAL_THREAT_COUNT.key, value)

    fun getVsmTotalThreatCount(): Int = getInt(Config.VSM_TOTAL_THREAT_COUNT.key, 0)

    fun setVsmTotalThreatCount(value: Int) {
        setInt(Config.VSM_TOTAL_THREAT_COUNT.key, value)
    }

    var whatNewBtmSheetVisible: Boolean
        @JvmName("whatNewBtmSheetVisibleGet") get() = getBoolean(Config.WHAT_NEW_BTM_SHEET_VISIBLE.key, false)
        @JvmName("whatNewBtmSheetVisibleSet") set(value) = setBoolean(Config.WHAT_NEW_BTM_SHEET_VISIBLE.key, value)

    var isWhatNewBtmSheetVisible: Boolean
        @JvmName("isWhatNewBtmSheetVisibleGet") get() = getBoolean(Config.WHAT_NEW_BTM_SHEET_VISIBLE.key, false)
        @JvmName("isWhatNewBtmSheetVisibleSet") set(value) = setBoolean(Config.WHAT_NEW_BTM_SHEET_VISIBLE.key, value)

    fun isWhatNewBtmSheetVisible(): Boolean = getBoolean(Config.WHAT_NEW_BTM_SHEET_VISIBLE.key, false)

    fun getWhatNewBtmSheetVisible(): Boolean = getBoolean(Config.WHAT_NEW_BTM_SHEET_VISIBLE.key, false)

    fun setWhatNewBtmSheetVisible(value: Boolean) {
        setBoolean(Config.WHAT_NEW_BTM_SHEET_VISIBLE.key, value)
    }

    var wifiNotificationStatus: Boolean
        @JvmName("wifiNotificationStatusGet") get() = getBoolean(Config.WIFI_NOTIFICATION_STATUS.key, false)
        @JvmName("wifiNotificationStatusSet") set(value) = setBoolean(Config.WIFI_NOTIFICATION_STATUS.key, value)

    var isWifiNotificationStatus: Boolean
        @JvmName("isWifiNotificationStatusGet") get() = getBoolean(Config.WIFI_NOTIFICATION_STATUS.key, false)
        @JvmName("isWifiNotificationStatusSet") set(value) = setBoolean(Config.WIFI_NOTIFICATION_STATUS.key, value)

    fun isWifiNotificationStatus(): Boolean = getBoolean(Config.WIFI_NOTIFICATION_STATUS.key, false)

    fun getWifiNotificationStatus(): Boolean = getBoolean(Config.WIFI_NOTIFICATION_STATUS.key, false)

    fun setWifiNotificationStatus(value: Boolean) {
        setBoolean(Config.WIFI_NOTIFICATION_STATUS.key, value)
    }

    var wifiSafeNetworkNotificationStatus: Boolean
        @JvmName("wifiSafeNetworkNotificationStatusGet") get() = getBoolean(Config.WIFI_SAFE_NETWORK_NOTIFICATION_STATUS.key, false)
        @JvmName("wifiSafeNetworkNotificationStatusSet") set(value) = setBoolean(Config.WIFI_SAFE_NETWORK_NOTIFICATION_STATUS.key, value)

    var isWifiSafeNetworkNotificationStatus: Boolean
        @JvmName("isWifiSafeNetworkNotificationStatusGet") get() = getBoolean(Config.WIFI_SAFE_NETWORK_NOTIFICATION_STATUS.key, false)
        @JvmName("isWifiSafeNetworkNotificationStatusSet") set(value) = setBoolean(Config.WIFI_SAFE_NETWORK_NOTIFICATION_STATUS.key, value)

    fun isWifiSafeNetworkNotificationStatus(): Boolean = getBoolean(Config.WIFI_SAFE_NETWORK_NOTIFICATION_STATUS.key, false)

    fun getWifiSafeNetworkNotificationStatus(): Boolean = getBoolean(Config.WIFI_SAFE_NETWORK_NOTIFICATION_STATUS.key, false)

    fun setWifiSafeNetworkNotificationStatus(value: Boolean) {
        setBoolean(Config.WIFI_SAFE_NETWORK_NOTIFICATION_STATUS.key, value)
    }

    var wifiUnderAttackNotificationStatus: Boolean
        @JvmName("wifiUnderAttackNotificationStatusGet") get() = getBoolean(Config.WIFI_UNDER_ATTACK_NOTIFICATION_STATUS.key, false)
        @JvmName("wifiUnderAttackNotificationStatusSet") set(value) = setBoolean(Config.WIFI_UNDER_ATTACK_NOTIFICATION_STATUS.key, value)

    var isWifiUnderAttackNotificationStatus: Boolean
        @JvmName("isWifiUnderAttackNotificationStatusGet") get() = getBoolean(Config.WIFI_UNDER_ATTACK_NOTIFICATION_STATUS.key, false)
        @JvmName("isWifiUnderAttackNotificationStatusSet") set(value) = setBoolean(Config.WIFI_UNDER_ATTACK_NOTIFICATION_STATUS.key, value)

    fun isWifiUnderAttackNotificationStatus(): Boolean = getBoolean(Config.WIFI_UNDER_ATTACK_NOTIFICATION_STATUS.key, false)

    fun getWifiUnderAttackNotificationStatus(): Boolean = getBoolean(Config.WIFI_UNDER_ATTACK_NOTIFICATION_STATUS.key, false)

    fun setWifiUnderAttackNotificationStatus(value: Boolean) {
        setBoolean(Config.WIFI_UNDER_ATTACK_NOTIFICATION_STATUS.key, value)
    }

    var wifiUnsafeNetworkNotificationStatus: Boolean
        @JvmName("wifiUnsafeNetworkNotificationStatusGet") get() = getBoolean(Config.WIFI_UNSAFE_NETWORK_NOTIFICATION_STATUS.key, false)
        @JvmName("wifiUnsafeNetworkNotificationStatusSet") set(value) = setBoolean(Config.WIFI_UNSAFE_NETWORK_NOTIFICATION_STATUS.key, value)

    var isWifiUnsafeNetworkNotificationStatus: Boolean
        @JvmName("isWifiUnsafeNetworkNotificationStatusGet") get() = getBoolean(Config.WIFI_UNSAFE_NETWORK_NOTIFICATION_STATUS.key, false)
        @JvmName("isWifiUnsafeNetworkNotificationStatusSet") set(value) = setBoolean(Config.WIFI_UNSAFE_NETWORK_NOTIFICATION_STATUS.key, value)

    fun isWifiUnsafeNetworkNotificationStatus(): Boolean = getBoolean(Config.WIFI_UNSAFE_NETWORK_NOTIFICATION_STATUS.key, false)

    fun getWifiUnsafeNetworkNotificationStatus(): Boolean = getBoolean(Config.WIFI_UNSAFE_NETWORK_NOTIFICATION_STATUS.key, false)

    fun setWifiUnsafeNetworkNotificationStatus(value: Boolean) {
        setBoolean(Config.WIFI_UNSAFE_NETWORK_NOTIFICATION_STATUS.key, value)
    }

    var grid: String
        @JvmName("gridGet") get() = getString(Config.GRID.key, "")
        @JvmName("gridSet") set(value) = setString(Config.GRID.key, value)

    fun getGrid(): String = getString(Config.GRID.key, "")

    fun setGrid(value: String?) {
        setString(Config.GRID.key, value ?: "")
    }

    fun getGetPrivacyURL(): String = getPrivacyURL

    fun getGetLicenceURL(): String = getLicenceURL

    var creditScore: Int
        get() = getInt("credit_score", -1)
        set(value) = setInt("credit_score", value)

    var emailBeforeLogout: String
        get() = getString("email_before_logout", "")
        set(value) = setString("email_before_logout", value)

    var assetLimitResponse: String
        get() = getString(Config.ASSET_LIMIT.key, "")
        set(value) = setString(Config.ASSET_LIMIT.key, value)
}
