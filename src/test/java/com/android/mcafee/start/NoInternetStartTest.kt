package com.android.mcafee.start

import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.ui.framework.EULAFragment
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.nointernet.fragment.NoInternetFragment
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
class NoInternetStartTest {

    /** Without internet the splash screen opens the no-internet screen; back online, Try again reaches the EULA. */
    @Test
    fun offlineStartWaitsOnTheNoInternetScreenUntilBackOnline() {
        val cloud = StartApp.cloud(File("target/no-internet-test-cloud.log"))
        try {
            val activity = StartApp.startActivity(null, 0, offline = true)
            waitFor(activity, 60) { destination(activity) == NoInternetFragment::class.java.name }
            assertEquals(NoInternetFragment::class.java.name, destination(activity))

            StartApp.phone(offline = false)
            activity.findViewById<android.view.View>(R.id.btnTryAgain).performClick()
            waitFor(activity, 60) { destination(activity) == EULAFragment::class.java.name }
            assertEquals(EULAFragment::class.java.name, destination(activity))
        } finally {
            cloud.destroy()
        }
    }
}
