package com.zenrivio.parental.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.android.storage.StorageEncryptor
import com.zenrivio.parental.networkservice.ParentalControlsService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChildUsersViewModelTest {

    private object PlainText : StorageEncryptor {
        override fun encode(data: String): String = data
        override fun decode(data: String): String = data
        override fun decodeWithNoExtraDecoration(data: String): String = data
        override fun supportSalting(): Boolean = false
    }

    @Test
    fun quickTimeZoneResultFollowsTheStartedMark() {
        val application: Application = RuntimeEnvironment.getApplication()
        val settings = EncryptedPreferencesSettings(application, "parental_test", PlainText)
        // A service that answers at once: the time zone is saved.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ParentalControlsService::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            if (method.name == "sendTimeZone") (args[1] as MutableLiveData<String>).postValue("201")
            null
        } as ParentalControlsService
        val viewModel = ChildUsersViewModel(application, AppStateManager(settings, ConfigManager(application, settings)), service)
        val seen = mutableListOf<String>()

        viewModel.sendTimeZone().observeForever { seen.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("", "201"), seen)
    }
}
