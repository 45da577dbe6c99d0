/*
 * Shows a bottom sheet after phone number verification fails, with one button that closes the app.
 * onCreate injects dependencies and fetches the activity-scoped PhoneNumberVerificationViewModel,
 * which supplies the phone number reported when the button is clicked. onViewCreated publishes a
 * screen analytics event and wires the button, while adjustViewForChromeOS resizes and re-spaces
 * views through the base class helpers.
 */
package com.android.mcafee.activation.phonenumberverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.FragmentVerifyIspErrorBinding
import com.android.mcafee.activation.phonenumberverification.analytics.PhoneNumberActionAnalytics
import com.android.mcafee.activation.phonenumberverification.analytics.PhoneNumberScreenAnalytics
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VerifyIspErrorFragment : BaseBottomSheetDialogFragment() {

    /**
     * Filled by AndroidSupportInjection.inject in onCreate, so the injection must run before the
     * ViewModelProvider line that reads it.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PhoneNumberVerificationViewModel
    private lateinit var binding: FragmentVerifyIspErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to the activity rather than this fragment, so it is the same instance
        // VerifyIspSubscriptionFragment gets when both sit in the same activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PhoneNumberVerificationViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a field because closeApp and adjustViewForChromeOS reach views
        // through it after this method returns.
        binding = FragmentVerifyIspErrorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so a recreated view publishes the screen event again.
        PhoneNumberScreenAnalytics(screenName = "verify_phone_number_failed",
            screenDetails = "bottom_sheet_otp_validation_failed",
            result = "failure").publish()

        binding.desc.text = getString(R.string.valid_phone_number, "")
        binding.btnCloseApp.setOnClickListener { closeApp(it) }
    }

    private fun closeApp(view: View) {
        // Read at click time, so it reflects whatever number the shared view model holds then.
        val mobNumber = viewModel.mPhoneNumberWithCode
        PhoneNumberActionAnalytics(eventId = "pps_phone_verification_fail",
            action = "close_app_button_click",
            trigger = "phone_validation",
            screenName = "verify_phone_number_failed",
            result = "failure",
            reason = "phone number verification failed",
            details = "",
            autoFetchResult = "",
            previousScreenName = "verify_phone_number_loader",
            phoneNumber = mobNumber).publish()
        // Finishes this activity and the activities below it in the task that share its affinity,
        // which closes the app's screens rather than just dismissing the sheet.
        requireActivity().finishAffinity()
    }

    /**
     * Only the title view is handed to the base class for text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // The dimension is converted to pixels and truncated to Int, then used for both width and
        // height, so the image stays square.
        val size = resources.getDimension(R.dimen.dimen_200dp).toInt()
        ViewAdjustmentUtils.setLayoutParam(binding.imageView4, size, size)
        adjustMarginAndPadding(
            aView = binding.parentView,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
        adjustMarginAndPadding(aView = binding.imageView4, marginTopDimen = R.dimen.dimen_20dp)
        adjustMarginAndPadding(aView = binding.title, marginTopDimen = R.dimen.dimen_15dp)
    }
}
