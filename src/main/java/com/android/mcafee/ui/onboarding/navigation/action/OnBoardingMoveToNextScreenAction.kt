/*
 * Runs as an asynchronous event-bus action that moves onboarding on from the screen named in the
 * event. It fills its lateinit managers from the application's Dagger component and reads the
 * source and optional landing URIs from the event data. It then picks a navigation handler based
 * on whether the app is in the data migration flow. A new handler is built on each run and
 * performs the move.
 */
package com.android.mcafee.ui.onboarding.navigation.action

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.onboarding.navigation.OnBoardingNavigationHandler
import com.android.mcafee.ui.onboarding.navigation.OnBoardingNavigationHandlerEx1

import javax.inject.Inject

/**
 * This class will define OnBoardingMoveToNextScreenAction functionality,
 * which will be called for moving to next view
 *
 * */
@StabilityInferred(parameters = 0)
class OnBoardingMoveToNextScreenAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    @Inject
    lateinit var mAppStateManager: AppStateManager
    @Inject
    lateinit var mBackgroundInitializer: BackgroundInitializer

    @Inject
    lateinit var mLedgerManager: LedgerManager
    @Inject
    lateinit var mProductSettings: ProductSettings
    /**
     * Moves from the given fragment to the next onboarding screen
     * */
    override fun run() {
        (application as BaseApplicationWithDagger)
            .getAppComponents()
            .inject(this)
        // Runs after injection, so the lateinit managers are set before any code below reads them.
        super.run()
        // The source URI is required: a missing or non-String value makes this cast throw, while a
        // missing landing URI just becomes null.
        val fromFragmentUri = event.data["from_fragment_uri"] as String
        val customLandingScreenUri = event.data["custom_landing_screen_uri"] as? String

        // The migration flow uses the handler without the ledger or product settings, and every
        // other case goes to the Ex1 handler.
        if (mAppStateManager.isDataMigrationFlow) {
            OnBoardingNavigationHandler(mBackgroundInitializer, mAppStateManager)
                .moveToNextScreen(fromFragmentUri, customLandingScreenUri)
        } else {
            OnBoardingNavigationHandlerEx1(
                mBackgroundInitializer, mAppStateManager,
                mLedgerManager, mProductSettings
            ).moveToNextScreen(fromFragmentUri, customLandingScreenUri)
        }
    }
}
