package com.zenrivio.ispsdk.model

import android.app.Application
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.exception.Error
import com.zenrivio.ispsdk.iap.model.TradeupRequest
import com.zenrivio.ispsdk.iap.model.TradeupResponse
import com.zenrivio.ispsdk.network.NetworkIO
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = Application::class)
class BaseAPITest {

    private val config = Config(1, "client", "app", "device", "key", "secret")

    /** Answers every post with the given reply instead of the network. */
    private fun api(reply: (NetworkIO.NetworkCallback) -> Unit) =
        object : BaseAPI<TradeupResponse>(RuntimeEnvironment.getApplication(), config) {
            override fun getUrl() = "https://isp.test/tradeup"
            override fun parseJsonObject(jsonObject: JSONObject): TradeupResponse =
                gson.fromJson(jsonObject.toString(), TradeupResponse::class.java)
        }.apply {
            networkIO = object : NetworkIO {
                override fun post(urlStr: String, headers: Map<String, String>, request: JSONObject,
                                  callback: NetworkIO.NetworkCallback) = reply(callback)
            }
        }

    private fun send(api: BaseAPI<TradeupResponse>, request: Request): Any {
        var outcome: Any = "none"
        api.execute(request, object : Callback<TradeupResponse> {
            override fun onSuccess(result: TradeupResponse) { outcome = result }
            override fun onFailure(error: Error) { outcome = error.errorCode }
        })
        return outcome
    }

    private fun signedRequest() = TradeupRequest(config).apply { addAccessToken("Bearer token") }

    @Test
    fun replyForAnotherTransactionIsRejected() {
        val request = signedRequest()
        val ok = send(api { it.onSuccess(JSONObject().put("transaction_id", request.transactionId)) }, request)
        assertEquals(request.transactionId, (ok as TradeupResponse).transactionId)
        val other = send(api { it.onSuccess(JSONObject().put("transaction_id", "other")) }, signedRequest())
        assertEquals(10004, other)
    }

    @Test
    fun expiredTokenCodesBecomeOneError() {
        val expired = send(api { it.onFailure(null, 401, "{\"code\":40102,\"message\":\"expired\"}") }, signedRequest())
        assertEquals(10005, expired)
        val other = send(api { it.onFailure(null, 500, "oops") }, signedRequest())
        assertEquals(500, other)
    }
}
