/*
 * Pushes tab selections on the dashboard to its pager and then tells the fragment the new
 * position.
 */
package com.zenrivio.pdc.ui.fragment

import com.google.android.material.tabs.TabLayout

class BindPDCDashboardTabSelectedListener(private val fragment:PDCDashboardListFragment) :
    TabLayout.OnTabSelectedListener{

    override fun onTabReselected(tab: TabLayout.Tab) { //no op
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val binding = fragment.mBinding
        binding.viewPager.currentItem = tab.position
        // Runs after the pager update, so the fragment is notified once the pager already shows
        // the chosen page.
        fragment.onTabPositionChanged(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
