/*
 * Runs the Auth0 sign-up or login step of onboarding in three stages. First it resolves an
 * activation code and runs a verification and auth-strategy chain in the background. It then opens
 * the Auth0 browser login with the resulting parameters. After a successful login it runs a
 * subscription-resolution chain. activationState only moves forward while a stage succeeds, so
 * repeated calls to determineAuthStrategy or goToAuth0SignUP return the existing LiveData instead
 * of starting the stage again. Failures move the state back so the stage can be retried. Results
 * reach the UI through MutableLiveData fields posted from worker and callback threads, and reset()
 * replaces those fields and returns the state to NONE.
 */
package com.android.mcafee.activation.registration

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.mcafee.activation.LiveDataEvent
import com.android.mcafee.activation.auth0subscription.cloudservice.SubscriptionData
import com.android.mcafee.activation.auth0subscription.cloudservice.SubscriptionResponse
import com.android.mcafee.activation.auth0subscription.event.GetSubscriptionList
import com.android.mcafee.activation.initialize.utils.GAInstallReferrerParser
import com.android.mcafee.activation.onboarding.utils.NavigationStateHelper
import com.android.mcafee.activation.registration.authstrategy.AuthStrategyChain
import com.android.mcafee.activation.registration.createsubscription.CreateSubscriptionChain
import com.android.mcafee.activation.registration.customclaims.CustomClaimsChain
import com.android.mcafee.activation.registration.enccodeverify.EncCodeVerificationChain
import com.android.mcafee.activation.registration.entitlestrategy.EntitlementStrategyChain
import com.android.mcafee.activation.registration.faketoreal.FakeToRealChain
import com.android.mcafee.activation.registration.verifyactcode.ActCodeVerificationChain
import com.android.mcafee.activation.storage.ModuleStateManager
import com.android.mcafee.chain.ChainBuilder
import com.android.mcafee.chain.ChainContextWithLooper
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.ChainOutput
import com.android.mcafee.chain.ChainableTask
import com.android.mcafee.chain.OnChainListener
import com.android.mcafee.common.event.EventAddToLedger
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.network.NetworkCache
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.JSONUtil
import com.android.mcafee.util.JWTUtils
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.sdk.analytics.ScreenCardAnalytics
import com.zenrivio.oauth.auth0.AuthOManager
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import javax.inject.Inject
import org.json.JSONObject

/**
 * appStateManager is the persisted onboarding state that every stage reads from and writes to,
 * including the install referrer, login type, provision id and stored subscription JSON.
 */
