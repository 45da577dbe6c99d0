package com.android.mcafee.usermanagement.myaccount

import android.view.View
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartApp.Companion.click
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.ui.dashboard.subscription.TrialExpiredFragment
import com.android.mcafee.usermanagement.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MySubscriptionTest {

    /**
     * Behind the licence check, My account shows the trial that the app recorded. Its subscription
     * sync first fails while the cloud is down (the account stays, and a popup offers to try again), then,
     * with the cloud back, gets the cloud's answer, Free, which the app takes as an ended trial.
     */
    @Test
    fun theSyncedSubscriptionIsFreeAndEndsTheTrial() {
        val log = File("target/my-subscription-test-cloud.log")
        var cloud = StartApp.cloud(log)
        try {
            BehindLicence.run(null)
            val activity = StartApp.startActivity("mfe-pps:///my_account", 0)
            waitFor(activity, 60) { "Sync subscription" in StartApp.visibleText(activity.window.decorView) }
            assertEquals(MyAccountFragment::class.java.name, destination(activity))
            val account = StartApp.visibleText(activity.window.decorView)
            assertTrue(account.toString(), "Subscription active" in account && account.any { "30 days left" in it })

            cloud.destroy()
            activity.findViewById<View>(R.id.btnSyncSubscription).performClick()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            waitFor(activity, 20) { app.latestPopupWindow?.isShowing == true }
            val popup = app.latestPopupWindow.contentView
            assertEquals(MyAccountFragment::class.java.name, destination(activity))
            assertTrue(StartApp.visibleText(popup).toString(), StartApp.visibleText(popup).contains("Try again"))

            cloud = StartApp.cloud(log)
            click(popup, "Try again")
            waitFor(activity, 30) { destination(activity) == TrialExpiredFragment::class.java.name }
            assertEquals(TrialExpiredFragment::class.java.name, destination(activity))
        } finally {
            cloud.destroy()
        }
    }
}
