package com.zenrivio.financialtrasactionmonitoring

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.host
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardFragment
import com.zenrivio.creditmonitoring.CreditMonitoringTest.Companion.findView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialMonitoringSetOverLimitFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialMonitoringSetUpFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialTransactionsDetailsFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringFastLinksFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringAllAccountsListFragment
import com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringDashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.json.JSONTokener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [TransactionMonitoringTest.PostingWebView::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransactionMonitoringTest {

    /** Robolectric's WebView loads no posted page: keeps what the app posts, for the test to send. */
    @Implements(WebView::class)
    class PostingWebView : ShadowWebView() {
        var posted: Pair<String, ByteArray>? = null

        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) { posted = url to postData }
    }

    private fun post(url: URL, form: String): String {
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.doOutput = true
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }


    /** Types [text] into the text field tagged [tag]; false while there is none. */
    private fun type(view: View, tag: String, text: String): Boolean {
        fun node(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: n.children.firstNotNullOfOrNull { node(it) }
        fun field(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null } ?: n.children.firstNotNullOfOrNull { field(it) }
        if (view is ViewRootForTest) node(view.semanticsOwner.unmergedRootSemanticsNode)?.let(::field)?.let {
            return it.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        return view is ViewGroup && (0 until view.childCount).any { type(view.getChildAt(it), tag, text) }
    }

    /** The texts, field texts and tags (as #tag) that the shown screen holds. */
    private fun texts(view: View): List<String> {
        fun node(n: SemanticsNode): List<String> =
            (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
                listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag)?.let { "#$it" }) + n.children.flatMap { node(it) }
        return (if (view is ViewRootForTest) node(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()) +
            (if (view is android.widget.TextView && view.isShown) listOf(view.text.toString()) else emptyList())
    }

    /**
     * Behind the licence check, from the set-up link: the terms ticked, the bank-link page that the
     * app posts its enrolment token to (served by the stand-in, sent here as Robolectric's WebView
     * loads no posted page), the bank picked there, and the page's exit message through the app's
     * YWebViewHandler bridge, which takes the set-up on to its over-limit step; there a negative
     * limit is refused (no Save), the large deposit limit is lowered below the account's pay and
     * saved, the account list shows the picked bank's account, not the other bank's, and Next opens
     * the dashboard, whose summary lists the account's suspicious transactions (the large purchase,
     * and the pay now over the deposit limit), not its ordinary ones; the transactions tab lists the
     * suspicious ones, and the pay's details say why it was flagged and name its bank.
     */
    @Test
    fun theBankLinkPageLinksTheBanksAccount() {
        val cloud = StartApp.cloud(File("target/ftm-test-cloud.log"))
        try {
            BehindLicence.run(null)
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 30) { destination(activity) == NorthStarDashboardFragment::class.java.name }
            host(activity).navController.navigate(NavigationUri.URI_TRANSACTION_MONITORING_SETUP_FRAGMENT.uri)
            waitFor(activity, 10) { destination(activity) == FinancialMonitoringSetUpFragment::class.java.name }
            waitFor(activity, 10) { StartApp.tapTag(activity.window.decorView, "ftm_setup_checkbox") }
            waitFor(activity, 10) { StartApp.tapTag(activity.window.decorView, "ftm_setup_button") }
            val webView = { findView(activity.window.decorView) { it is WebView } as WebView? }
            waitFor(activity, 20) { webView()?.let { Shadow.extract<PostingWebView>(it).posted } != null }
            assertEquals(TransactionMonitoringFastLinksFragment::class.java.name, destination(activity))
            val web = webView()!!
            val page = Shadow.extract<PostingWebView>(web)
            var html = post(URL(page.posted!!.first), String(page.posted!!.second))
            val form = Regex("<form method=\"post\" action=\"([^\"]+)\">").find(html)!!.groupValues[1]
            val token = Regex("name=\"accessToken\" value=\"([^\"]*)\"").find(html)!!.groupValues[1]
            val provider = Regex("value=\"(\\d+)\">First River Bank").find(html)!!.groupValues[1]
            html = post(URL(URL(page.posted!!.first), form), "accessToken=" + URLEncoder.encode(token, "UTF-8") + "&providerId=" + provider)
            val message = JSONTokener(Regex("YWebViewHandler\\.postMessage\\((.*)\\)</script>").find(html)!!.groupValues[1]).nextValue() as String
            val bridge = shadowOf(web).getJavascriptInterface("YWebViewHandler")
            bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, message)
            waitFor(activity, 10) { destination(activity) == FinancialMonitoringSetOverLimitFragment::class.java.name }
            assertEquals(FinancialMonitoringSetOverLimitFragment::class.java.name, destination(activity))
            waitFor(activity, 10) { "5000" in texts(activity.window.decorView) }
            waitFor(activity, 10) { type(activity.window.decorView, "ftm_overlimit_deposit_value", "-5") }
            StartApp.idle(activity, 1)
            assertTrue("Use digits only" in texts(activity.window.decorView))
            assertFalse(StartApp.tapTag(activity.window.decorView, "ftm_overlimit_save_button"))
            waitFor(activity, 10) { type(activity.window.decorView, "ftm_overlimit_deposit_value", "2000") }
            waitFor(activity, 10) { StartApp.tapTag(activity.window.decorView, "ftm_overlimit_save_button") }
            StartApp.idle(activity, 5)
            waitFor(activity, 20) { "Everyday Checking" in texts(activity.window.decorView) }
            assertEquals(TransactionMonitoringAllAccountsListFragment::class.java.name, destination(activity))
            assertTrue("Everyday Checking" in texts(activity.window.decorView))
            assertFalse("Rewards Card" in texts(activity.window.decorView))
            waitFor(activity, 10) { StartApp.tapTag(activity.window.decorView, "ftm_accounts_list_next_btn") }
            waitFor(activity, 10) { destination(activity) == TransactionMonitoringDashboardFragment::class.java.name }
            assertEquals(TransactionMonitoringDashboardFragment::class.java.name, destination(activity))
            waitFor(activity, 20) { "Electronics purchase" in texts(activity.window.decorView) }
            val summary = texts(activity.window.decorView)
            assertTrue("Electronics purchase" in summary)
            assertTrue("Payroll" in summary)
            assertFalse("Grocery store" in summary)
            waitFor(activity, 10) { StartApp.tapTag(activity.window.decorView, "ftm_dashboard_Transactions") }
            waitFor(activity, 10) { "ftm_transactions_transaction_item" in texts(activity.window.decorView).joinToString() }
            val transactions = texts(activity.window.decorView)
            assertTrue("Payroll" in transactions)
            assertTrue("Electronics purchase" in transactions)
            assertFalse("Grocery store" in transactions)
            waitFor(activity, 10) { StartApp.tapTag(activity.window.decorView, "ftm_transactions_transaction_item") }
            waitFor(activity, 10) { destination(activity) == FinancialTransactionsDetailsFragment::class.java.name }
            waitFor(activity, 10) { "First River Bank" in texts(activity.window.decorView) }
            assertTrue("This deposit is over your large deposit limit." in texts(activity.window.decorView))
            assertTrue("First River Bank" in texts(activity.window.decorView))
        } finally {
            cloud.destroy()
        }
    }
}
