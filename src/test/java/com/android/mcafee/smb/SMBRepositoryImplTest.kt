package com.android.mcafee.smb

import android.app.Application
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.smb.cloudservice.SMBService
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.android.mcafee.smb.storage.ModuleStateManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.android.storage.StorageEncryptor
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SMBRepositoryImplTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    private object PlainText : StorageEncryptor {
        override fun encode(data: String): String = data
        override fun decode(data: String): String = data
        override fun decodeWithNoExtraDecoration(data: String): String = data
        override fun supportSalting(): Boolean = false
    }

    private inline fun <reified T> fake(crossinline answer: () -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> answer() } as T

    @Test
    fun aFailedEventStatesSendIsReportedOnce() {
        val calls = LinkedBlockingQueue<String>()
        val service = fake<SMBService> { flow<Boolean> { throw IOException() } }
        val settings = EncryptedPreferencesSettings(application, "smb_test", PlainText)
        val repository = SMBRepositoryImpl(
            fake<ModuleStateManager> { "" }, fake<ExternalDataProvider> { "client-1" }, service,
            AppStateManager(settings, ConfigManager(application, settings))
        )

        repository.sendEventsState(false, hashMapOf<String, Any>("AGENT_PING" to "1"), object : SMBRepository.OnRepositoryCallListener {
            override fun onSuccess() { calls.add("onSuccess") }
            override fun onFailure() { calls.add("onFailure") }
            override fun onError() { calls.add("onError") }
        })

        assertEquals("onError", calls.poll(5, TimeUnit.SECONDS))
        assertNull(calls.poll(1, TimeUnit.SECONDS))
    }
}
