/*
 * Shows a quick tour bottom sheet that lists security items from the activity's onboarding view
 * model and offers create account and cancel buttons. onCreate injects dependencies and then gets
 * the view model, onCreateView inflates the binding, and onViewCreated fills the list, records a
 * screen load event, sizes the sheet after its first layout and wires both buttons. The binding
 * and view model are lateinit fields, so this lifecycle order has to hold before either is used.
 * The screen load event is published at once only when the ledger holds the "eula_accepted" state;
 * otherwise it is added to a shared cache.
 */
package com.android.mcafee.activation.onboarding.b

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.QuickTourLearnMoreBottomSheetBinding
import com.android.mcafee.activation.onboarding.LaunchCreateAccountEvent
import com.android.mcafee.activation.onboarding.OnBoardingViewModel
import com.android.mcafee.activation.onboarding.b.adapter.QuickTourSecurityListAdapter
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsCachedEvents
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Overrides hooks of BaseBottomSheetDialogFragment for the theme, Chromebook margins and header
 * text resizing.
 */
class QuickTourLearnMoreBottomSheet : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Class.toString prefixes the qualified name with "class ", so the tag carries that
         * prefix.
         */
        val TAG = QuickTourLearnMoreBottomSheet::class.java.toString()

        /**
         * Needs the dialog to be a shown BottomSheetDialog with its design_bottom_sheet view
         * present, or the casts throw. For a 2000 px tall screen, the peek height and the content
         * height both become 1500 px, so the sheet opens at that height.
         */
        private fun adjustBottomSheetHeight(fragment: QuickTourLearnMoreBottomSheet) {
            val dialogInterface = fragment.dialog as BottomSheetDialog
            val bottomSheet: FrameLayout? =
                dialogInterface.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet as View)
            val displayMetrics = fragment.requireActivity().resources.displayMetrics
            val peekHeight = (displayMetrics.heightPixels * 0.75).toInt() // 75% of screen height
            bottomSheetBehavior.peekHeight = peekHeight
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, peekHeight
            )
            fragment.binding.parentView.layoutParams = params
        }

        /**
         * Event listener click listener of the Create account button of the quick tour.
         */
        private fun onCreateAccountClicked(fragment: QuickTourLearnMoreBottomSheet, view: View) {
            fragment.launchCreateAccount()
        }

        /**
         * Cancel button click listener to hide the quick tour bottom sheet
         */
        private fun onCancelClicked(fragment: QuickTourLearnMoreBottomSheet, view: View) {
            fragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: QuickTourLearnMoreBottomSheetBinding
    /**
     * Set in onCreate from the activity-scoped provider, so this sheet shares the instance with
     * the activity and its other fragments.
     */
    private lateinit var viewModel: OnBoardingViewModel

    /**
     * Filled by AndroidSupportInjection in onCreate.
     */
    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private fun setupSecurityList() {
        val securityItemList = viewModel.getQuickTourSecurityList()
        binding.onBoardingSecurityItemsList.layoutManager = LinearLayoutManager(activity)
        // The list's own size does not depend on its adapter's contents.
        binding.onBoardingSecurityItemsList.setHasFixedSize(true)
        // viewAdjustmentHandler comes from the base fragment and lets the adapter apply the same
        // device adjustments.
        binding.onBoardingSecurityItemsList.adapter =
            QuickTourSecurityListAdapter(securityItemList, this.viewAdjustmentHandler)
    }

    private fun launchCreateAccount() {
        // The sheet does not navigate by itself; it only publishes the event with the
        // "registration" value, and whatever handles the event opens account creation.
        LaunchCreateAccountEvent("registration").publish()
        // The state-loss variant dismisses without throwing even if the host state was already
        // saved.
        dismissAllowingStateLoss()
    }

    /**
     * Track the screen load event to analytics.
     */
    private fun trackScreenLoad(screenName: String, screenDetails: String) {
        // A new map is built on each call, so cached events never share a map.
        val values: MutableMap<String, Any> = HashMap()
        values["screen"] = screenName
        values["hit_label_0"] = "success"
        values["hit_category_0"] = "protection"
        values["hit_feature"] = "life_cycle"
        values["hit_engagement_interactive"] = 1
        values["hit_screen"] = screenName
        values["hit_action"] = "pps_screen_load"
        values["hit_trigger"] = "manual"
        values["hit_event_id"] = "pps_screen_load"
        values["hit_label_3"] = "education"
        values["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        values["hit_label_6"] = screenDetails
        values["hit_label_8"] = "onboarding"
        // The event is sent only once the ledger holds "eula_accepted"; until then it is queued in
        // AnalyticsCachedEvents.
        if (mLedgerManager.isStatePresent("eula_accepted")) {
            SendAnalyticsEvent(values).publish()
        } else {
            AnalyticsCachedEvents.cachedEvents.add(values)
        }
    }

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the view model below is built with the injected
        // factory.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            OnBoardingViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QuickTourLearnMoreBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate and onCreateView, so both viewModel and binding are already set.
        setupSecurityList()
        trackScreenLoad("quick_tour", "tooltip")
        // The dialog's bottom sheet view exists only once the dialog is laid out, so the height is
        // set from a global layout listener, not straight away. The listener removes itself on
        // the first layout pass, so the height is applied once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                adjustBottomSheetHeight(this@QuickTourLearnMoreBottomSheet)
            }
        })
        // Publishes the create account event and closes the sheet.
        binding.btnCreateAccount.setOnClickListener {
            onCreateAccountClicked(this, it)
        }

        // Closes the sheet without publishing any event.
        binding.btnCancel.setOnClickListener {
            onCancelClicked(this, it)
        }
    }



    override fun adjustViewForChromeOS() {
        // The base adjustments run first; the bottom padding and 10dp margins below are applied
        // after them.
        super.adjustViewForChromeOS()

        //Applying margin and padding specifically for chromebooks.
        with(binding) {
            parentView.adjustMarginAndPadding(
                padding = ViewAdjustmentUtils.Padding.Builder().setBottom(
                    getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))
                ).build()
            )

            vpnHorizontalView.adjustMarginAndPadding(
                R.dimen.dimen_10dp
            )

            vpnProtectFeatureTitle.adjustMarginAndPadding(
                R.dimen.dimen_10dp
            )

            btnCreateAccount.adjustMarginAndPadding(
                R.dimen.dimen_10dp
            )
        }
    }

    /**
     * Gives the base fragment the id of the title view whose text size it may resize.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf<Int>(com.android.mcafee.activation.R.id.title)
    }
}
