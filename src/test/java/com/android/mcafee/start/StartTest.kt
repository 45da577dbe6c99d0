package com.android.mcafee.start

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartTest {

    /** The launcher intent goes through PPSApplication's Dagger graph to BaseActivity, whose nav graph opens the splash screen. */
    @Test
    fun launcherIntentOpensTheSplashScreen() {
        val activity = StartApp.startActivity(null, 0) as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController
        assertEquals(navController.graph.startDestinationId, navController.currentDestination!!.id)
        val splash = host.childFragmentManager.primaryNavigationFragment
        assertTrue(splash is SplashFragment)
        assertNotNull(splash!!.view)
    }
}
