/*
 * Shows a three-choice satisfaction survey with two free-text answers, publishes analytics at each
 * step, and after sending navigates away depending on the rating. Tapping a rating icon goes
 * through selectFeedbackStatus, which stores the choice in selectedFeedbackStatus, swaps the icons
 * and enables sending. The send button then hands that stored choice to submitFeedback.
 * submitFeedback publishes the completed survey, shows the progress state, and after a 2_000L
 * delay either opens the negative confirmation screen or pops back to settings with a success flag
 * in its saved state. The send button is reset before either navigation, so the view is back to
 * normal if it is shown again.
 */
package com.android.mcafee.ui.dashboard.settings.feedback.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.android.mcafee.analytics.SettingScreenAnalytics
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.dashboard.settings.feedback.analytics.FeedbackAnalyticsEvents
import com.android.mcafee.ui.dashboard.settings.feedback.model.FeedbackStatusState
import com.android.mcafee.ui.dashboard.settings.feedback.viewmodel.FeedBackViewModel
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.FeedbackFragmentBinding
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.zenrivio.android.concurrent.UIThreadHandler
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FeedbackFragment : BaseFragment() {

    private lateinit var viewModel: FeedBackViewModel
    /**
     * Last rating chosen; it is set only inside selectFeedbackStatus and read by onSendClick when
     * the survey is sent.
     */
    private lateinit var selectedFeedbackStatus: FeedbackStatusState

    private lateinit var mBinding: FeedbackFragmentBinding

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Reads mBinding, so it can run only after onCreateView has inflated the binding. getDimension
     * converts to pixels and toInt truncates, so 24dp at density 1.5 gives 36 px.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(
            mBinding.bottomButtonContainer, ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                .setTop(resources.getDimension(R.dimen.dimen_4dp).toInt())
                .build()
        )
        adjustMarginAndPadding(
            mBinding.feedackStatusContainer, ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_5dp).toInt())
                .build()
        )

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the ViewModelProvider call, because viewModelFactory is a
        // lateinit filled here and reading it earlier would throw.
        AndroidSupportInjection.inject(this)

        // The activity is the owner, so the ViewModel outlives this fragment, and other fragments
        // of the same activity asking for FeedBackViewModel get the same instance.
        viewModel = requireActivity().run {
            ViewModelProvider(this, viewModelFactory).get(FeedBackViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FeedbackFragmentBinding.inflate(inflater)
        // These screen and prompt events fire each time the view is created, including when the
        // fragment comes back from the back stack.
        SettingScreenAnalytics(
            screenName = "Settings_Feedback_Default",
            screenDetails = ""
        ).publish()
        AnalyticsUtil.setScreenLoadStartTime()

        FeedbackAnalyticsEvents(
            hitEventId = "pps_survey_prompted",
            hitAction = "pps_survey_prompted",
            hitScreenName = "Settings_Feedback_Default"
        ).publish()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.apply {
            // This local name shadows the binding's toolbar property inside apply; it is the root
            // view of the included toolbar layout.
            val toolbar = toolbar.root
            root.findViewById<TextView>(com.android.mcafee.ui.framework.R.id.toolbarTitle).text = getString(R.string.send_feedback_screen_title_text)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
            toolbar.setNavigationContentDescription(getString(R.string.go_back))
            // Going back from the toolbar counts as skipping the survey, so it logs the skip event
            // before popping.
            toolbar.setNavigationOnClickListener { onSkipClick(it) }

            imgFeedbackNegative.setOnClickListener {
                onNegativeClick(it)
            }
            imgFeedbackNeutral.setOnClickListener {
                onNeutralClick(it)
            }
            imgFeedbackPositive.setOnClickListener {
                onPositiveClick(it)
            }
            btnSendFeedback.setOnClickListener {
                onSendClick(it)
            }
        }
    }

    /**
     * Keeps exactly one of the three icons in its selected image, so tapping Neutral after
     * Negative switches Negative back to unselected. Any choice also reveals the text fields and
     * enables send, and each tap publishes that rating's screen event again.
     */
    private fun selectFeedbackStatus(feedbackStatus: FeedbackStatusState) {
        mBinding.feedackDataContainer.visibility = View.VISIBLE
        mBinding.btnSendFeedback.isEnabled = true
        when (feedbackStatus) {
            FeedbackStatusState.Negative -> {
                mBinding.imgFeedbackNegative.setImageResource(R.drawable.ic_feedback_negative_selected_icon)
                mBinding.imgFeedbackNeutral.setImageResource(R.drawable.ic_feedback_neutral_unselected_icon)
                mBinding.imgFeedbackPositive.setImageResource(R.drawable.ic_feedback_positive_unselected_icon)
                selectedFeedbackStatus = FeedbackStatusState.Negative
                SettingScreenAnalytics(
                    screenName = "Settings_Feedback_Negative",
                    screenDetails = ""
                ).publish()
            }
            FeedbackStatusState.Neutral -> {
                mBinding.imgFeedbackNegative.setImageResource(R.drawable.ic_feedback_negative_unselected_icon)
                mBinding.imgFeedbackNeutral.setImageResource(R.drawable.ic_feedback_neutral_selected_icon)
                mBinding.imgFeedbackPositive.setImageResource(R.drawable.ic_feedback_positive_unselected_icon)
                selectedFeedbackStatus = FeedbackStatusState.Neutral
                SettingScreenAnalytics(
                    screenName = "Settings_Feedback_Neutral",
                    screenDetails = ""
                ).publish()
            }
            FeedbackStatusState.Positive -> {
                mBinding.imgFeedbackNegative.setImageResource(R.drawable.ic_feedback_negative_unselected_icon)
                mBinding.imgFeedbackNeutral.setImageResource(R.drawable.ic_feedback_neutral_unselected_icon)
                mBinding.imgFeedbackPositive.setImageResource(R.drawable.ic_feedback_positive_selected_icon)
                selectedFeedbackStatus = FeedbackStatusState.Positive
                SettingScreenAnalytics(
                    screenName = "Settings_Feedback_Positive",
                    screenDetails = ""
                ).publish()
            }
        }
    }

    /**
     * Undoes showProgress: it hides the spinner, re-enables the button and restores its label.
     */
    private fun resetSendButton() {
        mBinding.progress.visibility = View.GONE
        mBinding.btnSendFeedback.isEnabled = true
        mBinding.btnSendFeedback.text = getString(R.string.send_feedback_text)
    }

    /**
     * Logs the skip under the default screen name even when a rating has already been chosen.
     */
    private fun onSkipClick(view: View) {
        FeedbackAnalyticsEvents(
            hitEventId = "pps_survey_skip",
            hitAction = "pps_survey_skip",
            hitScreenName = "Settings_Feedback_Default"
        ).publish()
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun onNegativeClick(view: View) {
        selectFeedbackStatus(FeedbackStatusState.Negative)
    }

    private fun onNeutralClick(view: View) {
        selectFeedbackStatus(FeedbackStatusState.Neutral)
    }

    private fun onPositiveClick(view: View) {
        selectFeedbackStatus(FeedbackStatusState.Positive)
    }

    private fun onSendClick(view: View) {
        submitFeedback(selectedFeedbackStatus)
    }

    /**
     * Both the answer and the page name come from the rating, so Neutral gives answer "neutral"
     * and page "Settings_Feedback_Neutral". The two free-text answers are sent as typed and can be
     * empty strings.
     */
    private fun submitFeedback(feedbackStatus: FeedbackStatusState) {
        val surveyQuestion = getString(R.string.send_feed_back_message_first)
        val surveyAnswer = when (feedbackStatus) {
            FeedbackStatusState.Negative -> "negative"
            FeedbackStatusState.Neutral -> "neutral"
            FeedbackStatusState.Positive -> "positive"
        }
        val subsequentSurveyQuestion = getString(R.string.send_feed_back_message_second)
        val subsequentSurveyAnswer = mBinding.etOpenAppFeedbackText.text.toString()
        val additionalFeedbackSurveyQuestion =
            getString(R.string.anything_should_change_question)
        val additionalFeedbackSurveyAnswer = mBinding.etShouldChangeFeedbackText.text.toString()
        val pageName = when (feedbackStatus) {
            FeedbackStatusState.Negative -> "Settings_Feedback_Negative"
            FeedbackStatusState.Neutral -> "Settings_Feedback_Neutral"
            FeedbackStatusState.Positive -> "Settings_Feedback_Positive"
        }
        FeedbackAnalyticsEvents(
            hitEventId = "pps_survey_complete",
            hitAction = "pps_survey_complete",
            hitScreenName = pageName,
            questionOne = surveyQuestion,
            answerOne = surveyAnswer,
            questionTwo = subsequentSurveyQuestion,
            answerTwo = subsequentSurveyAnswer,
            questionThree = additionalFeedbackSurveyQuestion,
            answerThree = additionalFeedbackSurveyAnswer
        ).publish()
        // The button stays disabled during the 2_000L wait, so a second tap cannot publish the
        // completion event twice.
        showProgress()
        // Negative ratings lead to a confirmation screen; Neutral and Positive both return to
        // settings.
        when (feedbackStatus) {
            FeedbackStatusState.Negative -> {
                UIThreadHandler.postDelayed({
                    scheduleNegativeConfirmation()
                }, 2_000L)
            }
            FeedbackStatusState.Neutral, FeedbackStatusState.Positive -> {
                UIThreadHandler.postDelayed({
                    scheduleReturnToSettings()
                }, 2_000L)
            }
        }
    }


    private fun scheduleNegativeConfirmation() {
        // If the fragment is no longer attached, activity is null and nothing runs, so neither the
        // reset nor the navigation happens.
        activity?.runOnUiThread {
            navigateToNegativeConfirmation()
        }
    }

    private fun navigateToNegativeConfirmation() {
        // The button is restored before leaving, so it is not left in the progress state when this
        // screen is shown again from the back stack.
        resetSendButton()
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_feedbackFragment_to_feedbackNegativeConfirmationFragment,
            R.id.feedbackNegativeConfirmationFragment
        )
    }

    private fun scheduleReturnToSettings() {
        activity?.runOnUiThread {
            returnToSettings()
        }
    }

    private fun returnToSettings() {
        // Reset send button state first, before navigating
        resetSendButton()
        // Pops back to the settings destination that opened feedback (the north-star one, else the
        // classic one), keeping it (inclusive = false) so its back stack entry still exists for
        // the next call.
        val settingsId = if (findNavController().popBackStack(R.id.settingsFragmentExt1, false))
            R.id.settingsFragmentExt1 else R.id.settingsFragment.also { findNavController().popBackStack(it, false) }

        // Written after the pop so the flag lands on the now-current settings entry.
        findNavController().getBackStackEntry(settingsId)
            .savedStateHandle
            .set("sent_feedback_success", true)
    }

    /**
     * Clears the label so only the progress indicator shows the pending send; resetSendButton puts
     * the text back.
     */
    private fun showProgress() {
        mBinding.progress.visibility = View.VISIBLE
        mBinding.btnSendFeedback.isEnabled = false
        mBinding.btnSendFeedback.text = ""
    }
}
