/*
 * Shows the breach-found screen for one asset and sends the user on to personal info monitoring.
 * onCreate injects dependencies, gets the activity-scoped view model and reads the "asset"
 * argument. onCreateView inflates the binding. onViewCreated then fills in the illustration and
 * description, wires the next button and publishes an analytics event. The binding is only
 * assigned in onCreateView, so every method that touches it must run after that.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.AddAssetScreenAnalytics
import com.android.mcafee.identity.databinding.FragmentOnboardingDwTroubleBinding
import com.android.mcafee.identity.ui.viewmodel.AssetBreachFoundViewModel
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Assets Breach found screen.
 */
class AssetBreachFoundFragment : BaseFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AssetBreachFoundViewModel
    private lateinit var binding: FragmentOnboardingDwTroubleBinding
    var assetName: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The view model is keyed to the host activity, not this fragment, so other fragments in
        // the same activity get the same instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            AssetBreachFoundViewModel::class.java
        )
        arguments?.let {
            // If there are no arguments, or "asset" is missing or null, assetName stays an empty
            // string, and that empty name is what getScreenDetails receives.
            assetName = it.getString("asset") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOnboardingDwTroubleBinding.inflate(inflater)
        return binding.root
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // For ChromeOS the parent gets 0dp top and 10dp bottom padding, the illustration gets a
        // 10dp adjustment, and both buttons get the base class's bottom padding as their bottom
        // margin.
        adjustLayoutParam(binding.imgDwsVerifyEmailStatus)
        adjustMarginAndPadding(
            binding.obDwTroubleParent,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setTop(getDimension(R.dimen.dimen_0dp))
                .setBottom(getDimension(R.dimen.dimen_10dp))
                .build()
        )
        adjustMarginAndPadding(
            binding.imgDwsVerifyEmailStatus,
            R.dimen.dimen_10dp
        )
        adjustMarginAndPadding(binding.obBDwTroubleNext,
            marginBottomDimen = getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))
        adjustMarginAndPadding(binding.btnDwDoItLater,
            marginBottomDimen = getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title is handed to the base class for header text resizing.
        return listOf(R.id.troubleTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgDwsVerifyEmailStatus.setImageDrawable(
            ResourcesCompat.getDrawable(
                requireContext().resources,
                R.drawable.illo0047,
                requireContext().theme
            )
        )
        binding.troubleDesc.text = requireContext().resources.getString(R.string.dws_breach_found_desc)

        // The click hands the fragment and the tapped view to navigateToPersonalInfoMonitor, which
        // uses only the fragment's NavController.
        binding.obBDwTroubleNext.setOnClickListener {
            navigateToPersonalInfoMonitor(this, it)
        }
        // This runs on every view creation, so returning to this fragment from the back stack
        // publishes the event again. The screen details come from the view model for the current
        // assetName.
        AddAssetScreenAnalytics(
            "dashboard",
            viewModel.getScreenDetails(assetName),
            "details",
            "breaches_found"
        ).publish()

    }

    private fun navigateToPersonalInfoMonitor(fragment: AssetBreachFoundFragment, view: View) {
        // NavigationHelper receives personalInfoMonitorFragment as both its destination arguments.
        NavigationHelper.navigate(
            fragment.findNavController(),
            R.id.personalInfoMonitorFragment,
            R.id.personalInfoMonitorFragment
        )
    }
}
