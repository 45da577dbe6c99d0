/*
 * Wraps a FileEnumerator and filters its output by modification time. Files modified at or after
 * scanFromTime pass. Older files are dropped unless their URI begins with an entry of
 * excludePaths. Lifecycle calls go to the wrapped enumerator, and hasNext fetches one filtered
 * object ahead into pendingObj for next to return.
 */
package com.zenrivio.vsm.ui.scan.file

class CachedFileEnumerator(private val fileEnumerator: FileEnumerator, private val scanFromTime: Long) : ContentEnumerator {
    private var pendingObj: ScanObj? = null
    private var excludePaths: List<String>? = null

    /**
     * Expects a FileScanObj with fileInfo set, as FileEnumerator produces; any other ScanObj fails
     * the cast. Example: with scanFromTime 1000, a file time of 900 and no prefix match, this
     * returns true and the file is skipped.
     */
    private fun shouldSkip(aScanObject: ScanObj): Boolean {
        val obj : FileScanObj = (aScanObject as FileScanObj)
        val fileInfo = aScanObject.fileInfo
        if (fileInfo!!.lastModifiedTime >= scanFromTime)
            return false

        if (excludePaths != null) {
            for (i in excludePaths!!.indices) {
                if (obj.getURI().startsWith(excludePaths!![i]))
                    return false
            }
        }
        return true
    }

    fun addExcludePath(aExcludePath: List<String>?) {
        excludePaths = aExcludePath
    }

    override fun close() {
        fileEnumerator.close()
        pendingObj = null
    }

    override fun getEnumeratorName(): String {
        return javaClass.name
    }

    override fun getSupportedContentType(): String? {
        return fileEnumerator.getSupportedContentType()
    }

    override fun getWeight(): Float {
        return fileEnumerator.getWeight()
    }

    override fun hasNext(): Boolean {
        if (pendingObj == null && fileEnumerator.hasNext()) {
            // Calling next here runs the filter loop and clears pendingObj, so the result has to
            // be stored back afterwards.
            val nextObj = next()
            if (nextObj != null) {
                pendingObj = nextObj
            }
        }
        return pendingObj != null

    }

    override fun next(): ScanObj? {
        var retObj = pendingObj
        if (retObj == null) {
            do {
                retObj = fileEnumerator.next()
            } while (null != retObj && shouldSkip(retObj))

        }

        pendingObj = null
        return retObj
    }

    override fun open() {
        fileEnumerator.open()
    }

    override fun reset() {
        pendingObj = null
        fileEnumerator.reset()
    }
}
