/*
 * Builds the list of module mapping files handed to EventsManager, preferring a same-named file in
 * an override directory over the bundled raw resource. loadModuleMappingFiles walks the
 * name-to-resource map in iteration order and calls openMappingFile once per entry, so the result
 * follows the map's order.
 */
package com.android.mcafee.bootstrap.mappings

import android.content.Context
import com.android.mcafee.eventsbus.EventsManager
import java.io.File

class ModulesMappingFileLoader(private val mContext: Context,
                               private val mModulesResIdMap: Map<String, Int> ) {

    private fun openMappingFile(overrideDir: File, resFileName: String, resId: Int):
            EventsManager.MappingFile {

        val mappingFile: EventsManager.MappingFile

        // check is there any override mapping file
        val overrideFile = File(overrideDir, resFileName)
        // The override must exist and be a regular file; a directory with that name falls back to
        // the bundled resource.
        if (overrideFile.exists() && overrideFile.isFile) {
            // apply override mapping file, with provided mapping file.
            mappingFile = EventsManager.MappingFile(overrideFile.path)
        } else {
            // The stream is handed to MappingFile and not closed here, and a resource id that does
            // not exist makes openRawResource throw, which aborts the whole load.
            val inputStream = mContext.resources.openRawResource(resId)
            mappingFile = EventsManager.MappingFile(inputStream)
        }
        return mappingFile
    }

    fun loadModuleMappingFiles(overrideDir: File): List<EventsManager.MappingFile>? {
        // An empty map yields null rather than an empty list, so callers must handle null.
        if (mModulesResIdMap.isEmpty()) {
            return null
        }
        val modulesMappingFiles: MutableList<EventsManager.MappingFile> = mutableListOf()
        mModulesResIdMap.forEach { entry ->
            modulesMappingFiles.add(openMappingFile(overrideDir, entry.key, entry.value))
        }

        return if (modulesMappingFiles.isEmpty()) null else modulesMappingFiles
    }
}
