/*
 * Loads static configuration in a coroutine and starts the AppsFlyer SDK through the application
 * when the config holds a non-empty APPSFLYER_DEV_KEY. executeTask launches the work in
 * GlobalScope and returns null at once. The coroutine injects mConfigManager, loads the config and
 * reads the key, then records true in the chain output under NAME. Completion is notified in
 * finally, so the chain reports success with no error even when loading throws, and in that case
 * no output entry is written.
 */
package com.android.mcafee.chains.onboarding.impl

import android.os.Message
import com.android.mcafee.app.BaseApplication
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.android.mcafee.dagger.AppBusinessScopeComponentProvider
import com.android.mcafee.providers.ConfigManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class LoadStaticConfigChain: BaseChain() {

    companion object {
        const val NAME = "Load.Config"
    }

    @Inject
    lateinit var mConfigManager: ConfigManager

    override fun getName(): String {
        return NAME
    }

    override fun getLogTag(): String {
        return "LoadConfig"
    }

    /**
     * Only a BaseApplication can start the SDK, and for any other application type the call is
     * skipped. The COMPLETED line is logged either way.
     */
    private fun initializeAppsFlyer(aAppsflyerDevKey: String) {
        val appsFlyerApplication = mChainContext.context.applicationContext
        if (appsFlyerApplication is BaseApplication) {
            McLog.i(tag, "Initializing AppsFlyerLib - STARTING")
            appsFlyerApplication.initializeAppsFlyerSDK(aAppsflyerDevKey)
        }
        McLog.i(tag, "Initializing AppsFlyerLib - COMPLETED")
    }

    private fun injectDependencies() {
        (mChainContext.context.applicationContext as AppBusinessScopeComponentProvider)
            .getAppBusinessComponent().inject(this)
    }

    private fun loadStaticConfig() {
        mConfigManager.loadConfig(false)
    }

    override fun executeTask(retryCount: Int): ChainError? {
        McLog.d(tag, "executeTask retryCount:$retryCount")

        // The block runs apart from the chain's own flow and nothing awaits its result, so
        // exceptions are caught inside it.
        GlobalScope.async {
            try {
            // Must run first because mConfigManager is lateinit and later steps read it.
            injectDependencies()
            loadStaticConfig()
            val appsflyerDevKey = mConfigManager.getString("APPSFLYER_DEV_KEY", "")
            // The empty default means a missing key skips SDK initialization rather than failing
            // the step.
            val isAppsFlyerKeyExists = appsflyerDevKey.isNotEmpty()
            McLog.d(tag, "is apps flyer key exists = $isAppsFlyerKeyExists")
            if (isAppsFlyerKeyExists) {
                McLog.d(tag, "executeTask: Initializing AppsFlyer starts")
                initializeAppsFlyer(appsflyerDevKey)
            }
            mChainContext.chainOutput.outputMap.put(getName(), true)
            } catch (e: Exception) {
                McLog.d(tag, "executeTask: loading config failed: ${e.message}")
            } finally {
                McLog.d(tag, "executeTask: Notifying completed")
                notifyChainCompleted(null)
            }
        }

        return null
    }

    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage:$aMessage")
    }
}
