/*
 * Shows the onboarding scan's Wi-Fi threat warning as a bottom sheet with two choices: a button
 * that just closes the sheet and, outside the child flow, an ignore button that opens the
 * confirmation sheet through navigation. It shares the activity-scoped OnboardThreatListViewModel
 * with the other onboarding scan screens. Dagger injection in onCreate must come before the view
 * model lookup, because the factory is injected. The binding created in onCreateView must exist
 * before the listeners are wired and before the ChromeOS padding code reads it.
 */
package com.zenrivio.onboarding.scan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.databinding.OnboardWifiThreatBottomSheetBinding
import com.zenrivio.onboarding.scan.ui.viewmodels.OnboardThreatListViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WifiThreatBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Set in onCreateView; as a lateinit, any earlier read throws instead of returning null.
     */
    private lateinit var binding: OnboardWifiThreatBottomSheetBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Keyed to the activity, so this sheet gets the same instance as any other fragment of that
     * activity that asks for it.
     */
    private lateinit var viewModel: OnboardThreatListViewModel

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // On ChromeOS the sheet's outer bottom padding is cleared and the handler's bottom padding
        // goes on the ignore button instead.
        adjustMarginAndPadding(
            binding.parentView,
            padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(R.dimen.dimen_0dp)).build()
        )
        adjustMarginAndPadding(
            binding.ignoreThisBtn,
            padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tvThreatTypeName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory and mAppStateManager, so it must precede the ViewModelProvider
        // call below.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[OnboardThreatListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardWifiThreatBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gotItBtn.setOnClickListener { onDismissClicked(it) }
        // In the child flow the ignore path is removed entirely, leaving only the dismiss button.
        binding.ignoreThisBtn.visibility = if (mAppStateManager.isChildFlow) View.GONE else View.VISIBLE
        binding.ignoreThisBtn.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // Ignoring is not applied here; it is only applied if the user confirms on the next sheet.
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_to_confirmationScreen,
            R.id.wifiThreatConfirmBottomSheet
        )
    }
}
