package com.android.mcafee.start

import android.app.Activity
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.common.event.SyncProductFeaturesEvent
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.oauth.cloudservice.auth0customclaims.event.GenerateCustomClaimsEvent
import com.zenrivio.oauth.event.EventUserDetails
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * Puts a new install behind a step of its onboarding by setting what the app records when that
 * step passes, through the app's own state managers on a background thread (Room refuses the main
 * thread). Call it with the stand-in cloud running and before the launcher activity starts. The
 * cloud grants no licence: passing the licence check is a test's set-up, never the cloud's answer.
 */
object BehindLicence {
    /** The ledger states of the EULA and the post-EULA set-up. */
    val SET_UP = listOf("eula_accepted", "preinitialize_successful", "initialize_successful")

    /** Those of the set-up, the sign-up and the post-registration set-up. */
    val LEDGER = SET_UP + listOf("onboarding_subscription_intro_screen_viewed", "registration_succeeded",
        "user_authenticated", "post_registration_setup_completed")

    /** The subscription that the subscription sync stores for a user in a trial. */
    const val TRIAL = """{"device_license_count":5,"exp_date":"","id":"","renew_url":"","sub_length":30,
        "sub_status":"Trial-Active","time_to_expiry_in_seconds":2592000,"auto_renewal_flag":"No_Disabled","version":"",
        "affid":0,"is_authenticated":"true","assetAssociationStatus":"Active","provision_id":"%s"}"""

    /**
     * Behind the licence check: the launcher then opens the dashboard (Drive: `eval` this class).
     * With an [address], the account is one whose user verified that address with the code that
     * the cloud wrote to [outbox], as the sign-up does.
     */
    @JvmStatic
    @JvmOverloads
    fun run(activity: Activity?, address: String = "", outbox: File? = null) {
        StartApp.phone(false) // the product-feature sync below needs the network
        states(LEDGER) { init, claims ->
            if (address.isNotEmpty()) {
                val sent = post("/OTP/v1/SendOtp", JSONObject().put("email", address), init.mAppStateManager.accessToken)
                post("/OTP/v1/VerifyOtp", JSONObject().put("email", address).put("otp_code", WebPage.code(outbox!!, address))
                    .put("transaction_key", sent.getString("transaction_key")))
            }
            with(init.mAppStateManager) {
                affId = claims.getInt("aff_id").toString()
                provisionId = claims.getString("provision_id")
                grid = claims.getString("grid")
                loginType = "SIGNUP"
                deviceStatus = "Active"
                isDeviceAdded = true
                onBoardingStatus = true
                // Set by the licence check screen; from then on the splash leaves out the start's
                // subscription sync, whose Free answer from the cloud ends a trial.
                licenseCheckScreenReachedFlag = true
            }
            init.mSubscription.updateSubscriptionData(TRIAL.format(claims.getString("provision_id")))
            // The product features that the post-EULA set-up syncs: the feature cards read them.
            SyncProductFeaturesEvent().publish()
            // The account's user and account ids and address, as the sign-up fetches them.
            GenerateCustomClaimsEvent().publish()
            EventUserDetails().publish()
            for (i in 1..400) with(init.mAppStateManager) { if (featureJSON.isBlank() || userRefId.isBlank() || acctRefId.isBlank()) Thread.sleep(50) }
        }
    }

    /** Behind the post-EULA set-up: the launcher then opens the first onboarding screen. */
    fun postEulaSetUp() = states(SET_UP) { _, _ -> }

    private fun states(ledger: List<String>, more: (BackgroundInitializer, JSONObject) -> Unit) {
        val init = (RuntimeEnvironment.getApplication() as PPSApplication).mBackgroundInitializer
        Thread {
            while (!init.isInitialized) Thread.sleep(50)
            // The set-up's CSP client id and anonymous token; a sign-up's tokens have the same form.
            val client = UUID.randomUUID().toString()
            val answer = post("/auth/v2/token", JSONObject().put("grant_type", "client_credentials")
                .put("claims", JSONObject().put("csp_client_id", client)))
            val claims = answer.getJSONObject("token_claims")
            ledger.forEach { init.mLedgerManager.addState(it) }
            init.mAppStateManager.cspClientId = client
            init.mAppStateManager.setAccessToken(AppStateManager.AuthTokens(answer.getString("access_token"),
                answer.getString("refresh_token"), "", AppStateManager.TokenProperties(System.currentTimeMillis(),
                    answer.getLong("access_token_ttl"), 0, answer.getLong("refresh_token_ttl"), "",
                    AppStateManager.TokenClaims(claims.getInt("aff_id"), claims.getString("ebiz_acct_id"),
                        claims.getString("grid"), claims.getString("provision_id")))))
            more(init, claims)
        }.apply { start(); join() }
    }

    private fun post(path: String, body: JSONObject, token: String = ""): JSONObject {
        val connection = URL("http://127.0.0.1:" + System.getProperty("cloud.port", "8765") + path).openConnection() as HttpURLConnection
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        if (token.isNotEmpty()) connection.setRequestProperty("Authorization", "Bearer $token")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
    }
}
