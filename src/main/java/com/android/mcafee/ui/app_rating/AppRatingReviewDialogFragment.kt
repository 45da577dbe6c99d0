/*
 * Shows a bottom-sheet dialog where the user can change a star rating passed in as a navigation
 * argument and write a review. The rating starts from the argument and is replaced by each
 * rating-bar change. When Send is tapped, the rating is read to publish a survey analytics event
 * and to navigate to the thanks screen. A text watcher enables Send only for non-blank text and
 * updates a character counter. Injection in onCreate must run before the Send listener reads the
 * culture from userInfoProvider.
 */
package com.android.mcafee.ui.app_rating

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.FragmentAppRatingReviewDialogBinding
import com.android.mcafee.usermanagement.analytics.AppStoreRatingScreenAnalytics
import com.android.mcafee.usermanagement.analytics.SurveyActionAnalytics
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.RatingBarView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AppRatingReviewDialogFragment : BaseBottomSheetDialogFragment() {

    private val args: AppRatingReviewDialogFragmentArgs by navArgs()

    private lateinit var mBinding: FragmentAppRatingReviewDialogBinding

    /**
     * Holds the current rating as a Float. It is seeded from the argument in onViewCreated and
     * overwritten by the rating-bar listener, so navigation carries the user's latest choice.
     */
    private var rating = 0f

    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills userInfoProvider here, before onViewCreated installs the click listener that reads
        // it.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAppRatingReviewDialogBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Published each time the view is created, so a recreated view logs the screen again.
        logGaFeedbackWriteReviewEvent()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Back presses and outside touches do not dismiss the dialog, so it closes only through
        // Cancel or Send.
        isCancelable = false
        rating = args.rating
        mBinding.sendReviewAction.setOnClickListener {
            // This local shadows the field. Analytics gets a truncated Int, so 4.5f becomes 4,
            // while the navigation call below passes this.rating, the Float field.
            val rating = rating.toInt()
            val feedbackText = mBinding.review.text.toString()
            val responseLanguage = userInfoProvider.culture
            SurveyActionAnalytics(
                eventId = "pps_survey_complete",
                screenName = "rating_write_review",
                surveyType = "feedback",
                surveySource = "in_house",
                responseRating = rating,
                responseComment = feedbackText,
                responseLanguage = responseLanguage
            ).publish()

            findNavController().navigate(
                AppRatingReviewDialogFragmentDirections.showAppRatingThanksScreen(
                    this.rating
                )
            )
        }
        // The bar takes an Int, so an argument of 4.5f shows 4 stars. The field keeps 4.5f until
        // the user touches the bar.
        mBinding.appRatingBar.setRating(args.rating.toInt())
        mBinding.appRatingBar.setOnRatingListener(object :
            RatingBarView.OnRatingListener {
            override fun onRating(ratingScore: Int) {
                rating = ratingScore.toFloat()
            }
        })
        mBinding.cancelAction.setOnClickListener {
            findNavController().popBackStack()
        }
        mBinding.review.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // s is non-null inside let. The blank check disables Send for text that is
                    // only whitespace, such as "   ".
                    val correctText = !s.isNullOrBlank()
                    mBinding.sendReviewAction.isEnabled = correctText
                    // s.length includes spaces, so "  a" shows a count of 3 in the counter string
                    // resource.
                    mBinding.counter.text = String.format(
                        requireContext().resources.getString(
                            R.string.rate_app_review_counter
                        ), s.length
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Sets the starting counter value of 0, since onTextChanged runs only after the first
        // edit.
        mBinding.counter.text =
            String.format(requireContext().resources.getString(R.string.rate_app_review_counter), 0)
    }

    private fun logGaFeedbackWriteReviewEvent() {
        AppStoreRatingScreenAnalytics(
            trigger = "manual",
            screenName = "rating_write_review",
            screenType = "custom_bottom_sheet"
        ).publish()
    }

    /**
     * On Chrome OS, adds a top margin to the title and bottom padding to the dialog container
     * after the base class's adjustment.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        mBinding.title.adjustMarginAndPadding(
            margin = ViewAdjustmentUtils.Margin.Builder().setTop(
                resources.getDimension(R.dimen.dimen_10dp).toInt()
            ).build()
        )
        mBinding.dialogView.adjustMarginAndPadding(
            margin = null,
            padding = ViewAdjustmentUtils.Padding.Builder().setBottom(
                resources.getDimension(R.dimen.dimen_24dp).toInt()
            ).build()
        )
    }

    /**
     * Only the title is handed to the base class for header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }
}
