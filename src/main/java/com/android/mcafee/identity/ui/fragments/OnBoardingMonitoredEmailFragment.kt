/*
 * Shows the dark web monitoring result for one email during onboarding. It reads a threat count
 * and an email from the fragment arguments, and falls back to the view model's user email when no
 * email is passed. onCreate injects dependencies and gets the view model, onCreateView inflates
 * the binding, and onViewCreated fills the views and wires the button. The later steps rely on the
 * fields set by the earlier ones. The main button and the toolbar back arrow take the same path:
 * set the dashboard sync flag on the view model, then navigate to the personal info monitor
 * screen.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.FragmentOnboardingMonitoredEmailBinding
import com.android.mcafee.identity.ui.viewmodel.OnBoardingMonitoredEmailViewModel
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OnBoardingMonitoredEmailFragment : BaseFragment() {
    /**
     * Obtained with the activity as owner, so any fragment in the same activity that asks for this
     * class gets this same instance and its state.
     */
    private lateinit var viewModel: OnBoardingMonitoredEmailViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentOnboardingMonitoredEmailBinding

    /**
     * Navigates to the personal info monitor fragment.
     */
    private fun navigateToPersonalInfoMonitor() {
        // Runs on every exit from this screen, because both the button and the toolbar back arrow
        // call this method.
        viewModel.enableToSyncDashboardAPI()
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_onBoardingMonitoredEmailFragment_to_personalInfoMonitorFragment,
            R.id.personalInfoMonitorFragment
        )
    }

    /**
     * Handles the check breaches click action.
     * @param view The clicked view
     */
    private fun handleCheckBreachesClick(view: View) {
        navigateToPersonalInfoMonitor()
    }

    /**
     * Sets up the toolbar for the fragment.
     */
    private fun setupToolbar() {
        // Only reached when the initial scan has been performed and the onboarding status is true,
        // so otherwise the toolbar keeps its layout visibility.
        binding.toolbar.root.visibility = View.VISIBLE
        val toolbarTitle: TextView = binding.root.findViewById(R.id.toolbarTitle)
        binding.toolbar.root.setNavigationIcon(R.drawable.ic_arrow_black)
        binding.toolbar.root.navigationContentDescription = getString(R.string.go_back)
        toolbarTitle.text = getString(R.string.title_dark_web)

        // The back arrow does not pop the back stack. It goes forward to the same destination as
        // the main button.
        binding.toolbar.root.setNavigationOnClickListener {
            handleToolbarBackClick(it)
        }
    }

    /**
     * Handles the toolbar back button click.
     * @param view The clicked view
     */
    private fun handleToolbarBackClick(view: View) {
        navigateToPersonalInfoMonitor()
    }

    /**
     * Adjusts the view for Chrome OS by updating the layout parameters of the image view.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.imgDwsMonitoredEmailStatus)
    }

    /**
     * Returns a list of header IDs that need text size resizing.
     * @return List of header IDs
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.dwsMonitoredEmailTitle)
    }

    /**
     * Initializes the fragment and sets up dependency injection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Injection must run first, because reading the lateinit viewModelFactory before it is set
        // throws UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(OnBoardingMonitoredEmailViewModel::class.java)
    }

    /**
     * Creates and returns the fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingMonitoredEmailBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Handles the stop lifecycle event.
     */
    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    /**
     * Configures the view after its creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The onboarding status is read here, before it is set to true further down. On a first
        // visit where it is still false, the toolbar stays unconfigured.
        if (viewModel.isInitialScanPerformed()) {
            // Show the toolbar for onboarding flow
            if (viewModel.getOnBoardingStatus()) {
                setupToolbar()
            }
        }

        // Get threatCount
        val threatCount = arguments?.let {
            // Missing arguments and a missing key both yield 0, which selects the first image
            // branch below.
            if (it.containsKey("threatCount")) {
                it.getInt("threatCount", 0)
            } else {
                0
            }
        } ?: 0

        // Get email
        var emailId = arguments?.let {
            if (it.containsKey("email")) {
                it.getString("email", "")
            } else {
                ""
            }
        } ?: ""
        // An email passed as an empty string is treated the same as a missing one and replaced by
        // the stored user email.
        if (emailId.isEmpty()) {
            emailId = viewModel.getUserEmail()
        }

        viewModel.setOnBoardingStatus(true)
        McLog.d("OnBoardingMonitoredEmailFragment", "dws_Scanning_emailId:- $emailId")
        binding.dwsMonitoredEmailId.text = emailId

        // Both branches set the same title, description and button text, so only the image depends
        // on the count. For example, 0 shows illo0009 and 3 shows the breaches icon.
        if (threatCount == 0) {
            binding.dwsMonitoredEmailTitle.text = getString(R.string.monitored_email_title)
            binding.dwsMonitoredEmailDesc.text = getString(R.string.monitored_email_desc)
            binding.imgDwsMonitoredEmailStatus.setImageResource(R.drawable.illo0009)
            binding.btnCheckBreaches.text = getString(R.string.monitored_email_action)
        } else {
            binding.dwsMonitoredEmailTitle.text = getString(R.string.monitored_email_title)
            binding.dwsMonitoredEmailDesc.text = getString(R.string.monitored_email_desc)
            binding.imgDwsMonitoredEmailStatus.setImageResource(R.drawable.ic_email_verification_breaches_icon)
            binding.btnCheckBreaches.text = getString(R.string.monitored_email_action)
        }

        // Assigned again on each onViewCreated, so a recreated view gets a fresh listener bound to
        // the new binding.
        binding.btnCheckBreaches.setOnClickListener {
            handleCheckBreachesClick(it)
        }
    }

    companion object
}
