package com.lanrinor.sdk.api

import android.app.Application
import com.lanrinor.sdk.auth.Credential
import com.lanrinor.sdk.error.PolarbearApiError
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PolarbearInterceptorTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    private val credential = object : Credential {
        var value = "token"
        override fun get() = value
        override fun set(value: String) {
            this.value = value
        }
        override fun clear() {
            value = ""
        }
    }

    @Test
    fun anErrorStatusClosesTheResponseBody() {
        var closed = false
        val body = object : ResponseBody() {
            override fun contentType(): MediaType? = null
            override fun contentLength() = 0L
            override fun source(): BufferedSource = Buffer()
            override fun close() {
                closed = true
            }
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(PolarbearInterceptor(credential, application))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(404).message("Not Found").body(body).build()
            }
            .build()

        assertThrows(PolarbearApiError::class.java) {
            client.newCall(Request.Builder().url("https://polarbear.invalid/").build()).execute()
        }
        assertTrue(closed)
    }
}
