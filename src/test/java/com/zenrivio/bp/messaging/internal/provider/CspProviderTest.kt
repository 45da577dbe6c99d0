package com.zenrivio.bp.messaging.internal.provider

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zenrivio.bp.messaging.MessagingServices
import com.zenrivio.csp.common.api.CspApiClient
import com.zenrivio.csp.internal.base.CSPConnectionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CspProviderTest {

    /**
     * A call made while the background set-up is still connecting waits for it; once the set-up
     * connects, sets its params and wakes the waiting callers, the call goes on at once.
     */
    @Test
    fun aCallWaitingForTheConnectionGoesOnWhenTheSetUpConnects() {
        val app = RuntimeEnvironment.getApplication()
        val provider = CspProvider::class.java.getDeclaredConstructor(Context::class.java, String::class.java)
            .apply { isAccessible = true }.newInstance(app, "app")
        CspProvider.apiClient = null
        val caller = Thread { provider.setParams("app", "") }
        caller.start()
        Thread.sleep(300)

        // What the background set-up does once connected.
        val start = System.currentTimeMillis()
        val client = CspApiClient.Builder(app).build()
        @Suppress("UNCHECKED_CAST")
        val connected = CSPConnectionHandler::class.java.getDeclaredField("connectedClients")
            .apply { isAccessible = true }.get(CSPConnectionHandler.getInstance(app)) as MutableMap<CspApiClient, String>
        connected[client] = "app"
        CspProvider.apiClient = client
        provider.setParams("app", "")
        synchronized(MessagingServices::class.java) { (MessagingServices::class.java as Object).notifyAll() }
        caller.join(15_000)

        assertTrue(System.currentTimeMillis() - start < 5_000)
    }

    /**
     * Context data that arrives on several threads at once is all kept and handed back.
     */
    @Test
    fun contextDataArrivingOnSeveralThreadsIsAllKept() {
        val app = RuntimeEnvironment.getApplication()
        val provider = CspProvider::class.java.getDeclaredConstructor(Context::class.java, String::class.java)
            .apply { isAccessible = true }.newInstance(app, "app")
        val receiver = CspProvider::class.java.getDeclaredField("contextDataReceiver")
            .apply { isAccessible = true }.get(provider) as BroadcastReceiver
        val threads = (0 until 8).map { t ->
            Thread {
                for (i in 0 until 2000) {
                    receiver.onReceive(app, Intent().putExtra("context_data", "app$t-$i").putExtra("event_data", "data$t-$i"))
                }
            }
        }
        threads.forEach { it.start() }
        threads.forEach { it.join() }

        for (t in 0 until 8) {
            for (i in 0 until 2000) {
                assertEquals("data$t-$i", provider.getContextData("app$t-$i"))
            }
        }
    }

    /**
     * A context data broadcast with empty data is not handed out as the app's enrollment data.
     */
    @Test
    fun anEmptyContextDataBroadcastIsNotTakenAsEnrollmentData() {
        val app = RuntimeEnvironment.getApplication()
        val provider = CspProvider::class.java.getDeclaredConstructor(Context::class.java, String::class.java)
            .apply { isAccessible = true }.newInstance(app, "app")
        CspProvider.apiClient = null
        provider.registerForContextData("app")

        LocalBroadcastManager.getInstance(app).sendBroadcastSync(
            Intent("com.zenrivio.bp.messaging.internal.provider.CspProvider.contextData")
                .putExtra("context_data", "app").putExtra("event_data", ""))

        assertNotEquals("Context Data was empty", provider.getContextData("app"))
    }
}
