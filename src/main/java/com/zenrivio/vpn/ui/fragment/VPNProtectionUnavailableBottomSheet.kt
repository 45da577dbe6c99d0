/*
 * Shows a bottom sheet that explains that protection is unavailable and offers a link to a support
 * page. onCreate injects dependencies and obtains the view model, and onCreateView inflates the
 * binding. onViewCreated relies on both of those: it wires the dismiss button, publishes a screen
 * analytics event and fills the second description with partly clickable text. Tapping the link
 * reads the URL from the view model and opens it in an external viewer. On ChromeOS the base class
 * hooks resize the header text and tighten the top margins.
 */
package com.zenrivio.vpn.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.VpnProtectionUnavailableBinding
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import com.zenrivio.vpn.ui.viewmodel.VPNProtectionUnavailableViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VPNProtectionUnavailableBottomSheet : BaseBottomSheetDialogFragment() {

    companion object

    private lateinit var mViewModel: VPNProtectionUnavailableViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var mBinding: VpnProtectionUnavailableBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next statement, because reading viewModelFactory before
        // it is set throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        // The view model is scoped to this fragment, so it outlives view recreation within the
        // same fragment.
        mViewModel = ViewModelProvider(this, viewModelFactory)
            .get(VPNProtectionUnavailableViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, and its root becomes the fragment's view.
        mBinding = VpnProtectionUnavailableBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.vpnProtectionUnavailableGotIt.setOnClickListener {
            navigateBack(it)
        }
        // This runs on every onViewCreated, so recreating the view publishes the screen event
        // again.
        VpnScreenAnalytics(
            category = "setting",
            trigger = "manual",
            screenName = VpnAnalyticsConstants.VPN_PROTECTION_UNAVAILABLE_SCREEN,
            screenDetails = VpnAnalyticsConstants.VPN_PROTECTION_UNAVAILABLE_SCREEN,
            screenType = "bottom_sheet"
        ).publish()
        // buildDescriptionText also installs the movement method, so it must run after the binding
        // exists.
        mBinding.textViewVpnProtectionUnavailable2.text = buildDescriptionText()
    }

    private fun buildDescriptionText(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder("")
        spannableStringBuilder.append(context?.resources?.getString(R.string.vpn_protection_unavailable_desc2))

        // The clickable range covers the second part of the description, which opens the support page
        val clickStart = spannableStringBuilder.length
        // The spaces on both sides fall inside the span. For example, if desc2 has 20 characters
        // and desc3 has 10, clickStart is 20 and clickEnd is 20+1+10+1 = 32.
        spannableStringBuilder.append(" ").append(context?.resources?.getString(R.string.vpn_protection_unavailable_desc3))
            .append(" ")
        val clickEnd = spannableStringBuilder.length
        spannableStringBuilder.append(context?.resources?.getString(R.string.vpn_protection_unavailable_desc4))

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(tv: View) {
                openUrl(mViewModel.getMcafeeSupportURL())
            }
            override fun updateDrawState(ds: TextPaint) {
                // The link is drawn without an underline, in the theme's primary action color,
                // instead of the default link style.
                ds.isUnderlineText = false
                ds.color = ResourcesCompat.getColor(resources,R.color.primaryActionTextColor,context?.theme)
            }
        }
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either boundary later is not absorbed into
        // the link.
        spannableStringBuilder.setSpan(clickableSpan,clickStart,clickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        mBinding.textViewVpnProtectionUnavailable2.movementMethod = LinkMovementMethod.getInstance()
        return spannableStringBuilder
    }

    private fun openUrl(url: String) {
        // A blank URL makes the tap a no-op rather than launching an empty intent.
        if (url.isNotBlank()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(this)
            }
        }
    }

    private fun navigateBack(view: View) {
        // Popping the navigation back stack closes this sheet, and the view argument is not read.
        findNavController().popBackStack()
    }
    /**
     * The base class resizes the text size of the views returned here, which is only the title.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.textView11)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.imageView10)
        // getDimension returns pixels as a float, and toInt truncates it for the margin builder.
        adjustMarginAndPadding(
                mBinding.vpnProtectionUnavailableGotIt,
                margin = ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build()
        )
        adjustMarginAndPadding(
                mBinding.textView11,
                margin = ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_5dp).toInt()).build()
        )
        adjustMarginAndPadding(
            mBinding.textViewVpnProtectionUnavailable1,
            margin = ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_5dp).toInt()).build()
        )
    }
}
