/*
 * Runs as an asynchronous event-bus action that moves onboarding on from the screen named in the
 * event. It always goes through the Ex1 navigation handler and does not check the data migration
 * flow. Its managers come from the application's Dagger component, which run injects before
 * anything reads them.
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
import com.android.mcafee.ui.onboarding.navigation.OnBoardingNavigationHandlerEx1

import javax.inject.Inject

/**
 * This class will define OnBoardingMoveToNextScreenEx1Action functionality,
 * which will be called for moving to next view
 *
 * */
@StabilityInferred(parameters = 0)
class OnBoardingMoveToNextScreenEx1Action(application: Application, event: Event) :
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
        // Called only after injection, so the lateinit managers are already set.
        super.run()
        // The source URI must be present as a String or the cast throws; a missing or non-String
        // landing URI becomes null and is passed on as null.
        val fromFragmentUri = event.data["from_fragment_uri"] as String
        val customLandingScreenUri = event.data["custom_landing_screen_uri"] as? String

        OnBoardingNavigationHandlerEx1(mBackgroundInitializer, mAppStateManager,
            mLedgerManager, mProductSettings)
            .moveToNextScreen(fromFragmentUri, customLandingScreenUri)
    }
}
