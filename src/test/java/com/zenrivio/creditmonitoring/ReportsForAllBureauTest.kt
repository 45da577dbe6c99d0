package com.zenrivio.creditmonitoring

import android.app.Application
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.start.StartApp
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.android.storage.StorageEncryptor
import com.zenrivio.creditmonitoring.cloudservice.BureauAPI
import com.zenrivio.creditmonitoring.cloudservice.CreditMonitoringApi
import com.zenrivio.creditmonitoring.data.CreditReportResponse
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringSetUpViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryInquiriesListViewModel
import com.zenrivio.creditmonitoring.util.CMDateUtil
import java.util.Calendar
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportsForAllBureauTest {

    /** Interface instance whose encode/decode hand the value back and whose other calls answer null. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name == "encode" || method.name == "decode") args[0] else null
        } as T

    @Test
    fun oneBureauScoreIsReportedAndStoredAndNoBodyIsAFailure() = runBlocking {
        val application: Application = RuntimeEnvironment.getApplication()
        val settings = EncryptedPreferencesSettings(application, "credit_test", stub(StorageEncryptor::class.java))
        val appStateManager = AppStateManager(settings, ConfigManager(application, settings))
        val repository = CMRepositoryImpl(
            application, appStateManager, stub(UserInfoProvider::class.java),
            stub(CreditMonitoringApi::class.java), stub(BureauAPI::class.java), CoroutineScope(Dispatchers.Unconfined)
        )
        val oneBScore = """{"BundleComponents":{"BundleComponent":{"CreditScoreType":
            {"@riskScore":"712","Source":{"Bureau":{"@symbol":"TUC"}}}}}}"""

        val result = repository.getReportsForAllBureau(
            CreditReportResponse(), mapOf(Feature.ONE_B_SCORE.name to oneBScore)
        ).first()
        assertTrue(result.isSuccess)
        assertEquals("712", result.data!!.single().score)
        assertEquals("TUC", result.data!!.single().bureauSymbol)
        assertEquals(712, appStateManager.creditScore)

        val none = repository.getReportsForAllBureau(CreditReportResponse(), emptyMap()).first()
        assertFalse(none.isSuccess)
        assertEquals(111, none.code)
    }

    @Test
    fun aFailedAlertDetailFetchIsEmittedWithTheBodysMessage() = runBlocking {
        StartApp.phone(false)
        val application: Application = RuntimeEnvironment.getApplication()
        val settings = EncryptedPreferencesSettings(application, "credit_test", stub(StorageEncryptor::class.java))
        val call = Proxy.newProxyInstance(Call::class.java.classLoader, arrayOf(Call::class.java)) { _, _, _ ->
            Response.error<String>(404, """{"message":"gone"}""".toResponseBody())
        }
        val bureau = Proxy.newProxyInstance(BureauAPI::class.java.classLoader, arrayOf(BureauAPI::class.java)) { _, _, _ -> call } as BureauAPI
        val repository = CMRepositoryImpl(
            application, AppStateManager(settings, ConfigManager(application, settings)), stub(UserInfoProvider::class.java),
            stub(CreditMonitoringApi::class.java), bureau, CoroutineScope(Dispatchers.Unconfined)
        )
        val result = repository.getCreditAlertDetailsFromUrl("https://bureau.example/alert").single()
        assertFalse(result.isSuccess)
        assertEquals(404, result.code)
        assertEquals("gone", result.message)
    }

    @Test
    fun aBirthDateOneDayShortOfEighteenYearsIsNotAdult() {
        val application: Application = RuntimeEnvironment.getApplication()
        val settings = EncryptedPreferencesSettings(application, "credit_age_test", stub(StorageEncryptor::class.java))
        val viewModel = CreditMonitoringSetUpViewModel(application, stub(UserInfoProvider::class.java), stub(ProductSettings::class.java),
            AppStateManager(settings, ConfigManager(application, settings)), stub(FeatureManager::class.java), CommonPhoneUtils())
        assertFalse(viewModel.getDate(Calendar.getInstance().apply { add(Calendar.YEAR, -18); add(Calendar.DAY_OF_MONTH, 1) }).second)
        assertTrue(viewModel.getDate(Calendar.getInstance().apply { add(Calendar.YEAR, -18) }).second)
    }

    @Test
    fun anInquiryPhoneThatIsNoNumberIsShownAsGiven() {
        val application: Application = RuntimeEnvironment.getApplication()
        val settings = EncryptedPreferencesSettings(application, "credit_test", stub(StorageEncryptor::class.java))
        val viewModel = ReportSummaryInquiriesListViewModel(
            application, stub(FeatureManager::class.java), AppStateManager(settings, ConfigManager(application, settings))
        )
        assertEquals("N/A", viewModel.formatPhoneNumber("N/A"))
    }

    @Test
    fun elevenMonthsAgoReadsInMonths() {
        val application: Application = RuntimeEnvironment.getApplication()
        val scan = Calendar.getInstance().apply { add(Calendar.MONTH, -11) }.timeInMillis
        assertEquals(
            application.resources.getQuantityString(R.plurals.cm_month_ago, 11, 11),
            CMDateUtil.getDisplayDate(application, scan)
        )
    }
}
