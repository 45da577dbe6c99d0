/*
 * Shows a thank-you dialog after the user picks an app rating, reading the rating from navigation
 * arguments and choosing one of two layouts from it. Ratings 1 to 3 get a plain acknowledgement
 * whose only button pops the dialog, while 4 and 5 offer a button that opens the app's store
 * listing and then pops. Each of those paths publishes its own analytics screen event when the
 * view is created. The binding is set in onCreateView and read by onViewCreated and
 * adjustViewForChromeOS, so both rely on the view having been inflated first. onStart then sizes
 * the window to nearly the full screen width.
 */
package com.android.mcafee.ui.app_rating

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.mcafee.ui.BaseDialogFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.FragmentAppRatingThanksDialogBinding
import com.android.mcafee.usermanagement.analytics.AppStoreRatingScreenAnalytics
import com.zenrivio.android.debug.McLog

class AppRatingThanksDialogFragment : BaseDialogFragment() {

    private val args: AppRatingThanksDialogFragmentArgs by navArgs()

    private lateinit var binding: FragmentAppRatingThanksDialogBinding

    /**
     * Tries a store app through the market URI first; if no activity handles it, retries with the
     * web listing URL, and a failure of that second launch is only logged.
     */
    private fun openPlayStore() {
        val appPackageName = requireContext().applicationContext.packageName
        try {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
                    .apply {
                        // NO_HISTORY keeps the store screen out of the back stack once left, and
                        // NEW_DOCUMENT with MULTIPLE_TASK launch it as its own task rather than on
                        // top of this one.
                        addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY or
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        )
                    }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No store app installed: fall back to the web listing
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            } catch (e: Exception) {
                // Any exception from the web fallback is swallowed here, so the caller never sees
                // a launch failure.
                McLog.e(TAG, "Exception -${e.message}")
            }
        }
    }

    private fun onCancelClick() {
        findNavController().popBackStack()
    }

    private fun onOkClick() {
        findNavController().popBackStack()
    }

    /**
     * The store launch runs before the pop, and since openPlayStore catches its launch errors, the
     * dialog is dismissed in every case.
     */
    private fun onRateClick() {
        openPlayStore()
        findNavController().popBackStack()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // On ChromeOS the illustration gets layout parameter adjustments plus a 10dp top margin,
        // applied after the base class's own adjustments.
        binding.thanksImage.apply {
            adjustLayoutParam(this)
            adjustMarginAndPadding(
                this, ViewAdjustmentUtils.Margin.Builder()
                    .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                    .build()
            )
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title view is handed to the base class for header text resizing; the subtitle
        // is left out.
        return listOf(R.id.title)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Clears the default dialog window background so only the inflated layout is drawn.
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return FragmentAppRatingThanksDialogBinding.inflate(inflater)
            .also { it -> binding = it }.root
    }

    override fun onStart() {
        super.onStart()
        val displaymetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displaymetrics)
        // Converts 30dp to pixels, rounding to nearest: at density 2.0 this is 2*30+0.5 = 60.5,
        // truncated to 60, so a 1080px-wide display gives a 1020px-wide dialog.
        val extraMargin = (resources.displayMetrics.density * 30.0f + 0.5f).toInt()
        val width = displaymetrics.widthPixels - extraMargin
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not dismiss the dialog; the user must tap one of its
        // buttons.
        isCancelable = false
        binding.apply {
            cancelAction.setOnClickListener { onCancelClick() }
            // toInt truncates, so 3.9 falls in the low branch and 4.5 in the high one; a value
            // outside 1..5, such as the 0.0 default, matches neither branch and leaves the layout
            // as inflated with only the cancel listener attached.
            when (args.rating.toInt()) {
                RATE_1, RATE_2, RATE_3 -> {
                    AppStoreRatingScreenAnalytics(
                        screenName = RATING_ANDROID_THANKS_FEEDBACK_13,
                        trigger = MANUAL,
                        screenType = CUSTOM_DIALOG
                    ).publish()
                    thanksImage.setBackgroundResource(R.drawable.illo0004)
                    title.text = requireContext().resources.getString(R.string.rate_app_thanks_title_1)
                    subTitle.text = requireContext().resources.getString(R.string.rate_app_thanks_subtitle_1)
                    // Only the single action button remains, relabelled OK, and it just pops the
                    // dialog.
                    cancelAction.visibility = View.GONE
                    playStoreAction.text = requireContext().resources.getString(R.string.ok_button_text)
                    playStoreAction.setOnClickListener { onOkClick() }
                }
                RATE_4, RATE_5 -> {
                    AppStoreRatingScreenAnalytics(
                        screenName = RATING_ANDROID_THANKS_FEEDBACK_45,
                        trigger = MANUAL,
                        screenType = CUSTOM_DIALOG
                    ).publish()
                    thanksImage.setBackgroundResource(R.drawable.illo0021)
                    title.text = requireContext().resources.getString(R.string.rate_app_thanks_title)
                    subTitle.text = requireContext().resources.getString(R.string.rate_app_thanks_subtitle)
                    // Cancel stays visible in this branch, letting the user decline the store
                    // visit.
                    playStoreAction.setOnClickListener { onRateClick() }
                }
            }
        }
    }

    /**
     * Ignores the passed style and theme and always applies STYLE_NORMAL with the MFE_Dialog
     * theme.
     */
    override fun setStyle(style: Int, theme: Int) {
        return super.setStyle(STYLE_NORMAL, R.style.MFE_Dialog)
    }

    companion object {
        private const val RATE_1 = 1
        private const val RATE_2 = 2
        private const val RATE_3 = 3
        private const val RATE_4 = 4
        private const val RATE_5 = 5
        private const val RATING_ANDROID_THANKS_FEEDBACK_13 = "rating_android_thanks_feedback_13"
        private const val RATING_ANDROID_THANKS_FEEDBACK_45 = "rating_android_thanks_feedback_45"
        private const val CUSTOM_DIALOG = "custom_dialog"
        private const val MANUAL = "manual"
        private const val TAG = "AppRatingThanksDialogFragment"
    }
}
