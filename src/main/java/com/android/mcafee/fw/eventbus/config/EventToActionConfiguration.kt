/*
 * Keeps one process-wide table that maps event string ids to ordered lists of action class names,
 * and turns those names into Action objects when asked. A refresh builds a new table in three
 * steps: it reads and parses each extra mapping file, merges the main mapping file on top, and
 * swaps the table in only if the result is non-empty. The three read methods all use the current
 * table, so they see nothing until initialize or a refresh succeeds. The single instance comes
 * from getInstance.
 */
package com.android.mcafee.fw.eventbus.config

import com.android.mcafee.eventsbus.AndroidContext
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.EventsManager
import com.android.mcafee.eventsbus.Notification
import com.android.mcafee.fw.eventbus.Action
import com.android.mcafee.fw.eventbus.debug.Debug
import com.android.mcafee.fw.eventbus.reflection.ActionReflectionService
import com.android.mcafee.fw.eventbus.storage.Storage
import java.io.InputStream
import org.json.JSONException

class EventToActionConfiguration private constructor() {
    /**
     * Values keep action names in merge order, with duplicates kept. The map is only replaced
     * whole by a refresh and is never edited in place.
     */
    private var eventActionMap: Map<String, List<String>> = LinkedHashMap()

    /**
     * For each key, builds a new list: the list outMap already holds, followed by the added list.
     * For example, {A:[x]} plus {A:[y], B:[z]} gives {A:[x, y], B:[z]}.
     */
    private fun mergeMappings(
        eventActionClassMapToAdd: Map<String, List<String>>,
        outMap: MutableMap<String, List<String>>
    ) {
        for ((`key`, value) in eventActionClassMapToAdd) {
            val actionClasses = mutableListOf<String>()
            if (outMap.containsKey(`key`)) {
                outMap[`key`]?.let { actionClasses.addAll(it) }
            }
            actionClasses.addAll(value)
            outMap[`key`] = actionClasses
        }
    }

