/*
 * Shows a menu sheet that offers to remove the stored phone number. When the view is created, it
 * publishes a menu-screen analytics event. Tapping the remove row formats the number from the
 * injected AppStateManager, publishes a removal-start event that carries it, and moves on to the
 * confirmation sheet. Dependencies are injected in onCreate, before any view code reads them.
 */
package com.android.mcafee.usermanagement.myaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.analytics.PhoneNumberAnalyticsEvents
import com.android.mcafee.usermanagement.analytics.UserManagementScreenAnalytics
import com.android.mcafee.usermanagement.databinding.RemovePhoneNumberBottomSheetBinding
import com.android.mcafee.usermanagement.utils.MFEPhoneNumberUtility
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * RemovePhoneNumberBottomSheet is Responsible for
 * 1. Provides the list of action user can take such as remove phone number.
 */
class RemovePhoneNumberBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, so it must not be used before the view
     * exists.
     */
    private lateinit var mBinding: RemovePhoneNumberBottomSheetBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Applies the base bottom-sheet dialog style to this sheet.
     */
    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    /**
     * Injects dependencies
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, because the click handler there reads
        // mAppStateManager.
        AndroidSupportInjection.inject(this)
    }

    /**
     * Inflate the layout for this fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = RemovePhoneNumberBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        // Records a screen-load start time each time this sheet stops.
        AnalyticsUtil.setScreenLoadStartTime();
    }

    /**
     * Actions will perform after view created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserManagementScreenAnalytics(
            screenName = "settings_account_remove_phone_menu",
            feature = "setting",
            screenType = "menu"
        ).publish()


        /**
         * Remove phone number button event
         */
        mBinding.llRemovePhoneNumber.setOnClickListener {
            // The number is read and formatted when the row is tapped, not when the view is
            // created, so it reflects whatever value is stored at that moment.
            val phoneNumber = MFEPhoneNumberUtility().formatPhoneNumber(requireContext(),mAppStateManager.phoneNumber)
            PhoneNumberAnalyticsEvents(
                hitEventId = "pps_phone_remove_start",
                trigger = "settings",
                phoneNumber = phoneNumber,
                screenName = "settings_account_remove_phone_menu"
            ).publish()
            // Navigates through NavigationHelper, passing the confirmation sheet's destination id
            // along with the action id, instead of calling navigate on the controller directly.
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_removePhoneNumberBottomSheet_to_confirmRemovePhoneNumberBottomSheet,
                R.id.confirmRemovePhoneNumberBottomSheet
            )
        }
    }

    companion object {
        /**
         * Holds the class name with the "class " prefix that Class.toString adds, e.g. "class
         * com.android.mcafee.usermanagement.myaccount.RemovePhoneNumberBottomSheet".
         */
        val TAG: String = RemovePhoneNumberBottomSheet::class.java.toString()
    }
}
