package com.zenrivio.pps.messaging

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.pm.PackageManager
import com.android.mcafee.notification.NotificationChannel
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.ui.framework.BaseActivity
import com.google.firebase.messaging.RemoteMessage
import com.zenrivio.homeprotection.fragment.HomeProtectionFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushNotificationTest {

    /**
     * A new-device push handed to the app's FCM receiver is shown with the message's title and
     * text (one of an unknown category is not); a tap gives the app its intent, which opens home protection with the message's devices.
     */
    @Test
    fun aNewDevicePushIsShownAndATapOpensHomeProtection() {
        val cloud = StartApp.cloud(File("target/push-test-cloud.log"))
        try {
            BehindLicence.run(null)
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 90) { "Settings" in StartApp.visibleText(activity.window.decorView) }
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val devices = "aa:bb:cc:00:00:01,aa:bb:cc:00:00:02"
            val receiver = Robolectric.buildService(GoogleFCMMessageReceiver::class.java).create().get()
            // A category the receiver doesn't know is not shown.
            receiver.onMessageReceived(RemoteMessage.Builder("home").setData(mapOf("notf_category" to "NEW_ROUTER_FOUND",
                "visualPayload_title" to "Unknown")).build())
            receiver.onMessageReceived(
                RemoteMessage.Builder("home").setData(mapOf("notf_category" to "NEW_DEVICE_FOUND",
                    "visualPayload_title" to "2 new devices joined your home network",
                    "visualPayload_body" to "Check that you know them.", "shp_device_list" to devices)).build())
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            waitFor(activity, 20) { notifications.allNotifications.isNotEmpty() }
            val notification = notifications.allNotifications.last()
            StartApp.idle(activity, 1)
            assertEquals(1, notifications.allNotifications.size)
            assertEquals("2 new devices joined your home network", shadowOf(notification).contentTitle.toString())

            // A tap: the notification's intent reaches the app's activity, which handles its extras.
            val tap = shadowOf(notification.contentIntent).savedIntent
            assertEquals(activity.javaClass.name, app.packageManager.resolveActivity(tap, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name)
            activity.intent = tap
            BaseActivity::class.java.getDeclaredMethod("handleIntentExtras").apply { isAccessible = true }.invoke(activity)
            waitFor(activity, 20) { destination(activity) == HomeProtectionFragment::class.java.name }
            assertEquals(HomeProtectionFragment::class.java.name, destination(activity))
        } finally {
            cloud.destroy()
        }
    }

    /**
     * The push channel, as a push notification creates it, and the VPN channel show their names in
     * the system settings, not their descriptions.
     */
    @Test
    @Config(application = Application::class)
    fun notificationChannelsAreShownUnderTheirNames() {
        val app = RuntimeEnvironment.getApplication()
        val channel = NotificationChannel.getChannel(app, NotificationChannel.PUSH_NOTIFICATION_CHANNEL.channelId)
        assertEquals("Account messages", channel.name.toString())
        assertEquals("Secure VPN", NotificationChannel.VPN_CHANNEL.getChannel(app).name.toString())
    }
}
