package com.zenrivio.safebrowsing.ui.fragments

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SafeBrowsingOffDialogTest {

    /** The open dialog, made as the system makes it, is there again after a rotation. */
    @Test
    fun openDialogComesBackAfterRotation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val parent = Fragment()
        controller.get().supportFragmentManager.beginTransaction().add(parent, "parent").commitNow()
        val dialog = parent.childFragmentManager.fragmentFactory
            .instantiate(javaClass.classLoader!!, SafeBrowsingOffDialog::class.java.name) as DialogFragment
        dialog.showNow(parent.childFragmentManager, "SafeBrowsingOffDialog")

        controller.recreate()

        val restored = controller.get().supportFragmentManager.findFragmentByTag("parent")!!
            .childFragmentManager.findFragmentByTag("SafeBrowsingOffDialog")
        assertTrue(restored is SafeBrowsingOffDialog && restored.dialog!!.isShowing)
    }
}
