package com.zenrivio.parental.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.parental.R
import com.zenrivio.parental.adapter.ViewPagerAdapter

/**
 * Pages the iOS and Android app filters of a child (ViewPagerAdapter), for the child's default
 * filters or, with "isScreenTimeEdit", for the schedule at "pos" of "jsonArray".
 */
class AppFilteringFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_app_filtering, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        view.findViewById<TextView>(R.id.toolbarTitle).setText(R.string.manage_app_filters)
        toolbar.setNavigationOnClickListener {
            findNavController().navigate(NavigationUri.CHILD_USER_DETAILS_FRAGMENT.uri)
        }
        val viewPager: ViewPager2 = view.findViewById(R.id.viewPager)
        viewPager.adapter = ViewPagerAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle,
            arguments?.getString("jsonArray") ?: "",
            arguments?.getInt("pos") ?: 0,
            arguments?.getString("name") ?: "",
            arguments?.getBoolean("isScreenTimeEdit") ?: false
        )
    }
}
