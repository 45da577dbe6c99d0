/*
 * Builds a VPN token from affId, provision id, CSP app id, country code and the VPN_PRODUCT_ID
 * product setting. It returns the token as a flow that emits that single value.
 */
package com.zenrivio.vpn.provider

import android.util.Base64
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.zenrivio.android.debug.McLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VPNTokenProviderImpl(
    private val externalDependencyProvider: ExternalDependencyProvider,
    private val productSettings: ProductSettings
): VPNTokenProvider {
    override fun getVPNToken(): Flow<String> {
            // The token is built when the function is called, not when the flow is collected, so
            // values are captured at that moment.
            val token = buildVpnToken()
            McLog.d("vpn", "VPN Token is built")
            return flow {
                emit(token)
            }
    }

    private fun buildVpnToken(): String = with(externalDependencyProvider) {
        // Parts are joined with dashes, and the two ids are Base64-encoded first. For example,
        // affId 0, provisionId "ab", CSPAppId "x", country "US" and product "P" give
        // "0-YWI=-eA==-US-P".
        val vpnTokenArray =
            "$affId-${provisionId.encodeBase64()}-${CSPAppId.encodeBase64()}-$countryCode" +
                "-${productSettings.getStringProductSetting(ProductConfig.VPN_PRODUCT_ID)}"
        // The whole joined string is then Base64-encoded again to form the token.
        vpnTokenArray.toByteArray().encodeBase64()

    }

    private fun String.encodeBase64(): String {
        return toByteArray().encodeBase64()
    }

    /**
     * NO_WRAP keeps the output on one line, so no newlines end up inside the token.
     */
    private fun ByteArray.encodeBase64() = Base64.encodeToString(this, Base64.NO_WRAP)

    companion object
}
