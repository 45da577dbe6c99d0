/*
 * Shows a bottom sheet that asks the user to confirm removing the phone number held in the
 * activity-scoped RemovePhoneNumberViewModel, and shows that number formatted. onCreate injects
 * dependencies and gets the view model, then onCreateView inflates the layout and binds it. On
 * Remove, the sheet checks connectivity. If online, it shows a spinner and observes the removal
 * result. If offline, it goes to a no-internet screen. A "SUCCESS" status flags the previous back
 * stack entry with "phone_number_deleted", and any other result shows a toast; Cancel and both
 * outcomes dismiss the sheet.
 */
package com.android.mcafee.usermanagement.myaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.analytics.PhoneNumberAnalyticsEvents
import com.android.mcafee.usermanagement.analytics.UserManagementScreenAnalytics
import com.android.mcafee.usermanagement.databinding.ConfirmRemovePhoneNumberBottomSheetBinding
import com.android.mcafee.usermanagement.myaccount.viewmodel.RemovePhoneNumberViewModel
import com.android.mcafee.usermanagement.utils.MFEPhoneNumberUtility
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Each exit path ends in dismissAllowingStateLoss, so dismissal still goes ahead after the host
 * state is saved.
 */
class ConfirmRemovePhoneNumberBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Filled by AndroidSupportInjection in onCreate; reading it before that throws because it is
     * lateinit.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mBinding: ConfirmRemovePhoneNumberBottomSheetBinding
    /**
     * Set in onCreate; bindViews reads its mStateManager, so onCreate must run before
     * onCreateView.
     */
    private lateinit var removePhoneNumberViewModel: RemovePhoneNumberViewModel

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    override fun getHeaderIdListToResizeTextViewSize() =
        listOf(R.id.tvRemovePhoneNumberTitle)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Injection has to come before the ViewModelProvider call below, because that call needs
        // viewModelFactory.
        AndroidSupportInjection.inject(this)

        // Keyed to the activity, not this fragment, so the sheet gets the same instance, and the
        // same phone number state, as other fragments of that activity.
        removePhoneNumberViewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[RemovePhoneNumberViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; bindViews runs right away, so the view model must
        // already exist.
        mBinding = ConfirmRemovePhoneNumberBottomSheetBinding.inflate(inflater)
        bindViews()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserManagementScreenAnalytics(
            category = "setting",
            screenName = "settings_account_remove_phone_confirm",
            screenType = "progress"
        ).publish()
    }

    private fun bindViews() {
        with(mBinding) {
            // The spinner starts hidden; showLoading shows it and resetRemoveButton hides it
            // again.
            progressBar.visibility = View.GONE
            tvPhoneNumber.text =
                MFEPhoneNumberUtility().formatPhoneNumber(
                    requireContext(),
                    removePhoneNumberViewModel.mStateManager.phoneNumber
                )

            btnRemoveIt.setOnClickListener { onRemoveClicked(it) }

            btnCancel.setOnClickListener { onCancelClicked(tvPhoneNumber, it) }
        }
    }

    private fun onRemoveClicked(view: View) {
        // When offline, the view model is never called and the sheet is dismissed after navigating
        // away.
        if (commonPhoneUtils.isConnectedToInternet(context)) {
            showLoading()
            removePhoneNumber()
        } else {
            // The no-internet destination gets two arguments: the my_account title string and the
            // tag "phone_remove_no_internet".
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        getString(R.string.my_account),
                        "phone_remove_no_internet"
                    )
                )
            )
            dismissAllowingStateLoss()
        }
    }

    private fun onCancelClicked(tvPhoneNumber: TextView, view: View) {
        // Sends the formatted text shown on screen, not the raw number from the view model.
        PhoneNumberAnalyticsEvents(
            hitEventId = "pps_phone_remove_cancel",
            trigger = "settings",
            phoneNumber = tvPhoneNumber.text.toString(),
            screenName = "settings_account_remove_phone_confirm"
        ).publish()
        dismissAllowingStateLoss()
    }

    private fun removePhoneNumber() {
        // A new observer is attached on each call; showLoading makes the button unclickable first,
        // so repeat taps do not start more requests while one is pending.
        removePhoneNumberViewModel.removePhoneNumberAction(
            phoneNumber = removePhoneNumberViewModel.mStateManager.phoneNumber
        ).observe(viewLifecycleOwner) {
            // A null bundle, a missing "status" key or any value other than "SUCCESS" all take the
            // failure branch.
            when (it?.getString("status")) {
                "SUCCESS" -> {
                    McLog.d(TAG, "removePhoneNumber SUCCESS ")
                    resetRemoveButton()
                    PhoneNumberAnalyticsEvents(
                        hitEventId = "pps_phone_remove_complete",
                        trigger = "settings",
                        phoneNumber = mBinding.tvPhoneNumber.text.toString(),
                        screenName = "settings_account_remove_phone_confirmation"
                    ).publish()
                    // Tells the previous screen that the number was removed
                    findNavController().previousBackStackEntry
                        ?.savedStateHandle?.set("phone_number_deleted", true)
                    dismissAllowingStateLoss()
                }

                else -> {
                    McLog.d(TAG, "removePhoneNumber failure ")
                    resetRemoveButton()
                    dismissAllowingStateLoss()
                    // The toast is shown after the dismiss call, using the fragment's context.
                    Toast.makeText(
                        context,
                        getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun showLoading() {
        with(mBinding) {
            btnRemoveIt.isClickable = false
            // Clearing the text and icon leaves room for the progress bar to show alone inside the
            // button area.
            btnRemoveIt.text = ""
            btnRemoveIt.icon = null
            progressBar.visibility = View.VISIBLE
        }
    }

    private fun resetRemoveButton() {
        with(mBinding) {
            // The icon becomes null if the fragment has no activity, since the let block is
            // skipped.
            btnRemoveIt.icon = activity?.resources?.let {
                ResourcesCompat.getDrawable(
                    it,
                    R.drawable.ic_delete_bin_white,
                    context?.theme
                )
            }
            btnRemoveIt.isClickable = true
            btnRemoveIt.text = getString(R.string.remove_it)
            progressBar.visibility = View.GONE
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        with(mBinding) {
            // Only the bottom padding of remPnumberParent is changed, using the base class's
            // BOTTOM padding dimension.
            adjustMarginAndPadding(
                remPnumberParent,
                padding = ViewAdjustmentUtils.Padding.Builder()
                    .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)))
                    .build()
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Resets the screen load start time each time the sheet stops, so the next screen measures
        // from here.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    companion object {
        /**
         * Class.toString gives the "class " prefix followed by the fully qualified name, which
         * becomes the log tag.
         */
        val TAG = ConfirmRemovePhoneNumberBottomSheet::class.java.toString()
    }
}
