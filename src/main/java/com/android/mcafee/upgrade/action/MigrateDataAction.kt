/*
 * Checks whether data migration is needed and, if so, migrates it, then publishes exactly one
 * event: MigrationSuccess, MigrationFailed or MigrationNotRequired. The upgrade manager is
 * injected from the application's upgrade component before any use.
 */
package com.android.mcafee.upgrade.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.upgrade.dagger.UpgradeComponentProvider
import com.android.mcafee.upgrade.event.MigrationFailed
import com.android.mcafee.upgrade.event.MigrationNotRequired
import com.android.mcafee.upgrade.event.MigrationSuccess
import com.android.mcafee.upgrade.repository.UpgradeManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class MigrateDataAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var upgradeManager: UpgradeManager

    override fun run() {
        super.run()
        (application as UpgradeComponentProvider).getUpgradeComponent().inject(this)

        // When no migration is required, migrateData() is never called.
        if (upgradeManager.isDataMigrationRequired()) {
            // This boolean alone decides between the success and failure events.
            var status: Boolean = upgradeManager.migrateData()
            McLog.d("MigrateMMSDataAction", " Migration status : $status")

            if (status) {
                MigrationSuccess().publish()
            } else {
                MigrationFailed().publish()
            }
        } else {
            MigrationNotRequired().publish()
        }
    }
}
