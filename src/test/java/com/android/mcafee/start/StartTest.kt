package com.android.mcafee.start

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.android.mcafee.app.PPSApplication
import androidx.navigation.fragment.FragmentNavigator
import com.android.mcafee.activation.subscription.SubscriptionIntroEx1
import com.android.mcafee.ui.framework.EULAFragment
import com.android.mcafee.ui.framework.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

/** The app's start as a new install; a class that starts the app starts it once (the app's singletons outlive a test). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    /**
     * A new install: the launcher intent opens the EULA; once accepted, the post-EULA set-up enrols
     * the device with the CSP core (a client id from the cloud) and goes on to the first onboarding screen.
     */
    @Test
    fun acceptedEulaLeadsThroughThePostEulaSetUpToOnboarding() {
        val state = Files.createTempDirectory("cloud").resolve("state.json").toFile()
        val cloud = StartApp.cloud(File("target/start-test-cloud.log"), "--state", state.path)
        try {
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 60) { destination(activity) == EULAFragment::class.java.name }
            assertEquals(EULAFragment::class.java.name, destination(activity))

            activity.findViewById<android.view.View>(R.id.btn_accept).performClick()
            waitFor(activity, 90) { destination(activity) == SubscriptionIntroEx1::class.java.name }

            assertEquals(SubscriptionIntroEx1::class.java.name, destination(activity))
            val clientId = (RuntimeEnvironment.getApplication() as PPSApplication).mBackgroundInitializer.mAppStateManager.cspClientId
            assertTrue(JSONObject(state.readText()).getJSONObject("csp_clients").has(clientId))
        } finally {
            cloud.destroy()
        }
    }

    companion object {
        /** The class name of the screen the nav graph shows. */
        fun destination(activity: Activity): String? =
            (host(activity).navController.currentDestination as? FragmentNavigator.Destination)?.className

        /** The app's nav host, whose controller shows the screens and opens the deep links. */
        fun host(activity: Activity) =
            (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        /** Runs the main looper until [done] holds, at most [seconds]. */
        fun waitFor(activity: Activity, seconds: Long, done: () -> Boolean) = waitFor(activity, seconds, StartApp::idle, done)

        /** The same, idling through [idle] (as the VPN tests do, which start the services the app asks for). */
        fun waitFor(activity: Activity, seconds: Long, idle: (Activity, Long) -> Unit, done: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000
            while (!done() && System.currentTimeMillis() < end) idle(activity, 1)
        }

        /** The shown view [id] of the screen, once the screen has made it (at most 20 s). */
        fun <T : View> shown(activity: Activity, id: Int): T {
            waitFor(activity, 20) { activity.findViewById<View>(id)?.isShown == true }
            return activity.findViewById(id)
        }
    }
}
