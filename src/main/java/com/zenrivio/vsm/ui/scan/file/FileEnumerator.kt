/*
 * Walks one or more root directories depth first and yields each readable regular file as a
 * FileScanObj carrying its last-modified time. open builds a fresh PathStack seeded with the
 * canonical roots, plus a FileNameHashCache. getNextScanObject pops paths, drops filtered ones,
 * resolves symbolic links and legacy storage paths through resolvePath, pushes directory children
 * and stops at the first regular file. The cache records roots and link targets, so a directory
 * reached again through a link is skipped. hasNext and next share pendingObj, so hasNext may fetch
 * ahead; reset is close followed by open, and nothing is returned before open.
 */
package com.zenrivio.vsm.ui.scan.file

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.utils.FileStat
import com.zenrivio.utils.FileUtils
import com.zenrivio.utils.JniFileStatHelper
import com.zenrivio.vsm.ui.scan.file.utils.FileCache
import com.zenrivio.vsm.ui.scan.file.utils.FileNameHashCache
import java.io.File
import java.util.Stack

open class FileEnumerator : ContentEnumerator {
    /**
     * Paths already walked; null between close and open, which makes getNextScanObject return
     * null.
     */
    private var fileCache : FileCache? = null
    /**
     * Prefixes excluded from the walk, matched by isFilteredOut before link resolution; duplicates
     * are kept.
     */
    private val filterOutPaths = ArrayList<String>()
    /**
     * When true, the next directory whose children are pushed is added to fileCache; it is set
     * again whenever a root path is popped.
     */
    private var needsCaching = true
    /**
     * Roots as given. The single-path constructor canonicalizes its one entry, while the list
     * constructor stores them as is and initPathStack canonicalizes them when pushing.
     */
    private var directories : List<String>? = null
    private var context : Context? = null
    private var pathStack : PathStack? = null
    /**
     * One object fetched ahead by hasNext and handed out by next.
     */
    private var pendingObj : ScanObj? = null

    constructor(context: Context?, directory: String?) {
        if (context != null)
            this.context = context.applicationContext
        // An empty or null directory leaves directories null, so open pushes nothing and the
        // enumerator yields nothing.
        val canonicalPath = if (!TextUtils.isEmpty(directory)) {
            canonicalPath(directory!!)
        } else {
            null
        }
        if (canonicalPath != null) {
            directories = ArrayList();
            (directories as ArrayList<String>).add(canonicalPath)
        }
    }

    constructor(context: Context?,directories: List<String>?) {
        if (context != null)
            this.context = context.applicationContext
        this.directories = directories
    }
    private fun getNextScanObject(): ScanObj? {
        // Also covers the case where open was never called or close has run since.
        if (fileCache == null || pathStack == null || pathStack!!.isEmpty()) {
            McLog.d("FileEnumCount","PathStack is empty.");
            return null
        }

        var bFound = false
        var pathData: PathData? = null
        var fileLastModifyTime = 0L

        // A continue below still evaluates the loop condition, so an empty stack ends the loop
        // with bFound false and null is returned.
        do {

            pathData = pathStack!!.pop()

            if (pathData.path == null) {
                return null
            }
            // Exact string comparison with the entries of directories.
            if (directories?.contains(pathData.path ?: "")==true )
            {
                // Root directories are always cached again
                needsCaching = true;
            }
            if (!isFilteredOut(pathData.path)) {
                val tempFS = FileUtils(pathData.path)
                if (tempFS.canRead()) {
                    var globalStat = FileStat()
                    // resolvePath may rewrite pathData.path to a link target or converted legacy
                    // path and set isSymlink, so everything after this works on the resolved path.
                    val isResolvedFile = resolvePath(pathData, globalStat)
                    val tmpLastModifyTime: Long
                    // The modification time is read from the resolved path; tempFS is reused only
                    // when resolution left the path unchanged.
                    if (pathData.path.equals(tempFS.path))
                        tmpLastModifyTime = tempFS.lastModifyTime
                    else
                        tmpLastModifyTime = FileUtils(pathData.path).lastModifyTime

                    // Skips unresolvable paths, link targets lying under an already walked path,
                    // and any path already cached, which stops a directory from being walked twice
                    // through links.
                    if (!isResolvedFile || (pathData.isSymlink && fileCache!!.containsAncestors(pathData.path)) ||
                            fileCache!!.contains(pathData.path)) {
                        McLog.d("FileEnumCount","${pathData.path} Is reasovled file : ${isResolvedFile} Is Orig Link : ${pathData.isSymlink} " +
                                " Ancestor contained in file cache : ${fileCache!!.containsAncestors(pathData.path)}" +
                                " Contained in file cache : ${fileCache!!.contains(pathData.path)}")
                        continue
                    }

                    when (globalStat!!.type) {
                        // directory
                        2 -> {
                            pushChildPaths(pathData, pathStack!!, fileCache!!)
                            bFound = false
                        }
                        // regular file
                        1 -> bFound = true
                        else -> McLog.d("FileEnumCount","${pathData.path} is not FT_DIR or  FT_REG.")
                    }
                    // Resolved link targets are cached so a later link to the same place is caught
                    // by the check above.
                    if (pathData.isSymlink) {
                        fileCache!!.add(pathData.path)
                        McLog.d("FileEnumCount","Add into cache : ${pathData.path}")
                    }
                    // Kept across iterations but only used when the loop ends on a found file,
                    // whose time was set in the same iteration.
                    fileLastModifyTime = tmpLastModifyTime
                } else {
                    McLog.d("FileEnumCount","${pathData.path} isn't allowed to read.");
                }
            }
        } while (!bFound && !pathStack!!.isEmpty())

        // When a link was followed, the object carries the resolved path, not the path first
        // popped.
        var fileScanObj : FileScanObj? = null
        if (bFound && pathData != null) {
            val fileInfo = FileScanObj.FileInfo(fileLastModifyTime)
            fileScanObj = FileScanObj(pathData.path!!)
            fileScanObj.setFileInfoObject(fileInfo)
        }

        return fileScanObj
    }

