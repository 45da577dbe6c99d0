/*
 * Decides which onboarding screen comes next and launches it by publishing an event on the Command
 * bus, judging from ledger states, app-state flags and the force-registration product setting.
 * moveToNextScreen holds the work until background initialization finishes. resolveNextScreen then
 * checks a fixed order: already onboarded, splash-only branches, the sign-out flow, leaving What's
 * New, and finally the post-EULA chain in navigateFromPostEulaService. Each call publishes at most
 * one launch event, and the screen-name strings it gathers serve only for logging and for stopping
 * further checks.
 */
package com.android.mcafee.ui.onboarding.navigation

import com.android.mcafee.activation.onboarding.LaunchCreateAccountPrimer
import com.android.mcafee.activation.onboarding.LaunchPhoneNumberVerificationEvent
import com.android.mcafee.activation.onboarding.utils.NavigationStateHelper
import com.android.mcafee.common.event.EventLaunchPlanComparisonScreen
import com.android.mcafee.common.event.EventOnboardFeatures
import com.android.mcafee.common.event.LaunchActivationPurchaseCelebrationScreen
import com.android.mcafee.common.event.LaunchActivationScreen
import com.android.mcafee.common.event.LaunchDashboardEvent
import com.android.mcafee.common.event.LaunchPostEulaServicesEvent
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.events.EventLaunchEULA
import com.android.mcafee.events.LaunchWhatsNew
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.ledger.common.LedgerStates
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.DeepLinkEncoderUtil
import com.android.mcafee.ui.framework.LaunchDWSEducationEvent
import com.android.mcafee.ui.framework.LaunchOnBoardingSubscriptionIntro
import com.android.mcafee.ui.framework.LaunchOnBoardingSubscriptionIntroEx1
import com.android.mcafee.ui.framework.LaunchOnboardingPostRegistrationSetUpEvent
import com.android.mcafee.ui.framework.LaunchOnboardingWelcomeEvent
import com.android.mcafee.ui.framework.LaunchVSMLandingEvent
import com.android.mcafee.util.AppUtil
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.event.LaunchUpsellCatalogEvent

/**
 * Reads ledger states from the initializer's ledger manager in most places, while the post-EULA
 * anonymous branch reads the mLedgerManager passed here.
 */
