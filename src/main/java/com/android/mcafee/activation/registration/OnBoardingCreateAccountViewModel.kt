/*
 * Drives the web create-account and sign-in screen through request and reply events. URL requests
 * publish EventGetRegistrationUrl carrying urlSource, and the Bundle that comes back is mediated
 * into urlResult as its "url" string. A web result is checked by publishing
 * EventValidateRegistrationResponse with registrationSource, and its reply Bundle becomes a
 * SyncStateDetails in syncState. Callers must observe the returned LiveData, because the answers
 * arrive later. The other methods read AppStateManager or Subscription, or publish analytics.
 */
package com.android.mcafee.activation.registration

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.activation.analytics.MigrationActionAnalytics
import com.android.mcafee.activation.registration.webregistration.EventGetRegistrationUrl
import com.android.mcafee.activation.registration.webregistration.EventValidateRegistrationResponse
import com.android.mcafee.common.event.EventAddToLedger
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.cloudservice.auth0customclaims.event.GenerateCustomClaimsEvent
import com.zenrivio.oauth.event.EventUserDetails
import javax.inject.Inject

class OnBoardingCreateAccountViewModel @Inject constructor(
    application: Application,
    mStateManager: AppStateManager,
    featureManager: FeatureManager,
    subscription: Subscription
) : AndroidViewModel(application) {

    /**
     * Of these constants, this class reads only SCREEN_NAME_CREATE_ACCOUNT, SCREEN_NAME_SIGN_IN
     * and EVENT_ID_PPS_MIGRATE_COMPLETE, all in sendMigrationEventIfRequired.
     */
    companion object {
        const val BROADCAST_ACTION_CLAIMS_SYNC = "com.zenrivio.pps.claimssync"
        const val BROADCAST_ACTION_IDENTITY_DASHBOARD_SYNC =
            "com.zenrivio.pps.identity.dashboard.sync"
        const val BROADCAST_ACTION_PF_SYNC = "com.zenrivio.pps.pdsync"
        const val BROADCAST_ACTION_REMOTE_CONFIG_SYNC = "com.zenrivio.pps.remoteconfigsync"
        const val BROADCAST_ACTION_SUBSCRIPTION_INFO_SYNC = "com.zenrivio.pps.subscriptioninfosync"
        const val BROADCAST_ACTION_TOKEN_SYNC = "com.zenrivio.pps.tokensync"
        const val ERROR_CODE = "error_code"
        const val ERROR_MSG = "error_msg"
        const val EVENT_ID_PPS_MIGRATE_COMPLETE = "pps_migrate_complete"
        const val EVENT_TYPE = "event_type"
        const val EVENT_VALUE_DONE = "done"
        const val EVENT_VALUE_FAILED = "failed"
        const val EVENT_VALUE_IDLE = "idle"
        const val EVENT_VALUE_PROGRESS = "progress"
        const val EVENT_VALUE_SUCCESS = "success"
        const val SCREEN_NAME_CREATE_ACCOUNT = "create_account"
        const val SCREEN_NAME_SIGN_IN = "sign_in"
    }

    var mStateManager: AppStateManager = mStateManager
    /**
     * Set from the "act" key of each registration reply. It stays null until the first reply
     * arrives.
     */
    private var action: String? = null

    /**
     * One MediatorLiveData serves the login, registration and code requests, so an observer sees
     * whichever URL was posted last.
     */
    private val urlResult = MediatorLiveData<String>()
    private val syncState = MediatorLiveData<SyncStateDetails>()
    var featureManager: FeatureManager = featureManager
    var subscription: Subscription = subscription

    /**
     * This must stay below urlResult, because the apply block calls urlResult.addSource while the
     * object is being built, and Kotlin initializes properties in declaration order.
     */
    private val urlSource = MutableLiveData<Bundle>().apply {
        urlResult.addSource(this) { data ->
            data?.let {
                // A reply Bundle without "url" throws at the !! call. postValue lets the responder
                // answer from any thread.
                urlResult.postValue(it.getString("url")!!)
            }

        }
    }

    /**
     * Like urlSource, this must be declared after syncState, which it registers with during
     * construction.
     */
    private val registrationSource = MutableLiveData<Bundle>().apply {
        syncState.addSource(this) { data ->
            data?.let {
                // Bundle.getBoolean gives false when "result" is absent, so such a reply is posted
                // as ERROR.
                val result = data.getBoolean("result")

                action = data.getString("act")
                // A missing code or message becomes "", so SyncStateDetails never holds null.
                val code = data.getString("code") ?: ""
                val message = data.getString("message") ?: ""
                if (result) {
                    Command.publish(EventAddToLedger("registration_succeeded"))
                    Command.publish(EventAddToLedger("user_authenticated"))
                    // The web answer names no user or account: the custom claims (user reference
                    // id) and the user and account details (account reference id, e-mail address)
                    // are fetched as the Auth0 sign-in's custom claims step does.
                    Command.publish(GenerateCustomClaimsEvent())
                    Command.publish(EventUserDetails())
                    // DONE is posted only after the ledger, claims and user-details events have
                    // been published.
                    syncState.postValue(SyncStateDetails(SyncState.DONE, code, message))
                } else {
                    syncState.postValue(SyncStateDetails(SyncState.ERROR, code, message))

                }
            }
        }
    }

    /**
     * The event carries urlSource, so whoever handles it answers by setting a Bundle there. The
     * returned urlResult may still show an earlier URL until that answer comes.
     */
    private fun requestUrl(type: String): LiveData<String> {
        val event = EventGetRegistrationUrl(liveData = urlSource)
        event.data["type"] = type
        Command.publish(event)
        return urlResult
    }

    fun getLoginUrl(): LiveData<String> {
        return requestUrl("login")
    }

    fun getRegstrationUrl(): LiveData<String> {
        return requestUrl("registration")
    }

    /**
     * A non-empty migratedAccountId forces "login", even when the bundle asks for "registration".
     * Otherwise the bundle's "type" is used, and "registration" applies when there is no bundle or
     * no type.
     */
    fun getRegistrationType(bundle: Bundle?): String {
        var type = "registration"
        //Registration URL Shoud have login type for Migration of User
        if (mStateManager.migratedAccountId.isNotEmpty()) {
            type = "login"
        } else {
            bundle?.let {
                it.getString("type")?.let {
                    type = it
                }
            }
        }

        return type
    }

    fun getActivationCodeUrl(): LiveData<String> {
        return requestUrl("code")
    }

    /**
     * Returns false only when the last reply's act was exactly "si". A null action or any other
     * value counts as registration.
     */
    fun isActionRegistration(): Boolean {
        var isRegistration = true
        action?.let {
            isRegistration = it != "si"
        }
        return isRegistration
    }

    fun getUserEmail(): String {
        var email = ""
        // Any exception thrown while reading the email is swallowed, and "" is returned.
        try {
            email = mStateManager.email
        } catch (e: Exception) {
        }
        return email
    }

    fun getUserPhone(): String {
        var phone = ""
        try {
            // A dialing code of 0 leaves the number unprefixed. Otherwise the two are joined with
            // no separator, so code 44 and number 7700900 give "447700900".
            if(mStateManager.dialingCode == 0){
                phone = mStateManager.otpPhoneNumber
            }else{
                phone = "${mStateManager.dialingCode}${mStateManager.otpPhoneNumber}"
            }
        } catch (e: Exception) {
        }
        return phone
    }

    fun isFirstTimeVSMScanDone(): Boolean {
        return mStateManager.isFirstTimeVSMScanDone
    }

    /**
     * Publishes two analytics events with the same affiliate id. They differ only in their first
     * key.
     */
    private fun sendAnalytics() {
        val affId = mStateManager.affId
        // App Analytics: Call New AnalyticsEvent for App Analytics
        // MoEngage: Call New AnalyticsEvent for MoEngage
        Command.publish(
            SendAnalyticsEvent(
                hashMapOf(
                    "userAttribute" to "",
                    "product_affiliate_id" to affId
                )
            )
        )
        Command.publish(
            SendAnalyticsEvent(
                hashMapOf(
                    "userAttributeToMoE" to "",
                    "product_affiliate_id" to affId
                )
            )
        )
    }

    fun isRegistrationSuccess(resultJson: String?): LiveData<SyncStateDetails> {
        val uri = resultJson
        // A null resultJson publishes nothing and sends no analytics, and syncState is returned
        // unchanged. Analytics go out right after the validation event, before its reply arrives.
        uri?.let {
            // This logs the full response JSON.
            McLog.d("registration", "JSON from UI = ${it}")
            val event = EventValidateRegistrationResponse(registrationSource)
            event.data["url"] = it
            Command.publish(event)
            sendAnalytics()
        }

        return syncState
    }

    fun isSubscriptionExpired(): Boolean {
        return subscription.isSubscriptionExpired()
    }

    fun sendMigrationEventIfRequired() {
        if (mStateManager.isDataMigrationFlow) {
            // An empty migratedAccountId means the account was created, and a non-empty one means
            // the user signed in. Nothing is sent outside the data-migration flow.
            val userAction: String = if (mStateManager.migratedAccountId.isEmpty()) {
                SCREEN_NAME_CREATE_ACCOUNT
            } else {
                SCREEN_NAME_SIGN_IN
            }
            MigrationActionAnalytics(
                eventId = EVENT_ID_PPS_MIGRATE_COMPLETE,
                screenName = userAction,
                subssription = mStateManager.migratedUserSubscription,
                userType = mStateManager.userType
            ).publish()
        }
    }

    /**
     * This class only ever posts DONE or ERROR, so IDLE and PROGRESS never come from here.
     */
    data class SyncStateDetails(
        val state: SyncState,
        val code: String,
        val message: String
    )

    enum class SyncState {
        IDLE,
        PROGRESS,
        DONE,
        ERROR
    }
}
