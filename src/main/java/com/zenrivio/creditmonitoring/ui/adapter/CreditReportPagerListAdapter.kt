/*
 * Backs a ViewPager2 with one CreditReportPagerItemFragment page per CreditBureauPagerItemDetail,
 * so the page count is the list size.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenrivio.creditmonitoring.data.report.CreditBureauPagerItemDetail
import com.zenrivio.creditmonitoring.ui.fragment.CreditReportPagerItemFragment

class CreditReportPagerListAdapter(
    fragmentActivity: FragmentActivity,
    private val creditBureauPagerItemDetail: List<CreditBureauPagerItemDetail>
) : FragmentStateAdapter(fragmentActivity){

    override fun getItemCount(): Int = creditBureauPagerItemDetail.size

    override fun createFragment(position: Int): Fragment {
        // A new fragment is built for each request, and it receives the list entry at that
        // position through its constructor.
        return CreditReportPagerItemFragment(creditBureauPagerItemDetail[position])
    }
}
