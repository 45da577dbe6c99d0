package com.zenrivio.parental.fragment

import android.os.Bundle
import android.view.View
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.host
import com.android.mcafee.start.StartTest.Companion.shown
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.ui.error.ErrorSupportFragment
import com.zenrivio.parental.R
import org.json.JSONArray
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
class ScreenTimeScheduleFragmentTest {

    /** A schedule change that the cloud refuses while online (its time span is gone) opens the error page. */
    @Test
    fun aScheduleChangeTheCloudRefusesOpensTheErrorPage() {
        val state = Files.createTempDirectory("cloud").resolve("state.json").toFile()
        val cloud = StartApp.cloud(File("target/schedule-test-cloud.log"), "--state", state.path)
        try {
            BehindLicence.run(null)
            (RuntimeEnvironment.getApplication() as PPSApplication).mBackgroundInitializer.mAppStateManager.screenTimeRules =
                JSONArray().put(JSONObject("""{"type":"custom","edited":true,"enabled":true,"scheduleName":"Bedtime","from":"20:00",
                    "to":"21:00","daysOfWeek":[1],"userId":"gone","groupId":"gone","iosAgeGroup":"12+","blacklistedCategory":[],
                    "whitelistedCategory":[]}""")).toString()
            val activity = StartApp.startActivity(NavigationUri.CHILD_USERS_LIST.getUri().toString(), 0)
            shown<View>(activity, R.id.addChildButton)
            host(activity).navController.navigate(R.id.screenTimeScheduleFragment, Bundle().apply { putBoolean("fromEditScreen", true) })
            shown<View>(activity, R.id.st_save_button).performClick()
            waitFor(activity, 20) { destination(activity) == ErrorSupportFragment::class.java.name }
            assertEquals(ErrorSupportFragment::class.java.name, destination(activity))
        } finally {
            cloud.destroy()
        }
    }
}
