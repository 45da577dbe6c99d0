/*
 * Shows a "how does scan work" screen with a list of items taken from the scan view model, then
 * sends the user on based on how the screen was opened. Two boolean arguments read in onCreate
 * pick one of three modes: subscription details, in-app service card, or the default onboarding
 * flow. setupContent sets the texts and button visibility for the chosen mode, and
 * onContinueClicked either pops back or opens the main scan fragment. In onboarding mode a
 * scan-later button opens a confirmation dialog. Its positive listener leaves the scan graph for
 * home or an identity intro screen, and its negative listener starts the scan.
 */
package com.zenrivio.vsm.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.analytics.AVScreenAnalytics
import com.zenrivio.vsm.analytics.ScanAnalyticsUtils
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.adapter.LearnMoreListAdapter
import com.zenrivio.vsm.ui.databinding.VsmScanLearnMoreInfoFragmentBinding
import com.zenrivio.vsm.ui.listeners.OnNegativeClickListener
import com.zenrivio.vsm.ui.listeners.OnPositiveClickListener
import com.zenrivio.vsm.ui.model.VSMScanTriggerType
import com.zenrivio.vsm.ui.scan.ConfirmationDialogHandler
import com.zenrivio.vsm.ui.viewmodel.VSMMainScanViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VSMScanLearnMoreInfoFragment : BaseFragment() {
    private lateinit var binding: VsmScanLearnMoreInfoFragmentBinding
    private lateinit var viewModel: VSMMainScanViewModel
    /**
     * Read from the "isFromInAppServiceCard" argument and false when that argument or the whole
     * bundle is absent; it alone decides which screen analytics event onCreateView publishes.
     */
    private var fromInAppServiceCard: Boolean = false
    /**
     * When both flags are true, setupContent checks this one first, so the subscription-details
     * texts win; analytics still follow fromInAppServiceCard, and continue pops back either way.
     */
    private var fromSubsDetailsLearnMore: Boolean = false

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mProductSettings: ProductSettings

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Returns the ids of the two title views so the base class can apply its text-size handling to
     * them.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(
            R.id.scanLearMoreTitle,
            R.id.aboutLearnMoreTitle
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the next line, because viewModelFactory is a lateinit field filled by
        // injection and reading it earlier throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)

        // Scoped to the activity, so any fragment of the same activity that requests this class
        // from the activity store gets this same instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(VSMMainScanViewModel::class.java)

        // With no arguments both flags stay false, which selects the onboarding mode.
        arguments?.let {
            fromInAppServiceCard = it.getBoolean("isFromInAppServiceCard", false)
            fromSubsDetailsLearnMore = it.getBoolean("subs_details_learn_more", false)
        }

        // The flag is passed on every onCreate, including false, so the view model always holds
        // the value for the current opening.
        viewModel.isFromSubsDetailsLearnMore(fromSubsDetailsLearnMore)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the returned root becomes the fragment's view.
        binding = VsmScanLearnMoreInfoFragmentBinding.inflate(inflater)
        val toolbar = binding.toolbar.root
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        (binding.root.findViewById(R.id.toolbarTitle) as TextView).text =
            getString(R.string.vsm_learn_more_faq)
        toolbar.setNavigationOnClickListener { view: View ->
            onBackClicked(
                view
            )
        }

        // Runs each time the view is created, so returning to this entry from the back stack
        // publishes the event again.
        if (fromInAppServiceCard) {
            AVScreenAnalytics(
                screenName = "how_does_scan_work",
                category = "protection",
                screenType = "screen",
                screenDetails = "how_does_scan_work"
            ).publish()
        } else {
            AVScreenAnalytics(
                screenName = "scan_how_does_scan_work",
                screenType = "card",
                screenDetails = "Scan_how_does_scan_work"
            ).publish()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after onCreateView, because setupContent reads the binding created there.
        setupContent()
    }

    private fun setupContent() {
        // Only the onboarding branch shows the scan-later button; the other two branches differ
        // only in the continue button text.
        if (fromSubsDetailsLearnMore) {
            binding.btnAvScanLater.visibility = View.GONE
            binding.btnContinue.text = activity?.resources?.getString(
                R.string.vsm_learn_more_close_text
            )
            binding.scanLearMoreTitle.text = activity?.resources?.getString(
                R.string.vsm_how_scan_work_learn_title_inside
            )
            binding.scanLearMoreDesc.text = activity?.resources?.getString(
                R.string.vsm_how_scan_work_learn_desc_inside
            )
        } else if (fromInAppServiceCard) {
            binding.btnAvScanLater.visibility = View.GONE
            binding.btnContinue.text = activity?.resources?.getString(
                R.string.scan_gotit_text
            )
            binding.scanLearMoreTitle.text = activity?.resources?.getString(
                R.string.vsm_how_scan_work_learn_title_inside
            )
            binding.scanLearMoreDesc.text = activity?.resources?.getString(
                R.string.vsm_how_scan_work_learn_desc_inside
            )
        } else {
            binding.btnAvScanLater.visibility = View.VISIBLE
            binding.btnContinue.text = activity?.resources?.getString(R.string.scan_learn_continue_text)
            binding.scanLearMoreTitle.text = activity?.resources?.getString(
                R.string.vsm_how_scan_work_learn_title_onboarding
            )
            binding.scanLearMoreDesc.text = activity?.resources?.getString(
                R.string.vsm_how_scan_work_learn_desc_inside
            )
        }

        binding.btnContinue.setOnClickListener { view: View ->
            onContinueClicked(
                view
            )
        }

        // Set in every mode, but it can only fire in onboarding mode, where the button is visible.
        binding.btnAvScanLater
            .setOnClickListener { view: View -> showScanLaterDialog(view) }

        val learnMoreItems = viewModel.getLearnMoreItemsData()
        val adjustmentHandler = viewAdjustmentHandler
        // The fragment's viewAdjustmentHandler is given to the adapter together with the items, so
        // the list rows get the same handler as the rest of this screen.
        val adapter = LearnMoreListAdapter(learnMoreItems, adjustmentHandler)
        binding.avLearnMoreList.layoutManager = LinearLayoutManager(activity)
        // Declares that the list's own size does not change with adapter content, which lets
        // RecyclerView skip layout passes.
        binding.avLearnMoreList.setHasFixedSize(true)
        binding.avLearnMoreList.adapter = adapter
    }

    private fun onContinueClicked(view: View) {
        // Both non-onboarding modes return to the previous screen; only onboarding moves on to the
        // scan.
        if (fromInAppServiceCard || fromSubsDetailsLearnMore) {
            findNavController().popBackStack()
        } else {
            // Sets the shared trigger type to "manual" and passes ONBOARDING under
            // "vsmScanTriggerType", the same steps the dialog's scan-now listener takes.
            ScanAnalyticsUtils.triggerType = "manual"
            val bundle = Bundle()
            bundle.putString(
                "vsmScanTriggerType",
                VSMScanTriggerType.ONBOARDING.toString()
            )
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_vsmScanLearnMoreInfoFragment_to_vsmMainScanFragment,
                R.id.vsmMainScanFragment,
                bundle
            )
        }
    }

    companion object {
        /**
         * Creates a new instance of VSMMainScanFragment.
         *
         * @return A new instance of fragment VSMMainScanFragment.
         */
        fun newInstance(): VSMMainScanFragment {
            return VSMMainScanFragment()
        }
    }

    /**
     * Runs when the user confirms scan later. The NavOptions pop the whole vsm_ui_nav_graph
     * inclusively, without saving state, so back does not lead to the scan screens again.
     */
    private val scanLaterPositiveListener = object : OnPositiveClickListener {
        override fun positiveClickListener() {
            AVScreenAnalytics(
                screenName = "scan_later",
                screenDetails = "scan_later"
            ).publish()
            McLog.d("VSMScanLearnMoreInfoFragment", "scanLaterPositiveClickListener ")
            val navOption =
                NavOptions.Builder().setPopUpTo(R.id.vsm_ui_nav_graph, true, false).build()
            // With the identity feature on and no primary email added, the DWS intro is opened; in
            // every other case the home screen is opened with the same "DEFAULT" argument and pop
            // options.
            if (viewModel.isIdentityFeatureEnabled()) {
                val isVerifyEmailEnabled = viewModel.isPrimaryEmailAdded()
                if (!isVerifyEmailEnabled) {
                    findNavController().navigate(
                        NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"),
                        navOption
                    )
                } else {
                    HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                        findNavController(), "DEFAULT", navOption
                    )
                }
            } else {
                HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                    findNavController(), "DEFAULT", navOption
                )
            }
        }
    }

    /**
     * Runs when the user picks scan now in the dialog and follows the same path as onboarding
     * continue: manual trigger type, ONBOARDING bundle, then the action to the main scan fragment.
     */
    private val scanNowNegativeListener = object : OnNegativeClickListener {
        override fun negativeClickListener() {
            McLog.d("VSMScanLearnMoreInfoFragment", "scanNowNegativeClickListener ")
            ScanAnalyticsUtils.triggerType = "manual"
            val bundle = Bundle()
            bundle.putString(
                "vsmScanTriggerType",
                VSMScanTriggerType.ONBOARDING.toString()
            )
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_vsmScanLearnMoreInfoFragment_to_vsmMainScanFragment,
                R.id.vsmMainScanFragment,
                bundle
            )
        }
    }

    private fun showScanLaterDialog(view: View) {
        // A new handler is built for each click, bound to the activity and to the two listener
        // fields above.
        val confirmationDialogHandler = ConfirmationDialogHandler(
            requireActivity(),
            scanLaterPositiveListener,
            scanNowNegativeListener
        )
        // The four strings go in as title, description, positive text and negative text; the
        // positive text belongs to scan later and the negative text to scan now.
        confirmationDialogHandler.showDialog(
            resources.getString(R.string.vsm_scan_later_confirm_title),
            resources.getString(R.string.vsm_scan_later_confirm_desc),
            resources.getString(R.string.vsm_scan_later_confirm_positive_text),
            resources.getString(R.string.vsm_scan_later_confirm_negative_text)
        )
    }

    private fun onBackClicked(view: View) {
        // Pops a single back-stack entry, unlike scan later, which clears the whole scan graph.
        findNavController().popBackStack()
    }

    /**
     * ChromeOS layout adjustments: the status image's layout params, a 7dp margin and padding on
     * the description, and bottom padding on the actions container taken from the base class's
     * bottom padding value.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.imgDwsVerifyEmailStatus)
        adjustMarginAndPadding(binding.scanLearMoreDesc, R.dimen.dimen_7dp)
        adjustMarginAndPadding(
            binding.scanActionsContainer,
            padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
    }

    override fun onStop() {
        super.onStop()
        // Runs after super.onStop and records a new screen-load start time through AnalyticsUtil
        // each time this fragment stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }
}
