/*
 * Contract for a named configuration source that returns its data and validates text or a reader.
 */
package com.zenrivio.solnovik.data

import java.io.InputStreamReader

interface IDataProvider {
    fun getData(): Any
    @Throws(DataParsingException::class)
    fun isValid(dataSource : String) : Boolean
    fun isValid(dataSource: InputStreamReader) : Boolean
    val fileName: String

}
