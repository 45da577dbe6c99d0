/*
 * Supplies the pages of a ViewPager2 in the given activity from CreditAlertTabsFragment, passing
 * the alert list and click listener through to each page.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenrivio.creditmonitoring.data.Alerts
import com.zenrivio.creditmonitoring.ui.listeners.OnCreditAlertListItemClickListener

@StabilityInferred(parameters = 0)
class CreditAlertsMainViewPagerAdapter(fragmentActivity: FragmentActivity,
                                       private var alertList: ArrayList<Alerts>,
                                       private val onClickListener: OnCreditAlertListItemClickListener)
                                                :FragmentStateAdapter(fragmentActivity){

    override fun createFragment(position: Int): Fragment {
        // Each call builds a new holder, and so a new fragment, and returns the one at position;
        // the pager asks only for positions below getItemCount.
        return CreditAlertTabsFragment(onClickListener, alertList).fragments[position]
    }

    override fun getItemCount(): Int {
        // The count comes from a freshly built holder, which is 1 here, and building it also
        // creates a fragment.
        return CreditAlertTabsFragment(onClickListener, alertList).fragments.size
    }
}
