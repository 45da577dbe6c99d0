/*
 * Asynchronous action that applies the injected FileLogger.ClearPolicy to the cipher logger and to
 * every FileLogger registered with McLog. It then publishes EventResumeDebugMonitoring.
 */
package com.android.mcafee.action

import android.app.Application

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.events.EventResumeDebugMonitoring
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.CipherLogger
import com.zenrivio.android.debug.FileLogger
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

/**
 * Applies the clear policy to the file loggers and posts the resume debug monitoring event.
 */
class ActionResumeDebugMonitoring(application: Application, event: Event) : AndroidActionASync(application, event) {

    companion object {
        private const val TAG = "ActionResumeDebugMonitoring"
    }

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mCipherLogger: CipherLogger

    @Inject
    lateinit var mClearPolicy: FileLogger.ClearPolicy

    /**
     * McLog.getLoggers may hold loggers of other kinds, so only FileLogger instances get the
     * policy here. The cipher logger is an injected instance and receives the policy separately.
     */
    private fun applyPolicyToLoggers(aClearPolicy: FileLogger.ClearPolicy) {
        McLog.d(TAG, "Applying policy")
        mCipherLogger.applyClearPolicy(aClearPolicy)
        for (proxy in McLog.getLoggers()) {
            if (proxy is FileLogger)
                proxy.applyClearPolicy(aClearPolicy)
        }
        McLog.d(TAG, "Applying policy completed")
    }

    @Override
    override fun run() {
        super.run()
        (application  as BaseApplicationWithDagger).getAppComponents().inject(this)
        val resumeDebugMonitoring = (1 == mAppStateManager.supportEnabledEx)
        McLog.d(TAG, "Resume debug called resuming:$resumeDebugMonitoring")
        // The policy is applied to all loggers before the event is published, so any listener of
        // EventResumeDebugMonitoring finds the loggers already updated.
        applyPolicyToLoggers(mClearPolicy)
        Command.publish(EventResumeDebugMonitoring())
        McLog.d(TAG, "Resume debug resumed and posting resume event")
    }
}
