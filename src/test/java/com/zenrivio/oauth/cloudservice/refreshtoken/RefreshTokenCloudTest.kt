package com.zenrivio.oauth.cloudservice.refreshtoken

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.android.mcafee.network.okhttp.impl.OkHttpConnectionsImpl
import com.google.gson.Gson
import com.zenrivio.oauth.cloudservice.anonymoustoken.Claims
import com.zenrivio.oauth.cloudservice.anonymoustoken.RequestModel
import com.zenrivio.oauth.cloudservice.anonymoustoken.dagger.AnonymousTokenServiceModule
import com.zenrivio.oauth.cloudservice.otp.dagger.OTPServiceModule
import com.zenrivio.oauth.providers.OauthConfigProvider
import java.io.File
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The token grants of the cloud server in stubs/cloud, through the app's own OAuth clients. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefreshTokenCloudTest {

    private lateinit var server: Process
    private lateinit var base: String

    @Before
    fun startCloud() {
        val outbox = File.createTempFile("outbox", ".jsonl")
        server = ProcessBuilder("python3", "stubs/cloud/server.py", "--port", "0", "--outbox", outbox.path)
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        base = server.inputStream.bufferedReader().readLine().substringAfterLast(' ')
    }

    @After
    fun stopCloud() {
        server.destroy()
    }

    @Test
    fun aRefreshTokenRenewsOnceAndThenReadsAsExpired() {
        val application: Application = RuntimeEnvironment.getApplication()
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)

        val config = object : OauthConfigProvider {
            override fun getCloudUrl() = base
            override fun getSecurityMgmtUrl() = base
            override fun getEinsteinURL() = base
            override fun getEulaLink() = base
        }
        val connections = OkHttpConnectionsImpl(application, Interceptor { it.proceed(it.request()) })
        val client = connections.getSharedOkHttpClient()
        val otpRetrofit = OTPServiceModule().provideRetrofit(connections, Gson(), client, config)
        val anonymous = AnonymousTokenServiceModule().getAnonymousTokenApi(otpRetrofit)
            .getAuthToken(RequestModel("app", Claims("0", "client-1"), "client_credentials"), emptyMap())
            .execute().body()!!

        val service = RefreshTokenServiceImpl(application, connections, client, config)
        val renewed = service.getRefreshTokenSync(anonymous.access_token, anonymous.refresh_token, false)
        assertFalse(renewed.expired)
        assertTrue(renewed.refreshToken.isNotEmpty())
        assertNotEquals(anonymous.access_token, renewed.accessToken)
        assertTrue(renewed.tokenProperties!!.cspClaims!!.provision_id!!.isNotEmpty())

        val reused = service.getRefreshTokenSync(anonymous.access_token, anonymous.refresh_token, false)
        assertTrue(reused.expired)
        assertEquals("", reused.accessToken)
    }
}
