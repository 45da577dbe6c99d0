/*
 * Shows the Safe Browsing introduction to users without an active subscription and sends them to
 * the purchase flow. After injection in onCreate, onCreateView inflates the binding and sets up
 * the toolbar, then onViewCreated picks the button label from the expiry state and publishes
 * screen analytics. A tap on the button starts purchase through UpsellNavigationHelper. The
 * toolbar arrow and system back both pop the navigation back stack. mBinding is shared by all view
 * steps, so it must be set before onViewCreated or the ChromeOS adjustment runs.
 */
package com.zenrivio.safebrowsing.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.cardview.widget.CardView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.SubscriptionUtils
import com.android.mcafee.widget.TextView
import com.zenrivio.safebrowsing.ui.R
import com.zenrivio.safebrowsing.ui.databinding.SbNoSubscriptionIntroFragmentBinding
import com.zenrivio.safebrowsing.utils.SBScreenAnaytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Safe Browsing Intro screen for users with no subscription
 */
class SBNoSubscriptionIntroFragment : BaseFragment() {

    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var subscription: Subscription

    @Inject
    internal lateinit var productSettings: ProductSettings

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: SbNoSubscriptionIntroFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs right after super.onCreate so the injected fields are filled before any view
        // callback reads them.
        AndroidSupportInjection.inject(this)
        // Add custom back press handler
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            // The callback is bound to this fragment's lifecycle, so it is removed when the
            // fragment is destroyed and system back then pops this screen rather than using the
            // activity default.
            navigateBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = SbNoSubscriptionIntroFragmentBinding.inflate(inflater)
        val toolbar = mBinding.toolbar.root
        // The title view is looked up from the root because it sits inside the included toolbar
        // layout.
        mBinding.root.findViewById<TextView>(R.id.toolbarTitle).run {
            text = getString(R.string.sb_safe_browsing)
        }
        toolbar.run {
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
            setNavigationOnClickListener(::onNavigationClick)
        }
        return mBinding.root
    }

    /**
     * On navigation click
     *
     * @param view
     */
    private fun onNavigationClick(view: View) {
        navigateBack()
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expired subscriptions see the upgrade label; every other state, including one never
        // bought, sees the intro label.
        mBinding.btnSbIntroPrimaryAction.text =
            if (subscription.isSubscriptionExpired())
                getString(R.string.upgrade)
            else
                getString(R.string.sb_intro_primary_btn_text)
        mBinding.btnSbIntroPrimaryAction.setOnClickListener(::onPurchaseClick)
        // Publish screen analytics
        publishScreenAnalytics()
    }

    /**
     * Handles Purchase button click event
     * @param view
     */
    private fun onPurchaseClick(view: View) {
        // Redirection Uri for purchase flow
        val dashboardUri = NavigationUri.SB_LANDING_SCREEN.getUri(true).toString()
        // Pop up to the Safebrowsing nav graph, inclusive
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.safebr_nav_graph, true)
            .build()

        // The array holds the feature key, the string "false" and the encoded landing-screen URI
        // to return to; navOptions removes the whole Safe Browsing graph, this screen included,
        // from the back stack when navigating.
        UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
            findNavController(),
            mLedgerManager,
            mConfigManager,
            arrayOf("safe_browsing",
                false.toString(), encodeDeepLinkUrl(dashboardUri)),
            navOptions
        )
    }

    private fun publishScreenAnalytics() {
        // TRY_FOR_FREE gets the trial screen name; every other level, unknown ones included, falls
        // to the default name.
        val screenName = when (SubscriptionUtils.getSubscriptionLevel(subscription, productSettings)) {
            // Try for free level
            SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE -> {
                "safe_browsing_subscription_hook_trial"
            }
            else -> {
                "safe_browsing_subscription_hook"
            }
        }
        // The same screen name fills two arguments, and the flow is fixed to safe_browsing.
        SBScreenAnaytics(
            screenName,
            "safe_browsing",
            "subscription",
            "manual",
            "education",
            screenName,
            screenFlow = "safe_browsing"
        ).publish()
    }

    /**
     * Adjust the UI for the device with ChromeOS operating system,
     * by altering the UI parameters.
     *
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        // On ChromeOS the intro image layout is adjusted first, then the outer container gets 10dp
        // margin/padding and the card 5dp with extra bottom padding from the handler's bottom
        // value.
        val imageView = mBinding.imgSbIntroImage
        adjustLayoutParam(imageView)

        val baseContainer = mBinding.layoutParent
        adjustMarginAndPadding(baseContainer, R.dimen.dimen_10dp)
        val introContainer: CardView = mBinding.sbIntroContainer

        adjustMarginAndPadding(introContainer, R.dimen.dimen_5dp,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
    }
}
