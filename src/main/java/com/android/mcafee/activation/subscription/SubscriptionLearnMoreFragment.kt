/*
 * Shows the learn-more page of subscription onboarding: a toolbar with a back arrow, a list of
 * subscription benefits and a button to start a subscription. It shares an activity-scoped
 * SubscriptionIntroViewModel, so the benefit list and the flow flags come from that model.
 * Injection and the view model lookup happen in onCreate, before onCreateView uses the model to
 * report the screen view. onViewCreated then binds the list and the button.
 */
package com.android.mcafee.activation.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.FragmentSubscriptionLearnMoreBinding
import com.android.mcafee.activation.onboarding.LaunchCreateAccountEvent
import com.android.mcafee.activation.subscription.adapter.SubscriptionBenefitAdapter
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.TextView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SubscriptionLearnMoreFragment : BaseFragment() {

    private lateinit var mBinding: FragmentSubscriptionLearnMoreBinding
    private lateinit var mViewModel: SubscriptionIntroViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mProductSettings: ProductSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run first, because the lookup below needs viewModelFactory. Scoping the
        // lookup to requireActivity gives the same model instance that other fragments of this
        // activity use.
        AndroidSupportInjection.inject(this)
        this.mViewModel =
            ViewModelProvider(requireActivity(), this.viewModelFactory).get(SubscriptionIntroViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSubscriptionLearnMoreBinding.inflate(inflater)
        mBinding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
            // The title view is looked up from the binding root, not from the toolbar view itself.
            mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.onboarding_info_text)
            setNavigationOnClickListener {
                navigateBack(it)
            }
        }
        // This runs on every view creation, so coming back to this page from the back stack
        // reports the screen again.
        mViewModel.sendScreenEvents(SubscriptionIntroViewModelEx1.LEARN_MORE)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new list replaces the adapter instead of updating it, and observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        mViewModel.subsBenefitsList.observe(viewLifecycleOwner) { subsBenefitsList ->
            mBinding.subsBenefitsRecyclerView.setHasFixedSize(true)
            mBinding.subsBenefitsRecyclerView.adapter = SubscriptionBenefitAdapter(subsBenefitsList)
        }
        // Start subscription goes where the intro's start button goes.
        mBinding.btnLearnMoreStartSubscription.setOnClickListener {
            // The ledger update runs before any navigation or event.
            mViewModel.updatedLedgerState()
            // The checks run in order: outside migration the user goes to the welcome screen. In
            // migration a partner flow goes to the account primer. Otherwise a create-account
            // event with "login" is published instead of navigating.
            when {
                !mViewModel.isDataMigrationFlow() -> NavigationHelper.navigate(
                    findNavController(), R.id.onBoardingWelcomeFragment, R.id.onBoardingWelcomeFragment)
                mViewModel.isPartnerFlow() -> NavigationHelper.navigate(
                    findNavController(), R.id.createAccountPrimer, R.id.createAccountPrimer)
                else -> LaunchCreateAccountEvent("login").publish()
            }
        }
    }

    private fun navigateBack(it: View) {
        // Pops one entry, returning to whichever screen opened this page.
        findNavController().popBackStack()
    }

    /**
     * On ChromeOS, this adjusts the icon layout, the top margin of the FAQ section and the action
     * container's padding. The bottom padding comes from the handler's bottom padding dimension.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        mBinding.apply {
            adjustLayoutParam(subscriotionIconExt)
            adjustMarginAndPadding(
                subsFrequentlyAskedQns,
                marginTopDimen = R.dimen.dimen_10dp
            )
            adjustMarginAndPadding(
                learnMoreActionContainer,
                padding = ViewAdjustmentUtils.Padding.Builder().setTop(getDimension(R.dimen.dimen_10dp))
                    .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)))
                    .build()
            )
        }
    }

    /**
     * The learn-more title and the FAQ header are the two headers whose text size gets adjusted.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.subs_learn_more_title, R.id.subs_frequently_asked_qns)
    }
}
