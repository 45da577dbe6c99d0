/*
 * Resumes debug log collection when its event runs and reapplies any saved log level and tag
 * filters. run injects the CipherLogger through the debug subcomponent and tells the shared
 * manager to resume. It then passes LEVEL and TAG settings from LoggingConfiguration to every
 * logger through AddDebugMonitoringForTagsAction.configLogger.
 */
package com.android.mcafee.debug.monitor

import android.app.Application
import com.android.mcafee.debug.monitor.dagger.DebugComponentProvider
import com.android.mcafee.debug.monitor.logger.DebugMonitoringManager
import com.android.mcafee.debug.monitor.logger.LoggingConfiguration
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.BaseLogger
import com.zenrivio.android.debug.CipherLogger
import com.zenrivio.android.debug.McLog
import org.json.JSONArray
import javax.inject.Inject

class DebugMonitoringResumeAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mCipherLogger: CipherLogger

    override fun run() {
        super.run()
        (application as DebugComponentProvider).getDebugComponent().inject(this)
        DebugMonitoringManager.getInstance(application).resumeLogging()

        //Check if logging configuration exists to add for configured log level or tags
        val mcLog = McLog
        // The cipher logger comes first, followed by the loggers McLog already holds, so each
        // setting reaches all of them.
        val loggers = arrayOf<BaseLogger>(mCipherLogger, *mcLog.getLoggers())
        val loggingConfig = LoggingConfiguration(application)
        var level = loggingConfig.logLevel
        // A negative level means none is stored, and no level is applied.
        if (level >= 0) {
            mcLog.d("DebugMonitoringResumeAction", "Adding log level:$level")
            AddDebugMonitoringForTagsAction.configLogger(loggers, "LEVEL", level.toString())
        }

        var logFilterList = loggingConfig.logTags
        if (logFilterList.isNotEmpty()) {
            // The stored tags are parsed as a JSON array string, and each element becomes its own
            // TAG call: ["net","ui"] gives two calls. Malformed text makes JSONArray throw.
            val array = JSONArray(logFilterList)
            val size = array.length()
            mcLog.d("DebugMonitoringResumeAction", "Adding filtered logs tags with size:$size")
            for (i in 0 until size) {
                val tag = array.getString(i)
                AddDebugMonitoringForTagsAction.configLogger(loggers, "TAG", tag)
            }
        }
    }
}
