/*
 * Runs the dark web scan introduction screen. The screen collects an email address and a privacy
 * disclosure acceptance, then starts a breach-count scan, opens an info screen or skips
 * onboarding. onCreate reads the navigation arguments and creates the view model, and
 * onViewCreated wires the email field, checkbox, buttons, back handling and scroll hint. Whenever
 * the text or the checkbox changes, the search button's enabled state is recomputed from both of
 * them. Each navigation method first writes state to the view model (scan enabled, disclosure
 * accepted, onboarding status) and only then leaves the screen. The disclosure screen's result
 * comes back through the saved state of the current back stack entry.
 */
package com.android.mcafee.identity.ui.north_star.fragments

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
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
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.FragmentNorthStarIdentityBreachCheckBinding
import com.android.mcafee.identity.ui.north_star.viewmodel.NorthStarDWSIntroductionViewModel
import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.SpannableUtils
import com.android.mcafee.util.StringValidationUtils
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.android.mcafee.widget.indicator.MFETextWatcher
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import java.util.HashMap
import javax.inject.Inject

class NorthStarDWSIntroductionFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mProductSettings: ProductSettings

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    private lateinit var binding: FragmentNorthStarIdentityBreachCheckBinding
    private lateinit var viewModel: NorthStarDWSIntroductionViewModel

    /**
     * Stays empty when the argument is missing, and is forwarded unchanged to the breach count
     * screen.
     */
    private var fromWhere: String = ""
    private var isSecondaryEmail = false

    companion object {
        private const val TAG = "DWSIntro"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[NorthStarDWSIntroductionViewModel::class.java]

        // Get arguments from navigation
        arguments?.let { bundle ->
            fromWhere = bundle.getString("from_where") ?: ""
            // The argument arrives as a string, and toBoolean gives true only for "true" in any
            // letter case. Any other value, including a missing argument, leaves the flag false.
            isSecondaryEmail = (bundle.getString("is_secondary_email") ?: "false").toBoolean()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNorthStarIdentityBreachCheckBinding.inflate(inflater)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var triggerSource = "identity"
        var event = ""

        // A non-blank screen flow marks the onboarding path, which sends event "first_value" with
        // source "onboarding". Otherwise the event is empty and the source is "identity".
        if (!AnalyticsUtil.screenFlow.isBlank()) {
            event = "first_value"
            triggerSource = "onboarding"
        }

        val emailText = viewModel.getUserEmail().trim()

        // A known account email is filled in and locked, unless a secondary email is being added.
        // In that case the field stays editable and starts empty.
        if (emailText.isNotEmpty() && !isSecondaryEmail) {
            binding.dwsVerifyEmailId.setText(emailText)
            binding.dwsVerifyEmailId.isEnabled = false
        } else {
            binding.dwsVerifyEmailId.isEnabled = true
        }

        // When the disclosure was accepted earlier, the checkbox is hidden but set to checked,
        // because updateSearchButtonState always reads isChecked. This runs before the change
        // listener is attached, so it triggers no update.
        if (viewModel.isUserAcceptedPrivacyDisclosure()) {
            binding.checkOlder.visibility = View.GONE
            binding.olderMessage.visibility = View.GONE
            binding.checkOlder.isChecked = true
            binding.imgDown.visibility = View.GONE
        } else {
            // privacyLinkSpan is a property initialised at construction, so it already exists
            // here.
            val privacyMessage = buildPrivacyMessage(privacyLinkSpan)
            binding.olderMessage.text = privacyMessage
            binding.olderMessage.movementMethod = LinkMovementMethod.getInstance()
            setCheckOlderContentDescription(binding.checkOlder.isChecked)
        }

        // Sets the initial state. For example, a prefilled valid email together with an earlier
        // acceptance enables the button right away.
        updateSearchButtonState()

        viewModel.sendScreenEvent(event, triggerSource)

        // The skip button appears only while onboarding is incomplete. The toolbar appears only
        // once onboarding is complete and no initial scan has run yet, and otherwise neither is
        // shown.
        if (!viewModel.getOnBoardingStatus()) {
            binding.skipButton.visibility = View.VISIBLE
        } else if (!viewModel.isInitialScanPerformed()) {
            setupToolbar(view)
        }

        // Pops the back stack and finishes the activity while onboarding is not yet complete.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                    if (!viewModel.getOnBoardingStatus()) {
                        finishActivity()
                    }
                }
            }
        )

        // Re-evaluates the search button after every edit of the email field.
        binding.dwsVerifyEmailId.addTextChangedListener(MFETextWatcher(binding.dwsVerifyEmailId, object:
            MFETextWatcher.IMFETextWatcher {
            override fun afterTextChanged(view: View?, s: Editable?) {
                updateSearchButtonState()
            }
        }))

        binding.dwsVerifyEmailId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        if (binding.checkOlder.visibility == View.VISIBLE) {
            if (!binding.checkOlder.isChecked) {
                binding.searchDarkWebButton.isEnabled = false
            }
        }

        // Re-evaluates the button and refreshes the accessibility label each time the box is
        // toggled.
        binding.checkOlder.setOnCheckedChangeListener { _, isChecked ->
            updateSearchButtonState()
            setCheckOlderContentDescription(isChecked)
        }

        binding.infoText.setOnClickListener {
            navigateToInfo()
        }

        binding.searchDarkWebButton.setOnClickListener {
            navigateToBreachCount()
        }

        binding.skipButton.setOnClickListener {
            skipOnboarding()
        }

        if (viewModel.isProtectionScoreEnabled()) {
            viewModel.sendProtectionScreenEvent()
            binding.pscoreLine.visibility = View.VISIBLE
        } else {
            binding.pscoreLine.visibility = View.GONE
        }

        // Hides the down arrow on the first downward scroll, and nothing here shows it again.
        binding.idbScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, y, _, oldy ->
            if (y > oldy) {
                binding.imgDown.visibility = View.GONE
                return@OnScrollChangeListener
            }
        })

        val imgDown = binding.imgDown

        viewModel.doBounceAnimation(imgDown)


        // Hide the bounce indicator when a result arrives from the privacy disclosure flow.
        val navBackStackEntry = findNavController().currentBackStackEntry
        // A missing bundle or a missing key counts as false, so the arrow stays as it is.
        navBackStackEntry?.savedStateHandle?.getLiveData<Bundle>("privacy_disclosure_data")
            ?.observe(viewLifecycleOwner) { result ->
                val isFromPrivacyDisclosure = result?.getBoolean("is_from_privacy_disclosure") ?: false
                if (isFromPrivacyDisclosure) {
                    binding.imgDown.visibility = View.GONE
                }

            }
    }

    /**
     * The button is enabled only when isValidEmail accepts the text and the checkbox is checked. A
     * valid address with the box unchecked leaves it disabled, and so does an invalid address with
     * the box checked.
     */
    private fun updateSearchButtonState() {
        val email = binding.dwsVerifyEmailId.text.toString()
        val isEmailValid = StringValidationUtils.isValidEmail(email)

        binding.searchDarkWebButton.isEnabled = if (isEmailValid) {
            binding.checkOlder.isChecked
        } else {
            false
        }
    }

    /**
     * Opens the privacy disclosure screen. updateDrawState keeps the default link styling from
     * super and turns off only the underline.
     */
    private val privacyLinkSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_northStarDWSIntroductionFragment_to_identityPrivacyDisclosureFragment,
                R.id.identityPrivacyDisclosure
            )
        }

        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }
    }

    /**
     * Builds one line in this order: the check_older message plus a space in the
     * secondaryTextColor resource, then the acceptance sentence with the app name and a space. The
     * disclosure link follows in primaryColor, and a final period closes it. When the context is
     * null the colours are null, so the coloured pieces are left out and only the plain sentence
     * remains.
     */
    private fun buildPrivacyMessage(csPrivacyPolicy: ClickableSpan): SpannableStringBuilder {
        val primaryTextColor = context?.resources?.getColor(R.color.secondaryTextColor, context?.theme)
        val secondaryTextColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        val builder = SpannableStringBuilder()

        val checkOlderMessage = "${context?.resources?.getString(R.string.check_older_message)} "
        primaryTextColor?.let { builder.append(SpannableUtils.spanText(it, 0, checkOlderMessage.length, checkOlderMessage)) }

        // The format string takes the app name taken from product settings.
        val acceptPrivacyText = String.format(getString(R.string.accept_privacy_text), Utils.getAppName(mProductSettings))
        builder.append(acceptPrivacyText)
        builder.append(" ")

        val privacyDisclosureText = getString(R.string.privacy_disclosure_text)
        secondaryTextColor?.let { builder.append(SpannableUtils.spanWithHyperLinkText(it, 0, privacyDisclosureText.length, privacyDisclosureText, csPrivacyPolicy)) }

        primaryTextColor?.let { builder.append(SpannableUtils.spanText(it, 0, 1, ".")) }
        return builder
    }

    /**
     * Only the breach title is resized as a header.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.breach_title)
    }

    /**
     * On ChromeOS, the parent's bottom padding is set to zero and the button panel gets the
     * handler's bottom padding as its bottom margin.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(
            binding.breachImage
        )
        adjustMinHeightAndWidth(
            binding.breachImage
        )
        adjustMarginAndPadding(
            binding.identityBreachCheckParent,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(0)
                .build()
        )
        adjustMarginAndPadding(binding.buttonPanel, marginBottomDimen = getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))
    }

    /**
     * Enables the initial scan on the primary email, as the search path does. Unlike that path, it
     * records acceptance only if the box is currently checked.
     */
    private fun navigateToInfo() {
        viewModel.enableInitialDWScanOnPrimaryEmail()
        if (binding.checkOlder.isChecked) {
            viewModel.setUserAcceptedPrivacyDisclosure(true)
        }
        NavigationHelper.navigate(findNavController(), R.id.northStarDWSInfoFragment, R.id.northStarDWSInfoFragment)
    }

    /**
     * Acceptance is always recorded here, since the button is enabled only while the box is
     * checked. The trigger channel is always "id_onboarding". The trigger argument becomes
     * "manual_request" once onboarding is complete.
     */
    private fun navigateToBreachCount() {
        AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "dws_intro"
        var triggerType = "id_onboarding"
        viewModel.setTriggerChannel("id_onboarding")
        viewModel.enableInitialDWScanOnPrimaryEmail()
        viewModel.setUserAcceptedPrivacyDisclosure(true)
        if (viewModel.getOnBoardingStatus())
            triggerType = "manual_request"
        // Passes the typed email, the trigger type and the origin to the progress screen.
        val bundle = bundleOf("value" to binding.dwsVerifyEmailId.text.toString(),
            "trigger" to triggerType,
            "from_where" to fromWhere)
        findNavController().navigate(R.id.action_northStarDWSIntroductionFragment_to_northStarDwsBreachCountProgressFragment, bundle)
    }

    /**
     * Records the skip with an empty email, turns off the initial scan and marks onboarding
     * complete. popUpTo with inclusive set to true removes the whole identity graph, so back from
     * the dashboard does not return here.
     */
    private fun skipOnboarding() {
        sendIntroAnalytics("", "pps_ids_enrollment_skip")
        viewModel.disableInitialDWScanOnPrimaryEmail()
        viewModel.setOnBoardingStatus(true)
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.identity_nav_graph, true)
            .build()
        findNavController().navigate(NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT"), options)
    }

    /**
     * hitAction fills the event, action and event id fields. emailId goes into hit_hash_1.
     */
    private fun sendIntroAnalytics(emailId: String, hitAction: String) {
        val clickParam: HashMap<String, Any> = HashMap()
        clickParam["event"] = hitAction
        clickParam["hit_type"] = "event"
        clickParam["hit_category_0"] = "onboarding"
        clickParam["hit_feature"] = "life_cycle"
        clickParam["hit_screen"] = "dws_intro"
        clickParam["hit_action"] = hitAction
        clickParam["hit_trigger"] = "manual"
        clickParam["hit_engagement_interactive"] = 1
        clickParam["hit_event_id"] = hitAction
        clickParam["hit_label_0"] = "success"
        clickParam["hit_hash_1"] = emailId
        Command.publish(SendAnalyticsEvent(clickParam))
    }

    private fun setCheckOlderContentDescription(isChecked: Boolean) {
        val identifierLabel = if (isChecked) {
            getString(R.string.unchecked_message)
        } else {
            getString(R.string.checked_message)
        }
        binding.checkOlder.contentDescription = identifierLabel
    }

    /**
     * The toolbar views are looked up from the root view rather than through the binding.
     */
    private fun setupToolbar(view:View){
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        val title = view.findViewById<TextView>(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        title.text = getString(R.string.title_dark_web)
        toolbar.setNavigationOnClickListener {
            onToolbarBackClick(view)
        }
    }

    /**
     * When nothing is left to pop, the activity is finished instead, so back never stays on this
     * screen.
     */
    private fun onToolbarBackClick(view: View) {
        val popSuccess = findNavController().popBackStack()
        if (!popSuccess) {
            finishActivity()
        }
    }

    /**
     * Does nothing once the fragment is detached and has no activity.
     */
    private fun finishActivity() {
        activity?.let {
            McLog.d(TAG, "Finishing activity")
            it.finish()
        }
    }
}