    /**
     * The parser's constructor also parses the JSON. Malformed text or a missing required key
     * therefore becomes a JSONException here and yields null. Other exception types still
     * propagate.
     */
    private fun parseMapping(mappingData: String, packageName: String): Map<String, List<String>>? {
        return try {
            MappingJSonStringParser(mappingData, packageName).load()
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Files are merged in list order, so earlier files' actions come first for a shared event. A
     * file that can't be read or parsed, or that parses to an empty map, is skipped.
     */
    private fun loadMappingFiles(
        mappingFileList: List<EventsManager.MappingFile>,
        packageName: String
    ): Map<String, List<String>> {
        Debug.d(TAG, "loadMappingListConfigurations: loading for mapping file list...")
        var ret: Map<String, List<String>> = mapOf()
        for (mapping in mappingFileList) {
            val fileData: String? = readMappingFile(mapping)
            // Closed right after reading, whether or not any data came back.
            mapping.close()
            if (fileData != null) {
                val mappingData = parseMapping(fileData, packageName)
                Debug.d(
                    TAG,
                    "loadMappingListConfigurations: loading for mapping done with size ${mappingData?.size}"
                )

                mappingData?.run {
                    if (!this.isEmpty()) {
                        // ret may still be the immutable initial map, so the merge works on a
                        // mutable copy.
                        val retMutable: MutableMap<String, List<String>> =
                            ret.toMutableMap()
                        mergeMappings(this, retMutable)
                        ret = retMutable
                    }
                }
            }
        }

        Debug.d(
            TAG,
            "loadMappingListConfigurations: Loaded  mapping file with size:${ret.size}"
        )

        return ret
    }

    private fun readMappingFile(mapping: EventsManager.MappingFile): String? {
        // A path, when present, takes precedence over the input stream. With neither, null tells
        // the caller to skip this file.
        return if (mapping.getMappingFilePath() != null) {
            Debug.d(
                TAG,
                "loadMappingListConfigurations: loading mapping file ${mapping.getMappingFilePath()}"
            )
            Storage.loadEvenToActionFromStorage(mapping.getMappingFilePath() as String)
        } else if (mapping.getMappingFileInputStream() != null) {
            Debug.d(TAG, "loadMappingListConfigurations: loading mapping input stream")
            Storage.loadEvenToActionFromStorage(mapping.getMappingFileInputStream() as InputStream)
        } else {
            Debug.w(
                TAG,
                "loadMappingListConfigurations: both path and input stream is null"
            )
            null
        }
    }

    fun getActionsForEvent(
        event: Command,
        androidContext: AndroidContext? = null
    ): List<Action> {
        val actionString = eventActionMap[event.toStringId()]
        val actions = mutableListOf<Action>()

        actionString?.run {
            // Only resolved actions take a slot, so the insert position advances on success
            var index = 0
            forEach { s ->
                ActionReflectionService.actionFromString(s, event, androidContext)?.run {
                    actions.add(index, this)
                    index++
                }
            }
        }

        Debug.d(
            TAG,
            "getActionsForEvent returns actions list of size:${actions.size}"
        )
        return actions
    }

    /**
     * Returns a copy of the keys in insertion order: keys from the extra files come first, then
     * new keys from the main file.
     */
    fun getEventsAsString(): List<String> {
        val retEvents = mutableListOf<String>()
        val keySet = eventActionMap.keys
        Debug.d(TAG, "getMappedEventClasses key size:${keySet.size}")
        retEvents.addAll(keySet)
        return retEvents
    }

    fun getMappedEventClasses(): List<Event> {
        val retEvents = mutableListOf<Event>()
        val keySet = eventActionMap.keys
        Debug.d(TAG, "getMappedEventClasses key size:${keySet.size}")
        // Each key is wrapped in a Notification and converted with toEvent(). Keys that give null
        // or throw are left out, and the loop carries on.
        keySet.forEach { key ->
            Debug.d(
                TAG,
                "getMappedEventClasses creating event obj for key :$key"
            )
            try {
                val event = Notification(key).toEvent()
                Debug.d(
                    TAG,
                    "getMappedEventClasses key :$key = $event"
                )
                event?.let { retEvents.add(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                Debug.e(TAG, "[ERROR]getMappedEventClasses exception:$e")
            }
        }

        return retEvents
    }

    fun initialize(configuration: EventsManager.MappingConfig): Boolean {
        return refreshMappingConfigurations(
            configuration
        ).also {
            Debug.d(TAG, "initialize: completed with status:$it")
        }
    }

    /**
     * The new table is built in a local map, so a failed refresh keeps the previous table. The
     * main file is required: if reading it returns null, the result is false even when extra files
     * loaded. startProcessing runs only on success, just before the swap.
     */
    fun refreshMappingConfigurations(
        configuration: EventsManager.MappingConfig,
        startProcessing: (() -> Unit)? = null
    ): Boolean {
        val now = System.currentTimeMillis()
        val configsMap = mutableMapOf<String, List<String>>()

        configuration.mappingFileList?.run {
            val configs = loadMappingFiles(this, configuration.packageName)
            if (configs.isNotEmpty()) {
                configsMap.putAll(configs)
            }
        }

        val data = Storage.loadEvenToActionFromStorage(configuration.mappingFilePath) ?: return false

        parseMapping(
            data, configuration.packageName
        )?.run {
            if (this.isNotEmpty()) {
                mergeMappings(this, configsMap)
            }
        }

        val time = (System.currentTimeMillis() - now) / 1000f
        Debug.d(TAG, "refreshMappingConfigurations: Takes $time Seconds to load the configurations")

        if (configsMap.isEmpty()) {
            Debug.e(
                TAG,
                "[ERROR] error in loading mapping file:${configuration.mappingFilePath}"
            )
            return false
        }
        startProcessing?.invoke()
        synchronized(eventActionMap) {
            eventActionMap = configsMap
        }
        return !configsMap.isEmpty()
    }

    companion object Factory {
        private const val TAG = "EventToActionConfig"

        private val instance = EventToActionConfiguration()

        fun getInstance(): EventToActionConfiguration {
            return instance
        }
    }
}
