package com.android.mcafee.start

import com.android.mcafee.start.SignUpTest.Companion.ADDRESS
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.ui.error.ErrorSupportFragment
import com.android.mcafee.ui.framework.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WrongCodeTest {

    /**
     * Behind the post-EULA set-up, a sign-up with a wrong code: the page reports the cloud's
     * refusal (475) to the app, which shows its activation error screen with that code. Back on
     * the onboarding screen, an activation code is refused (400) the same way.
     */
    @Test
    fun aWrongCodeIsRefused() {
        val outbox = File.createTempFile("outbox", ".jsonl")
        val cloud = StartApp.cloud(File("target/wrong-code-test-cloud.log"), "--outbox", outbox.path)
        try {
            BehindLicence.postEulaSetUp()
            val activity = StartApp.startActivity(null, 0)
            val page = SignUpTest.signUpPage(activity)
            page.submit("email" to ADDRESS)
            page.submit("otp_code" to "%06d".format((WebPage.code(outbox, ADDRESS).toInt() + 1) % 1000000))
            page.callBridge()
            val shown = { StartApp.visibleText(activity.window.decorView).any { it.contains("error code 475") } }
            waitFor(activity, 30, shown)

            assertEquals(ErrorSupportFragment::class.java.name, destination(activity))
            assertTrue(shown())

            activity.findViewById<android.view.View>(R.id.btnTryAgain).performClick()
            val codeButton = { activity.findViewById<android.view.View>(com.android.mcafee.activation.R.id.btn_activation_code) }
            waitFor(activity, 30) { codeButton() != null }
            codeButton().performClick()
            waitFor(activity, 30) { WebPage.find(activity.window.decorView) != null }
            val codePage = WebPage(activity)
            codePage.submit("activation_code" to "ABCD-1234-EFGH")
            codePage.callBridge()
            val refused = { StartApp.visibleText(activity.window.decorView).any { it.contains("error code 400") } }
            waitFor(activity, 30, refused)
            assertTrue(refused())
        } finally {
            cloud.destroy()
        }
    }
}
