/*
 * Runs the intro screen that offers a trial, a benefits list and several entry buttons, and each
 * button publishes a LaunchCreateAccountEvent tagged "code", "registration" or "login" through
 * Command. The view model supplies the title and button text resources, the benefits list and two
 * flags (key card flow, data migration flow) that decide which buttons are shown. onCreate must
 * inject and build the view model before onCreateView and onViewCreated use it, and onViewCreated
 * wires the views only after the binding has been inflated. Pressing back finishes the whole
 * hosting activity.
 */
package com.android.mcafee.activation.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.activation.R
import com.android.mcafee.activation.analytics.OnboardingActivationCodeAnalytics
import com.android.mcafee.activation.databinding.FragmentSubscriptionIntroExBinding
import com.android.mcafee.activation.onboarding.LaunchCreateAccountEvent
import com.android.mcafee.activation.subscription.adapter.SubscriptionBenefitAdapterEx1
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.AccessibilityUtils
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class SubscriptionIntroEx1: BaseFragment() {

    private lateinit var mBinding: FragmentSubscriptionIntroExBinding
    private lateinit var mViewModel: SubscriptionIntroViewModelEx1

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    private fun publishActivationCodeEvent() {
        Command.publish(LaunchCreateAccountEvent("code"))
    }

    private fun publishRegistrationEvent() {
        Command.publish(LaunchCreateAccountEvent("registration"))
    }

    private fun publishLoginEvent() {
        Command.publish(LaunchCreateAccountEvent("login"))
    }

    private fun onStartSubscriptionClicked(view: View) {
        publishRegistrationEvent()
    }

    /**
     * Continue and Sign in both publish the same "login" event, so the two buttons lead to the
     * same request.
     */
    private fun onContinueClicked(view: View) {
        publishLoginEvent()
    }

    private fun onSignInClicked(view: View) {
        publishLoginEvent()
    }

    /**
     * The analytics event goes out first, and the activationCodeFlow flag is set on the shared app
     * state before the "code" event is published.
     */
    private fun onActivationCodeClicked(view: View) {
        OnboardingActivationCodeAnalytics(
            "pps_activationcode_start",
            screenName = "lets_explore_trial"
            ).publish()
        mAppStateManager.activationCodeFlow = true
        publishActivationCodeEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, because mViewModelFactory is lateinit and
        // reading it earlier throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(this, mViewModelFactory)[SubscriptionIntroViewModelEx1::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs every time the view is created, so a fragment whose view is rebuilt sends the
        // screen events again.
        mViewModel.sendScreenEvents(
            "lets_explore_trial",
            "try_trial_thirty_days"
        )
        mBinding = FragmentSubscriptionIntroExBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data: SubscriptionIntroUiData = mViewModel.getSubsCommonUiData()
        val isKeyCardFlow = mViewModel.isItKeyCardFlow()
        // The view model's defaults are applied first, and the key card branch then overwrites the
        // title.
        mBinding.title.text = resources.getString(data.title)
        mBinding.btnStartSubscription.text = resources.getString(data.ctaText)

        if(isKeyCardFlow) {
            mBinding.title.text = getString(R.string.onboarding_keycard_flow_title)
            mBinding.btnStartSubscription.visibility =  View.GONE
            mBinding.btnContinue.visibility = View.VISIBLE
            mBinding.noPaymentText.visibility = View.GONE
        }

        mBinding.btnStartSubscription.setOnClickListener(::onStartSubscriptionClicked)
        mBinding.btnContinue.setOnClickListener(::onContinueClicked)
        val isDataMigrationFlow = mViewModel.isDataMigrationFlow()
        // Sign in is hidden when either flag is set, but the activation code button is hidden only
        // for data migration. For example, with key card true and migration false, Continue and
        // Activation code are shown while Start subscription and Sign in are gone.
        if (isDataMigrationFlow || isKeyCardFlow) {
            mBinding.btnSignIn.visibility = View.GONE
        }
        else {
            mBinding.btnSignIn.setOnClickListener(::onSignInClicked)
            mBinding.btnSignIn.visibility = View.VISIBLE
        }
        mBinding.btnActivationCode.visibility = if (isDataMigrationFlow) View.GONE else View.VISIBLE
        mBinding.btnActivationCode.setOnClickListener(::onActivationCodeClicked)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. Each new
        // list gets a fresh adapter, and a list of 3 items gives the accessibility description
        // list_with_items filled with "3".
        mViewModel.getSubsBenefitsList().observe(viewLifecycleOwner) {
            val size: Int = it.size
            val adapter = SubscriptionBenefitAdapterEx1(it, viewAdjustmentHandler)
            mBinding.subsBenefitsRecyclerView.setHasFixedSize(true)
            mBinding.subsBenefitsRecyclerView.setAdapter(adapter)
            val description: String = resources.getString(R.string.list_with_items, size.toString())
            AccessibilityUtils.setAccessibilityDelegate(mBinding.subsBenefitsRecyclerView, description)
        }

        // The ledger update is started without waiting for it, and its result is never read.
        GlobalScope.async { mViewModel.updatedLedgerState() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The callback is bound to the view lifecycle and always consumes back, closing the
        // activity instead of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

    /**
     * Adjust view for chrome OS.
     * Handle padding/margin as per chrome os optimization.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        // The benefit layout gets 10dp of padding at the top and bottom only.
        adjustMarginAndPadding(mBinding.benefitLayout, padding = ViewAdjustmentUtils.Padding.Builder()
            .setTop(getDimension(R.dimen.dimen_10dp)).setBottom(getDimension(R.dimen.dimen_10dp)).build())

        adjustMarginAndPadding(mBinding.title, R.dimen.dimen_10dp)

        adjustMarginAndPadding(mBinding.subsBenefitsRecyclerView, R.dimen.dimen_10dp)

        val buttonMargin = getDimension(R.dimen.dimen_10dp)
        // The button panel gets 10dp at the top, and its bottom padding is the dimension returned
        // by getPadding for BOTTOM.
        adjustMarginAndPadding(mBinding.buttonPanel,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setTop(buttonMargin)
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)))
                .build()
        )

        adjustMarginAndPadding(mBinding.btnActivationCode, R.dimen.dimen_10dp)
    }
}
