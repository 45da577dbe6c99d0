package com.zenrivio.vpn

import android.app.Activity
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.service.PPSForegroundService
import com.android.mcafee.start.StartApp
import com.android.mcafee.storage.AppStateManager
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.net.URL

/** What the VPN tests share: the recorded plan, the system's part in starting services, idling. */
object VpnApp {
    private var service: ServiceController<PPSForegroundService>? = null

    /** The actions of the service starts the app asked for, in order. */
    val started = mutableListOf<String?>()

    val state: AppStateManager
        get() = (RuntimeEnvironment.getApplication() as PPSApplication).mBackgroundInitializer.mAppStateManager

    /**
     * Records the plan a trial has when the licence check passes, as the product-feature and
     * feature-list syncs store it: the cloud's features of a plan with VPN, each one entitled.
     */
    fun plan(more: AppStateManager.() -> Unit = {}) = Thread {
        val port = System.getProperty("cloud.port", "8765")
        val features = JSONObject(URL("http://127.0.0.1:$port/features/v1/product-features/app?feature_code=consumer-plus")
            .readText()).getJSONArray("features")
        val list = JSONObject()
        for (i in 0 until features.length()) {
            val feature = features.getJSONObject(i)
            list.put(feature.getString("list_key"), JSONObject().put("name", feature.getString("name"))
                .put("category", feature.optString("category")).put("entitled", "true").put("enabled", true))
        }
        state.featureJSON = features.toString()
        state.einsteinFeatureListJSON = list.toString()
        state.more()
    }.run { start(); join() }

    /**
     * Idles the main looper while doing what Android does and Robolectric does not: it starts the
     * app's foreground service for each start the app asked for.
     */
    fun idle(activity: Activity, seconds: Long = 1) {
        StartApp.idle(activity, seconds)
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            started.add(intent.action)
            val controller = service ?: Robolectric.buildService(PPSForegroundService::class.java, intent).create()
            service = controller
            controller.withIntent(intent).startCommand(0, 1)
        }
    }
}