    private fun convertPath(filePath: String?): String? {
        if (TextUtils.isEmpty(filePath))
            return null

        // Without an external storage directory no conversion is possible.
        val file = Environment.getExternalStorageDirectory()?: return null

        // Replaces the legacy prefix with the external storage directory, so
        // /storage/emulated/legacy/DCIM/a.jpg becomes that directory plus /DCIM/a.jpg. Paths
        // without the prefix return null, meaning no change.
        if (filePath!!.startsWith(LEGACY_PATH))
        {
            McLog.d("FileEnumCount", "filePath.startsWith(LEGACY_PATH)");
            val index = filePath.indexOf(LEGACY_PATH)
            return file.toString() +  filePath.substring(index + LEGACY_PATH.length)
        }
        return null
    }

    /**
     * Falls back to the absolute path, then to the input itself, if resolution throws; with a
     * non-null argument the result is never null.
     */
    private fun canonicalPath(strPath : String) : String? {
        var path : String? = strPath
        try {
            path = File(strPath).canonicalPath
        }
        catch (ex: Exception){
            try {
                path = File(strPath).absolutePath
            }
            catch (ex:Exception){}
        }

        return path
    }

    /**
     * Each root gets an equal share of progress: with four roots each push carries 0.25. Runs on
     * every open, so cache and stack start empty.
     */
    private fun initPathStack() {
        if(directories==null || directories!!.size==0)
            return

        fileCache = FileNameHashCache()
        pathStack = PathStack()
        for (i in directories!!.indices){
            val path = canonicalPath(directories!![i])
            if(path!=null)
                pathStack!!.push(path, 1.0f / directories!!.size)
        }
    }

    private fun isFilteredOut(strPath : String?): Boolean{
        if (null == strPath)
            return false

        var pathLen : Int
        var isFilteredPath = false
        var i = 0
        // Checking stops at the first empty entry; entries after it are ignored.
        while (i < filterOutPaths.size && !TextUtils.isEmpty(filterOutPaths[i])) {
            val curPath = filterOutPaths[i]
            pathLen = curPath.length
            // Matches a filter equal to the path or followed by a slash: /sdcard/a filters
            // /sdcard/a and /sdcard/a/b but not /sdcard/ab.
            if (strPath.length >= pathLen && (pathLen >= strPath.length || strPath[pathLen] == '/') &&
                    strPath.startsWith(curPath)) {
                isFilteredPath = true
                break
            }
            i++
        }

        return isFilteredPath
    }

    private fun pushChildPaths(pathData: PathData, pathStack: PathStack, fileCache: FileCache) {
        var prefixPath : String
        val fileUtils = FileUtils(pathData.path)
        val children : Array<String>? = fileUtils.list()
        if (!(children == null || children.size == 0)) {
            prefixPath = pathData.path!!
            // Adds a trailing slash only when the path lacks one, so joined child paths have
            // exactly one separator.
            prefixPath = if (prefixPath[pathData.path!!.length - 1] == '/') pathData.path!! else pathData.path!! + "/"
            // Only non-empty child names share the progress unit
            var childCount = 0
            for (child in children) {
                if (child.length > 0)
                    childCount++
            }
            if (childCount > 0) {
                // Splits the parent's progress unit evenly: a unit of 0.5 with four non-empty
                // children gives 0.125 each. Children are popped in reverse of listing order.
                val progressByChild = pathData.progressUnit / childCount
                for (child in children) {
                    if (child.length > 0)
                        pathStack.push(prefixPath + child, progressByChild)
                }
            }
        }
        // Only the first directory expanded after needsCaching is set gets cached here; others
        // rely on the link handling in getNextScanObject.
        if (needsCaching) {
            fileCache.add(pathData.path)
            McLog.d("FileEnumCount","Add into cache : ${pathData.path}")
            needsCaching = false
        }
    }

