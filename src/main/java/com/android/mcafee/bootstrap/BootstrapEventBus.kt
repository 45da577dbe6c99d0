/*
 * Sets up the event bus by choosing a class mapping file, copying bundled raw resources into app
 * storage when needed, and handing the files to an EventBusInitializer. initialize must run first,
 * because it creates the retriever that the default and module mapping lookups read. The class
 * mapping comes from the external debug directory, then the internal override directory, then a
 * bundled default copy. Flags in EventBusPreferenceSettings decide whether the debug location is
 * used and whether the default copy is rewritten. After a successful start, the initialized flag
 * is stored in those same preferences.
 */
package com.android.mcafee.bootstrap

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.android.mcafee.bootstrap.mappings.MappingFileRetriever
import com.android.mcafee.bootstrap.mappings.ModulesMappingFileLoader
import com.android.mcafee.eventsbus.EventsManager
import com.android.mcafee.sdk.eventbus.EventBusInitializer
import com.android.mcafee.ui.shellapp.R
import com.zenrivio.android.debug.McLog
import java.io.File
import java.security.InvalidParameterException

class BootstrapEventBus(private val mContext: Context) {

    private val settings: EventBusPreferenceSettings = EventBusPreferenceSettings(mContext)
    /**
     * Assigned only in initialize; getDefaultMappingFile and loadModulesMappingFiles read it, so
     * calling them before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var mMappingFileRetriever: MappingFileRetriever

    companion object {
        const val DIR = "mapping"
        private const val TAG = "BootstrapEventBus"
    }

    private fun getMappingSubDir(subDirName: String): File {
        val mapDir = getMappingDir()
        return File(mapDir, subDirName)
    }

    private fun getAppVersionCode(): String {
        // Returned unchanged when the package lookup throws NameNotFoundException; the result
        // becomes part of the default mapping file name.
        var versionCode = "615100641"
        try {
            val pInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
            // Below API 28 only the int versionCode is available; from API 28 the long form is
            // used, so both produce the same kind of decimal string.
            versionCode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                pInfo.versionCode.toString()
            } else {
                pInfo.longVersionCode.toString()
            }
        } catch (_: PackageManager.NameNotFoundException) {
            // Ignore, keep the fallback version code
        }

        return versionCode
    }

    private fun getMappingDir(): File {
        val dir = mContext.filesDir
        return File(dir, DIR)
    }

    private fun getDefaultMappingFile(): File {
        val directory = getMappingSubDir("default")
        ensureDirectory(directory)

        val mappingFile = File(directory, "mapping_" + getAppVersionCode())
        // In debug mode the cached copy is removed, so it is copied again from the raw resource on
        // every call.
        if (settings.useDebugMapping()) {
            McLog.d(TAG, "EventBusInit:getDefaultMappingFile (debug enabled) deleting file:$mappingFile")
            if (mappingFile.exists()) {
                mappingFile.delete()
            }
        }

        // Outside debug mode the copy is made only when absent, so one copy per version code is
        // reused across launches and a new version code yields a new file name.
        if (!mappingFile.exists()) {
            val resources = mContext.resources
            val inputStream = resources.openRawResource(mMappingFileRetriever.primaryMappingResId)

            McLog.d(TAG, "EventBusInit:getDefaultMappingFile creating file:$mappingFile")
            try {
                FileUtil.copyContentToFile(inputStream, mappingFile)
            } catch (e: Exception) {
                mappingFile.delete()
                throw e
            }
        }

        McLog.d(TAG, "EventBusInit:getDefaultMappingFile returns file:$mappingFile")
        return mappingFile
    }

    private fun getDefaultRuleEngineFile(): String {
        // The rule root directory
        val rootDir = File(mContext.filesDir, "rule")

        // Now check/create the default directory inside it
        val appVerDir = File(rootDir,"default")
        ensureDirectory(appVerDir)

        // Finally the default rule engine file bundled with app
        val ruleEngineFile = File(appVerDir,"rule_config.json")
        // The file name carries no version code, so once copied this file is kept as is, even
        // after the bundled triggers resource changes.
        if (!ruleEngineFile.exists()) {
            // Copy the file from the raw resource
            val resources = mContext.resources
            val inputStream = resources.openRawResource(R.raw.triggers)

            McLog.d(TAG, "EventBusInit:getDefaultRuleEngineFile creating file:$ruleEngineFile")
            try {
                FileUtil.copyContentToFile(inputStream, ruleEngineFile)
            } catch (e: Exception) {
                ruleEngineFile.delete()
                throw e
            }
        }

        McLog.d(TAG, "EventBusInit:getDefaultRuleEngineFile returns file:$ruleEngineFile")
        return ruleEngineFile.absolutePath
    }

    private fun getClassMappingFile(): File {
        val classMappingFile = resolveMappingFile()
        McLog.d(TAG, "EventBusInit:Using Class Mapping file:$classMappingFile")
        return classMappingFile
    }

    private fun getMappingFileFromDirectory(directory: File): File? {
        val mappingFile = findOldestFile(directory)
        McLog.d(TAG, "EventBusInit:getMappingFileFromDirectory returns file:$mappingFile")
        return mappingFile
    }

    private fun resolveMappingFile(): File {

        // Give more priority to debug file. So, look for file in debug location
        var mappingFile = if (settings.useDebugMapping()){
            val debugFile = getDebugMappingFile()

            // Check if the debug file is present
            if ((debugFile == null) && settings.throwWhenDebugMappingNotExist()) {
                McLog.e(TAG,"Mapping file not present in debug location")
                throw IllegalArgumentException("Mapping file not present in debug location")
            }

            debugFile
        }
        else{
            null
        }

        // If no debug file, look for override file
        if (mappingFile == null){
            mappingFile = getOverrideMappingFile()
        }

        // As last resort we use the one which came bundled with the app
        if (mappingFile == null) {
            mappingFile = getDefaultMappingFile()
        }

        return mappingFile
    }

    private fun loadModulesMappingFiles(): List<EventsManager.MappingFile>? {
        val modulesMappingResIds = mMappingFileRetriever.modulesMappingFileResIds
        // An empty resource list gives null, which makes initialize use the single-argument
        // EventBusInitializer.
        if (modulesMappingResIds.isEmpty()) {
            return null
        }
        val mappingsDir = if (settings.useDebugMapping()) {
            // getExternalFilesDir can return null, for example when external storage is
            // unavailable, so the internal override directory is used instead.
            mContext.getExternalFilesDir(DIR) ?: getMappingSubDir("override")
        } else {
            getMappingSubDir("override")
        }
        return ModulesMappingFileLoader(mContext, modulesMappingResIds).loadModuleMappingFiles(mappingsDir)
    }

    private fun getOverrideMappingFile(): File? {
        val overrideDirectory = getMappingSubDir("override")
        return getMappingFileFromDirectory(overrideDirectory)
    }

    // Find the oldest file in a directory
    private fun findOldestFile(directory: File): File? {
        // listFiles returns null for a missing or unreadable directory, which leads to a null
        // result; subdirectories are compared too.
        val files = directory.listFiles()
        var oldestFile: File? = null
        var oldestTimestamp = Long.MAX_VALUE

        if (files != null) {
            for (file in files) {
                val lastModified = file.lastModified()
                // The strict comparison keeps the first listed file on equal timestamps; starting
                // at Long.MAX_VALUE ensures any file, even one whose lastModified is 0, is taken.
                if (lastModified < oldestTimestamp) {
                    oldestTimestamp = lastModified
                    oldestFile = file
                }
            }
        }

        return oldestFile
    }

    private fun ensureDirectory(directory: File) {
        if (!directory.exists()) {
            directory.mkdirs()
        }
    }

    fun getDebugMappingFile(): File? {
        // Null when the external files directory is unavailable or holds no entries.
        val debugMappingFile: File? = mContext.getExternalFilesDir(DIR)?.let { getMappingFileFromDirectory(it) }
        return debugMappingFile
    }

    fun initialize(triggerRuleEngine: Boolean = false) {

        // Must come before getClassMappingFile, since the default mapping fallback reads this
        // retriever.
        mMappingFileRetriever = MappingFileRetriever(mContext)
        val classMappingFile = getClassMappingFile()
        val modulesMappingFiles = loadModulesMappingFiles()

        // With module mappings present both are passed; otherwise only the class mapping is.
        val initializer = modulesMappingFiles?.let {
            EventBusInitializer(classMappingFile, modulesMappingFiles)
        } ?: EventBusInitializer(classMappingFile)

        try {
            initializer.initialize(mContext)
        } catch (e: InvalidParameterException) {
            McLog.e(TAG,"[ERROR] OOPS!!!! Event bus init failed:$e")
            throw e
        }

        McLog.d(TAG,"EventBus is initialized")

        if (triggerRuleEngine) {
            val ruleEngineFile = getDefaultRuleEngineFile()

            // Initialize the rule engine with the default file inside the app
            EventsManager.Factory.getInstance().startRuleEngine(ruleEngineFile)
        }

        // Reached only after the event bus and, when requested, the rule engine started without
        // throwing.
        settings.setEventBusInitialized(true)
    }

    fun reloadClassMappingFile() {
        val classMappingFile = getDebugMappingFile()
        // Only the debug location is checked; with no debug file the current mapping stays loaded,
        // with no fallback to override or default.
        if (classMappingFile == null) {
            return
        }
        McLog.d(TAG, "reloadClassMappingFile:Using Class Mapping file:$classMappingFile")
        val config = EventsManager.MappingConfig(classMappingFile.path, mContext.packageName)

        EventsManager.Factory.getInstance().reloadMappingFile(config)
    }
}
