/*
 * Injects its dependencies, then asks the installed-applications manager to fetch the installed
 * apps, giving it the application as context.
 */
package com.zenrivio.vpn.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.vpn.FetchInstalledApplicationsManager
import com.zenrivio.vpn.dagger.VPNComponentProvider
import javax.inject.Inject

class ActionFetchApplicationsList (context: Application, event: Event) : AndroidActionASync(context, event){
    @Inject
    lateinit var fetchInstalledApplicationsImpl: FetchInstalledApplicationsManager
    /**
     * Action doWork
     */
    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)
        // This call must follow injection, since the lateinit manager throws if it is read before
        // being set.
        fetchInstalledApplicationsImpl.fetchInstalledApps(application)
    }
}
