package com.zenrivio.csp.services

import android.app.Application
import android.os.Looper
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.android.storage.StorageEncryptor
import com.zenrivio.csp.common.api.CspApiClient
import com.zenrivio.csp.data.ExternalDataProvider
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CSPTokenManagerTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    private object PlainText : StorageEncryptor {
        override fun encode(data: String): String = data
        override fun decode(data: String): String = data
        override fun decodeWithNoExtraDecoration(data: String): String = data
        override fun supportSalting(): Boolean = false
    }

    private fun listener(results: LinkedBlockingQueue<String>, name: String) =
        object : CSPTokenManager.OnTokensFetchListener {
            override fun onTokensFetched(tokens: HashMap<String, String>) {
                results.add(name)
            }
        }

    /**
     * A POST fetch and a GET fetch started together on one manager each hear their own result.
     */
    @Test
    fun twoFetchesStartedTogetherEachGetTheirOwnResult() {
        val settings = EncryptedPreferencesSettings(application, "csp_token_test", PlainText)
        val keys = Proxy.newProxyInstance(ExternalDataProvider::class.java.classLoader,
            arrayOf(ExternalDataProvider::class.java)) { _, _, _ -> "00" } as ExternalDataProvider
        val manager = CSPTokenManager(CspApiClient.Builder(application), keys,
            AppStateManager(settings, ConfigManager(application, settings)))
        val results = LinkedBlockingQueue<String>()

        manager.getTokensForPostAsync("{}", listener(results, "post"))
        manager.getTokensForGETAsync(listener(results, "get"))

        val heard = mutableListOf<String>()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            results.poll(100, TimeUnit.MILLISECONDS)?.let { heard.add(it) }
            if (heard.size == 2) break
        }
        shadowOf(Looper.getMainLooper()).idle()
        results.poll(500, TimeUnit.MILLISECONDS)?.let { heard.add(it) }
        assertEquals(listOf("get", "post"), heard.sorted())
    }
}
