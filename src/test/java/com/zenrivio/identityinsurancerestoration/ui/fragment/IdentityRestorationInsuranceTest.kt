package com.zenrivio.identityinsurancerestoration.ui.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.common.event.EventSyncFeaturesMetadata
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardFragment
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.host
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.zenrivio.identityinsurancerestoration.R
import org.json.JSONObject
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
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdentityRestorationInsuranceTest {

    /**
     * Behind the licence check, with the plan metadata that the post-registration sync fetches
     * from the stand-in, the insurance and restoration screen shows the parts of the plan the
     * metadata names; call for help and the two detail buttons open their support pages. With a
     * plan that has restoration but no insurance, the screen shows no part of the insurance.
     */
    @Test
    fun thePlanMetadataChoosesThePartsShownAndTheActionsOpenTheirPages() {
        // The stand-in reads its data folder on every use: a copy lets the plan change mid-test.
        val data = Files.createTempDirectory("cloud-data").toFile()
        File("stubs/cloud/data").copyRecursively(data)
        val cloud = StartApp.cloud(File("target/insurance-test-cloud.log"), "--data", data.path)
        try {
            BehindLicence.run(null)
            val app = RuntimeEnvironment.getApplication()
            val state = (app as PPSApplication).mBackgroundInitializer.mAppStateManager
            // The post-registration set-up's feature-metadata sync; the event runs once the activity starts.
            Command.publish(EventSyncFeaturesMetadata())
            val browser = ComponentName("org.example.browser", "Browser")
            shadowOf(app.packageManager).addActivityIfNotPresent(browser)
            shadowOf(app.packageManager).addIntentFilterForActivity(browser,
                IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })

            // The launcher opens the dashboard; its insurance card navigates to the card's link.
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 60) { destination(activity) == NorthStarDashboardFragment::class.java.name && state.featuresMetadata.isNotEmpty() }
            host(activity).navController.navigate(NavigationUri.IDENTITY_RESTORATION_DETAIL_SCREEN.getUri(false))
            waitFor(activity, 30) { activity.findViewById<View>(R.id.callForHelpButton) != null }

            val plan = JSONObject(File("stubs/cloud/data/catalog.json").readText())
                .getJSONObject("plan_metadata").getJSONObject("id_restoration")
            assertEquals(plan.getBoolean("restoration"), shown(activity, R.id.identity_restoration_layout))
            assertEquals(plan.getBoolean("insurance"), shown(activity, R.id.identity_theft_coverage_layout))
            assertEquals(plan.getBoolean("deceased_family_member"), shown(activity, R.id.identityRestorationDeceasedFamily))
            assertEquals(plan.getBoolean("ransomware"), shown(activity, R.id.identity_theft_coverage_desc2))
            if (plan.getBoolean("deceased_family_member")) {
                assertEquals(activity.getString(R.string.identity_restoration_plus_desc),
                    activity.findViewById<TextView>(R.id.identityRestorationDesc).text.toString())
            }
            assertEquals(true, state.insuranceRestorationShown)

            for ((button, page) in listOf(R.id.callForHelpButton to ProductConfig.IDENTITY_INSURANCES_RESTORATION_CALL_HELP_URL,
                    R.id.seeDetailsInsuranceBtn to ProductConfig.IDENTITY_INSURANCES,
                    R.id.seeDetailsRestorationBtn to ProductConfig.IDENTITY_RESTORATION)) {
                activity.findViewById<View>(button).performClick()
                val opened = shadowOf(app).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, opened.action)
                assertEquals(page.configDefValue, opened.dataString)
            }

            // A plan with restoration and no insurance: the metadata is synced again and the screen opened anew.
            val catalog = JSONObject(File(data, "catalog.json").readText())
            catalog.getJSONObject("plan_metadata").getJSONObject("id_restoration").put("insurance", false).put("covered_insurance_limit", "0")
            File(data, "catalog.json").writeText(catalog.toString())
            Command.publish(EventSyncFeaturesMetadata())
            waitFor(activity, 30) { state.featuresMetadata.contains("\"insurance\":false") }
            val before = activity.findViewById<View>(R.id.callForHelpButton)
            host(activity).navController.popBackStack()
            host(activity).navController.navigate(NavigationUri.IDENTITY_RESTORATION_DETAIL_SCREEN.getUri(false))
            waitFor(activity, 30) { activity.findViewById<View>(R.id.callForHelpButton).let { it != null && it !== before && it.isShown } }
            assertEquals(true, shown(activity, R.id.identity_restoration_layout))
            assertEquals(false, shown(activity, R.id.identity_theft_coverage_layout))
            val text = StartApp.text(activity)
            for (insurance in listOf(R.string.identity_theft_title, R.string.label_see_details_insurance).map { activity.getString(it) } +
                    activity.getString(R.string.identity_theft_coverage_desc, "0")) {
                assertEquals(insurance, false, text.any { insurance in it })
            }
            for (restoration in listOf(R.string.identity_restoration_title, R.string.label_see_details_restoration, R.string.label_call_for_help)) {
                assertTrue(activity.getString(restoration), activity.getString(restoration) in text)
            }
        } finally {
            cloud.destroy()
        }
    }

    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
}
