/*
 * Publishes a single migration-complete analytics event. run first injects appStateManager through
 * the application's activation component and then builds the event from migration state. The
 * values it reports, the migrated account id, subscription and user type, are all read from
 * appStateManager at that moment.
 */
package com.android.mcafee.activation.onboarding.action

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred

import com.android.mcafee.activation.analytics.MigrationActionAnalytics
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SendMigrationCompleteAction(application: Application, event: Event) :
    AndroidActionASync(
        application, event
    ) {
    @Inject
    lateinit var appStateManager: AppStateManager


    private fun publishMigrationComplete() {
        // An empty migratedAccountId is reported as "create_account". Any non-empty id, for
        // example "abc", is reported as "sign_in".
        val userType: String = if (appStateManager.migratedAccountId.isEmpty()) "create_account" else "sign_in"
        val migrationActionAnalytics = MigrationActionAnalytics(
            "pps_migrate_complete",
            userType = userType,
            subssription = appStateManager.migratedUserSubscription,
            screenName = appStateManager.userType
        )
        migrationActionAnalytics.publish()
    }


    override fun run() {
        super.run()
        // Injection has to happen before publishMigrationComplete, which reads the lateinit
        // appStateManager. The cast fails if the Application does not implement
        // ActivationComponentProvider.
        val application = application
        (application as ActivationComponentProvider).activationComponent.inject(this)
        McLog.d(
            "SendSignInSignUpAnalyticsAction",
            "SendMigrationCompleteAction is called"
        )
        publishMigrationComplete()
    }

    companion object {
        const val TAG = "SendMigrationCompleteAction"
    }
}
