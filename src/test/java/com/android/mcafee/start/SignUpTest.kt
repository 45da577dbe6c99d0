package com.android.mcafee.start

import android.app.Activity
import com.android.mcafee.activation.subscription.SubscriptionIntroEx1
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.ui.dashboard.subscription.TrialExpiredFragment
import com.android.mcafee.ui.framework.EULAFragment
import com.android.mcafee.ui.framework.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpTest {

    /**
     * A new install signs up on the web activation page with the code sent to its e-mail address;
     * the post-registration set-up syncs the account's subscription, which the cloud answers Free
     * (no licence), and the app ends on its trial-expired screen, holding the account's address and ids.
     */
    @Test
    fun signUpWithAnEmailCodeEndsOnTheTrialExpiredScreen() {
        val dir = Files.createTempDirectory("cloud")
        val state = dir.resolve("state.json").toFile()
        val outbox = dir.resolve("outbox.jsonl").toFile()
        val cloud = StartApp.cloud(File("target/sign-up-test-cloud.log"), "--state", state.path, "--outbox", outbox.path)
        try {
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 60) { destination(activity) == EULAFragment::class.java.name }
            activity.findViewById<android.view.View>(R.id.btn_accept).performClick()
            val page = signUpPage(activity)
            page.submit("email" to ADDRESS)
            page.submit("otp_code" to WebPage.code(outbox, ADDRESS))
            page.callBridge()
            waitFor(activity, 90) { destination(activity) == TrialExpiredFragment::class.java.name }

            assertEquals(TrialExpiredFragment::class.java.name, destination(activity))
            val appState = (RuntimeEnvironment.getApplication() as PPSApplication).mBackgroundInitializer.mAppStateManager
            assertEquals("Deactivated", appState.deviceStatus)
            val cloudState = JSONObject(state.readText())
            val account = cloudState.getJSONObject("emails").getString("email:$ADDRESS")
            assertEquals(cloudState.getJSONObject("clients").getString(appState.cspClientId), account)
            // The app holds the signed-up address and the account's ids as the cloud knows them.
            assertEquals(listOf(ADDRESS, account, cloudState.getJSONObject("accounts").getJSONObject(account).getString("user_ref_id")),
                listOf(appState.email, appState.acctRefId, appState.userRefId))
        } finally {
            cloud.destroy()
        }
    }

    companion object {
        const val ADDRESS = "user@example.test"

        /** From the first onboarding screen, Sign up opens the activation screen's web page. */
        fun signUpPage(activity: Activity): WebPage {
            waitFor(activity, 90) { destination(activity) == SubscriptionIntroEx1::class.java.name }
            activity.findViewById<android.view.View>(com.android.mcafee.activation.R.id.btn_start_subscription).performClick()
            waitFor(activity, 30) { WebPage.find(activity.window.decorView) != null }
            return WebPage(activity)
        }
    }
}
