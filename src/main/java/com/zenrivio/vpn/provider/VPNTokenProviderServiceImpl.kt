/*
 * Fetches a VPN token from the token service and hands it out as a Flow that emits a single
 * string. createRetrofit and createTokenApi build a new Retrofit client for each fetch, using the
 * configured token URL, a Gson converter and the injected OkHttp client. getVPNToken sends the
 * device id, the VPN product id and the country code as a blocking call. It emits an empty string
 * when the network is down, the request fails or the body is missing.
 */
package com.zenrivio.vpn.provider

import android.app.Application

import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.provider.cloudservice.VPNTokenApi

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VPNTokenProviderServiceImpl(
    private val mApplication: Application,
    private val mOkHttpConnections: OkHttpConnections,
    private val okHttpClient: OkHttpClient,
    private val configProvider: ConfigProvider,
    private val externalDependencyProvider: ExternalDependencyProvider,
    private val mProductSettings: ProductSettings

) : VPNTokenProvider {

    companion object {
        private const val TAG = "VPNTokenProviderSvc"
    }

    /**
     * Called once per collection, so tokenURL is read again on every fetch.
     */
    private fun createRetrofit(): Retrofit = Retrofit.Builder()
        .callbackExecutor(mOkHttpConnections.callbackExecutor)
        .baseUrl(configProvider.tokenURL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient).build()


    private fun createTokenApi(): VPNTokenApi {
        return createRetrofit().create(VPNTokenApi::class.java)
    }

    override fun getVPNToken(): Flow<String> {
        McLog.d(TAG, "getVPNToken()")
        // A cold flow: nothing runs until it is collected, and execute() blocks the collecting
        // coroutine's thread.
        return flow {
            var token = ""

            // Without a connection no request is sent and the empty token is emitted.
            if (OkhttpUtils.isNetworkConnected(mApplication)) {
                try {
                    val response = createTokenApi().getVPNToken(
                        deviceId = externalDependencyProvider.cspClientId,
                        productId = mProductSettings.getStringProductSetting(ProductConfig.VPN_PRODUCT_ID),
                        countryCode = externalDependencyProvider.countryCode
                    ).execute()
                    // A non-2xx status closes the error body and leaves data null.
                    val data = if (response.isSuccessful) {
                        McLog.d(TAG, "response origin cache : ${response.raw().cacheResponse != null}, remote : ${response.raw().networkResponse != null}")
                        response.body()
                    } else {
                        OkhttpUtils.closeErrorBody(response.errorBody())
                        McLog.e(TAG, "VPN token failed due to error ${response.errorBody()}")
                        null
                    }

                    // A null body or a failed status both give "".
                    token = data?.token ?: ""
                } catch (ex: IOException) {
                    McLog.e(TAG, "VPN token failed due to network error", ex)
                    // The collector gets a new IOException with no message or cause, and nothing
                    // is emitted.
                    throw IOException()
                }
            }
            // Emits one value per collection unless the IOException above was thrown.
            emit(token)
        }
    }
}
