/*
 * Writes an EventActionsResult as a plain-text report to a fixed file in the app's storage and
 * returns that file's path. log picks the file, opens a buffered FileWriter on it, which replaces
 * any earlier content, and then writes the summary counts. Two optional sections follow: one for
 * invalid events and one for events that have invalid actions. Every line goes through writeLine,
 * so the same text also reaches the debug log. The writer is closed in a finally block whether or
 * not writing succeeds.
 */
package com.android.mcafee.sdk.eventbus.validate.impl

import android.app.Application
import com.android.mcafee.sdk.eventbus.validate.EventActionsResult
import com.android.mcafee.sdk.eventbus.validate.ValidationResultLogger
import com.android.mcafee.sdk.eventbus.validate.util.ContentUtil
import com.zenrivio.android.debug.McLog
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

class ValidationResultFileLogger(application: Application) : ValidationResultLogger {
    companion object {
        private const val TAG = "ValidationResult.FILE"
    }

    val application: Application = application

    /**
     * The newline comes before each message, not after it, so the file begins with an empty line.
     * A message ending in "\n" therefore leaves a blank line before the next one.
     */
    private fun writeLine(bufferedWriter : BufferedWriter, msg : String) {
        McLog.d(TAG, msg)
        bufferedWriter.write("\n" + msg)
    }
    /**
     * Uses the external "mapping_result" directory when the platform returns one, and falls back
     * to internal files storage when it returns null. The directory is created if it is missing.
     */
    private fun getResultDirectory() : File {
        val directory = application.getExternalFilesDir("mapping_result")
            ?: application.getFilesDir()
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }
    private fun getResultFile(): File {
        val directory = getResultDirectory()
        val file  = File(directory, "mapping_result.txt")
        // deleteOnExit only schedules removal for when the VM exits, so the path remains usable
        // for the write that log does next.
        if (file.exists()) {
            file.deleteOnExit()
        }
        return file
    }

    override fun log(eventActionsResult: EventActionsResult): String {
        val file = getResultFile()
        val bufferedWriter: BufferedWriter = FileWriter(file).buffered()
        try {
            val eventCount = eventActionsResult.totalEvents
            val strBuffer = StringBuilder()
            // A zero event count adds this warning before the summary, and the counts are still
            // written after it.
            if (0 == eventCount) {
                writeLine(bufferedWriter, "Looks like format of the Mapping is invalid " +
                        "or empty entries in the mapping file. " +
                        "Please check...\n\n")
            }
            writeLine(bufferedWriter, "Total Events: ${eventActionsResult.totalEvents}\n")
            writeLine(bufferedWriter, "Total Invalid Mapping: " +
                    "${eventActionsResult.totalInvalidMappings}\n")
            val totalInvalidEvents = eventActionsResult.totalInvalidEvents
            writeLine(bufferedWriter, "Total Invalid Events: $totalInvalidEvents\n")
            writeLine(bufferedWriter, "Total Invalid Action List mapped to an Event: " +
                        "${eventActionsResult.totalInvalidActions}\n\n")

            val invalidEvents = eventActionsResult.invalidEvents
            // This section depends on the reported count, not on whether the invalidEvents list is
            // empty.
            if (totalInvalidEvents > 0) {
                writeLine(bufferedWriter, "********************START********************")
                writeLine(bufferedWriter, "Invalid Events List:")
                // Numbering starts at 1, so invalid events [a, b] are written as "    1. a" and "
                // 2. b".
                invalidEvents.onEachIndexed { index, eventId ->
                    writeLine(bufferedWriter, ("    ${index + 1}. $eventId"))
                }
                writeLine(bufferedWriter, "********************END**********************\n\n")
            }

            val invalidActions = eventActionsResult.invalidActions
            if (invalidActions.isNotEmpty()) {
                writeLine(bufferedWriter, "********************START********************")
                var index = 1
                // Each key is an event id and each value is its list of invalid actions. The event
                // is labelled Invalid if it also appears in invalidEvents. For example, key E1
                // with actions [x, y], not in invalidEvents, becomes "    1. Valid Event (E1) has
                // invalid actions count 2." followed by "         [x," and "            y]".
                invalidActions.forEach { (key, value) ->
                    strBuffer.append("    ")
                        .append("${index++}. ")
                        .append(if (invalidEvents.contains(key)) "Invalid " else "Valid ")
                        .append("Event ($key)")
                        .append(" has invalid actions count ${value.size}.")

                    val size = value.size
                    if (size > 0) {
                        strBuffer.append("\n")
                            .append("    ")
                            .append("    ")
                            .append(" [")
                        var delim = ""
                      value.forEach {
                          strBuffer.append(delim)
                               .append(it)
                          delim = ",\n    " + "    " + "    "
                      }
                        strBuffer.append("]\n")
                    }
                    val res = strBuffer.toString()
                    writeLine(bufferedWriter, res)

                    // The builder is reused for every entry, so clearing it stops earlier entries
                    // from being written again.
                    strBuffer.clear()
                }

                writeLine(bufferedWriter, "********************END**********************")
            }
            // If a write throws, the writer is still closed, the exception propagates, and no path
            // is returned.
            bufferedWriter.flush()
        } finally {
            ContentUtil.closeClosable(bufferedWriter)
        }
        McLog.d(TAG, "EventActions Mapping validation result in file ${file.path}")
        return file.path
    }
}
