/*
 * Shows the full-page guide with a toolbar back arrow, a link to the external support page and a
 * button that moves on to checkAppleIdFragment. The header string fetched in onViewCreated serves
 * both as the toolbar title and as the title passed to the no-internet screen when the link is
 * tapped offline. Injection in onCreate fills commonPhoneUtils, and the binding from onCreateView
 * is read by onViewCreated and adjustViewForChromeOS, so both depend on that order.
 */
package com.zenrivio.parental.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.parental.R
import com.zenrivio.parental.analytics.ParentalControlScreenAnalytics
import com.zenrivio.parental.databinding.FragmentCreateAppleIdBinding

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class CreateAppleIdFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so onViewCreated and adjustViewForChromeOS must run after it.
     */
    private lateinit var binding: FragmentCreateAppleIdBinding

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any click handler reads commonPhoneUtils.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateAppleIdBinding.inflate(inflater)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Reset the analytics screen load start time
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses its own screen name, so analytics can tell this page from the bottom sheet.
        ParentalControlScreenAnalytics(
            PARENTAL_SCREEN_NAME_CREATE_APPLE_ID_GUIDE_PAGE,
            screenType = "details",
        ).publish()

        // underline the link in text
        binding.createAppleIdLinkTxt.paint.isUnderlineText = true
        // Read once here and captured by the link listener, so the toolbar and the no-internet
        // screen show the same header.
        val title = getString(R.string.create_apple_id_header)
        // The toolbar comes from an included layout reached through the binding's root.
        binding.toolbar.root.let { toolbar ->
            toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
            toolbar.setNavigationContentDescription(getString(R.string.go_back))
            // The back arrow pops the back stack instead of navigating to a fixed destination.
            toolbar.setNavigationOnClickListener {
                onToolbarBackClick(it)
            }

            // The search runs on the whole fragment view, not just the toolbar, and returns the
            // first view with the toolbarTitle id.
            view.findViewById<TextView>(R.id.toolbarTitle).text = title
        }

        binding.createAppleIdLinkTxt.setOnClickListener {
            handleAppleIdLinkClick(title, it)
        }

        // Here the button moves forward instead of dismissing, as the bottom sheet's button does.
        binding.gotItBtn.setOnClickListener {
            navigateToCheckAppleId(it)
        }

    }

    private fun handleAppleIdLinkClick(title: String, view: View) {
        if (commonPhoneUtils.isConnectedToInternet(this.context)) {
            openAppleSupportPage()
        } else {
            // Offline path: the captured title and the NETWORK_CHECK tag make up the no-internet
            // deep link.
            val navigateUri = NavigationUri.URI_NO_INTERNET.getUri(
                title,
                "NETWORK_CHECK"
            )
            findNavController().navigate(navigateUri)
        }
    }

    private fun navigateToCheckAppleId(view: View) {
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_createAppleIdFragment_to_checkAppleIdFragment,
            R.id.checkAppleIdFragment
        )
    }

    private fun openAppleSupportPage() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(APPLE_SUPPORT_PAGE_LINK))
        // Runs the viewer in a new task. A missing handler is only logged, so the user stays on
        // this page.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            startActivity(intent)
        } catch (activityNotFound: ActivityNotFoundException) {
            McLog.e(TAG, "Activity Not found: $activityNotFound")
        }
    }

    override fun adjustViewForChromeOS() {
        // ChromeOS-only spacing: the top margin goes on the scroll view and the bottom margin on
        // the button, in pixels truncated by toInt.
        super.adjustViewForChromeOS()
        // change the view margin accordingly
        adjustMarginAndPadding(
            binding.scrollView,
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

    private fun onToolbarBackClick(view: View) {
        navigateBack()
    }

    private fun navigateBack() {
        // Returns to the previous destination; popBackStack returns false and does nothing when
        // the stack is empty.
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Header views whose text size may be resized
        return listOf(R.id.title)
    }


    companion object {
        const val PARENTAL_SCREEN_NAME_CREATE_APPLE_ID_GUIDE_PAGE = "dont_have_apple_id"
        /**
         * Same address as the bottom sheet's constant, so both screens open the same page.
         */
        const val APPLE_SUPPORT_PAGE_LINK = "https://support.apple.com/en-us/HT204316"

        private const val TAG = "CreateAppleIdFragment"
    }
}
