/*
 * Shows a bottom sheet that lists VPN protection features and closes when the user taps the "got
 * it" button. The view model is created from the injected factory in onCreate, and its feature
 * list is bound to the RecyclerView once the view exists. After the first layout pass the sheet is
 * resized to 90 percent of the screen height, which needs the dialog and its Material bottom sheet
 * container to already be laid out. Overrides of base-class hooks supply extra margins on
 * ChromeOS, the header ids whose text gets resized, and the dialog theme.
 */
package com.zenrivio.vpn.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrivio.vpn.ui.adapter.VpnProtectFeatureAdapter
import com.zenrivio.vpn.ui.databinding.VpnProtectFeaturesSheetBinding
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import com.zenrivio.vpn.ui.viewmodel.VpnProtectFeatureViewSheetModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VpnProtectFeaturesSheet : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Holds the class's toString form, for example "class
         * com.zenrivio.vpn.ui.home.VpnProtectFeaturesSheet", including the "class " prefix.
         */
        val TAG = VpnProtectFeaturesSheet::class.java.toString()
    }
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: VpnProtectFeaturesSheetBinding
    lateinit var mViewModel: VpnProtectFeatureViewSheetModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Needs the injection on the line above first, because viewModelFactory is a lateinit
        // injected field.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(VpnProtectFeatureViewSheetModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VpnProtectFeaturesSheetBinding.inflate(inflater)
        // Published each time the sheet's view is created, with only category and screen name
        // given.
        VpnScreenAnalytics(category = "engagement", screenName = VpnAnalyticsConstants.BENEFITS).publish()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is read once per view creation; later changes in the view model do not reach
        // the adapter.
        val list = mViewModel.getVpnProtectFeaturesData()
        binding.vpnProtectFeaturesList.apply {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            adapter = VpnProtectFeatureAdapter(list, viewAdjustmentHandler)
        }

        binding.btnGotIt.setOnClickListener {
            // Dismisses the sheet by popping it off the navigation back stack.
            findNavController().popBackStack()
        }

        // This listener removes itself on the first layout pass, so the sheet height is set once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                adjustBottomSheetHeight()
            }
        })
    }

    /**
     * Finds the Material bottom sheet container inside the dialog, gets its behavior, and sizes
     * both the peek height and this sheet's parent view to the same height, so the sheet opens
     * fully expanded at that size.
     */
    private fun adjustBottomSheetHeight() {
        val dialog = dialog as BottomSheetDialog
        val frameLayout = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(frameLayout as View)
        val metrics = requireActivity().resources.displayMetrics
        // For a display 2000 pixels tall this gives 2000 * 0.90 = 1800 pixels, with toInt dropping
        // any fraction.
        val totalHeight: Int = (metrics.heightPixels * 0.90).toInt()
        // Setting the peek height to the full height makes the sheet's collapsed state show all of
        // the content.
        bottomSheetBehavior.peekHeight = totalHeight
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            totalHeight
        )
        binding.parentView.layoutParams = layoutParams
    }
    /**
     * Adds a 10dp top margin to the title and a 24dp bottom margin to the button, on top of
     * whatever the base class adjusts.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val marginGenericTopForChromeOS: ViewAdjustmentUtils.Margin = ViewAdjustmentUtils.Margin.Builder().setTop((resources.getDimension(com.zenrivio.vpn.ui.R.dimen.dimen_10dp)).toInt()).build()
        adjustMarginAndPadding(binding.vpnProtectFeatureTitle, marginGenericTopForChromeOS)
        val marginGenericForChromeOS: ViewAdjustmentUtils.Margin = ViewAdjustmentUtils.Margin.Builder().setBottom((resources.getDimension(com.zenrivio.vpn.ui.R.dimen.dimen_24dp)).toInt()).build()
        adjustMarginAndPadding(binding.btnGotIt, marginGenericForChromeOS)
    }

    /**
     * Only the feature title is handed to the base class as a header whose text size may be
     * changed.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = listOf(com.zenrivio.vpn.ui.R.id.vpn_protect_feature_title)

    override fun getTheme(): Int = com.zenrivio.vpn.ui.R.style.BaseBottomSheetDialog
}
