/*
 * Disables VSM by publishing EventEnableVSM(false) and then sending the stop intent to the
 * foreground service. Two cases return before doing either. One is a forced logout with no later
 * login. The other is an app label equal to CHILD_APP_NAME while parental control is not visible.
 * Dependencies are injected after super.run and before any check that uses them.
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

class ActionStopVSMService(application: Application, event: Event) :
    AndroidActionASync(application, event)  {
    @Inject
    lateinit var mMcServiceInvokeHandler: McServiceInvokeHandler

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mLedgerManager: LedgerManager
    companion object{
        const val CHILD_APP_NAME = "Kids Guard"
    }
    /**
     * Uses the label string resource when labelRes is non-zero, and otherwise the non-localized
     * label. A null non-localized label becomes the text "null".
     */
    private fun getAppLabel(): String {
        val applicationInfo = application.applicationInfo
        val stringId = applicationInfo.labelRes
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else application.getString(
            stringId
        )
    }

    private fun isCompanionWithoutParentalControl(): Boolean{
        return isCompanionAppName() && !isParentalControlEnabled()
    }

    /**
     * The resource label is resolved in the current locale, and the comparison is exact, so a
     * translated label does not match.
     */
    private fun isCompanionAppName() = getAppLabel() == CHILD_APP_NAME


    /**
     * True if a forced logout state is present and the user has not logged in successfully since.
     */
    private fun isAuth0ForcedLogout() = mLedgerManager.isStatePresent("auth0_force_logged_out") &&
            !mLedgerManager.isStatePresent("auth0_log_in_success")

    private fun isParentalControlEnabled() = featureManager.isFeatureVisible(Feature.PARENTAL_CONTROL)

    override fun run() {
        super.run()
        (application as VSMUIComponentProvider).getVSMUIComponent().inject(this)
        // The start action treats a forced logout as onboarded. This action instead leaves the
        // service untouched in that state.
        if(isAuth0ForcedLogout() || isCompanionWithoutParentalControl())
            return
        var intent = Intent("com.zenrivio.pps.vsm.action.stop")
        intent.setPackage(application.packageName)
        // The disabled state is published before the stop intent is sent, which is the same order
        // the start action uses.
        EventEnableVSM(false).publish()
        val startedStatus = mMcServiceInvokeHandler.startForegroundService(
            McForegroundService.SERVICE_NAME, intent
        )
        McLog.d("McServiceHandler", "ActionStopVSMService:Service (${McForegroundService.SERVICE_NAME}) started invoked status:$startedStatus")
        }
}
