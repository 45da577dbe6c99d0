/*
 * Declares the asset, OTP and breach operations behind the Einstein data layer. Most are plain
 * functions that return nothing and report through an optional EinsteinCallback listener. getAsset
 * and getAssetLimit are suspend functions that return a Flow of APIResponse instead, so callers
 * collect them inside a coroutine. Private breach details need the OTP flow:
 * requestOTPForPrivateBreach and getPrivateBreachDetail take the same breach, asset and
 * transaction identifiers.
 */
package com.zenrivio.dws.einstein

import com.zenrivio.dws.einstein.data.APIResponse
import com.zenrivio.dws.einstein.data.AddAssetRequest
import com.zenrivio.dws.einstein.data.AssetLimitResponse
import com.zenrivio.dws.einstein.data.AssetResponse
import com.zenrivio.dws.einstein.data.AssetType
import com.zenrivio.dws.einstein.data.BreachStatus
import kotlinx.coroutines.flow.Flow

interface EinsteinRepository {

    /**
     * The listener type is nullable, so callers may pass null.
     */
    fun updateAsset(
        assetPublicId: String,
        dwsMonitor: Boolean,
        callback: EinsteinCallback.AssetCallBack?
    )

    fun deleteAsset(assetPublicId: String, callback: EinsteinCallback.AssetCallBack?)

    /**
     * Both filters default to null, so this can be called with no arguments.
     */
    suspend fun getAsset(
        dwmEnable: Boolean? = null, assetType: AssetType? = null
    ): Flow<APIResponse<AssetResponse>>

    fun addAsset(addAssetRequest: AddAssetRequest, callback: EinsteinCallback.AssetCallBack?)

    /**
     * This is the only method whose callback has a default value of null.
     */
    fun requestOTPForPrivateBreach(
        breachRefId: String,
        assetPublicId: String,
        assetType: AssetType,
        assetValue: String,
        transactionId: String?,
        callback: EinsteinCallback.RequestOTPCallBack? = null
    )

    fun requestOTPForAddAsset(
        type: AssetType,
        value: String,
        label: String?,
        transactionId: String?,
        callback: EinsteinCallback.RequestOTPCallBack?
    )

    /**
     * Unlike the other OTP methods, transactionId is non-null here. Email and phoneNumber are both
     * optional, and the phone number is a Long.
     */
    fun resendOTP(
        flow: String,
        scope: String,
        email: String?,
        phoneNumber: Long?,
        transactionId: String,
        callback: EinsteinCallback.ReSendOTPCallBack?
    )

    fun getAccountBreaches(
        pageIndex: String = "",
        callbackAccount: EinsteinCallback.AccountBreachCallback?
    )

    suspend fun getAssetLimit(): Flow<APIResponse<AssetLimitResponse>>

    fun getBreachCount(
        assetType: AssetType,
        value: String,
        callback: EinsteinCallback.BreachCountCallback?
    )

    fun getBreachDetail(
        breachRefId: String,
        assetPublicId: String,
        callback: EinsteinCallback.BreachDetailCallback?
    )

    /**
     * Adds otp to the identifiers used by requestOTPForPrivateBreach, and both otp and
     * transactionId are nullable.
     */
    fun getPrivateBreachDetail(
        breachRefId: String,
        assetPublicId: String,
        assetType: AssetType,
        assetValue: String,
        otp: String?,
        transactionId: String?,
        callback: EinsteinCallback.BreachDetailCallback?
    )

    /**
     * The new state for the breach is passed as a BreachStatus value.
     */
    fun remediateBreach(
        breachRefId: String,
        assetPublicId: String,
        breachStatus: BreachStatus,
        callback: EinsteinCallback.RemediationCallback?
    )
}
