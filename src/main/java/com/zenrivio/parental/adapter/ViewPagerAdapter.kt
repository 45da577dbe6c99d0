/*
 * Supplies the two pages of a ViewPager2: an iOS app-filter page at index 0 and an Android
 * app-filter page at index 1. Both pages are built from the same filter JSON, edit flag, schedule
 * position and schedule name given to the constructor. Any other index returns an empty Fragment.
 */
package com.zenrivio.parental.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenrivio.parental.fragment.AndroidAppFilterFragment
import com.zenrivio.parental.fragment.IosAppFilterFragment

class ViewPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle, jsonArray: String, pos: Int,
    scheduleName: String,
    isScreenTimeEdit: Boolean
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * createFragment reads these fields, so changing them affects only pages created afterwards.
     */
    var jsonArray: String = jsonArray;
    var pos: Int = pos;
    var scheduleName: String = scheduleName
    var isScreenTimeEdit: Boolean = isScreenTimeEdit

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> IosAppFilterFragment.instance(
                jsonArray,
                isScreenTimeEdit,
                pos,
                scheduleName,
                true
            )
            1 -> AndroidAppFilterFragment.instance(
                jsonArray,
                isScreenTimeEdit,
                pos,
                scheduleName,
                true
            )
            else -> Fragment()
        }
    }

    override fun getItemCount(): Int {
        // Fixed at two pages, so only indexes 0 and 1 are ever requested.
        return 2
    }
}
