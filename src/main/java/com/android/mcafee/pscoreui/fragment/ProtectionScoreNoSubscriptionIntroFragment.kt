/*
 * Shows the protection-score intro screen for users without an active subscription. The toolbar
 * back arrow and "maybe later" both pop the back stack. The primary button leads to the purchase
 * flow, and its label changes when the subscription has expired. Screen analytics are published
 * each time the view is created, with a view name chosen by subscription level. The binding is set
 * in onCreateView and then read by onViewCreated and adjustViewForChromeOS, so those run only
 * after inflation.
 */
package com.android.mcafee.pscoreui.fragment

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.pscoreui.R
import com.android.mcafee.pscoreui.analytics.PSScreenAnalytics
import com.android.mcafee.pscoreui.databinding.ProtectionScoreNoSubscriptionIntroFragmentBinding
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.SubscriptionUtils
import com.android.mcafee.widget.TextView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ProtectionScoreNoSubscriptionIntroFragment : BaseFragment() {

    /**
     * Valid only from onCreateView onward.
     */
    private lateinit var mBinding : ProtectionScoreNoSubscriptionIntroFragmentBinding
    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var productSettings: ProductSettings

    @Inject
    internal lateinit var subscription: Subscription

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before onViewCreated reads subscription and productSettings.
        AndroidSupportInjection.inject(this)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ProtectionScoreNoSubscriptionIntroFragmentBinding.inflate(inflater)
        with(mBinding.toolbar.root) {
            // The title is found by id on the root view, not through the toolbar binding.
            mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.protection_score_title)
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
            // Back navigation is wired here, and "maybe later" gives the same pop-back behaviour.
            setNavigationOnClickListener(::onNavigationIconClick)
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The intro text is a string resource containing HTML markup, shown as styled spans.
        mBinding.tvProtectionScoreIntroDesc.text = htmlToSpanned(getString(R.string.protection_score_intro_desc))
        mBinding.btnProtectionScoreIntroPrimaryAction.text =
                if (subscription.isSubscriptionExpired())
                    getString(R.string.upgrade) else getString(R.string.protection_score_intro_primary_btn_text)
        mBinding.btnProtectionScoreIntroPrimaryAction.setOnClickListener(::onPrimaryActionClick)
        mBinding.btnMayBeLater.setOnClickListener(::onMayBeLaterClick)
        mBinding.protectionScoreInfoText.setOnClickListener(::onInfoTextClick)
        publishScreenAnalytics()
    }

    private fun onNavigationIconClick(view: View) {
        findNavController().popBackStack()
    }

    private fun htmlToSpanned(value: String): Spanned {
        // Legacy mode separates block-level HTML elements with blank lines.
        return HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun onPrimaryActionClick(view: View) {
        // The dashboard extension URI built with the "DEFAULT" argument is passed to the purchase
        // flow as a string.
        val dashboardUrl = NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString()
        // The inclusive pop removes the whole protection-score graph, including this screen, so
        // leaving the purchase flow does not return here.
        val navOption = NavOptions.Builder()
                .setPopUpTo(R.id.protection_score_ui_nav_graph, true).build()
        // Passes three strings: the feature name, "false", and the dashboard URL after
        // encodeDeepLinkUrl.
        UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(findNavController(),mLedgerManager,mConfigManager, arrayOf("protection_score", "false", encodeDeepLinkUrl(dashboardUrl)),
                navOption)
    }

    private fun onMayBeLaterClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onInfoTextClick(view: View) {
        // Opens the protection-score info screen by deep-link URI.
        findNavController().navigate(NavigationUri.PROTECTION_SCORE_INFO.getUri())
    }

    /**
     * Applies ChromeOS layout tweaks to the intro image, the parent layout and the container, and
     * uses the bottom padding from the base class for the container.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.imgProtectionScoreIntroImage)
        adjustMarginAndPadding(mBinding.layoutParent, R.dimen.dimen_10dp)
        adjustMarginAndPadding(mBinding.protectionScoreIntroContainer, R.dimen.dimen_5dp, getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))
    }

    private fun publishScreenAnalytics() {
        // The level comes from both the subscription and the product settings.
        val subscriptionLevel = SubscriptionUtils.getSubscriptionLevel(subscription, productSettings)
        val view =
            when (subscriptionLevel) {
                // For example, a free-trial level yields
                // "protection_score_subscription_hook_trial", while any other level, expired
                // included, yields "protection_score_subscription_hook".
                SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE -> {
                    "protection_score_subscription_hook_trial"
                }
                else -> {
                    "protection_score_subscription_hook"

                }
            }
        // The feature is the named "protection_score"; the class has no field for the "life_cycle" value
        // passed before it.
        PSScreenAnalytics(view, category = "engagement", trigger = "manual", screenType = "education", screenDetails = view, feature = "protection_score").publish()
    }

}
