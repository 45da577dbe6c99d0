package com.zenrivio.pdc.ui.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.common.event.SyncProductFeaturesEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardFragment
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartApp.Companion.click
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.host
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.zenrivio.pdc.ui.R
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
import java.nio.file.Files
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalDataCleanupTest {

    /**
     * Behind the licence check, from the dashboard's data-cleanup link, Set up opens the profile
     * form (the address search starts with the key of the product settings that the stand-in
     * sends), whose Next stays off while a required field is empty (the date of birth, the city);
     * the review saves the profile entered at the stand-in and the scan screen follows. Its result
     * fetch fails while the stand-in is down (Try again), then lists the brokers matching the profile.
     */
    @Test
    fun setUpSavesTheProfileAndTheScanListsTheBrokersThatMatchIt() {
        val log = File("target/pdc-test-cloud.log")
        val state = Files.createTempDirectory("cloud").resolve("state.json").toFile()
        var cloud = StartApp.cloud(log, "--state", state.path)
        try {
            BehindLicence.run(null)
            val appState = (RuntimeEnvironment.getApplication() as PPSApplication).mBackgroundInitializer.mAppStateManager
            // The post-registration set-up's product sync (its settings hold the address search key).
            Command.publish(SyncProductFeaturesEvent(true, true))
            // The launcher opens the dashboard; the data-cleanup card navigates to the set-up link.
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 60) { destination(activity) == NorthStarDashboardFragment::class.java.name && appState.productSettingsJSON.isNotEmpty() }
            StartApp.idle(activity, 3)
            host(activity).navController.navigate(NavigationUri.PDC_URI_ONBOARDING_SCREEN.getUri())
            // The dashboard's own Set up buttons leave with its view.
            StartApp.idle(activity, 2)
            waitFor(activity, 30) { click(activity.window.decorView, activity.getString(R.string.pdc_setup_btn)) }
            waitFor(activity, 30) { node(activity, FORM + "first_name_text") != null }
            // The form's first tab: Next stays off while its required fields are empty.
            assertEquals(listOf("", "", ""), nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
            val next = activity.getString(R.string.next)
            assertFalse(enabled(activity, next))
            type(activity, "first_name", "Alex")
            type(activity, "last_name", "Sample")
            // Names alone: the date of birth is still required.
            assertFalse(enabled(activity, next))
            waitFor(activity, 10) { click(activity.window.decorView, activity.getString(R.string.pdc_setup_dob_hint)) }
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(1985, 4, 20)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor(activity, 10) { enabled(activity, next) }
            click(activity.window.decorView, next)
            // The address tab: the city left empty keeps Next off.
            waitFor(activity, 10) { node(activity, FORM + "street_address_text") != null }
            type(activity, "street_address", "12 Harbor Lane")
            type(activity, "region", "IL")
            type(activity, "postcode", "62701")
            assertFalse(enabled(activity, next))
            type(activity, "city", "Springfield")
            waitFor(activity, 10) { enabled(activity, next) }
            click(activity.window.decorView, next)
            // The review saves the profile at the stand-in, and the scan begins.
            waitFor(activity, 10) { click(activity.window.decorView, activity.getString(R.string.pdc_profile_reg_check_btn_text)) }
            waitFor(activity, 30) { destination(activity) == PDCScanningFragment::class.java.name }
            assertEquals(PDCScanningFragment::class.java.name, destination(activity))
            // The scan screen waits for the result fetch that it schedules for 3 minutes later. With
            // the stand-in down when its time comes, the fetch fails and the screen offers Try again.
            cloud.destroy()
            cloud.waitFor()
            runDueResultFetch(activity)
            waitFor(activity, 30) { activity.findViewById<View>(R.id.btnTryAgain).isShown }
            assertTrue(activity.findViewById<View>(R.id.pdcScanErrorTitle).isShown)
            // With the stand-in back, Try again schedules the fetch anew: it reads the scan that the
            // stand-in made of the saved profile and the results list the brokers whose listings
            // match it (name, state, birth year), not the stand-in's other brokers.
            cloud = StartApp.cloud(log, "--state", state.path)
            activity.findViewById<View>(R.id.btnTryAgain).performClick()
            runDueResultFetch(activity)
            waitFor(activity, 30) { destination(activity) != PDCScanningFragment::class.java.name }
            if (destination(activity) == PDCIntroModelFragment::class.java.name) click(activity.window.decorView, activity.getString(R.string.see_results))
            waitFor(activity, 30) { StartApp.visibleText(activity.window.decorView).contains("bgcheck.example") }
            assertEquals(PDCDashboardListFragment::class.java.name, destination(activity))
            val shown = StartApp.visibleText(activity.window.decorView)
            assertTrue(shown.containsAll(listOf("peoplefinder.example", "Alex Sample", "12 Harbor Lane, Springfield, IL")))
            assertFalse(shown.contains("addressdir.example"))
        } finally {
            cloud.destroy()
        }
    }

    /** Starts the scan's result fetch once it is queued, as WorkManager's scheduler does when its delay has passed. */
    private fun runDueResultFetch(activity: Activity) {
        val workManager = WorkManagerImpl.getInstance(activity)
        fun due() = workManager.getWorkInfosForUniqueWork("pdc.post.scan.waiting").get().singleOrNull { it.state == WorkInfo.State.ENQUEUED }
        waitFor(activity, 10) { due() != null }
        val work = due()!!
        WorkLauncherImpl(workManager.processor, workManager.workTaskExecutor).startWork(StartStopToken(WorkGenerationalId(work.id.toString(), work.generation)))
    }

    /** Enters [text] into the form's field [name] as the keyboard would, and lets the form redraw. */
    private fun type(activity: Activity, name: String, text: String) {
        node(activity, FORM + name + "_text")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        StartApp.idle(activity, 1)
    }

    private fun roots(v: View): List<SemanticsNode> = when {
        !v.isShown -> emptyList()
        v is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
        v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun nodes(activity: Activity) = roots(activity.window.decorView).flatMap { all(it) }

    private fun node(activity: Activity, tag: String) = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** The clickable node around the text [text]. */
    private fun button(activity: Activity, text: String): SemanticsNode? {
        var n = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n
    }

    private fun enabled(activity: Activity, text: String) = button(activity, text)!!.config.getOrNull(SemanticsProperties.Disabled) == null

    companion object {
        const val FORM = "setup_personal_data_cleanup_form_"
    }
}
