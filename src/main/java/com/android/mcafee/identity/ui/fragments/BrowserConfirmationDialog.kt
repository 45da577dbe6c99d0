/*
 * Asks the user to confirm leaving the app to open a URL in the browser, then records the choice.
 * The caller must set url and title through setUrl and setTitle before showing. Both values are
 * saved in onSaveInstanceState and restored in onCreateDialog, so they survive recreation. Each
 * button publishes a BreachRemediationAnalyticsEvent carrying the title and dismisses. Go to site
 * also flags the target fragment's arguments with init_change_pwd and launches an ACTION_VIEW
 * intent. On Chromebooks the go-back button gets extra bottom padding through
 * ViewAdjustmentHandler.
 */
package com.android.mcafee.identity.ui.fragments

import android.app.Dialog
import com.android.mcafee.ui.ViewAdjustmentUtils
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.BreachRemediationAnalyticsEvent
import com.android.mcafee.identity.databinding.BrowserConfirmationDialogLayoutBinding
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.DeviceUtils
import com.zenrivio.android.debug.McLog

/**
 * Fragment to confirm if the user want to continue opening the url in the default browser.
 * 
 */
class BrowserConfirmationDialog : DialogFragment(), ViewAdjustmentHandler {
    companion object {
        const val TAG = "BrowserConfirmationDialog"
    }

    private lateinit var mBinding: BrowserConfirmationDialogLayoutBinding
    /**
     * onViewCreated reads url, so it must be set or restored before the view is built, or the
     * lateinit access throws.
     */
    private lateinit var url: String
    /**
     * Read only when a button is clicked, as the analytics value.
     */
    private lateinit var title: String


    /**
     * Supplies resources to the ViewAdjustmentHandler default methods used for dimensions.
     */
    override fun getViewResource(): Resources {
        return resources
    }

    override fun adjustViewForChromeOS() {
        // Runs the interface's default adjustment first, then adds bottom padding to the go-back
        // button.
        super<ViewAdjustmentHandler>.adjustViewForChromeOS()
        val goBack = mBinding.goBack
        goBack.adjustMarginAndPadding(padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
    }

    override fun getHeaderIdListToResizeTextViewSize() = listOf(R.id.title)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Restores only keys that exist, so values set through the setters remain when there is no
        // saved state.
        savedInstanceState?.getString("url")?.let { url = it }
        savedInstanceState?.getString("title")?.let { title = it }
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window lets the layout's own background shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //This removes default white background
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized guards stop the save from throwing when a setter was never called.
        if (::url.isInitialized) outState.putString("url", url)
        if (::title.isInitialized) outState.putString("title", title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BrowserConfirmationDialogLayoutBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The confirmation text embeds the raw url through the format string.
        mBinding.desc.text = String.format(getString(R.string.open_browser_confirmation_desc), url)
        setupGoToSiteButton()
        // Joining the label and the "opens in browser" text tells screen readers the button leaves
        // the app.
        mBinding.goToSite.contentDescription = getString(R.string.go_to_site) +
                ",\t" + getString(R.string.opens_in_browser)
        mBinding.goToSite.setOnClickListener {
            onGoToSiteClicked(it)
        }
        mBinding.goBack.setOnClickListener {
            onGoBackClicked(it)
        }

        // Layout adjustments are applied only on Chromebooks.
        if (DeviceUtils.isChromeBook(requireContext())) {
            performNecessaryAdjustments(this.view)
        }
    }

    private fun onGoToSiteClicked(it: View?) {
        val analyticsEvent = BreachRemediationAnalyticsEvent(
            hitEventId = "pps_user_move_out_continue",
            url = title,
            result = "go_to_site"
        )
        analyticsEvent.publish()
        dismiss()
        // The flag goes into the target fragment's own arguments Bundle, so that fragment can read
        // it later; nothing is set when there is no target or no arguments.
        targetFragment?.arguments?.let {
            it.putBoolean("init_change_pwd", true)
        }
        openUrlInBrowser(url)
    }

    private fun onGoBackClicked(it: View?) {
        val analyticsEvent = BreachRemediationAnalyticsEvent(
            hitEventId = "pps_user_move_out_cancel",
            url = title,
            result = "go_back"
        )
        analyticsEvent.publish()
        dismiss()
    }

    private fun openUrlInBrowser(url: String) {
        var uri: Uri
        if(!url.startsWith("http")) {
            uri = Uri.parse("http://$url");
        } else {
            uri = Uri.parse(url);
        }
        try {
            // If no app can handle the intent, such as an ActivityNotFoundException, the error is
            // only logged and the dialog is already gone.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            McLog.e(TAG, "Exception -" + e.message)
        }
    }

    private fun setupGoToSiteButton() {
        val goToSite = mBinding.goToSite
        val iconRef = R.drawable.ic_breach_change_pwd_icon
        val drawable = ResourcesCompat.getDrawable(goToSite.resources, iconRef, goToSite.context.theme)
        with(goToSite) {
            icon = drawable
            // Icon placed at the end of the text
            iconGravity = 4
        }
    }

    /**
     * Must be called before showing, together with setUrl.
     */
    fun setTitle(title: String) {
        this.title = title
    }

    override fun setStyle(style: Int, theme: Int) {
        // The passed style and theme are ignored, so the dialog always uses STYLE_NORMAL with
        // MFE_Dialog.
        super.setStyle(STYLE_NORMAL, R.style.MFE_Dialog)
    }

    fun setUrl(url: String) {
        this.url = url
    }

}
