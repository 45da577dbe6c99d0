/*
 * Builds an index from app resource ids to asset files on disk, read from a folder of
 * qualifier-named subfolders, and serves that index as overlay resources. Construction parses each
 * subfolder name into AssetQualifiers, maps each file name (the part before its first dot) to a
 * resource id, and sorts each id's candidates by their qualifiers. getAsset then walks the sorted
 * list against a configuration and density. The companion unpacks a plugin zip that lacks
 * resources.arsc into files/plugin/, creates a loader only when files/plugin/res exists, and
 * empties the plugin folder on request.
 */
package com.zenrivio.plugin.legacy

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.SparseArray
import com.zenrivio.android.debug.McLog
import com.zenrivio.plugin.OverlayResources
import com.zenrivio.plugin.PluginLoader
import com.zenrivio.plugin.ResourceIdentifier
import com.zenrivio.utils.FileUtils
import java.io.File
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipFile

class ExternalAssetsPluginLoader private constructor(context: Context, res: File) : PluginLoader {
    /**
     * The shared counter gives each instance a distinct uri, for example ASSET_1 and then ASSET_2.
     */
    override val uri = "ASSET_" + counter.incrementAndGet()

    /**
     * Keyed by resource id. The lists are filled during scanning and sorted once at the end of
     * loadAssets.
     */
    private val assetsById = SparseArray<MutableList<ExternalAsset>?>()

    init {
        loadAssets(context, res)
    }

    override fun getOverlayResources(res: Resources): OverlayResources {
        return ExternalAssetsResources(res, this)
    }

    override val classLoader: ClassLoader?
        get() = null

    fun getAsset(id: Int, res: Resources): ExternalAsset? {
        return getAsset(id, res.configuration, res.displayMetrics.densityDpi)
    }

    fun getAsset(id: Int, cfg: Configuration, density: Int): ExternalAsset? {
        // An id with no scanned file returns null without touching any asset.
        val list = assetsById[id] ?: return null

        var result: ExternalAsset? = null
        // The list is already sorted by qualifiers. A match of 255 returns the candidate at once.
        // A match of 1 returns the held candidate if there is one, otherwise this candidate. A
        // match of 3 holds the first such candidate, and later ones keep the scan going only while
        // they are alternative densities of it. A match of 0 ends the scan once a candidate is
        // held and this one is not its alternative density. Any other value is skipped.
        for (candidate in list) {
            when (candidate.match(cfg, density)) {
                255 -> return candidate
                1 -> return result ?: candidate
                3 -> {
                    if (result == null) {
                        result = candidate
                    } else if (!result.isAlternativeDensityResource(candidate)) {
                        return result
                    }
                }
                0 -> {
                    if (result != null && !result.isAlternativeDensityResource(candidate)) {
                        break
                    }
                }
            }
        }

        return result
    }

    /**
     * Each list is created on first use and appended to in scan order; sorting happens later in
     * loadAssets.
     */
    private fun addAsset(resId: Int, extAsset: ExternalAsset) {
        var list = assetsById.get(resId)
        if (list == null) {
            list = LinkedList()
            assetsById.put(resId, list)
        }

        list.add(extAsset)
    }

    private fun scanFolder(folder: File, qualifiers: AssetQualifiers, identifier: ResourceIdentifier) {
        val files = folder.list()
        if (files != null) {
            val parent = folder.absolutePath + "/"
            val resourceType = qualifiers.resourceType

            for (file in files) {
                // For example, "icon.9.png" gives the name "icon", and a file with no dot keeps
                // its whole name.
                val dot = file.indexOf('.')
                val name = if (-1 == dot) file else file.substring(0, dot)

                val resId = identifier.getIdentifier(name, resourceType)
                // An id of 0 means no resource of that name and type exists, so the file is
                // skipped.
                if (resId != 0) {
                    addAsset(resId, ExternalAsset(parent + file, qualifiers))
                }
            }
        }
    }

    private fun loadAssets(context: Context, res: File) {
        val folders = res.listFiles()
        if (folders != null) {
            val resId = ResourceIdentifier(context)

            for (folder in folders) {
                // Entries whose names do not parse into qualifiers are skipped. A plain file that
                // does parse still adds nothing, because list() returns null for it in scanFolder.
                val qualifiers = AssetQualifiers.newInstance(folder.name)
                if (qualifiers != null) {
                    scanFolder(folder, qualifiers, resId)
                }
            }

            // Sorting lists of assets.
            var index = assetsById.size() - 1
            // Sorting runs once, after every folder has been scanned, so the order of candidates
            // does not depend on the order returned by listFiles.
            while (index >= 0) {
                val assets = assetsById.valueAt(index)
                assets?.sort()
                index--
            }
        }
    }

    /**
     * Releases the cached XML parser of every indexed asset; each asset recreates its parser
     * lazily if it is used again.
     */
    fun freeMemory() {
        var index = assetsById.size() - 1
        while (index >= 0) {
            val assets = assetsById.valueAt(index)
            for (asset in assets!!) {
                asset.freeMemory()
            }
            index--
        }
    }

    companion object {
        private val counter = AtomicInteger()

        /**
         * Returns true only when the zip has no resources.arsc entry and unzipping into
         * files/plugin/ completes. A zip that has the entry, or any failure to open or unzip,
         * returns false. The zip is closed in every case.
         */
        fun dispatchPluginContent(context: Context, content: File): Boolean {
            var zipFile: ZipFile? = null
            try {
                zipFile = ZipFile(content, ZipFile.OPEN_READ)
                val entry = zipFile.getEntry("resources.arsc")
                if (entry == null) {
                    // Zip-file doesn't have 'resources.arsc' file, so
                    //  dump zip-file into <app>/files/plugin/
                    FileUtils.unzip(zipFile, context.filesDir.absolutePath + "/plugin/")
                    return true
                }

                return false
            } catch (e: Exception) {
                McLog.w("ExternalAssetsPluginLoader", "dispatchPluginContent(${content.absolutePath})", e)
                return false
            } finally {
                try {
                    zipFile?.close()
                } catch (e: Exception) {
                    // Closing failures are ignored.
                }
            }
        }

        /**
         * The res folder exists only after a dispatched zip has unpacked a res directory into
         * files/plugin/; without it, null is returned.
         */
        fun getAssetsPluginLoader(context: Context): PluginLoader? {
            val file = File(context.filesDir.absolutePath + "/plugin/res")
            if (file.exists()) {
                return ExternalAssetsPluginLoader(context, file)
            }

            McLog.d("ExternalAssetsPluginLoader", "External assets folder '${file.absolutePath}' doesn't exist")
            return null
        }

        /**
         * Empties files/plugin, which includes the res folder that getAssetsPluginLoader checks
         * for.
         */
        fun clearPlugin(context: Context) {
            FileUtils.emptyDir(File(context.filesDir.absolutePath + "/plugin"))
        }
    }
}
