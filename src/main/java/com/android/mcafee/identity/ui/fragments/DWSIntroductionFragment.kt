/*
 * Shows an introduction screen for a dark web breach check. The search button stays disabled until
 * the user ticks a privacy-disclosure checkbox. From this screen the user can go to the
 * breach-count progress screen, an info screen, the disclosure screen or home. onCreate injects
 * dependencies, builds the view model and sends already-enrolled users home; onViewCreated then
 * sets visibility and listeners from view-model state. Several handlers read and write the view
 * model's consent, onboarding and initial-scan flags, so the order in which they run changes what
 * later screens see.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.FragmentIdentityBreachCheckBinding
import com.android.mcafee.identity.ui.viewmodel.DWSIntroductionViewModel
import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.SpannableUtils
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Introduction page for the dark web scan. Until the user checks the privacy disclosure box the
 * search button stays disabled; a breach check starts when the search button is tapped. Users
 * already enrolled in DWS are sent straight to the home screen.
 */

class DWSIntroductionFragment : BaseFragment() {

    private lateinit var mBinding: FragmentIdentityBreachCheckBinding
    private lateinit var dwsIntroductionViewModel: DWSIntroductionViewModel
    @Inject
    lateinit var mProductSettings: ProductSettings
    @Inject
    lateinit var mAppStateManager: AppStateManager
    /**
     * Read from the "from_where" argument in onCreate. It is empty when the argument is absent or
     * null, and it is passed on unchanged in the bundle for the breach-count progress screen.
     */
    private var fromWhere = ""

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before viewModelFactory is read on the next line, or the lateinit
        // property throws.
        AndroidSupportInjection.inject(this)
        dwsIntroductionViewModel = ViewModelProvider(this, viewModelFactory)
            .get(DWSIntroductionViewModel::class.java)
        arguments?.let {
            fromWhere = it.getString("from_where") ?: ""
        }
        // Enrolled users go home, with identity_nav_graph popped inclusively so that back does not
        // return them into this graph.
        if (dwsIntroductionViewModel.isUserEnrolledForDWS()) {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.identity_nav_graph, true)
                .build()
            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(),
                "DEFAULT", navOptions)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentIdentityBreachCheckBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Records a fresh screen-load start time each time this fragment stops.
     */
    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var screenFlow = ""
        var screenType = "identity"
        if (AnalyticsUtil.screenFlow.isNotBlank()) {
            screenType = "onboarding"
            screenFlow = "first_value"
        }
        // If consent is already stored, the checkbox, message and scroll hint are hidden and
        // search is enabled. Otherwise the message gets a tappable disclosure link and the
        // checkbox's accessibility description is set from its current state.
        if (dwsIntroductionViewModel.isUserAcceptedPrivacyDisclosure()) {
            mBinding.checkOlder.visibility = View.GONE
            mBinding.olderMessage.visibility = View.GONE
            mBinding.searchDarkWebButton.isEnabled = true
            mBinding.imgDown.visibility=View.GONE

        } else {
            // Replace plain text with linked text
            val olderMessageSpannableBuilder = buildOlderMessage(privacyClickableSpan)
            mBinding.olderMessage.text = olderMessageSpannableBuilder
            mBinding.olderMessage.movementMethod = LinkMovementMethod.getInstance() // Enable click action
            updateCheckOlderDescription(mBinding.checkOlder.isChecked)
        }
        dwsIntroductionViewModel.sendScreenEvent(screenFlow, screenType)
        // Users not yet onboarded get a skip button. Onboarded users get the toolbar only while
        // the initial scan has not been performed.
        if (!dwsIntroductionViewModel.getOnBoardingStatus()) {
            mBinding.skipButton.visibility = View.VISIBLE
        }else{
            //onboarded users who have not run the initial scan get a toolbar with a back button
            if (!dwsIntroductionViewModel.isInitialScanPerformed()){
                setupToolbar(view)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Back always pops the navigation stack. For users not yet onboarded it also
                // finishes the activity, so back leaves the flow entirely.
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                    if (!dwsIntroductionViewModel.getOnBoardingStatus()) {
                        finishActivity()
                    }
                }
            })
        if (mBinding.checkOlder.visibility == View.VISIBLE) {
            if (!mBinding.checkOlder.isChecked)
                mBinding.searchDarkWebButton.isEnabled = false
        }

        // Each checkbox change updates both the button's enabled state and the box's accessibility
        // description, keeping the two in step.
        mBinding.checkOlder.setOnCheckedChangeListener { _, isChecked ->
            mBinding.searchDarkWebButton.isEnabled = isChecked
            updateCheckOlderDescription(isChecked)
        }
        mBinding.infoText.setOnClickListener {
            navigateToDwsInfo()
        }
        mBinding.searchDarkWebButton.setOnClickListener {
            navigateToBreachCountProgress()
        }

        mBinding.skipButton.setOnClickListener {
            skipToHomeScreen()
        }

        if (dwsIntroductionViewModel.isProtectionScoreEnabled()) {
            dwsIntroductionViewModel.sendProtectionScreenEvent()
            mBinding.pscoreLine.visibility = View.VISIBLE
        } else
            mBinding.pscoreLine.visibility = View.GONE

        // The first downward scroll hides the scroll hint, and this listener never shows it again.
        mBinding.idbScrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if(scrollY>oldScrollY) {
                mBinding.imgDown.visibility = View.GONE
            }
        }

        dwsIntroductionViewModel.doBounceAnimation(mBinding.imgDown)

        // Result returned from the disclosure screen through this entry's savedStateHandle. A
        // bundle with is_from_privacy_disclosure set hides the scroll hint, and the observer lives
        // only as long as the view.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle?>("privacy_disclosure_data")?.observe(
            viewLifecycleOwner
        ) { bundle ->
            if(bundle!=null && bundle.getBoolean("is_from_privacy_disclosure"))
                mBinding.imgDown.visibility=View.GONE
        }
    }

    /**
     * Attached to the disclosure words by buildOlderMessage. A tap navigates through
     * NavigationHelper using the action id and the disclosure destination id. It is a property, so
     * it exists before onViewCreated passes it in.
     */
    private val privacyClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_dwsintro_to_identityPrivacyDisclosureFragment,
                R.id.identityPrivacyDisclosure
            )
        }

        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false  // Remove underline
        }
    }

    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    private fun finishActivity() {
        activity?.let {
            McLog.d("DWSIntro","Finishing activity")
            it.finish()
        }
    }

    /**
     * Joins four pieces in order. First comes check_older_message plus a space in the secondary
     * color, then accept_privacy_text formatted with the app name, then a space. Next is
     * privacy_disclosure_text in the primary color with the clickable span, and last a period in
     * the secondary color. For example, a message "Confirm" yields "Confirm " + accept text + " "
     * + link + ".". Colored pieces are left out when the context lookup yields null.
     */
    private fun buildOlderMessage(csPrivacyPolicy: ClickableSpan): SpannableStringBuilder {

        val textColor =
            context?.resources?.getColor(R.color.secondaryTextColor, context?.theme)
        val colorPrimary =
            context?.resources?.getColor(R.color.primaryColor, context?.theme)
        val spannableStringBuilder = SpannableStringBuilder()
        val checkOlderMessage = context?.resources?.getString(R.string.check_older_message)
        val spannableDescriptionText =  "$checkOlderMessage "
        textColor?.let {
            val spannableUnderlineAsset = SpannableUtils.spanText(
                it, 0,
                spannableDescriptionText.length,
                spannableDescriptionText
            )
            spannableStringBuilder.append(spannableUnderlineAsset)
        }
        val acceptPrivacyDisclosure = String.format(getString(R.string.accept_privacy_text), Utils.getAppName(mProductSettings))
        spannableStringBuilder.append(acceptPrivacyDisclosure)
        spannableStringBuilder.append(" ")
        val privacyDisclosure = getString(R.string.privacy_disclosure_text)
        colorPrimary?.let {
            spannableStringBuilder.append(
                SpannableUtils.spanWithHyperLinkText(
                    it, 0,
                    privacyDisclosure.length, privacyDisclosure, csPrivacyPolicy
                )
            )
        }
        textColor?.let {
            val dot = SpannableUtils.spanText(it, 0, 1, ".")
            spannableStringBuilder.append(dot)
        }
        return spannableStringBuilder
    }

    /**
     * Opening the info screen turns on the initial scan for the primary email. It stores consent
     * only when the box is ticked, so merely viewing info records nothing for users who have not
     * ticked it.
     */
    private fun navigateToDwsInfo() {
        dwsIntroductionViewModel.enableInitialDWScanOnPrimaryEmail()
        if (mBinding.checkOlder.isChecked)
            dwsIntroductionViewModel.setUserAcceptedPrivacyDisclosure(true)
        NavigationHelper.navigate(
            findNavController(), R.id.dwsInfoFragment,
            R.id.dwsInfoFragment
        )
    }

    /**
     * Starting the search stores consent without checking the box here. The button is reachable
     * only when it is enabled, which happens when the box is ticked or consent was already stored.
     */
    private fun navigateToBreachCountProgress() {
        // Writes a shared static field, so any later reader sees "dws_intro" until it is
        // overwritten.
        AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "dws_intro"
        var source = "id_onboarding"
        // The trigger channel is always "id_onboarding", while the bundle's trigger changes below.
        // For example, an onboarded user sends channel "id_onboarding" with trigger
        // "manual_request".
        dwsIntroductionViewModel.setTriggerChannel("id_onboarding")
        dwsIntroductionViewModel.enableInitialDWScanOnPrimaryEmail()
        dwsIntroductionViewModel.setUserAcceptedPrivacyDisclosure(true)
        if(dwsIntroductionViewModel.getOnBoardingStatus())
            source = "manual_request"
        val bundleToPass = bundleOf(
            "email" to dwsIntroductionViewModel.getUserEmail(),
            "trigger" to source,
            "from_where" to fromWhere
        )
        findNavController().navigate(
            R.id.action_DWSIntroductionFragment_to_dwsBreachCountProgressFragment,
            bundleToPass
        )
    }

    /**
     * Skipping sends the skip event, turns off the initial scan, and marks onboarding done before
     * going home. It pops identity_nav_graph, so back cannot reopen this screen.
     */
    private fun skipToHomeScreen() {
        trackOnboardingEvent(dwsIntroductionViewModel.getUserEmail(), "pps_ids_enrollment_skip")
        dwsIntroductionViewModel.disableInitialDWScanOnPrimaryEmail()
        dwsIntroductionViewModel.setOnBoardingStatus(true)
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.identity_nav_graph, true)
            .build()
        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", navOptions)
    }

    /**
     * Builds the event map with hitAction reused as event, action and event id, then adds a
     * "success" label and the email under hit_hash_1. The map is published as a SendAnalyticsEvent
     * command.
     */
    private fun trackOnboardingEvent(emailId: String, hitAction: String) {

        val hitData = hashMapOf(
            "event" to hitAction,
            "hit_type" to "event",
            "hit_category_0" to "onboarding",
            "hit_feature" to "life_cycle",
            "hit_screen" to "dws_intro",
            "hit_action" to hitAction,
            "hit_trigger" to "manual",
            "hit_engagement_interactive" to 1,
            "hit_event_id" to hitAction
        ).apply {
            this.putAll(
                mapOf(
                    "hit_label_0" to "success",
                    "hit_hash_1" to emailId
                )
            )
        }
        Command.publish(SendAnalyticsEvent(hitData))
    }

    /**
     * Used only for onboarded users whose initial scan is pending. It shows the layout's toolbar
     * with a back icon, its description and the dark web title.
     */
    private fun setupToolbar(view: View) {
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        val toolbarTitle: TextView = view.findViewById(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbarTitle.text = getString(R.string.title_dark_web)

        // If there is nothing to pop, the activity finishes, so the toolbar back button always
        // leaves this screen.
        toolbar.setNavigationOnClickListener {
            if (!findNavController().popBackStack()) {
                finishActivity()
            }
        }
    }
    /**
     * Sets the checkbox's content description from its state. It is called at setup and on every
     * change, so the description follows the box.
     */
    private fun updateCheckOlderDescription(isChecked: Boolean) {
        val description = if (isChecked) {
            getString(R.string.unchecked_message)
        } else {
            getString(R.string.checked_message)
        }
        mBinding.checkOlder.contentDescription = description
    }

    /**
     * For ChromeOS, resizes the breach image and clears the parent's bottom padding. It then gives
     * the button panel bottom padding taken from the handler.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.breachImage)
        adjustMinHeightAndWidth(mBinding.breachImage)
        adjustMarginAndPadding(
            mBinding.identityBreachCheckParent, 0, 0,
            ViewAdjustmentUtils.Padding.Builder().setBottom(0).build()
        )
        adjustMarginAndPadding(
            mBinding.buttonPanel,
            0, getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
        )
    }

    /**
     * Only the breach title is returned for header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.breach_title)
    }
}
