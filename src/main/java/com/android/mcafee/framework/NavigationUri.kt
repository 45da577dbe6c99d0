/*
 * Maps each in-app destination to a fixed deep-link string and a NavigationConstraints value, and
 * turns those strings into android.net.Uri objects. Callers pick an entry and call a getUri
 * overload, which appends trimmed arguments as extra path segments, skips blank ones, and passes
 * each through DeepLinkEncoderUtil.encode only when the entry's constraints set encodeUrlParams. A
 * vararg form forwards to the Array overload under the JVM name getUriOf, because both would
 * otherwise compile to the same String[] signature. The companion's getUrlParamsArray helpers
 * build the argument arrays those overloads take. getNavigationUrl goes the other way and resolves
 * a URL string to the entry whose string is its longest case-insensitive prefix.
 */
package com.android.mcafee.framework

import android.net.Uri
import com.android.mcafee.ui.DeepLinkEncoderUtil

/**
 * Navigation URI are helpers to route to different web and deep link destinations inside the App.
 * Use appropriate Uri based on different keywords to navigate to destinations within App.
 */
@Suppress("LargeClass")
enum class NavigationUri(
    private val uriString: String,
    val constraints: NavigationConstraints = NavigationConstraints()
) {
    /**
     * An entry that gives only a string gets the default NavigationConstraints(); later entries
     * override requiredEulaAcceptance or encodeUrlParams by name, or pass positional values.
     */
    VPN_INFO("mfe-pps:///vpnInfoFragment"),
    SCREEN_TIME_APP_FILTER("mfe-pps:///screenTimeAppFilterFragment"),
    URI_SEND_OTP("mfe-pps:///sendOTPScreen"),
    URI_DASHBOARD("mfe-pps:///dashboard"),
    /**
     * The dashboard URI is a prefix of this one; getNavigationUrl picks the longest matching
     * entry, so lookup of this URL returns this entry.
     */
    URI_DASHBOARD_EXT1("mfe-pps:///dashboardExt1"),
    URI_VERSION_UPGRADATION("mfe-pps:///versionUpgradation"),
    URI_PLAN_COMPARISON_EXT1("mfe-pps:///planComparisonExt1"),
    URI_FEEDBACK_SCREEN("mfe-pps:///feedback"),
    URI_SERVICES("mfe-pps:///services"),
    URI_SETTINGS("mfe-pps:///settings"),
    /**
     * The settings URI is a prefix of this one; getNavigationUrl picks the longest match, so it returns this entry.
     */
    URI_SETTINGS_EXT1("mfe-pps:///settingsExt1"),
    /**
     * Only requiredEulaAcceptance is changed here, to false, and the other constraint fields keep
     * their defaults; the same named form recurs on later onboarding, activation, upsell and
     * account-creation entries.
     */
    URI_ONBOARD_EDUCATION("mfe-pps:///onBoardingEducation", NavigationConstraints(requiredEulaAcceptance = false)),
    URI_POST_EULA_SERVICES("mfe-pps:///PostEulaServicesScreen", NavigationConstraints(requiredEulaAcceptance = false)),
    URI_ONBOARD_WELCOME("mfe-pps:///onBoardingWelcome", NavigationConstraints(requiredEulaAcceptance = false)),
    URI_ONBOARD_POST_REGISTRATION_SETUP(
        "mfe-pps:///postRegistrationSetUp",
        NavigationConstraints(requiredEulaAcceptance = false)
    ),
    URI_IDENTITY_BREACH("mfe-pps:///identityBreach"),
    URI_ONBOARDING_LEARN("mfe-pps:///onBoardingLearn", NavigationConstraints(requiredEulaAcceptance = false)),
    URI_ADD_DEVICE("mfe-pps:///addDeviceFlow"),
    URI_ONBOARDING_EMAIL("mfe-pps:///onBoardingEmail"),
    URI_PROTECTION_SCORE_CELEBRATION_BOTTOMSHEET("mfe-pps:///protectionScoreCelebrationBottomSheet"),

    // DWS Feature Uri
    URI_DWS_SCAN_PROGRESS("mfe-pps:///dwsScanProgress"),
    URI_DWS_SCAN_SUCCESS_WITH_THREAT("mfe-pps:///dwsScanSuccessWithThreat"),
    URI_DWS_SCAN_SUCCESS_WITHOUT_THREAT("mfe-pps:///dwsScanSuccessWithoutThreat"),
    URI_DWS_ACCOUNT_SUCCESS("mfe-pps:///dwsAccountSuccess"),
    URI_DWS_NOTIFICATION_PERMISSION_SETUP("mfe-pps:///dwsNotificationPermissionSetupScreen"),
    URI_DWS_LEARN_INFO("mfe-pps:///dwsLearnInfo"),
    /**
     * The dwsLearnInfo URI is a prefix of this one; getNavigationUrl picks the longest match, so
     * it returns this entry.
     */
    URI_DWS_LEARN_INFO_SUBS("mfe-pps:///dwsLearnInfoSubs"),
    URI_DWS_Add_ASSET("mfe-pps:///dwsAddAsset"),
    URI_DWS_FEATURE_INTRO("mfe-pps:///dwsFeatureIntro"),

    // VPN Setup screen
    VPN_SETUP_SCREEN("mfe-pps:///vpSetup"),
    VPN_CONDITION_CHECK("mfe-pps:///vpnConditionCheck"),
    VPN_OPEN_WIFI_SETUP_SCREEN("mfe-pps:///vpnOpenWifiSetup"),
    VPN_OVERVIEW_SCREEN("mfe-pps:///vpnOverViewScreen"),
    VPN_DISCONNECT_WIFI_SCREEN("mfe-pps:///suggestDisconnectScreen"),
    REMEDIATION_SUCCESS_SCREEN("mfe-pps:///remediationSuccess"),
    REMEDIATION_SUCCESS_SURVEY_SCREEN("mfe-pps:///remediationSuccessSurvey"),
    VPN_DISCONNECT_WIFI_SUCCESS_SCREEN("mfe-pps:///disconnectSuccessScreen"),
    VPN_SETTING_SCREEN("mfe-pps:///vpnSettingScreen"),
    URI_LOCATION_PERMISSION_SETUP("mfe-pps:///locationPermissionSetup"),
    URI_LOCATION_PERMISSION_DEVICE_SETTINGS_SETUP("mfe-pps:///locationPermissionDeviceSettingsSetup"),
    URI_DWS_EMAIL_OTP_VERIFICATION_SCREEN("mfe-pps:///dwsEmailOTPVerification"),
    DWS_BREACH_COUNT_SCAN_PROGRESS("mfe-pps:///dwsBreachCountScanProgress"),
    /**
     * The two positional booleans bind to the first two NavigationConstraints constructor
     * parameters in declared order, not to requiredEulaAcceptance by name, so reordering that
     * constructor would silently change every entry written this way.
     */
    URI_LAUNCH_SPLASH_SCREEN("mfe-pps:///launch_splash_screen", NavigationConstraints(false, false)),
    URI_NOTIFICATION_ACTION("mfe-pps:///notificationAction"),

    // Identity Settings
    IDENTITY_SETTINGS_SCREEN("mfe-pps:///identity_settings"),
    IDENTITY_EMAIL_SETTINGS_SCREEN("mfe-pps:///identity_email_list"),
    IDENTITY_NOTIFICATION_SETTINGS("mfe-pps:///identity_notification_settings"),
    MY_ACCOUNT_NOTIFICATION_SETTINGS("mfe-pps:///myAccount_notification_settings"),
    SECURE_VPN_NOTIFICATION_SETTINGS("mfe-pps:///secureVPN_notification_settings"),
    /**
     * With encodeUrlParams true, each argument given to the String, Array or vararg getUri
     * overloads goes through DeepLinkEncoderUtil.encode before it is joined; getUri(Boolean) never
     * encodes.
     */
    NOTIFICATION_PERMISSIONS_BOTTOM_SHEET(
        "mfe-pps:///notification_permission_bottom_sheet",
        NavigationConstraints(encodeUrlParams = true)
    ),
    MY_NOTIFICATIONS_SETTINGS("mfe-pps:///myNotificationsSettingsFragment"),
    URI_MY_ACCOUNT_SCREEN("mfe-pps:///my_account"),
    URI_MY_DEVICES_SCREEN("mfe-pps:///my_devices"),
    URI_SUPPORT_SCREEN("mfe-pps:///support", NavigationConstraints(false, false)),
    URI_FEEDBACK_EXT1_SCREEN("mfe-pps:///northStarFeedbackFragment"),
    URI_NO_INTERNET("mfe-pps:///noInternet", NavigationConstraints(false, false)),
    SECURE_HOME_PLATFORM_SETTINGS("mfe-pps:///secureHomePlatformSettings"),
    /**
     * Three positional values fill the first three NavigationConstraints parameters; only this
     * entry passes false, false, true.
     */
    ERROR_SUPPORT("mfe-pps:///error_support", NavigationConstraints(false, false, true)),
    URI_ADD_EMAIL_SCREEN("mfe-pps:///addEmailScreen"),
    URI_ADD_PHONE_NUMBER_SCREEN("mfe-pps:///addPhoneNumberBottomSheet"),
    URI_VERIFY_PHONE_NUMBER_SCREEN("mfe-pps:///verifyPhoneNumberBottomSheet"),
    VPN_LEARN_MORE_SCREEN("mfe-pps:///vpn_learn_more"),

    // Location Request Permission Screens
    LOCATION_PERMISSION_REQUEST_SCREEN("mfe-pps:///locationPermissionRequestScreen"),
    LOCATION_PERMISSION_RESULT_SCREEN("mfe-pps:///LocationPermissionResultScreen"),
    URI_TRIAL_EXPIRED_SCREEN("mfe-pps:///trialExpiredScreen", NavigationConstraints(false, false)),

    // SB Uri
    SB_LANDING_SCREEN("mfe-pps:///sb_landing_screen"),
    SB_SUCCESS_SCREEN("mfe-pps:///sbSetupSuccess"),
    SB_OVERVIEW_SCREEN("mfe-pps:///sbOverviewScreen"),
    URI_SB_PERMISSION_SCREEN("mfe-pps:///sb_permission_screen"),
    URI_FILTER_PRESET_SCREEN("mfe-pps:///filterPresetFragment"),
    URI_VSM_ONBOARDING_LANDING_SCREEN("mfe-pps:///vsmOnboardingLandingScreen"),
    URI_ONBOARDING_SCAN_LANDING_SCREEN("mfe-pps:///OnBoardSuccessScreen"),
    URI_VSM_MAIN_SCAN_SCREEN("mfe-pps:///vsmMainScanScreen"),
    URI_VSM_LEARN_MORE_INFO_SCREEN("mfe-pps:///vsmLearnMoreInfoScreen"),
    URI_VSM_INAPP_LANDING_SCREEN("mfe-pps:///vsmInAppLandingFragment"),

    // VSM Threat Uri
    URI_VSM_THREAT_LIST_FRAGMENT("mfe-pps:///evraViaListFragment"),
    URI_VSM_REMOVE_ALL_THREATS_SUCCESS("mfe-pps:///resolveAllThreatSuccessFragment"),
    URI_VSM_HANDLE_THREATS_LATER("mfe-pps:///handleThreatsLaterFragment"),

    // Subscription Uri
    URI_SUBSCRIPTION_EXPIRED_SCREEN("mfe-pps:///subscriptionExpireScreen"),
    URI_SUBSCRIPTION_LEGAL_SCREEN("mfe-pps:///subscriptionLegalScreen"),
    URI_PLAN_DETAIL_SCREEN("mfe-pps:///planDetailsScreen"),
    URI_COMPARE_PLAN_SCREEN("mfe-pps:///comparePlanScreen"),
    URI_SUBSCRIPTION_DETAIL_SCREEN("mfe-pps:///subscriptionDetailScreen"),
    URI_SUBSCRIPTION_SCREEN("mfe-pps:///subscriptionScreen"),
    URI_LAUNCH_PURCHASE("mfe-pps:///launchPurchase"),
    URI_UPSELL_CATALOG_SCREEN("mfe-pps:///upsellCatalogScreen", NavigationConstraints(requiredEulaAcceptance = false)),
    URI_STORAGE_PERMISSION_SETUP_FRAGMENT("mfe-pps:///storagePermissionSetupFragment"),
    URI_VSM_SETTING_FRAGMENT("mfe-pps:///vsmSettingFragment"),
    URI_LOCATION_PERMISSION_SCREEN("mfe-pps:///onboardLocationScreen"),
    URI_MAIN_ONBOARD_SCAN_SCREEN("mfe-pps:///OnboardingScanLandingScreen"),

    // Safe Wifi
    WIFI_LANDING_SCREEN("mfe-pps:///safe_wifi_landing_screen"),
    WIFI_SCAN_START_SCREEN("mfe-pps:///safe_wifi_scan_start_screen"),
    WIFI_SCAN_HOW_TO_SCAN_INFO("mfe-pps:///wifiScanStartHowtoScanFragment"),
    WIFI_SCAN_NO_INTERNET("mfe-pps:///safe_wifi_scan_no_internet"),
    WIFI_DISCONNECT_SUCCESS("mfe-pps:///wifiDisconnectSuccessScreen"),
    /**
     * URI_DISCONNECT_WIFI further down uses this exact string. Both matches have the same length,
     * and maxByOrNull keeps the first maximum in declaration order, so getNavigationUrl resolves
     * that URL to this entry.
     */
    WIFI_SUGGEST_DISCONNECT("mfe-pps:///suggestDisconnectWifiScreen"),
    WIFI_SCAN_RESULT_SCREEN("mfe-pps:///safe_wifi_scan_result_screen"),
    WIFI_NOTIFICATION_SETTING_SCREEN("mfe-pps:///wifi_notification_setting_fragment"),
    URI_WIFI_SETTING_FRAGMENT("mfe-pps:///safe_wifi_setting_screen"),
    TRUST_WIFI_ADD_FRAGMENT("mfe-pps:///trustedWifiAddToScreen"),
    URI_THREAT_LIST_SCREEN("mfe-pps:///OnboardingThreatListScreen"),

    // EULA Screen
    URI_EULA_SCREEN("mfe-pps:///eulaScreen", NavigationConstraints(false, false)),

    // Whats New Screen
    WHATS_NEW_SCREEN("mfe-pps:///whatsNewScreen", NavigationConstraints(requiredEulaAcceptance = false)),

    ONBOARDING_SUBSCRIPTION_INTRO_SCREEN(
        "mfe-pps:///onBoardingSubscriptionIntroScreen",
        NavigationConstraints(requiredEulaAcceptance = false)
    ),

    // Activation
    ACTIVATION_SCREEN("mfe-pps:///activationScreen", NavigationConstraints(requiredEulaAcceptance = false)),
    ACTIVATION_SCREEN_AUTH0("mfe-pps:///activationScreenAuth0", NavigationConstraints(requiredEulaAcceptance = false)),

    URI_APP_RATING("mfe-pps:///app_rating", NavigationConstraints(requiredEulaAcceptance = false)),

    URI_SAFE_BROWSING_RISK_INFO_SCREEN("mfe-pps:///safeBrowsingRiskInfo"),

    SUBSCRIPTION_DECONFLCICTION("mfe-pps:///subscriptiondeconflictionscreen"),

    // Licence
    URI_IDENTITY_SETTING_DETAILS("mfe-pps:///identitySettingDetailsFragment"),
    URI_LICENSE_CELEBRATION_SCREEN("mfe-pps:///licenseVerifiedCelebration"),
    URI_LICENSE_CHECK("mfe-pps:///licenseCheck"),

    EXPLORE_NEW_FEATURES("mfe-pps:///exploreNewFeatures"),

    // Parental Control
    CHILD_OS_SELECTION("mfe-pps:///childOsSelection"),
    /**
     * This string is a prefix of CHILD_USERS_LIST's, so a URL beginning
     * "childUsersFragmentNSDashboard" goes to that entry through the longest-match rule, not to
     * this one.
     */
    PARENTAL_CONTROL_CHILD_USERS("mfe-pps:///childUsersFragment"),
    CHILD_USERS_LIST("mfe-pps:///childUsersFragmentNSDashboard"),
    PARENTAL_CONTROLS_INFO("mfe-pps:///parentalControlsInfo"),
    NOTIFICATION_LIST_FRAGMENT("mfe-pps:///notificationFragmentList"),
    NOTIFICATION_COACHMARK_FRAGMENT("mfe-pps:///notificationCoachMarkFragment"),
    CHILD_PERMISSION_SLIP_FRAGMENT("mfe-pps:///childPermissionSlipFragment"),
    /**
     * Arguments for this entry are encoded, as for the other entries that set encodeUrlParams.
     */
    PERMISSION_SLIP_FRAGMENT("mfe-pps:///permissionSlipFragment", NavigationConstraints(encodeUrlParams = true)),

    // Create Account
    PHONE_NUMBER_VERIFICATION_PRIMER(
        "mfe-pps:///phoneNumberVerificationPrimer",
        NavigationConstraints(requiredEulaAcceptance = false)
    ),
    SEND_PHONE_OTP("mfe-pps:///sendPhoneNumberOTP", NavigationConstraints(requiredEulaAcceptance = false)),
    CREATE_ACCOUNT_PRIMER("mfe-pps:///createAccountPrimer", NavigationConstraints(requiredEulaAcceptance = false)),
    PSCORE_EDU_BOTTOMSHEET("mfe-pps:///PScoreEducationBottomSheet"),
    PROTECTION_SCORE_INFO("mfe-pps:///protectionScoreInfoFragment"),
    IDPS_PLUS_INFO_BOTTOM_SHEET("mfe-pps:///idpsPlusInfoBottomSheet"),
    CREDIT_FREEZE_LEARN_MORE_BOTTOM_SHEET("mfe-pps:///creditFreezeLearnMoreBottomSheet"),
    IDENTITY_CREDIT_FREEZES_FRAGMENT("mfe-pps:///identityCreditFreezesFragment"),

    DWS_KNOW_MORE_SCREEN("mfe-pps:///north_star_dwsLearnInfoSubs"),

    // New Onboard
    ONBOARDING_SUBSCRIPTION_INTRO_EX1_SCREEN(
        "mfe-pps:///onBoardingSubscriptionIntroEx1Screen",
        NavigationConstraints(requiredEulaAcceptance = false)
    ),
    URI_BOTTOMSHEET_WITH_CAROUSEL_VIEW("mfe-pps:///bottomSheetCarouselView"),

    // Credit monitoring
    CREDIT_MONITORING_SETUP("mfe-pps:///creditMonitoringSetUp"),
    CREDIT_SCORE_OVERVIEW("mfe-pps:///CreditMonitorLock"),
    CREDIT_MONITORING_VERIFICATION_FAILURE("mfe-pps:///creditMonitoringVerificationFailure"),
    CREDIT_MONITOR_DECISION_FRAGMENT("mfe-pps:///flowDecisionFragment"),
    CREDIT_MONITORING_VERIFICATION_SUCCESS("mfe-pps:///creditMonitoringVerificationSuccess"),
    CREDIT_MONITORING_CONTACT_SUPPORT("mfe-pps:///creditMonitoringContactSupport"),
    CREDIT_ALERT_LIST("mfe-pps:///CreditMonitorAlerts"),
    CREDIT_MONITORING_SETTINGS("mfe-pps:///creditMonitoringSettings"),
    CREDIT_MONITORING_EDUCATION_BOTTOM_SHEET("mfe-pps:///creditMonitoringEducationBottomSheetFragment"),

    // Coppa
    URI_SAFE_FAMILY_VALIDATE("mfe-pps:///safeFamilyValidationScreen"),
    URI_SAFE_FAMILY_SETUP("mfe-pps:///safeFamilySetUpScreen"),
    URI_CHECK_INVITATION("mfe-pps:///checkInvitationFragment"),
    URI_USER_VALIDATION("mfe-pps:///userValidationFragment"),
    URI_INVITATION("mfe-pps:///invitationScreen"),
    URI_ACCESSIBILITY("mfe-pps:///accessibilityInfoFragment"),
    URI_PERMISSION("mfe-pps:///permissionMissingFragment"),
    URI_NOTIFICATION_PERMISSION("mfe-pps:///notificationPermFragment"),
    URI_SCREEN_TIME("mfe-pps:///ScreenTimeFragment"),
    URI_SCREEN_TIME_EDIT("mfe-pps:///ScreenTimeEditFragment"),
    URI_CHILD_FILTERING_LIST("mfe-pps:///FilteringListFragment"),
    URI_MAIN_SCAN_FRAGMENT("mfe-pps:///mainScanFragment"),
    /**
     * Shares its string with WIFI_SUGGEST_DISCONNECT, so both build the same Uri. getNavigationUrl
     * never returns this entry, because the earlier entry wins the equal-length tie.
     */
    URI_DISCONNECT_WIFI("mfe-pps:///suggestDisconnectWifiScreen"),
    CHILD_SUBSCRIPTION_EXPIRE_SCREEN("mfe-pps:///childSubscriptionExpireScreen"),

    //PDC
    PDC_SETUP_FRAGMENT("mfe-pps:///pdcProfileSetUpFragment"),
    PDC_DASHBOARD_LIST_FRAGMENT("mfe-pps:///pdcDashboardListFragment"),
    PDC_INTRO_MODEL_FRAGMENT("mfe-pps:///pdcIntroModelFragment"),
    PDC_FREQUENTLY_QUESTIONS_FRAGMENT("mfe-pps:///pdcFrequentlyQuestionsFragment"),
    PDC_MORE_OPTIONS_BOTTOM_SHEET("mfe-pps:///pdcMoreOptionsBottomSheet"),
    PDC_NO_DATA_BROKERS_SITES_FRAGMENT("mfe-pps:///noDataBrokerSitesFragment"),
    PDC_SCANNING_FRAGMENT("mfe-pps:///pdcScanningFragment"),
    PDC_URI_SETTING("mfe-pps:///pdcSettingsFragment"),
    PDC_URI_SETTING_DETAILS("mfe-pps:///pdcSettingDetailsFragment"),
    PDC_URI_SETTING_DETAILS_MORE_OPTIONS("mfe-pps:///pdcProfileDetailsMoreOptionsBottomSheet"),
    PDC_URI_ADD_EDIT_NAME_SCREEN("mfe-pps:///pdcAddOrEditNameBottomSheet"),
    PDC_URI_EDIT_DOB_SCREEN("mfe-pps:///pdcEditDOBBottomSheet"),
    PDC_URI_ADD_EDIT_EMAIL_SCREEN("mfe-pps:///pdcAddOrEditEmailBottomSheet"),
    PDC_URI_ADD_EDIT_PHONE_NUMBER_SCREEN("mfe-pps:///pdcAddOrEditPhoneNumberBottomSheet"),
    PDC_URI_ADD_EDIT_LOCATION_SCREEN("mfe-pps:///pdcAddOrEditLocationFragment"),
    PDC_URI_REMOVE_ITEM_SCREEN("mfe-pps:///pdcPDCRemoveItemBottomSheet"),
    PDC_URI_ONBOARDING_SCREEN("mfe-pps:///pdcSetupOnBoardingFragment"),
    PDC_UNLOCK_INTRO_SCREEN("mfe-pps:///northStarPDCUnlockIntroFragment"),
    PDC_URI_EDUCATION_SCREEN("mfe-pps:///pdcEducationBottomSheet"),
    IDENTITY_RESTORATION_DETAIL_SCREEN("mfe-pps:///identityRestorationInsuranceFragment"),
    SUBSCRIPTION_DETAILS_LIST("mfe-pps:///subscriptionDetailsFragment"),

    DEVICE_LOCATION_BOTTOM_SHEET("mfe-pps:///deviceLocationEnableBottomSheet"),

    /**
     * Resolved ahead of CREDIT_MONITORING_SETUP for URLs starting with this string, because it is
     * the longer prefix.
     */
    CREDIT_MONITORING_SETUP_INFO("mfe-pps:///creditMonitoringSetUpInfo"),
    WI_FI_SCAN_INFO_FRAGMENT("mfe-pps:///wifi_scan_learn_more"),
    DEVICE_ADMIN_INFO("mfe-pps:///deviceAdminInfoFragment"),
    CREDIT_MONITORING_LEARN_MORE_QUICK_TOUR("mfe-pps:///CreditMonitoringLearnMoreBottomSheet"),
    CREDIT_REPORTING_DASHBOARD("mfe-pps:///creditReportViewPagerFragment"),

    NOTIFICATION_PERMISSION_FRAGMENT("mfe-pps:///notificationPermissionFragment"),
    LOCATION_REMINDER_FRAGMENT("mfe-pps:///locationReminderFragment"),
    LOCATION_PERMISSION_FRAGMENT("mfe-pps:///locationPermissionFragment"),
    WIFI_SETTING_FRAGMENT("mfe-pps:///wifiSettingFragment"),
    VPN_NOTIFICATION_SETTINGS_FRAGMENT("mfe-pps:///VpnNotificationSettingFragment"),
    SAFE_WIFI_SCAN_SCREEN("mfe-pps:///safe_wifi_scan_screen"),
    PARENTAL_CONTROLS_SCREEN_TIME("mfe-pps:///screenTimeScheduleFragment"),
    PARENTAL_CONTROLS_SCREEN_TIME_EDIT("mfe-pps:///screenTimeScheduleEditFragment"),
    APP_FILTERS("mfe-pps:///appFilteringFragment"),
    NORTH_STAR_DWS_INTRODUCTION_FRAGMENT("mfe-pps:///northStarDWSIntroductionFragment"),
    NORTH_STAR_DWS_ONBOARDING_VERIFICATION_FRAGMENT("mfe-pps:///north_star_onBoarding_dws_verification_fragment"),
    HOME_PROTECTION("mfe-pps:///homeProtectionFragment", NavigationConstraints(encodeUrlParams = true)),
    NEW_HOME_PROTECTION_BOTTOM_SHEET("mfe-pps:///newHomeProtectionBottomSheet"),
    CONNECTION_DEVICE_FRAGMENT("mfe-pps:///connectingDeviceFragment"),
    EDIT_DEVICE_FRAGMENT("mfe-pps:///editDeviceFragment"),
    DEVICE_DETAILS_FRAGMENT("mfe-pps:///deviceDetailsFragment"),
    SHP_WEB_FILTERS_FRAGMENT("mfe-pps:///webCategoryFiltersFragment"),
    FEATURE_LANDING_SCREEN("mfe-pps:///featureLandingFragment"),
    STORAGE_PERMISSION_CELEBRATION_FRAGMENT("mfe-pps:///storagePermissionCelebrationFragment"),
    CHILD_USER_DETAILS_FRAGMENT("mfe-pps:///childUserDetails"),
    COPPA_FRAGMENT("mfe-pps:///coppaFragment"),
    NEW_CHILD_USER_BOTTOM_SHEET("mfe-pps:///newChildUserBottomSheet"),
    CHILD_MAX_LIMIT_BOTTOM_SHEET("mfe-pps:///childMaxLimitBottomSheet", NavigationConstraints(encodeUrlParams = true)),
    QR_CODE_INFO_BOTTOM_SHEET("mfe-pps:///qrCodeBottomSheet"),
    PARENT_SCREEN_TIME_BOTTOM_SHEET(
        "mfe-pps:///parentScreenTimeBottomSheet",
        NavigationConstraints(encodeUrlParams = true)
    ),
    CHILD_SCREEN_TIME_BOTTOM_SHEET(
        "mfe-pps:///childScreenTimeBottomSheet",
        NavigationConstraints(encodeUrlParams = true)
    ),

    // SafeKids - MobileAppUsage
    ANDROID_APP_FILTERS("mfe-pps:///androidAppFilterFragment"),
    SCREEN_TIME_DISPLAY("mfe-pps:///screenTimeDisplayFragment"),
    APP_WEB_FILTERS_DISPLAY("mfe-pps:///appWebFiltersDisplayFragment"),
    /**
     * Prefix of NORTH_STAR_ACTIVATION_SCREEN_AUTH0's string; the same longest-match rule as the
     * other activation pair separates them.
     */
    NORTH_STAR_ACTIVATION_SCREEN(
        "mfe-pps:///northStarActivationScreen",
        NavigationConstraints(requiredEulaAcceptance = false)
    ),
    NORTH_STAR_ACTIVATION_SCREEN_AUTH0(
        "mfe-pps:///northStarActivationScreenAuth0",
        NavigationConstraints(requiredEulaAcceptance = false)
    ),
    URI_NORTH_STAR_PURCHASE_CELEBRATIONS("mfe-pps:///NorthStarPurchaseCelebrationFragment"),
    URI_NORTH_STAR_TERMS_DETAILS("mfe-pps:///termsDetailsFragment"),
    URI_NORTH_STAR_BATTERY_PERMISSION("mfe-pps:///batteryPermissionFragment"),
    URI_NORTH_STAR_DWM_UNLOCK_INTRO_FRAGMENT("mfe-pps:///north_star_dwm_unlock_intro_fragment"),
    URI_SB_NO_SUBSCRIPTION_INTRO_FRAGMENT("mfe-pps:///sb_no_subscription_intro_screen"),
    URI_VPN_NO_SUBSCRIPTION_INTRO_FRAGMENT("mfe-pps:///vpn_no_subscription_intro_fragment"),
    URI_PROTECTION_SCORE_NO_SUBSCRIPTION_INTRO_FRAGMENT("mfe-pps:///protection_score_no_subscription_intro_fragment"),
    URI_NORTH_STAR_ONBOARDING_SIGNIN_FRAGMENT("mfe-pps:///northStarOnBoardingSignInFragment"),
    URI_NORTH_STAR_VPN_INFO_FRAGMENT("mfe-pps:///vpn_north_Star_vpn_info_fragment"),
    URI_TRANSACTION_MONITORING_SETTINGS_FRAGMENT("mfe-pps:///transaction_monitoring_settings_fragment"),
    URI_TRANSACTION_MONITORING_SETUP_FRAGMENT("mfe-pps:///financial_monitoring_setup_fragment"),
    URI_TRANSACTION_MONITORING_FAST_LINKS_FRAGMENT("mfe-pps:///transaction_monitoring_fast_links_fragment"),
    URI_TRANSACTION_MONITORING_SET_OVER_LIMIT_FRAGMENT("mfe-pps:///financial_monitoring_set_over_limit_fragment"),
    URI_TRANSACTION_MONITORING_ALL_ACCOUNTS_LIST_FRAGMENT("mfe-pps:///transaction_monitoring_all_accounts_list_fragment"),
    URI_TRANSACTION_MONITORING_DASHBOARD_FRAGMENT("mfe-pps:///transaction_monitoring_dashboard_fragment"),
    URI_TRANSACTION_MONITORING_ACCOUNTS_DETAIL_FRAGMENT("mfe-pps:///account_summary_details_fragment"),
    URI_TRANSACTION_MONITORING_TRANSACTIONS_DETAIL_FRAGMENT("mfe-pps:///transaction_monitoring_details_fragment"),
    /**
     * Sets all three positional constraint values to true; this is the only entry that does.
     */
    URI_TRANSACTION_MONITORING_FAILURE_FRAGMENT(
        "mfe-pps:///transaction_monitoring_failure_fragment",
        NavigationConstraints(true, true, true)
    ),
    URI_TRANSACTION_MONITORING_CAROUSEL_BOTTOM_SHEET("mfe-pps:///transaction_monitoring_carousel_bottom_sheet"),
    URI_CREDIT_FREEZE_LEARN_MORE_FRAGMENT("mfe-pps:///creditFreezeLearnMoreFragment");

    /**
     * The URI without arguments, as Kotlin callers read it (same as getUri()).
     */
    val uri: Uri
        /**
         * A property named uri would get the JVM getter getUri(), which clashes with the getUri()
         * function below; the rename gives Java callers uri() instead.
         */
        @JvmName("uri") get() = getUri()

    /**
     * Returns the right URI based on keywords passed to it.
     */
    fun getUri(): Uri {
        return Uri.parse(
            uriString
        )
    }

    /**
     * Returns the right URI based on keywords passed to it.
     */
    fun getUri(arguments: String): Uri {
        // Trimming first means an argument of only whitespace is treated as absent and not turned
        // into an empty path segment.
        val trimmedArguments = arguments.trim()

        // With no usable argument the result has no trailing slash, so it equals getUri() and
        // still resolves back to this entry by exact prefix.
        if (trimmedArguments.isEmpty()) return getUri()

        return Uri.parse("$uriString/${encodeParam(trimmedArguments)}")
    }

    fun getUri(arguments: Boolean): Uri {
        return Uri.parse("$uriString/$arguments")
    }

    /**
     * Returns the right URI based on keywords passed to it.
     */
    fun getUri(arguments: Array<String>): Uri {
        // Collects the joined segments. The buffer stays empty until the first non-blank argument,
        // and the empty check on it decides both separators and the fallback.
        val stringBuffer = StringBuffer()

        // Arguments are handled in array order. A blank one is dropped rather than kept as a
        // placeholder, so every later argument moves one segment to the left.
        arguments.forEach { argument ->
            val trimmedArgument = argument.trim()

            if (trimmedArgument.isNotEmpty()) {
                // A slash goes in only between segments. The leading slash comes from the template
                // at the return, so no doubled or trailing separator appears.
                if (stringBuffer.isNotEmpty()) {
                    stringBuffer.append('/')
                }
                // Each argument is encoded on its own before the slash is added, so the separators
                // stay literal even when encoding is on. For ["a", " ", " b "] the buffer ends as
                // "a/b".
                stringBuffer.append(encodeParam(trimmedArgument))
            }
        }

        return if (stringBuffer.isEmpty()) getUri() else Uri.parse("$uriString/$stringBuffer")
    }

    /**
     * The same as getUri(Array) for callers that pass the arguments one by one.
     */
    @JvmName("getUriOf")
    fun getUri(vararg arguments: String): Uri = getUri(arrayOf(*arguments))

    /**
     * Encoding is chosen per entry from constraints, not per call, so callers cannot turn it on or
     * off for a single URI.
     */
    private fun encodeParam(arguments: String) =
        if (constraints.encodeUrlParams) DeepLinkEncoderUtil.encode(arguments) else arguments

    override fun toString(): String {
        return uriString
    }

    companion object {
        /**
         * The text before ":///" in every entry string.
         */
        const val AUTHORITY = "mfe-pps"
        /**
         * Every entry string in this enum begins with this value, followed by the destination
         * path.
         */
        const val BASE_OF_URI = "mfe-pps:///"

        /**
         * This method generated the array of String for URI.getUri(Array<String>)
         */
        fun getUrlParamsArray(param1: String, param2: String): Array<String> {
            // The trimmed values are returned, so getUri(Array) trimming them again changes
            // nothing.
            val firstTrimmedParam = param1.trim()
            // A blank first parameter makes the whole result empty, even when the second is set;
            // (" ", "b") gives an empty array, and getUri then returns the bare URI.
            if (firstTrimmedParam.isEmpty()) return emptyArray()

            val secondTrimmedParam = param2.trim()
            // ("a", " b ") gives ["a", "b"], while ("a", "") gives ["a"], so the resulting array
            // never holds a blank entry.
            return if (secondTrimmedParam.isNotEmpty()) {
                arrayOf(firstTrimmedParam, secondTrimmedParam)
            } else {
                arrayOf(firstTrimmedParam)
            }
        }

        /**
         * This method generated the array of String for URI.getUri(Array<String>)
         */
        fun getUrlParamsArray(param1: String, param2: String, param3: String): Array<String> {
            // Follows the same rule as the two-parameter form: without a first value, nothing
            // after it is kept.
            val firstTrimmedParam = param1.trim()
            if (firstTrimmedParam.isEmpty()) return emptyArray()

            val secondTrimmedParam = param2.trim()
            // Both later values are trimmed before the checks below, so whitespace-only input
            // counts as missing.
            val thirdTrimmedParam = param3.trim()

            // The third value is kept only when the second is present, so positions never shift:
            // ("a", "", "c") gives ["a"], not ["a", "c"].
            return if (secondTrimmedParam.isNotEmpty() && thirdTrimmedParam.isNotEmpty()) {
                arrayOf(firstTrimmedParam, secondTrimmedParam, thirdTrimmedParam)
            } else if (secondTrimmedParam.isNotEmpty()) {
                // ("a", "b", "") gives ["a", "b"].
                arrayOf(firstTrimmedParam, secondTrimmedParam)
            } else {
                // Reached when the second value is blank, whatever the third holds.
                arrayOf(firstTrimmedParam)
            }
        }

        /**
         * Returns null when no entry string is a prefix of urlToFind, and for an empty input,
         * since an empty string cannot start with any non-empty entry string.
         */
        fun getNavigationUrl(urlToFind: String): NavigationUri? {
            return values().filter { navigationUri ->
                urlToFind.startsWith(navigationUri.uriString, true)
            }.maxByOrNull { navigationUri -> navigationUri.uriString.length }
        }
    }
}
