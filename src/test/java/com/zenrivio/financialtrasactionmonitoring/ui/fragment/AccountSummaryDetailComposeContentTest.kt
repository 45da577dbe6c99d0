package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.android.storage.StorageEncryptor
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountSummaryDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSummaryDetailComposeContentTest {

    private object PlainText : StorageEncryptor {
        override fun encode(data: String): String = data
        override fun decode(data: String): String = data
        override fun decodeWithNoExtraDecoration(data: String): String = data
        override fun supportSalting(): Boolean = false
    }

    private fun balance(view: View): String? {
        fun node(n: SemanticsNode): String? =
            if (n.config.getOrNull(SemanticsProperties.TestTag) == "summary_balance") n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            else n.children.firstNotNullOfOrNull { node(it) }
        if (view is ViewRootForTest) return node(view.semanticsOwner.unmergedRootSemanticsNode)
        return if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { balance(view.getChildAt(it)) } else null
    }

    @Test
    fun cashHeaderTotalsOnlyCashAccounts() {
        val application: Application = RuntimeEnvironment.getApplication()
        val settings = EncryptedPreferencesSettings(application, "ftm_test", PlainText)
        val viewModel = AccountSummaryDetailsViewModel(application, AppStateManager(settings, ConfigManager(application, settings)))
        val accounts = listOf(
            Gson().fromJson("""{"CONTAINER":"bank","balance":{"currency":"USD","amount":100.0}}""", Accounts::class.java),
            Gson().fromJson("""{"CONTAINER":"creditCard","balance":{"currency":"USD","amount":250.0}}""", Accounts::class.java),
        )
        val header = mutableStateOf(viewModel.getAccountSummaryItem(application.getString(R.string.ftm_cash)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AccountSummaryDetailComposeContent(header, "summary", mutableStateOf(accounts), application.resources, viewModel)()
        }
        shadowOf(activity.mainLooper).idle()

        assertEquals("$100", balance(activity.window.decorView))
    }
}