class OnBoardingNavigationHandlerEx1(
    private val mBackgroundInitializer: BackgroundInitializer,
    private val mAppStateManager: AppStateManager,
    private val mLedgerManager: LedgerManager,
    private val productSettings: ProductSettings
) {

    companion object {
        private const val TAG = "OBNavigationHandlerEx1"
    }

    /**
     * fromFragmentUrl is matched against NavigationUri strings to choose a branch, and
     * customLandingScreenURI is used only when the user is already onboarded.
     */
    fun moveToNextScreen(
        fromFragmentUrl: String,
        customLandingScreenURI: String?
    ) {
        McLog.d(TAG, "moveToNextScreen called")

        // When already initialized, resolution runs at once on the caller's thread; otherwise it
        // runs later from the listener callback, so the caller must not expect a screen to be
        // launched on return.
        if (mBackgroundInitializer.isInitialized) {
            resolveNextScreen(fromFragmentUrl, customLandingScreenURI)
        } else {
            McLog.d(TAG, "moveToNextScreen not initialized so waiting")
            mBackgroundInitializer.register(object : BackgroundInitializer.OnInitializeListener {
                override fun onInitializeCompleted() {
                    resolveNextScreen(fromFragmentUrl, customLandingScreenURI)
                }
            })
        }
    }

    /**
     * The order of checks matters: each branch that publishes an event returns or sets nextScreen
     * so that no later branch publishes a second launch.
     */
    private fun resolveNextScreen(fromFragmentUrl: String, customLandingScreenURI: String?) {
        McLog.d(TAG, "moveToNextScreenInternal called")

        if (handleOnboarded(customLandingScreenURI)) {
            McLog.d(TAG, "OnBoarding completed status is handled")
            return
        }

        // The ledger is taken from the background initializer, which is only read after
        // initialization has completed.
        val ledgerManager = mBackgroundInitializer.mLedgerManager

        // The anonymous flow is on only when the split treatment equals "on" exactly; any other
        // value, including empty, turns it off.
        val allowAnonymousFlow =
            mAppStateManager.northStarSplitTreatment == "on"
        val isForceLogin =
            productSettings.getBooleanProductSetting(ProductConfig.FORCE_REGISTRATION)

        // An empty value means no branch has launched anything yet.
        var nextScreen = ""

        // Splash-specific checks run first; a screen chosen here ends the call.
        if (NavigationUri.URI_LAUNCH_SPLASH_SCREEN.toString() == fromFragmentUrl) {
            nextScreen = resolveSplashNextScreen(ledgerManager, allowAnonymousFlow, isForceLogin)
        }

        // When the splash check found nothing, control falls through so the sign-out and post-EULA
        // checks can still pick a screen for the splash source.
        if(nextScreen.isNotEmpty()) {
            McLog.d(TAG, "Moving from $fromFragmentUrl To next screen $nextScreen")
            return
        }

        val isKeyCardFlow = NavigationStateHelper.isKeyGuardFlow(mAppStateManager)
        val isPhoneNumberVerificationFlow = NavigationStateHelper.isPhoneNumberVerificationFlow(mAppStateManager)

        // Sign-out flow: the user is not authenticated and a sign-out trigger was recorded, so the
        // user is routed back into onboarding instead of the normal chain.
        if (!ledgerManager.isStatePresent("user_authenticated")
            && mAppStateManager.signOutTrigger.isNotEmpty()
        ) {
            // Anonymous onboarding wins only outside the key-card and phone-verification flows;
            // otherwise phone verification, upsell catalog, create-account primer, login and
            // welcome are tried in that order.
            if (allowAnonymousFlow && !isKeyCardFlow && !isPhoneNumberVerificationFlow)
            {
                launchOnboardFeatures(
                    HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri(
                        "DEFAULT"
                    ).toString()
                )
            }
            else if (needsPhoneNumberVerification(ledgerManager, isPhoneNumberVerificationFlow)) {
                launchPhoneNumberVerification()
            }
            else if (needsUpsellCatalog(ledgerManager, isForceLogin)) {
                Command.publish(LaunchUpsellCatalogEvent("onboarding" ))
            }
            else if (needsCreateAccountPrimer(ledgerManager, isPhoneNumberVerificationFlow)) {
                Command.publish(LaunchCreateAccountPrimer())
            } else if (isKeyCardFlow || isPhoneNumberVerificationFlow) {
                // Since one of the two flags is true here, the activation screen always opens with
                // the "login" action.
                launchRegistrationScreen(isKeyCardFlow, isPhoneNumberVerificationFlow)
            }else {
                McLog.d(
                    TAG,
                    "Moving from $fromFragmentUrl To next screen $nextScreen on sign out flow"
                )
                launchWelcomeScreen()
            }
            // Returning prevents the What's New and post-EULA checks from publishing a second
            // event.
            return
        }

        // Leaving What's New, a migration user goes to the create-account primer and everyone else
        // goes to the subscription intro.
        if (NavigationUri.WHATS_NEW_SCREEN.toString() == fromFragmentUrl) {
            if(mAppStateManager.isDataMigrationFlow) {
                Command.publish(LaunchCreateAccountPrimer())
                nextScreen = "OnBoardingCreateAccountPrimer"
            } else {
                Command.publish(LaunchOnBoardingSubscriptionIntro())
                nextScreen = "OnBoardingSubscriptionIntro"
            }
        }

        if(nextScreen.isNotEmpty()) {
            McLog.d(TAG, "Moving from $fromFragmentUrl To next screen $nextScreen")
            return
        }

        // The splash source reaches this point only when resolveSplashNextScreen returned empty.
        if (NavigationUri.URI_LAUNCH_SPLASH_SCREEN.toString() == fromFragmentUrl
            || NavigationUri.URI_POST_EULA_SERVICES.toString() == fromFragmentUrl
            || NavigationUri.URI_UPSELL_CATALOG_SCREEN.toString() == fromFragmentUrl
        ) {
            nextScreen = navigateFromPostEulaService(
                isKeyCardFlow,
                isPhoneNumberVerificationFlow,
                allowAnonymousFlow,
                isForceLogin
            )
        }

        // nextScreen stays empty when no condition matched, and in that case no event was
        // published.
        McLog.d(TAG, "Moving from $fromFragmentUrl To next screen $nextScreen")
    }

    /**
     * Tries EULA, post-EULA services, the purchase celebration and the anonymous flow in that
     * order, and returns the launched screen's name or empty when none applies.
     */
    private fun resolveSplashNextScreen(
        ledgerManager: LedgerManager,
        allowAnonymousFlow: Boolean,
        isForceLogin: Boolean
    ): String {

        var nextScreen = ""

        if (needsEulaAcceptance(ledgerManager)) {
            Command.publish(EventLaunchEULA())
            nextScreen = "EulaScreen"
        } else if (needsPostEulaServices(ledgerManager, allowAnonymousFlow)) {
            Command.publish(LaunchPostEulaServicesEvent())
            nextScreen = "PostEulaServicesScreen"
        } else if (isPurchaseFlow(isForceLogin)) {
            val deeplink = NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString()
            // The dashboard deep link is encoded before being passed as the celebration screen's
            // destination.
            Command.publish(LaunchActivationPurchaseCelebrationScreen(DeepLinkEncoderUtil.encode(deeplink)))
            nextScreen = "LaunchPurchaseCreateAccountCelebration"
        } else if (!isForceLogin && allowAnonymousFlow) {
            // The plan comparison screen comes before onboard features until its action is
            // recorded as done.
            if (!mAppStateManager.isPlanComparisonScreenActionDone){
                launchPlanComparisonScreen()
            }else{
                launchOnboardFeatures(
                    HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri(
                        "DEFAULT"
                    ).toString()
                )
            }
            // The same label is returned whether plan comparison or onboard features was launched.
            nextScreen = "LaunchOnboardFeatures"
        }

        return nextScreen
    }

    /**
     * Returns true and launches a screen when the ledger reports onboarding complete: the
     * dashboard if the onboarding status flag is set, otherwise DWS education or VSM landing
     * depending on whether the first VSM scan is done.
     */
    private fun handleOnboarded(customLandingScreenURI: String?): Boolean {
        if (LedgerStates.OnBoarding.isOnboarded(mBackgroundInitializer.mLedgerManager)) {
            McLog.d(TAG, "OnSplashInitComplete: All ledger states are intact")
            if (mAppStateManager.onBoardingStatus) {
                McLog.d(TAG, "OnSplashInitComplete: OnBoarding status is true")
                launchDashboard(customLandingScreenURI)
            } else {
                McLog.d(TAG, "OnSplashInitComplete: OnBoarding done")
                //first time use experience for VSM scan
                if (mAppStateManager.isFirstTimeVSMScanDone) {
                    McLog.d(TAG, "OnSplashInitComplete: OnBoarding done: moving to dws education")
                    Command.publish(LaunchDWSEducationEvent())
                } else {
                    McLog.d(TAG, "OnSplashInitComplete: OnBoarding done: moving to vsm landing")
                    Command.publish(LaunchVSMLandingEvent())
                }
            }
            return true
        }
        return false
    }

    /**
     * Applies only in the phone-verification flow, and only until the primer-shown ledger state is
     * recorded.
     */
    private fun needsCreateAccountPrimer(
        ledgerManager: LedgerManager,
        isPhoneNumberVerificationFlow: Boolean
    ): Boolean {
        return isPhoneNumberVerificationFlow
                && !ledgerManager.isStatePresent("phone_number_create_account_primer_shown")
    }

    /**
     * For example, with force login off, a non-empty purchase JSON, a non-empty old product id and
     * no user_authenticated state, the purchase celebration screen is chosen; if any one of these
     * fails, it is not.
     */
    private fun isPurchaseFlow(isForceLogin: Boolean): Boolean {
        return !isForceLogin
                && mAppStateManager.purchaseJSON.length > 0
                && mAppStateManager.oldProductId.isNotEmpty()
                && !mBackgroundInitializer.mLedgerManager.isStatePresent("user_authenticated")
    }

    private fun isNotAuthenticated(ledgerManager: LedgerManager): Boolean {
        return !ledgerManager.isStatePresent("user_authenticated")
    }

    /**
     * Once registration has succeeded, the anonymous token expiry no longer matters, so false is
     * returned without reading the token.
     */
    private fun isAnonymousTokenExpired(ledgerManager: LedgerManager): Boolean {
        // Registration is done so no need to anonymous token expiry
        return if (ledgerManager.isStatePresent("registration_succeeded")) {
            McLog.d(
                TAG,
                "isAnonymousTokenExpired: Already registration is done so not checking"
            )
            false
        } else AppUtil.isAnonymousTokenExpired(mAppStateManager)
    }

    /**
     * Runs the main onboarding decision chain; the first matching condition publishes its event
     * and names the screen, and an empty string is returned when nothing matches.
     */
    private fun navigateFromPostEulaService(
        isKeyCardFlow: Boolean,
        isPhoneNumberVerificationFlow: Boolean,
        allowAnonymousFlowToAvoidPostEula: Boolean,
        isForceLogin: Boolean
    ): String {

        val ledgerManager = mBackgroundInitializer.mLedgerManager
        var nextScreen = ""

        val isMigrationFlow = mAppStateManager.isDataMigrationFlow
        McLog.d(
            TAG,
            "handleFromPostEulaServiceNavigation:IsMigration:$isMigrationFlow,IsKeyCard:$isKeyCardFlow,IsPhNumFlow:$isPhoneNumberVerificationFlow, isForceLogin : $isForceLogin"
        )

        // The anonymous path needs the key-card and phone flows off, anonymous flow allowed and
        // force login off; it skips every later check.
        if(!isKeyCardFlow && !isPhoneNumberVerificationFlow && allowAnonymousFlowToAvoidPostEula && !isForceLogin) {
            if (mLedgerManager.isStatePresent("post_registration_setup_completed")){
                launchOnboardFeatures(
                    HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri(
                        "DEFAULT"
                    ).toString()
                )
            } else {
                // Launch PlanComparison screen
                launchPlanComparisonScreen()
            }
           nextScreen = "OnboardFeature"

        } else if (shouldShowWhatsNew(ledgerManager)) {
            Command.publish(LaunchWhatsNew())
            nextScreen = "WhatsNewScreen"
        } else if (needsPhoneNumberVerification(
                ledgerManager,
                isPhoneNumberVerificationFlow
            )
        ) {
            // The helper publishes the event and returns the screen name used for logging.
            nextScreen = launchPhoneNumberVerification()
        } else if (needsUpsellCatalog(ledgerManager, isForceLogin) ) {
             Command.publish(LaunchUpsellCatalogEvent("onboarding"))
            nextScreen = "OnboardingUpsellCatalogScreen"
        } else if (needsCreateAccountPrimer(ledgerManager, isPhoneNumberVerificationFlow)) {
            Command.publish(LaunchCreateAccountPrimer())
            nextScreen = "OnBoardingCreateAccountPrimer"
        } else if (needsSubscriptionIntro(
                ledgerManager,
                isPhoneNumberVerificationFlow,
                isForceLogin
            )
        ) {
            if (isMigrationFlow) {
                Command.publish(LaunchOnBoardingSubscriptionIntro())
            } else {
                Command.publish(LaunchOnBoardingSubscriptionIntroEx1())
            }
            nextScreen = "OnBoardingSubscriptionIntro"
        } else if (needsWelcomeScreen(
                ledgerManager,
                isKeyCardFlow,
                isPhoneNumberVerificationFlow
            )
        ) {
            nextScreen = launchWelcomeScreen()
        } else if (isNotAuthenticated(ledgerManager)) {
            nextScreen = launchRegistrationScreen(isKeyCardFlow, isPhoneNumberVerificationFlow)
        } else if (needsPostRegistrationSetup(ledgerManager)) {
            // Records journey "B" before the post-registration setup, as the welcome screen launch
            // also does.
            mAppStateManager.setString(
                "OBJourney",
                "B"
            )
            Command.publish(LaunchOnboardingPostRegistrationSetUpEvent())
            nextScreen = "PostRegistrationScreen"
        }
        return nextScreen
    }

    /**
     * Chooses "login" when either the key-card or phone flow is active and "registration"
     * otherwise; for example, a migration-only user gets "registration".
     */
    @Suppress("SameParameterValue")
    private fun launchRegistrationScreen(
        isKeyCardFlow: Boolean,
        isPhoneNumberVerificationFlow: Boolean
    ): String {
        val action = if (isKeyCardFlow || isPhoneNumberVerificationFlow) {
            "login"
        } else {
            "registration"
        }

        Command.publish(LaunchActivationScreen(action))
        return "RegistrationScreen"
    }

    /**
     * The literal "AF_DEEPLINK" is stored under the af_deeplink_destination key; any other value
     * goes under custom_destination, and null becomes "DEFAULT".
     */
    private fun launchDashboard(customLandingScreenURI: String?) {
        val launchDashboardEvent = LaunchDashboardEvent()
        if ("AF_DEEPLINK" == customLandingScreenURI) {
            launchDashboardEvent.data["af_deeplink_destination"] = customLandingScreenURI
        } else {
            launchDashboardEvent.data["custom_destination"] =
                    (customLandingScreenURI ?: "DEFAULT")
        }
        Command.publish(launchDashboardEvent)
    }

    /**
     * nextAction is the home screen URI that the onboard features screen should lead to.
     */
    private fun launchOnboardFeatures(nextAction:String) {
        McLog.d(TAG, "launchEventOnboardFeatures called for anonymous flow: $nextAction")
        Command.publish(EventOnboardFeatures(nextAction))
    }

    private fun launchPlanComparisonScreen() {
        McLog.d(TAG, "launchEventPlanComparisonScreen called for anonymous flow")
        Command.publish(EventLaunchPlanComparisonScreen())
    }

    /**
     * Returns the screen name so callers can log it and treat the navigation as handled.
     */
    private fun launchPhoneNumberVerification(): String {
        Command.publish(LaunchPhoneNumberVerificationEvent())
        return "OnBoardingPhoneNumberVerificationPrimer"
    }

    /**
     * Sets the OBJourney string to "B" before publishing the welcome event.
     */
    private fun launchWelcomeScreen(): String {
        mAppStateManager.setString(
            "OBJourney",
            "B"
        )
        Command.publish(LaunchOnboardingWelcomeEvent())
        return "WelcomeScreen"
    }

    /**
     * Shown only while force login and the phone flow are off and the intro has not been viewed.
     */
    private fun needsSubscriptionIntro(
        ledgerManager: LedgerManager,
        isPhoneNumberVerificationFlow: Boolean,
        isForceLogin: Boolean
    ): Boolean {

        return !isForceLogin && !isPhoneNumberVerificationFlow
                && !ledgerManager.isStatePresent("onboarding_subscription_intro_screen_viewed")
    }

    /**
     * Requires the phone, key-card and migration flows all off, and then holds while What's New is
     * unviewed or the user is unauthenticated.
     */
    private fun needsWelcomeScreen(
        ledgerManager: LedgerManager,
        isKeyCardFlow: Boolean,
        isPhoneNumberVerificationFlow: Boolean
    ): Boolean {
        return !isPhoneNumberVerificationFlow && !isKeyCardFlow && !mAppStateManager.isDataMigrationFlow &&
                ((!ledgerManager.isStatePresent("whats_new_screen_viewed"))
                        || (!ledgerManager.isStatePresent("user_authenticated")))
    }

    /**
     * EULA acceptance is required until the eula_accepted ledger state exists.
     */
    private fun needsEulaAcceptance(ledgerManager: LedgerManager) = !ledgerManager.isStatePresent("eula_accepted")

    /**
     * Only when the What's New card flag or migration flow is set, the next-action code must
     * contain "syncproductfeatureswhatsnew" ignoring case, and the screen must not have been
     * viewed.
     */
    private fun shouldShowWhatsNew(ledgerManager: LedgerManager): Boolean {

        if (mAppStateManager.shouldShowWhatsNewCard || mAppStateManager.isDataMigrationFlow) {
            val nextActionCode = mAppStateManager.nextActionCode
            return nextActionCode.contains("syncproductfeatureswhatsnew", true)
                    && !ledgerManager.isStatePresent("whats_new_screen_viewed")
        }
        return false
    }

    /**
     * Shown once: the upsell_catalog_shown state stops a repeat, and force login suppresses it.
     */
    private fun needsUpsellCatalog(
        ledgerManager: LedgerManager,
        isForceLogin: Boolean
    ): Boolean {
        return !isForceLogin
                && mAppStateManager.isUpsellCatalogFlow
                && !ledgerManager.isStatePresent("upsell_catalog_shown")
    }

    /**
     * Needed while initialization has not succeeded; for example, with initialization done and
     * anonymous flow off, it is still needed if the anonymous token has expired before
     * registration.
     */
    private fun needsPostEulaServices(
        ledgerManager: LedgerManager,
        allowAnonymousFlowToAvoidPostEula: Boolean
    ): Boolean {
        return(!ledgerManager.isStatePresent("initialize_successful"))
                || (!allowAnonymousFlowToAvoidPostEula
                && isAnonymousTokenExpired(ledgerManager))
    }

    /**
     * Holds only in the phone flow and only until phone_verification_done is recorded.
     */
    private fun needsPhoneNumberVerification(
        ledgerManager: LedgerManager,
        isPhoneNumberVerificationFlow: Boolean
    ) = isPhoneNumberVerificationFlow && !ledgerManager.isStatePresent(
        "phone_verification_done"
    )

    /**
     * Post-registration setup runs after authentication and stops once its completion state is
     * recorded.
     */
    private fun needsPostRegistrationSetup(ledgerManager: LedgerManager): Boolean {
        return ledgerManager.isStatePresent("user_authenticated")
                && !ledgerManager.isStatePresent("post_registration_setup_completed")
    }
}
