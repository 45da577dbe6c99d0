package com.zenrivio.parental.fragment

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zenrivio.parental.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScreenTimeEditScheduleDialogTest {

    /** The open rename dialog is there again after a rotation and still holds the schedule's name. */
    @Test
    fun openDialogComesBackAfterRotation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ScreenTimeEditScheduleDialog(0, "Bedtime")
            .showNow(controller.get().supportFragmentManager, "EditScheduleDialog")

        controller.recreate()

        val restored = controller.get().supportFragmentManager
            .findFragmentByTag("EditScheduleDialog") as DialogFragment
        assertTrue(restored.dialog!!.isShowing)
        assertEquals("Bedtime", restored.requireView().findViewById<EditText>(R.id.edit_text_schedule).text.toString())
    }
}
