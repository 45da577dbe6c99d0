package com.zenrivio.vpn.action

import com.zenrivio.vpn.ui.events.ApplyKillSwitchStateEvent
import com.zenrivio.vpn.ui.events.RetryLastLocationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VpnServiceActionsTest {

    /** The action of the retry event asks the foreground service to retry the last connection. */
    @Test
    fun retryLastConnectionStartsTheService() {
        val app = RuntimeEnvironment.getApplication()
        ActionRetryLastConnection(app, RetryLastLocationEvent()).run()
        assertEquals("com.zenrivio.pps.vpn.action.retry_last_connection", shadowOf(app).nextStartedService?.action)
    }

    /** The action of a kill switch state event hands the state to the foreground service. */
    @Test
    fun killSwitchStateReachesTheService() {
        val app = RuntimeEnvironment.getApplication()
        ApplyKillSwitchState(app, ApplyKillSwitchStateEvent(true)).run()
        val intent = shadowOf(app).nextStartedService
        assertEquals("com.zenrivio.pps.vpn.action.kill_switch_state", intent?.action)
        assertTrue(intent!!.getBooleanExtra("kill_switch_state", false))
    }
}
