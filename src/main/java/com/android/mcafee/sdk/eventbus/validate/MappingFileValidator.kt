/*
 * Checks an event-to-actions mapping file against the running app. validate reads the whole
 * stream, parses it as JSON using the application's package name, and passes the parsed map to
 * buildValidationResult. For each event, buildValidationResult tries to build a sample event from
 * the name. findInvalidActions then tries to create every mapped action through reflection.
 * Failures are gathered into an EventActionsResult.
 */
package com.android.mcafee.sdk.eventbus.validate

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.AndroidContext
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.Notification
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.fw.eventbus.Action
import com.android.mcafee.fw.eventbus.config.MappingJSonStringParser
import com.android.mcafee.fw.eventbus.reflection.ActionReflectionService
import com.android.mcafee.sdk.eventbus.validate.util.ContentUtil
import com.zenrivio.android.debug.McLog
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

class MappingFileValidator(
    private val application: Application, private val inputStream: InputStream) {

    /**
     * Opens the file path right away, so a missing file fails here and not in validate.
     */
    @Throws(FileNotFoundException::class)
    constructor(application: Application, mappingFile: String) :
            this(application, FileInputStream(mappingFile))

    /**
     * Created lazily on first need and then reused for every event that could not be created.
     */
    private var liveEvent: EventWithLiveData? = null
    private val context = AndroidContext(application)
    private fun getOrCreateEvent(): Event {
        if (liveEvent == null) {
            liveEvent = EventWithLiveData(MutableLiveData(Bundle()))
        }
        return liveEvent as EventWithLiveData
    }

    /**
     * Returns null rather than an empty list when every action can be created, and callers treat
     * both the same. When event is null, a blank Event is tried first, then the shared live-data
     * event. The retry lets actions that need an EventWithLiveData still count as valid.
     */
    private fun findInvalidActions(event: Event?, actionsName: List<String>): List<String>? {
        var invalidActions: MutableList<String>? = null
        val eventToCheck: Event
        val sharedEvent = if (event == null) {
            eventToCheck = Event()
            getOrCreateEvent()
        } else {
            eventToCheck = event
            null
        }

        actionsName.forEach { aActionName ->
            var actualAction: Action? = null
            try {
                actualAction = ActionReflectionService
                    .actionFromString(aActionName, eventToCheck, context)
            } catch (er: Exception) {
                // an action that cannot be created stays null and is reported as invalid
            }
            // The retry happens only when no sample event existed; a real sample event gets a
            // single attempt.
            if (actualAction == null && sharedEvent != null) {
                try {
                    actualAction = ActionReflectionService
                        .actionFromString(aActionName, sharedEvent, context)
                } catch (exception: Exception) {
                    // an action that cannot be created stays null and is reported as invalid
                }
            }

            if (actualAction == null) {
                if (invalidActions == null) {
                    invalidActions = ArrayList<String>()
                }
                invalidActions?.add(aActionName)
            }
        }
        return invalidActions
    }

    private fun createNotificationEvent(eventName: String) : Event? {
        return Notification(eventName).toEvent()
    }

    private fun buildValidationResult(eventToActionsMap: Map<String, List<String>>): EventActionsResult {
        val eventActionsResult = EventActionsResult()
        // An exception anywhere for one event is logged and that event is left out of the result
        // entirely, while the remaining events are still checked.
        for ((event, actions) in eventToActionsMap) {
            try {
                val eventActions = EventActions(event, actions)
                val sampleEvent = createNotificationEvent(event)
                // A null sample event marks the event name itself invalid, but its actions are
                // still checked against fallback events.
                val validity = sampleEvent != null
                val invalidEventActions = findInvalidActions(sampleEvent, actions)
                // Example: a valid event with actions X and Y where only Y fails gives
                // InvalidEventActions(event, true, [Y]). A valid event where both succeed gives no
                // failure record.
                val mainEventActions = if (validity && (invalidEventActions == null || invalidEventActions.isEmpty()) ) {
                    null
                } else {
                    InvalidEventActions(event, validity, invalidEventActions)
                }
                val mapping = EventActionsResultMapping(eventActions, mainEventActions)
                McLog.d(TAG, "Adding Mapping evt:$event s valid:$validity has invalid mapping:${mapping.hasInvalidMapping}")
                eventActionsResult.add(mapping)
            } catch (exception: Exception) {
                McLog.i(TAG,"EXCEPTION:${exception.message}")
                exception.printStackTrace()
            }
        }
        return eventActionsResult
    }

    fun validate(): EventActionsResult {
        McLog.d(TAG,"validate mapping file starts")
        // The stream is read here from its current position, not when the validator is
        // constructed.
        val mappingString = ContentUtil.readFromStream(inputStream)
        val packageName = application.packageName
        val mapping = MappingJSonStringParser(mappingString, packageName).load()
        McLog.d(TAG,"validate mapping file of size:${mapping.size}")
        val eventActionsResults = buildValidationResult(mapping)
        McLog.d(TAG,"validate mapping file completed")
        return eventActionsResults
    }

    companion object {
        private const val TAG = "MappingFileValidator"
    }
}
