package com.zenrivio.vpn.ui.home

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.widget.AlphaIndexerScrollBar
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartApp.Companion.click
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.start.StartTest.Companion.host
import com.zenrivio.vpn.VpnApp
import com.zenrivio.vpn.VPNManagerUI
import com.zenrivio.vpn.VpnConnectionRulesManagerImpl
import com.zenrivio.vpn.action.ActionCellularNetworkChange
import com.zenrivio.vpn.action.OpenWifiDetectedVpnAction
import com.zenrivio.vpn.action.UnsafeWifiDetectedVpnAction
import com.zenrivio.vpn.dagger.VPNComponentProvider
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.fragment.AppListFragment
import com.zenrivio.wifi.events.OpenWifiDetectedEvent
import com.zenrivio.wifi.events.UnsafeWifiDetectedEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VpnSettingsTest {

    /**
     * The VPN settings screen (its deep link), on a device whose VPN was set up before: the
     * set-up's end, which needs a tunnel, is recorded as the app records it (set-up complete, the
     * provider's unlimited data), and the Wi-Fi scan's settings and the VPN notification settings'
     * connection and security alerts are on. App-level protection (shown because the cloud's
     * product settings turn it on) lists the installed apps: the app the cloud exempts cannot be
     * chosen, the one the user turns off is stored and, with the exempted one, is what a VPN start
     * hands the tunnel to leave out; an empty choice is stored empty. Auto-connect's choice is
     * stored and sent to the cloud. On an open Wi-Fi network the VPN's action of the Wi-Fi
     * scanner's event applies the rules: the manual choice (the default without location
     * permission) starts nothing; once the user has granted location, the weak-security choice
     * posts the VPN-connect notification and starts the VPN. An unsafe network posts the
     * unsafe-Wi-Fi notification only while Wi-Fi notifications are on. (The Wi-Fi part's actions
     * that the bus runs first for these events open the Wi-Fi database, whose SQLCipher library
     * has no native build under Robolectric; so the test runs the VPN's actions of the events.)
     * The overview that the dashboard card opens shows the VPN off; a tap on its status starts it.
     */
    @Test
    fun appExclusionsAndAutoConnectAreStoredAndAppliedAndTheWifiNotificationsFire() {
        val stateFile = Files.createTempDirectory("cloud").resolve("state.json").toFile()
        val cloud = StartApp.cloud(File("target/vpn-settings-test-cloud.log"), "--state", stateFile.path)
        try {
            BehindLicence.run(null)
            VpnApp.plan {
                vpnSetupComplete = true; isDataUnlimited = true; isVpnNotificationSettingPermissionEnabled = true
                isFirstTimeWifiScanDone = true; autoWifiScanStatus = true; wifiNotificationStatus = false
                isEducationalNotificationAllowed = true; criticalNotificationAllowed = true
            }
            val activity = StartApp.startActivity("mfe-pps:///vpnSettingScreen", 0)
            waitFor(activity, 60, VpnApp::idle) { destination(activity) == VpnSettingsFragment::class.java.name }
            install("Notes" to "com.example.notes", "Calls" to "com.example.calls", "Maps" to "com.example.maps")
            click(activity.window.decorView, "App-level protection")
            waitFor(activity, 20, VpnApp::idle) { destination(activity) == AppListFragment::class.java.name }
            VpnApp.idle(activity, 2)
            assertEquals("VPN not available for this app", row(activity, "Calls").findViewById<TextView>(R.id.app_package).text)
            row(activity, "Calls").findViewById<View>(R.id.toggle_button).performClick()
            row(activity, "Maps").findViewById<View>(R.id.toggle_button).performClick()
            VpnApp.idle(activity)
            assertEquals("Connects without VPN", row(activity, "Maps").findViewById<TextView>(R.id.app_package).text)
            click(activity.window.decorView, "Save")
            waitFor(activity, 10, VpnApp::idle) { activity.findViewById<TextView>(R.id.tv_vpn_message).isShown }
            assertEquals("[\"com.example.maps\"]", VpnApp.state.vpnPerAppPackages)
            assertTrue(activity.findViewById<TextView>(R.id.tv_vpn_message).isShown)
            val tunnel = ActionCellularNetworkChange(RuntimeEnvironment.getApplication(), OpenWifiDetectedEvent("", ""))
                .also { (RuntimeEnvironment.getApplication() as VPNComponentProvider).getVPNComponent().inject(it) }.vpnManager
            val leftOut = VPNManagerUI::class.java.getDeclaredMethod("fetchWhiteListedPackages").apply { isAccessible = true }
            assertEquals(setOf("com.example.maps", "com.example.calls"), leftOut.invoke(tunnel))
            row(activity, "Maps").findViewById<View>(R.id.toggle_button).performClick()
            click(activity.window.decorView, "Save")
            assertEquals("", VpnApp.state.vpnPerAppPackages)
            // A press on the index bar's first row picks its first letter, A.
            val bar = activity.findViewById<AlphaIndexerScrollBar>(R.id.indexerScrollBar)
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { bar.onTouchEvent(MotionEvent.obtain(0, 0, it, 0f, 1f, 0)) }
            assertEquals(0, bar.getCurrentSectionIndex())
            (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
            waitFor(activity, 20, VpnApp::idle) { destination(activity) == VpnSettingsFragment::class.java.name }
            VpnApp.idle(activity, 2)
            click(activity.window.decorView, "Auto-connect")
            waitFor(activity, 20, VpnApp::idle) { destination(activity) == VpnProtectMeSettingFragment::class.java.name }
            VpnApp.idle(activity, 2)
            assertEquals("Turn_On_When_Vpn_Need", VpnApp.state.vpnProtectSettingSelectedOption)

            onWifi(::OpenWifiDetectedVpnAction, OpenWifiDetectedEvent("Cafe", "02:00:00:00:00:01"))
            waitFor(activity, 6, VpnApp::idle) { false }
            assertFalse(startAwaited())
            assertTrue(notifications().none { it.title == "VPN turned on" })

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION)
            click(activity.window.decorView, "On Wi-Fi with weak security")
            waitFor(activity, 20, VpnApp::idle) { stateFile.readText().contains("unsecured_wifi") }
            assertEquals("Weak_Wifi_Security", VpnApp.state.vpnProtectSettingSelectedOption)
            assertTrue(stateFile.readText().contains("unsecured_wifi"))

            onWifi(::OpenWifiDetectedVpnAction, OpenWifiDetectedEvent("Cafe", "02:00:00:00:00:01"))
            waitFor(activity, 20, VpnApp::idle) { startAwaited() }
            assertTrue(startAwaited())
            assertTrue(notifications().any { it.title == "VPN turned on" && it.text.contains("not secure") })

            val unsafe = { notifications().any { it.text.startsWith("Someone on this network") } }
            onWifi(::UnsafeWifiDetectedVpnAction, UnsafeWifiDetectedEvent("Cafe", "arp_spoofing"))
            waitFor(activity, 5, VpnApp::idle) { unsafe() }
            assertFalse(unsafe())
            VpnApp.state.wifiNotificationStatus = true
            onWifi(::UnsafeWifiDetectedVpnAction, UnsafeWifiDetectedEvent("Cafe", "arp_spoofing"))
            waitFor(activity, 20, VpnApp::idle) { unsafe() }
            assertTrue(unsafe())

            host(activity).navController.navigate(NavigationUri.VPN_OVERVIEW_SCREEN.getUri("na"))
            waitFor(activity, 20, VpnApp::idle) { destination(activity) == VpnOverViewScreen::class.java.name }
            VpnApp.idle(activity)
            assertTrue(click(activity.window.decorView, "Off"))
            assertTrue(activity.findViewById<View>(R.id.progressContainer).isShown)
        } finally {
            cloud.destroy()
        }
    }

    /** Installs launchable apps (name to package) on the device, as the app list reads them. */
    private fun install(vararg apps: Pair<String, String>) = apps.forEach { (name, pkg) ->
        val manager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        manager.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = name } })
        manager.addActivityIfNotPresent(ComponentName(pkg, "$pkg.Main"))
        manager.addIntentFilterForActivity(ComponentName(pkg, "$pkg.Main"), IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** The app list's row of the app [name]. */
    private fun row(activity: android.app.Activity, name: String): View = activity.findViewById<ViewGroup>(R.id.app_List).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.app_name).text == name }
    }

    /** Runs the VPN's action of a Wi-Fi scanner's event off the main thread, as the bus does. */
    private fun onWifi(action: (Application, Event) -> AndroidActionASync, event: Event) = Thread {
        action(RuntimeEnvironment.getApplication(), event).run()
    }.run { start(); join() }

    private class Posted(val title: String, val text: String)

    private fun notifications() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        .allNotifications.map { Posted("" + it.extras.getCharSequence(Notification.EXTRA_TITLE), "" + it.extras.getCharSequence(Notification.EXTRA_TEXT)) }

    /** The rules' start of the VPN registers their receiver of its start status before it starts. */
    private fun startAwaited() = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        .any { it.broadcastReceiver is VpnConnectionRulesManagerImpl.VpnStatusBroadcastReceiver }
}
