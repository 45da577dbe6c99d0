/*
 * Event-bus action that injects itself from the application's activation component and then
 * triggers a remote config sync through RemoteConfigManager.
 */
package com.android.mcafee.activation.configuration.action

import android.app.Application
import com.android.mcafee.activation.configuration.RemoteConfigManager
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import javax.inject.Inject

class SyncRemoteConfigAction(application: Application, event: Event) : AndroidActionASync(application, event) {
    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    override fun run() {
        super.run()

        (application as ActivationComponentProvider).activationComponent.inject(this)

        remoteConfigManager.syncRemoteConfig()
    }
}
