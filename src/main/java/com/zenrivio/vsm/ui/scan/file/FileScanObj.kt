/*
 * Represents one scanned file by its path, which serves as both ID and URI, with an optional
 * FileInfo holding its last-modified time set through setFileInfoObject.
 */
package com.zenrivio.vsm.ui.scan.file

class FileScanObj(private val filePath: String) : ScanObj() {

    var fileInfo: FileInfo? = null
        private set

    fun setFileInfoObject(aFileInfo: FileInfo?) {
        fileInfo = aFileInfo
    }

    override fun getID(): String {
        return filePath
    }

    override fun getObjType(): DataType {
        return ScanObj.DataType.URI
    }

    override fun getURI(): String {
        return filePath
    }

    class FileInfo(val lastModifiedTime: Long)
}
