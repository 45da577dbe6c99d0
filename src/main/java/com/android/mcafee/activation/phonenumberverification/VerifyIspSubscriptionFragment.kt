/*
 * Shows a loading overlay while the shared PhoneNumberVerificationViewModel checks the subscriber,
 * then acts on the result. The view model comes from the activity in onCreate, and the binding is
 * inflated in onCreateView before onViewCreated uses it. onViewCreated fills the message with the
 * network provider, starts the progress animation and observes getActivationCode: a true value
 * publishes completion analytics and a LaunchPostEulaServicesEvent, and any other value hides the
 * overlay and navigates to the error bottom sheet.
 */
package com.android.mcafee.activation.phonenumberverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.FragmentVerifyIspSubscriptionBinding
import com.android.mcafee.activation.phonenumberverification.analytics.PhoneNumberActionAnalytics
import com.android.mcafee.activation.phonenumberverification.analytics.PhoneNumberScreenAnalytics
import com.android.mcafee.common.event.LaunchPostEulaServicesEvent
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class VerifyIspSubscriptionFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PhoneNumberVerificationViewModel
    private lateinit var binding: FragmentVerifyIspSubscriptionBinding

    @Inject
    lateinit var commonPhoneUtils : CommonPhoneUtils

    /**
     * Assigned in onViewCreated from the included progress layout, and it must be set before
     * showProgress passes it to the animation.
     */
    private lateinit var progressView: LottieAnimationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PhoneNumberVerificationViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerifyIspSubscriptionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PhoneNumberScreenAnalytics(screenName = "verify_phone_number_loader",
            screenDetails = "mdn_verification_process").publish()

        progressView = binding.imgProgress.root
        val message: TextView = binding.message
        // The provider name from the view model is inserted into the message format.
        message.text = getString(R.string.verify_isp_subscriber, viewModel.networkProvider)
        showProgress()

        // The observer is bound to the view's lifecycle, so it stops with the view and a new view
        // observes again. Because the check is == true, both false and null take the failure
        // branch.
        viewModel.getActivationCode().observe(viewLifecycleOwner, Observer { isVerificationComplete ->
            if (isVerificationComplete == true) {
                val mobNumber = viewModel.mPhoneNumberWithCode
                PhoneNumberActionAnalytics(eventId = "pps_phone_verification_complete",
                    action = "pps_phone_verification_complete",
                    trigger = "phone_validation",
                    screenName = "verify_phone_number_loader",
                    reason = "",
                    details = "",
                    autoFetchResult = "",
                    previousScreenName = "bottom_sheet_otp_validation",
                    phoneNumber = mobNumber).publish()
                // The overlay is left visible here. What follows is driven by whoever handles the
                // published event.
                LaunchPostEulaServicesEvent().publish()

            } else {
                // The overlay is hidden before leaving, so it is not left covering this screen
                // behind the error sheet.
                binding.rlProgressLayout.visibility = View.GONE
                NavigationHelper.navigate(findNavController(), R.id.action_verifyIspSubscriptionFragment_to_verifyIspErrorFragment, R.id.verifyIspErrorFragment)
            }
        })
    }

    private fun showProgress() {
        // An alpha of 0.9 keeps the overlay slightly see-through over the tinted background.
        binding.rlProgressLayout.alpha = 0.9f
        binding.rlProgressLayout.setBackgroundColor(resources.getColor(R.color.blur_bg_color, context?.theme))
        binding.rlProgressLayout.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(progressView, R.raw.progress_ring_loader, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
    }

}
