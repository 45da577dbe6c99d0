/*
 * Checks whether the dashboard may be set up and, if so, starts the dashboard card manager. On
 * run(), dependencies are injected from the application's component graph, then three conditions
 * are tested together: the split treatment equals "on", and the ledger holds both the
 * EULA-accepted and initialize-successful states. Only when all hold is initialize called with the
 * app resources, and its completion is just logged.
 */
package com.android.mcafee.dashboard.action

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.dashboard.DashboardCardManager
import com.android.mcafee.dashboard.DashboardInitListener
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

/**
 * Action to start the Dashboard builders.
 */
class ActionLoadDashboardBuilders(application: Application, event: Event) : AndroidActionASync(application, event) {
    @Inject
    internal lateinit var mDashboardCardManager: DashboardCardManager
    @Inject
    internal lateinit var mAppStateManager: AppStateManager
    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    companion object {
        private const val MODULE_NAME = "ActionLoadDashboard"
    }

    /**
     * All three must hold; with the treatment set to anything other than "on", the ledger is not
     * consulted at all because && short-circuits.
     */
    private fun canInitializeDashboard(): Boolean =
            mAppStateManager.northStarSplitTreatment == "on"
                    && mLedgerManager.isStatePresent("eula_accepted")
                    && mLedgerManager.isStatePresent("initialize_successful")

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this@ActionLoadDashboardBuilders)

        val canInitialize = canInitializeDashboard()
        McLog.d(MODULE_NAME, "Initialize starts:${canInitialize}")
        if (canInitialize) {
            mDashboardCardManager.initialize(application.resources, object : DashboardInitListener {
                override fun onInitCompleted() {
                    McLog.d(MODULE_NAME, "Initialize completed")
                }
            })
        }
    }
}
