/*
 * Shows a help screen about handling detected threats, with three tap-to-expand sections and a
 * button that closes it. onCreateView injects dependencies and inflates the binding, and
 * onViewCreated then wires the toolbar, the button and the section toggles, so the binding must
 * exist before setupViews runs. Each section keeps its own expanded flag, which its click listener
 * flips along with the description's visibility and arrow icon. In child flow the disable and
 * trust sections are hidden, leaving only the uninstall section.
 */
package com.zenrivio.onboarding.scan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.databinding.FragmentHandlingThreatInfoBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class HandlingThreatInfoFragment : BaseFragment() {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    private lateinit var mBinding: FragmentHandlingThreatInfoBinding

    /**
     * Each flag records whether its description is showing and is changed only by that section's
     * click listener.
     */
    private var disableAppDescExpanded = false
    private var uninstallAppsDescExpanded = false
    private var trustAppDescExpanded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection runs before setupViews so that mAppStateManager is set when isChildFlow is
        // read.
        AndroidSupportInjection.inject(this)
        mBinding = FragmentHandlingThreatInfoBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    private fun setupViews(view: View) {
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        val tvTitle = view.findViewById<TextView>(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        tvTitle.text = getString(R.string.handling_threats_screen_title)

        // The back arrow and the button both pop the back stack, so either one leaves this screen
        // the same way.
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        mBinding.btnGotIt.setOnClickListener {
            findNavController().popBackStack()
        }

        // The hidden rows are also the click targets for their descriptions, so in child flow
        // those descriptions cannot be opened.
        mBinding.llDisableApp.visibility = if (mAppStateManager.isChildFlow) View.GONE else View.VISIBLE
        mBinding.llTrustApps.visibility = if (mAppStateManager.isChildFlow) View.GONE else View.VISIBLE

        // The first tap shows the description and the up arrow, and a second tap hides it and
        // restores the down arrow.
        mBinding.llDisableApp.setOnClickListener {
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

        mBinding.llUninstallApps.setOnClickListener {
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

        mBinding.llTrustApps.setOnClickListener {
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
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        mBinding.imgThreatLearnMoreIcon.adjustLayoutParam()
        // The value is a dimension resource id rather than pixels, and both views receive the same
        // id.
        val padding = R.dimen.dimen_10dp
        mBinding.imgThreatLearnMoreIcon.adjustMarginAndPadding(padding)
        mBinding.threatLearMoreTitle.adjustMarginAndPadding(padding)
    }

    /**
     * Returns the ids of the two header text views that the base fragment resizes.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.threatLearMoreTitle, R.id.threatOptionsTitle)
    }
}
