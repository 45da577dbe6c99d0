package com.android.mcafee.usermanagement.myaccount

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartApp.Companion.tap
import com.android.mcafee.start.StartApp.Companion.text
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.usermanagement.R
import com.google.android.material.textfield.TextInputLayout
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

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneNumberSettingTest {

    /**
     * Settings > My account > add a phone number: the cloud texts a code to the number, the code
     * entered verifies it, the number is sent as the account's SMS preference with the
     * verification's token, and My account shows it. A wrong code first is refused (40074).
     */
    @Test
    fun aVerifiedPhoneNumberIsSentAsTheAccountsSmsPreference() {
        val state = Files.createTempDirectory("cloud").resolve("state.json").toFile()
        val outbox = File(state.parentFile, "outbox.jsonl")
        val cloud = StartApp.cloud(File("target/phone-test-cloud.log"), "--state", state.path, "--outbox", outbox.path)
        try {
            BehindLicence.run(null)
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 90) { "Settings" in text(activity) }
            tap(activity, "Settings")
            tap(activity, "My account")
            waitFor(activity, 10) { text(activity).any { "left in your" in it } }
            activity.findViewById<View>(R.id.rlAddDevice).performClick()
            StartApp.idle(activity, 2)
            var sheet = ShadowDialog.getLatestDialog().window!!.decorView
            sheet.findViewById<EditText>(R.id.tietPhoneNumber).setText("9876543210")
            sheet.findViewById<View>(R.id.btnNext).performClick()
            waitFor(activity, 20) { outbox.exists() && outbox.readLines().any { "\"phone\"" in it } }
            val code = JSONObject(outbox.readLines().last { "\"phone\"" in it }).getString("code")
            StartApp.idle(activity, 2)
            sheet = ShadowDialog.getLatestDialog().window!!.decorView
            val pin = sheet.findViewById<ViewGroup>(R.id.pvPhoneNumberOtp)
            val enter = { otp: String ->
                otp.forEachIndexed { i, digit -> (pin.getChildAt(i) as EditText).setText(digit.toString()) }
                sheet.findViewById<View>(R.id.btnVerifyOtp).performClick()
            }
            // A wrong code: the cloud refuses it and the sheet asks to try again.
            enter("%06d".format((code.toInt() + 1) % 1000000))
            val til = sheet.findViewById<TextInputLayout>(R.id.tilPhoneNumber)
            waitFor(activity, 20) { til.error != null }
            assertEquals("Wrong code. Try again.", til.error.toString())
            enter(code)
            waitFor(activity, 20) { "preferred_sms" in state.readText() }
            StartApp.idle(activity, 2)
            val accounts = JSONObject(state.readText()).getJSONObject("accounts")
            val sms = accounts.keys().asSequence().map { accounts.getJSONObject(it).getJSONObject("settings") }
                .flatMap { s -> s.keys().asSequence().map { s.getJSONObject(it) } }
                .first { it.has("comm_preference") }.getJSONObject("comm_preference").getString("preferred_sms")
            assertEquals("919876543210", sms)
            assertTrue("98765 43210" in text(activity))
        } finally {
            cloud.destroy()
        }
    }
}
