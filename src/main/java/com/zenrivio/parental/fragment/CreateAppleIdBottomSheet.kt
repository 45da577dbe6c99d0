/*
 * Shows a guide sheet with two links and a dismiss button. The first link opens the external
 * support page in a browser when the device is online, and otherwise opens the no-internet screen.
 * The second link moves on to CreateAppleIdFragment. Injection in onCreate must finish before any
 * click reads commonPhoneUtils. The binding made in onCreateView is later read by onViewCreated
 * and adjustViewForChromeOS.
 */
package com.zenrivio.parental.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController

import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.parental.R
import com.zenrivio.parental.analytics.ParentalControlScreenAnalytics
import com.zenrivio.parental.databinding.CreateAppleIdBottomSheetBinding

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class CreateAppleIdBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Set by injection in onCreate and used only for the connectivity check in
     * handleAppleIdLinkClick.
     */
    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils
    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CreateAppleIdBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so that commonPhoneUtils is filled before the view exists and before
        // any click listener can fire.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, and the root becomes the sheet's content.
        binding = CreateAppleIdBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Reset the analytics screen load start time
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Published on every view creation, so a recreated view reports the screen again.
        ParentalControlScreenAnalytics(
            PARENTAL_SCREEN_NAME_CREATE_APPLE_ID_GUIDE_BOTTOM_SHEET,
            screenType = "details"
        ).publish()

        // underline the link in text
        binding.createAppleIdLinkTxt1.paint.isUnderlineText = true
        // Setting the paint flag underlines the whole text of each link without any spans.
        binding.createAppleIdLinkTxt2.paint.isUnderlineText = true

        // Only this link checks connectivity, because it leaves the app, while the second link
        // stays inside the navigation graph.
        binding.createAppleIdLinkTxt1.setOnClickListener {
            handleAppleIdLinkClick(it)
        }
        binding.createAppleIdLinkTxt2.setOnClickListener {
            navigateToCreateAppleId(it)
        }
        binding.gotItBtn.setOnClickListener {
            dismissSheet(it)
        }
    }

    private fun navigateToCreateAppleId(view: View) {
        // Both the action id and its target destination id are handed to NavigationHelper.
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_createAppleIdBottomSheet_to_createAppleIdFragment,
            R.id.createAppleIdFragment
        )
    }


    private fun handleAppleIdLinkClick(view: View) {
        // Offline, the browser is skipped and a no-internet deep link is built from the header
        // string and the NETWORK_CHECK tag.
        if (commonPhoneUtils.isConnectedToInternet(this.context)) {
            openAppleSupportPage()
        } else {
            val navigateUri = NavigationUri.URI_NO_INTERNET.getUri(
                getString(R.string.child_download_os_selection_header),
                "NETWORK_CHECK"
            )
            findNavController().navigate(navigateUri)
        }
    }

    private fun openAppleSupportPage() {
        // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task. If no app handles ACTION_VIEW
        // for the link, the exception is only logged and the sheet stays open.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(APPLE_SUPPORT_PAGE_LINK))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            startActivity(intent)
        } catch (activityNotFound: ActivityNotFoundException) {
            McLog.e(TAG, "Activity Not found: $activityNotFound")
        }
    }

    private fun dismissSheet(view: View) {
        dismiss()
    }

    /**
     * Only for ChromeOS: adds a top margin to the title and a bottom margin to the button.
     * getDimension returns pixels as a float, which toInt truncates.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // change the view margin accordingly
        adjustMarginAndPadding(
            binding.title,
            ViewAdjustmentUtils.Margin.Builder().setTop(
                resources.getDimension(R.dimen.dimen_10dp)
                    .toInt()
            ).build()
        )
        adjustMarginAndPadding(
            binding.gotItBtn,
            ViewAdjustmentUtils.Margin.Builder().setBottom(
                resources.getDimension(R.dimen.dimen_24dp)
                    .toInt()
            ).build()
        )
    }



    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Header views whose text size may be resized
        return listOf(R.id.title)
    }

    companion object {
        /**
         * Screen name sent with the analytics event in onViewCreated.
         */
        const val PARENTAL_SCREEN_NAME_CREATE_APPLE_ID_GUIDE_BOTTOM_SHEET = "guide_creating_apple_id"
        /**
         * Target of openAppleSupportPage, parsed into the ACTION_VIEW intent.
         */
        const val APPLE_SUPPORT_PAGE_LINK = "https://support.apple.com/en-us/HT204316"

        private const val TAG = "CreateAppleIdBottomSheet"
    }

}
