package com.android.mcafee.start

import androidx.navigation.findNavController
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.ui.framework.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
class StartTest {

    @Test
    fun newInstallGoesFromTheSplashToItsFirstScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is PPSApplication)
        val cloud = ProcessBuilder("python3", "stubs/cloud/server.py", "--port", "8765")
            .redirectErrorStream(true).redirectOutput(File("target/start-test-cloud.log")).start()
        try {
            val activity = StartApp.startActivity(null, 0)
            val navController = activity.findNavController(R.id.nav_host_fragment)
            assertEquals(R.id.blankFragment, navController.currentDestination?.id)

            StartApp.idle(activity, 20)
            assertNotNull(navController.currentDestination)
            assertNotEquals(R.id.blankFragment, navController.currentDestination?.id)
        } finally {
            cloud.destroy()
        }
    }
}
