package com.zenrivio.pdc.ui.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.common.event.SyncProductFeaturesEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.zenrivio.pdc.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class PersonalDataCleanupTest {

    /**
     * Behind the licence check, from the dashboard's data-cleanup link, Set up opens the profile
     * form (the address search starts with the key of the product settings that the stand-in
     * sends), whose Next stays off while the required fields are empty.
     */
    @Test
    fun setUpOpensTheProfileFormWhoseNextWaitsForTheRequiredFields() {
        val cloud = StartApp.cloud(File("target/pdc-test-cloud.log"))
        try {
            BehindLicence.run(null)
            val appState = (RuntimeEnvironment.getApplication() as PPSApplication).mBackgroundInitializer.mAppStateManager
            // The post-registration set-up's product sync (its settings hold the address search key).
            Command.publish(SyncProductFeaturesEvent(true, true))
            // The launcher opens the dashboard; the data-cleanup card navigates to the set-up link.
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 60) { destination(activity) == NorthStarDashboardFragment::class.java.name && appState.productSettingsJSON.isNotEmpty() }
            StartApp.idle(activity, 3)
            ((activity as FragmentActivity).supportFragmentManager.findFragmentById(com.android.mcafee.ui.framework.R.id.nav_host_fragment)
                as NavHostFragment).navController.navigate(NavigationUri.PDC_URI_ONBOARDING_SCREEN.getUri())
            waitFor(activity, 30) { click(activity, activity.getString(R.string.pdc_setup_btn)) }
            waitFor(activity, 30) { node(activity, FORM + "first_name_text") != null }
            // The form's first tab: Next stays off while its required fields are empty.
            assertEquals(listOf("", "", ""), nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
            assertFalse(enabled(activity, activity.getString(R.string.next)))
        } finally {
            cloud.destroy()
        }
    }

    private fun roots(v: View): List<SemanticsNode> = when {
        !v.isShown -> emptyList()
        v is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
        v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun nodes(activity: Activity) = roots(activity.window.decorView).flatMap { all(it) }

    private fun node(activity: Activity, tag: String) = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** The clickable node around the text [text]. */
    private fun button(activity: Activity, text: String): SemanticsNode? {
        var n = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n
    }

    private fun enabled(activity: Activity, text: String) = button(activity, text)!!.config.getOrNull(SemanticsProperties.Disabled) == null

    private fun click(activity: Activity, text: String): Boolean =
        button(activity, text)?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true

    companion object {
        const val FORM = "setup_personal_data_cleanup_form_"
    }
}
