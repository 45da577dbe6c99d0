package com.zenrivio.creditmonitoring

import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.zenrivio.creditmonitoring.CreditMonitoringTest.Companion.answer
import com.zenrivio.creditmonitoring.CreditMonitoringTest.Companion.enrol
import com.zenrivio.creditmonitoring.CreditMonitoringTest.Companion.text
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.fragment.VerificationFailureFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreditAnswersRefusedTest {

    /**
     * Wrong answers in both rounds that the cloud asks: the second is refused (403), and the app
     * ends the enrolment on its verification failure screen.
     */
    @Test
    fun wrongAnswersTwiceEndTheEnrolment() {
        val cloud = StartApp.cloud(File("target/credit-refused-test-cloud.log"))
        try {
            val activity = enrol()
            answer(activity, "Maple Avenue", "Summit Credit")
            waitFor(activity, 20) { text(activity, activity.getString(R.string.confirm_your_identity_again)) != null }
            answer(activity, "None of the above", "Summit Credit")
            waitFor(activity, 20) { destination(activity) == VerificationFailureFragment::class.java.name }

            assertEquals(VerificationFailureFragment::class.java.name, destination(activity))
        } finally {
            cloud.destroy()
        }
    }
}
