/*
 * Handles an event that widens debug logging. An optional level and a JSON array of tags are
 * applied to every FileLogger among the injected CipherLogger and McLog's registered loggers. The
 * level and the merged tag set are then saved in LoggingConfiguration. run must inject
 * dependencies before mCipherLogger is read, and the application must implement
 * DebugComponentProvider for that cast to work.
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
import org.json.JSONArray
import javax.inject.Inject

class AddDebugMonitoringForTagsAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    companion object {
        const val KEY_TAGS = "tags"
        const val KEY_LEVEL = "level"
        const val CONFIG_TAG = "TAG"
        const val CONFIG_LEVEL = "LEVEL"

        /**
         * Entries that are not FileLogger are skipped, so only file loggers receive the name/value
         * pair.
         */
        internal fun configLogger(
            logger: Array<BaseLogger>,
            name: String,
            value: String
        ) {
            for (l in logger) {
                if (l is FileLogger) l.config(name, value)
            }
        }
    }

    @Inject
    lateinit var mCipherLogger: CipherLogger

    override fun run() {
        super.run()

        (application as DebugComponentProvider).getDebugComponent().inject(this)

        val config = LoggingConfiguration(application)
        // Include the cipher logger alongside the registered loggers
        val loggers = McLog.getLoggers()
        val added = ArrayList<BaseLogger>()
        added.add(mCipherLogger)
        added.addAll(loggers)

        val newLoggers = added.toTypedArray()
        // A missing or non-Int level is ignored. Otherwise the level is applied and saved before
        // the tags are read, so it persists even when the tag list turns out to be empty.
        val level = event.data[KEY_LEVEL] as? Int
        level?.let {
            configLogger(newLoggers, CONFIG_LEVEL, it.toString())
            config.logLevel = it
        }

        // The tags value is required: the cast throws if it is absent or not a String, and the
        // JSONArray constructor throws on text that is not a JSON array.
        val tagListJoin = event.data[KEY_TAGS] as String
        val helper = JSONArray(tagListJoin)
        val total = helper.length()

        if (total == 0) {
            McLog.d("AddDebugForTagsAction", "Added tag list is empty")
            return
        }

        // Collect the newly added tags
        val tagInLogSettings: MutableSet<String> = LinkedHashSet()
        McLog.d("AddDebugForTagsAction", "Added tag list size:$total")
        // Empty entries are dropped, and the LinkedHashSet keeps first-seen order while removing
        // duplicates.
        for (i in 0 until total) {
            val tag = helper.optString(i, "")
            if (tag.isNotEmpty()) {
                configLogger(newLoggers, CONFIG_TAG, tag)
                tagInLogSettings.add(tag)
            }
        }

        // combine with existing tags
        val oldTags = config.logTags
        // Stored tags are appended after the new ones and only saved, not pushed to the loggers
        // again. For example, new [A,B] plus stored [B,C] saves [A,B,C]. An empty stored string
        // skips this merge.
        if (oldTags.isNotEmpty()) {
            val helper = JSONArray(oldTags)
            val oldTotal = helper.length()
            for (i in 0 until oldTotal) {
                val tag = helper.getString(i)
                tagInLogSettings.add(tag)
            }
        }

        val tagsForStorage = JSONArray()
        for (tag in tagInLogSettings) {
            tagsForStorage.put(tag)
        }

        config.logTags = tagsForStorage.toString()
    }
}
