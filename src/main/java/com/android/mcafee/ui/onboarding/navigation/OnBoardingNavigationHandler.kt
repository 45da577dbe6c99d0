package com.android.mcafee.ui.onboarding.navigation

import com.android.mcafee.activation.onboarding.LaunchCreateAccountEvent
import com.android.mcafee.activation.onboarding.LaunchCreateAccountPrimer
import com.android.mcafee.activation.onboarding.LaunchPhoneNumberVerificationEvent
import com.android.mcafee.activation.onboarding.utils.NavigationStateHelper
import com.android.mcafee.common.event.LaunchActivationScreen
import com.android.mcafee.common.event.LaunchDashboardEvent
import com.android.mcafee.common.event.LaunchPostEulaServicesEvent
import com.android.mcafee.events.EventLaunchEULA
import com.android.mcafee.events.LaunchWhatsNew
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.ledger.common.LedgerStates
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.framework.LaunchDWSEducationEvent
import com.android.mcafee.ui.framework.LaunchOnBoardingSubscriptionIntro
import com.android.mcafee.ui.framework.LaunchOnboardingEducationEvent
import com.android.mcafee.ui.framework.LaunchOnboardingPostRegistrationSetUpEvent
import com.android.mcafee.ui.framework.LaunchOnboardingWelcomeEvent
import com.android.mcafee.ui.framework.LaunchVSMLandingEvent
import com.android.mcafee.util.AppUtil
import com.zenrivio.android.debug.McLog

