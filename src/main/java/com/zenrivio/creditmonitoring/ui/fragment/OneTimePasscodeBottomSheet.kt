/*
 * Runs the one-time passcode step of credit enrollment as a bottom sheet: the user types a
 * five-digit code, then either verifies it or asks for a new one. Both buttons go through
 * submitOtp, which builds a request from the question and answer IDs passed in the fragment
 * arguments and observes the view model's result. Progress state disables the whole view tree
 * while a request is in flight. A SUCCESS status on verify moves to the success screen, while
 * failures feed a counter that shows remaining tries or ends in an error screen.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.BaseBottomSheetDialogFragment.FragmentFeature
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.PinView
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.analytics.CreditEnrollmentEventAnalytics
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringActionAnalytics
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringOTPActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.CreditVerifyOTPRequest
import com.zenrivio.creditmonitoring.data.CreditVerifyOTPResponse
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.OneTimePasscodeBottomSheetBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.OneTimePasscodeBottomSheetViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import com.zenrivio.creditmonitoring.util.CreditEnrollmentActions
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OneTimePasscodeBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Created in onCreate from the injected factory, so it must not be touched before onCreate has
     * run.
     */
    private lateinit var viewModel: OneTimePasscodeBottomSheetViewModel
    private lateinit var phoneNumberOtpView: PinView
    /**
     * Filled from the "cm_verify_otp_response" argument in onViewCreated; when that key is absent
     * it stays null and the request carries null IDs.
     */
    private var verifyResponse: CreditVerifyOTPResponse? = null
    private lateinit var progressViewVerify: ProgressBar
    private lateinit var progressViewResend: ProgressBar
    private lateinit var btnOtpVerify: MaterialButton
    private lateinit var btnResendOtp: MaterialButton
    private lateinit var binding: OneTimePasscodeBottomSheetBinding
    private lateinit var pinErrorView: TextView
    /**
     * Used only as the total shown in the remaining-attempts message; the cutoff itself is the
     * literal 2 in submitOtp.
     */
    private var maxAttempts: Int = 3
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    /**
     * Counts non-403 failures in a row; it is reset to 0 on success and after the error-support
     * screen is opened.
     */
    private var failedAttempts = 0
    private var lastVerifyAction = true
    private var phoneNumber : String = ""

    /**
     * A verify request sends the entered code, or an empty string when the PinView has no value,
     * while a resend sends null in the code slot. Both reuse the same question and answer IDs.
     */
    private fun buildVerifyRequest(isVerify: Boolean): CreditVerifyOTPRequest {
        return CreditVerifyOTPRequest(
            verifyResponse?.questionId,
            verifyResponse?.answerChoiceId,
            if (isVerify) phoneNumberOtpView.value ?: "" else null
        )
    }

    /**
     * Walks depth-first through every descendant, so nested buttons and the PinView are switched
     * along with their containers.
     */
    private fun setViewTreeEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setViewTreeEnabled(view.getChildAt(i), enabled)
            }
        }
    }

    /**
     * Keeps the credit monitoring graph on the back stack, because inclusive is false, and opens
     * the error screen above it. The error screen's own back action pops the graph inclusively and
     * targets the home screen URI from the "DEFAULT" lookup.
     */
    private fun navigateWithErrorSupport(apiErrorCode: String) {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.credit_monitoring_nav_graph, false)
            .build()
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(
                ErrorSupportData(
                    errorCode = apiErrorCode,
                    screenTitle = getString(R.string.credit_monitoring_title),
                    primaryActionBtnText = getString(R.string.go_to_dashboard_btn),
                    analyticsSupportData = ErrorAnalyticsSupportData("", "", ""),
                    nextScreenOfErrorScreen = HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri(
                        "DEFAULT"
                    ).toString(),
                    backBtnOfErrorScreenNext = NavOptions.Builder().setPopUpTo(
                        R.id.credit_monitoring_nav_graph,
                        true
                    ).build()
                ).toJson()
            ), navOptions
        )
    }

    /**
     * Pops the whole credit monitoring graph inclusively, so back from the failure screen does not
     * return to this sheet.
     */
    private fun navigateToVerificationFailed() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
            .build()
        findNavController().navigate(
            NavigationUri.CREDIT_MONITORING_VERIFICATION_FAILURE.getUri(),
            navOptions
        )
    }

    /**
     * Publishes the confirm analytics event before the request goes out, whatever the request's
     * outcome.
     */
    private fun onVerifyClick(v: View){
        CreditEnrollmentEventAnalytics(
            screenName = "credit_monitoring_verify_phone_number_otp",
            result = "success",
            hitLabel2 = CreditEnrollmentActions.OTP_CONFIRM.action
        ).publish()
        submitOtp(true)
    }

    /**
     * Same event shape as onVerifyClick, but tagged with the resend action and calling
     * submitOtp(false).
     */
    private fun onResendClick(v: View){
        CreditEnrollmentEventAnalytics(
            screenName = "credit_monitoring_verify_phone_number_otp",
            result = "success",
            hitLabel2 = CreditEnrollmentActions.RESEND_CODE.action
        ).publish()
        submitOtp(false)
    }

    /**
     * The two URI arguments are the screen title and the "kba_verification_fragment" tag; no
     * progress is shown, since submitOtp returns before showProgress.
     */
    private fun navigateToNoInternet() {
        findNavController().navigate(
            NavigationUri.URI_NO_INTERNET.getUri(
                *arrayOf(
                    getString(R.string.credit_monitoring_title),
                    "kba_verification_fragment"
                )
            )
        )
    }

    /**
     * Checks the network first, so an offline tap never disables the views. The observer is tied
     * to viewLifecycleOwner, so results arriving after the view is destroyed are not delivered.
     */
    private fun submitOtp(isVerify: Boolean = true) {
        if (!viewModel.isNetworkConnected()) {
            navigateToNoInternet()
            return
        }

        lastVerifyAction = isVerify
        showProgress(isVerify)

        viewModel.resendOrVerifyOTP(buildVerifyRequest(isVerify)).observe(viewLifecycleOwner) {
            // Runs before the null check, so the views are enabled again even when the result is
            // null.
            hideProgress(isVerify)
            it?.run {
                val status = getString("status", "")
                // A successful resend ends here with no navigation or analytics; the sheet stays
                // open for the new code.
                if (!isVerify && (status ?: "") == "SUCCESS") return@run
                // Reaching this branch means a verify call returned SUCCESS.
                if ((status ?: "") == "SUCCESS") {
                    viewModel.setEnrollmentCompletionMethod(enrollmentMethod = "otp")
                    CreditMonitoringOTPActionAnalytics(
                        eventId = "pps_otp_validated",
                        phoneNumber = phoneNumber,
                        otpCode = "",
                        sendOtpResultDetails = "success",
                        result = "success",
                        transactionKey = "null",
                        culture = ""
                    ).publish()
                    failedAttempts = 0
                    findNavController().navigate(
                        NavigationUri.CREDIT_MONITORING_VERIFICATION_SUCCESS.getUri(),
                        NavOptions.Builder().setPopUpTo(
                            R.id.credit_monitoring_nav_graph,
                            true
                        ).build()
                    )
                } else {
                    // The completion method is recorded as "otp" on failure too. Any non-SUCCESS
                    // result, from verify or resend, lands in this branch.
                    viewModel.setEnrollmentCompletionMethod(enrollmentMethod = "otp")
                    // Falls back to 1001 when the result carries no error code, which sends it
                    // down the retry path rather than the 403 path.
                    val errorCode = getInt("error_code", 1001)
                    val errorMsg = getString("error_msg", "") ?: ""
                    CreditMonitoringOTPActionAnalytics(
                        eventId = "pps_otp_validated",
                        phoneNumber = phoneNumber,
                        otpCode = "",
                        sendOtpResultDetails = errorMsg,
                        result = "failure",
                        transactionKey = "null",
                        culture = ""
                    ).publish()
                    // A 403 ends the flow at once, with no retry count involved.
                    if (errorCode == 403) {
                        CreditMonitoringActionAnalytics(
                            eventId = "pps_credit_enrollment_complete",
                            hitScreenName = "credit_score",
                            result = "failure",
                            resultDetails = "$errorCode : $errorMsg",
                            label2 = "otp"
                        ).publish()
                        navigateToVerificationFailed()
                    } else {
                        // Example: the first failure sets the count to 1, and the message shows 3
                        // - 1 = 2 of 3 left. The second failure shows 1 of 3 left. The third
                        // failure goes to the else branch.
                        failedAttempts++
                        if (failedAttempts <= 2) {
                            pinErrorView.text = getString(
                                R.string.otp_error_remaining_times,
                                maxAttempts - failedAttempts,
                                maxAttempts
                            )
                            pinErrorView.visibility = View.VISIBLE
                        } else {
                            CreditMonitoringActionAnalytics(
                                eventId = "pps_credit_enrollment_complete",
                                hitScreenName = "credit_score",
                                result = "failure",
                                resultDetails = "$errorCode : $errorMsg",
                                label2 = "otp"
                            ).publish()
                            // Reset before navigating, so a later return to this sheet starts
                            // counting from zero.
                            failedAttempts = 0
                            navigateWithErrorSupport(errorCode.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds top spacing above the title and bottom spacing below the resend panel, on top of the
     * base class changes.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(
            binding.cbOnetimePasscodeTitle,
            ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .build()
        )

        adjustMarginAndPadding(
            binding.resendBtnPanel,
            ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                .build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.cb_onetime_passcode_title)
    }

    /**
     * Forces WINDOW_FLAG_SECURE on for this sheet; every other feature uses the base class
     * decision.
     */
    override fun isFeatureEnabled(fragmentFeature: FragmentFeature): Boolean {
        return when (fragmentFeature) {
            FragmentFeature.WINDOW_FLAG_SECURE -> true
            else -> super.isFeatureEnabled(fragmentFeature)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before the ViewModelProvider call, because that call reads
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(OneTimePasscodeBottomSheetViewModel::class.java)
    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent; the binding is kept so adjustViewForChromeOS can reach its
        // views.
        binding = OneTimePasscodeBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phoneNumberOtpView = view.findViewById(R.id.pvPhoneNumberOtp)
        progressViewVerify = view.findViewById(R.id.progressBarVerify)
        progressViewResend = view.findViewById(R.id.progressBarResend)
        btnOtpVerify = view.findViewById(R.id.btnOtpVerify)
        btnResendOtp = view.findViewById(R.id.btnResendOTP)
        pinErrorView = view.findViewById(R.id.pinErrorView)

        // The parcelable is cast to a non-null type, so a key that is present but holds null would
        // throw here.
        if (arguments?.containsKey("cm_verify_otp_response") == true) {
            verifyResponse = arguments?.getParcelable<CreditVerifyOTPResponse>("cm_verify_otp_response") as CreditVerifyOTPResponse
        }
        if (arguments?.containsKey("phone") == true) {
            phoneNumber = arguments?.getString("phone") ?:  ""
        }
        phoneNumberOtpView.pinViewEnabled(true)
        phoneNumberOtpView.cursorIndex = 0
        // Any change to the entered digits hides the previous error text.
        phoneNumberOtpView.setPinViewEventListener(object : PinView.PinViewEventListener {
            override fun onDataEntered(pinView: PinView?, fromUser: Boolean) {
                pinErrorView.visibility = View.GONE
                // Exactly five characters count as complete. Shorter input only switches the
                // background back and leaves the button's enabled state as it was.
                val enabled = pinView?.value?.length == 5
                if (enabled) {
                    btnOtpVerify.isEnabled = true
                    phoneNumberOtpView.setPinBackgroundRes(com.android.mcafee.framework.R.drawable.pin_valid_bg)
                } else {
                    phoneNumberOtpView.setPinBackgroundRes(com.android.mcafee.framework.R.drawable.pin_bg)
                }
            }
        })
        // Method references keep the click handlers out of onViewCreated.
        btnOtpVerify.setOnClickListener(::onVerifyClick)
        btnResendOtp.setOnClickListener(::onResendClick)

        // The bureau type is added to the screen-view event published once per view creation.
        val creditBureau =  AlertUtil.getCreditBureauType(mFeatureManager)
        ScreenAnalytics(
            screenName = "credit_monitoring_verify_phone_number_otp",
            screenFlow = "credit_enrollment",
            screenDetails = "verify_phone_number_otp_credit_enrollment",
            screenType = "details",
            creditBureauTabType = creditBureau
        ).publish()
    }

    /**
     * Puts back the label that showProgress cleared. It re-enables the whole tree, which also
     * re-enables any view that was disabled before the request.
     */
    fun hideProgress(isVerify: Boolean) {
        if (isVerify) {
            progressViewVerify.visibility = View.GONE
            btnOtpVerify.text = getString(R.string.otp_bottom_sheet_confirm_button)
        } else {
            progressViewResend.visibility = View.GONE
            btnResendOtp.text = getString(R.string.otp_resend_code)
        }
        view?.let { setViewTreeEnabled(it, true) }
    }

    /**
     * Clears the label of the pressed button so only its spinner shows. It then disables every
     * view so neither button can start a second request.
     */
    fun showProgress(isVerify: Boolean) {
        if (isVerify) {
            progressViewVerify.visibility = View.VISIBLE
            btnOtpVerify.text = ""
        } else {
            progressViewResend.visibility = View.VISIBLE
            btnResendOtp.text = ""
        }
        view?.let { setViewTreeEnabled(it, false) }
    }
}
