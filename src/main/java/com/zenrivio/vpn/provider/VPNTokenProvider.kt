package com.zenrivio.vpn.provider

import kotlinx.coroutines.flow.Flow

/**
 *
 * Retrieves the computed token (`Flow<String>`) built from:
 *   * AffId;
 *   * ProvisionId;
 *   * CspAppID;
 *   * countryCode; and
 *   * the product setting `VPN_PRODUCT_ID`.
 */
interface VPNTokenProvider {
    /**
     * Each collection emits exactly one value, then completes.
     */
    fun getVPNToken(): Flow<String>
}
