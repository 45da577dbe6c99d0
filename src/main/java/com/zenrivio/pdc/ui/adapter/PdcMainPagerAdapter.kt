/*
 * Hosts the broker tabs in a ViewPager2 backed by saved fragment state. Both the count and page
 * creation build a fresh PDCTabsFragment, so the count is 2. createFragment returns a new fragment
 * for position 0 (in-progress) or 1 (removed), each given the stored click listener.
 */
package com.zenrivio.pdc.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PdcMainPagerAdapter(fragmentActivity: FragmentActivity, mOnClickListener: PdcRiskSitesListAdapter.OnBrokerSiteItemClickListener) : FragmentStateAdapter(
    fragmentActivity
) {
    private val onClickListener: PdcRiskSitesListAdapter.OnBrokerSiteItemClickListener

    init {
        onClickListener = mOnClickListener
    }

    override fun createFragment(position: Int): Fragment {
        return PDCTabsFragment(onClickListener).getFragments()[position]
    }

    override fun getItemCount(): Int {
        return PDCTabsFragment(onClickListener).getFragments().size
    }

}
