/*
 * Shows an intro screen that offers to unlock the dark web feature. Its button text, container
 * text and analytics hook depend on the subscription level. onCreateView inflates the layout and
 * sets the toolbar title and back arrow. onViewCreated renders the HTML feature list, wires the
 * purchase and maybe-later buttons, publishes analytics and fills in the level-dependent texts.
 * Each helper fetches the level separately, so one view creation queries SubscriptionUtils three
 * times. Both the back arrow and "maybe later" pop the back stack, while the purchase path leaves
 * the identity graph entirely.
 */
package com.android.mcafee.identity.ui.north_star.fragments

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.NorthStarDwmUnloackIntroFragmentBinding
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.SubscriptionUtils
import com.android.mcafee.widget.TextView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NorthStarDWMUnlockIntroFragment : BaseFragment() {

    private lateinit var mBinding: NorthStarDwmUnloackIntroFragmentBinding

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    internal lateinit var subscription: Subscription

    @Inject
    internal lateinit var productSettings: ProductSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before any view callback, so subscription and productSettings are ready
        // when onViewCreated reads the level.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = NorthStarDwmUnloackIntroFragmentBinding.inflate(inflater)
        val toolbarLayout = mBinding.toolbar

        // The title is looked up by id on the root view rather than through the binding.
        mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.title_dark_web)

        toolbarLayout.root.also {
            it.setNavigationIcon(R.drawable.ic_arrow_black)
            it.setNavigationContentDescription(getString(R.string.go_back))
            it.setNavigationOnClickListener {
                navigateBack()
            }
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.apply {
            // The string resource contains HTML markup, so it is rendered through toSpanned
            // instead of being set as plain text.
            tvDWMUnlockIntroFeatures.text = toSpanned(getString(R.string.dwm_unlock_intro_features_list))
            btnDwsPrimaryAction.setOnClickListener {
                navigateToPurchase()
            }
            btnMayBeLater.setOnClickListener {
                dismissMayBeLater()
            }

            // This is published on every onViewCreated call, so it repeats if the view is
            // recreated.
            publishSubscriptionAnalytics()
            btnDwsPrimaryAction.text = getPrimaryButtonText()
            tvDWMUnlockContainerText.text = getContainerText()
        }
    }

    /**
     * TRIAL_BASIC, LEAVE_BEHIND_USER and PAID_BASIC get the basic wording. Every other level,
     * TRY_FOR_FREE included, gets the default text.
     */
    private fun getContainerText() : String {
        val subscriptionLevel = SubscriptionUtils.getSubscriptionLevel(subscription, productSettings)
        return when (subscriptionLevel) {
            SubscriptionUtils.SubscriptionLevel.TRIAL_BASIC, SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER, SubscriptionUtils.SubscriptionLevel.PAID_BASIC-> {
                getString(R.string.dwm_unlock_intro_container_basic_text)
            }
            else -> {
                getString(R.string.dwm_unlock_intro_container_text)
            }
        }
    }

    /**
     * Expiry is checked only for non-basic levels. For example, an expired TRY_FOR_FREE user sees
     * "upgrade", while an expired PAID_BASIC user still sees the basic-paid label.
     */
    private fun getPrimaryButtonText() : String  {
        val subscriptionLevel = SubscriptionUtils.getSubscriptionLevel(subscription, productSettings)
        return when (subscriptionLevel) {
            SubscriptionUtils.SubscriptionLevel.TRIAL_BASIC, SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER, SubscriptionUtils.SubscriptionLevel.PAID_BASIC-> {
                getString(R.string.dwm_basic_paid_intro_btn_text)
            }
            else -> {
                if(subscription.isSubscriptionExpired()) {
                    getString(R.string.upgrade)
                } else {
                    getString(R.string.dwm_unlock_intro_primary_btn_text)
                }
            }
        }
    }

    private fun toSpanned(value: String): Spanned {
        // Legacy mode puts blank lines between block-level HTML elements.
        return HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun navigateToPurchase() {
        // popUpTo with inclusive true removes the whole identity graph from the back stack when
        // purchase opens, so Back from purchase does not return to this screen.
        val options = NavOptions.Builder()
            .setPopUpTo(com.android.mcafee.identity.R.id.identity_nav_graph, true)
            .build()
        // The dashboard URI is built with "DEFAULT" and then encoded so it can travel as a single
        // argument string.
        val identityDashboardUri = NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString()
        val deepLinkURL = encodeDeepLinkUrl(identityDashboardUri)

        // The three strings are passed by position: the feature key, a "false" flag and the
        // encoded dashboard link.
        UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(findNavController(),
            mLedgerManager,
            mConfigManager,
            arrayOf("identity_monitoring", "false", deepLinkURL),
            options)
    }

    private fun dismissMayBeLater() {
        findNavController().popBackStack()
    }

    private fun publishSubscriptionAnalytics() {
        val subscriptionLevel = SubscriptionUtils.getSubscriptionLevel(subscription, productSettings)
        // This grouping differs from the text helpers. For example, TRIAL_BASIC gets basic texts
        // but reports the non-trial hook, while LEAVE_BEHIND_USER uses both basic texts and the
        // trial hook.
        val hook = when (subscriptionLevel) {
            SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE, SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER -> {
                "identity_subscription_hook_trial"
            }
            else -> {
                "identity_subscription_hook"
            }
        }
        // The chosen hook is sent as both screenName and screenDetails.
        IdentityScreenAnalytics(
            feature = "id_protection",
            category = "subscription",
            screenName = hook,
            screenType = "education",
            screenDetails = hook,
            screenFlow = "identity",
        ).publish()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // On ChromeOS, the image layout is adjusted first. Then the parent gets 10dp and the intro
        // container gets 5dp with the handler's bottom padding.
        adjustLayoutParam(mBinding.imgDWMUnlockIntroImage)
        adjustMarginAndPadding(mBinding.layoutParent, R.dimen.dimen_10dp)
        adjustMarginAndPadding(mBinding.dwsUnLockIntroContainer, R.dimen.dimen_5dp, getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))
    }
}
