package com.zenrivio.vpn.ui.fragment

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zenrivio.vpn.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VpnSecureDialogTest {

    /** The open fastest-country dialog is there again after a rotation, still with its title. */
    @Test
    fun openDialogComesBackAfterRotationWithItsTitle() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val dialog = VpnSecureDialog(false)
        dialog.setAutoConnectFlow(false)
        dialog.setIsFastestCountry(true)
        dialog.showNow(controller.get().supportFragmentManager, "VpnSecureDialog")

        controller.recreate()

        val restored = controller.get().supportFragmentManager.findFragmentByTag("VpnSecureDialog") as VpnSecureDialog
        assertTrue(restored.dialog!!.isShowing)
        assertEquals(controller.get().getString(R.string.fastest_title),
            restored.requireView().findViewById<TextView>(R.id.textView10).text.toString())
    }
}
