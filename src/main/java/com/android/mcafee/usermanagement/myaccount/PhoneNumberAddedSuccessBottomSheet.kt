/*
 * Shows a confirmation sheet after a phone number is added, then closes itself. It takes the
 * MyAccountViewModel from the activity scope, so the number shown is the one held by that view
 * model's state manager. The number is formatted and inserted into an HTML description. When the
 * view is created, the sheet publishes a progress-screen analytics event, sets a
 * phone_number_added flag in the previous back-stack entry's saved state, and schedules its own
 * dismissal five seconds later.
 */
package com.android.mcafee.usermanagement.myaccount

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.analytics.UserManagementScreenAnalytics
import com.android.mcafee.usermanagement.databinding.PhoneNumberAddedSuccessBottomSheetBinding
import com.android.mcafee.usermanagement.myaccount.viewmodel.MyAccountViewModel
import com.android.mcafee.usermanagement.utils.MFEPhoneNumberUtility
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.concurrent.UIThreadHandler
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PhoneNumberAddedSuccessBottomSheet : BaseBottomSheetDialogFragment() {
    private lateinit var mBinding: PhoneNumberAddedSuccessBottomSheetBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var myAccountViewModel: MyAccountViewModel
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tvSmsTitle)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.ivSmsSuccess)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the factory is used on the next line; the activity-scoped
        // provider hands back the same view model instance to other fragments of this activity.
        AndroidSupportInjection.inject(this);
        myAccountViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(MyAccountViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PhoneNumberAddedSuccessBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The formatted number is placed into the string resource with String.format and the
        // result is parsed as legacy-mode HTML, so any markup in the resource is rendered rather
        // than shown as text.
        mBinding.tvSmsDescription.text = toSpanned(
            String.format(
                getString(R.string.phone_number_added_success_description),
                MFEPhoneNumberUtility().formatPhoneNumber(requireContext(),myAccountViewModel.mStateManager.phoneNumber)
            )
        )

        UserManagementScreenAnalytics(
            feature = "setting",
            screenName = "settings_account_add_phone_confirmation",
            screenType = "progress"
        ).publish()
        // Leaves a result for the screen below this sheet; if there is no previous back-stack
        // entry, nothing is set.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("phone_number_added",true)
        // The delay is in milliseconds, so 5000 means five seconds.
        UIThreadHandler.postDelayed({ dismissAfterDelay() }, 5000)
    }

    private fun dismissAfterDelay() {
        // If the fragment has been detached by then, activity is null and the sheet is not
        // dismissed.
        activity?.runOnUiThread {
            dismissSheet()
        }
    }

    private fun dismissSheet() {
        // Allows dismissal even after the fragment's state has been saved, which the delayed call
        // can run into.
        dismissAllowingStateLoss()
    }

    private fun toSpanned(value: String): Spanned {
        return HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    companion object {
        /**
         * Class.toString gives the class name with a "class " prefix, e.g. "class
         * com.android.mcafee.usermanagement.myaccount.PhoneNumberAddedSuccessBottomSheet".
         */
        val TAG: String = PhoneNumberAddedSuccessBottomSheet::class.java.toString()

    }
}
