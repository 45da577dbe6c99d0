/*
 * Keeps the subscription fragment in step with the plan pager: each time a page is selected, it
 * records that plan's name, shows or hides the best-seller badge, refreshes the price views and
 * plan details, and reports the choice to analytics.
 */
package com.zenrivio.billingui.fragment

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.zenrivio.billingui.PlanDetailsData
import java.util.Locale

class PlanPageChangeCallback internal constructor(
    private val fragment: SubscriptionDetailFragment,
    private val plans: List<PlanDetailsData>
) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // The position indexes plans directly, so the list must match the pager's pages in count
        // and order.
        fragment.planName = plans[position].plan.planName
        // Locale.ROOT lowercasing makes "Basic" or "BASIC" match on any device locale; only this
        // plan hides the badge.
        if (fragment.planName.lowercase(Locale.ROOT).contentEquals("basic")) {
            fragment.binding.bestSeller.isVisible = false
            fragment.updateYearlyPriceViews(plans[position].skuYearlyDetail)
        } else {
            fragment.binding.bestSeller.isVisible = true
            fragment.updateYearlyPriceViews(plans[position].skuYearlyDetail)
        }

        fragment.adjustMonthlyTopMargins(plans[position].skuMonthlyDetail)
        fragment.viewPagerAdapter?.setArrowPosition(position)
        fragment.setPlanDetailAndRefresh(plans[position])

        // Sends the name stored above, so this call must stay after that assignment.
        fragment.sendUpgradeClickAnalytics(fragment.planName)
    }
}
