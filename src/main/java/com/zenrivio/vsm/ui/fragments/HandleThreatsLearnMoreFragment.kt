/*
 * Shows a help screen on ways to handle detected threats, with three tappable sections whose
 * descriptions expand and collapse. onCreateView inflates the binding and publishes a screen
 * analytics event, then onViewCreated sets up the toolbar and the section listeners. Both the
 * toolbar back arrow and the Got It button pop the navigation back stack. Each section has its own
 * expanded flag, which is paired with one description view and one arrow icon.
 */
package com.zenrivio.vsm.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.zenrivio.vsm.analytics.AVScreenAnalytics
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.databinding.HandleThreatLearnMoreFragmentBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * This is a Fragment to view Learn More information to handle threats
 */
class HandleThreatsLearnMoreFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so this is a lateinit property and any use before that point
     * throws.
     */
    private lateinit var mBinding: HandleThreatLearnMoreFragmentBinding

    /**
     * Read in setupClickListeners, where isChildFlow decides whether two of the three sections are
     * shown.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * False means collapsed. These flags are not saved to the Bundle, so they return to false
     * whenever the fragment is recreated.
     */
    private var disableAppDescExpanded = false
    private var uninstallAppsDescExpanded = false
    private var trustAppDescExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, which is before onViewCreated reads mAppStateManager.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = HandleThreatLearnMoreFragmentBinding.inflate(inflater)
        // Published in onCreateView, so the event fires each time the view is created again, such
        // as when returning from the back stack.
        AVScreenAnalytics(
            "scan_handling_threats",
            category = "protection",
            screenType = "screen",
            screenDetails = "scan_handling_threats"
        ).publish()
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        // Calls AnalyticsUtil.setScreenLoadStartTime each time this fragment stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        mBinding.btnGotIt.setOnClickListener { navigateBack() }
        // In child flow the disable and trust sections are set to GONE, while the uninstall
        // section stays visible. Their listeners are still attached below.
        mBinding.llDisableApp.visibility = if (mAppStateManager.isChildFlow) View.GONE else View.VISIBLE
        mBinding.llTrustApps.visibility = if (mAppStateManager.isChildFlow) View.GONE else View.VISIBLE
        mBinding.llDisableApp.setOnClickListener { toggleDisableAppDesc() }
        mBinding.llUninstallApps.setOnClickListener { toggleUninstallAppsDesc() }
        mBinding.llTrustApps.setOnClickListener { toggleTrustAppDesc() }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun toggleDisableAppDesc() {
        // Example: on the first tap the flag is false, so the else branch shows the description
        // and the up arrow. A second tap takes this branch and restores GONE and the down arrow.
        if (disableAppDescExpanded) {
            disableAppDescExpanded = false
            mBinding.tvDisableAppDesc.visibility = View.GONE
            mBinding.imgDisableAPpArrow.setImageResource(R.drawable.ic_learn_more_down_arrow)
        } else {
            disableAppDescExpanded = true
            mBinding.tvDisableAppDesc.visibility = View.VISIBLE
            mBinding.imgDisableAPpArrow.setImageResource(R.drawable.ic_expand_arrow_up)
        }
    }

    private fun toggleUninstallAppsDesc() {
        // Follows the same toggle pattern as toggleDisableAppDesc, using the uninstall description
        // and arrow.
        if (uninstallAppsDescExpanded) {
            uninstallAppsDescExpanded = false
            mBinding.tvUninstallAppsDesc.visibility = View.GONE
            mBinding.imgUninstallAppsArrow.setImageResource(R.drawable.ic_learn_more_down_arrow)
        } else {
            uninstallAppsDescExpanded = true
            mBinding.tvUninstallAppsDesc.visibility = View.VISIBLE
            mBinding.imgUninstallAppsArrow.setImageResource(R.drawable.ic_expand_arrow_up)
        }
    }

    private fun toggleTrustAppDesc() {
        // Follows the same toggle pattern, using the trust description and arrow.
        if (trustAppDescExpanded) {
            trustAppDescExpanded = false
            mBinding.tvTrusApptDesc.visibility = View.GONE
            mBinding.imgTrustAppArrow.setImageResource(R.drawable.ic_learn_more_down_arrow)
        } else {
            trustAppDescExpanded = true
            mBinding.tvTrusApptDesc.visibility = View.VISIBLE
            mBinding.imgTrustAppArrow.setImageResource(R.drawable.ic_expand_arrow_up)
        }
    }

    private fun setupToolbar() {
        val toolbar = mBinding.toolbar.root
        toolbar.visibility = View.VISIBLE
        // The title is looked up by id from the binding root rather than through the toolbar
        // binding.
        val toolbarTitle = mBinding.root.findViewById<TextView>(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbarTitle.text = getString(R.string.handling_threats_screen_title)
        toolbar.setNavigationOnClickListener {
            navigateBack()
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Passes the header icon to the base class's adjustLayoutParam when the platform view
        // adjustment runs.
        val imgThreatLearnMoreIcon = mBinding.imgThreatLearnMoreIcon
        adjustLayoutParam(imgThreatLearnMoreIcon)
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Returns the ids of the two header text views so the base class can resize their text.
        return listOf(
            R.id.threatLearMoreTitle,
            R.id.threatOptionsTitle
        )
    }
}
