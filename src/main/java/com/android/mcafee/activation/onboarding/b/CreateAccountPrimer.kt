/*
 * Shows an onboarding primer screen whose button sends the user to one of two account-creation
 * destinations. onCreate injects dependencies and gets a view model tied to the activity, which
 * the other screens of that activity share. onCreateView inflates the binding and watches branding
 * progress to swap the brand image. onViewCreated changes the description text for the
 * phone-verification flow and wires the button. The button reads the app-state flags again at
 * click time, and it can set the auth flag in AppStateManager before navigating.
 */
package com.android.mcafee.activation.onboarding.b

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.FragmentCreateAccountPrimerBinding
import com.android.mcafee.activation.phonenumberverification.PhoneNumberVerificationViewModel
import com.android.mcafee.activation.phonenumberverification.analytics.PhoneNumberScreenAnalytics
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CreateAccountPrimer : BaseFragment() {
    private lateinit var mBinding: FragmentCreateAccountPrimerBinding
    /**
     * Scoped to the activity, not this fragment, so branding state set elsewhere in the same
     * activity reaches this screen.
     */
    private lateinit var phoneNumberVerificationViewModel: PhoneNumberVerificationViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var mProductSettings: ProductSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the view model lookup, because viewModelFactory is a lateinit field
        // filled by injection; reading it earlier would throw
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        phoneNumberVerificationViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[PhoneNumberVerificationViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's layoutInflater instead of the inflater parameter and does not attach
        // to container; the framework attaches the returned root.
        mBinding = FragmentCreateAccountPrimerBinding.inflate(layoutInflater)
        // Tying the observer to viewLifecycleOwner ends it when the view is destroyed, so it never
        // writes to a binding from an old view.
        phoneNumberVerificationViewModel.dynamicBrandingLiveData.observe(viewLifecycleOwner) { done ->
            McLog.d(TAG, "Dynamic Branding download done? $done")
            // Only true swaps the image; false keeps the layout's default image.
            if (done) {
                mBinding.imgMcafeeBrand.setImageResource(R.drawable.ic_mcafee_brand_white_img)
            }
        }
        return mBinding.root
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Reads mBinding, so this must run only after onCreateView has set it.
        adjustLayoutParam(mBinding.letsGetStartedIcon)
        adjustMarginAndPadding(mBinding.imgMcafeeBrand, R.dimen.dimen_10dp)
        adjustMarginAndPadding(mBinding.bottomBtnPanel, 0, getPadding(
            ViewAdjustmentHandler.PaddingFor.BOTTOM))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here only to choose the screen text; the click handler reads the flag again
        // when tapped.
        val isPhoneNumberVerificationFlow = appStateManager.isPhoneNumberVerificationFlow
        if (isPhoneNumberVerificationFlow) {
            PhoneNumberScreenAnalytics(
                screenName = "phone_number_verified_landing",
                screenDetails = "mdn_verification_complete"
            ).publish()
            mBinding.desc.setText(getString(R.string.phone_number_create_account_primer_desc))
        }
        // Order sets precedence: phone verification wins, data migration also needs the
        // ALLOW_AUTH0_FLOW setting, and every other case goes to the plain create-account
        // destination with no arguments.
        mBinding.btnCreateAccount.setOnClickListener { v ->
            if (appStateManager.isPhoneNumberVerificationFlow) {
                McLog.d(TAG, "phone verification flow: hence auth0 flow")
                // Set before navigating so the next screen already sees the flag.
                appStateManager.isAuthenticationThroughAuth0 = true
                val bundle = Bundle()
                // The phone-verification branch passes "login", while the migration branch passes
                // "registration" to the same destination.
                bundle.putString("type", "login")
                NavigationHelper.navigate(findNavController(), R.id.action_createAccountPrimer_to_onBoardingCreateAccountAuth0, R.id.onBoardingCreateAccountAuth0, bundle)
            } else if (appStateManager.isDataMigrationFlow
                && mProductSettings.getBooleanProductSetting(ProductConfig.ALLOW_AUTH0_FLOW)
            ) {
                McLog.d(TAG, "mms2m1a: hence auth0 flow")
                appStateManager.isAuthenticationThroughAuth0 = true
                val bundle = Bundle().apply {
                    putString("type", "registration")
                }
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_createAccountPrimer_to_onBoardingCreateAccountAuth0,
                    R.id.onBoardingCreateAccountAuth0,
                    bundle
                )
            } else {
                // This branch leaves isAuthenticationThroughAuth0 unchanged, so any value it
                // already held stays.
                McLog.d(TAG, "not mms2m1: uauth flow")
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_createAccountPrimer_to_onBoardingCreateAccount,
                    R.id.onBoardingCreateAccount
                )
            }
        }

    }

    companion object {
        private const val TAG = "CreateAccountPrimer"
    }
}
