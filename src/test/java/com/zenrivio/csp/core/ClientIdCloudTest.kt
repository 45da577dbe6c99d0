package com.zenrivio.csp.core

import android.app.ActivityManager
import android.app.Application
import com.zenrivio.csp.common.api.ConnectionResult
import com.zenrivio.csp.common.api.CspApiClient
import com.zenrivio.csp.common.interfaces.IResultCallback
import com.zenrivio.csp.common.interfaces.IServiceConnectionListener
import com.zenrivio.csp.core.result.GetClientIdResult
import java.nio.file.Files
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The CSP core's client id, asked for as CSPManager does, from the cloud server in stubs/cloud: the
 * test JVM's https proxy (pom.xml) is pointed at the server's free port, which ends the tunnel to
 * service discovery and answers basic enrollment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClientIdCloudTest {

    @Test
    fun theClientIdIsTheOneTheCloudEnrolled() {
        val state = Files.createTempDirectory("cloud").resolve("state.json").toFile()
        val proxyPort = System.getProperty("https.proxyPort")
        val server = ProcessBuilder("python3", "stubs/cloud/server.py", "--port", "0", "--state", state.path)
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        try {
            // A phone's memory class: under 32 MB the core's aggregation cache gets no room and it stops.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)).setMemoryClass(256)
            System.setProperty("https.proxyPort", server.inputStream.bufferedReader().readLine().substringAfterLast(':'))
            val results = ArrayBlockingQueue<GetClientIdResult>(1)
            lateinit var client: CspApiClient
            client = CspApiClient.Builder(RuntimeEnvironment.getApplication())
                .addAPI(CoreAPI.CORE_API_INSTANCE)
                .addServiceConnectionListener(object : IServiceConnectionListener {
                    override fun onFailure(connectionResult: ConnectionResult) {}
                    override fun onStop(connectionResult: ConnectionResult) {}
                    override fun onSuccess(result: ConnectionResult) {
                        CoreAPI.SERVICES.getClientId(client, "YOUR_CSP_APP_ID")
                            .setResultCallback(IResultCallback<GetClientIdResult> { results.add(it) })
                    }
                })
                .build()
            client.connect()

            val result = results.poll(60, TimeUnit.SECONDS)!!
            assertTrue(result.status.isSuccess)
            assertTrue(JSONObject(state.readText()).getJSONObject("csp_clients").has(result.clientId))
        } finally {
            server.destroy()
            System.setProperty("https.proxyPort", proxyPort)
        }
    }
}
