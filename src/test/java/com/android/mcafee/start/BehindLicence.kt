package com.android.mcafee.start

import android.app.Activity
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.storage.AppStateManager
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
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
        "sub_status":"Trial-Active","time_to_expiry_in_seconds":2592000,"auto_renewal_flag":"","version":"",
        "affid":0,"is_authenticated":"true","assetAssociationStatus":"Active","provision_id":"%s"}"""

    /** Behind the licence check: the launcher then opens the dashboard (Drive: `eval` this class). */
    @JvmStatic
    fun run(activity: Activity?) = states(LEDGER) { init, claims ->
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
    }

    /** Behind the post-EULA set-up: the launcher then opens the first onboarding screen. */
    fun postEulaSetUp() = states(SET_UP) { _, _ -> }

    private fun states(ledger: List<String>, more: (BackgroundInitializer, JSONObject) -> Unit) {
        val init = (RuntimeEnvironment.getApplication() as PPSApplication).mBackgroundInitializer
        Thread {
            while (!init.isInitialized) Thread.sleep(50)
            // The set-up's CSP client id and anonymous token; a sign-up's tokens have the same form.
            val client = UUID.randomUUID().toString()
            val answer = token(client)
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

    private fun token(client: String): JSONObject {
        val connection = URL("http://127.0.0.1:" + System.getProperty("cloud.port", "8765") + "/auth/v2/token").openConnection() as HttpURLConnection
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write(JSONObject().put("grant_type", "client_credentials")
                .put("claims", JSONObject().put("csp_client_id", client)).toString().toByteArray())
        }
        return JSONObject(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
    }
}
