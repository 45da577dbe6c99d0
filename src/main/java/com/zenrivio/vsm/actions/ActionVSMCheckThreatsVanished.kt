/*
 * Runs a vanished-threat check for a host object carried in the event data under REQ_HOST. run
 * injects the VSMManager, unwraps the host, and passes it to a new EvraViaWrapper built on that
 * manager.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.vsm.actions.base.ActionVSMBase
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.fw.scan.EvraViaWrapper
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Checks whether known threats have vanished, for the host passed with the event
 */
class ActionVSMCheckThreatsVanished(application: Application, event: Event) : ActionVSMBase(application, event) {

    @Inject
    lateinit var mVsmManager: VSMManager
    private fun checkThreatsVanished(host: Any?) {
        McLog.d(TAG, "checkThreatVanished ")
        EvraViaWrapper(mVsmManager).checkThreatsVanished(host)
    }

    override fun run() {
        super.run()
        (application as VSMComponentProvider).getVSMComponent().inject(this)
        McLog.d(TAG, "Vanished threats Request is received")
        // The host may arrive as a SoftReference, a WeakReference or a plain value. A reference is
        // dereferenced, which gives null if its referent has already been collected. Any other
        // value, including null, goes on to checkThreatsVanished unchanged.
        var host = event.data[REQ_HOST]
        if (host is SoftReference<*>) {
            host = (host as SoftReference<Any?>).get()
        } else if (host is WeakReference<*>) {
            host = (host as WeakReference<Any?>).get()
        }
        checkThreatsVanished(host)
    }

    companion object {

        private const val TAG = "ActionVSMCheckThreatsVanished"
        const val REQ_HOST = "host"
    }
}
