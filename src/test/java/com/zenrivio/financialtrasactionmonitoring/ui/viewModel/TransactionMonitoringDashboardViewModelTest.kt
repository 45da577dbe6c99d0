package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.android.storage.StorageEncryptor
import com.google.gson.Gson
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionMonitoringDashboardViewModelTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    private object PlainText : StorageEncryptor {
        override fun encode(data: String): String = data
        override fun decode(data: String): String = data
        override fun decodeWithNoExtraDecoration(data: String): String = data
        override fun supportSalting(): Boolean = false
    }

    private fun viewModel(): TransactionMonitoringDashboardViewModel {
        val settings = EncryptedPreferencesSettings(application, "ftm_test", PlainText)
        return TransactionMonitoringDashboardViewModel(application, AppStateManager(settings, ConfigManager(application, settings)))
    }

    @Test
    fun transactionsTabGroupsByDateNewestFirstAndDropsUndated() {
        val transactions = listOf(
            Transactions(id = 1, transactionDate = "2024-01-05"),
            Transactions(id = 2, transactionDate = "2024-03-01"),
            Transactions(id = 3, transactionDate = null),
            Transactions(id = 4, transactionDate = "2024-01-05"),
        )

        val groups = viewModel().bindTransactionsList(transactions)

        assertEquals(listOf("2024-03-01", "2024-01-05"), groups.keys.toList())
        assertEquals(listOf(1, 4), groups.getValue("2024-01-05").map { it.id })
    }

    @Test
    fun disconnectedCountSkipsAccountWithoutDatasetAndCountsExpiredConsent() {
        val accounts = listOf(
            Gson().fromJson("""{"id":1,"dataset":[]}""", Accounts::class.java),
            Gson().fromJson("""{"id":2,"dataset":[{"additionalStatus":"CONSENT_EXPIRED"}]}""", Accounts::class.java),
            Gson().fromJson("""{"id":3,"dataset":[{"additionalStatus":"AVAILABLE_DATA_RETRIEVED"}]}""", Accounts::class.java),
        )
        val vm = viewModel()

        vm.bindDisconnectedAccounts(accounts)

        assertEquals(1, vm.disconnectedAccountValue.value)
    }
}
