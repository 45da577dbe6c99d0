package com.zenrivio.parental

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartApp.Companion.text
import com.android.mcafee.start.StartApp.Companion.visibleText
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.host
import com.android.mcafee.start.StartTest.Companion.shown
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.google.firebase.messaging.RemoteMessage
import com.zenrivio.parental.fragment.AndroidAppFilterFragment
import com.zenrivio.parental.fragment.ChildOsSelectionFragment
import com.zenrivio.parental.fragment.IosAppFilterFragment
import com.zenrivio.parental.fragment.PermissionSlipFragment
import com.zenrivio.pps.messaging.GoogleFCMMessageReceiver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ParentalControlsTest {

    /**
     * A child of ten added from the parental controls card's link gets the predefined policy of its
     * age group; a web category blocked in Edit filters is stored; a screen time schedule with its own
     * app limit is sent, shown back from the cloud's answer, and switched off; a permission slip that the
     * child's device asks for reaches the parent as a notification, opens the slip screen, and Allow stores it.
     */
    @Test
    fun aChildAddedGetsThePolicyOfItsAgeFiltersAndSchedulesAreStoredAndASlipReachesTheParent() {
        val state = Files.createTempDirectory("cloud").resolve("state.json").toFile()
        val outbox = File(state.parentFile, "outbox.jsonl")
        val cloud = StartApp.cloud(File("target/parental-test-cloud.log"), "--state", state.path, "--outbox", outbox.path)
        try {
            BehindLicence.run(null)
            val activity = StartApp.startActivity(NavigationUri.CHILD_USERS_LIST.getUri().toString(), 0)
            shown<View>(activity, R.id.addChildButton).performClick()
            shown<ScrollView>(activity, R.id.coppa_scroll_view).fullScroll(View.FOCUS_DOWN)
            StartApp.idle(activity, 1)
            shown<View>(activity, R.id.agree_button).performClick()

            shown<EditText>(activity, R.id.edit_text_name).setText("Robin")
            shown<EditText>(activity, R.id.edit_text_email).setText("robin@example.test")
            // Only ages 1 to 18 are taken: an adult's date of birth shows the age error and keeps Continue off.
            fun bornYearsAgo(years: Long) {
                shown<View>(activity, R.id.edit_text_date_of_birth).performClick()
                val born = LocalDate.now().minusYears(years).minusDays(3)
                (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                    updateDate(born.year, born.monthValue - 1, born.dayOfMonth)
                    getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                }
                StartApp.idle(activity, 1)
            }
            bornYearsAgo(30)
            assertTrue(activity.findViewById<View>(R.id.age_label).isShown)
            assertFalse(activity.findViewById<View>(R.id.continue_btn).isEnabled)
            bornYearsAgo(10)
            assertFalse(activity.findViewById<View>(R.id.age_label).isShown)
            shown<View>(activity, R.id.continue_btn).performClick()
            waitFor(activity, 20) { destination(activity) == ChildOsSelectionFragment::class.java.name }

            host(activity).navController.navigate(NavigationUri.CHILD_USERS_LIST.getUri())
            waitFor(activity, 20) { (activity.findViewById<RecyclerView>(R.id.rvList)?.adapter?.itemCount ?: 0) > 0 }
            StartApp.idle(activity, 3)
            assertTrue("Age 10" in visibleText(activity.findViewById(R.id.rvList)))
            activity.findViewById<RecyclerView>(R.id.rvList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            waitFor(activity, 20) { "Categories blocked" in text(activity) }
            StartApp.idle(activity, 3)
            // The age group of 8 to 13 blocks four of the six web categories.
            assertEquals(listOf("Categories allowed", "2", "Categories blocked", "4"), counts(activity))

            shown<View>(activity, R.id.tvText).performClick()
            shown<View>(activity, R.id.tvEditFilters).performClick()
            StartApp.idle(activity, 2)
            val list = shown<RecyclerView>(activity, R.id.rvList)
            assertEquals(listOf("Social networking", "Allowed"), visibleText(list.findViewHolderForAdapterPosition(3)!!.itemView))
            list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.toggle).performClick()
            shown<View>(activity, R.id.btnSave).performClick()
            waitFor(activity, 20) { "Categories blocked" in text(activity) }
            StartApp.idle(activity, 3)
            assertEquals(listOf("Categories allowed", "1", "Categories blocked", "5"), counts(activity))
            val family = account(state).getJSONObject("parental")
            val child = family.getJSONArray("users").getJSONObject(0).getString("userRefID")
            val group = family.getJSONObject("user_groups").let { g -> g.keys().asSequence().map { g.getJSONObject(it) }.first { it.getString("user") == child } }
                .getJSONObject("policy-group").getString("group-id")
            assertEquals("ages8to13", family.getJSONObject("groups").getJSONObject(group).getString("predefined"))
            assertEquals(5, family.getJSONObject("groups").getJSONObject(group).getJSONObject("policies")
                .getJSONObject("categories-domain-blocked").getJSONArray("list").length())
            // The invitation named the family's subscription: the provision id that the licence check recorded.
            assertEquals(account(state).getString("provision_id"), family.getJSONArray("users").getJSONObject(0).getString("subRefID"))

            // A screen time schedule set on the child's screens: Mondays 20:00 to 21:00, on.
            shown<View>(activity, R.id.tvAddSchedule).performClick()
            shown<View>(activity, R.id.st_inactive_edit_btn).performClick()
            val rows = shown<RecyclerView>(activity, R.id.edit_screentime_recyclerview)
            StartApp.idle(activity, 2)
            fun row() = rows.findViewHolderForAdapterPosition(0)!!.itemView
            fun pick(id: Int, hour: Int) {
                row().findViewById<View>(id).performClick()
                (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
                    updateTime(hour, 0)
                    getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                }
                StartApp.idle(activity, 1)
            }
            pick(R.id.from_time, 20)
            // An end less than 15 minutes after the start is refused; Save stays off until a schedule is whole.
            pick(R.id.to_time, 20)
            assertEquals("Time gap should be 15 minutes", ShadowToast.getTextOfLatestToast())
            assertTrue("End" in visibleText(row()))
            assertFalse(activity.findViewById<View>(R.id.saveBtn).isEnabled)
            pick(R.id.to_time, 21)
            row().findViewById<RecyclerView>(R.id.days_recyclerview).findViewHolderForAdapterPosition(1)!!.itemView
                .findViewById<View>(R.id.days_parent_item).performClick()
            StartApp.idle(activity, 1)
            row().findViewById<View>(R.id.screen_time_toggle).performClick()
            StartApp.idle(activity, 1)
            // Its app limit: games blocked too during the schedule (Android page of the app filters).
            row().findViewById<View>(R.id.manageAppFilters).performClick()
            shown<ViewPager2>(activity, R.id.viewPager).currentItem = 1
            StartApp.idle(activity, 2)
            val pages = shownFragment(activity).childFragmentManager
            pages.fragments.first { it is AndroidAppFilterFragment }.requireView().findViewById<View>(R.id.tvEditFilters).performClick()
            StartApp.idle(activity, 2)
            shown<RecyclerView>(activity, R.id.rvList).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.toggle).performClick()
            shown<View>(activity, R.id.btnSave).performClick()
            StartApp.idle(activity, 2)
            // And the iOS age rating during the schedule: 12+ (the iOS page's Edit filters).
            row().findViewById<View>(R.id.manageAppFilters).performClick()
            StartApp.idle(activity, 2)
            shownFragment(activity).childFragmentManager.fragments.first { it is IosAppFilterFragment }.requireView()
                .findViewById<View>(R.id.appFiltersParent).performClick()
            shown<View>(activity, R.id.radioGroup).findViewById<View>(R.id.rbVersion12).performClick()
            shown<View>(activity, R.id.btnSave).performClick()
            StartApp.idle(activity, 2)
            shown<View>(activity, R.id.saveBtn).performClick()
            shown<View>(activity, R.id.st_save_button).performClick()
            fun schedules() = activity.findViewById<RecyclerView>(R.id.rvScreenActiveList)
            waitFor(activity, 30) { schedules()?.isShown == true && schedules().childCount > 0 }
            StartApp.idle(activity, 2)
            assertTrue("Schedule 1" in visibleText(schedules()))
            fun schedule() = account(state).getJSONObject("parental").getJSONObject("user_groups")
                .let { g -> g.keys().asSequence().map { g.getJSONObject(it) }.first { !it.getBoolean("is_default_time_span") } }
            assertEquals(listOf("Schedule 1", "20:00", "21:00", "[1]", true), schedule().run {
                listOf(getString("name"), getString("time_from"), getString("time_to"), getJSONArray("days").toString(), getBoolean("is_enabled")) })
            assertTrue("GAME" in account(state).getJSONObject("parental").getJSONObject("groups")
                .getJSONObject(schedule().getJSONObject("policy-group").getString("group-id")).getJSONObject("policies")
                .getJSONObject("categories-app-blocked").getJSONObject("os").getJSONArray("android").toString())
            assertEquals("12+", account(state).getJSONObject("parental").getJSONObject("groups")
                .getJSONObject(schedule().getJSONObject("policy-group").getString("group-id")).getJSONObject("policies")
                .getJSONObject("agerating-app").getJSONObject("os").getJSONObject("ios").getString("rating"))
            // Manage schedules shows the schedule as the cloud answers it; its switch on the profile turns it off.
            shown<View>(activity, R.id.tvAddSchedule).performClick()
            waitFor(activity, 20) { "08:00 PM - 09:00 PM" in text(activity) }
            assertTrue(text(activity).containsAll(listOf("Schedule 1", "0 categories allowed, 3 blocked", "08:00 PM - 09:00 PM")))
            (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            waitFor(activity, 20) { schedules()?.isShown == true && schedules().childCount > 0 }
            StartApp.idle(activity, 2)
            schedules().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.screen_time_toggle).performClick()
            waitFor(activity, 20) { !schedule().getBoolean("is_enabled") }
            assertFalse(schedule().getBoolean("is_enabled"))

            // The child's device asks for a site; the cloud pushes the request to the parent's devices.
            assertEquals(201, slip(child, "games.example.test"))
            val push = outbox.readLines().map { JSONObject(it) }.last { it.getString("channel") == "push" }.getJSONObject("data")
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            Robolectric.buildService(GoogleFCMMessageReceiver::class.java).create().get()
                .onMessageReceived(RemoteMessage.Builder("parent").setData(push.keys().asSequence().associateWith { push.getString(it) }).build())
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            waitFor(activity, 20) { notifications.allNotifications.isNotEmpty() }
            val notification = notifications.allNotifications.last()
            assertEquals("Robin asks for games.example.test", shadowOf(notification).contentTitle.toString())

            // A tap: the app opens the slip screen with the notification's request (BaseActivity's link).
            val body = shadowOf(notification.contentIntent).savedIntent.getStringExtra("permission_slip_body")!!
            host(activity).navController.navigate(NavigationUri.PERMISSION_SLIP_FRAGMENT.getUri(body))
            waitFor(activity, 20) { destination(activity) == PermissionSlipFragment::class.java.name }
            StartApp.idle(activity, 2)
            assertTrue("games.example.test" in text(activity))
            shown<View>(activity, R.id.allowBtn).performClick()
            waitFor(activity, 20) { account(state).getJSONObject("parental").getJSONObject("slips").toString().contains("approved") }
            val stored = account(state).getJSONObject("parental").getJSONObject("slips").getJSONObject(push.getString("PermissionSlipID"))
            assertEquals("approved", stored.getString("status"))
            // The answer closes the slip (the app's whole task).
            waitFor(activity, 10) { activity.isFinishing }
            assertTrue(activity.isFinishing)
        } finally {
            cloud.destroy()
        }
    }

    private fun shownFragment(activity: android.app.Activity) =
        host(activity).childFragmentManager.fragments.last()

    private fun counts(activity: android.app.Activity) =
        text(activity).dropWhile { it != "Categories allowed" }.take(4)

    private fun account(state: File): JSONObject {
        val cloud = JSONObject(state.readText())
        val client = (RuntimeEnvironment.getApplication() as PPSApplication).mBackgroundInitializer.mAppStateManager.cspClientId
        return cloud.getJSONObject("accounts").getJSONObject(cloud.getJSONObject("clients").getString(client))
    }

    /** The child's device (signed in to the family's account) asks for [domain]; the cloud's answer code. */
    private fun slip(child: String, domain: String): Int {
        val token = (RuntimeEnvironment.getApplication() as PPSApplication).mBackgroundInitializer.mAppStateManager.accessToken
        val connection = URL("http://127.0.0.1:" + System.getProperty("cloud.port", "8765") + "/trek/policystore-orch/policy-store/v1/permissionslips")
            .openConnection() as HttpURLConnection
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(JSONObject(mapOf("user_ref_id" to child, "domain" to domain, "duration" to "00:30")).toString().toByteArray()) }
        return connection.responseCode
    }
}
