/*
 * Gives a ViewPager2 its pages by building a DWSTabsFragment with the click listener and taking
 * its fragment list, so the page count and order follow that list.
 */
package com.android.mcafee.identity.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.android.mcafee.identity.ui.listeners.OnBreachListItemClickListener

class DWSMainViewPagerAdapter(fragmentActivity: FragmentActivity,val onClickListener: OnBreachListItemClickListener) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return DWSTabsFragment(onClickListener).fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Each call builds a fresh tab list, so the returned fragment is a new instance.
        return DWSTabsFragment(onClickListener).fragments[position] as Fragment
    }
}
