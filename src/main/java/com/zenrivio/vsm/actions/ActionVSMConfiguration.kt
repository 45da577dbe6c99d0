/*
 * Applies a configuration event to the VSM engine: real-time scan switches for files and packages,
 * then string, boolean and int engine properties. run injects the VSMManager and calls
 * applyConfiguration. That method toggles RTS first, then writes the affid, update, cloud, MCS and
 * CAVE groups, in that order, into one VSMProperties object. Each value is read from the event
 * under a request key and written under a separate engine key. A value missing from the event
 * leaves its engine setting as it was, so one event may carry any subset of keys.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.VSMProperties
import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager
import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager.RTS_TYPE
import com.zenrivio.vsm.actions.base.ActionVSMBase
import com.zenrivio.vsm.dagger.VSMComponentProvider
import javax.inject.Inject

class ActionVSMConfiguration(application: Application, event: Event) : ActionVSMBase(application, event) {

    @Inject
    lateinit var mVsmManager: VSMManager

    /**
     * Both branches are explicit, so false actively disables scanning for that RTS_TYPE rather
     * than leaving its current state in place.
     */
    private fun setRtsScanEnabled(rtsManager: VSMRealTimeScanManager, rtsType: RTS_TYPE, enableRts: Boolean) {
        McLog.d(TAG, "enableRTSScan: for:$rtsType")
        if (enableRts) {
            rtsManager.enable(rtsType)
        } else {
            rtsManager.disable(rtsType)
        }
    }

    /**
     * Writes the three CAVE server strings and the two CAVE booleans, and last the lookup
     * optimisation level, which is checked against a fixed set first.
     */
    private fun applyCaveProperties(vsmProperties: VSMProperties) {
        updateStringProp(vsmProperties, KEY_CAVE_SERVER_URL, "vsm.ca.ss.ur")
        updateStringProp(vsmProperties, KEY_CAVE_SERVER_APP_KEY, "vsm.ca.ss.app.kk")
        updateStringProp(
            vsmProperties,
            KEY_CAVE_SERVER_SHARED_KEY,
            "vsm.ca.ss.shared.kk"
        )
        updateBooleanProp(vsmProperties, KEY_FORCE_USE_CAVE, "vsm.ca.force.use")
        updateBooleanProp(vsmProperties, KEY_CAN_USE_CAVE, "vsm.ca.can.use")
        updateCaveOptimizationProp(vsmProperties)
    }

    /**
     * The two TTL values go through updateIntProp, so each is written only when getIntRequest
     * returns a non-null value for its key.
     */
    private fun applyCloudProperties(vsmProperties: VSMProperties) {
        updateStringProp(vsmProperties, KEY_CLOUD_SERVER_URL, "com.zenrivio.vsm.cc.ss.ur")
        updateStringProp(vsmProperties, KEY_CLOUD_SERVER_KEY, "com.zenrivio.vsm.cc.ss.kk")
        updateIntProp(vsmProperties, KEY_CLOUD_TTL_FOR_SAFE_APP, "cloud.ttl_for_safe_app")
        updateIntProp(vsmProperties, KEY_CLOUD_TTL_FOR_UNKNOWN_APP, "cloud.ttl_for_unknown_app")
    }

    private fun applyMcsProperties(vsmProperties: VSMProperties) {
        updateStringProp(vsmProperties, KEY_MCS_INFECTION_SERVER_URL, "mcs.infection_server_url")
        updateStringProp(vsmProperties, KEY_MCS_INFECTION_SERVER_KEY, "mcs.infection_server_key")
        updateBooleanProp(vsmProperties, ENABLE_SIGNATURE_TELEMETRY, "mcs.enable_signature_telemetry")
    }

    private fun applyUpdateProperties(vsmProperties: VSMProperties) {
        updateStringProp(vsmProperties, KEY_MCS_UV_UPDATE_URL, "mcs.uv_dat_url")
        updateStringProp(vsmProperties, KEY_MCS_ML_UPDATE_URL, "mcs.ml_dat_url")
        updateStringProp(vsmProperties, KEY_MCS_PEG_NUMBER, "mcs.peg_number")
    }

    private fun handleRtsConfigurations() {
        // Each RTS flag is nullable, and null means the event did not set it, so that RTS type is
        // left alone. For example, an event may switch file scanning without touching package
        // scanning.
        val rtsEnabledForFile = getBooleanRequest(REQ_ENABLE_RTS_FILE)
        val rtsEnabledForApp = getBooleanRequest(REQ_ENABLE_RTS_APP)
        val rtsManager = mVsmManager.realTimeScanManager

        //set Real time scan enable/disable for file
        if (rtsEnabledForFile != null) {
            McLog.d(TAG, "handleRTSConfigurations: RTS for file:$rtsEnabledForFile")
            setRtsScanEnabled(rtsManager, RTS_TYPE.FILE, rtsEnabledForFile)
        }

        //set Real time scan enable/disable for app
        if (rtsEnabledForApp != null) {
            McLog.d(TAG, "handleRTSConfigurations: RTS for App:$rtsEnabledForApp")
            setRtsScanEnabled(rtsManager, RTS_TYPE.PACKAGE, rtsEnabledForApp)
        }
    }

    private fun applyAffIdProperty(vsmProperties: VSMProperties) {
        updateStringProp(vsmProperties, KEY_AFFID, "com.zenrivio.vsm.affid")
    }

    private fun applyConfiguration() {
        // RTS switching happens before any property is written. No two property groups below share
        // an engine key, so their order does not change the final values.
        handleRtsConfigurations()

        val vsmProperties = mVsmManager.properties

        //apply affid property
        applyAffIdProperty(vsmProperties)

        //apply update properties
        applyUpdateProperties(vsmProperties)

        //apply cloud properties
        applyCloudProperties(vsmProperties)

        //apply mcs properties
        applyMcsProperties(vsmProperties)

        //apply cave properties
        applyCaveProperties(vsmProperties)
    }

    /**
     * In all three update helpers, propertyName is the key looked up in the event and vsmKey is
     * the key written into the engine properties. A null lookup means the key is absent, and the
     * write is skipped.
     */
    private fun updateBooleanProp(vsmProperties: VSMProperties, propertyName: String, vsmKey: String) {
        val propVal = getBooleanRequest(propertyName)
        if (propVal != null) {
            McLog.d(TAG, "updateVSMBooleanProp: key:$propertyName = $propVal")
            vsmProperties.setBoolean(vsmKey, propVal)
        }
    }

    /**
     * CAVE lookup scan time optimization property value
     *
     * @param vsmProperties vsm property.
     */
    private fun updateCaveOptimizationProp(vsmProperties: VSMProperties) {
        // Only the three CAVE_LOOKUP_OPTIMIZATION constants (2, 0 and 1) are accepted. Any other
        // int, say 5, is dropped without a log entry, and the engine keeps its existing value.
        val propVal = getIntRequest(KEY_CAVE_LOOKUP_OPTIMIZATION)
        if (propVal != null && (CAVE_LOOKUP_OPTIMIZATION_NONE == propVal
                    || CAVE_LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS == propVal
                    || CAVE_LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS == propVal)
        ) {
            McLog.d(TAG, "updateVSMCaveOptimizationProp: value = $propVal")
            vsmProperties.setInt("vsm.ca.lupopt", propVal)
        }
    }

    private fun updateIntProp(vsmProperties: VSMProperties, propertyName: String, vsmKey: String) {
        val propVal = getIntRequest(propertyName)
        if (propVal != null) {
            McLog.d(TAG, "updateVSMIntProp: key:$propertyName = $propVal")
            vsmProperties.setInt(vsmKey, propVal)
        }
    }

    private fun updateStringProp(vsmProperties: VSMProperties, propertyName: String, vsmKey: String) {
        val propVal = getStringRequest(propertyName)
        if (propVal != null) {
            McLog.d(TAG, "updateVSMStringProp: key:$propertyName = $propVal")
            vsmProperties.setString(vsmKey, propVal)
        }
    }

    override fun run() {
        super.run()
        (application as VSMComponentProvider).getVSMComponent().inject(this)
        McLog.d(TAG, "VSM Configuration is received")
        applyConfiguration()
    }

    companion object {

        private const val TAG = "ActionVSMConfiguration"
        /**
         * These are event-side request keys, as are the KEY_ and ENABLE_ constants below. The
         * engine-side names appear as literals in the apply methods.
         */
        const val REQ_ENABLE_RTS_FILE = "enable_rts_file"
        const val REQ_ENABLE_RTS_APP = "enable_rts_app"

        //Cave lookup scan time optimization values.
        const val CAVE_LOOKUP_OPTIMIZATION_NONE = 2
        /**
         * Together with CAVE_LOOKUP_OPTIMIZATION_NONE, these make up the whole accepted set tested
         * in updateCaveOptimizationProp, so adding a level also means extending that test.
         */
        const val CAVE_LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS = 0
        const val CAVE_LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS = 1
        const val KEY_AFFID = "vsm.affid"
        const val KEY_CLOUD_SERVER_URL = "vsm.cloud.server.url"
        const val KEY_CLOUD_SERVER_KEY = "vsm.cloud.server.key"
        const val KEY_CLOUD_TTL_FOR_SAFE_APP = "vsm.cloud.ttl_for_safe_app"
        const val KEY_CLOUD_TTL_FOR_UNKNOWN_APP = "vsm.cloud.ttl_for_unknown_app"
        const val KEY_CAVE_SERVER_URL = "vsm.cave.server.url"
        const val KEY_CAVE_SERVER_APP_KEY = "vsm.cave.server.app.key"
        const val KEY_CAVE_SERVER_SHARED_KEY = "vsm.cave.server.shared.key"
        const val KEY_FORCE_USE_CAVE = "vsm.cave.force.use"
        const val KEY_CAN_USE_CAVE = "vsm.cave.can.use"
        const val KEY_CAVE_LOOKUP_OPTIMIZATION = "vsm.cave.lookup.opt"
        const val KEY_MCS_INFECTION_SERVER_URL = "mcs.infection_server_url"
        const val KEY_MCS_INFECTION_SERVER_KEY = "mcs.infection_server_key"
        const val ENABLE_SIGNATURE_TELEMETRY = "mcs.enable_signature_telemetry"
        const val KEY_MCS_UV_UPDATE_URL = "mcs.uv_dat_url"
        const val KEY_MCS_ML_UPDATE_URL = "mcs.ml_dat_url"
        const val KEY_MCS_PEG_NUMBER = "mcs.peg_number"
    }
}
