/*
 * Starts the shared EventsManager bus from a mapping file that links event names to classes.
 * initialize first requires the file to exist as a regular file, throwing
 * InvalidParameterException otherwise. It then builds the mapping config from the file path, the
 * app package name and any extra mapping files given to the second constructor, and passes it to
 * EventsManager.start. Debug gets a LoggerDebugImpl and is disabled before the bus starts.
 */
package com.android.mcafee.sdk.eventbus

import android.app.Application
import android.content.Context
import com.android.mcafee.eventsbus.AndroidContext
import com.android.mcafee.eventsbus.EventsManager
import com.android.mcafee.fw.eventbus.debug.Debug
import com.android.mcafee.fw.eventbus.debug.impl.LoggerDebugImpl
import java.io.File
import java.security.InvalidParameterException

class EventBusInitializer(private val eventsClassMappingFileName: File) {

    /**
     * Null with the one-argument constructor and passed to MappingConfig as is.
     */
    private var mappingFiles: List<EventsManager.MappingFile>? = null
    constructor(eventsClassMappingFileName: File, mappingFileList: List<EventsManager.MappingFile>) : this(eventsClassMappingFileName) {
        this.mappingFiles = mappingFileList
    }

    private fun initializeEventBus(context: Context) {
        Debug.setLogger(LoggerDebugImpl())
        Debug.enable(false)
        // The cast throws ClassCastException if the application context is not an Application.
        val androidContext = AndroidContext(context.applicationContext as Application)
        val mappingConfig = EventsManager.MappingConfig(
            eventsClassMappingFileName.path,
            context.packageName,
            mappingFiles)
        val eventBusConfiguration = EventsManager.Configuration(androidContext, mappingConfig)

        Debug.d("EventBusInitializer", "initializeEventBus initialization started")
        EventsManager.getInstance().start(
            eventBusConfiguration
        ) {
            Debug.d(
                "EventBusInitializer",
                "initializeEventBus initialization completed"
            )
        }
        Debug.d("EventBusInitializer", "initializeEventBus initialized")
    }


    private fun isMappingFileValid(): Boolean {
        return eventsClassMappingFileName.isFile && eventsClassMappingFileName.exists()
    }

    @Throws(InvalidParameterException::class)
    fun initialize(context: Context) {
        // Checked before any bus setup, so a bad file leaves the logger and bus untouched.
        if(!isMappingFileValid()) {
            throw InvalidParameterException("Event Class Mapping file is not exists or is not a file")
        }
        initializeEventBus(context)
    }
}
