package com.android.mcafee.upgrade

import com.android.mcafee.app.PPSApplication
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppUpgradeTest {

    /**
     * An install that recorded an older version code starts as the installed version: the splash
     * publishes EventUpgraded, and ActionAppUpgraded records the installed version code.
     */
    @Test
    fun raisedVersionCodeRunsTheUpgrade() {
        val cloud = StartApp.cloud(File("target/upgrade-test-cloud.log"))
        try {
            BehindLicence.run(null)
            val app = RuntimeEnvironment.getApplication()
            val installed = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
            val states = (app as PPSApplication).mBackgroundInitializer.mAppStateManager
            Thread { states.currentVersionCode = (installed - 1).toInt() }.apply { start(); join() }
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 60) { states.currentVersionCode.toLong() == installed }
            assertEquals(installed, states.currentVersionCode.toLong())
        } finally {
            cloud.destroy()
        }
    }
}
