package com.android.mcafee.bootstrap

import android.content.Context
import com.zenrivio.android.storage.PreferencesSettings

/**
 * EventBus Preference Settings
 * that holds private settings of EventBus
 */
class EventBusPreferenceSettings (context: Context) : PreferencesSettings(context, NAME) {

    companion object {
        const val NAME = "eventbus_storage"
        private const val KEY_MAP_FILE = "map_file"
        private const val KEY_INITIALIZED = "initialized"
        private const val KEY_DEBUG_MAP_FILE_NOT_EXIST="throw_no_dbug_map_file"
        private const val KEY_USE_DEBUG_MAPPING ="use_dbug_map_file"
    }

    /**
     * Is Event Bus Initialized
     */
    fun isEventBusInitialized(): Boolean {
        return getBoolean(KEY_INITIALIZED, false)
    }

    /**
     * Set Event Bus Initialized
     *
     * @param isInitialized true or false.
     */
    fun setEventBusInitialized(isInitialized: Boolean) {
        // Each setter uses apply(), which writes to disk asynchronously. Reads in the same process
        // see the new value immediately.
        transaction().putBoolean(KEY_INITIALIZED, isInitialized).apply()
    }

    /**
     * Get path of mapping file if set
     */
    fun getMappingFile(): String? {
        return getString(KEY_MAP_FILE, null)
    }

    /**
     * Set path of mapping file
     */
    fun setMappingFile(mappingFilePath: String) {
        transaction().putString(KEY_MAP_FILE, mappingFilePath).apply()
    }

    /**
     * Set the flag to indicate to throw exception
     * when the debug mapping file does not exist
     *
     * @param throwExWhenDebugMapFileNotExist
     */
    fun setThrowWhenDebugMappingNotExist(throwExWhenDebugMapFileNotExist: Boolean) {
        transaction().putBoolean(KEY_DEBUG_MAP_FILE_NOT_EXIST, throwExWhenDebugMapFileNotExist).apply()
    }

    /**
     * Set the flag to indicate to use debug mapping
     *
     * @param useDebugMappingFile
     */
    fun setUseDebugMapping(useDebugMappingFile: Boolean) {
        transaction().putBoolean(KEY_USE_DEBUG_MAPPING, useDebugMappingFile).apply()
    }

    fun throwWhenDebugMappingNotExist(): Boolean {
        // This defaults to false, so a missing debug mapping file never throws unless the flag is
        // explicitly set.
        return getBoolean(KEY_DEBUG_MAP_FILE_NOT_EXIST, false)
    }

    fun useDebugMapping(): Boolean {
        // This defaults to false. When true, the bundled mapping is re-copied on every init, and
        // the external debug directory takes priority.
        return getBoolean(KEY_USE_DEBUG_MAPPING, false)
    }
}
