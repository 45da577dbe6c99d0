/*
 * Undoes the monitoring set up by AddDebugMonitoringForTagsAction. Every FileLogger among the
 * injected CipherLogger and McLog's loggers gets LEVEL set to "2" and TAG set to null. The saved
 * configuration is then reset to level -1 and an empty tag string.
 */
package com.android.mcafee.debug.monitor

import android.app.Application
import com.android.mcafee.debug.monitor.dagger.DebugComponentProvider
import com.android.mcafee.debug.monitor.logger.LoggingConfiguration
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.BaseLogger
import com.zenrivio.android.debug.CipherLogger
import com.zenrivio.android.debug.FileLogger
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ClearDebugMonitoringForTagsAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    companion object

    @Inject
    lateinit var mCipherLogger: CipherLogger

    override fun run() {
        super.run()

        (application as DebugComponentProvider).getDebugComponent().inject(this)
        McLog.d("ClearDebugForTagsAction", "Clear tag list and resetting level")

        // Reset watched tag list and log level
        val loggers = McLog.getLoggers()
        val added = ArrayList<BaseLogger>()
        added.add(mCipherLogger)
        added.addAll(loggers)

        val newLoggers = added.toTypedArray()
        for (l in newLoggers) {
            if (l is FileLogger) {
                l.config(AddDebugMonitoringForTagsAction.CONFIG_LEVEL, "2")
                l.config(AddDebugMonitoringForTagsAction.CONFIG_TAG, null)
            }
        }

        val config = LoggingConfiguration(application)
        // The empty logTags string makes the next AddDebugMonitoringForTagsAction skip merging old
        // tags, so only its new tags get saved.
        config.logLevel = -1
        config.logTags = ""
    }
}
