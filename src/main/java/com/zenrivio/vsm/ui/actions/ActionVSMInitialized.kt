/*
 * Handles the VSM initialized event. The run method first injects dependencies from the
 * application's VSM UI component and then defers to the base class. The handler publishes an
 * auto-configuration update, requests a DAT update with its flags set, and then marks VSM as
 * initialized.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import android.content.Intent

import com.android.mcafee.common.event.EventUpdateVSMAutoConfiguration
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.vsm.ui.actions.base.BaseActionVSMScanAbstraction
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import com.zenrivio.vsm.ui.events.EventStartDATUpdate
import com.zenrivio.vsm.ui.vsm.VSMAppStates

import javax.inject.Inject

class ActionVSMInitialized(application: Application, event: Event)
    : BaseActionVSMScanAbstraction(application, event) {
    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject
    lateinit var mLedgerManager: LedgerManager

    override fun getActionName(): String {
        return "VSM_INITIALIZED"
    }

    override fun onHandleEvent(event: Event, intent: Intent): Boolean {
        EventUpdateVSMAutoConfiguration().publish()
        val task = EventStartDATUpdate()
        // Both flags are set on the task before it is published, so the event goes out with them.
        task.updateDatIfNotUpdated(updateDatIfNotUpdated = true, minimizeReporting = true)
        task.publish()
        // The initialized flag is set only after both events have been published. Unlike the DAT
        // actions, this handler returns true.
        VSMAppStates.instance.setVSMInitialized(true)
        return true
    }

    /**
     * Injection runs before super.run(), so the lateinit fields are filled before any base-class
     * work. The cast throws if the application does not implement VSMUIComponentProvider.
     */
    override fun run() {
        (application as VSMUIComponentProvider).getVSMUIComponent().inject(this)
        super.run()
    }
}
