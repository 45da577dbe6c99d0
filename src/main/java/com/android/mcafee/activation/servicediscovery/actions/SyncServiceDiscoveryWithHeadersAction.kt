/*
 * Event action that runs the service discovery call with security headers once a CSP token
 * arrives. It injects the manager, ignores events whose "id" differs from
 * CSP_SECURITY_TOKEN_FETCH_ID, and passes the event's "data" map to syncServiceUrl as the headers.
 */
package com.android.mcafee.activation.servicediscovery.actions

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.servicediscovery.ServiceDiscoveryManager
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

// use to call service discovery api with security headers
class SyncServiceDiscoveryWithHeadersAction(application: Application, event: Event):
    AndroidActionASync(
        application,
        event
    ) {

    companion object {
        private const val TAG = "SyncServiceDiscoveryWithHeadersAction"
    }

    @Inject
    lateinit var mServiceDiscoveryManager: ServiceDiscoveryManager

    override fun run() {
        super.run()
        val application = application
        (application as ActivationComponentProvider).activationComponent.inject(this)

        // A missing id becomes the string "null", which never matches, so such events are ignored.
        if ((event.data["id"].toString()) != ServiceDiscoveryManager.CSP_SECURITY_TOKEN_FETCH_ID) {
            return
        }
        McLog.d(TAG, "Received CSP security token for service discovery api")
        // The map is passed unchanged as the request headers.
        val securityHeader = event.data["data"] as Map<String, String>
        mServiceDiscoveryManager.syncServiceUrl(securityHeader)
    }
}