class OnBoardingNavigationHandler(
    private val mBackgroundInitializer: BackgroundInitializer, private val mAppStateManager: AppStateManager
) {

    companion object {
        private const val TAG = "OBNavigationHandler"
    }

    /**
     * Main Navigation Method
     * @param fromFragmentUrl current fragment's url to which we need to move
     * @param customLandingScreenURI custom landing screen url
     */
    fun moveToNextScreen(fromFragmentUrl: String, customLandingScreenURI: String?) {
        McLog.d(TAG, "moveToNextScreen called")
        // Navigation reads ledger and app state, so it runs only after background initialization
        // completes. Otherwise the call is deferred through a one-shot listener with the same
        // arguments.
        if (mBackgroundInitializer.isInitialized) {
            navigateFromFragment(fromFragmentUrl, customLandingScreenURI)
        } else {
            McLog.d(TAG, "moveToNextScreen not initialized so waiting")
            mBackgroundInitializer.register(object : BackgroundInitializer.OnInitializeListener {
                override fun onInitializeCompleted() {
                    navigateFromFragment(fromFragmentUrl, customLandingScreenURI)
                }
            })
        }
    }

    /**
     * Helper Method to navigate from fragment
     * @param fromFragmentUrl fragment url
     * @param customLandingScreenURI custom landing screen url
     */
    private fun navigateFromFragment(fromFragmentUrl: String, customLandingScreenURI: String?) {
        McLog.d(TAG, "moveToNextScreenInternal called")
        // Checked first so an onboarded user always goes to dashboard, DWS education or VSM
        // landing, whatever fragment the call came from.
        if (handleOnboardingCompleted(customLandingScreenURI)) {
            McLog.d(TAG, "OnBoarding completed status is handled")
            return
        }

        val mLedgerManager = mBackgroundInitializer.mLedgerManager
        // Empty means no screen launched yet; each stage below only runs while it stays empty.
        var toFragmentUrl = ""

        // Launch Splash Screen
        if (NavigationUri.URI_LAUNCH_SPLASH_SCREEN.toString() == fromFragmentUrl) {
            toFragmentUrl = launchEulaOrPostEulaScreen(mLedgerManager)
        }
        if (toFragmentUrl.length > 0) {
            McLog.d(TAG, "Moving from $fromFragmentUrl To next screen $toFragmentUrl")
            return
        }

        // Both flags are read once here and passed down, so every helper sees the same flow type
        // for this call.
        val isFireAndForgetFlow = NavigationStateHelper.isKeyGuardFlow(mAppStateManager)
        val isPhoneVerificationFlow = NavigationStateHelper.isPhoneNumberVerificationFlow(mAppStateManager)

        // Sign-out path: only when not authenticated and a sign-out trigger string is non-empty.
        // It always returns after one branch, so the what's-new and education checks below never
        // run after a sign out.
        if (!mLedgerManager.isStatePresent("user_authenticated") && mAppStateManager.signOutTrigger.length > 0
        ) {
            if (isPhoneNumberVerificationPending(
                    mLedgerManager, isPhoneVerificationFlow
                )
            ) {
                launchPhoneNumberVerification()
            }
            // If Sign Out happened then it doesn't require whats new screen to be displayed
            else if (isPhoneNumberPrimerPending(
                    mLedgerManager, isPhoneVerificationFlow
                )
            ) {
                LaunchCreateAccountPrimer().publish()
            } else if (isFireAndForgetFlow || isPhoneVerificationFlow) {
                launchPostRegistrationActivation(
                    isFireAndForgetFlow, isPhoneVerificationFlow
                )
            } else {
                McLog.d(TAG, "Moving from $fromFragmentUrl To next screen $toFragmentUrl on sign out flow")
                toFragmentUrl = launchWelcomeScreen()
            }
            return
        }

        // Coming from the whats new screen: launch create account primer or subscription intro screen
        if (NavigationUri.WHATS_NEW_SCREEN.toString() == fromFragmentUrl) {
            // Data migration skips the subscription intro and goes to the create account primer.
            if (mAppStateManager.isDataMigrationFlow) {
                LaunchCreateAccountPrimer().publish()
                toFragmentUrl = "OnBoardingCreateAccountPrimer"
            } else {
                LaunchOnBoardingSubscriptionIntro().publish()
                toFragmentUrl = "OnBoardingSubscriptionIntro"
            }
        }
        if (toFragmentUrl.length > 0) {
            McLog.d(TAG, "Moving from $fromFragmentUrl To next screen $toFragmentUrl")
            return
        }

        // Coming from the education screen: launch create account login, phone number verification or subscription intro screen
        if (NavigationUri.URI_ONBOARD_EDUCATION.toString() == fromFragmentUrl) {
            toFragmentUrl = launchAccountOrSubscriptionScreen(
                isFireAndForgetFlow, isPhoneVerificationFlow
            )
        }
        if (toFragmentUrl.length > 0) {
            McLog.d(TAG, "Moving from $fromFragmentUrl To next screen $toFragmentUrl")
            return
        }

        if (NavigationUri.URI_LAUNCH_SPLASH_SCREEN.toString() == fromFragmentUrl ||
            NavigationUri.URI_POST_EULA_SERVICES.toString() == fromFragmentUrl
        ) {
            // The splash URL reaches here only when neither EULA nor post-EULA services were
            // launched above, because a non-empty result there already returned.
            toFragmentUrl = launchNextOnboardingScreen(
                mLedgerManager, isFireAndForgetFlow, isPhoneVerificationFlow
            )
        }

        McLog.d(TAG, "Moving from $fromFragmentUrl To next screen $toFragmentUrl")
    }

    /**
     * Method to launch Eula or post eula services screen
     * @param mLedgerManager ledger manager
     * @return url of the launched screen, empty if none was launched
     */
    private fun launchEulaOrPostEulaScreen(mLedgerManager: LedgerManager): String {
        var toFragmentUrl = ""
        if (isEulaPending(mLedgerManager)) {
            EventLaunchEULA().publish()
            toFragmentUrl = "EulaScreen"
        } else if (isInitializationPending(mLedgerManager)) {
            LaunchPostEulaServicesEvent().publish()
            toFragmentUrl = "PostEulaServicesScreen"
        }
        return toFragmentUrl
    }

    /**
     * Method to launch the welcome screen
     * @return url of the welcome screen
     */
    private fun launchWelcomeScreen(): String {
        // Marks the onboarding journey as "B" before the welcome screen is published; the
        // post-registration setup branch sets the same value.
        mAppStateManager.setString("OBJourney", "B")
        LaunchOnboardingWelcomeEvent().publish()
        return "WelcomeScreen"
    }

    /**
     * Method to launch the next pending onboarding screen
     * @param mLedgerManager ledger manager
     * @param isFireAndForgetFlow is fire and forget flow
     * @return url of the launched screen, empty if none was launched
     */
    private fun launchNextOnboardingScreen(
        mLedgerManager: LedgerManager, isFireAndForgetFlow: Boolean, isPhoneNumberVerificationFlow: Boolean
    ): String {
        var toFragmentUrl = ""
        // Order matters: the first pending step wins, so what's new comes before education, phone
        // verification, primer, welcome, activation and post-registration setup. Reordering
        // changes which screen a partially onboarded user sees.
        if (isWhatsNewPending(mLedgerManager)) {
            LaunchWhatsNew().publish()
            toFragmentUrl = "WhatsNewScreen"
        } else if (isWelcomeScreenPending(mLedgerManager)) {
            LaunchOnboardingEducationEvent().publish()
            toFragmentUrl = "OnBoardingEducationScreen"
        } else if (isPhoneNumberVerificationPending(
                mLedgerManager, isPhoneNumberVerificationFlow
            )
        ) {
            toFragmentUrl = launchPhoneNumberVerification()
        } else if (isPhoneNumberPrimerPending(
                mLedgerManager, isPhoneNumberVerificationFlow
            )
        ) {
            LaunchCreateAccountPrimer().publish()
            toFragmentUrl = "OnBoardingCreateAccountPrimer"
        } else if (isWelcomeFlowRequired(
                mLedgerManager, isFireAndForgetFlow, isPhoneNumberVerificationFlow
            )
        ) {
            toFragmentUrl = launchWelcomeScreen()
        } else if (isUserNotAuthenticated(mLedgerManager)) {
            toFragmentUrl = launchPostRegistrationActivation(
                isFireAndForgetFlow, isPhoneNumberVerificationFlow
            )
        } else if (isPostRegistrationSetupPending(mLedgerManager)) {
            mAppStateManager.setString(
                "OBJourney", "B"
            )
            LaunchOnboardingPostRegistrationSetUpEvent().publish()
            toFragmentUrl = "PostRegistrationScreen"
        }
        // Empty when every onboarding step is already done; nothing is published then.
        return toFragmentUrl
    }

    /**
     * Method to launch the activation screen for login or registration
     * @param isFireAndForgetFlow is fire and forget flow
     * @return url of the post registration screen
     */
    private fun launchPostRegistrationActivation(
        isFireAndForgetFlow: Boolean, isPhoneNumberVerificationFlow: Boolean
    ): String {
        // Fire-and-forget and phone verification flows sign in to an existing account ("login");
        // every other flow registers a new one.
        val type = if (isFireAndForgetFlow || isPhoneNumberVerificationFlow) {
            "login"
        } else {
            "registration"
        }
        LaunchActivationScreen(type).publish()
        return "PostRegistrationScreen"
    }

    /**
     * Method to launch the phone number verification screen
     * @return url of the phone number verification primer screen
     */
    private fun launchPhoneNumberVerification(): String {
        LaunchPhoneNumberVerificationEvent().publish()
        return "OnBoardingPhoneNumberVerificationPrimer"
    }

    /**
     * Method to launch create account login, phone number verification or subscription intro screen
     * @param isFireAndForgetFlow is fire and forget flow is enabled
     * @return url of the launched screen
     */
    private fun launchAccountOrSubscriptionScreen(
        isFireAndForgetFlow: Boolean, isPhoneNumberVerificationFlow: Boolean
    ): String {
        var toFragmentUrl = ""
        // Fire-and-forget takes priority when both flags are set.
        if (isFireAndForgetFlow) {
            LaunchCreateAccountEvent("login").publish()
            toFragmentUrl = "OnBoardingCreateAccountLogin"
        } else if (isPhoneNumberVerificationFlow) {
            toFragmentUrl = launchPhoneNumberVerification()
        } else {
            LaunchOnBoardingSubscriptionIntro().publish()
            toFragmentUrl = "OnBoardingSubscriptionIntro"
        }
        return toFragmentUrl
    }

    /**
     * If onboarding is completed then method checks whether to launch Dashboard or
     * DWS Education Screen based on first time scan status.
     * @return true if on boarding is completed else false
     */
    private fun handleOnboardingCompleted(customLandingScreenURI: String?): Boolean {
        // If Ledger states are intact then we are ready to launch dashboard based on some conditions.
        if (LedgerStates.OnBoarding.isOnboarded(mBackgroundInitializer.mLedgerManager)) {
            McLog.d(TAG, "OnSplashInitComplete: All ledger states are intact")
            // The ledger can report onboarded while the stored onboarding status is still false;
            // then the first-time VSM scan decides between DWS education and VSM landing.
            if (mAppStateManager.onBoardingStatus) {
                McLog.d(TAG, "OnSplashInitComplete: OnBoarding status is true")
                val dashboardEvent: Event = LaunchDashboardEvent()
                // The deeplink marker is passed under its own key; any other value, or "DEFAULT"
                // when null, goes under "custom_destination".
                if ("AF_DEEPLINK" == customLandingScreenURI) {
                    dashboardEvent.data["af_deeplink_destination"] = customLandingScreenURI
                } else {
                    dashboardEvent.data["custom_destination"] =
                        customLandingScreenURI ?: "DEFAULT"
                }
                dashboardEvent.publish()
            } else {
                McLog.d(TAG, "OnSplashInitComplete: OnBoarding done")
                if (mAppStateManager.isFirstTimeVSMScanDone) {
                    McLog.d(TAG, "OnSplashInitComplete: OnBoarding done: moving to dws education")
                    LaunchDWSEducationEvent().publish()
                } else {
                    McLog.d(TAG, "OnSplashInitComplete: OnBoarding done: moving to vsm landing")
                    LaunchVSMLandingEvent().publish()
                }
            }
            // True in every onboarded case, so the caller stops after one launch event.
            return true
        }
        return false
    }

    /**
     * Method to check whether the eula is yet to be accepted
     * @param mLedgerManager: mLedgerManager ledger manager
     * @return true in case eula acceptance is pending
     */
    private fun isEulaPending(mLedgerManager: LedgerManager): Boolean {
        return !mLedgerManager.isStatePresent("eula_accepted")
    }

    /**
     * Method to check whether initialization is pending
     * @param mLedgerManager: mLedgerManager ledger manager
     * @return true in case initialization was pending or the anonymous token expired
     */
    private fun isInitializationPending(mLedgerManager: LedgerManager): Boolean {
        // A successful initialization is still redone when the anonymous token has expired, unless
        // registration already succeeded.
        return !mLedgerManager.isStatePresent("initialize_successful") ||
                shouldRefreshAnonymousToken(mLedgerManager)
    }

    /**
     * Checks whether the anonymous token has expired.
     * If registration was completed, then not checking.
     *
     * @param ledgerManager Ledger Manager
     * @return true if the anonymous token has expired
     */
    private fun shouldRefreshAnonymousToken(ledgerManager: LedgerManager): Boolean {
        // After registration the anonymous token is no longer relevant, so expiry is ignored.
        if (ledgerManager.isStatePresent("registration_succeeded")) {
            McLog.d(TAG, "isAnonymousTokenExpired: Already registration is done so not checking")
            return false
        }
        val isExpired = AppUtil.isAnonymousTokenExpired(mAppStateManager)
        return isExpired
    }

    /**
     * Method to check points whats new screen launch
     * @param mLedgerManager ledger manager
     * @return true in case the whats new screen should be shown
     */
    private fun isWhatsNewPending(mLedgerManager: LedgerManager): Boolean {
        // All three must hold: a what's-new card or data migration, a next action code containing
        // "syncproductfeatureswhatsnew" (case-insensitive), and what's new not yet viewed.
        val shouldShowWhatsNew =
            (mAppStateManager.shouldShowWhatsNewCard || mAppStateManager.isDataMigrationFlow) &&
                    mAppStateManager.nextActionCode
                        .contains(
                            "syncproductfeatureswhatsnew", true
                        ) && !mLedgerManager.isStatePresent("whats_new_screen_viewed")

        return shouldShowWhatsNew
    }

    /**
     * Method to check points for welcome screen launch
     * @param mLedgerManager : mLedgerManager ledger manager
     * @return true in case of welcome screen
     */
    private fun isWelcomeScreenPending(mLedgerManager: LedgerManager): Boolean {
        // Data migration users never see the education screens.
        return if (!mAppStateManager.isDataMigrationFlow &&
            !mLedgerManager.isStatePresent("welcome_screens_viewed")
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Method to check points phone number verification screen launch
     * @param mLedgerManager : mLedgerManager ledger manager
     * @return true in case phone number verification is pending
     */
    private fun isPhoneNumberVerificationPending(
        mLedgerManager: LedgerManager, isPhoneNumberVerificationFlow: Boolean
    ): Boolean {
        // Only relevant in the phone verification flow; false otherwise regardless of ledger
        // state.
        return if (isPhoneNumberVerificationFlow &&
            !mLedgerManager.isStatePresent("phone_verification_done")
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Method to check points phone number create account primer screen launch
     * @param mLedgerManager ledger manager
     * @return true in case the create account primer is yet to be shown
     */
    private fun isPhoneNumberPrimerPending(
        mLedgerManager: LedgerManager, isPhoneNumberVerificationFlow: Boolean
    ): Boolean {
        // Checked after verification in both callers, so the primer shows only once verification
        // is done.
        return if (isPhoneNumberVerificationFlow &&
            !mLedgerManager.isStatePresent("phone_number_create_account_primer_shown")
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Method to check whether the welcome flow is required
     * @param mLedgerManager mLedgerManager ledger manager
     * @param isFireAndForgetFlow is fire and forget flow
     * @return true if the welcome screen should be launched
     */
    private fun isWelcomeFlowRequired(
        mLedgerManager: LedgerManager, isFireAndForgetFlow: Boolean, isPhoneNumberVerificationFlow: Boolean
    ): Boolean {
        return when {
            // Login-style flows and data migration never take the welcome route, leaving
            // activation to the later branches.
            isPhoneNumberVerificationFlow || isFireAndForgetFlow -> {
                false
            }

            mAppStateManager.isDataMigrationFlow -> {
                false
            }

            // Either missing state is enough to require the welcome flow.
            !mLedgerManager.isStatePresent("whats_new_screen_viewed") || !mLedgerManager.isStatePresent(
                "user_authenticated"
            ) -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Method to check user login status
     * @param mLedgerManager: Ledger Manager
     * @return true if user is not authenticated
     */
    private fun isUserNotAuthenticated(mLedgerManager: LedgerManager): Boolean {
        return !mLedgerManager.isStatePresent("user_authenticated")
    }

    /**
     * Method to check post registration setup status
     * @param mLedgerManager: mLedgerManager Ledger Manager
     * @return true if user is authenticated and post registration setup is not completed
     */
    private fun isPostRegistrationSetupPending(mLedgerManager: LedgerManager): Boolean {
        return mLedgerManager.isStatePresent("user_authenticated") &&
                !mLedgerManager.isStatePresent("post_registration_setup_completed")
    }
}
