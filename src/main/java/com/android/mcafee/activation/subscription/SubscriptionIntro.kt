/*
 * Runs the subscription introduction screen. It reads its title, button text and payment-info flag
 * from the view model, and fills two lists from the view model's LiveData. It wires the buttons
 * differently depending on the data-migration and partner flags. Navigation goes either through
 * NavigationHelper actions or by publishing a LaunchCreateAccountEvent. The order of calls
 * matters: onCreate injects and builds the view model before onCreateView uses it, and the binding
 * created in onCreateView is what onViewCreated, the click handlers and the scroll handler all
 * rely on.
 */
package com.android.mcafee.activation.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.android.mcafee.activation.R
import com.android.mcafee.activation.analytics.OnboardingActivationCodeAnalytics
import com.android.mcafee.activation.databinding.FragmentSubscriptionIntroBinding
import com.android.mcafee.activation.onboarding.LaunchCreateAccountEvent
import com.android.mcafee.activation.subscription.adapter.SubscriptionBenefitAdapter
import com.android.mcafee.activation.subscription.adapter.SubscriptionFeatureInfoAdapter
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SubscriptionIntro : BaseFragment() {
    /**
     * Assigned only in onCreateView, so any access before that throws, because the property is
     * lateinit.
     */
    private lateinit var mBinding: FragmentSubscriptionIntroBinding
    private lateinit var mViewModel: SubscriptionIntroViewModel

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * The callback is registered with viewLifecycleOwner, so it is removed when this fragment's
     * view is destroyed and is registered again each time the view is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back press on this screen closes the hosting activity
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run first, because the next line reads the lateinit mViewModelFactory.
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment, so the same view model instance is kept across configuration
        // changes.
        mViewModel = ViewModelProvider(this, mViewModelFactory)
            .get(SubscriptionIntroViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, so returning to this screen from the back stack sends these
        // screen events again.
        mViewModel.sendScreenEvents(
            "lets_explore_trial",
            "try_trial_thirty_days"
        )
        mBinding = FragmentSubscriptionIntroBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subsCommonUiData = mViewModel.subsCommonUiData
        // The title and ctaText values are string resource IDs, resolved here.
        mBinding.title.text = resources.getString(subsCommonUiData.title)
        mBinding.btnStartSubscription.text = resources.getString(subsCommonUiData.ctaText)
        mBinding.paymentInfo.visibility = if (subsCommonUiData.showPaymentInfo) View.VISIBLE else View.GONE
        mBinding.btnStartSubscription.setOnClickListener { view-> onStartSubscriptionClick(view) }

        // In the data-migration flow, the sign-in and activation-code buttons are hidden. The
        // activation-code listener is still attached, but it is unreachable while the button is
        // GONE.
        val dataMigrationFlow = mViewModel.isDataMigrationFlow()
        if (dataMigrationFlow) {
            mBinding.btnSignIn.visibility = View.GONE
        } else {
            mBinding.btnSignIn.setOnClickListener(::onSignInClick)
            mBinding.btnSignIn.visibility = View.VISIBLE
        }
        mBinding.btnActivationCode.visibility = if (dataMigrationFlow) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mBinding.btnActivationCode.setOnClickListener(::onActivationCodeClick)

        // Each emission builds a new adapter and replaces the old one, rather than updating the
        // existing list.
        mViewModel.subsBenefitsList.observe(viewLifecycleOwner) { subsBenefitsList ->
            val subsBenefitsAdapter = SubscriptionBenefitAdapter(subsBenefitsList)
            mBinding.subsBenefitsRecyclerView.setHasFixedSize(true)
            mBinding.subsBenefitsRecyclerView.adapter = subsBenefitsAdapter
        }

        mViewModel.subsFeatureInfoList.observe(viewLifecycleOwner) { subsFeatureInfo ->
            val viewAdjustmentHandler = this.viewAdjustmentHandler
            val subsFeatureInfoAdapter = SubscriptionFeatureInfoAdapter(subsFeatureInfo, viewAdjustmentHandler)
            mBinding.subsFeatureInfoRecyclerView.setHasFixedSize(true)
            // Nested scrolling is turned off, so the list inside subsScrollView scrolls as part of
            // the outer scroll view, and onScrollChanged sees the whole content height.
            mBinding.subsFeatureInfoRecyclerView.isNestedScrollingEnabled = false
            mBinding.subsFeatureInfoRecyclerView.adapter = subsFeatureInfoAdapter
        }

        mBinding.subsScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { nestedScrollView: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrollChanged(
                nestedScrollView,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        })

        mBinding.infoText.setOnClickListener {
            // This passes the view from onViewCreated, not the clicked view, and the nav
            // controller is found from that view.
            onLearnMoreClick(view)
        }
        mBinding.subsIntroInstruction.visibility = if (mViewModel.isPartnerFlow()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun onStartSubscriptionClick(view: View) {
        navigateToNextScreen()
    }
    private fun navigateToNextScreen() {
        // The ledger state is updated before any branch is taken, so it is updated whichever
        // destination follows.
        mViewModel.updatedLedgerState()
        // With migration and partner both true, the flow goes to createAccountPrimer. With
        // migration only, it publishes the login event. Without migration, it goes to the
        // onboarding welcome screen.
        if (mViewModel.isDataMigrationFlow()) {
            if (mViewModel.isPartnerFlow()) {
                NavigationHelper.navigate(findNavController(),
                    R.id.action_subscriptionIntro_to_createAccountPrimer,
                    R.id.createAccountPrimer,
                )
            } else {
                publishLoginEvent()
            }
        } else {
            NavigationHelper.navigate(findNavController(),
                R.id.action_subscriptionIntro_to_onBoardingWelcomeFragment,
                R.id.onBoardingWelcomeFragment,
            )
        }
    }

    private fun onSignInClick(view: View) {
        publishLoginEvent()
    }

    private fun onActivationCodeClick(view: View) {
        OnboardingActivationCodeAnalytics(
            eventId =  "pps_activationcode_start",
            screenName = "lets_explore_trial",
        ).publish()
        // The flag is set before the event is published, so it already reads true when the event
        // goes out.
        mAppStateManager.activationCodeFlow = true
        publishActivationCodeEvent()
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title is listed for the base class's header text resizing.
        return listOf(R.id.title)
    }

    // Shows the scroll indicator again while content remains below the visible area
    private fun onScrollChanged(nestedScrollView: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // diff is the remaining content below the viewport: the last child's bottom minus
        // (viewport height + scrollY). For example, a bottom of 2000, a height of 800 and a
        // scrollY of 1200 give 0, which hides the indicator. The same values with a scrollY of 900
        // give 300.
        val diff = mBinding.subsScrollView.getChildAt(mBinding.subsScrollView.childCount - 1)
            .bottom - (nestedScrollView.height + nestedScrollView.scrollY)
        when {
            diff == 0 -> {
                mBinding.subsScrollIndicator.visibility = View.GONE
            }
            // The indicator is shown, and the expanded-screen event is sent, only when the
            // indicator goes from GONE to VISIBLE. So the event fires once each time the user
            // scrolls back up from the very bottom. A negative diff changes nothing.
            diff > 0 -> {
                if (mBinding.subsScrollIndicator.visibility == View.GONE) {
                    mBinding.subsScrollIndicator.visibility = View.VISIBLE
                    mViewModel.sendScreenEvents(
                        "lets_explore_trial_expanded",
                        "trial_plan_features_menu"
                    )
                }
            }
        }
    }

    private fun onLearnMoreClick(view: View) {
        val navController = view.findNavController()
        NavigationHelper.navigate(
            navController,
            R.id.action_subscriptionIntro_to_subscriptionLearnMoreFragment,
            R.id.subscriptionLearnMoreFragment,
        )
    }

    private fun publishLoginEvent() {
        // "login" and "code" are the only arguments this fragment passes to
        // LaunchCreateAccountEvent. Each one selects which create-account path is launched.
        LaunchCreateAccountEvent("login").publish()
    }

    private fun publishActivationCodeEvent() {
        LaunchCreateAccountEvent("code").publish()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // On ChromeOS, spacing is tightened using the 10dp dimension.
        mBinding.benefitLayout.adjustMarginAndPadding(
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(R.dimen.dimen_10dp))
                .build()
        )
        mBinding.title.adjustMarginAndPadding(
            marginTopDimen = R.dimen.dimen_10dp
        )
        // The button panel's bottom padding comes from getPadding for PaddingFor.BOTTOM, while its
        // top padding is fixed at 10dp.
        mBinding.buttonPanel.adjustMarginAndPadding(
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setTop(getDimension(R.dimen.dimen_10dp))
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)))
                .build()

        )
        mBinding.btnActivationCode.adjustMarginAndPadding(
            marginTopDimen = R.dimen.dimen_10dp
        )
    }
}
