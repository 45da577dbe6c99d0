/*
 * Lets a parent choose whether the child's device runs Android or iOS, shows the matching QR code
 * and store link, and shares that link through the system share sheet. onViewCreated reads the
 * child name and entry flag from the arguments and fills the texts. It also wires the two platform
 * buttons, which flip isAndroid and then refresh both option views and the link. Tapping the link
 * records analytics and opens a chooser. On success it sets linkSent, which onResume turns into
 * navigation to the download success screen. Failures lead to a retry popup, or to the error
 * screen after repeated retries.
 */
package com.zenrivio.parental.fragment

import android.graphics.Paint
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ShareCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PopupUtility
import com.zenrivio.android.debug.McLog
import com.zenrivio.parental.R
import com.zenrivio.parental.analytics.ParentalControlActionAnalytics
import com.zenrivio.parental.analytics.ParentalControlScreenAnalytics
import com.zenrivio.parental.databinding.FragmentChildOsSelectionBinding

/*
 * Child OS Selection Fragment to user can able select child device Platform:Android/IOS
 * and Share AppStroe link via another App to child.
 */

class ChildOsSelectionFragment : BaseFragment() {

    companion object

    /**
     * Counts the retries started from the error popup. shareLink compares it with 4 to choose
     * between another popup and the error screen, and nothing here resets it while the fragment
     * instance lives.
     */
    private var retryCount = 0
    /**
     * Set once the chooser has started and cleared in onResume, so each send leads to at most one
     * navigation to the success screen when the user returns.
     */
    private var linkSent = false

    /**
     * True when the screen is opened from the child user detail screen. This hides the Next button
     * and stops onResume from moving on after a send.
     */
    private var fromChildUserDetail = false
    /**
     * The chosen platform. It starts false, so a new instance shows iOS as selected until the user
     * taps Android.
     */
    private var isAndroid = false
    private lateinit var mBinding: FragmentChildOsSelectionBinding
    private var childName: String = ""
    /**
     * The last link read from the appLink tag. The retry popup resends this value.
     */
    private var link = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentChildOsSelectionBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Stores the store URL for the current platform in the link view's tag, which the click
     * handler reads back. It also underlines the text and fills it with the child's name. It must
     * run after every change to isAndroid so the tag matches the selection.
     */
    private fun updateAppLink() {
        mBinding.appLink.apply {
            this.tag = if(isAndroid) "https://play.google.com/store/apps/details?id=com.zenrivio.mmschild" else "https://apps.apple.com/us/app/parental-controls-companion/id1622582641"
            this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        mBinding.appLink.text = getString(R.string.os_link_desc,childName)
    }

    /**
     * Shows or hides the Android QR code and switches the button's selected state and background
     * together. The click listeners check this selected flag to ignore taps on the option that is
     * already chosen.
     */
    private fun updateAndroidOption(isEnabled:Boolean){
        if(isEnabled){
            mBinding.qrCodeAndroid.visibility = View.VISIBLE
            mBinding.androidBtn.isSelected = true
            mBinding.androidBtn.setBackgroundResource(R.drawable.radio_container_selected)
        }else{
            mBinding.qrCodeAndroid.visibility = View.GONE
            mBinding.androidBtn.isSelected = false
            mBinding.androidBtn.setBackgroundResource(R.drawable.radio_container)
        }
    }
    private fun updateIosOption(isEnabled:Boolean){
        if(isEnabled){
            mBinding.qrCodeApple.visibility = View.VISIBLE
            mBinding.iosBtn.isSelected = true
            mBinding.iosBtn.setBackgroundResource(R.drawable.radio_container_selected)
        }else{
            mBinding.qrCodeApple.visibility = View.GONE
            mBinding.iosBtn.isSelected = false
            mBinding.iosBtn.setBackgroundResource(R.drawable.radio_container)
        }
    }

    /**
     * The platform label sent as an analytics hit label. Like getAppStoreLink, it reads isAndroid
     * at call time, so it describes the current selection.
     */
    private fun getPlatformName():String {
        return if(isAndroid) "android" else "ios"
    }
    private fun getAppStoreLink():String {
        return if(isAndroid) "https://play.google.com/store/apps/details?id=com.zenrivio.mmschild" else "https://apps.apple.com/us/app/parental-controls-companion/id1622582641"
    }

    /**
     * Parses the string as HTML in legacy mode so that markup in the QR description resource shows
     * as styled text.
     */
    private fun toSpanned(data: String): Spanned {
        val spanned = HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY)
        return spanned
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState);
        ParentalControlScreenAnalytics(
            "send_link_scan_qr",
            "security",
            "protection",
            "manual",
            "details",
            "parental_controls",
            "screen"
        ).publish()

