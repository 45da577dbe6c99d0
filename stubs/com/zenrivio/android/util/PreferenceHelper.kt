// Stand-in for the reader of the app's encrypted default-configuration raw resources, whose
// decryption is not available here: it decodes nothing, so every lookup answers the caller's default.
package com.zenrivio.android.util

import android.content.Context

class PreferenceHelper private constructor() {

    fun getString(section: String, key: String, defaultValue: String): String = defaultValue

    companion object {
        @JvmStatic
        fun getInstance(context: Context, rawResId: Int, name: String): PreferenceHelper = PreferenceHelper()
    }
}
