/*
 * Runs as an asynchronous event action that obtains the upgrade manager from the application's
 * upgrade component and asks it to clear migrated data.
 */
package com.android.mcafee.upgrade.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.upgrade.dagger.UpgradeComponentProvider
import com.android.mcafee.upgrade.repository.UpgradeManager
import javax.inject.Inject

class ClearMigratedData(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var upgradeManager: UpgradeManager

    override fun run() {
        // The base run() happens first, and the Application must implement
        // UpgradeComponentProvider or the cast below throws ClassCastException.
        super.run()
        (application as UpgradeComponentProvider).getUpgradeComponent().inject(this)
        // Reading the lateinit field before inject() throws, so injection must stay above this
        // call.
        upgradeManager.clearData()
    }
}
