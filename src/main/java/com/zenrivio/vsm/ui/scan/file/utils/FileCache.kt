/*
 * Contract for a set of file paths that can be queried for a path itself or for any of its
 * ancestor directories.
 */
package com.zenrivio.vsm.ui.scan.file.utils

interface FileCache {

    fun contains(file: String?): Boolean
    fun containsAncestors(file: String?): Boolean
    fun add(file: String?)
    fun clear()
}
