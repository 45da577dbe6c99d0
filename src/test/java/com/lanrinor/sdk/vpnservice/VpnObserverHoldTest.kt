package com.lanrinor.sdk.vpnservice

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.lanrinor.pub.aidl.VpnConnectionStatus
import com.lanrinor.pub.aidl.VpnServerItem
import com.lanrinor.sdk.model.VpnConnectionSpec
import com.lanrinor.vpn.VpnRemoteService
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnObserverHoldTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    private fun awaitStatus(observer: VpnObserver, done: (VpnConnectionStatus) -> Boolean): VpnConnectionStatus {
        val end = System.currentTimeMillis() + 5000
        while (!done(observer.currentConnectionStatus) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        return observer.currentConnectionStatus
    }

    @Test
    fun aStartWhileOnHoldWaitsForTheHoldToBeReleased() = runBlocking {
        val service = Robolectric.setupService(VpnRemoteService::class.java)
        val intent = Intent(application, VpnRemoteService::class.java)
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(application, VpnRemoteService::class.java), service.onBind(intent)
        )
        val observer = VpnObserver(application)
        shadowOf(Looper.getMainLooper()).idle()
        val servers = listOf(VpnServerItem("vpn.example.org", "1194", "udp", "", 0))

        observer.setHold(true).collect()
        observer.startVpn(servers, "token", VpnConnectionSpec(), emptyList())
        assertEquals(VpnConnectionStatus.HOLD, awaitStatus(observer) { it == VpnConnectionStatus.HOLD })
        Thread.sleep(200)
        assertEquals(VpnConnectionStatus.HOLD, observer.currentConnectionStatus)

        // Released, the start runs and leaves HOLD for CONNECTING and then DISCONNECTED (the
        // tunnel library's stand-in refuses to connect).
        observer.setHold(false).collect()
        assertNotEquals(VpnConnectionStatus.HOLD, awaitStatus(observer) { it != VpnConnectionStatus.HOLD })
    }
}