        mBinding.toolbar.root.apply {
            this.setNavigationIcon(R.drawable.ic_arrow_black)
            this.navigationContentDescription = getString(R.string.go_back)
            this.setNavigationOnClickListener {
                navigateBack()
            }
        }

        view.findViewById<com.android.mcafee.widget.TextView>(R.id.toolbarTitle).setText(R.string.qr_code_screen_title)

        mBinding.apply {
            //getting arguments from another screen
            childName = arguments?.getString("child_name") ?: getString(R.string.child)
            fromChildUserDetail =
                arguments?.getBoolean("is_from_child_user_detail_fragment")!!

            titleTextView.text = if (fromChildUserDetail)
                getString(R.string.child_os_selection_fragment_title2, childName)
            else
                getString(R.string.child_os_selection_fragment_title, childName)
            descriptionDetailText.text =
                getString(R.string.child_os_selection_fragment_desc, childName)
            qrCodeDesc.text = toSpanned(getString(R.string.qr_code_description,childName))
            instructionsText.text = getString(R.string.setup_instruction, childName)
            step1Text.text = getString(R.string.step_1_text_desc, childName)
            btnNext.visibility = if (fromChildUserDetail) View.GONE else View.VISIBLE

            // Applies the stored selection to both options before the listeners are set, so the
            // views match isAndroid even when the view is recreated.
            if(isAndroid) {
                updateAndroidOption(true)
                updateIosOption(false)
            }else{
                updateAndroidOption(false)
                updateIosOption(true)
            }
            updateAppLink()

            moreInfo.setOnClickListener {
                findNavController().navigate(NavigationUri.QR_CODE_INFO_BOTTOM_SHEET.uri)
            }
            iosBtn.setOnClickListener {
                // Ignores taps on the option that is already selected, so the updates run only on
                // a real change.
                if(!it.isSelected){
                    isAndroid = false
                    updateIosOption(true)
                    updateAndroidOption(false)
                    updateAppLink()
                }
            }
            androidBtn.setOnClickListener {
                if(!it.isSelected){
                    isAndroid = true
                    updateIosOption(false)
                    updateAndroidOption(true)
                    updateAppLink()
                }
            }
            // Uses the tag written by updateAppLink and keeps it in link for a later retry.
            appLink.setOnClickListener {
                link = it.tag.toString()
                sendLink(link)
            }

            btnNext.setOnClickListener {
                navigateToDownloadSuccess()
            }
        }

        // Registered with the activity's dispatcher and tied to the view lifecycle, so it is
        // removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    private fun navigateBack() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Logs the start of a send with the current platform and store link, then opens the share
     * sheet. The retry popup calls this again, so each attempt logs its own start.
     */
    private fun sendLink(appLink: String) {
        ParentalControlActionAnalytics(
            eventId = "pps_send_link_initiated",
            screenName = "send_link_scan_qr",
            hitLabel2 = "other",
            hitLabel3 = getAppStoreLink(),
            hitLabel4 =getPlatformName()).publish()
        shareLink(appLink)
    }

