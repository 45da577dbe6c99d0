/*
 * Shows the onboarding error screen after EULA and CSP services setup fails, and lets the user
 * retry up to three times. Each retry tap clears the shared status and republishes
 * CSPInitializeEvent if CSP is not yet initialized. It then dims the screen behind a looping
 * spinner and observes the state returned by initEulaCSPServices. SYNC_DONE records success and
 * navigates to the subscription intro on the UI thread, while any unhandled state records failure
 * and restores the screen. The status string and CSP flag live in an activity-scoped
 * OnBoardingViewModel, so the other onboarding screens share them, and after the third failed
 * attempt a support link with the error code replaces the retry button.
 */
package com.android.mcafee.activation.onboarding.b

import android.content.Intent
import com.android.mcafee.ui.ViewAdjustmentUtils
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.FragmentEulaCspServicesErrorSupportBinding
import com.android.mcafee.activation.onboarding.CSPInitializeEvent
import com.android.mcafee.activation.onboarding.OnBoardingViewModel
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.StringUtils
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class EulaCSPServicesErrorSupportFragment : BaseFragment() {

    /**
     * Set in onCreateView; using it before then throws, because it is lateinit.
     */
    private lateinit var binding: FragmentEulaCspServicesErrorSupportBinding

    /**
     * Obtained through the host activity's ViewModelProvider, so it outlives this fragment and
     * carries eulaCspServicesStatus across onboarding screens.
     */
    private lateinit var viewModel: OnBoardingViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Root of the included progress layout, assigned in onViewCreated; showProgressOverlay and
     * resetErrorView both need it to be set.
     */
    private lateinit var errorProgressView: LottieAnimationView

    /**
     * Formatted into the final support message; stays empty unless the ERROR_CODE argument is
     * present.
     */
    var errorCode: String = ""

    /**
     * Counts retry taps for this fragment instance, starting at 0 with no reset. The final state
     * is tied to exactly 3: if taps 1 and 2 fail, the retry button stays, and the third failure
     * hides it.
     */
    private var attemptCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // requireActivity() scopes the view model to the host activity; the injection on the line
        // above must run first so that viewModelFactory is set.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(OnBoardingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEulaCspServicesErrorSupportBinding.inflate(inflater)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The null check leaves errorCode unchanged when the argument is absent; the empty
            // default only covers the lookup itself.
            if (it.getString(ERROR_CODE) != null) errorCode = it.getString(ERROR_CODE, "")
        }

        viewModel.sendScreenEvent(
            "quick_tour",
            "error_try_later",
            "error"
        )

        errorProgressView = binding.imgErrorProgress.root

        // Resets the texts to the first-attempt wording whenever the view is created, before the
        // attempt check below may replace them.
        binding.eulaServicesErrorTitle.text = getString(R.string.identity_error_support_title_first_attempt)
        binding.eulaServicesErrorDesc1.text = getString(R.string.identity_error_support_desc_generic)
        binding.btnTryAgain.text = getString(R.string.try_again)

        binding.btnTryAgain.setOnClickListener {
            onRetryClicked(it)
        }

        // After the third retry the support details are shown instead of the retry button
        if (attemptCount == 3)
            showFinalErrorState()

        binding.eulaServicesErrorDesc2.setOnClickListener {
            onSupportClicked(it)
        }
    }

    private fun onRetryClicked(view: View) {
        // Clearing the status drops the previous attempt's result, because the observer never
        // overwrites a SUCCESS value with PROGRESS.
        viewModel.eulaCspServicesStatus = ""
        attemptCount++
        if (!viewModel.isCSPInitializeDone) {
            CSPInitializeEvent().publish()
        }
        showProgressOverlay()
        // Starts a fresh observation for this attempt, right after the overlay is shown.
        observeInitState()
    }

    private fun onSupportClicked(view: View) {
        openUrl(viewModel.getMcafeeSupportURL())
    }

    private fun openUrl(url: String) {
        // Blank URLs are ignored; FLAG_ACTIVITY_NEW_TASK opens the viewer in its own task.
        if (!url.isBlank()) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(browserIntent)
        }
    }

    private fun observeInitState() {
        // Each call asks the view model for the state to observe; binding to viewLifecycleOwner
        // ends the observation when the view is destroyed.
        val state = viewModel.initEulaCSPServices()
        state.observe(viewLifecycleOwner,
            {
                McLog.d("EulaCSPServicesErrorSupportFragment", "initEulaCSPServices State is : $it")
                when (it) {
                    OnBoardingViewModel.InitState.SYNC_DONE -> {
                        viewModel.eulaCspServicesStatus = "SYNC_EULA_CSP_SERVICES_SUCCESS"
                        McLog.d("EulaCSPServicesErrorSupportFragment", "initEulaCSPServices Sync Done")
                        navigateNext()
                    }
                    OnBoardingViewModel.InitState.SYNC_STARTED -> {
                        // SUCCESS is sticky: started, progress and idle states only mark PROGRESS
                        // if success has not already been recorded.
                        if (!viewModel.eulaCspServicesStatus.equals("SYNC_EULA_CSP_SERVICES_SUCCESS", true))
                            viewModel.eulaCspServicesStatus = "SYNC_EULA_CSP_SERVICES_PROGRESS"
                        McLog.d("EulaCSPServicesErrorSupportFragment", "initEulaCSPServices Sync started")
                    }
                    OnBoardingViewModel.InitState.SYNC_PROGRESS -> {
                        if (!viewModel.eulaCspServicesStatus.equals("SYNC_EULA_CSP_SERVICES_SUCCESS", true))
                            viewModel.eulaCspServicesStatus = "SYNC_EULA_CSP_SERVICES_PROGRESS"
                        McLog.d("EulaCSPServicesErrorSupportFragment", "initEulaCSPServices Sync Progress")
                    }
                    OnBoardingViewModel.InitState.SYNC_IDLE -> {
                        if (!viewModel.eulaCspServicesStatus.equals("SYNC_EULA_CSP_SERVICES_SUCCESS", true))
                            viewModel.eulaCspServicesStatus = "SYNC_EULA_CSP_SERVICES_PROGRESS"
                        McLog.d("EulaCSPServicesErrorSupportFragment", "initEulaCSPServices Sync Idle")
                    }
                    else -> {
                        // Any other state counts as a failed attempt: the spinner is removed and,
                        // on the third failure, the support state replaces the retry button.
                        McLog.d("EulaCSPServicesErrorSupportFragment", "initEulaCSPServices Sync failed")
                        viewModel.eulaCspServicesStatus = "SYNC_EULA_CSP_SERVICES_FAILED"
                        resetErrorView()
                        if (attemptCount == 3)
                            showFinalErrorState()
                    }
                }
            })
    }

    private fun showProgressOverlay() {
        // Blocks touch focus and dims the container to 10% opacity, so the screen behind the
        // spinner cannot be used.
        binding.onBoardingErrorContainer.touchscreenBlocksFocus = true
        binding.onBoardingErrorContainer.alpha = 0.1f
        binding.onBoardingErrorContainer.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.on_boarding_blur_bg_color,
                this.context?.theme
            )
        )
        binding.onBoardingErrorSpinnerContainer.visibility = View.VISIBLE
        // Loops the progress ring with LottieDrawable.INFINITE until resetErrorView stops it.
        PPSAnimationUtil.startAnimation(errorProgressView, R.raw.progress_ring_loader, LottieDrawable.INFINITE, 1.0f)
    }

    private fun resetErrorView() {
        // Reverses showProgressOverlay's spinner visibility, animation, focus blocking and
        // opacity.
        binding.onBoardingErrorSpinnerContainer.visibility = View.GONE
        PPSAnimationUtil.stopAnimation(errorProgressView)
        binding.onBoardingErrorContainer.touchscreenBlocksFocus = false
        binding.onBoardingErrorContainer.alpha = 1f
    }

    private fun navigateNext() {
        // Branches on the stored status string. When called from observeInitState it is always
        // SUCCESS, since SYNC_DONE sets it just before the call. Any other value, including the
        // empty string, matches no branch.
        val status = viewModel.eulaCspServicesStatus
        McLog.d("EulaCSPServicesErrorSupportFragment", "InitEulaCSPServicesState status  $status")

        when (status) {
            "SYNC_EULA_CSP_SERVICES_SUCCESS" -> {
                McLog.d("EulaCSPServicesErrorSupportFragment", "SYNC_EULA_CSP_SERVICES_SUCCESS")
                navigateToIntroOnUiThread()
            }

            "SYNC_EULA_CSP_SERVICES_FAILED" -> {
                McLog.d("EulaCSPServicesErrorSupportFragment", "SYNC_EULA_CSP_SERVICES_FAILED")
                // The attempt count is checked before the view is restored, so the final texts are
                // already in place when the overlay clears.
                if (attemptCount == 3)
                    showFinalErrorState()
                resetErrorView()
            }

            "SYNC_EULA_CSP_SERVICES_PROGRESS" -> {
                McLog.d("EulaCSPServicesErrorSupportFragment", "SYNC_EULA_CSP_SERVICES_PROGRESS")
                showProgressOverlay()
            }
        }
    }

    private fun navigateToIntroOnUiThread() {
        // Navigation is posted to the UI thread through UIThreadHandler.
        UIThreadHandler.runOnUIThread {
            navigateToIntro()
        }
    }

    private fun navigateToIntro() {
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_eulaCSPServicesErrorSupportFragment_to_subscriptionIntro,
            R.id.subscriptionIntro
        )
    }

    /**
     * Switches to the terminal state. With retry hidden, no further attempts can start from this
     * screen. The second description gets the support URL and errorCode, formatted and turned into
     * a spannable link; tapping that text also opens the support URL.
     */
    private fun showFinalErrorState() {
        viewModel.sendScreenEvent(
            "quick_tour",
            "error_load_failure",
            "error"
        )
        binding.btnTryAgain.visibility = View.GONE
        binding.eulaServicesErrorDesc2.visibility = View.VISIBLE
        binding.eulaServicesErrorTitle.text = getString(R.string.identity_error_support_title_fourth_attempt)
        binding.eulaServicesErrorDesc1.text = getString(R.string.identity_error_support_desc_blame_us)
        binding.eulaServicesErrorDesc2.text = StringUtils.getSpannableStringWithUrl(
            requireContext(),
            String.format(
                getString(R.string.identitty_error_spport_desc_with_code),
                viewModel.getMcafeeSupportURL(),
                errorCode
            )
        )
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Gives the retry button the bottom padding that the base class resolves for the BOTTOM
        // slot.
        binding.imgErrorSupport.adjustLayoutParam()
        binding.btnTryAgain.adjustMarginAndPadding(
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title is handed to the base class for header text resizing.
        return listOf(R.id.eulaServicesErrorTitle)
    }

    companion object {
        /**
         * Argument key that onViewCreated reads into errorCode.
         */
        const val ERROR_CODE = "Error_Code"
    }
}
