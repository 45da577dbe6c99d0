/*
 * Builds two tab fragments that share one click listener, in-progress brokers first and removed
 * brokers second. getFragments returns them in that order, so index 0 is in-progress and index 1
 * is removed.
 */
package com.zenrivio.pdc.ui.adapter

import com.zenrivio.pdc.ui.fragment.InProgressBrokersListFragment
import com.zenrivio.pdc.ui.fragment.PDCBaseFragment
import com.zenrivio.pdc.ui.fragment.RemovedBrokersListFragment

class PDCTabsFragment(onClickListener: PdcRiskSitesListAdapter.OnBrokerSiteItemClickListener) {

    private val fragments: List<PDCBaseFragment> = listOf(
        InProgressBrokersListFragment(onClickListener),
        RemovedBrokersListFragment(onClickListener)
    )

    fun getFragments(): List<PDCBaseFragment> {
        return fragments
    }
}
