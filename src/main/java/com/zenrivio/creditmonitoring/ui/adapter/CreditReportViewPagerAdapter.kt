/*
 * Backs a ViewPager2 with one CreditReportFragment page per CreditBureauDetail in the given list,
 * in list order.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail
import com.zenrivio.creditmonitoring.ui.fragment.CreditReportFragment

class CreditReportViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val creditBureauDetailList: List<CreditBureauDetail>
) : FragmentStateAdapter(fragmentActivity){

    override fun getItemCount(): Int = creditBureauDetailList.size

    override fun createFragment(position: Int): Fragment {
        // Each page gets its detail through the fragment constructor, chosen only by its position
        // in the list.
        return CreditReportFragment(creditBureauDetailList[position])
    }
}