    /**
     * Passes the platform and child name to the success screen through NavigationHelper, using
     * this action and destination id.
     */
    private fun navigateToDownloadSuccess() {
        val bundle = Bundle()
        bundle.putBoolean("IS_FROM_ANDROID", isAndroid)
        bundle.putString("child_name", childName)
        (
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_childOsSelectionFragment_to_childLinkDownloadSuccessFragment,
                R.id.childLinkDownloadSuccessFragment,
                bundle
            )
        )
    }

    private fun getEmailSubject() =
        getString(R.string.child_download_link_email_title)

    /**
     * Does nothing when the fragment is detached. On success the chooser is shown and linkSent is
     * set, so onResume navigates once the user returns. Any exception is logged, reported as a
     * failed send, and the retry count decides what happens next.
     */
    private fun shareLink(link: String) {
        context?.let {
            try {
                ShareCompat.IntentBuilder(it)
                    .setChooserTitle(link)
                    .setSubject(getEmailSubject())
                    .setChooserTitle(getEmailSubject())
                    .setText(link)
                    .setType("text/plain")
                    .startChooser()
                linkSent = true
                ParentalControlActionAnalytics(
                    eventId = "pps_send_link_completed",
                    screenName = "child_link_sent_confirmation",
                    hitLabel2 = "other",
                    hitLabel3 = getAppStoreLink(),
                    hitLabel4 =getPlatformName()).publish()
            } catch (exception: Exception) {
                McLog.e("ChildOsSelectionFragment", "error message ${exception.message} retryCount:$retryCount" + "")
                ParentalControlActionAnalytics(
                    eventId = "pps_send_link_initiated",
                    screenName = "send_link_scan_qr",
                    result = "failure",
                    reason = exception.message?:"",
                    hitLabel2 = "other",
                    hitLabel3 = getAppStoreLink(),
                    hitLabel4 =getPlatformName()).publish()
                // Worked count: the first failure sees 0 and shows the popup, and each Try again
                // adds 1. The failure that follows the fourth retry sees 4 and goes to the error
                // screen instead.
                if (retryCount >= 4) {
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_childOsSelectionFragment_to_childLinkDownloadErrorFragment,
                        R.id.childLinkDownloadErrorFragment
                    )
                } else {
                    showSendErrorPopup()
                }
            }
        }
    }

    private fun showSendErrorPopup() {
        ParentalControlScreenAnalytics(
            screenName = "send_download_link_error",
            screenType = "error"
        ).publish()

        PopupUtility.showPopup(
            requireContext(),
            getString(R.string.something_went_wrong_error_title),
            getString(R.string.something_went_wrong_error_desc),
            getString(R.string.try_again),
            getString(R.string.dismiss),
            object : PopupUtility.OnClickListener {
                override fun onClick() {
                    // The count is raised before the resend, so a failure of this attempt is
                    // judged with the new count.
                    retryCount += 1
                    McLog.d(
                        "ChildOsSelectionFragment",
                        "Retrying again with current count:$retryCount"
                    )
                    sendLink(link)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs when the user comes back from the chooser. The flag is cleared first so that a
        // later resume does not navigate again.
        if (linkSent && !fromChildUserDetail) {
            linkSent = false
            navigateToDownloadSuccess()
        }
    }

    override fun onStop() {
        super.onStop()
        // Marks a new screen load start each time the fragment stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    /**
     * On ChromeOS, adds a top margin above the scroll view and a bottom margin below the Next
     * button, taken from dimension resources and converted to whole pixels.
     */
    override fun adjustViewForChromeOS(){
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(mBinding.scrollview, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(
            R.dimen.dimen_10dp).toInt()
        ).build())
        adjustMarginAndPadding(
            mBinding.btnNext, ViewAdjustmentUtils.Margin.Builder().setBottom(resources.getDimension(
            R.dimen.dimen_24dp).toInt()
        ).build())
    }

    /**
     * Names the title view as the header whose text size the base class may resize.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> =
        listOf(
            R.id.titleTextView
        )
}
