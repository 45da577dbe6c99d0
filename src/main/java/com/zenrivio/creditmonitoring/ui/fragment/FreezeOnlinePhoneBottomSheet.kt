/*
 * Shows one credit freeze option as a bottom sheet with a button to freeze online and a button to
 * call by phone. onCreate injects dependencies and copies four string arguments into fields.
 * onViewCreated publishes a screen event, builds the call button label from those fields and
 * disables that button when no SIM is present. Each button handler first publishes a click event
 * tagged with the category and the lowercased name, then opens a browser or the dialer. Arguments
 * must be set before onCreate, because they are read only there.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.analytics.IdentitySecurityFreezesActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.FragmentFreezeOnlinePhoneBottomSheetBinding
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject

class FreezeOnlinePhoneBottomSheet: BaseBottomSheetDialogFragment() {

    /**
     * Lateinit and assigned in onCreateView, so any use before the view is inflated throws.
     */
    private lateinit var mBinding: FragmentFreezeOnlinePhoneBottomSheetBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var mFeatureManager: FeatureManager

    /**
     * Filled in onCreate; each field stays empty when arguments are absent or lack its key.
     */
    private var freezeName = ""
    private var freezeUrl = ""
    private var freezePhone = ""
    private var categoryName = ""

    companion object {

        const val TAG = "FreezeOnlinePhoneBottomSheet"

        /**
         * Keys under which a caller passes the four values that onCreate reads.
         */
        const val FREEZE_NAME = "freeze_name"
        const val FREEZE_URL = "freeze_url"
        const val CATEGORY_NAME = "freeze_category_name"
        const val FREEZE_PHONE = "freeze_phone"
    }
    /**
     * Only SIM_STATE_ABSENT counts as unavailable; any other state, such as locked or unknown,
     * returns true.
     */
    private fun isSimAvailable(): Boolean {
        val telephonyManager = requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (TelephonyManager.SIM_STATE_ABSENT == telephonyManager.simState) {
            return false
        }
        return true
    }

    private fun onFreezeOnlineClicked(view: View) {
        IdentitySecurityFreezesActionAnalytics(
            "pps_security_freeze_click",
            "pps_security_freeze_click",
            screenName = "bottom_sheet",
            hitLabel2 = categoryName,
            hitLabel3 = freezeName.lowercase(Locale.getDefault()),
            hitLabel4 = "freeze_online"
        ).publish()
        openUrl(freezeUrl)
    }

    private fun onCallClicked(view: View) {
        IdentitySecurityFreezesActionAnalytics(
            "pps_security_freeze_click",
            "pps_security_freeze_click",
            screenName = "bottom_sheet",
            hitLabel2 = categoryName,
            hitLabel3 = freezeName.lowercase(Locale.getDefault()),
            hitLabel4 = "call"
        ).publish()
        val telephonyManager = requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The dialer opens only on a device with a phone radio and only when a number was
        // supplied; otherwise the click just records the analytics event.
        if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE && freezePhone.isNotBlank()) {
            val action = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL fills the number into the dialer without placing the call; the stored
            // string is inserted as is.
            action.data = Uri.parse("tel:$freezePhone")
            startActivity(action)
        }
    }

    private fun openUrl(url: String) {
        val selectedUrl: Uri = if (!url.startsWith("http")) {
            Uri.parse("http://$url")
        } else {
            Uri.parse(url)
        }
        // If no app can handle the intent, the exception is logged and the sheet stays open.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, selectedUrl))
        } catch (e: java.lang.Exception) {
            McLog.e(TAG, "Exception -${e.message}")
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Adds a 10dp top margin above the title and a 24dp bottom margin below the call button.
        adjustMarginAndPadding(
            mBinding.creditFreezesTitle,
            ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build())
        adjustMarginAndPadding(
            mBinding.btnFreezeCall,
            ViewAdjustmentUtils.Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build())
    }

    /**
     * Only the title is treated as a header whose text size may be resized.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.creditFreezesTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onViewCreated reads mFeatureManager.
        AndroidSupportInjection.inject(this)
        arguments?.let {
            freezeName = it.getString(FREEZE_NAME).orEmpty()
            freezeUrl = it.getString(FREEZE_URL).orEmpty()
            freezePhone = it.getString(FREEZE_PHONE).orEmpty()
            categoryName = it.getString(CATEGORY_NAME).orEmpty()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentFreezeOnlinePhoneBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passed below as the credit bureau tab type of the screen event.
        val isRetail: String = AlertUtil.getCreditBureauType(mFeatureManager)

        ScreenAnalytics(
            screenType = "bottom_sheet", screenDetails = "details", screenName = "freeze_account",
            screenFlow = "security_freeze", creditBureauTabType = isRetail).publish()

        mBinding.btnFreezeOnline.setOnClickListener { onFreezeOnlineClicked(it) }
        val callText = getString(R.string.freeze_call_text)
        // The format receives the name first and the phone second, so the placeholders in
        // freeze_call_text must follow that order.
        val callTitle = String.format(callText, freezeName, freezePhone)
        mBinding.btnFreezeCall.text = callTitle
        // Without a SIM the button is disabled and its text is forced to black; the listener is
        // still attached but a disabled button gets no clicks.
        if (!isSimAvailable()) {
            mBinding.btnFreezeCall.setTextColor(ResourcesCompat.getColor(resources, R.color.black, context?.theme))
            mBinding.btnFreezeCall.isEnabled = false
        } else {
            mBinding.btnFreezeCall.isEnabled = true
        }
        mBinding.btnFreezeCall.setOnClickListener { onCallClicked(it) }
    }
}
