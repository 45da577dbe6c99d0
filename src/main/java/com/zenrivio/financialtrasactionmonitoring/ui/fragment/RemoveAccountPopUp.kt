/*
 * Shows a bottom-sheet dialog whose Compose content comes from the account id, removal type and
 * accounts type read from its arguments. When the composable calls back, the sheet dismisses
 * itself, passes those values to the removal bottom sheet through navigation and publishes a click
 * analytics event. A screen-view event is published once the view exists. The view model is
 * fetched in onCreate, after injection, from the hosting activity's scope.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.RemoveAccountPopUpViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RemoveAccountPopUp: BaseBottomSheetDialogFragment() {
    /**
     * These start empty and are set in onCreateView; missing arguments or a missing key leave them
     * as "".
     */
    var accountId: String = ""
    var removalType: String = ""
    var accountType: String = ""

    private lateinit var viewModel: RemoveAccountPopUpViewModel
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    companion object {
        const val TAG = "RemoveAccountPopUp"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the next statement, which reads the lateinit factory and
        // would throw if it were still unset.
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so this view model instance outlives the dialog and is shared
        // with anything else in that activity that asks for it.
        viewModel = ViewModelProvider(
            this.requireActivity(), mViewModelFactory
        ).get(RemoveAccountPopUpViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        accountId = arguments?.getString("remove_account_id", "") ?: ""
        removalType = arguments?.getString("remove_account_type", "") ?: ""
        accountType = arguments?.getString("accounts_type", "") ?: ""

        return ComposeView(requireContext()).apply {
            setContent {
                ShowRemoveAccountCompose(requireContext().resources) {
                    // The allowing-state-loss variant is used so dismissing does not throw if the
                    // fragment's state has already been saved.
                    dismissAllowingStateLoss()
                    // The incoming "remove_account_id" value is sent on under
                    // "ftm_bank_account_id", and the flow key is always "ftmAccountsDetail".
                    val args = Bundle().apply {
                        putString("ftm_bank_account_id", accountId)
                        putString("remove_account_type", removalType)
                        putString("ftm_bank_account_flow", "ftmAccountsDetail")
                        putString("accounts_type", accountType)
                    }

                    NavigationHelper.navigate(this@RemoveAccountPopUp.findNavController(),
                        R.id.action_removeAccountPopUp_to_removeAccountBottomSheet,
                        destinationId = R.id.removeAccountBottomSheet,
                        bundle = args)
                    TransactionMonitoringActionAnalytics(
                        eventId = "pps_ftm_accounts_click",
                        category = "engagement",
                        feature = "id_protection",
                        hitScreenName = "ftm_accounts_details_popup",
                        result = "success",
                        actionLabel = "remove_account"
                            ).publish()
                }



            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreenView()
    }

    /**
     * The screen name here is the same one the click event uses as its hitScreenName.
     */
    private fun trackScreenView() {
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenName = "ftm_accounts_details_popup",
            screenType = "accounts"
        ).publish()
    }


}