    /**
     * Mutates curPath in place, replacing its path with the final target and setting isSymlink.
     * The final stat is copied into globalFileStat only when this returns true.
     */
    private fun resolvePath(curPath: PathData, globalFileStat: FileStat?): Boolean {
        var result = true
        var localStat: FileStat? = null

        var connectedPathCache: FileCache? = null

        // Follows a chain of links one hop per iteration until a non-link is reached, stat fails,
        // a target cannot be resolved, or a target repeats.
        while (true) {
            val temp = convertPath(curPath.path)
            if (temp!=null){
                curPath.path = temp
                curPath.isSymlink = true
            }
            localStat = try {
                JniFileStatHelper.getFileStat(curPath.path)
            } catch (e: Exception) {
                McLog.d("FileEnumCount","getFileStat exception",e)
                null
            }
            if (localStat == null) {
                result = false
                break
            }
            // symbolic link
            if (localStat!!.type == 6) {
                curPath.isSymlink = true
                if (connectedPathCache == null)
                    connectedPathCache = FileNameHashCache()
                // connectedPathCache holds every path seen in this call's chain. A target already
                // in it means a cycle, such as a link pointing back to itself, and fails
                // resolution.
                connectedPathCache.add(curPath.path)
                try {
                    val targetPath = canonicalPath(JniFileStatHelper.resolveSymLink(curPath.path))
                    if (targetPath != null) {
                        curPath.path = if (targetPath == null) "" else targetPath
                        result = true
                    } else {
                        result = false
                        break
                    }
                } catch (e: Exception) {
                    McLog.d("FileEnumCount","Got exception when to resolve path = ${curPath.path}, e = $e")
                    result = false
                    break
                }
                if (connectedPathCache.contains(curPath.path)) {
                    result = false
                    break
                }
            } else {
                break
            }
        }
        if (connectedPathCache != null)
            connectedPathCache.clear()

        val strTempPath = curPath.path
        // isIllegalSymlink starts equal to result; true means the path is accepted, and any . or
        // .. segment left in the final path turns it false.
        var isIllegalSymlink = result
        if (isIllegalSymlink && strTempPath != null &&
                (strTempPath.startsWith("./") || strTempPath.endsWith("/.") || strTempPath.contains("/./") ||
                        strTempPath.startsWith("../") || strTempPath.endsWith("/..") || strTempPath.contains("/../"))) {
            isIllegalSymlink = false
        }
        if (isIllegalSymlink && globalFileStat != null)
            globalFileStat.copyFrom(localStat)
        return isIllegalSymlink
    }

    /**
     * Null is rejected with false; otherwise the ArrayList add result is returned, which is true.
     */
    fun addFilterOutPath(filterOutPath : String?): Boolean {
        return if (filterOutPath == null) false else filterOutPaths.add(filterOutPath)
    }

    /**
     * fileCache becomes null, so getNextScanObject returns null until open runs again.
     */
    override fun close() {
        if (pathStack != null)
            pathStack!!.clear()
        if(fileCache!=null){
            fileCache!!.clear()
            fileCache = null
        }
        pendingObj = null
    }

    override fun getEnumeratorName(): String {
        return javaClass.name
    }

    override fun getSupportedContentType(): String? {
        return "file"
    }

    override fun getWeight(): Float {
        return 1.0f
    }

    /**
     * May run the traversal to fetch one object ahead; repeated calls reuse it.
     */
    override fun hasNext(): Boolean {
        if (pendingObj == null) {
            pendingObj = getNextScanObject()
        }
        return (pendingObj != null)

    }

    override fun next(): ScanObj? {
        var obj = pendingObj ?: getNextScanObject()
        pendingObj = null
        return obj
    }

    override fun open() {
        initPathStack()
    }

    fun removeAllFilterOutPath(): Boolean {
        filterOutPaths.clear()
        return (filterOutPaths.isEmpty())
    }

    /**
     * Removes one matching entry and reports whether any was removed.
     */
    fun removeFilterOutPath(filterOutPath : String?): Boolean {
        return if (filterOutPath == null) false else filterOutPaths.remove(filterOutPath)

    }

    /**
     * Rebuilds the stack and cache from the roots, so the walk starts over and links are followed
     * anew.
     */
    override fun reset() {
        close();
        open();
    }

    private class PathStack {
        private var stack : Stack<PathData> = Stack()
        fun clear() {
            stack.clear()
        }

        fun isEmpty(): Boolean {
            return stack.empty()
        }

        /**
         * Throws on an empty stack; callers check isEmpty first.
         */
        fun pop(): PathData {
             return stack.pop()
        }

        /**
         * A null path is ignored, so the stack only holds non-null paths.
         */
        fun push(path: String?, progressUnit: Float) {
            if (path != null) {
                var pathData = PathData(path, progressUnit)
                stack.push(pathData)
            }
        }
    }

    /**
     * path is mutable because resolvePath rewrites it to the resolved target; progressUnit is this
     * path's share of total progress.
     */
    private class PathData {
        var isSymlink = false
        var path: String?
        var progressUnit: Float = 0f

        internal constructor(path: String?, progressUnit: Float) {
            this.path = path
            this.progressUnit = progressUnit
        }
    }

    companion object {
        private const val LEGACY_PATH = "/storage/emulated/legacy"
    }
}
