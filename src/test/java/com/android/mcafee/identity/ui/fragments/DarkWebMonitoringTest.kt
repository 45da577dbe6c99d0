package com.android.mcafee.identity.ui.fragments

import android.app.Activity
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.android.mcafee.identity.R
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.host
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.start.WebPage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DarkWebMonitoringTest {

    /**
     * Behind the licence check, the dark-web introduction scans the address that the account
     * signed up with: the app asks for the code sent to it, adds it as a monitored asset and lists
     * the stand-in's breaches of that address; marking one fixed moves it to the addressed tab. The
     * +, tapped where it is drawn, opens the add sheet of the monitored addresses; it adds a
     * second address the same way (a wrong code is refused) and its breaches join the list.
     */
    @Test
    fun theAccountsAddressAndAnAddedOneListTheirBreachesAndAFixIsCounted() {
        val dir = Files.createTempDirectory("cloud")
        val outbox = dir.resolve("outbox.jsonl").toFile()
        val cloud = StartApp.cloud(File("target/dark-web-test-cloud.log"), "--state", dir.resolve("state.json").toString(),
            "--outbox", outbox.path)
        try {
            BehindLicence.run(null, ADDRESS, outbox)
            val activity = StartApp.startActivity("mfe-pps:///dwsFeatureIntro/DEFAULT", 0)
            waitFor(activity, 60) { destination(activity) == DWSIntroductionFragment::class.java.name }
            activity.findViewById<View>(R.id.check_older).performClick()
            activity.findViewById<View>(R.id.searchDarkWebButton).performClick()
            verify(activity, ADDRESS, outbox)
            waitFor(activity, 60) { destination(activity) == DWSMainFragment::class.java.name && counts(activity).isNotEmpty() }

            val breaches = breachesOf(ADDRESS)
            assertEquals(listOf(breaches, 0), counts(activity))
            click(activity.window.decorView, R.id.tvAssetValue)
            waitFor(activity, 30) { destination(activity) == IdentityBreachFragment::class.java.name }
            activity.findViewById<View>(R.id.alreadyFixButton).performClick()
            waitFor(activity, 30) { activity.findViewById<View>(R.id.btnAction)?.isShown == true }
            activity.findViewById<View>(R.id.btnAction).performClick()
            waitFor(activity, 60) { destination(activity) == DWSMainFragment::class.java.name && counts(activity) == listOf(breaches - 1, 1) }
            assertEquals(listOf(breaches - 1, 1), counts(activity))

            host(activity).navController.navigate(Uri.parse("mfe-pps:///identity_email_list"))
            waitFor(activity, 30) { activity.findViewById<View>(R.id.imgAddEmailAssetIcon)?.isShown == true }
            tap(activity, activity.findViewById(R.id.imgAddEmailAssetIcon))
            waitFor(activity, 30) { sheet()?.findViewById<View>(R.id.etEmail) != null }
            sheet()!!.findViewById<EditText>(R.id.etEmail).setText(SECOND)
            sheet()!!.findViewById<View>(R.id.btnLetsCheck).performClick()
            verify(activity, SECOND, outbox, wrongFirst = true)
            val all = breaches - 1 + breachesOf(SECOND)
            waitFor(activity, 60) { destination(activity) == DWSMainFragment::class.java.name && counts(activity) == listOf(all, 1) }
            assertEquals(listOf(all, 1), counts(activity))

            // The fix-success screen opened without breach data (as its factory makes it) shows
            // and its button returns to the dark-web screen instead of crashing.
            host(activity).navController.navigate(R.id.identityFixSuccess)
            waitFor(activity, 30) { activity.findViewById<View>(R.id.btnAction)?.isShown == true }
            assertEquals(IdentityFixSuccessFragment::class.java.name, destination(activity))
            activity.findViewById<View>(R.id.btnAction).performClick()
            waitFor(activity, 30) { destination(activity) == DWSMainFragment::class.java.name }
            assertEquals(DWSMainFragment::class.java.name, destination(activity))
        } finally {
            cloud.destroy()
        }
    }

    /** The scan's screen asks for the code sent to [address]; with [wrongFirst] a wrong code is refused first. */
    internal fun verify(activity: Activity, address: String, outbox: File, wrongFirst: Boolean = false) {
        waitFor(activity, 60) { activity.findViewById<View>(R.id.btnDwsSendOtp)?.isShown == true }
        activity.findViewById<View>(R.id.btnDwsSendOtp).performClick()
        waitFor(activity, 30) { sheet()?.findViewById<View>(R.id.btnEmailOtpVerify) != null }
        val code = WebPage.code(outbox, address)
        if (wrongFirst) {
            enter(if (code == "000000") "111111" else "000000")
            waitFor(activity, 30) { sheet()!!.findViewById<View>(R.id.errorPinview).isShown }
            assertTrue(destination(activity) != DWSMainFragment::class.java.name)
        }
        enter(code)
    }

    /** Taps [view] as a finger does: a press and a release at its centre, which reach it only where it is drawn. */
    private fun tap(activity: Activity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            activity.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    internal fun sheet(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** Types [code] into the code sheet's boxes, one digit each, and presses Verify. */
    private fun enter(code: String) {
        val boxes = ArrayList<EditText>()
        fun collect(v: View) {
            if (v is EditText && v.isShown) boxes.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(sheet()!!)
        code.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        sheet()!!.findViewById<View>(R.id.btnEmailOtpVerify).performClick()
    }

    /** The new and addressed breach counts of the dark-web screen's tabs. */
    private fun counts(activity: Activity): List<Int> {
        val found = ArrayList<Int>()
        fun collect(v: View) {
            if (v.id == R.id.tv_count && v is TextView) v.text.toString().toIntOrNull()?.let { found.add(it) }
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(activity.window.decorView)
        return found
    }

    private fun click(v: View, id: Int): Boolean {
        if (v.id == id && v.isShown) {
            var c: View? = v
            while (c != null && !c.isClickable) c = c.parent as? View
            (c ?: v).performClick()
            return true
        }
        return v is ViewGroup && (0 until v.childCount).any { click(v.getChildAt(it), id) }
    }

    /** The stand-in's breach records that expose [address]. */
    private fun breachesOf(address: String): Int {
        val breaches = JSONObject(File("stubs/cloud/data/breaches.json").readText()).getJSONArray("breaches")
        return (0 until breaches.length()).count { i ->
            val exposed = breaches.getJSONObject(i).getJSONArray("exposed")
            (0 until exposed.length()).any { exposed.getJSONObject(it).getString("value").equals(address, true) }
        }
    }

    companion object {
        const val ADDRESS = "alex.sample@example.com"
        const val SECOND = "jordan.test@example.org"
    }
}
