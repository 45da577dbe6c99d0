/*
 * Decides from ledger states and feature flags whether the VSM engine should be initialised or
 * stopped. It publishes EventEnableVSM with that decision, then sends the matching init or stop
 * intent to the foreground service. The lateinit dependencies are injected after super.run, so
 * every helper must run after the inject call. A child flow without visible parental control
 * returns before anything is published or sent.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.service.McServiceInvokeHandler
import com.android.mcafee.service.impl.McForegroundService
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import com.zenrivio.vsm.ui.events.EventEnableVSM
import javax.inject.Inject

class ActionStartVSMService (
    application: Application, event: Event
) : AndroidActionASync(application, event) {
    @Inject
    lateinit var mMcServiceInvokeHandler: McServiceInvokeHandler

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    companion object

    /**
     * Skips only when both hold: the app is in the child flow, and the parental control feature is
     * not visible.
     */
    private fun shouldSkipForChildFlow()=
         mAppStateManager.isChildFlow && !isParentalControlEnabled()

    /**
     * True if a forced logout state is present and the user has not logged in successfully since.
     */
    private fun isAuth0ForcedLogout() = mLedgerManager.isStatePresent("auth0_force_logged_out") &&
            !mLedgerManager.isStatePresent("auth0_log_in_success")

    private fun isParentalControlEnabled() = mFeatureManager.isFeatureVisible(Feature.PARENTAL_CONTROL)

    override fun run() {
        super.run()
        (application as VSMUIComponentProvider).getVSMUIComponent().inject(this)
        if(shouldSkipForChildFlow())
            return
        McLog.d("ActionStartVSMService","Start VSM Action is invoked")
        // Without the EULA state, the action publishes disabled and returns without sending any
        // intent to the service.
        if(!mLedgerManager.isStatePresent("eula_accepted")){
            //Eula accepted is not done, VSM engine cannot be started.
            McLog.d("ActionStartVSMService","Start VSM Action EULA not accepted")
            EventEnableVSM(false).publish()
            return
        }
        // A forced logout with no later successful login counts as AV onboarded.
        val isAVOnboarded = mLedgerManager.isStatePresent("mms_m1a_bk_on_boarding_completed") ||
                isAuth0ForcedLogout()
        val isOnBoardCompleted = mLedgerManager.isStatePresent("anonymous_onboarding_completed") ||
                mLedgerManager.isStatePresent("user_authenticated")
        McLog.d("ActionStartVSMService","Start VSM Action isAVOnboarded:$isAVOnboarded")
        // If neither kind of onboarding is recorded, the action publishes disabled and sends no
        // intent.
        if(!isAVOnboarded && !isOnBoardCompleted){
            //Neither AV onboarding nor onboarding is completed
            McLog.d(
                "ActionStartVSMService",
                "Start VSM Action User not authenticated and bk av upgrade not happened"
            )
            EventEnableVSM(false).publish()
            return
        }
        var isVSMEnabled = false
        var intent = Intent("com.zenrivio.pps.vsm.action.stop")
        // Past the earlier return, at least one onboarding flag is true, and each one passes this
        // test. isOnBoardCompleted passes directly. isAVOnboarded with isOnBoardCompleted false
        // passes through the first clause.
        if((isAVOnboarded && !isOnBoardCompleted) || mFeatureManager.isFeatureEnabled(Feature.ANTIVIRUS).first
            || isOnBoardCompleted) {
            McLog.d("ActionStartVSMService", "Start VSM Action - Starting Service")
            intent = Intent("com.zenrivio.pps.vsm.action.init")
            isVSMEnabled = true
        }
        McLog.d("ActionStartVSMService","Start VSM Action VSM Enable status:$isVSMEnabled")
        EventEnableVSM(isVSMEnabled).publish()
        // Setting the package limits the intent to this app's own components.
        intent.setPackage(application.packageName)
        // The returned status is only logged and does not change the outcome.
        val startedStatus = mMcServiceInvokeHandler.startForegroundService(McForegroundService.SERVICE_NAME, intent)
        McLog.d("McServiceHandler", "ActionStartVSMService:Service (${McForegroundService.SERVICE_NAME}) started invoked status:$startedStatus")
    }
}
