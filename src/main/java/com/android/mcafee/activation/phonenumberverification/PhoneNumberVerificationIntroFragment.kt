/*
 * Shows the phone-number verification intro and sends the user on to the send-phone-number bottom
 * sheet. A tap on verify records analytics and then either requests the read-phone-number
 * permission or opens the sheet at once; the permission callback opens it when the request
 * returns. Once the view exists, two observers watch keys in the current back-stack entry's
 * SavedStateHandle: one offers a retry popup after an OTP-send error, the other reopens the sheet
 * once the network is back. Each observer clears its key after use and passes the phone number
 * under "data".
 */
package com.android.mcafee.activation.phonenumberverification

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.FragmentPhoneNumberVerificationPrimerBinding
import com.android.mcafee.activation.phonenumberverification.analytics.PhoneNumberActionAnalytics
import com.android.mcafee.activation.phonenumberverification.analytics.PhoneNumberScreenAnalytics
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.util.PopupUtility
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PhoneNumberVerificationIntroFragment : BaseFragment() {

    companion object {
        /**
         * Request code sent with the permission request; onRequestPermissionsResult ignores every
         * other code.
         */
        private const val REQUEST_PHONE_ACCESS = 2007
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPhoneNumberVerificationPrimerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields before any view callback, so mPermissionUtils is set by the
        // time onVerifyClicked reads it.
        AndroidSupportInjection.inject(this)
    }

    /**
     * Observing with viewLifecycleOwner removes the observer when the view is destroyed; the ?.
     * chain does nothing when there is no current entry.
     */
    private fun observeOtpErrorBundle() {
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Bundle>("phone_otp_bundle")
            ?.observe(
                viewLifecycleOwner,
                FunctionObserver(::handleErrorBundle)
            )
    }

    private fun observeNoInternetBundle() {
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Bundle>("NO_INTERNET_BUNDLE")
            ?.observe(
                viewLifecycleOwner,
                FunctionObserver(::handleNoInternetBundle)
            )
    }

    /**
     * Null bundles, and bundles whose otp_sent_error is false or missing, are ignored;
     * phone_number defaults to an empty string.
     */
    private fun handleErrorBundle(bundle: Bundle?) {
        bundle?.let {
            val phoneNumber = it.getString("phone_number", "")
            val showOtpSentError = it.getBoolean("otp_sent_error", false)

            if (showOtpSentError) {
                // The key is removed before the popup appears, so a later getLiveData for it on
                // this entry does not bring back the same error.
                findNavController()
                    .currentBackStackEntry
                    ?.savedStateHandle
                    ?.remove<Bundle>("phone_otp_bundle")
                showErrorPopup(phoneNumber)
            }
        }
    }

    /**
     * Acts only when NET_AVAILABLE is true. For example, {NET_AVAILABLE=true, EXTRA_DATA="12345"}
     * clears the key and navigates with data="12345"; with EXTRA_DATA empty, the key is still
     * cleared but nothing opens.
     */
    private fun handleNoInternetBundle(bundle: Bundle?) {
        bundle?.let {
            val hasNetwork = it.getBoolean("NET_AVAILABLE", false)
            if (hasNetwork) {
                val phoneNumber = it.getString("EXTRA_DATA", "")

                findNavController()
                    .currentBackStackEntry
                    ?.savedStateHandle
                    ?.remove<Bundle>("NO_INTERNET_BUNDLE")

                if (!TextUtils.isEmpty(phoneNumber)) {
                    Bundle().apply {
                        putString("data", phoneNumber)
                    }.let(::navigateToSendPhoneNumber)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhoneNumberVerificationPrimerBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Both an omitted argument and an explicit null become an empty Bundle, so the navigation call
     * never receives null.
     */
    internal fun navigateToSendPhoneNumber(data: Bundle? = Bundle()) {
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_phoneNumberVerificationPrimerFragment_to_sendPhoneNumberBottomSheet,
            R.id.sendPhoneNumberBottomSheet,
            data ?: Bundle()
        )
    }

    /**
     * The click is recorded before the branch, so every tap is counted. When no rationale is due,
     * the permission is requested; otherwise the sheet opens without a request.
     */
    private fun onVerifyClicked(v: View) {
        recordVerifyButtonClick()

        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), mPermissionUtils.getReadPhoneNumberPermissionForRational())) {
            requestPermissions(mPermissionUtils.getReadPhoneNumberPermission(), REQUEST_PHONE_ACCESS)
        } else {
            navigateToSendPhoneNumber()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Opens the sheet for this code whatever grantResults holds.
        when (requestCode) {
            REQUEST_PHONE_ACCESS -> {
                navigateToSendPhoneNumber()
            }
        }
    }

    /**
     * Both observers need viewLifecycleOwner, which exists only after onCreateView returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recordScreenLoad()
        binding.btnVerify.setOnClickListener {
            onVerifyClicked(it)
        }

        observeOtpErrorBundle()
        observeNoInternetBundle()
    }

    /**
     * The listener reopens the sheet with the number under "data" only when the number is
     * non-empty.
     */
    private fun showErrorPopup(phoneNumber: String) {
        PopupUtility.showPopup(
            requireContext(),
            getString(R.string.assetApiErrorTitle),
            getString(R.string.my_account_error_banner_msg),
            getString(R.string.try_again),
            getString(R.string.dismiss),
            object : PopupUtility.OnClickListener {
                override fun onClick() {
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        Bundle().apply {
                            putString("data", phoneNumber)
                        }.let { extra ->
                            navigateToSendPhoneNumber(extra)
                        }
                    }
                }
            }
        )
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // The icon becomes a square whose sides both equal dimen_179dp, truncated to whole pixels.
        val logoDimen = resources.getDimension(R.dimen.dimen_179dp).toInt()
        ViewAdjustmentUtils.setLayoutParam(binding.phoneNumberVerificationIcon, logoDimen, logoDimen)

        adjustMarginAndPadding(binding.imgMcafeeBrand, R.dimen.dimen_10dp)
        adjustMarginAndPadding(binding.title, R.dimen.dimen_20dp)
        adjustMarginAndPadding(binding.desc, R.dimen.dimen_20dp)
        adjustMarginAndPadding(binding.btnVerify, R.dimen.dimen_10dp)
        // The bottom panel gets only a bottom padding, sized by getPadding for BOTTOM.
        adjustMarginAndPadding(binding.bottomBtnPanel, padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

    private fun recordScreenLoad() {
        PhoneNumberScreenAnalytics(
            screenName = "verify_phone_number_intro",
            screenDetails = "mdn_verification_intro"
        ).publish()
    }

    private fun recordVerifyButtonClick() {
        // Fields with no value at this step are sent as empty strings.
        PhoneNumberActionAnalytics(
            eventId = "pps_phone_registration_start",
            action = "verify_button_click",
            trigger = "quick_tour",
            screenName = "verify_phone_number_intro",
            reason = "",
            details = "",
            autoFetchResult = "",
            previousScreenName = "",
            phoneNumber = ""
        ).publish()
    }
}
