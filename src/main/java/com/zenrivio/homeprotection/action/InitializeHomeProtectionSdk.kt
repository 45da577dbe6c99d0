package com.zenrivio.homeprotection.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.homeprotection.ShpManager
import com.zenrivio.homeprotection.dagger.ShpComponentProvider
import javax.inject.Inject

/***
 * Action to initialize the SHP SDK: enables its logs and home protection.
 *
 * @param application of the application.
 * @param event about to be fired.
 */
class InitializeHomeProtectionSdk(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var shpManager: ShpManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * to execute the instructions on this action.
     */
    override fun run() {
        // Injection happens here rather than in the constructor, so both injected fields stay
        // unset until run starts and must not be touched earlier.
        super.run()
        (this.application as ShpComponentProvider).getShpComponent()
            .inject(this)
        McLog.d(TAG, "InitializeHomeProtectionSdkAction invoked")
        // SDK logging is switched on before home protection, so output from enabling protection is
        // captured too.
        shpManager.enableShpSDKLogs()
        shpManager.enableHomeProtection()
    }

    /**
     * Holds the log tag.
     */
    companion object {
        private const val TAG = "InitializeHomeProtectionSdkAction"
    }


}
