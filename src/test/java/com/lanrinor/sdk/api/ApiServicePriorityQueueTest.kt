package com.lanrinor.sdk.api

import android.app.Application
import com.lanrinor.sdk.auth.Credential
import com.lanrinor.sdk.security.PinnedHostCertificateSet
import kotlin.concurrent.thread
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServicePriorityQueueTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    private val credential = object : Credential {
        override fun get() = "token"
        override fun set(value: String) {}
        override fun clear() {}
    }

    private fun pin(fill: Int) = "sha256/" + ByteArray(32) { fill.toByte() }.toByteString().base64()

    @Test
    fun lookingUpAServiceWhileResultsAreReportedDoesNotFail() {
        val pins = PinnedHostCertificateSet()
        val queue = ApiServicePriorityQueue()
        // Three services, as with the two gateways beside the base API.
        for (host in listOf("a.polarbear.test", "b.polarbear.test", "c.polarbear.test")) {
            pins.add(host, pin(1), pin(2))
            queue.configureBaseApiService("https://$host/", credential, pins, null, application, false)
        }

        val reporter = thread {
            for (i in 0 until 20000) {
                if (i % 2 == 0) queue.requestSucceeded(ApiConstants.BASE_API) else queue.requestFailed(ApiConstants.BASE_API)
            }
        }
        var error: Throwable? = null
        try {
            while (reporter.isAlive) {
                queue.getApiServiceByName(ApiConstants.FR_GATEWAY_API)
            }
        } catch (e: ConcurrentModificationException) {
            error = e
        }
        reporter.join()
        assertNull(error)
    }
}
