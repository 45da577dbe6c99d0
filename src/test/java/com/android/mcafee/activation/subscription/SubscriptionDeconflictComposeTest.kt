package com.android.mcafee.activation.subscription

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavController
import com.android.mcafee.activation.registration.OnBoardingCreateAccountAuth0ViewModel
import com.android.mcafee.activation.registration.OnBoardingCreateAccountAuth0ViewModel.DeconflictionData
import com.android.mcafee.network.NetworkCache
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.start.StartApp
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.android.storage.StorageEncryptor
import com.zenrivio.oauth.auth0.AuthOManager
import com.zenrivio.oauth.auth0.AuthOStorage
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionDeconflictComposeTest {

    private object PlainText : StorageEncryptor {
        override fun encode(data: String): String = data
        override fun decode(data: String): String = data
        override fun decodeWithNoExtraDecoration(data: String): String = data
        override fun supportSalting(): Boolean = false
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** Continue reports the selected subscription as the one to provision. */
    @Test
    fun continueReportsTheSelectedSubscription() {
        val application: Application = RuntimeEnvironment.getApplication()
        val settings = EncryptedPreferencesSettings(application, "deconflict_test", PlainText)
        val configManager = ConfigManager(application, settings)
        val appStateManager = AppStateManager(settings, configManager)
        val viewModel = OnBoardingCreateAccountAuth0ViewModel(application, unused(), appStateManager,
            AuthOManager(configManager, AuthOStorage(appStateManager), unused(), appStateManager), unused(), NetworkCache())
        val subscriptions = mutableListOf(DeconflictionData(), DeconflictionData(),
            DeconflictionData("Family", 0, "a@example.com", "sub-1"), DeconflictionData("Single", 0, "b@example.com", "sub-2"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SubscriptionConflictCompose(subscriptions, viewModel, NavController(activity))
        }
        shadowOf(activity.mainLooper).idle()

        assertTrue(StartApp.tapTag(activity.window.decorView, "subscriptionDeConfliction_btn_continue"))
        shadowOf(activity.mainLooper).idle()

        assertEquals("sub-1", appStateManager.provisionId)
    }
}
