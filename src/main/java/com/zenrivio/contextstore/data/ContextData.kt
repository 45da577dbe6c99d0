/*
 * A stored value with its creation and modification timestamps, minus key and source.
 */
package com.zenrivio.contextstore.data

public data class ContextData(val value: String?, val createdTime: String, val modifiedTime: String)
