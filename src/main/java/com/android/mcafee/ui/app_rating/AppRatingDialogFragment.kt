/*
 * Shows a star-rating dialog that cannot be dismissed by back or outside taps and that logs a
 * screen event and a survey-prompted event once its view is created. Picking a score stores it,
 * enables Submit and plays a face animation for that score. Submit navigates to the confirmation
 * screen with the rating and removes this dialog from the back stack. Cancel logs a skip event and
 * pops back. onStart sets the window width to the display width minus 30dp.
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
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.ui.BaseDialogFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.FragmentAppRatingDialogBinding
import com.android.mcafee.usermanagement.analytics.AppStoreRatingScreenAnalytics
import com.android.mcafee.usermanagement.analytics.SurveyActionAnalytics
import com.android.mcafee.widget.RatingBarView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class AppRatingDialogFragment : BaseDialogFragment() {
  /**
   * Assigned in onCreateView, so it must not be read before the view is inflated.
   */
  private lateinit var mBinding: FragmentAppRatingDialogBinding

  /**
   * Filled by AndroidSupportInjection in onCreate and read in onViewCreated to put the app name
   * into the title.
   */
  @Inject
  lateinit var mProductSettings: ProductSettings

  /**
   * Stays 0.0f until the rating bar reports a score; Submit stays disabled until then.
   */
  private var rating: Float = 0.0f

  private fun onSubmitRatingClicked(view: View) {
    // Popping up to and including this dialog means Back on the confirmation screen does not
    // return to the star picker.
    val navOptions = NavOptions.Builder()
      .setPopUpTo(R.id.appRatingDialogFragment, true)
      .build()
    findNavController().navigate(
      AppRatingDialogFragmentDirections.showAppRatingConfirmationScreen(
        rating
      ), navOptions
    )
  }

  private fun onCancelRatingClicked(view: View) {
    // Uses the same screen name and survey fields as the prompt event in onViewCreated, so skip
    // and prompt events can be paired.
    SurveyActionAnalytics(
      eventId = "pps_survey_skip",
      screenName = "rating_select_star",
      surveyType = "feedback",
      surveySource = "in_house",
      responseComment = "",
      responseLanguage = ""
    ).publish()
    findNavController().popBackStack()
  }

  override fun adjustViewForChromeOS() {
    super.adjustViewForChromeOS()
    adjustMarginAndPadding(
      mBinding.relativeLayout,
      ViewAdjustmentUtils.Margin.Builder()
        .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
        .build()
    )
    adjustMarginAndPadding(
      mBinding.cancelAction,
      ViewAdjustmentUtils.Margin.Builder()
        .setBottom(resources.getDimension(R.dimen.dimen_2dp).toInt())
        .build()
    )
    adjustMarginAndPadding(
      mBinding.submitRatingAction,
      ViewAdjustmentUtils.Margin.Builder()
        .setTop(resources.getDimension(R.dimen.dimen_40dp).toInt())
        .build()
    )
  }

  override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
    return listOf(R.id.title)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection runs in onCreate, which comes before onViewCreated, where mProductSettings is
    // first used.
    AndroidSupportInjection.inject(this)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)

    // With a transparent window background, only the inflated layout's own drawing shows around
    // the content.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = FragmentAppRatingDialogBinding.inflate(inflater)

    return mBinding.root
  }

  override fun onStart() {
    super.onStart()
    val displayMetrics = DisplayMetrics()
    // The full display width is read here, and the dialog width is derived from it.
    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
    // Dialog width is the screen width minus 30dp
    val offset = (30 * resources.displayMetrics.density + 0.5f).toInt()

    val width = displayMetrics.widthPixels - offset

    // The height wraps the content; only the width is fixed.
    dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    AppStoreRatingScreenAnalytics(
      trigger = "push_message",
      screenName = "rating_select_star",
      screenType = "custom_dialog"
    ).publish()

    SurveyActionAnalytics(
      eventId = "pps_survey_prompted",
      screenName = "rating_select_star",
      surveyType = "feedback",
      surveySource = "in_house",
      responseComment = "",
      responseLanguage = ""
    ).publish()

    // Back presses and outside touches no longer close the dialog, so it leaves only through the
    // Submit or Cancel listeners set below.
    isCancelable = false

    mBinding.title.text = String.format(
      getString(R.string.rate_app_title),
      Utils.getAppName(mProductSettings)
    )

    val ratingFace = mBinding.ratingBarFace

    mBinding.appRatingBar.setOnRatingListener(object : RatingBarView.OnRatingListener {
      override fun onRating(ratingScore: Int) {
        // The score arrives as an Int and is stored as a Float because the navigation argument is
        // a float; it is turned back into an Int to choose the face.
        rating = ratingScore.toFloat()
        // Submit is enabled only after the first score, so a rating of 0.0f is never submitted
        // from this screen.
        mBinding.submitRatingAction.isEnabled = true
        showRatingFace(ratingFace, rating.toInt())
      }
    })

    mBinding.submitRatingAction.setOnClickListener(::onSubmitRatingClicked)

    mBinding.cancelAction.setOnClickListener(::onCancelRatingClicked)
  }

  private fun showRatingFace(ratingFace: LottieAnimationView, rating: Int) {
    // Any score outside 1 to 5 keeps this default face.
    var rateId = R.raw.rating_face_default

    when (rating) {
      1 -> rateId = R.raw.rate_1
      2 -> rateId = R.raw.rate_2
      3 -> rateId = R.raw.rate_3
      4 -> rateId = R.raw.rate_4
      5 -> rateId = R.raw.rate_5
    }

    PPSAnimationUtil.startAnimation(ratingFace, rateId, 0, 3f)
  }

  /**
   * The style and theme passed in are ignored; STYLE_NORMAL with MFE_Dialog is always applied.
   */
  override fun setStyle(style: Int, theme: Int) {
    super.setStyle(STYLE_NORMAL, R.style.MFE_Dialog)
  }
}
