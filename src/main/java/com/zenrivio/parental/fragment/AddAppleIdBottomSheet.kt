/*
 * Shows a bottom sheet that guides the parent through adding a child, with a help link and a
 * dismiss button. Dependencies are injected in onCreate, before any view exists. The binding is
 * inflated in onCreateView and read later by onViewCreated and the ChromeOS layout adjustment, so
 * those must run after inflation. Tapping the link opens an external help page only when the
 * device is online; otherwise it navigates to the no-internet screen.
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
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.parental.R
import com.zenrivio.parental.analytics.ParentalControlScreenAnalytics
import com.zenrivio.parental.databinding.AddAppleIdBottomSheetBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AddAppleIdBottomSheet : BaseBottomSheetDialogFragment() {

    companion object

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils
    private lateinit var mBinding: AddAppleIdBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = AddAppleIdBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate. The lateinit commonPhoneUtils is first read inside
        // the link click listener, so it is already set by the time any tap can happen.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ParentalControlScreenAnalytics(
            screenName = "guide_adding_child",
            screenType = "details"
        ).publish()
        // Setting the underline on the text paint makes the label look like a link without needing
        // a spannable string.
        mBinding.addAppleIdLinkTxt.paint.isUnderlineText = true
        mBinding.addAppleIdLinkTxt.setOnClickListener {
            if(commonPhoneUtils.isConnectedToInternet(context)){
                openAppleIdHelp()
            }else{
                // The no-internet destination gets a header string resource and a fixed check tag
                // as URI arguments.
                findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(getString(R.string.check_child_added_header),"NETWORK_CHECK"))
            }
        }
        mBinding.gotItBtn.setOnClickListener {
            dismiss()
        }
    }

    private fun openAppleIdHelp() {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse("https://support.apple.com/en-us/HT201084")
        // NEW_TASK lets the view intent start an activity outside this task. If no app can handle
        // the URI, the exception is logged and the tap has no visible effect.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            McLog.e("AddAppleIdBottomSheet", "Activity Not found: $e")
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Dimension values are returned as floats and truncated to whole pixels with toInt before
        // they are used as margins. The title gets a top margin and the button a bottom margin.
        adjustMarginAndPadding(
            mBinding.title,
            margin = ViewAdjustmentUtils.Margin.Builder().setTop(
                resources.getDimension(
                    R.dimen.dimen_10dp
                ).toInt()
            ).build()
        )

        adjustMarginAndPadding(
            mBinding.gotItBtn,
            margin = ViewAdjustmentUtils.Margin.Builder().setBottom(
                resources.getDimension(
                    R.dimen.dimen_24dp
                ).toInt()
            ).build()
        )


    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title is handed to the base class for header text resizing.
        return listOf(R.id.title)
    }

    override fun onStop() {
        super.onStop()
        // Resets the shared screen load start time each time the sheet stops, after the base
        // class's onStop.
        AnalyticsUtil.setScreenLoadStartTime()
    }


}
