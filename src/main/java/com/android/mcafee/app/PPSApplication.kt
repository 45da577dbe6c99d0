package com.android.mcafee.app

import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkManager

import com.android.mcafee.app.bus.events.ClearAllNotificationsEvent
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.eventsbus.Command
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog

@StabilityInferred(parameters = 0)
class PPSApplication : BaseApplicationWithDagger(), Configuration.Provider {

    companion object {
        private const val TAG = "PPSApplication"
    }

    /**
     * Only the FOUND status produces an action. NOT_FOUND and every other status are just logged,
     * so aFDeepLinkAction keeps its previous value.
     */
    private val deepLinkListener: DeepLinkListener = object : DeepLinkListener {
        override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
            when (deepLinkResult.status) {
                DeepLinkResult.Status.FOUND -> {
                    McLog.d(TAG, "Deep link found")
                    val deepLinkObj = deepLinkResult.deepLink
                    try {
                        McLog.d(TAG, "The DeepLink data is: $deepLinkObj")
                    } catch (e: Exception) {
                        McLog.d(TAG, "DeepLink data came back null")
                        return
                    }

                    // Compared with == true, so a null isDeferred is logged as a direct link.
                    if (deepLinkObj.isDeferred == true) {
                        McLog.d(TAG, "This is a deferred deep link")
                    } else {
                        McLog.d(TAG, "This is a direct deep link")
                    }

                    // Read the custom deep_link_value parameter that holds the route
                    val deepLinkValue = try {
                        val value = deepLinkObj.deepLinkValue
                        McLog.d(TAG, "The DeepLink will route to: $value")
                        value
                    } catch (e: Exception) {
                        McLog.d(TAG, "Custom param deep_link_value was not found in DeepLink data")
                        return
                    }
                    val deepLinkPrefix = "mfe-pps:///"
                    val fullDeepLink = deepLinkPrefix + deepLinkValue
                    McLog.d(TAG, "fullDeepLink = $fullDeepLink")
                    // This posts through the base class LiveData, so it works on whichever thread
                    // AppsFlyer calls back on.
                    setAFDeepLinkAction(fullDeepLink)
                }

                DeepLinkResult.Status.NOT_FOUND -> {
                    McLog.d(TAG, "Deep link not found")
                }
                else -> {
                    // Dump the error
                    val deepLinkError: DeepLinkResult.Error = deepLinkResult.error
                    // Reached for any status other than FOUND and NOT_FOUND, and it only logs the
                    // error.
                    McLog.d(TAG, "There was an error getting Deep Link data: $deepLinkError")
                }
            }
        }
    }

    /**
     * Only logs conversion and attribution results; it changes no application state.
     */
    private val conversionDataListener = ConversionDataListener()

    private class ConversionDataListener : AppsFlyerConversionListener {

        override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
            if (conversionData != null) {
                conversionData.forEach { (key, value) ->
                    McLog.i(TAG, "onConversionDataSuccess:  $key = $value")
                }
            }
        }

        override fun onConversionDataFail(errorMessage: String?) {
            McLog.i(TAG, "onConversionDataFail :  $errorMessage")
        }

        override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
            if (attributionData != null) {
                attributionData.forEach { (key, value) ->
                    McLog.i(TAG, "onAppOpenAttribution: $key = $value")
                }
            }
        }

        override fun onAttributionFailure(error: String?) {
            McLog.i(TAG, "onAttributionFailure :  $error")
        }
    }

    private fun getAppUserId(): String? {
        // Reads AppsFlyer's stored customer user id. A null or empty result means none has been
        // set yet.
        return AppsFlyerProperties.getInstance().getString("AppUserId");
    }

    private fun setCustomerUserIdIfEmpty(cspClientId: String) {
        // Sets the id only when AppsFlyer has none and the given id is non-empty, so an existing
        // id is never overwritten.
        if (TextUtils.isEmpty(getAppUserId()) && !TextUtils.isEmpty(cspClientId)) {
            AppsFlyerLib.getInstance().setCustomerUserId(cspClientId)
        }
    }

    /**
     * Helper method to initialize the WorkManager instance
     */
    private fun initializeWorkManager() {
        val startTiming = System.currentTimeMillis()
        McLog.d(TAG, "Initializing Work Manager")
        // The call exists to trigger WorkManager's first-time setup with the configuration from
        // workManagerConfiguration. The instance is discarded, and only the time taken is logged.
        WorkManager.getInstance(this)
        val endTiming = System.currentTimeMillis()
        McLog.d(TAG, "Initializing Work Manager takes " + (endTiming - startTiming) + " Millis")
    }

    override val workManagerConfiguration: Configuration
        get() {
            McLog.d(TAG, "WorkManager: getWorkManagerConfiguration is invoked")
            // Builds a fresh default configuration on each access, with no custom worker factory
            // or executor.
            return Configuration.Builder().build()
        }

    override fun initializeAppsFlyerSDK(appsflyerDevKey: String) {
        McLog.i(TAG, "Initializing AppsFlyerLib - STARTING")
        val appsFlyer = AppsFlyerLib.getInstance()

        appsFlyer.setDebugLog(false)
        // Zero sets no minimum gap, so each app open can count as a new session.
        appsFlyer.setMinTimeBetweenSessions(0)

        // Use the cspClientId as AppsFlyer's customer user id when none is set yet
        val cspClientId = mBackgroundInitializer.mAppStateManager.cspClientId
        if (!TextUtils.isEmpty(cspClientId)) {
            setCustomerUserIdIfEmpty(cspClientId)
        }

        // Deep Link setup
        appsFlyer.subscribeForDeepLink(deepLinkListener)

        // The deep-link listener is subscribed before init and start, so a result produced during
        // start already has a subscriber.
        appsFlyer.init(appsflyerDevKey, conversionDataListener, this)

        appsFlyer.start(this)

        // The UID is read after start and stored through Utils for use elsewhere in the app.
        val appsFlyerId = appsFlyer.getAppsFlyerUID(this)
        Utils.setAppsFlyerId(appsFlyerId)
        McLog.i(TAG, "Initializing AppsFlyerLib - COMPLETED")
    }


    override fun onCreate() {
        super.onCreate()

        // Branch processes skip this warm-up. Running it on BackgroundWorker keeps WorkManager's
        // first-time setup off the main thread.
        if (!isBranchedOutProcess()) {
            val app = this
            // Initialize WorkManager off the main thread
            BackgroundWorker.submit {
                app.initializeWorkManager()
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // The base class publishes the foreground event and registers the state update first; the
        // notification-clearing event follows on every foregrounding.
        super.onStart(owner)

        // Clear all notifications when the app comes to the foreground
        Command.publish(ClearAllNotificationsEvent())
    }
}
