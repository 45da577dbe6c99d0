/*
 * Implements ExternalDataProvider by delegating each getter and setter to an injected store.
 * AppStateManager holds most persisted activation, token and flow state, and UserInfoProvider
 * supplies device and default user attributes. ConfigManager keeps VPN ids and discovery URLs,
 * LedgerManager tracks EULA acceptance, ServiceDiscovery registers URLs and AppLocalStateManager
 * reports VPN connection. The class keeps no state of its own. A few methods derive values rather
 * than pass them through: parsing account and aff ids, adding the tier 2 suffix to the flow,
 * rebuilding activation params from JSON and assembling the token bundle.
 */
package com.android.mcafee.activation.providers

import com.android.mcafee.activation.initialize.utils.ActivationParams
import com.android.mcafee.activation.registration.webregistration.RegistrationResponse
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.servicediscovery.ServiceDiscovery
import com.android.mcafee.servicediscovery.Urls
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

/**
 * Key value storage for various builds and features.
 */
class ExternalDataProviderImpl @Inject constructor(private val mUserInfoProvider: UserInfoProvider,
    private val mAppStateManager: AppStateManager,
    private val mConfigManager: ConfigManager,
    private val mServiceDiscovery: ServiceDiscovery,
    private val mLedgerManager: LedgerManager,
    private val mAppLocalStateManager: AppLocalStateManager): ExternalDataProvider {

    /**
     * Whether user identity is anonymous
     */
    override fun isAnonymous(): Boolean {
        // A blank id token, whether empty or whitespace-only, counts as anonymous;
        // isMigratedTier2Flow relies on this.
        return mAppStateManager.idToken.isBlank()
    }

    /**
     * Device Account Id
     */
    override fun getAccountId(): Int {
        // Non-numeric or out-of-Int-range ids fall back to 0: "42" gives 42, but "abc" or
        // "3000000000" gives 0, so no exception reaches the caller.
        return mAppStateManager.accountId.toIntOrNull() ?: 0
    }

    /**
     * ActivationCode
     */
    override fun getActivationCode(): String {
        return mAppStateManager.activationCode
    }

    /**
     * AFF Id
     */
    override fun getAffId(): Int {
        // If the stored aff id is blank or non-numeric, toInt throws NumberFormatException and the
        // UserInfoProvider default is returned instead.
        return try {
            mAppStateManager.affId.toInt()
        } catch (ex: NumberFormatException) {
            mUserInfoProvider.affId

        }
    }

    /**
     * Set AFF Id
     * @param affId AFF ID
     */
    override fun setAffId(affId: String) {

        mAppStateManager.affId = affId
    }

    /**
     * AutoRenewal Flag
     */
    override fun getAutoRenewalFlag(): String {
        return mAppStateManager.autoRenewalFlagStored
    }

    /**
     * Set AutoRenewal Flag
     */
    override fun setAutoRenewalFlag(arFlagValue: String) {
        mAppStateManager.autoRenewalFlagStored = arFlagValue
    }

    /**
     * Fetches APP ID
     */
    override fun getAppID(): String {
        // Returns the same stored CSP app id as getCSPAppId.
        return mAppStateManager.cspAppId
    }

    override fun getCSPAppId(): String {
        return mAppStateManager.cspAppId
    }

    override fun getCSPClientId(): String {
        return mAppStateManager.cspClientId
    }

    override fun getCulture(): String {
        return mUserInfoProvider.culture
    }

    /**
     * The same UserInfoProvider aff id that getAffId falls back to, returned as a string.
     */
    override fun getDefualtAffId(): String {
        return mUserInfoProvider.affId.toString()
    }

    /**
     * Gets device OS
     * @return device os
     */
    override fun getDeviceOs(): String {
        return mUserInfoProvider.deviceOs
    }

    /**
     * Gets device sync API response code
     */
    override fun getDeviceSyncApiResponseCode(): Int {
        return mAppStateManager.deviceSyncResponseCode
    }

    /**
     * Gets device type
     */
    override fun getDeviceType(): String {
        return mUserInfoProvider.deviceType
    }

    override fun getFeatureCode(): String {
        return mAppStateManager.featureCode
    }

    /**
     * Flex Package ID
     */
    override fun getFlexPakageId(): String {
        return mUserInfoProvider.flexPakageId
    }

    /**
     * Flow Type
     * @param isFallBackRequired    - boolean value
     * @return      - return flow type string
     */
    override fun getFlow(isFallBackRequired: Boolean): String {

        val flowValue = mAppStateManager.flowType

        // Appends tier2 only when isMigratedTier2Flow passes. With stored flow X, fallback
        // requested, an anonymous migrated paid user and tier "2", the result is "Xtier2";
        // otherwise X is returned unchanged.
        return if (isMigratedTier2Flow(isFallBackRequired)) {
            "${flowValue}tier2"
        } else {
            flowValue
        }
    }

    /**
     * GA Install Referrer Detail
     */
    override fun getGAInstallReferrerDetail(): AppStateManager.GAReferrerDetail? {

        return mAppStateManager.gaInstallReferrer
    }

    /**
     * Global Reference ID
     */
    override fun getGlobalRefId(): String {
        return mAppStateManager.grid
    }

    /**
     * Gets hardware information like serial number
     * @return Hardware ID
     */
    override fun getHardwareId(): String? {
        return mUserInfoProvider.hardwareId
    }

    override fun persistRemoteConfigResponse(responseJson: String) {
        val remoteConfigResponse = mAppStateManager.remoteConfigResponse
    }

    override fun isDeviceAdded(): Boolean = mAppStateManager.isDeviceAdded

    override fun setDeviceAdded(status: Boolean) {
        mAppStateManager.isDeviceAdded = status
    }

    override fun getInitializeActivationParam(): ActivationParams? {
        val activationParamJson = mAppStateManager.initializeActivationParamAsJSon
        // Params are persisted as a JSON string; an empty stored string yields null, and any other
        // value is wrapped in a new ActivationParams.
        if (activationParamJson.isNotEmpty()) {
            return ActivationParams(activationParamJson)
        }
        return null
    }

    override fun setInitializeActivationParam(activationParam: ActivationParams) {
        // Only the JSON form is persisted, and getInitializeActivationParam rebuilds the object
        // from it.
        val paramJson = activationParam.activationParams
        mAppStateManager.initializeActivationParamAsJSon = paramJson
    }

    /**
     * Gets local ip address
     * @return ip address
     */
    override fun getIpAddress(): String? {
        return mUserInfoProvider.ipAddress
    }

    /**
     * Licence Type
     */
    override fun getLicenceType(): String {
        return mAppStateManager.migratedLicenceType
    }

    /**
     * Device Machine Name
     */
    override fun getMachineName(): String? {
        return mUserInfoProvider.machineName
    }

    /**
     * Rapid Migration Account ID
     */
    override fun getMigratedAccountId(): String {
        return mAppStateManager.migratedAccountId
    }

    /**
     * Is Data Migration Flow flag
     */
    override fun isDataMigrationFlow(): Boolean {
        return mAppStateManager.isDataMigrationFlow
    }

    /**
     * Device Rapid Migrated (previous) ID
     */
    override fun getMigratedHardwareId(): String? {
        return mAppStateManager.migratedDeviceId
    }

    /**
     * Next action code
     */
    override fun getNextActionCode(): String {
        return mAppStateManager.nextActionCode
    }

    /**
     * Package ID
     */
    override fun getPakageId(): String {
        return mUserInfoProvider.pakageId
    }

    /**
     * Provision ID
     */
    override fun getProvisionId(): String{
        return mAppStateManager.provisionId
    }

    /**
     * Gets software information like software info
     * @return return software info
     */
    override fun getSoftwareId(): String? {
        return mUserInfoProvider.softwareId
    }

    /**
     * Gets VPN connect status
     */
    override fun getVPNConnectionstatus(): Boolean {
        // Connection status comes from AppLocalStateManager rather than from persisted
        // AppStateManager state.
        return mAppLocalStateManager.isVPNConnected()
    }

    /**
     * Checks whether an anonymous, migrated paid user on tier 2 (or the direct branding) needs the tier 2 flow
     * @return true when the tier 2 fallback applies
     */
    private fun isMigratedTier2Flow(isFallBackCheckRequired: Boolean): Boolean {

        // The checks run in order. A call without the fallback flag, or from a signed-in user,
        // returns false before any migration state is read.
        if (!isFallBackCheckRequired) {
            return false
        } else if (!isAnonymous()) {
            return false
        } else if (mAppStateManager.isDataMigrationFlow && mAppStateManager.isMigratedPaidUser) {
            // Tier "2", or a branding id containing MTP_MMS_DIRECT_0 ignoring case, qualifies. For
            // example, tier "3" with branding "mtp_mms_direct_01" still returns true.
            if (mAppStateManager.currentTier == "2" || mAppStateManager.brandingId.contains("MTP_MMS_DIRECT_0", true)) {
                return true
            }
        }
        return false
    }

    override fun setEulaAccpeted(value: Boolean) {
        mLedgerManager.addState("eula_accepted")
    }

    override fun isEulaAccepted(): Boolean {
        // Acceptance is read from the ledger's eula_accepted state, the same state name
        // setEulaAccpeted adds.
        return mLedgerManager.isStatePresent("eula_accepted")
    }

    override fun setGrid(grid: String) {
        mAppStateManager.grid = grid
    }

    override fun setCSPTokens(data: Map<String, String>) {
        // Stores the whole map as given; no keys are filtered or merged here.
        mAppStateManager.cspTokens = data
    }

    override fun setNextActionCode(nextActionCode: String) {
        mAppStateManager.nextActionCode = nextActionCode
    }

    override fun setVPNProductId(scProductId: String) {
        // VPN product and carrier ids go to ConfigManager under fixed keys, not into
        // AppStateManager.
        mConfigManager.setString("VPN_PRODUCT_ID", scProductId)
    }

    override fun setVPNCarrierId(scCarrierId: String) {
        mConfigManager.setString("VPN_CARRIER_ID", scCarrierId)
    }

    override fun setDeviceSyncStatus(code: String) {
        mAppStateManager.deviceStatus = code
    }

    override fun setFeatureCode(featureCode: String) {
        mAppStateManager.featureCode = featureCode
    }

    override fun setProvisionId(provisionId: String) {
        mAppStateManager.provisionId = provisionId
    }

    override fun isPhoneVerificationFlow(): Boolean = mAppStateManager.isPhoneNumberVerificationFlow

    override fun setSubStatusFlag(status: Boolean) {
        mAppStateManager.showSyncSubscriptionStatusFlag = status
    }

    override fun showVPNResetDataInfo(status: Boolean) {
        mAppStateManager.showVPNResetDataInfo = status
    }

    override fun setUpdatePhoneNumberSuccess(updatePhoneNumberStatus: Boolean) {
        // A successful phone number update is recorded as the SMS alert feature being activated.
        mAppStateManager.isSmsAlertFeatureActivated = updatePhoneNumberStatus
    }

    override fun setTokens(registrationResponse: RegistrationResponse) {
        val tokenProperties = registrationResponse.token_claims
        // Builds token properties from the current time in milliseconds and the access and refresh
        // TTLs converted to Long. The claims copy aff id, grid and provision id from the token
        // claims and turn the account id into a string.
        val appTokenProperties = AppStateManager.TokenProperties(
                System.currentTimeMillis(),
                registrationResponse.access_token_ttl.toLong(),
                0,
                registrationResponse.refresh_token_ttl.toLong(),
                "",
                cspClaims = AppStateManager.TokenClaims(tokenProperties.aff_id,
                        tokenProperties.ebiz_acct_id.toString(), tokenProperties.grid, tokenProperties.provision_id)
        )

        // Stores the access, refresh and id tokens together with those properties as a single
        // AuthTokens value.
        mAppStateManager.setAccessToken(AppStateManager.AuthTokens(
            registrationResponse.access_token,
            registrationResponse.refresh_token,
            registrationResponse.id_token, appTokenProperties))
    }

    override fun setDiscoveryUrl(service: String, stringUrl: String) {
        // The service name serves directly as the ConfigManager key for its URL.
        mConfigManager.setString(service, stringUrl)
    }

    override fun setSubSuccessBottomSheetFlag(status: Boolean) {
        mAppStateManager.isShowBottomSheetDashboardFlag = status
    }

    override fun saveURL(url: Urls) {
        // Registers the URL with ServiceDiscovery, unlike setDiscoveryUrl, which writes a config
        // key.
        mServiceDiscovery.addService(url)
    }

    override fun getEinsteinBaseUrl(): String {
        // Reads under the enum constant's name, the same key ConfigProviderImpl.getEinsteinUrl
        // uses, with an empty default.
        return mConfigManager.getString(
            com.android.mcafee.usermanagement.providers.ExternalDataProviderImpl.Config.EINSTEIN_BASE_URL.name, "")
    }

    companion object
}
