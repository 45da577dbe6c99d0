/*
 * Stores each page the dashboard pager settles on and selects the matching tab in the fragment's
 * tab strip.
 */
package com.zenrivio.pdc.ui.fragment

import androidx.viewpager2.widget.ViewPager2
import com.zenrivio.android.debug.McLog

class BindPDCDashboardPageChangeCallback(private val fragment: PDCDashboardListFragment): ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        McLog.d("pdcui.dashboard", "Selected tag:$position")
        fragment.selectedTabIndex = position
        // Selecting the tab here can fire the tab-selected listener, which sets the pager back to
        // this same position.
        fragment.mTabLayout.selectTab(fragment.mTabLayout.getTabAt(position))
    }
}
