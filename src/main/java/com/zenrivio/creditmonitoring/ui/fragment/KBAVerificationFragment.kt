/*
 * Shows a set of multiple-choice identity questions, collects one answer per question and submits
 * them through the view model, then routes the user by the returned status. Questions come from
 * the fragment arguments and feed a KBAValidationAdapter, whose picks call onAnswerClickListener.
 * That listener keeps selectedAnswers and answeredQuestionIds in step and enables Continue once
 * every question has an answer. submitKba checks connectivity, shows a blocking loading overlay
 * and observes the verification result: success and max-attempts go to their own screens,
 * FEW_MORE_KBA swaps in a second round of questions, and other errors offer a retry popup until
 * too many occur in a row. fewMoreKbaShown and errorCount carry state between submissions and
 * decide the kba0/kba1 label and when to leave for the error support screen.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.SupportDescriptionSpannableUtil
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.KBAQnA
import com.zenrivio.creditmonitoring.data.KBAVerifyRequest
import com.zenrivio.creditmonitoring.data.MultiChoiceQuestion
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.KBAValidationAdapter
import com.zenrivio.creditmonitoring.ui.databinding.KbaVerificationFragmentBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.KBAVerificationViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * The view references below are lateinit and are set only in onViewCreated, so any method that
 * touches them must run after that point.
 */
class KBAVerificationFragment : BaseFragment() {
    private lateinit var binding: KbaVerificationFragmentBinding

    /**
     * Used once in onCreate to get the view model scoped to this fragment.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read only to build the home screen URI handed to the error support screen.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Read to find the credit bureau type that is attached to screen analytics.
     */
    @Inject
    lateinit var mFeatureManager: FeatureManager

