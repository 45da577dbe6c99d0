/*
 * Shows one transaction's details in a Compose view. onCreate injects dependencies, takes the
 * dashboard view model scoped to the activity and reads the transaction, account and bank URL from
 * the arguments; onCreateView hands these to FinancialTransactionDetailsCompose; onViewCreated
 * then sets the view model's transactionDetailsValue, either directly or after refetching. The
 * fragment passes itself as the TransactionDetailsInterfaceImpl, so suspicious-item clicks come
 * back to suspiciousItemClick, which navigates onward.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ProgressBarUtility
import com.google.gson.Gson
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FinancialTransactionsDetailsFragment : BaseFragment(), TransactionDetailsInterfaceImpl {

    private lateinit var mViewModel: TransactionMonitoringDashboardViewModel
    /**
     * Set only if the arguments carry the parcel under its key; otherwise reading it in
     * onCreateView or onViewCreated throws UninitializedPropertyAccessException, so callers must
     * supply both this and accountInfo.
     */
    private lateinit var transactionsInfo: Transactions
    private lateinit var accountInfo: Accounts
    private lateinit var ftmBankBaseUrl: String
    private lateinit var transactionDetailsInterfaceImpl: TransactionDetailsInterfaceImpl

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory


    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun hideProgressBar() {
        ProgressBarUtility.hideProgress()
    }

    private fun showProgressBar() {
        ProgressBarUtility.showProgress(requireContext())
    }

    /**
     * Forces the secure-window feature on for this screen and leaves every other feature to the
     * base class.
     */
    override fun isFeatureEnabled(fragmentFeature: FragmentFeature): Boolean {
        return when (fragmentFeature) {
            FragmentFeature.WINDOW_FLAG_SECURE -> true
            else -> super.isFeatureEnabled(fragmentFeature)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the next line reads the injected factory.
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so other fragments of the same activity share this view model
        // instance.
        mViewModel = ViewModelProvider(requireActivity(), mViewModelFactory)[TransactionMonitoringDashboardViewModel::class.java]
        arguments?.getParcelable<Transactions>("ftm_transaction_item_key")?.let {
            transactionsInfo = it
        }
        arguments?.getParcelable<Accounts>("ftm_bank_account_item_key")?.let {
            accountInfo = it
        }
        // The empty-string default and the elvis both yield "", so the URL is never null, whether
        // the arguments or the key are missing.
        ftmBankBaseUrl = arguments?.getString("ftm_bank_base_url_key", "")?:""
        transactionDetailsInterfaceImpl = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                FinancialTransactionDetailsCompose(requireContext().resources, mViewModel, { navigateBack() },
                    accountInfo, ftmBankBaseUrl, transactionDetailsInterfaceImpl)
            }
          }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Suspicious transactions are refetched by id and shown once the call reports "SUCCESS";
        // on any other status the progress bar is hidden and transactionDetailsValue falls back
        // to the transaction passed in the arguments.
        if(transactionsInfo.isSuspicious == true) {
            showProgressBar()
            // The !! throws a NullPointerException if a suspicious transaction has no id; the
            // observer is bound to viewLifecycleOwner rather than to the fragment.
            mViewModel.getFtmTransactionDetails(transactionsInfo.id!!).observe(
                viewLifecycleOwner
            ) { bundle: Bundle ->
                if (bundle.getString("status", "") == "SUCCESS"
                ) {
                    // A missing response key falls back to "{}", which Gson parses into a
                    // Transactions with no fields set from JSON.
                    val tranJsonStr = bundle.getString("response", "{}")
                    mViewModel.transactionDetailsValue.value = (Gson().fromJson(
                        tranJsonStr,
                        Transactions::class.java
                    ))
                    hideProgressBar()
                } else {
                    //error
                    mViewModel.transactionDetailsValue.value = (transactionsInfo)
                    hideProgressBar()
                }
            }
        } else {
            val container = transactionsInfo.CONTAINER?:""
            // Maps the container to the analytics detail, for example "creditCard" gives "credit";
            // a null CONTAINER or any unlisted value gives "".
            val accountType = when(container) {
                "creditCard" -> "credit"
                "bank" -> "cash"
                "loan" -> "loan"
                "investment" -> "investment"
                else -> ""
            }
            // Screen analytics are published only on this non-suspicious path.
            TransactionMonitoringScreenAnalytics(
                category = "engagement",
                screenName = "ftm_transactions_details_regular",
                screenType = "transactions",
                screenDetails = accountType).publish()
            mViewModel.transactionDetailsValue.value = (transactionsInfo)
        }
    }

    /**
     * The account passed in, not the accountInfo field, goes into the bundle, along with the bank
     * URL under the same key read in onCreate.
     */
    override fun suspiciousItemClick(alertType: String, accountInfo: Accounts) {
        val bundle = Bundle()
        bundle.putString("ftm_alert_type", alertType)
        bundle.putParcelable("ftm_alert_info", accountInfo)
        bundle.putString("ftm_bank_base_url_key", ftmBankBaseUrl)
        findNavController().navigate(R.id.suspiciousTransactionsDetailsFragment, bundle)
    }

    companion object


}
