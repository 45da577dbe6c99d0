package com.android.mcafee.ui.framework

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.android.mcafee.ui.framework.databinding.SettingsMynotificationsBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsNotificationsBindingTest {

    @Test
    fun notificationSettingsLayoutBindsThroughTheShellMapper() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar
        )
        val rootView = LayoutInflater.from(context).inflate(R.layout.settings_mynotifications, null, false)
        // MyNotificationsFragment binds its view this way; the shell's DataBinderMapperImpl makes the binding.
        val binding = SettingsMynotificationsBinding.bind(rootView)
        assertNotNull(binding.rvNotifications)
        assertNotNull(binding.toolbar.toolbarTitle)
    }
}
