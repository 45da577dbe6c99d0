package com.android.mcafee.network.impl.http

import android.app.Application
import com.android.mcafee.network.Method
import com.android.mcafee.network.RequestBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class HttpNetworkManagerImplTest {

    /** A request the server answers with 201 Created is a success and keeps the server's reply. */
    @Test
    fun createdIsASuccessWithItsBody() {
        val server = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            server.accept().use { socket ->
                val request = socket.getInputStream().bufferedReader()
                while (!request.readLine().isNullOrEmpty()) {}
                socket.getOutputStream().write(("HTTP/1.1 201 Created\r\nContent-Length: 8\r\n"
                        + "Connection: close\r\n\r\n{\"id\":1}").toByteArray())
            }
        }
        try {
            val response = HttpNetworkManagerImpl().execute(RequestBuilder.createBuilder(Method.GET,
                    "http://127.0.0.1:${server.localPort}/devices"))
            assertTrue(response.isSuccess())
            assertEquals("{\"id\":1}", response.response)
        } finally {
            server.close()
        }
    }
}
