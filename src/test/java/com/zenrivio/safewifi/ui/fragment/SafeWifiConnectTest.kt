package com.zenrivio.safewifi.ui.fragment

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.android.mcafee.service.PPSForegroundService
import com.android.mcafee.service.RealTimeFeatures
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.host
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.zenrivio.wifi.WifiRealTimeFeatureImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SafeWifiConnectTest {

    /**
     * Behind the licence check, the Wi-Fi landing screen starts the real-time Wi-Fi feature (Android
     * starts the service the app asks for); when the phone then joins a Wi-Fi network, the app's
     * Wi-Fi state becomes connected (1).
     */
    @Test
    fun joiningWifiMarksItConnected() {
        val cloud = StartApp.cloud(File("target/safe-wifi-connect-test-cloud.log"))
        try {
            val app = RuntimeEnvironment.getApplication()
            app.getSystemService(WifiManager::class.java).isWifiEnabled = true
            BehindLicence.run(null)
            val activity = StartApp.startActivity("mfe-pps:///safe_wifi_landing_screen", 0)
            waitFor(activity, 30) { shadowOf(app).peekNextStartedService() != null }
            val started = shadowOf(app).nextStartedService
            assertEquals(WifiRealTimeFeatureImpl.ACTION_START_REALTIME_WIFI_SCAN, started.action)
            val service = Robolectric.buildService(PPSForegroundService::class.java, started).create().startCommand(0, 1).get()
            waitFor(activity, 10) { service.realTimeFeatureResolver.getRealTimeFeatureImpl(RealTimeFeatures.WIFI)?.isAvailable() == true }
            val local = (host(activity).childFragmentManager.primaryNavigationFragment as SafeWifiLandingFragment).mAppLocalStateManager
            assertEquals(4, local.wifiState)

            // A new Wi-Fi network with a phone's usual capabilities.
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
                NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
                NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED).forEach { shadowOf(caps).addCapability(it) }
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkCapabilities(ShadowNetwork.newInstance(100), caps)
            waitFor(activity, 10) { local.wifiState == 1 }
            assertEquals("Wi-Fi state once a Wi-Fi network is joined", 1, local.wifiState)
        } finally {
            cloud.destroy()
        }
    }
}
