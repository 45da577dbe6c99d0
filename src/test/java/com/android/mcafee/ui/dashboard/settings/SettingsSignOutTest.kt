package com.android.mcafee.ui.dashboard.settings

import android.app.Application
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.framework.R
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartApp.Companion.click
import com.android.mcafee.start.StartApp.Companion.tap
import com.android.mcafee.start.StartApp.Companion.text
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.ui.error.ErrorSupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsSignOutTest {

    /**
     * Behind the licence check, the Settings tab lists the general items and the services of the
     * product's features, and ends with Sign out. A confirmed sign-out asks the cloud to revoke the
     * token; with the cloud down the call fails, so the app shows its sign-out error, and the third
     * failed try opens the error support screen.
     */
    @Test
    fun signOutThatFailsThreeTimesOpensErrorSupport() {
        val cloud = StartApp.cloud(File("target/settings-test-cloud.log"))
        try {
            BehindLicence.run(null)
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 90) { "Settings" in text(activity) }
            tap(activity, "Settings")
            assertEquals(SettingsFragment::class.java.name, destination(activity))
            assertTrue(listOf("General", "My account", "Services").all { it in text(activity) })

            val list = activity.findViewById<RecyclerView>(R.id.settings_List)
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            StartApp.idle(activity, 2)
            assertTrue("Secure VPN" in text(activity))
            cloud.destroy()
            tap(activity, "Sign out")
            click(ShadowDialog.getLatestDialog().window!!.decorView, "Sign out")
            repeat(3) { attempt ->
                waitFor(activity, 20) { popupShows("We could not sign you out. Try again.") }
                assertEquals(attempt + 1, popups)
                if (attempt < 2) click(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "Try again")
            }
            waitFor(activity, 10) { destination(activity) == ErrorSupportFragment::class.java.name }
            assertEquals(ErrorSupportFragment::class.java.name, destination(activity))
            assertTrue(text(activity).any { "error code 1001" in it })
        } finally {
            cloud.destroy()
        }
    }

    /**
     * A settings row sized by the screen's view adjustment on a dense screen: text larger than the
     * default body size is brought down to 14sp, not left as it is.
     */
    @Test
    @Config(application = Application::class, qualifiers = "xxhdpi")
    fun bodyTextOnADenseScreenTakesTheDefaultSize() {
        val context = RuntimeEnvironment.getApplication()
        val handler = object : ViewAdjustmentHandler {
            override fun getViewResource() = context.resources
            override fun getHeaderIdListToResizeTextViewSize() = listOf<Int>()
        }
        val title = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f) }
        val row = LinearLayout(context).apply { addView(title) }
        handler.adjustTextSize(row)
        assertEquals(14f, handler.pixelsToSp(title.textSize), 0.01f)
    }

    private var shownPopup: Any? = null
    private var popups = 0

    /** A new popup (each failed try shows its own) that shows [text]. */
    private fun popupShows(text: String): Boolean {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow ?: return false
        if (popup === shownPopup || !popup.isShowing || text !in StartApp.visibleText(popup.contentView)) return false
        shownPopup = popup
        popups++
        return true
    }
}
