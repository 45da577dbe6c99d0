/*
 * Shows a static screen explaining how the kill switch works. onCreateView inflates the binding
 * and calls initView immediately, so the analytics event, toolbar setup and click listeners are
 * all in place before the view is returned. Each creation of the view publishes the event again.
 * The toolbar's back arrow and the confirm button do the same thing: they pop this screen off the
 * navigation stack.
 */
package com.zenrivio.vpn.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.TextView
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.FragmentKillSwitchLearnMoreBinding
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics

class KillSwitchLearnMoreFragment : BaseFragment() {

    private lateinit var mBinding : FragmentKillSwitchLearnMoreBinding

    /**
     * Reads mBinding, so it must only be called after inflation, as onCreateView does.
     */
    internal fun initView(){
        VpnScreenAnalytics(
            screenDetails = "vpn_how_kill_switch_works",
            screenName = "kill_switch",
            trigger = "manual",
            screenType = "faq",
            screenFlow = "education").publish()
        mBinding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
            // The title view is looked up by id across the whole layout root, and the first match
            // gets the text.
            mBinding.root.findViewById<TextView>(R.id.toolbarTitle)
                .apply { text = getString(R.string.safe_reconnect_title) }
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        // Has the same effect as the toolbar's back arrow.
        mBinding.gotItBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Adds top margins to the title and subtitle and a bottom margin to the button, using
        // pixel values from dimension resources.
        adjustMarginAndPadding(mBinding.tvTitleLabel, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build())
        adjustMarginAndPadding(mBinding.gotItBtn, ViewAdjustmentUtils.Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build())
        adjustMarginAndPadding(mBinding.tvSubTitleLabel, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_5dp).toInt()).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(com.zenrivio.vpn.ui.R.id.tv_title_label)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentKillSwitchLearnMoreBinding.inflate(inflater)
        initView()
        return mBinding.root
    }

}
