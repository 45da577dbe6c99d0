/*
 * Clears stored PDC state after an account reactivation when the reactivated account is a
 * different one. Dependencies are injected at the start of run through the application's PDC UI
 * component. The application must therefore implement PDCUIComponentProvider, or the cast fails
 * before any work is done.
 */
package com.zenrivio.pdc.ui.actions

import android.app.Application
import com.android.mcafee.common.event.EventAccountReactivation
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.impl.storage.ModuleStateManager
import com.zenrivio.pdc.ui.dagger.PDCUIComponentProvider
import com.zenrivio.pdc.ui.storage.PDCUIModuleStateManagerImpl
import com.zenrivio.sdk.pdc.PDCManager
import javax.inject.Inject

class ActionPDCClearAction(application: Application, event: Event) : AndroidActionASync(
    application, event
) {
    @Inject
    lateinit var mModuleStateManager: ModuleStateManager

    @Inject
    lateinit var mPDCManager: PDCManager

    override fun run() {
        super.run()

        (application as PDCUIComponentProvider).getPDCUIComponent().inject(this)

        val tag = "pdcui.clearAct"
        // The raw "status" entry is turned into text and then parsed into a reactivation status
        // below.
        val currentStatus = event.data["status"].toString()
        McLog.d(tag, "Account ReactivationStatus  $currentStatus")

        val status =
            EventAccountReactivation.ReActivationAccountStatus.getReActivationAccountStatus(
                currentStatus
            )
        // Only DIFFERENT clears storage. Every other status leaves it untouched.
        if (status === EventAccountReactivation.ReActivationAccountStatus.DIFFERENT) {
            // Both the UI module state and the injected module state are reset, so neither keeps
            // data from the previous account.
            PDCUIModuleStateManagerImpl(application).reset();
            mModuleStateManager.reset();
            McLog.d(tag, "Account ReactivationStatus. Cleared Storage");
        }
    }

    companion object
}
