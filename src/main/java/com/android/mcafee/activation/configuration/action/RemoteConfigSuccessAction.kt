/*
 * Event-bus action that reads a "mapping_url" string from its event data and, when it is
 * non-empty, asks the injected UpdateConfigManager to fetch and apply the mapping config from that
 * URL.
 */
package com.android.mcafee.activation.configuration.action

import android.app.Application
import com.android.mcafee.activation.configuration.UpdateConfigManager
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import javax.inject.Inject

class RemoteConfigSuccessAction(application: Application, event: Event) : AndroidActionASync(application, event) {
    /**
     * Set only by the inject call inside run, not at construction; reading it before run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var updateConfigManager: UpdateConfigManager

    override fun run() {
        super.run()

        (application as ActivationComponentProvider).activationComponent.inject(this)

        val data = event.data
        // A missing key or a non-String value skips the fetch without error.
        if ((data.get(MAPPING_URL) is String)) {
            val mappingUrl = data.get(MAPPING_URL) as String
            // An empty string also ends the action without fetching.
            if (mappingUrl.isEmpty()) {
                return
            }

            updateConfigManager.fetchAndUpdateMappingConfig(mappingUrl)
        }
    }

    companion object {
        const val MAPPING_URL = "mapping_url"
    }
}
