/*
 * Converts one mapping file's JSON text into a map from event class name to action class names.
 * The text is parsed when the object is built. load() first reads the optional "replacer" array
 * into a placeholder table. It then walks the required "events" array, where each entry has an
 * "event" string and an "actions" array. Each name is trimmed, prefixed with the package name if
 * it starts with '.', and then has its placeholder substituted.
 */
package com.android.mcafee.fw.eventbus.config

import com.android.mcafee.fw.eventbus.debug.Debug
import org.json.JSONArray
import org.json.JSONObject

class MappingJSonStringParser(mappingContent: String, private val packageName: String) {
    /**
     * Keys are placeholder names without angle brackets. Only loadReplacerMap sets this, so it
     * must run before any name is resolved.
     */
    private lateinit var replacerMap: Map<String, String>
    private var mappingJson: JSONObject = parseJson(mappingContent)

    private fun resolveEventName(eventName: String): String {
        return replacePlaceholders(expandClassName(eventName))
    }

    /**
     * For example, with packageName "com.x", " .Foo" becomes "com.x.Foo", because the leading dot
     * supplies the separator.
     */
    private fun expandClassName(classToExpand: String): String {
        with(classToExpand.trim()) {
            return if (this.startsWith('.')) {
                packageName + this
            } else {
                this
            }
        }
    }

    private fun loadClassMapping(jsonArray: JSONArray): Map<String, List<String>> {

        val map = mutableMapOf<String, List<String>>()

        val size = jsonArray.length()
        Debug.d(TAG, "LoadClassMapping: json array size:$size")
        for (i in 0 until size) {
            with(jsonArray.get(i) as JSONObject) {
                val eventName: String = resolveEventName(this.getString("event"))
                val actionsArray = this.getJSONArray("actions")
                // If the same event appears again later in the array, its actions replace the
                // earlier entry's rather than merging.
                map[eventName] = parseActions(actionsArray)
            }
        }

        Debug.d(TAG, "LoadClassMapping: returns mapping size:${map.size}")
        return map
    }

    private fun parseActions(jsonActions: JSONArray): List<String> {
        val actions = mutableListOf<String>()
        val size = jsonActions.length()
        for (i in 0 until size) {
            val actionName = jsonActions.get(i) as String
            actions.add(i, replacePlaceholders(expandClassName(actionName)))
        }
        return actions
    }

    /**
     * Uses the first '<' and the first '>', so at most one placeholder per name is found. For
     * example, "<APP>.Foo" gives "<APP>".
     */
    private fun findPlaceholder(stringToReplace: String): String? {
        // i.e <TEST>, returns index 0, i.e incl '<'
        val start: Int = stringToReplace.indexOf('<')
        if (start >= 0) {
            val end: Int = stringToReplace.indexOf('>')
            if (end > 0) {
                return stringToReplace.substring(start, end + 1)
            }
        }
        return null
    }

    private fun lookupReplacer(placeHolder: String): String {
        return replacerMap[placeHolder] ?: ""
    }

    private fun parseJson(mappingData: String): JSONObject {
        return JSONObject(mappingData)
    }

    private fun loadReplacerMap() {
        val replacerArray = mappingJson.optJSONArray("replacer") ?: run {
            replacerMap = LinkedHashMap()
            return
        }

        val map = mutableMapOf<String, String>()
        val size = replacerArray.length()
        for (i in 0 until size) {
            with(replacerArray.get(i) as JSONObject) {
                val mapKeys: Iterator<String> = this.keys()
                while (mapKeys.hasNext()) {
                    val key = mapKeys.next()
                    val value = this.getString(key)
                    // Values get the same package expansion as names. A key repeated in a later
                    // object overwrites the earlier value.
                    map[key] = expandClassName(value)
                }
            }
        }

        Debug.d(TAG, "loadReplacerMap: returns map of size:${map.size}")
        replacerMap = map
    }

    /**
     * For example, with replacer {"APP": "com.x"}, "<APP>.Foo" becomes "com.x.Foo". Every
     * occurrence of the token is replaced, ignoring case, and a name not in the table removes the
     * token.
     */
    private fun replacePlaceholders(stringToReplace: String): String {
        var ret = stringToReplace
        val placeholder = findPlaceholder(ret)
        placeholder?.run {
            if (length > 0) {
                val placeHolderNameOnly = substring(1, length - 1)
                val replacer = lookupReplacer(placeHolderNameOnly)
                ret = ret.replace(placeholder, replacer, true)
            }
        }
        return ret
    }

    fun load(): Map<String, List<String>> {
        loadReplacerMap()
        val jsonArray = mappingJson.getJSONArray("events")
        return loadClassMapping(jsonArray)
    }

    companion object {
        private const val TAG = "MapFileParser"
    }
}
