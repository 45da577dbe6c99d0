/*
 * Supplies coach-mark pages to a ViewPager2, with the page count set by the caller and each
 * position mapped to one of three fixed fragment classes.
 */
package com.android.mcafee.ui.coachmarks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CoachMarksAdapter(fragmentActivity: FragmentActivity, var pageCount: Int):
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {

        // A new list is built on every call, so each page gets a new fragment, and positions 0 to
        // 2 pick pages one to three.
        val pageList = ArrayList<Fragment>()
        pageList.add(CoachMarksFragmentOne())
        pageList.add(CoachMarksFragmentTwo())
        pageList.add(CoachMarksFragmentThree())

        return pageList.get(position)
    }
}
