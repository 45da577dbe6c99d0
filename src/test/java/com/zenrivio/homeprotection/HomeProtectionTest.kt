package com.zenrivio.homeprotection

import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartApp.Companion.text
import com.android.mcafee.start.StartApp.Companion.visibleText
import com.android.mcafee.start.StartTest.Companion.shown
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.zenrivio.homeprotection.event.InitializeHomeProtectionSdkEvent
import com.zenrivio.homeprotection.ui.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeProtectionTest {

    /**
     * The router set-up can't reach the router (fixed local names); once the router is linked,
     * the cloud's home data gives the device list, and a renamed device is stored and shown.
     */
    @Test
    fun theRoutersDevicesAreListedAndARenamedDeviceIsStored() {
        val state = Files.createTempDirectory("cloud").resolve("state.json").toFile()
        val cloud = StartApp.cloud(File("target/home-test-cloud.log"), "--state", state.path)
        try {
            BehindLicence.run(null)
            // The dashboard card's link; the card sets up the home protection SDK when shown.
            val activity = StartApp.startActivity(NavigationUri.HOME_PROTECTION.getUri("null").toString(), 0)
            Command.publish(InitializeHomeProtectionSdkEvent())
            shown<View>(activity, R.id.connectRouterButton).performClick()
            val noRouter = activity.getString(R.string.connect_App_to_enabled_router, "ISP")
            waitFor(activity, 60) { noRouter in text(activity) }
            assertTrue(noRouter in text(activity))

            // The link that the set-up makes with the router's answer, made here for the test.
            val token = (RuntimeEnvironment.getApplication() as PPSApplication).mBackgroundInitializer.mAppStateManager.accessToken
            val link = URL("http://127.0.0.1:" + System.getProperty("cloud.port", "8765") + "/trek/mhp-api-orch/mhpagent/v1/user/link")
                .openConnection() as HttpURLConnection
            link.doOutput = true
            link.setRequestProperty("Authorization", "Bearer $token")
            link.setRequestProperty("Content-Type", "application/json")
            link.outputStream.use { it.write("""{"router_data":"aWRzOiByb3V0ZXI="}""".toByteArray()) }
            assertEquals(204, link.responseCode)

            (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            waitFor(activity, 30) { (activity.findViewById<RecyclerView>(R.id.deviceListRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
            StartApp.idle(activity, 3)
            assertEquals(listOf("ONLINE (2)", "Laptop", "Living room TV", "OFFLINE (1)", "Thermostat"),
                visibleText(activity.findViewById(R.id.deviceListRecyclerView)).filter { !it.startsWith("Example") })
            shown<View>(activity, R.id.ivCancel).performClick()
            activity.findViewById<RecyclerView>(R.id.deviceListRecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            waitFor(activity, 20) { "Manufacturer: Example Computers" in text(activity) }
            shown<View>(activity, R.id.img_setting_icon).performClick()
            // A name of more than 27 characters can't be saved.
            shown<EditText>(activity, R.id.etDeviceName).setText("The laptop in the kitchen corner")
            StartApp.idle(activity, 1)
            assertFalse(activity.findViewById<View>(R.id.btnSave).isEnabled)
            shown<EditText>(activity, R.id.etDeviceName).setText("Kitchen laptop")
            StartApp.idle(activity, 1)
            assertTrue(activity.findViewById<View>(R.id.btnSave).isEnabled)
            shown<View>(activity, R.id.btnSave).performClick()
            waitFor(activity, 20) { "Kitchen laptop" in visibleText(activity.findViewById(R.id.deviceName) ?: activity.window.decorView) }

            assertEquals("Kitchen laptop", activity.findViewById<android.widget.TextView>(R.id.deviceName).text.toString())
            val account = JSONObject(state.readText()).getJSONObject("accounts").let { it.getJSONObject(it.keys().next()) }
            assertEquals("Kitchen laptop", account.getJSONObject("home").getJSONObject("devices").getJSONObject("dev-02").getString("name"))
        } finally {
            cloud.destroy()
        }
    }
}
