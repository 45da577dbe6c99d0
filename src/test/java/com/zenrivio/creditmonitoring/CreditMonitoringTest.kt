package com.zenrivio.creditmonitoring

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardFragment
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.host
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.start.WebPage
import com.android.mcafee.widget.PinView
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.fragment.CreditAlertDetailFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditAlertsMainFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringSetUpInfoFragment
import com.zenrivio.creditmonitoring.ui.fragment.CreditScoreOverviewFragment
import com.zenrivio.creditmonitoring.ui.fragment.FullSSNValidationFragment
import com.zenrivio.creditmonitoring.ui.fragment.KBAVerificationFragment
import com.zenrivio.creditmonitoring.ui.fragment.OTPVerificationConfirmFragment
import com.zenrivio.creditmonitoring.ui.fragment.VerificationSuccessFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.NumberFormat

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreditMonitoringTest {

    /**
     * Behind the licence check on a one-bureau credit plan, from the set-up card's link: the form
     * with the person of the cloud's credit file but only the SSN's last four digits (no file has
     * that SSN: the cloud answers 400 and the app asks for the full SSN), the full SSN, a wrong
     * round of answers (the cloud asks again), the right ones, the score that the file holds for
     * that SSN, the lock turned on, the report and an alert's details. Then the form again with
     * a credit file without questions: the cloud offers a text to the file's phone number, the app
     * asks for the code, refuses a wrong one and takes the one the cloud sent. (The app starts
     * once a class: a second start in the same run stays on the form.)
     */
    @Test
    fun enrolmentLeadsToTheScoreAndTheLockTurnsOn() {
        val outbox = File.createTempFile("outbox", ".jsonl")
        val cloud = StartApp.cloud(File("target/credit-test-cloud.log"), "--outbox", outbox.path)
        try {
            val activity = setUp()
            form(activity, ALEX + (R.id.etSSN to "3456"), 1985, 2, 14)
            waitFor(activity, 20) { destination(activity) == FullSSNValidationFragment::class.java.name }
            listOf(R.id.et_ssn, R.id.et_confirm_ssn).forEach { activity.findViewById<EditText>(it).setText("900-12-3456") }
            activity.findViewById<View>(R.id.continue_btn).performClick()
            waitFor(activity, 20) { destination(activity) == KBAVerificationFragment::class.java.name && text(activity, "Maple Avenue") != null }
            answer(activity, "Maple Avenue", "I have no car loan")
            waitFor(activity, 20) { text(activity, activity.getString(R.string.confirm_your_identity_again)) != null }
            answer(activity, "Harbor Lane", "I have no car loan")
            waitFor(activity, 20) { destination(activity) == VerificationSuccessFragment::class.java.name }

            activity.findViewById<View>(R.id.seeCreditScoreButton).performClick()
            waitFor(activity, 30) { activity.findViewById<TextView>(R.id.scoreValue)?.isShown == true }
            assertEquals(CreditScoreOverviewFragment::class.java.name, destination(activity))
            assertEquals("712", activity.findViewById<TextView>(R.id.scoreValue).text.toString())

            val lock = activity.findViewById<SwitchCompat>(R.id.creditLock)
            assertEquals(activity.getString(R.string.credit_lock_off), lock.text.toString())
            lock.performClick()
            StartApp.idle(activity, 2)
            val confirm = ShadowDialog.getLatestDialog().window!!.decorView
            check(StartApp.click(confirm, activity.getString(R.string.credit_lock_text)))
            waitFor(activity, 20) { activity.findViewById<SwitchCompat>(R.id.creditLock).text == activity.getString(R.string.credit_lock_on) }
            assertEquals(activity.getString(R.string.credit_lock_on), activity.findViewById<SwitchCompat>(R.id.creditLock).text.toString())

            // The report's financials page: the balances of the file's three accounts summed.
            activity.findViewById<View>(R.id.viewReportBtn).performClick()
            waitFor(activity, 20) { activity.findViewById<ViewPager2>(R.id.creditReportsListPager)?.adapter != null }
            activity.findViewById<ViewPager2>(R.id.creditReportsListPager).currentItem = 2
            val total = { (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("f2")?.view?.findViewById<TextView>(R.id.totalDebtTitle)?.text.toString() }
            val money = NumberFormat.getCurrencyInstance()
            waitFor(activity, 10) { total() == activity.getString(R.string.credit_report_financials_total_debt, money.format(8460.0)) }
            assertEquals(activity.getString(R.string.credit_report_financials_total_debt, money.format(8460.0)), total())

            // The credit used page: the $1,840 balance of the file's card against its $5,000 limit.
            activity.findViewById<ViewPager2>(R.id.creditReportsListPager).currentItem = 3
            val used = { (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("f3")?.view?.findViewById<TextView>(R.id.text_view_progress)?.text.toString() }
            waitFor(activity, 10) { used() == activity.getString(R.string.credit_limit_percentage, 36) }
            assertEquals(activity.getString(R.string.credit_limit_percentage, 36), used())

            // The alerts list (the link a credit alert opens): the file's two alerts.
            host(activity).navController.navigate(NavigationUri.CREDIT_ALERT_LIST.uri)
            waitFor(activity, 20) { text(activity, activity.getString(R.string.change_of_address)) != null }
            assertEquals(CreditAlertsMainFragment::class.java.name, destination(activity))
            assertNotNull(text(activity, activity.getString(R.string.credit_inquiry_alerts)))

            // An alert's details: the inquiry, reported in the month of the file's alert, by its inquirer.
            check(StartApp.click(activity.window.decorView, activity.getString(R.string.credit_inquiry_alerts)))
            waitFor(activity, 20) { destination(activity) == CreditAlertDetailFragment::class.java.name && text(activity, "Summit Credit") != null }
            assertNotNull(text(activity, activity.getString(R.string.reported_on) + " April 2024"))
            assertNotNull(text(activity, "Summit Credit"))

            // Contact support: the bureau's row opens the dialler with its number.
            host(activity).navController.navigate(NavigationUri.CREDIT_MONITORING_CONTACT_SUPPORT.uri)
            StartApp.idle(activity, 3)
            while (shadowOf(activity).nextStartedActivity != null) Unit
            check(StartApp.click(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.contact_support_number_trasnunion)))
            assertEquals("tel:(800) 680-7289", shadowOf(activity).nextStartedActivity?.data.toString())
            ShadowDialog.getLatestDialog().dismiss()

            // A credit file without questions: proved by a code sent to the file's phone number.
            host(activity).navController.navigate(NavigationUri.CREDIT_MONITORING_SETUP_INFO.uri)
            StartApp.idle(activity, 5)
            waitFor(activity, 10) { StartApp.tapTag(activity.window.decorView, "ftm_setup_button") }
            waitFor(activity, 10) { activity.findViewById<View>(R.id.etSSN)?.isShown == true }
            form(activity, mapOf(R.id.et_firstname to "Jordan", R.id.et_lastname to "Test", R.id.etStreetAddress to "12 Harbor Lane",
                R.id.et_city to "Springfield", R.id.et_zipcode to "62701", R.id.etPhoneNumber to "5550100456",
                R.id.etEmail to "jordan@example.test", R.id.etSSN to "900987654"), 1990, 10, 2)
            waitFor(activity, 20) { activity.findViewById<View>(R.id.sendTextBtn)?.isShown == true }
            assertEquals(OTPVerificationConfirmFragment::class.java.name, destination(activity))
            activity.findViewById<View>(R.id.sendTextBtn).performClick()
            val sheet = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> find<PinView>(d) { it.isShown } } }
            waitFor(activity, 20) { sheet() != null }
            val pin = sheet()!!
            fun enter(code: String) {
                code.forEachIndexed { i, c -> (pin.getChildAt(i) as EditText).setText(c.toString()) }
                pin.rootView.findViewById<View>(R.id.btnOtpVerify).performClick()
            }
            val refused = activity.getString(R.string.otp_error_remaining_times, 2, 3)
            enter("000000")
            waitFor(activity, 20) { find<TextView>(pin.rootView) { it.isShown && it.text.toString() == refused } != null }
            assertNotNull(find<TextView>(pin.rootView) { it.isShown && it.text.toString() == refused })
            enter(WebPage.code(outbox, "5550100456"))
            waitFor(activity, 20) { destination(activity) == VerificationSuccessFragment::class.java.name }
            assertEquals(VerificationSuccessFragment::class.java.name, destination(activity))
        } finally {
            cloud.destroy()
            outbox.delete()
        }
    }

    companion object {
        /**
         * Behind the licence check on a one-bureau credit plan, from the set-up card's link, sends
         * the form with the person of the cloud's credit file; returns on the identity questions.
         */
        fun enrol(): Activity {
            val activity = setUp()
            form(activity, ALEX, 1985, 2, 14)
            waitFor(activity, 20) { destination(activity) == KBAVerificationFragment::class.java.name && text(activity, "Maple Avenue") != null }
            return activity
        }

        val ALEX = mapOf(R.id.et_firstname to "Alex", R.id.et_lastname to "Sample", R.id.etStreetAddress to "12 Harbor Lane",
            R.id.et_city to "Springfield", R.id.et_zipcode to "62701", R.id.etPhoneNumber to "5550100123",
            R.id.etEmail to "alex@example.test", R.id.etSSN to "900123456")

        /** Behind the licence check on a one-bureau credit plan, from the set-up card's link to the form. */
        fun setUp(): Activity {
            BehindLicence.run(null)
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 30) { destination(activity) == NorthStarDashboardFragment::class.java.name }
            val host = host(activity)
            host.navController.navigate(NavigationUri.CREDIT_MONITORING_SETUP_INFO.uri)
            val info = { host.childFragmentManager.fragments.filterIsInstance<CreditMonitoringSetUpInfoFragment>().firstOrNull() }
            waitFor(activity, 20) { info() != null }
            plan(info()!!.mFeatureManager, "consumer-plus")

            waitFor(activity, 10) { StartApp.tapTag(activity.window.decorView, "ftm_setup_button") }
            waitFor(activity, 10) { activity.findViewById<View>(R.id.etSSN)?.isShown == true }
            return activity
        }

        /** Fills the form with [fields], the date of birth and Illinois, and sends it. */
        fun form(activity: Activity, fields: Map<Int, String>, year: Int, month: Int, day: Int) {
            fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }
            activity.findViewById<View>(R.id.et_dob).performClick()
            StartApp.idle(activity, 2)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
                updateDate(year, month, day)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            activity.findViewById<View>(R.id.etState).performClick()
            StartApp.idle(activity, 3)
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            find<SearchView>(sheet) { true }!!.setQuery("Illinois", false)
            StartApp.idle(activity, 5)
            check(StartApp.click(sheet, "Illinois"))
            StartApp.idle(activity, 5)
            activity.findViewById<View>(R.id.continue_btn).performClick()
        }

        /**
         * Records a paid plan's credit features as the app's feature syncs record them: the
         * catalog's features of [code] as definitions and as the account's entitled feature list.
         */
        fun plan(featureManager: FeatureManager, code: String) {
            val catalog = JSONObject(File("stubs/cloud/data/catalog.json").readText())
            val names = catalog.getJSONObject("plans").getJSONArray(code).let { a -> (0 until a.length()).map { a.getString(it) } }
            val all = catalog.getJSONArray("features")
            val features = (0 until all.length()).map { all.getJSONObject(it) }.filter { it.getString("name") in names }
            val list = JSONObject()
            features.forEach {
                list.put(it.getString("list_key"), JSONObject().put("name", it.getString("name"))
                    .put("category", it.optString("category")).put("entitled", "true").put("enabled", true))
            }
            featureManager.updateFeaturesDefinition(JSONArray(features).toString())
            featureManager.updateEinsteinFeatureListData(list.toString())
        }

        fun answer(activity: Activity, vararg choices: String) {
            choices.forEach { StartApp.click(activity.window.decorView, it); StartApp.idle(activity, 1) }
            activity.findViewById<View>(R.id.continue_btn).performClick()
        }

        fun text(activity: Activity, text: String) = find<TextView>(activity.window.decorView) { it.isShown && it.text.toString() == text }

        inline fun <reified T : View> find(view: View, crossinline match: (T) -> Boolean): T? =
            findView(view) { it is T && match(it) } as T?

        fun findView(view: View, match: (View) -> Boolean): View? {
            if (match(view)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), match)?.let { return it }
            return null
        }
    }
}
