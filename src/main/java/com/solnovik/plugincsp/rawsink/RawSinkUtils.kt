/*
 * Builds the two strings of a raw record. The first is a comma-separated header of key names
 * transformed for a profile. The second is a row of event values joined by the U+0001 control
 * character, in the same index order as the header.
 */
package com.solnovik.plugincsp.rawsink

import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.transformation.KeyMapUtils

object RawSinkUtils {
    private val TAG = RawSinkUtils::class.java.simpleName
    private const val ATTRIBUTE_SEPARATOR = '\u0001'

    fun getHeaderKeys(
        profileName: String,
        cSPDataIndexing: List<String>
    ): String {
        val headerBuilder = StringBuilder()

        val headerKeys = KeyMapUtils.transform(cSPDataIndexing, profileName)
        for (key in headerKeys) {
            headerBuilder.append(key).append(",")
        }
        // Removes the trailing comma only when something was appended; an empty key list yields an
        // empty string.
        if (headerBuilder.isNotEmpty()) {
            headerBuilder.deleteCharAt(headerBuilder.length - 1)
        }
        return headerBuilder.toString()

    }

    fun validateEventDataFromIndexes(
        cSPDataIndexing: List<String>?,
        source: Map<String, Any?>
    ): String? {
        val builder = StringBuilder()
        val map = HashMap<String, String>()
        if (cSPDataIndexing != null) {
            for (index in cSPDataIndexing) {
                if (source.containsKey(index)) {
                    // A key that is present with a null value is appended as the text "null".
                    builder.append(source[index])
                    map[index] = source[index].toString()
                }
                // The separator is added even for a missing key, so each value keeps its position
                // under the header. For example, indexes [a, b, c] with only a and c present give
                // a's value, U+0001, U+0001, then c's value.
                builder.append(ATTRIBUTE_SEPARATOR)
            }
            // Drops the trailing separator; a null index list returns an empty string, never null.
            if (builder.isNotEmpty()) {
                builder.deleteCharAt(builder.length - 1)

            }
        }

        AnalyticsLogging.d(
            "Event_" + source["hit_guid"],
            "$TAG: key - value pairs: $map raw data: $builder"
        )

        return builder.toString()
    }
}
