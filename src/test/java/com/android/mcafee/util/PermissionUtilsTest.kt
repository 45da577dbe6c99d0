package com.android.mcafee.util

import android.Manifest
import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionUtilsTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    @Test
    fun asksForNotificationsOnlyUntilGranted() {
        val utils = PermissionUtils(application)
        assertTrue(utils.checkForNotificationPermission())
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertFalse(utils.checkForNotificationPermission())
    }

    @Test
    fun backgroundLocationIsNotRequestedAboveApi29() {
        assertArrayEquals(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            PermissionUtils(application).getLocationPermissions()
        )
    }
}
