/*
 * Builds the web activation URLs and parses the registration page's response. Each public URL
 * method passes a flow value to buildActivationUrl, which pairs the configured host with the path
 * app/<app id>/activate and the query map from buildQueryParams. isRegistrationSuccess parses the
 * returned string as JSON. When both tokens are present, it writes the tokens and claim values to
 * the external data provider before reporting success.
 */
package com.android.mcafee.activation.registration.webregistration

import android.net.Uri
import com.android.mcafee.activation.initialize.utils.GAInstallReferrerParser
import com.android.mcafee.activation.providers.ConfigProvider
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import org.json.JSONObject

class RegistrationManagerImpl @Inject constructor(
    private val mConfigManager: ConfigProvider,
    private val mExternalDataProvider: ExternalDataProvider
): RegistrationManager{

    companion object {
        const val MIGRATION_FLOW    = "mms2m1a"
    }

    /**
     * Later steps overwrite earlier keys. "flow" starts as defaultFlow, but a referrer or
     * activation parameter of that name can replace it, and then MIGRATION_FLOW can. feature_code
     * is set last and always wins. Example: defaultFlow "signin" with activation params
     * {"flow":"x"} gives flow=x, unless the provider's flow is the migration one.
     */
    private fun buildQueryParams(defaultFlow: String): Map<String, String>{
        val result = mutableMapOf<String, String>()
        result.put("flow", defaultFlow)
        // If play intsall referrer present place it in query param for registration response.
        var installParams = mExternalDataProvider.getGAInstallReferrerDetail()
        // Referrer parameters are added only for a non-empty referrer that the parser does not
        // mark as organic.
        if(installParams != null && installParams.installReferrer.isNotEmpty()) {
            val installParamsParser = GAInstallReferrerParser(installParams.installReferrer)
            if (!installParamsParser.isOrganicInstall) {
                var utmContentMap = installParamsParser.utmContentMap
                if (utmContentMap.isNotEmpty()) {
                    McLog.d("registration", "Placing GA UTM ContentMap with size:" + utmContentMap.size)
                    result.putAll(utmContentMap)
                }
            }
        }

        // If there were any activation parameters placed in registration request put them in query param
        var activationParams = mExternalDataProvider.getInitializeActivationParam()
        activationParams?.let{ params ->
            var jsonObject = JSONObject(params.activationParams)
            var keys = jsonObject.keys()
            McLog.d("registration", "Placing Activation params to url:" + jsonObject)
            while(keys.hasNext()){
                var key = keys.next()
                var value = jsonObject.getString(key)
                result.put(key, value)
            }
        }

        // If the flow is migration flow pass migration account Id to webreg portal.
        if (mExternalDataProvider.getFlow() == MIGRATION_FLOW){
            result["flow"] = MIGRATION_FLOW
            // takeIf turns an empty id into null, so account_id and provision_id are added only
            // when a migrated account id exists.
            var migratedAccountId = mExternalDataProvider.getMigratedAccountId().takeIf { it.isNotEmpty() }
            if(migratedAccountId!=null){
                result["account_id"] = migratedAccountId
                result["provision_id"] = mExternalDataProvider.getProvisionId()
            }
        }

        result["feature_code"] = mExternalDataProvider.getFeatureCode()

        return result
    }

    private fun buildActivationUrl(path: String): String {
        val urlBuilder = Uri.Builder()
        // Only the scheme and authority of the configured URL are kept; its path and query are
        // replaced.
        val parsedUrl   = Uri.parse(mConfigManager.getRegistrationUrl())
        val queryParams = buildQueryParams(path)

        urlBuilder.scheme(parsedUrl.scheme)
            .encodedAuthority(parsedUrl.encodedAuthority)
            .appendPath("app")
            .appendPath(mExternalDataProvider.getAppID())
            .appendPath("activate")

        // mutableMapOf keeps insertion order, so parameters appear in the order they were first
        // added, with each key and value encoded.
        for((query: String, value: String) in queryParams){
            urlBuilder.appendQueryParameter(query, value)
        }

        return urlBuilder.build().toString()
    }

    /**
     * Process Registration response and store the tokens, aff id,
     * provision id and grid from it, then provide the result to caller.
     */
    private fun parseRegistrationResponse(response:String):RegistrationManager.RegistrationWebResponse{
        val result = RegistrationManager.RegistrationWebResponse(false, "","","")
        try{
             var regWebResponse = Gson().fromJson(response, RegistrationResponse::class.java)
            // The access token is checked first, so a response missing both tokens reports ACTA,
            // not ACTR.
            if (regWebResponse.access_token.isBlank()) {
                result.errorMsg = "Access Token is empty"
                result.errorCode = "ACTA"
            }
            else if (regWebResponse.refresh_token.isBlank()) {
                result.errorMsg = "Refresh token is empty"
                result.errorCode = "ACTR"
            }
            else{
                // Nothing is stored unless both tokens are non-blank.
                mExternalDataProvider.setTokens(regWebResponse)
                mExternalDataProvider.setAffId(regWebResponse.token_claims.aff_id.toString())
                mExternalDataProvider.setProvisionId(regWebResponse.token_claims.provision_id)
                mExternalDataProvider.setGrid(regWebResponse.token_claims.grid)
                result.isSuccess = true
                result.action = regWebResponse.act
            }
        }catch (ex:Exception){
            result.errorMsg = ex.message?:""
            result.errorCode = "ACTP"
            McLog.e("registration", ex)
        }
        return result
    }

    override fun getCompleteRegistrationUrl():String{
        return buildActivationUrl("signup")
    }

    /**
     * Login url for Web Activation.
     */
    override fun getLoginUrl(): String {
        return buildActivationUrl("signin")
    }

    /**
     * Activation code url for entering activation code.
     */
    override fun getActivationCodeUrl(): String {
        return buildActivationUrl("code")
    }

    override fun getRequiredScheme(): String? {
        return mConfigManager.getRegistrationRedirectUrl()
    }

    override fun isRegistrationSuccess(url: String?): RegistrationManager.RegistrationWebResponse {
        val result = RegistrationManager.RegistrationWebResponse(false, "","","")
        // A null string gives a failure with an empty code and message, without any parsing.
        return if (url != null) parseRegistrationResponse(url) else result
    }
}
