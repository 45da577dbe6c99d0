package com.android.mcafee.identity.ui.fragments

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.android.mcafee.identity.R
import com.android.mcafee.identity.ui.fragments.DarkWebMonitoringTest.Companion.ADDRESS
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.host
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files

/** A class of its own: the app starts once per class (see the surefire set-up in pom.xml). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DWSAddPhoneNumberSheetTest {

    /**
     * With the plan's phone numbers all taken, the code for a new number is refused; the add
     * sheet stays open and says why under the number.
     */
    @Test
    fun aRefusedCodeRequestLeavesTheSheetOpenWithItsError() {
        // The stand-in reads its data folder on every use: a copy whose plan allows no phone number.
        val data = Files.createTempDirectory("cloud-data").toFile()
        File("stubs/cloud/data").copyRecursively(data)
        val catalog = JSONObject(File(data, "catalog.json").readText())
        catalog.getJSONObject("asset_limits").put("phone", 0)
        File(data, "catalog.json").writeText(catalog.toString())
        val dir = Files.createTempDirectory("cloud")
        val outbox = dir.resolve("outbox.jsonl").toFile()
        val cloud = StartApp.cloud(File("target/dws-phone-test-cloud.log"), "--data", data.path,
            "--outbox", outbox.path)
        try {
            BehindLicence.run(null, ADDRESS, outbox)
            val activity = StartApp.startActivity("mfe-pps:///dwsFeatureIntro/DEFAULT", 0)
            waitFor(activity, 60) { destination(activity) == DWSIntroductionFragment::class.java.name }
            host(activity).navController.navigate(R.id.identityAddPhoneNumberBottomSheet)
            waitFor(activity, 30) { sheet()?.findViewById<View>(R.id.btnNext) != null }
            val sheet = sheet()!!
            sheet.findViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode("US")
            sheet.findViewById<EditText>(R.id.tietPhoneNumber).setText("2015550123")
            sheet.findViewById<EditText>(R.id.description).setText("Mine")
            sheet.findViewById<CheckBox>(R.id.check_older).takeIf { it.isShown }?.isChecked = true
            sheet.findViewById<View>(R.id.btnNext).performClick()
            val number = sheet.findViewById<TextInputLayout>(R.id.tilPhoneNumber)
            waitFor(activity, 30) { number.error != null }

            assertTrue(sheet() === sheet)
            assertEquals(activity.getString(R.string.fetch_asserts_error), number.error?.toString())
        } finally {
            cloud.destroy()
        }
    }

    private fun sheet(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
}
