package com.zenrivio.pps.settings.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoveSettingFailureActionTest {

    @Test
    fun aFailedRemovalIsBroadcastToThisAppOnly() {
        val app = RuntimeEnvironment.getApplication()
        RemoveSettingFailureAction(app, Event().apply { data["value"] = "919876543210" }).run()
        val sent = shadowOf(app).broadcastIntents.last()
        assertEquals(RemoveSettingFailureAction.BROADCAST_ACTION_REMOVE_SETTING, sent.action)
        assertEquals(app.packageName, sent.`package`)
    }
}
