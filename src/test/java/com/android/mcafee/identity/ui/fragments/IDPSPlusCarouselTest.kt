package com.android.mcafee.identity.ui.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.mcafee.identity.R
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A class of its own: the app starts once per class (see the surefire set-up in pom.xml). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IDPSPlusCarouselTest {

    /** Swiping the ID Plus carousel on to its last, shorter page fits the pager's height to that page. */
    @Test
    fun aSwipedToPageSetsThePagersHeight() {
        val cloud = StartApp.cloud(File("target/idps-plus-test-cloud.log"))
        try {
            BehindLicence.run(null)
            val activity = StartApp.startActivity("mfe-pps:///idpsPlusInfoBottomSheet", 0)
            val pager = { ShadowDialog.getLatestDialog()?.findViewById<ViewPager2>(R.id.viewPager) }
            waitFor(activity, 60) { pager()?.isShown == true && pager()!!.width > 0 }
            val viewPager = pager()!!
            repeat(2) {
                viewPager.beginFakeDrag()
                for (i in 1..10) viewPager.fakeDragBy(-viewPager.width / 10f)
                viewPager.endFakeDrag()
                StartApp.idle(activity, 3)
            }
            assertEquals(2, viewPager.currentItem)
            val page: View = (viewPager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(2)!!
            page.measure(View.MeasureSpec.makeMeasureSpec(page.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            assertEquals(page.measuredHeight, viewPager.layoutParams.height)
        } finally {
            cloud.destroy()
        }
    }
}
