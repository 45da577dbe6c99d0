/*
 * Injects the SB manager and calls isSafeBrowsingEnabled on it. The returned value is not kept, so
 * any effect comes from the call itself.
 */
package com.zenrivio.safebrowsing.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.safebrowsing.SBManager
import com.zenrivio.safebrowsing.dagger.SBComponentProvider
import javax.inject.Inject

class SBStatusAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var sbManager: SBManager

    override fun run() {
        super.run()
        (application as SBComponentProvider).getSBComponent().inject(this)
        sbManager.isSafeBrowsingEnabled()
    }
}