class OnBoardingCreateAccountAuth0ViewModel @Inject constructor(
    application: Application,
    private val mLedgerManager: LedgerManager,
    val appStateManager: AppStateManager,
    val authOManager: AuthOManager,
    private val configSettings: ProductSettings,
    val networkCache: NetworkCache
) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "OnBoardingCreateAccountAuth0ViewModel"
    }

    /**
     * Field-injected, so privacyURL and supportURL throw UninitializedPropertyAccessException if
     * they are read before injection has run.
     */
    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    @Inject
    lateinit var mModuleStateManager: ModuleStateManager

    /**
     * Only stored and returned here; callers read it and write it back to count auth-strategy
     * retries.
     */
    private var authStrategyErrorCount = 0
    /**
     * Evaluated once when the ViewModel is built, so a later change in appStateManager does not
     * affect isSubsDeconflictionFlow or onAuth0Success.
     */
    private val keyGuardFlow = NavigationStateHelper.isKeyGuardFlow(appStateManager)
    /**
     * Set only through updateValues and setMActivationCode; the chain methods take their own
     * activationCode parameter and do not read this field.
     */
    private var activationCode: String? = ""

    /**
     * first is the success flag; second holds the parsed aai parameters on success, or a map with
     * "code" and "message" on failure.
     */
    private var authStrategyLiveData = MutableLiveData<Pair<Boolean, Map<String, String>>>()
    private var auth0LiveData = MutableLiveData<Auth0Response>()
    private var auth0SubscriptionLiveData = MutableLiveData<Boolean>()
    /**
     * Receives errors from the subscription-resolution chain; setMAuth0ErrorLiveData can swap in a
     * caller-owned instance.
     */
    private var auth0ErrorLiveData = MutableLiveData<LiveDataEvent<ChainError>>()

    /**
     * lateinit and assigned only in updateValues, so reading either field before that call throws.
     */
    lateinit var mCredentials: Credentials
    lateinit var mType: String

    /**
     * Callers compare with >=, so the guards depend on the declaration order of ActivationState.
     */
    var activationState = ActivationState.NONE
        private set

    /**
     * Re-parses the stored JSON on every read. The list always starts with two empty default
     * entries, followed by one row per subscription with null text mapped to "" and a null expiry
     * to 0; for example, one stored subscription gives three entries.
     */
    val deconflictionData: List<DeconflictionData>
        get() {
            val subscriptionList = subscriptionData()
            val deconflictionList: MutableList<DeconflictionData> = ArrayList()
            deconflictionList.add(DeconflictionData())
            deconflictionList.add(DeconflictionData())
            for (s in subscriptionList) {
                deconflictionList.add(DeconflictionData(nullToEmpty(s.packageName), unwrapLong(s.expiryTime),
                        nullToEmpty(s.adminEmail), nullToEmpty(s.subRefId)))
            }
            return deconflictionList
        }

    fun getAuth0ErrorLiveData(): LiveData<LiveDataEvent<ChainError>> {
        return auth0ErrorLiveData
    }

    /**
     * Only a call made while the state is below DETERMINE_STRATEGY starts the chain, which runs on
     * BackgroundWorker. Every call returns the same LiveData, which receives the result via
     * postAuthStrategyLiveData.
     */
    fun determineAuthStrategy(type: String, activationCode: String?): MutableLiveData<Pair<Boolean, Map<String, String>>> {
        McLog.d(TAG, "type = $type actCode= $activationCode")
        // For example, once the state is DETERMINED_STRATEGY or LAUNCHED_AUTH0, no new chain is
        // started. The chain's onFailed resets the state to NONE, which makes the next call run it
        // again.
        if (activationState >= ActivationState.DETERMINE_STRATEGY) return authStrategyLiveData
        activationState = ActivationState.DETERMINE_STRATEGY
        BackgroundWorker.submit {
            executeAuthStrategyChain(activationCode, this, type)
        }
        return authStrategyLiveData
    }

    fun getAuthStrategyErrorCount() = authStrategyErrorCount

    fun postAuthStrategyErrorCount(count: Int) {
        authStrategyErrorCount = count
    }

    /**
     * postValue allows this to be called from the chain's background thread.
     */
    fun postAuthStrategyLiveData(pair: Pair<Boolean, Map<String, String>>) {
        authStrategyLiveData.postValue(pair)
    }

    /**
     * A non-empty migratedAccountId forces "login"; otherwise the type comes from the bundle or
     * defaults to "registration". Any slashes are stripped, so "sign/up" becomes "signup".
     */
    fun getRegistrationType(args: Bundle?): String {
        val type: String
        type = if (appStateManager.migratedAccountId.length > 0) {
            "login"
        } else {
            args?.getString("type") ?: "registration"
        }
        if (type.contains("/")) {
            return type.replace("/", "")
        }
        return type;
    }

    fun getMLedgerManager(): LedgerManager {
        return mLedgerManager
    }

    /**
     * provideId is filled from the subscription's subRefId in deconflictionData.
     */
    data class DeconflictionData(
        var packageName: String = "",
        var expiry: Long = 0,
        var adminEmail: String = "",
        var provideId: String = ""
    )

    /**
     * On a failed lookup, data is an empty list and message carries error_msg.
     */
    data class SubscriptionDeconflictionResponse(
        var code: Int,
        var message: String?,
        var data: List<SubscriptionData>
    )

    /**
     * The install referrer is consulted only when actCode is null, not when it is an empty string.
     * From a non-organic install it supplies the "code" and "enccode" values of its utm content.
     */
    private fun executeAuthStrategyChain(actCode: String?, model: OnBoardingCreateAccountAuth0ViewModel, type: String) {
        var activationCode = actCode
        var enc: String? = ""

        if (activationCode == null) {
            val gaInstallReferrer = model.appStateManager.gaInstallReferrer
            if (gaInstallReferrer != null && gaInstallReferrer.installReferrer.isNotEmpty()) {
                val gaInstallerParser = GAInstallReferrerParser(gaInstallReferrer.installReferrer)
                if (!gaInstallerParser.isOrganicInstall) {
                    activationCode = gaInstallerParser.utmContentMap["code"]
                    enc = gaInstallerParser.utmContentMap["enccode"]
                    McLog.d(TAG, "code: $activationCode")
                    McLog.d(TAG, "enccode: $enc")
                }
            }
        }

        /**
         * A non-empty enc, which can only come from the referrer, puts enc verification in front,
         * giving enc then act code then auth strategy. Otherwise the chain is act code then auth
         * strategy.
         */
        val chainBuilder: ChainBuilder = if (!enc.isNullOrEmpty()) {
            val encCodeVerificationChain = EncCodeVerificationChain(enc)
            val actCodeVerificationChain = ActCodeVerificationChain(activationCode)
            val authStrategyChain = AuthStrategyChain(type, model.isForceLogout(), model.appStateManager)
            ChainBuilder(encCodeVerificationChain).next(actCodeVerificationChain).next(authStrategyChain);
        } else {
            val actCodeVerificationChain = ActCodeVerificationChain(activationCode);
            val authStrategyChain = AuthStrategyChain(type, model.isForceLogout(), model.appStateManager)
            ChainBuilder(actCodeVerificationChain).next(authStrategyChain)
        }
        val authStrategyContext = ChainContextWithLooper.createChainContext(model.getApplication<Application>(),
                RegistrationChainHelper.AUTH_STRATEGY_CHAIN, model.appStateManager)
        authStrategyContext.setChainListener(object : OnChainListener {
            // Returning to NONE lets determineAuthStrategy start a fresh chain; the error's code
            // and message are posted with false.
            override fun onFailed(task: ChainableTask, error: ChainError, details: ChainOutput) {
                val errorMap: MutableMap<String, String> = HashMap()
                errorMap["code"] = error.code
                errorMap["message"] = error.message
                model.activationState = ActivationState.NONE
                model.postAuthStrategyLiveData(Pair(false, errorMap))
            }

            override fun onCompleted(output: ChainOutput) {
                // The "aai_params" output is a JSON string turned into a map. If it is missing, a
                // map built from "" is posted, still with true.
                val authStrategyResponse = output.getString("aai_params")?.let { Pair(true, JSONUtil.getJSONPropertiesMap(it)) }
                        ?: Pair(true, JSONUtil.getJSONPropertiesMap(""))
                model.activationState = ActivationState.DETERMINED_STRATEGY
                model.postAuthStrategyLiveData(authStrategyResponse)
            }

        })
        /**
         * Execution starts at the first task added to the builder.
         */
        chainBuilder.root.execute(authStrategyContext)
    }

    private fun unwrapLong(data: Long?): Long {
        return data ?: 0
    }


    private fun nullToEmpty(data: String?): String {
        return data ?: ""
    }

    /**
     * Interprets time as epoch milliseconds and formats it in the default time zone; 0 in a UTC
     * zone gives "01/01/1970".
     */
    fun convertLongToTime(time: Long): String {
        val date = Date(time)
        val format = SimpleDateFormat("MM/dd/yyyy")
        return format.format(date)
    }

    /**
     * Malformed stored JSON is logged and turned into an empty list instead of propagating the
     * exception.
     */
    fun subscriptionData(): List<SubscriptionData> {
        return try {
            Gson().fromJson(appStateManager.subscriptionDeconflictionResponse, SubscriptionResponse::class.java).data
        } catch (jsonSyntaxException: JsonSyntaxException) {
            jsonSyntaxException.printStackTrace()
            emptyList()
        }
    }

    /**
     * Publishes GetSubscriptionList with a private result LiveData and maps the first Bundle it
     * receives. On success the list comes from the stored response through subscriptionData(), not
     * from the Bundle. observeForever must be called on the main thread.
     */
    fun getSubscriptionListData(): LiveData<SubscriptionDeconflictionResponse> {
        val resultLiveData = MutableLiveData<Bundle>()
        val responseLiveData = MutableLiveData<SubscriptionDeconflictionResponse>()
        GetSubscriptionList(resultLiveData).publish()
        resultLiveData.observeForever(object : Observer<Bundle> {
            override fun onChanged(value: Bundle) {
                // The observer removes itself on its first value, so each call produces at most
                // one response and does not keep the observer registered.
                resultLiveData.removeObserver(this)
                val response = if (value.getBoolean("status")) {
                    SubscriptionDeconflictionResponse(value.getInt("response"), "", subscriptionData())
                } else {
                    val code = value.getInt("response")
                    val message = value.getString("error_msg") ?: ""
                    Triple(false, code, message)
                    SubscriptionDeconflictionResponse(code, message, emptyList())
                }
                responseLiveData.postValue(response)
            }
        })
        return responseLiveData
    }

    /**
     * Any exception from appStateManager is swallowed, and "" is returned instead.
     */
    val userEmail: String
        get() {
            var email = ""
            try {
                email = appStateManager.email
            } catch (e: Exception) {
            }
            return email
        }
    /**
     * A dialing code of 0 means the number is returned alone. Otherwise the code is prefixed with
     * no separator, so 91 and "9876543210" give "919876543210"; exceptions yield "".
     */
    val userPhone: String
        get() {
            var phone = ""
            try {
                phone = if (appStateManager.dialingCode == 0)
                    appStateManager.otpPhoneNumber else
                    appStateManager.dialingCode.toString() +
                            appStateManager.otpPhoneNumber
            } catch (e: Exception) {
            }
            return phone
        }
    val privacyURL: String
        get() = mModuleStateManager.eulaPrivacyURL

    val supportURL: String
        get() = userInfoProvider.mcafeeSupportURL

    fun setMAuth0ErrorLiveData(auth0ErrorLiveData: MutableLiveData<LiveDataEvent<ChainError>>) {
        this.auth0ErrorLiveData = auth0ErrorLiveData
    }

    fun getMAuth0SubscriptionLiveData(): MutableLiveData<Boolean> {
        return auth0SubscriptionLiveData
    }

    fun setMAuth0SubscriptionLiveData(auth0SubscriptionLiveData: MutableLiveData<Boolean>) {
        this.auth0SubscriptionLiveData = auth0SubscriptionLiveData
    }

    fun getMAuth0ErrorLiveData(): MutableLiveData<LiveDataEvent<ChainError>> {
        return auth0ErrorLiveData
    }

    enum class ActivationState {
        NONE, DETERMINE_STRATEGY, DETERMINED_STRATEGY, LAUNCHED_AUTH0, AUTH0_RESPONDED, ACTIVATED
    }

    /**
     * True only when the force-logout ledger state exists and the login-success state does not.
     * recordLoginResult publishes the latter after a successful login.
     */
    fun isForceLogout(): Boolean {
        return mLedgerManager.isStatePresent("auth0_force_logged_out") &&
                !mLedgerManager.isStatePresent("auth0_log_in_success")
    }

    /**
     * Starts the browser login at most once per cycle. A failure callback or a synchronous
     * exception moves the state back to DETERMINED_STRATEGY so login can be retried, and success
     * moves it to AUTH0_RESPONDED. Here type and activationCode are only logged.
     */
    fun goToAuth0SignUP(activity: Activity, type: String, activationCode: String?, aai: Map<String, String>): MutableLiveData<Auth0Response> {
        McLog.d(TAG, "goToAuth0SignUP called type:$type ar.length:${aai.size}, state:$activationState")
        if (activationState >= ActivationState.LAUNCHED_AUTH0) {
            McLog.d(TAG, "goToAuth0SignUP already launched auth0 so simply returning")
            return auth0LiveData
        }
        activationState = ActivationState.LAUNCHED_AUTH0
        try {
            authOManager.loginWithBrowser(activity, aai, object : Callback<Credentials, AuthenticationException> {
                override fun onFailure(exception: AuthenticationException) {
                    McLog.d(TAG, "onFailed: code:${exception.getCode()}, error:$exception")
                    activationState = ActivationState.DETERMINED_STRATEGY
                    auth0LiveData.postValue(Auth0Response(false, null, exception))
                }

                override fun onSuccess(credentials: Credentials) {
                    McLog.d(TAG, "onSuccess: login token received")
                    McLog.d(TAG, "onSuccess: type = $type activationCode = $activationCode")
                    activationState = ActivationState.AUTH0_RESPONDED
                    auth0LiveData.postValue(Auth0Response(true, credentials, null))
                }
            })
        } catch (exception: Exception) {
            exception.printStackTrace()
            McLog.e(TAG, "Exception: ${exception.message}")
            activationState = ActivationState.DETERMINED_STRATEGY
            // A synchronous exception is reported like an Auth0 failure, with code "-1" and the
            // exception message or "".
            auth0LiveData.postValue(Auth0Response(false, null, AuthenticationException("-1", exception.message ?: "")))
        }
        return auth0LiveData
    }

    /**
     * Decodes the ID token's JWT body and returns true only when it has an isSignup claim equal to
     * 1. Any decoding or JSON error gives false.
     */
    private fun isSignupToken(idToken: String): Boolean {
        try {
            val decodedJWT = JWTUtils().decoded(idToken)
            val jsonObject = JSONObject(decodedJWT.body)
            return jsonObject.has("isSignup") && jsonObject.getInt("isSignup") == 1
        } catch (e: Exception) {
            McLog.e(TAG, "Email token json parsing failed")
        }
        return false
    }

    /**
     * Publishes both ledger events before choosing SIGNUP or SIGNIN; isActionRegistration later
     * reads the stored loginType.
     */
    private fun recordLoginResult(credentials: Credentials) {
        EventAddToLedger("registration_succeeded").publish()
        EventAddToLedger("auth0_log_in_success").publish()
        if (isSignupToken(credentials.idToken)) {
            appStateManager.loginType = "SIGNUP"
        } else {
            appStateManager.loginType = "SIGNIN"

        }
    }

    /**
     * The deconfliction flow runs only CreateSubscriptionChain. Otherwise a missing code is taken
     * from a non-organic referrer ("code" only, not "enccode"), and entitlement,
     * create-subscription and fake-to-real run in that order. Success sets ACTIVATED and clears
     * the network cache; failure posts false and the error but leaves activationState unchanged.
     */
    fun onAuth0Success(credentials: Credentials, type: String, activationCode: String?): LiveData<Boolean> {
        recordLoginResult(credentials)
        val chainBuilder: ChainBuilder
        val isSubDeconflicationFlow = isSubsDeconflictionFlow(credentials, activationCode)
        var activationCode = activationCode
        var typeFinal: String = type
        if (isSubDeconflicationFlow) {
            chainBuilder = ChainBuilder(CreateSubscriptionChain())
        } else {
            if (activationCode == null) {
                val gaInstallReferrer = appStateManager.gaInstallReferrer
                if (gaInstallReferrer != null && gaInstallReferrer.installReferrer.isNotEmpty()) {
                    val gaInstallerParser = GAInstallReferrerParser(gaInstallReferrer.installReferrer)
                    if (!gaInstallerParser.isOrganicInstall) {
                        activationCode = gaInstallerParser.utmContentMap["code"]
                    }
                }
            }
            // The chain receives the incoming type, which is captured before typeFinal becomes
            // "activation_code". Without a code, it gets two empty strings.
            val entitlementStrategyChain: EntitlementStrategyChain = if (activationCode != null) {
                val strategyChain = EntitlementStrategyChain(typeFinal, activationCode)
                typeFinal = "activation_code";
                strategyChain
            } else {
                EntitlementStrategyChain("", "");
            }
            McLog.d(TAG, "typeFinal = $typeFinal activationCode = $activationCode")

            // In the key guard flow, a resolved code is also saved as keyCardActivationCode.
            if (keyGuardFlow) {
                McLog.d(TAG, "isKeyCardFlow")
                if (activationCode != null) {
                    appStateManager.keyCardActivationCode = activationCode
                    McLog.d(TAG, "keyCardCode " + appStateManager.keyCardActivationCode)
                }
            }
            chainBuilder = ChainBuilder(entitlementStrategyChain)
                    .next(CreateSubscriptionChain())
                    .next(FakeToRealChain())
        }

        // Appended as the last task in either branch, only when the ADD_CUSTOM_CLAIMS product
        // setting is on.
        if (configSettings.getBooleanProductSetting(ProductConfig.ADD_CUSTOM_CLAIMS)) {
            chainBuilder.next(CustomClaimsChain(authOManager))
        }

        val subscriptionResolutionContext = ChainContextWithLooper.createChainContext(getApplication<Application>(),
                RegistrationChainHelper.SUBSCRIPTION_RESOLUTION_CHAIN, appStateManager)
        subscriptionResolutionContext.setChainListener(object : OnChainListener {
            override fun onFailed(task: ChainableTask, error: ChainError, details: ChainOutput) {
                McLog.d(TAG, "onAuth0Success :onFailed: error:$error")
                auth0SubscriptionLiveData.postValue(false)
                auth0ErrorLiveData.postValue(LiveDataEvent(error))
            }

            override fun onCompleted(output: ChainOutput) {
                McLog.d(TAG, "onAuth0Success:onCompleted: output:$output")
                activationState = ActivationState.ACTIVATED
                auth0SubscriptionLiveData.postValue(true)
                // Cached network data is cleared only after every task has completed.
                networkCache.removeCachedData(getApplication<Application>(), null, true)
            }
        })
        chainBuilder.root.execute(subscriptionResolutionContext)

        return auth0SubscriptionLiveData
    }

    fun isActionRegistration(): Boolean {
        return appStateManager.loginType == "SIGNUP"
    }

    /**
     * True only when the flow is not the child flow, not the key guard flow, has no activation
     * code (null or empty), and the token is not a sign-up token. For example, an existing user
     * signing in without a code gets true.
     */
    fun isSubsDeconflictionFlow(credentials: Credentials, activationCode: String?): Boolean {
        if (!appStateManager.isChildFlow) {
            if (!keyGuardFlow) {
                if (activationCode.isNullOrEmpty()) {
                    if (!isSignupToken(credentials.idToken)) {
                        return true
                    }
                }
            }
        }

        return false;
    }

    /**
     * Records the subscription the user picked as provisionId and marks the account as having
     * multiple accounts.
     */
    fun moveToNextScreen(subRefId: String) {
        McLog.d(TAG, "provisionId $subRefId")
        appStateManager.provisionId = subRefId
        appStateManager.multipleAccounts = true
    }

    /**
     * New LiveData instances mean observers of the old ones receive nothing further.
     * auth0ErrorLiveData and authStrategyErrorCount are left as they are.
     */
    fun reset() {
        activationState = ActivationState.NONE
        authStrategyLiveData = MutableLiveData()
        auth0LiveData = MutableLiveData()
        auth0SubscriptionLiveData = MutableLiveData()
    }

    /**
     * Card analytics for the fake-to-real email conflict screen; hit_label_4 carries the screen
     * load time reported by AnalyticsUtil.
     */
    fun sendCardPromptedEvent() {
        val eventMap: MutableMap<String, Any> = HashMap()
        eventMap["hit_event_id"] = "pps_card_prompted"
        eventMap["hit_type"] = "pps_card_prompted"
        eventMap["hit_action"] = "pps_card_prompted"
        eventMap["hit_feature"] = "subscription"
        eventMap["hit_category_0"] = "subscription"
        eventMap["hit_trigger"] = "manual"
        eventMap["hit_label_6"] = "fake_to_real_email_conflict"
        eventMap["hit_label_8"] = "fake_to_real"
        eventMap["hit_label_0"] = "success"
        eventMap["hit_screen"] = "fake_to_real_email_conflict"
        eventMap["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        eventMap["hit_engagement_interactive"] = 1
        eventMap["hit_category_1"] = "na"
        eventMap["hit_label_2"] = 1
        eventMap["hit_label_3"] = "remediation"
        eventMap["hit_label_5"] = "card"
        eventMap["hit_label_7"] = "general"
        CardEvent(eventMap).publish()
    }

    /**
     * Screen analytics for the same email conflict screen, using the same category and label
     * values as sendCardPromptedEvent.
     */
    fun sendScreenAnalytics() {
        ScreenCardAnalytics("fake_to_real_email_conflict", "subscription", "subscription", "manual", "remediation",
                "fake_to_real_email_conflict", "Card", false, "success", "fake_to_real", "pps_card_prompted").publish()
    }

    /**
     * Caches the login result, type and code for later use; this is the only place mCredentials
     * and mType are assigned.
     */
    fun updateValues(credentials: Credentials, type: String, activationCode: String?) {
        mCredentials = credentials
        mType = type
        this.activationCode = activationCode
    }

    fun getMActivationCode(): String? {
        return this.activationCode
    }

    fun setMActivationCode(activationCode: String?) {
        this.activationCode = activationCode
    }

    /**
     * In goToAuth0SignUP, success carries credentials with a null exception, and failure carries
     * the exception with null credentials.
     */
    data class Auth0Response(val isSuccess: Boolean, val credentials: Credentials?, val authenticationException: AuthenticationException?)

}
