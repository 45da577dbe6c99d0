/*
 * Runs as an asynchronous Android action that decides whether to start an entitlement sync. run
 * casts the application to ActivationComponentProvider and injects the EntitlementManager and
 * FeatureManager fields from its activation component. This has to happen before either lateinit
 * field is read. It then calls syncEntitlement only when personal data cleanup (manual or
 * automatic) or financial transaction monitoring is visible.
 */
package com.android.mcafee.activation.entitlement.actions

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.entitlement.EntitlementManager
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class SyncEntitlementAction(application: Application, aEvent: Event) :
    AndroidActionASync(application, aEvent) {

    companion object

    @Inject
    lateinit var mEntitlementManager: EntitlementManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    override fun run() {
        super.run()

        (application as ActivationComponentProvider).activationComponent.inject(this)


        // If neither feature group is visible, run ends without any sync and without publishing an
        // event.
        if(shouldSyncEntitlement()) {
            McLog.d("SyncEntitlementAction", "Sync Entitlement Action is invoked")
            mEntitlementManager.syncEntitlement()
        }
    }

    private fun isFinancialTransactionMonitoringVisible(): Boolean {
        return mFeatureManager.isFeaturesVisible(listOf(Feature.FinancialTransactionMonitoring))
    }

    private fun isPersonalDataCleanupVisible(): Boolean {
        return mFeatureManager.isFeaturesVisible(
            listOf(Feature.PERSONAL_DATA_CLEANUP_MANUAL,Feature.PERSONAL_DATA_CLEANUP))
    }

    /**
     * Walks all possible features calculating if we should sync the Entitlement or not.
     */
    private fun shouldSyncEntitlement(): Boolean {
        // The check short-circuits: financial transaction monitoring is not queried when personal
        // data cleanup is already visible.
        return isPersonalDataCleanupVisible()
                || isFinancialTransactionMonitoringVisible()
    }

}
