/*
 * Shows a credit freeze explainer as a bottom sheet whose single button changes role depending on
 * how the sheet was opened. onCreate injects dependencies and reads the subs_details_learn_more
 * argument. onViewCreated publishes a screen analytics event tagged with the credit bureau type,
 * then sets the button label from that flag. onNextClick uses the same flag to choose between
 * closing the sheet and moving on to the credit freezes screen. Injection has to happen before
 * onViewCreated, because that is where mFeatureManager is first read.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.FragmentFreezeLearnMoreBottomSheetBinding
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * This is the bottom sheet for Credit freeze learn more screen
 */
class CreditFreezeLearnMoreBottomSheet : BaseBottomSheetDialogFragment() {
    private lateinit var binding: FragmentFreezeLearnMoreBottomSheetBinding

    /**
     * Defaults to false, so a missing argument bundle or a missing key gives the standard label
     * and forward navigation.
     */
    private var subsDetailsLearnMore = false

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mFeatureManager : FeatureManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If this ran after onViewCreated, reading the lateinit mFeatureManager there would throw.
        AndroidSupportInjection.inject(this)
        arguments?.let {
            // Read once at creation and never changed afterwards, so the label and the click
            // action always agree.
            subsDetailsLearnMore = it.getBoolean("subs_details_learn_more", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // binding is assigned only here, so onViewCreated and adjustViewForChromeOS depend on this
        // having run first.
        binding = FragmentFreezeLearnMoreBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Calls AnalyticsUtil.setScreenLoadStartTime each time the sheet stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bureau type comes from the feature manager and is passed through as the analytics
        // tab type.
        val creditBureauType = AlertUtil.getCreditBureauType(mFeatureManager)
        // Credit freeze learn more Screen analytics
        ScreenAnalytics(
            screenName = "security_freeze_tour",
            screenType = "education",
            screenDetails = "security_freeze_value_tooltip",
            screenFlow = "security_freeze",
            creditBureauTabType = creditBureauType,
        ).publish()

        // Example: with subs_details_learn_more=true the button shows btn_text_subs_learn_more and
        // a tap pops back; with false or absent it shows credit_freeze_btn_text and a tap
        // navigates forward.
        if (subsDetailsLearnMore) {
            binding.creditFreezeNext.text = getString(R.string.btn_text_subs_learn_more)
        } else {
            binding.creditFreezeNext.text = getString(R.string.credit_freeze_btn_text)
        }
        binding.creditFreezeNext.setOnClickListener {
            onNextClick(it)
        }
    }

    private fun onNextClick(it: View?) {
        if(subsDetailsLearnMore){
            // Popping returns to whichever destination opened the sheet instead of going forward.
            findNavController().popBackStack()
        }
        else {
            // Both the action id and the target destination id are passed to
            // NavigationHelper.navigate.
            NavigationHelper.navigate(
                navController = findNavController(),
                actionId = R.id.action_creditFreezeLearnMoreBottomSheet_to_identityCreditFreezesFragment,
                destinationId = R.id.identityCreditFreezesFragment
            )
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // On Chrome OS the image block is resized and pushed down by 10dp, and the button gets a
        // 24dp bottom margin.
        adjustLayoutParam(binding.creditFreezeImages)
        adjustMinHeightAndWidth(binding.creditFreezeImages)
        adjustMarginAndPadding(binding.creditFreezeImages, ViewAdjustmentUtils.Margin.Builder()
            .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build())
        adjustMarginAndPadding(binding.creditFreezeNext, ViewAdjustmentUtils.Margin.Builder()
            .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build())

    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title view is listed for header text resizing.
        return listOf(R.id.credit_freeze_title)
    }

    companion object {
        const val TAG = "CreditFreezeLearnMoreBottomSheet"
    }
}
