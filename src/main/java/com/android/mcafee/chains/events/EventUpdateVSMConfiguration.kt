/*
 * Event carrying real-time scan flags and optional CAVE settings in its data map. The two-argument
 * constructor stores the file and app flags. setCaveConfiguration copies only the settings that
 * are present, so absent ones add no keys.
 */
package com.android.mcafee.chains.events

import com.android.mcafee.eventsbus.Event

class EventUpdateVSMConfiguration : Event {
    constructor() {
    }

    constructor(enableRTSForFile: Boolean, enableRTSForApp: Boolean) {
        data[REQ_ENABLE_RTS_FILE] = enableRTSForFile
        data[REQ_ENABLE_RTS_APP] = enableRTSForApp
    }

    /*
     * VSM CAVE Configurations
     */
    enum class CaveOptimization(val optValueAsInt: Int) {
        /**
         * The enum order differs from the values: NONE is 2, and the two disable options are 0 and
         * 1, matching the companion constants.
         */
        CAVE_LOOKUP_OPTIMIZATION_NONE(2),
        CAVE_LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS(0),
        CAVE_LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS(1),
    }

    /**
     * Every field is nullable so a caller can pass a partial config; null leaves that key unset.
     */
    data class CaveConfig(
        val caveServerUrl: String?,
        val caveAppKey: String?,
        val caveSharedKey: String?,
        val canUseCave: Boolean?,
        val forceUseCave: Boolean?,
        val caveOpt: CaveOptimization?
    )


    public fun setCaveConfiguration(caveConfig: CaveConfig) {
        /**
         * Strings are stored only when non-null and non-empty, e.g. a caveAppKey of "" leaves
         * KEY_CAVE_SERVER_APP_KEY absent.
         */
        caveConfig.caveServerUrl?.also { caveServerUrl ->
            if (caveServerUrl.isNotEmpty()) {
                data[KEY_CAVE_SERVER_URL] = caveConfig.caveServerUrl
            }
        }

        caveConfig.caveAppKey?.also { caveAppKey ->
            if (caveAppKey.isNotEmpty()) {
                data[KEY_CAVE_SERVER_APP_KEY] = caveConfig.caveAppKey
            }
        }

        caveConfig.caveSharedKey?.also { caveSharedKey ->
            if (caveSharedKey.isNotEmpty()) {
                data[KEY_CAVE_SERVER_SHARED_KEY] = caveConfig.caveSharedKey
            }
        }

        /**
         * Booleans are stored whenever non-null, false included.
         */
        caveConfig.forceUseCave?.also { forceUseCave ->
            data[KEY_FORCE_USE_CAVE] = forceUseCave
        }
        caveConfig.canUseCave?.also { canUseCave ->
            data[KEY_CAN_USE_CAVE] = canUseCave
        }
        /**
         * Stored as its Int, e.g. CAVE_LOOKUP_OPTIMIZATION_NONE becomes 2.
         */
        caveConfig.caveOpt?.also { caveLookupOpt ->
            data[KEY_CAVE_LOOKUP_OPTIMIZATION] = caveLookupOpt.optValueAsInt
        }
    }

    companion object {
        const val REQ_ENABLE_RTS_FILE = "enable_rts_file"
        const val REQ_ENABLE_RTS_APP = "enable_rts_app"

        const val KEY_CAVE_SERVER_URL = "vsm.cave.server.url"
        const val KEY_CAVE_SERVER_APP_KEY = "vsm.cave.server.app.key"
        const val KEY_CAVE_SERVER_SHARED_KEY = "vsm.cave.server.shared.key"
        const val KEY_CAN_USE_CAVE = "vsm.cave.can.use"
        const val KEY_FORCE_USE_CAVE = "vsm.cave.force.use"
        const val KEY_CAVE_LOOKUP_OPTIMIZATION = "vsm.cave.lookup.opt"
        const val CAVE_LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS = 0
        const val CAVE_LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS = 1
        const val CAVE_LOOKUP_OPTIMIZATION_NONE = 2
    }

}
