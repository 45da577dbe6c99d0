/*
 * Dialog shown after an app rating: it displays the rating from the navigation arguments, offers
 * writing a review or finishing, and records analytics. On view creation it publishes a screen
 * event, makes the dialog non-cancelable and wires both buttons. Each button forwards the same
 * rating argument to its next destination, and the OK path first publishes a survey-complete
 * event. onStart sizes the window to the display width less a fixed margin.
 */
package com.android.mcafee.ui.app_rating

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.mcafee.ui.BaseDialogFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.FragmentAppRatingConfirmationDialogBinding
import com.android.mcafee.usermanagement.analytics.AppStoreRatingScreenAnalytics
import com.android.mcafee.usermanagement.analytics.SurveyActionAnalytics

class AppRatingConfirmationDialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView, so nothing may read it before the view is inflated.
     */
    private lateinit var mBinding: FragmentAppRatingConfirmationDialogBinding
    private val args: AppRatingConfirmationDialogFragmentArgs by navArgs()

    /**
     * Supplies only the title's id to the base class's header list.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Each Margin sets one side and leaves the other three at -1. Dimensions are read in
        // pixels and truncated by toInt.
        adjustMarginAndPadding(mBinding.relativeLayout, ViewAdjustmentUtils.Margin.Builder()
            .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build())

        adjustMarginAndPadding(mBinding.okAction, ViewAdjustmentUtils.Margin.Builder()
            .setBottom(resources.getDimension(R.dimen.dimen_10dp).toInt()).build())

        adjustMarginAndPadding(mBinding.appRatingBar, ViewAdjustmentUtils.Margin.Builder()
            .setBottom(resources.getDimension(R.dimen.dimen_20dp).toInt()).build())

        adjustMarginAndPadding(mBinding.writeReview, ViewAdjustmentUtils.Margin.Builder()
            .setBottom(resources.getDimension(R.dimen.dimen_40dp).toInt()).build())
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed once the view is destroyed. A
        // back press pops this destination off the navigation back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAppRatingConfirmationDialogBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val displayWidth = displayMetrics.widthPixels
        // 30dp padding base margin on left and right sides
        val baseMarginValue = (30 * resources.displayMetrics.density + 0.5f).toInt()
        // The 30dp is rounded to pixels and subtracted once from the width: at density 2.0, 60.5
        // becomes 60, so a 1080 px display gives a 1020 px window. The height wraps content.
        val dialogWindowWidth = displayWidth - baseMarginValue
        dialog?.window?.setLayout(dialogWindowWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppStoreRatingScreenAnalytics(
            trigger = "manual",
            screenName = "rating_ask_review",
            screenType = "custom_dialog"
        ).publish()

        isCancelable = false
        // The rating argument is passed through toInt before display, and the same converted value
        // is reported in the OK event.
        mBinding.appRatingBar.setRating(args.rating.toInt())

        mBinding.writeReview.setOnClickListener {
            findNavController().navigate(AppRatingConfirmationDialogFragmentDirections.showAppRatingReviewScreen(args.rating))
        }

        mBinding.okAction.setOnClickListener {
            SurveyActionAnalytics(
                eventId = "pps_survey_complete",
                screenName = "rating_ask_review",
                surveyType = "feedback",
                surveySource = "in_house",
                responseRating = args.rating.toInt(),
                responseLanguage = "",
                responseComment = ""
            ).publish()
            // The thanks screen receives the original rating argument, not the converted one.
            findNavController().navigate(AppRatingConfirmationDialogFragmentDirections.showAppRatingThanksScreen(args.rating))
        }
    }

    override fun setStyle(style: Int, theme: Int) {
        // Whatever style and theme are requested, super receives style 0 and the MFE_Dialog theme.
        super.setStyle(0, com.android.mcafee.ui.framework.R.style.MFE_Dialog)
    }
}
