/*
 * Base type for scan objects, identified by ID, type and URI.
 */
package com.zenrivio.vsm.ui.scan.file

abstract class ScanObj protected constructor() {

	abstract fun getID(): String

	abstract fun getObjType(): DataType?

	abstract fun getURI(): String?

	enum class DataType {
		URI
	}
}
