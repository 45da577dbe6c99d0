package com.zenrivio.parental.fragment

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zenrivio.parental.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScreenTimeScheduleConflictDialogTest {

    /** The open conflict dialog is there again after a rotation and still names the schedule. */
    @Test
    fun openDialogComesBackAfterRotation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ScreenTimeScheduleConflictDialog("Bedtime", true)
            .showNow(controller.get().supportFragmentManager, "ScheduleConflictDialog")

        controller.recreate()

        val restored = controller.get().supportFragmentManager
            .findFragmentByTag("ScheduleConflictDialog") as DialogFragment
        assertTrue(restored.dialog!!.isShowing)
        assertTrue(restored.requireView().findViewById<TextView>(R.id.schedule_error_desc).text.contains("Bedtime"))
    }
}