    private lateinit var viewModel: KBAVerificationViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var continueButton: MaterialButton
    private lateinit var cancelButton: MaterialButton
    private lateinit var loadingAnimation: LottieAnimationView
    private lateinit var loadingBackground: LinearLayout
    /**
     * A var because the second round replaces it. The same list instance is given to the adapter,
     * and its size is the count answeredQuestionIds must reach before Continue is enabled.
     */
    private var questions = ArrayList<MultiChoiceQuestion>()
    /**
     * A linked set keeps insertion order, so the request lists answers in the order they were last
     * chosen, with at most one entry per questionId.
     */
    private val selectedAnswers = linkedSetOf<KBAQnA>()
    /**
     * Holds question ids as strings, so repeat picks for one question count once. Example: with 3
     * questions, tapping Q1 twice and Q2 once gives a size of 2, and Continue stays disabled.
     */
    private val answeredQuestionIds = mutableSetOf<String>()
    /**
     * Counts consecutive non-403 errors. It is reset on SUCCESS, on FEW_MORE_KBA and when the
     * error support screen is reached.
     */
    private var errorCount=0
    // True once the second round of questions has been shown
    private var fewMoreKbaShown = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the view model lookup, because viewModelFactory is lateinit
        // and would throw if read before it is injected.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[KBAVerificationViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept because adjustViewForChromeOS reads qaTitle from it.
        binding = KbaVerificationFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the Continue state from the answers held in the fields when the screen comes
        // back to the foreground. With an empty question list, 0 == 0 enables it.
        continueButton.isEnabled = answeredQuestionIds.size == questions.size
    }

    override fun onStop() {
        super.onStop()
        // Clears the overlay and re-enables the views, so a request still in flight does not leave
        // the screen locked when the user returns.
        hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val toolbarTitle = view.findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.credit_monitoring_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)

        // Read the questions passed in the arguments
        if (arguments?.containsKey("multiple-choice-questions") == true) {
            questions = arguments?.getParcelableArrayList<MultiChoiceQuestion>("multiple-choice-questions")
                    as ArrayList<MultiChoiceQuestion>
        }

        recyclerView = view.findViewById(R.id.recyclerView)
        title = view.findViewById(R.id.qa_title)
        description = view.findViewById(R.id.small_desc)
        continueButton = view.findViewById(R.id.continue_btn)
        cancelButton = view.findViewById(R.id.cancel_button)
        loadingAnimation = view.findViewById(R.id.imgLoadPage)
        loadingBackground = view.findViewById(R.id.loadingBg)

        cancelButton.setOnClickListener {
            onCancelClick(it)
        }

        continueButton.setOnClickListener {
            onContinueClick(it)
        }

        // Each answer pick reaches onAnswerClickListener as a KBAQnA. The adapter shares the
        // questions list instead of holding its own copy.
        val kbaValidationAdapter = KBAValidationAdapter(
            questions,
            ::onAnswerClickListener,
            viewAdjustmentHandler
        )
        recyclerView.adapter = kbaValidationAdapter

        title.text = getString(R.string.confirm_your_identity)
        description.text = getString(R.string.we_need_you_to_answer_a_few_security_questions_to_continue)


        // Check current bureau type
        val bureauType = AlertUtil.getCreditBureauType(mFeatureManager)

        // Publish the analytics data
        ScreenAnalytics(
            screenName = "confirm_identity_questionnaire",
            screenDetails = "confirm_identity_questionnaire_empty_credit_enrollment",
            screenType = "progress",
            screenFlow = "credit_enrollment",
            creditBureauTabType = bureauType
        ).publish()

    }

    private fun onAnswerClickListener(mKBAQnA: KBAQnA) {
        // selectedAnswers keeps one entry per question. Picking a different answer for the same
        // question replaces the earlier entry, and answeredQuestionIds counts each question once.
        // Continue is enabled only when every question has an answer.
        selectedAnswers.removeAll { it.questionId == mKBAQnA.questionId }
        selectedAnswers.add(mKBAQnA)
        // Uses the same questionId as the removeAll above, turned into a string, so the id set and
        // the answer set describe the same questions.
        answeredQuestionIds.add(mKBAQnA.questionId.toString())
        continueButton.isEnabled = answeredQuestionIds.size == questions.size
    }

    private fun onCancelClick(v: View) {
        findNavController().popBackStack()
    }

    private fun onContinueClick(v: View) {
        submitKba()
    }

    /**
     * Recurses depth-first through the whole subtree. Disabling the root therefore also disables
     * the list items and both buttons; showLoading and hideLoading use it this way.
     */
    private fun setViewsEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val child = view.getChildAt(i)
                setViewsEnabled(child, enabled)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showLoading() {
        loadingAnimation.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(
            loadingAnimation,
            R.raw.progress_ring_loader,
            LottieDrawable.INFINITE,
            1f
        )
        val colorIdName = context?.let {
            ContextCompat.getColor(
                it, R.color.progress_loading_bg
            )
        }
        colorIdName?.let { loadingBackground.setBackgroundColor(it) }
        view?.let { setViewsEnabled(it, false) }
    }

    /**
     * Does the reverse of showLoading: it stops the animation, makes the background transparent
     * and re-enables every view. It runs on each result and in onStop.
     */
    private fun hideLoading() {
        loadingAnimation.visibility = View.GONE
        PPSAnimationUtil.stopAnimation(loadingAnimation)
        val colorIdName = context?.let {
            ContextCompat.getColor(
                it, R.color.transparent_color
            )
        }
        colorIdName?.let { loadingBackground.setBackgroundColor(it) }
        view?.let { setViewsEnabled(it, true) }
    }

    /**
     * Passes the app title and this screen's tag to the no-internet destination.
     */
    private fun navigateToNoInternet() {
        val appName = getString(R.string.credit_monitoring_title)
        findNavController().navigate(
            NavigationUri.URI_NO_INTERNET.getUri(appName, "kba_verification_fragment")
        )
    }

    /**
     * enrollmentType is the kba0 or kba1 label that the callers in submitKba compute from
     * fewMoreKbaShown.
     */
    private fun sendFailureAnalytics(errorMessage: String, enrollmentType: String) {
        CreditMonitoringActionAnalytics(
            eventId = "pps_credit_enrollment_complete",
            hitScreenName = "credit_score",
            result = "failure",
            resultDetails = errorMessage,
            label2 = enrollmentType
        ).publish()
    }
    /**
     * The second-round screen view is published before parsing. If parsing returns null, the
     * method returns early and the first-round questions, answers and flag stay as they were. On
     * success it logs the kba1 success event, replaces the questions, installs a new adapter and
     * new texts, clears the answers and sets fewMoreKbaShown so later results are labelled kba1.
     */
    private fun handleFewMoreKba(responseJson: String?) {
        val bureauType = AlertUtil.getCreditBureauType(mFeatureManager)

        ScreenAnalytics(
            screenName = "confirm_identity_questionnaire_2",
            screenDetails = "confirm_identity_questionnaire_2_credit_enrollment",
            screenType = "details",
            screenFlow = "credit_enrollment",
            creditBureauTabType = bureauType
        ).publish()
        val fewMoreKbaResponse = viewModel.parseFewMoreKBA(responseJson) ?: return
         CreditMonitoringActionAnalytics(
             eventId = "pps_credit_enrollment_complete",
             hitScreenName = "credit_score",
             result = "success",
             label2 = "kba1"
         ).publish()
        // Update questions list
        questions.clear()
        // A fresh ArrayList is built from the parsed questions and then handed to the new adapter
        // below.
        questions = ArrayList(fewMoreKbaResponse.multiChoiceQuestion)

        // Refresh your adapter
        val adapter = KBAValidationAdapter(
            questions,
            ::onAnswerClickListener,
            viewAdjustmentHandler
        )
        recyclerView.adapter = adapter
        title.text = getString(R.string.confirm_your_identity_again)
        description.text = getString(R.string.we_need_you_to_answer_a_few_question_again)

        // Reset answers
        selectedAnswers.clear()
        answeredQuestionIds.clear()
        // Continue is disabled explicitly because the answers were just cleared, and the new round
        // needs fresh picks before it can be submitted.
        continueButton.isEnabled = false
        fewMoreKbaShown = true
    }

    /**
     * Shows the API error popup with a retry action. A null code is shown as 1001, the same
     * default that submitKba uses when error_code is missing.
     */
    private fun showErrorPopup(errorCode: Int?) {
        val context = requireContext()
        val title = getString(R.string.popup_api_error_title)
        val descriptionText = buildErrorDescription(errorCode ?: 1001)
        val buttonText = getString(R.string.errorLayoutPrimaryBtnText)
        val buttonText2 = getString(R.string.errorLayoutSecondaryBtnText)
        PopupUtility.showPopup(
            context = context,
            title = title,
            description = descriptionText,
            primaryButtonText = buttonText,
            secondaryButtonText = buttonText2,
            primaryBtnClickListener = object : PopupUtility.OnClickListener {
                // Retry resubmits the same selectedAnswers through submitKba, which checks
                // connectivity again and can raise errorCount once more.
                override fun onClick() {
                    submitKba()
                }
            }
        )
    }

    /**
     * An inclusive pop removes the whole credit monitoring graph from the back stack, so Back
     * cannot return to the questions.
     */
    private fun navigateToVerificationFailure() {
        val navOptions = androidx.navigation.NavOptions.Builder()
            .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
            .build()

        findNavController().navigate(
            NavigationUri.CREDIT_MONITORING_VERIFICATION_FAILURE.uri,
            navOptions
        )
    }

    /**
     * Combines the support URL from the view model with the description, the support link text and
     * the error code as text.
     */
    private fun buildErrorDescription(errorCode: Int): SpannableStringBuilder {
        val context = requireContext()
        val supportURL = viewModel.getSupportURL()
        return SupportDescriptionSpannableUtil(context, supportURL).getDescription(
            getString(R.string.sync_subscription_error_desc),
            getString(R.string.sync_subscription_support_text),
            errorCode.toString()
        )
    }

    /**
     * This pop is not inclusive, so the graph root stays on the back stack. The error screen's own
     * back action pops the graph inclusively, and its next screen is the DEFAULT home URI. The
     * analytics data is made of empty strings.
     */
    private fun navigateToErrorSupport(apiErrorCode: String) {
        val navOptions = androidx.navigation.NavOptions.Builder()
            .setPopUpTo(R.id.credit_monitoring_nav_graph, false)
            .build()
        val errorParam = ErrorAnalyticsSupportData("", "", "")
        val errorSupportData = ErrorSupportData(
            errorCode = apiErrorCode,
            screenTitle = getString(R.string.credit_monitoring_title),
            primaryActionBtnText = getString(R.string.go_to_dashboard_btn),
            analyticsSupportData = errorParam,
            nextScreenOfErrorScreen = HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri("DEFAULT").toString(),
            backBtnOfErrorScreenNext = androidx.navigation.NavOptions.Builder()
                .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
                .build())
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(errorSupportData.toJson()),
            navOptions
        )
    }
    /**
     * Without a network it goes to the no-internet screen and sends nothing. Otherwise the overlay
     * stays up until the observer receives a result.
     */
    private fun submitKba() {
        if (!viewModel.isNetworkConnected()) {
            navigateToNoInternet()
        } else {
            showLoading()
                // Observed with viewLifecycleOwner, so callbacks stop once the view is destroyed.
                // The result is read by the keys status, response, error_code and error_msg.
                viewModel.verifyKBA(KBAVerifyRequest(selectedAnswers.toList())).observe(viewLifecycleOwner) { data ->
                    hideLoading()
                    data?.let {
                        // A missing status becomes an empty string and falls through to the else
                        // branch.
                        val status = it.getString("status") ?: ""
                        var kbaType: String
                        when (status) {
                            "SUCCESS" -> {
                                // On SUCCESS the method is recorded as kba1 once the second round
                                // of questions has been shown and kba0 before that.
                                viewModel.setEnrollmentCompletionMethod(if (fewMoreKbaShown) "kba1" else "kba0")
                                errorCount = 0
                                val navOptions = androidx.navigation.NavOptions.Builder()
                                    .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
                                    .build()

                                findNavController().navigate(
                                    NavigationUri.CREDIT_MONITORING_VERIFICATION_SUCCESS.uri,
                                    navOptions
                                )
                            }

                            "FEW_MORE_KBA" -> {
                                errorCount = 0
                                val beKbaResponse = it.getString("response")
                                handleFewMoreKba(beKbaResponse)
                            }

                            "MAX_ATTEMPTS_EXCEEDED" -> {
                                // error_code defaults to 1001 when absent. The attempt label is
                                // stored on the view model before the failure analytics are sent.
                                val errorCode = it.getInt("error_code", 1001)
                                val errorMessage = it.getString("error_msg") ?: ""
                                if (fewMoreKbaShown) {
                                    kbaType="kba1"
                                } else {
                                    kbaType="kba0"
                                }
                                viewModel.setEnrollmentCompletionMethod(kbaType)
                                sendFailureAnalytics("$errorCode : $errorMessage", kbaType)
                                navigateToVerificationFailure()
                            }

                            else -> {
                                if (fewMoreKbaShown) {
                                    kbaType="kba1"
                                } else {
                                    kbaType="kba0"
                                }
                                viewModel.setEnrollmentCompletionMethod(kbaType)
                                val errorCode = it.getInt("error_code", 1001)
                                val errorMessage = it.getString("error_msg") ?: ""
                                // A 403 goes straight to the failure screen and does not count
                                // toward errorCount.
                                if(errorCode==403){
                                    sendFailureAnalytics("$errorCode : $errorMessage", kbaType)
                                    navigateToVerificationFailure()

                                }else {
                                    // After more than three consecutive errors go to the error support screen
                                    errorCount++
                                    if (errorCount > 3) {
                                        sendFailureAnalytics("$errorCode : $errorMessage", kbaType)
                                        errorCount = 0
                                        navigateToErrorSupport(errorCode.toString())
                                    } else {
                                        showErrorPopup(errorCode)
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }
    /**
     * Only the question title is resized.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        val listOfIds = arrayListOf(R.id.qa_title)
        return listOfIds
    }

    /**
     * On ChromeOS the question title gets a 10dp top margin and a 5dp bottom margin.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()


        adjustMarginAndPadding(
            binding.qaTitle, ViewAdjustmentUtils.Margin.Builder().setTop(
                resources.getDimension(R.dimen.dimen_10dp).toInt()
            ).setBottom(
                resources.getDimension(R.dimen.dimen_5dp).toInt()
            ).build()
        )

    }
}
