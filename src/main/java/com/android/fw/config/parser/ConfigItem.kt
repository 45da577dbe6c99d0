/*
 * Builds one config entry from a key and a semicolon tokenizer that is already past the key. The
 * next two tokens become type and then value, and an optional single trailing token sets the
 * overwrite flag.
 */
package com.android.fw.config.parser

import android.text.TextUtils
import java.util.StringTokenizer

class ConfigItem(key: String, aTokenizer: StringTokenizer) {
    var key: String
    var value: String
    var type: String
    private val canOverwrite: Boolean

    private fun parseCanOverwrite(aStrTokenizer: StringTokenizer): Boolean {
        try {
            // Only exactly one remaining token counts: 'true' or 'TRUE' gives true, while 'true;x'
            // (two tokens) or no token gives false.
            if (aStrTokenizer.countTokens() == 1) {
                return aStrTokenizer.nextToken().equals("true", true)
            }
        } catch (e: Exception) {
        }
        return false
    }

    fun canOverwriteConfigFlag(): Boolean {
        return canOverwrite
    }

    val isValid: Boolean
        get() = !TextUtils.isEmpty(key) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(value);

    override fun toString(): String {
        return "ConfigItem[ Key:" + key + ", Type:" + type + ", Value:" + value + ", Can Overwrite:" + canOverwrite + "]"
    }

    init {
        this.key = key
        // nextToken throws when tokens run out, so the parsers check token counts before building
        // an item.
        type = aTokenizer.nextToken()
        value = aTokenizer.nextToken()
        canOverwrite = parseCanOverwrite(aTokenizer)
    }
}
