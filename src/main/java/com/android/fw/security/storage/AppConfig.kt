/*
 * Loads key/value pairs once from an encrypted raw resource into a map and exposes two of them as
 * key material. The synchronized factory builds the single instance on its first call with that
 * call's context, and later calls reuse it whatever context they pass. Tests can clear the
 * instance so the next call re-reads the resource.
 */
package com.android.fw.security.storage

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.android.fw.config.parser.ConfigFileParserFactory
import com.android.fw.config.parser.ConfigItem
import com.android.fw.config.parser.ConfigIterator
import com.android.mcafee.security.R

class AppConfig private constructor(aContext: Context) {

    private val values: MutableMap<String, String> = HashMap(2)

    val keyMaterial: String?
        get() = values[KEY_ENCKEYMATERIAL]

    val stateManagerKeyMaterial: String?
        get() = values[KEY_STATEMANAGER_ENCKEYMATERIAL]

    init {
        val `is` = aContext.resources.openRawResource(R.raw.config_app)
        val iterator: ConfigIterator = ConfigFileParserFactory.getIterator(
            ConfigFileParserFactory.SOURCETYPE.ENCRYPTED,
            `is`
        )
        var item: ConfigItem?
        while ((iterator.nextItem.also { item = it }) != null) {
            // An item whose key appeared earlier overwrites the earlier value.
            item?.let { values[it.key] = it.value }
        }
    }

    companion object {
        private const val KEY_ENCKEYMATERIAL = "ek"
        private const val KEY_STATEMANAGER_ENCKEYMATERIAL = "smek"

        private var instance: AppConfig? = null

        @Synchronized
        fun getInstance(aContext: Context): AppConfig {
            if (instance == null) {
                instance = AppConfig(aContext)
            }
            return instance!!
        }

        @VisibleForTesting
        fun setInstanceToNullFromTest() {
            instance = null
        }
    }
}
