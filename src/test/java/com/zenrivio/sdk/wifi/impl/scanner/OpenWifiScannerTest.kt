package com.zenrivio.sdk.wifi.impl.scanner

import android.app.Application
import android.net.wifi.WifiConfiguration
import com.zenrivio.sdk.wifi.content.AccessPoint
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.net.InetAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class OpenWifiScannerTest {

    /**
     * The current network is a saved WPA2 one whose connection check is answered with a redirect,
     * as behind a captive portal: it is not reported as an open network.
     */
    @Test
    fun securedNetworkBehindACaptivePortalIsNotOpen() {
        val saved = WifiConfiguration().apply {
            SSID = "\"Home\""
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA2_PSK)
            status = WifiConfiguration.Status.CURRENT
        }
        val scanner = object : OpenWifiScanner(RuntimeEnvironment.getApplication()) {
            override fun getConfiguredNetworks() = listOf(saved)
        }
        val portal = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            try {
                while (true) portal.accept().use { socket ->
                    val request = socket.getInputStream().bufferedReader()
                    while (!request.readLine().isNullOrEmpty()) {}
                    socket.getOutputStream().write(("HTTP/1.1 302 Found\r\nLocation: http://portal.test/login\r\n"
                            + "Content-Length: 0\r\nConnection: close\r\n\r\n").toByteArray())
                }
            } catch (e: IOException) {
            }
        }
        val selector = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, portal.localSocketAddress))
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
        try {
            assertNull(scanner.findRiskFromConfigNetworks(AccessPoint("Home", "")))
        } finally {
            ProxySelector.setDefault(selector)
            portal.close()
        }
    }
}
