/*
 * Shows a bottom sheet of more-options entries for the data cleanup feature and sends taps on them
 * to other screens. onCreate injects dependencies and gets an activity-scoped view model.
 * onCreateView inflates the binding and publishes a screen analytics event. onViewCreated reads
 * the isFromHomePage argument, asks the view model for the items and hands them to the list
 * adapter. The adapter calls back into pdcMoreOptionsItemClick, which navigates by item id and by
 * the same home-page flag.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.adapter.PdcMoreOptionsListAdapter
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.databinding.FragmentMoreOptionsBottomSheetBinding
import com.zenrivio.pdc.ui.model.PDCMoreOptionsModel
import com.zenrivio.pdc.ui.viewmodel.PDCFrequentlyQuestionsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The sheet is its own click listener, so the adapter reports taps back through
 * pdcMoreOptionsItemClick.
 */
class PDCMoreOptionsBottomSheet : BaseBottomSheetDialogFragment(),
    PdcMoreOptionsListAdapter.OnPDCMoreOptionsClickListener {

    private lateinit var viewModel: PDCFrequentlyQuestionsViewModel
    /**
     * This is set from the arguments in onViewCreated. It picks both the item list and the
     * navigation action for item 1, so it must be read before the adapter is built.
     */
    private var fromHomePage = false

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mBinding: FragmentMoreOptionsBottomSheetBinding

    companion object {
        const val TAG = "PDCMoreOptionsBottomSheet"
    }

    /**
     * This reads mBinding, so it can only work after onCreateView has inflated the layout.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(mBinding.pdcCancelImage, R.dimen.dimen_10dp)
        adjustMarginAndPadding(mBinding.pdcMoreOptions, R.dimen.dimen_10dp, R.dimen.dimen_10dp)
        adjustMarginAndPadding(mBinding.pdcCancelImage,R.dimen.dimen_10dp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The view model is scoped to the activity rather than to this fragment, so other
        // fragments of that activity share the same instance and it outlives the sheet.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            PDCFrequentlyQuestionsViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMoreOptionsBottomSheetBinding.inflate(inflater)
        // The event is published each time the view is created, which includes recreation after a
        // configuration change.
        PersonalDataCleanupScreenAnalytics(
            screenType = "bottom_sheet",
            screenDetails = "list",
            screenName = "personal_data_cleanup_more_options",
            feature = "personal_data_cleanup"
        ).publish()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            fromHomePage = it.getBoolean("isFromHomePage", false)
        }
        // With no arguments, fromHomePage stays false and the non-home list is requested.
        val pdcMoreOptionsItemsData = viewModel.getPdcMoreOptionsItemsData(fromHomePage)
        val pdcMoreOptionsListAdapter = PdcMoreOptionsListAdapter(pdcMoreOptionsItemsData, this,viewAdjustmentHandler)
        mBinding.pdcMoreOptions.layoutManager = LinearLayoutManager(activity)
        mBinding.pdcMoreOptions.setHasFixedSize(true)
        mBinding.pdcMoreOptions.adapter = pdcMoreOptionsListAdapter
    }

    override fun pdcMoreOptionsItemClick(position: Int, item: PDCMoreOptionsModel) {
        when (item.itemId) {
            1 -> {
                // Item 1 opens scanning. From the home page it uses the clear-stack action,
                // otherwise the plain action, and in both cases pdcScanningFragment is passed as
                // the target id.
                val destinationToId = if (fromHomePage) {
                    R.id.action_pdcMoreOptionsBottomSheet_to_pdcScanningFragment_clear_stack
                } else {
                    R.id.action_pdcMoreOptionsBottomSheet_to_pdcScanningFragment
                }
                NavigationHelper.navigate(
                    findNavController(),
                    destinationToId,R.id.pdcScanningFragment
                )
                // Only this branch dismisses the sheet explicitly, and it does so without throwing
                // even if the fragment state was already saved.
                dismissAllowingStateLoss()
            }
            2 -> {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_pdcMoreOptionsBottomSheet_to_pdcSettingsFragment,R.id.pdcSettingsFragment
                )
            }
            3 -> {
                // This goes by deep-link URI instead of an action id, so it bypasses
                // NavigationHelper. An item id other than 1, 2 or 3 does nothing.
                findNavController().navigate(NavigationUri.PDC_FREQUENTLY_QUESTIONS_FRAGMENT.uri)
            }
        }
    }
}
