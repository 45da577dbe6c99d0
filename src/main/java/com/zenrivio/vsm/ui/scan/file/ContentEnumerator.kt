package com.zenrivio.vsm.ui.scan.file

/**
 * hasNext() may read one object ahead, and the next call to next() must return that object.
 */
interface ContentEnumerator {

    fun close()

    fun getEnumeratorName(): String?

    fun getSupportedContentType(): String?

    fun getWeight(): Float

    /**
     * Check whether the scan-object enumerator has scan-objects or not.
     */
    fun hasNext(): Boolean

    /**
     * Move the position to get scan-objects.
     */
    operator fun next(): ScanObj?

    fun open()

    /**
     * Move the position to the start of the scan-objects list
     */
    fun reset()

}
