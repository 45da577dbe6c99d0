package com.zenrivio.billingui.fragment

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.zenrivio.billingui.PlanDetailsData
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to the wrapped function.
 */
class FunctionObserver<T>(private val function: Function1<T?, Unit>) : Observer<T?>, FunctionAdapter {
    /**
     * Null values are passed through unchanged.
     */
    override fun onChanged(p0: T?) {
        function(p0)
    }
    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Two observers are equal when they wrap the same function, which lets an observer
            // built from the same function be matched and removed.
            return functionDelegate == other.functionDelegate
        }
        return false
    }
    override fun hashCode(): Int = functionDelegate.hashCode()
}

/**
 * Custom implementation of OnPageChangeCallback to receive the callback on page change.
 */
class SubscriptionPageChangeCallback(val planDetailFragment:PlanDetailsFragment, private val planDetails:List<PlanDetailsData>): ViewPager2.OnPageChangeCallback() {
    /**
     * Keeps the fragment's plan name, arrow and details in step with the page shown; position must
     * be within planDetails.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        planDetailFragment.planName = planDetails[position].plan.planName

        // Throws if the fragment's pager adapter has not been set before a page is selected.
        planDetailFragment.pagerAdapter!!.setArrowPosition(position)

        planDetailFragment.onPlanDetailsLoaded(planDetails[position])
    }
}
