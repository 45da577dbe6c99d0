/*
 * Declares the reads and writes through which activation code reaches stored account, device,
 * token, flow and configuration values. Callers stay independent of which store holds each value.
 */
package com.android.mcafee.activation.providers

import com.android.mcafee.activation.initialize.utils.ActivationParams
import com.android.mcafee.activation.registration.webregistration.RegistrationResponse
import com.android.mcafee.servicediscovery.Urls
import com.android.mcafee.storage.AppStateManager

interface ExternalDataProvider {

    /**
     * The return type is a non-null Int, so an implementation must choose a value for a missing or
     * unparsable account id.
     */
    fun getAccountId(): Int

    fun getActivationCode(): String

    fun getAffId(): Int

    /**
     * Takes the aff id as a String although getAffId returns an Int, so conversion happens on
     * read.
     */
    fun setAffId(affId: String)

    fun getAppID(): String

    fun getAutoRenewalFlag(): String?

    fun setAutoRenewalFlag(arFlagValue: String)

    fun getCSPAppId(): String?

    fun getCSPClientId(): String?

    fun getCulture(): String

    fun getDefualtAffId(): String

    fun getDeviceOs(): String

    fun getDeviceSyncApiResponseCode(): Int

    fun getDeviceType(): String

    fun getEinsteinBaseUrl(): String

    fun getFeatureCode(): String

    fun getFlexPakageId(): String

    /**
     * isFallBackRequired defaults to false, so callers that omit it get the plain stored flow
     * value.
     */
    fun getFlow(isFallBackRequired: Boolean = false): String

    fun getGAInstallReferrerDetail(): AppStateManager.GAReferrerDetail?

    fun getGlobalRefId(): String

    /**
     * Hardware id, machine name, IP address and software id are nullable, so callers must handle
     * their absence.
     */
    fun getHardwareId(): String?

    fun getInitializeActivationParam(): ActivationParams?

    fun getIpAddress(): String?

    fun getLicenceType(): String

    fun getMachineName(): String?

    fun getMigratedAccountId(): String

    fun getMigratedHardwareId(): String?

    fun getNextActionCode(): String

    fun getPakageId(): String

    fun getProvisionId(): String

    fun getSoftwareId(): String?

    fun getVPNConnectionstatus(): Boolean

    fun isAnonymous(): Boolean

    fun isDataMigrationFlow(): Boolean

    fun isDeviceAdded(): Boolean

    fun isEulaAccepted(): Boolean

    fun isPhoneVerificationFlow(): Boolean

    fun persistRemoteConfigResponse(responseJson: String)

    fun saveURL(url: Urls)

    fun setCSPTokens(data: Map<String, String>)

    fun setDeviceAdded(status: Boolean)

    fun setDeviceSyncStatus(code: String)

    fun setDiscoveryUrl(service: String, stringUrl: String)

    fun setEulaAccpeted(value: Boolean)

    fun setFeatureCode(featureCode: String)

    fun setGrid(grid: String)

    fun setInitializeActivationParam(activationParam: ActivationParams)

    fun setNextActionCode(nextActionCode: String)

    fun setProvisionId(provisionId: String)

    fun setSubStatusFlag(status: Boolean)

    fun setSubSuccessBottomSheetFlag(status: Boolean)

    /**
     * Receives the whole registration response so token lifetimes and claims can be stored along
     * with the tokens.
     */
    fun setTokens(registrationResponse: RegistrationResponse)

    fun setUpdatePhoneNumberSuccess(updatePhoneNumberStatus: Boolean)

    fun setVPNCarrierId(scCarrierId: String)

    fun setVPNProductId(scProductId: String)

    fun showVPNResetDataInfo(status: Boolean)

}
