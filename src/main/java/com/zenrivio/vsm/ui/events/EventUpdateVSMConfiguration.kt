/*
 * Builds a configuration update event. The two-boolean constructor sets the file and app real-time
 * flags, and setCaveConfiguration then copies only the supplied CaveConfig fields into data.
 * Strings are added only when they are non-null and non-empty, and booleans and the optimization
 * only when non-null, so an omitted field leaves its key absent rather than cleared.
 * CaveOptimization maps each entry to the matching integer constant.
 */
package com.zenrivio.vsm.ui.events

class EventUpdateVSMConfiguration() : EventVSMBase() {

    companion object {
        const val REQ_ENABLE_RTS_FILE = "enable_rts_file"
        const val REQ_ENABLE_RTS_APP = "enable_rts_app"
        const val KEY_CAVE_SERVER_URL = "vsm.cave.server.url"
        const val KEY_CAVE_SERVER_APP_KEY = "vsm.cave.server.app.key"
        const val KEY_CAVE_SERVER_SHARED_KEY = "vsm.cave.server.shared.key"
        const val KEY_FORCE_USE_CAVE = "vsm.cave.force.use"
        const val KEY_CAN_USE_CAVE = "vsm.cave.can.use"
        const val KEY_CAVE_LOOKUP_OPTIMIZATION = "vsm.cave.lookup.opt"

        /**
         * These integer codes are stored under KEY_CAVE_LOOKUP_OPTIMIZATION; CaveOptimization is
         * the typed way to choose one.
         */
        const val CAVE_LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS = 0
        const val CAVE_LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS = 1
        const val CAVE_LOOKUP_OPTIMIZATION_NONE = 2
    }

    constructor(enableRTSForFile: Boolean, enableRTSForApp: Boolean) : this() {
        data.put(REQ_ENABLE_RTS_FILE, enableRTSForFile)
        data.put(REQ_ENABLE_RTS_APP, enableRTSForApp)
    }

    fun setCaveConfiguration(caveConfig: CaveConfig) {
        // An empty string is treated like null, so a value that an earlier call stored under this
        // key is left as it was.
        if (caveConfig.caveServerUrl?.isNotEmpty() == true) data.put(
            KEY_CAVE_SERVER_URL,
            caveConfig.caveServerUrl
        )
        if (caveConfig.caveAppKey?.isNotEmpty() == true) data.put(
            KEY_CAVE_SERVER_APP_KEY,
            caveConfig.caveAppKey
        )
        if (caveConfig.caveSharedKey?.isNotEmpty() == true) data.put(
            KEY_CAVE_SERVER_SHARED_KEY,
            caveConfig.caveSharedKey
        )
        if (caveConfig.forceUseCave != null) data.put(KEY_FORCE_USE_CAVE, caveConfig.forceUseCave)
        if (caveConfig.canUseCave != null) data.put(KEY_CAN_USE_CAVE, caveConfig.canUseCave)
        // Stores the enum's integer rather than its name; for example,
        // CAVE_LOOKUP_OPTIMIZATION_NONE is stored as 2.
        if (caveConfig.caveOpt != null) data.put(
            KEY_CAVE_LOOKUP_OPTIMIZATION,
            caveConfig.caveOpt.optValueAsInt
        )
    }

    /**
     * Every field is nullable, and a null field means its key is not written.
     */
    data class CaveConfig(
        val caveServerUrl: String?,
        val caveAppKey: String?,
        val caveSharedKey: String?,
        val canUseCave: Boolean?,
        val forceUseCave: Boolean?,
        val caveOpt: CaveOptimization?
    )


    enum class CaveOptimization(val optValueAsInt: Int) {

        CAVE_LOOKUP_OPTIMIZATION_NONE(EventUpdateVSMConfiguration.CAVE_LOOKUP_OPTIMIZATION_NONE),

        CAVE_LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS(EventUpdateVSMConfiguration.CAVE_LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS),
        CAVE_LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS(
            EventUpdateVSMConfiguration.CAVE_LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS
        )
    }
}
