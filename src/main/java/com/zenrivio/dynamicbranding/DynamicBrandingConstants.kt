/*
 * Groups the storage names, preference key names, default values and result codes used by the
 * dynamic-branding code, plus a reader for built-in defaults. Referrer and Config hold key and
 * storage names. Result holds integer outcome codes. BrandingDefaultConfig reads default URLs and
 * an id from a bundled raw resource through PreferenceHelper.
 */
package com.zenrivio.dynamicbranding

import android.content.Context
import com.zenrivio.android.util.PreferenceHelper
import com.zenrivio.dynamicbranding.resources.R

object DynamicBrandingConstants {

    object Referrer {
        const val STORAGE_NAME = "branding.referrer"
        const val PROPERTY_ACCEPT_EULA = "eula"
        const val PROPERTY_BRANDING_ID = "bid"
        const val PROPERTY_CAMPAIGN_NAME = "campaign_name"
        const val PROPERTY_PRODUCT_KEY = "pk"
        const val PROPERTY_FORCE_PHONE = "force_phone"
        const val PROPERTY_FORCE_TABLET = "force_tablet"
    }

    /**
     * SUCCEEDED is zero and each failure has its own non-zero code.
     */
    object Result {
        const val SUCCEEDED = 0x0
        /**
         * Equals Int.MAX_VALUE, the largest Int.
         */
        const val FAILED_EXCEPTION = 0x7fffffff
        const val FAILED_INVALID_BRANDINGID = 0x5
        const val FAILED_CONTENT_NOTFOUND = 0x9
        const val FAILED_UNKNOWN = 0x8
    }

    object Config {
        const val STORAGE_NAME = "branding.cfg"
        /**
         * The general and config defaults name the same legacy storage. The config settings
         * migration reads the old branding URL keys from it.
         */
        const val DEFAULT_GENERAL_STORAGE = "legacy.config_manager"
        const val DEFAULT_CONFIG_STORAGE = "legacy.config_manager"
        /**
         * Unlike the other defaults, this one is nullable and not const.
         */
        val DEFAULT_PROVISION_STORAGE: String? = null
        const val DEFAULT_DOWNLOAD_FOLDER = "branding"
        const val DEFAULT_SECONDARY_DOWNLOAD_FOLDER = "plugin"
        const val DEFAULT_SECONDARY_BARNDING = true
        const val PROPERTY_GENERAL_STORAGE = "gen_storage"
        const val PROPERTY_CONFIG_STORAGE = "cfg_storage"
        const val PROPERTY_PROVISION_STORAGE = "provision_storage"
        const val PROPERTY_BRANDING_URL = "branding_url"
        const val PROPERTY_DOWNLOAD_FOLDER = "download_dir"
        const val PROPERTY_SECONDARY_BRANDING_URL = "secondary_url"
        const val PROPERTY_SECONDARY_DOWNLOAD_FOLDER = "secondary_dir"
        const val PROPERTY_CONTENT_VERSION = "content_version"
        const val PROPERTY_SECONDARY_CONTENT_VERSION = "secondary_version"
        const val PROPERTY_FORCE_BRANDING = "force_branding"
        const val PROPERTY_SECONDARY_BARNDING = "secondary_branding"
        const val PROPERTY_RETRY_INTERVAL = "retry_interval"
        const val DEFAULT_RETRY_INTERVAL = 7200
    }

    /**
     * The properties are getters, so each access queries the helper again rather than caching a
     * value.
     */
    class BrandingDefaultConfig(mContext:Context) {

        private val preferenceHelper = PreferenceHelper.getInstance(mContext, R.raw.db_config_default_enc, "default")

        /**
         * Each getter reads the section "branding.cfg.default" and returns an empty string when
         * the key is missing.
         */
        val brandingUrl: String
            get() = preferenceHelper.getString("branding.cfg" + ".default",
                    Config.PROPERTY_BRANDING_URL, "")

        val secondaryUrl: String
            get() = preferenceHelper.getString("branding.cfg" + ".default",
                    Config.PROPERTY_SECONDARY_BRANDING_URL, "")

        val commonId: String
            get() = preferenceHelper.getString("branding.cfg" + ".default",
                    "common_id", "")

        companion object
    }
}
