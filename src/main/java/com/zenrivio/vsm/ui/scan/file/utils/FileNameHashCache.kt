/*
 * Stores file paths as hash codes of their text, with trailing slashes removed first. contains
 * checks one path and containsAncestors checks each directory prefix of a path. Because only hash
 * codes are stored, two distinct strings with equal hashes count as the same entry.
 */
package com.zenrivio.vsm.ui.scan.file.utils

class FileNameHashCache : FileCache {

    private val pathHashes = HashSet<Int>()

    /**
     * A null or empty path is ignored. "/sdcard/" is stored as the hash of "/sdcard". A path made
     * only of slashes, such as "///", is stored as '/'.code, which equals "/".hashCode() (47), so
     * contains("/") still matches it.
     */
    override fun add(file: String?) {
        if (file != null && file.isNotEmpty()) {
            var lastIndex = file.length - 1

            while (lastIndex >= 0 && file[lastIndex] == '/') {
                lastIndex--
            }

            if (lastIndex < 0) {
                pathHashes.add('/'.code)
            } else {
                val path = file.substring(0, lastIndex + 1)
                pathHashes.add(path.hashCode())
            }
        }
    }

    override fun clear() {
        pathHashes.clear()
    }

    /**
     * The query is hashed as given, without trimming, so contains("/sdcard/") misses an entry
     * added as "/sdcard". A null query hashes to 0.
     */
    override fun contains(file: String?) = pathHashes.contains(file.hashCode())

    /**
     * Tests the prefix before each '/' and stops at the first one that is stored. The text after
     * the last slash is never tested itself. Example: after add("/sdcard"), "/sdcard/a/b" first
     * tests "/" at index 0 and misses, then tests "/sdcard" at index 7 and matches, so the result
     * is true.
     */
    override fun containsAncestors(file: String?): Boolean {
        var index = -1
        if (file != null) {
            while (true) {
                index = file.indexOf('/', index + 1)
                if (index != -1) {
                    when {
                        index == 0 -> {
                            if (contains(file.substring(0, 1))) {
                                break
                            }
                        }
                        contains(file.substring(0, index)) -> break
                        else -> continue
                    }
                } else break
            }
        }
        // A break leaves index at the matching slash. Running out of slashes sets index to -1, and
        // null input leaves it at -1, so both of those cases return false.
        return index != -1
    }
}
