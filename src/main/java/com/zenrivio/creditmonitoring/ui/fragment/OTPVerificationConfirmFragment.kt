/*
 * Lets the user pick how a one-time passcode is delivered for credit enrollment, either by text
 * message or by phone call, based on the first multiple-choice question passed in the arguments.
 * Each button searches that question's answer choices for a keyword, stores the chosen answer and
 * question ids on the fragment, and calls sendOtp. sendOtp checks the network, shows a blocking
 * loader and observes the view model's result. A "SUCCESS" status opens the passcode entry sheet,
 * a 403 opens the verification-failure screen, and other failures show a retry popup until the
 * fourth straight failure, which opens error support.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringOTPActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.AnswerChoices
import com.zenrivio.creditmonitoring.data.CreditVerifyOTPResponse
import com.zenrivio.creditmonitoring.data.MultiChoiceQuestion
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.OtpVerificationConfirmFragmentBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.OTPVerificationConfirmViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class OTPVerificationConfirmFragment : BaseFragment() {

    private lateinit var mBinding: OtpVerificationConfirmFragmentBinding
    private lateinit var viewModel: OTPVerificationConfirmViewModel

    /**
     * Counts non-403 failures across sendOtp calls for this fragment instance and is reset only
     * when it passes 3. For example, failures one to three each show the popup; the fourth raises
     * it to 4, resets it to 0 and opens error support.
     */
    private var failureCount = 0

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Filled from the "multiple-choice-questions" argument and left empty when that key is
     * missing, which sends the screen to error support in onViewCreated. Only index 0 is ever
     * read.
     */
    private var multipleChoiceQuestions =
        ArrayList<MultiChoiceQuestion>()
    private lateinit var mImgPageLoad: LottieAnimationView
    private lateinit var loadingBg: LinearLayout
    /**
     * Comes from the "phone" argument and is empty when that key is absent or holds null. It is
     * forwarded to the passcode sheet and written into both the success and failure analytics
     * events.
     */
    private var phone = ""

    /**
     * Written by a button handler before each sendOtp call so the retry popup can resend the same
     * request; the retry does nothing while either id is still 0.
     */
    var answerIDSelection: Long = 0L
    var questionId: Long = 0L


    override fun getHeaderIdListToResizeTextViewSize(): List<Int> =
        listOf(
            R.id.title,
        )

    /**
     * Reads mBinding, so it must run only after onCreateView has inflated the binding, otherwise
     * the lateinit access throws. It resizes fingerprintScan and gives it a 10dp top margin.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        adjustLayoutParam(
            mBinding.fingerprintScan
        )

        adjustMarginAndPadding(
            mBinding.fingerprintScan,
            ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build()
        )
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the ViewModelProvider call, because viewModelFactory,
        // mFeatureManager and mAppStateManager are lateinit fields that it fills.
        AndroidSupportInjection.inject(this)
        // The view model is scoped to this fragment, so it outlives configuration changes but not
        // the fragment itself.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(OTPVerificationConfirmViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Only adjustViewForChromeOS goes through the binding; onViewCreated looks views up with
        // findViewById on the same root.
        mBinding = OtpVerificationConfirmFragmentBinding.inflate(inflater)
        return mBinding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the loader animation and clears the dimmed background, so a request still pending
        // when the view goes away leaves no spinner running.
        hideLoader()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val title = view.findViewById<TextView>(R.id.toolbarTitle)
        title.text = getString(R.string.credit_monitoring_title)

        // The callback is tied to viewLifecycleOwner, so it is removed along with the view. It is
        // enabled from the start, so system back never leaves this screen while it is shown.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back press is consumed and does nothing
                }
            })

        mImgPageLoad = view.findViewById(R.id.imgLoadPage)
        loadingBg = view.findViewById(R.id.loadingBg)

        arguments?.let {
            if (it.containsKey("multiple-choice-questions")) {
                // The !! throws if the key is present but its value is null.
                multipleChoiceQuestions =
                    it.getParcelableArrayList("multiple-choice-questions")!!
            }

            if (it.containsKey("phone")) {
                phone = it.getString("phone") ?: ""
            }
        }

        // With no questions, neither button gets a listener and error support opens with code
        // "1001"; the screen analytics below are still published.
        if (multipleChoiceQuestions.size > 0) {
            val multipleChoiceQuestion = multipleChoiceQuestions[0]

            val buttonSendText = view.findViewById<MaterialButton>(R.id.sendTextBtn)
            // Both listeners capture the same first question, so the two buttons differ only in
            // the keyword each one searches for.
            buttonSendText.setOnClickListener { v: View -> onSendTextClick(multipleChoiceQuestion, this, v) }

            val buttonCallMe = view.findViewById<MaterialButton>(R.id.callMeBtn)
            buttonCallMe.setOnClickListener { v: View -> onCallMeClick(multipleChoiceQuestion, this, v) }
        } else {
            navigateToErrorSupport("1001")
        }

        // The bureau type tags the screen-view event, which is published on every view creation.
        val bureauType = AlertUtil.getCreditBureauType(mFeatureManager)

        ScreenAnalytics(
            screenName = "credit_monitoring_passcode_verification",
            cardName = "credit_enrollment",
            screenType = "details",
            screenFlow = "passcode_verification_credit_enrollment",
            creditBureauTabType = bureauType
        ).publish()
    }

    /**
     * A null answer id or question id falls back to 0L; that value is still sent, and it also
     * blocks any later retry from the popup. For example, with the choices "Text message" and
     * "Call me", this handler selects "Call me".
     */
    private fun onCallMeClick(
        multipleChoiceQuestion: MultiChoiceQuestion,
        fragment: OTPVerificationConfirmFragment,
        view: View
    ) {

        // pick the first answer choice whose text mentions "call"
        val answerChoices = ArrayList<AnswerChoices>()
        for (item in multipleChoiceQuestion.answerChoices) {
            // Matching is case-insensitive against the answer text and uses Locale.ROOT, so the
            // check does not change with the device language. Only the first matching choice is
            // used; if none match, the screen goes to error support.
            if (item.answerChoiceText?.lowercase(Locale.ROOT)?.contains("call") == true) {
                answerChoices.add(item)
            }
        }
        if (answerChoices.isEmpty()) {
            fragment.navigateToErrorSupport("1001")
            return
        }
        fragment.answerIDSelection = answerChoices[0].answerChoiceId ?: 0L
        fragment.questionId = multipleChoiceQuestion.questionId ?: 0L
        fragment.sendOtp(answerChoices[0].answerChoiceId ?: 0L, multipleChoiceQuestion.questionId ?: 0L)

    }

    /**
     * Apart from the keyword, this works the same as onCallMeClick. With the choices "Text
     * message" and "Call me", it selects "Text message".
     */
    private fun onSendTextClick(
        multipleChoiceQuestion: MultiChoiceQuestion,
        fragment: OTPVerificationConfirmFragment,
        view: View
    ) {
        // pick the first answer choice whose text mentions "message"

        val answerChoices = ArrayList<AnswerChoices>()
        for (item in multipleChoiceQuestion.answerChoices) {
            // Same rule as the call option, but looking for "message"; with no match,
            // the screen goes to error support.
            if (item.answerChoiceText?.lowercase(Locale.ROOT)?.contains("message") == true) {
                answerChoices.add(item)
            }
        }
        if (answerChoices.isEmpty()) {
            fragment.navigateToErrorSupport("1001")
            return
        }
        fragment.answerIDSelection = answerChoices[0].answerChoiceId ?: 0L
        fragment.questionId = multipleChoiceQuestion.questionId ?: 0L
        fragment.sendOtp(answerChoices[0].answerChoiceId ?: 0L, multipleChoiceQuestion.questionId ?: 0L)
    }


    /**
     * Passes the toolbar title and "otp_verification_bottomsheet" as URI arguments to the
     * no-internet destination. The loader is never shown on this path.
     */
    private fun navigateToNoInternet() {
        val title = getString(R.string.credit_monitoring_title)
        findNavController().navigate(
            NavigationUri.URI_NO_INTERNET.getUri(
                arrayOf(
                    title, "otp_verification_bottomsheet"
                )
            )
        )
    }

    /**
     * Every call registers a new observer with viewLifecycleOwner on the LiveData returned by
     * initiateOTP, so it must only run while the view exists. A null result just hides the loader.
     */
    private fun sendOtp(answerChoiceId: Long, questionId: Long) {
        if (!viewModel.isNetworkConnected()) {
            navigateToNoInternet()
            return
        }
        showLoader()
        viewModel.initiateOTP(answerChoiceId, questionId).observe(
            viewLifecycleOwner,
            { result ->
                hideLoader()
                result?.let {
                    // The status must equal "SUCCESS" exactly, with matching case; a missing
                    // status counts as a failure.
                    val isSuccess = (result.getString("status", "")
                        ?: "") == "SUCCESS"
                    if (isSuccess) {

                        CreditMonitoringOTPActionAnalytics(
                            "pps_otp_generated",
                            phone, "", "success", "success", "null", viewModel.getCulture()
                        ).publish()
                        // If parsing returns null, the success event has already been published,
                        // but no navigation follows and the user stays here with the loader
                        // hidden.
                        val highRiskResponse: CreditVerifyOTPResponse? = viewModel.getCreditVerifyOTPResponse(
                            result.getString(
                                "response"
                            )
                        )

                        //proceed to verify otp screen
                        highRiskResponse?.let {
                            findNavController().navigate(
                                R.id.action_otpVerificationConfirmFragment_to_oneTimePasscodeBottomSheet,
                                bundleOf(
                                    "cm_verify_otp_response" to highRiskResponse,
                                    "phone" to phone
                                )
                            )
                        }
                    } else {
                        // When error_code is missing it defaults to 1001, and that value becomes
                        // the support code if error support is opened.
                        val errorCode = result.getInt("error_code", 1001)
                        val errorMsg = result.getString("error_msg", "") ?: ""
                        // A 403 skips both the failure analytics and the failure count, and leaves
                        // straight for the verification-failure screen.
                        if (errorCode == 403) {
                            navigateToVerificationFailure()
                            return@observe
                        }

                        CreditMonitoringOTPActionAnalytics(
                            "pps_otp_generated",
                            phone, "", errorMsg, "failure", "null", viewModel.getCulture()
                        ).publish()

                        // after more than three failures, show the error support screen instead of the retry popup
                        failureCount += 1
                        val failure = failureCount
                        if (failureCount > 3) {
                            failureCount = 0
                            navigateToErrorSupport(errorCode.toString())
                        } else {
                            showApiErrorPopup()
                        }
                    }
                }
            })
    }

    private fun navigateToVerificationFailure() {

        // Pops the whole credit monitoring graph, inclusive, before navigating, so back cannot
        // return into enrollment.
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.credit_monitoring_nav_graph, true).build()

        findNavController().navigate(
            com.android.mcafee.framework.NavigationUri.CREDIT_MONITORING_VERIFICATION_FAILURE.getUri(), options
        )
    }

    private fun navigateToErrorSupport(apiErrorCode: String) {

        // This navigation pops back to the graph's start without removing it. The inclusive
        // NavOptions built below are serialized into the JSON payload together with the home
        // screen URI for "DEFAULT".
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.credit_monitoring_nav_graph, false).build()

        val errorSupportImpressionData = ErrorAnalyticsSupportData("", "", "")

        val errorSupportData = ErrorSupportData(
            apiErrorCode,
            getString(R.string.credit_monitoring_title),
            getString(R.string.go_to_dashboard_btn),
            errorSupportImpressionData,
            HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri("DEFAULT").toString(),
            NavOptions.Builder()
                .setPopUpTo(R.id.credit_monitoring_nav_graph, true).build()).toJson()

        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(errorSupportData)
            , options
        )
    }

    /**
     * Walks the view tree depth-first and sets every descendant, including the toolbar, to the
     * same enabled state.
     */
    private fun setViewsEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            val viewGroup = view
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                setViewsEnabled(child, enabled)
            }
        }
    }

    /**
     * mImgPageLoad and loadingBg are assigned in onViewCreated, so calling this or showLoader any
     * earlier throws.
     */
    private fun hideLoader() {
        mImgPageLoad.visibility = View.GONE
        context?.let { loadingBg.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent_color)) }
        PPSAnimationUtil.stopAnimation(mImgPageLoad)
        view?.let { setViewsEnabled(it, true) }
    }

    private fun showLoader() {
        mImgPageLoad.visibility = View.VISIBLE
        context?.let { loadingBg.setBackgroundColor(ContextCompat.getColor(it, R.color.progress_loading_bg)) }
        // The whole view tree is disabled while the request runs, which blocks repeated taps on
        // the buttons until hideLoader runs.
        PPSAnimationUtil.startAnimation(mImgPageLoad, R.raw.progress_ring_loader, -1, 1f)
        view?.let { setViewsEnabled(it, false) }
    }

    private fun showApiErrorPopup() {
        val title = getString(R.string.popup_api_error_title)
        val message = getString(R.string.identity_error_support_title_first_attempt)

        PopupUtility.showPopup(requireContext(),
                               title,
                               message,
                               getString(R.string.errorLayoutPrimaryBtnText),
                               getString(R.string.errorLayoutSecondaryBtnText),
                               object : PopupUtility.OnClickListener {
                                   // The retry reuses the ids from the last button tap, so a retry
                                   // failure counts toward the same failureCount limit.
                                   override fun onClick() {

                                       if (questionId != 0L && answerIDSelection != 0L) {
                                           sendOtp(answerIDSelection, questionId)
                                       }
                                   }
                               })
    }
}
