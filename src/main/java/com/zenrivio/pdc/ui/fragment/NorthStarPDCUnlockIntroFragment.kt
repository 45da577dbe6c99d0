/*
 * Shows the locked personal data cleanup intro as a Compose screen and sends the user either back
 * or to the purchase flow. onCreate must inject the fields before onCreateView builds the
 * ComposeView, because the content reads subscription for the button label. The purchase lambda
 * also uses the ledger and config managers. A screen-view analytics event is published once the
 * view exists.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.subscription.Subscription
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Unlock intro screen for personal data cleanup, rendered with Compose.
 */
class NorthStarPDCUnlockIntroFragment : PDCBaseFragment() {
    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var subscription: Subscription

    @Inject
    internal lateinit var productSettings: ProductSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's view is a ComposeView whose content is set here; the screen's layout
        // comes from PDCUnlockIntroCompose.
        return ComposeView(requireContext()).apply {
            setContent {
                PDCUnlockIntroCompose(
                    resources = requireContext().resources,
                    primaryButtonLabel = primaryButtonText(),
                    handleNavigation = { navigateToPurchase() },
                    goBack = { navigateBack() }
                )
            }
        }
    }

    /**
     * An expired subscription switches the label to the upgrade string; any other state uses the
     * standard unlock text.
     */
    private fun primaryButtonText(): String {
        return if (subscription.isSubscriptionExpired()) {
            getString(R.string.upgrade)
        } else {
            getString(R.string.pdc_unlock_intro_primary_btn_text)
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun navigateToPurchase() {
        // The dashboard deep link is built with the DEFAULT argument and turned into a string, so
        // that it can be encoded and passed as the third purchase parameter.
        val deepLinkUrl = NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString()
        val params = arrayOf("personal_data_cleanup", "false", encodeDeepLinkUrl(deepLinkUrl))
        // The helper receives the nav controller, both injected managers and the params array.
        UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
            findNavController(), mLedgerManager, mConfigManager, params
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PersonalDataCleanupScreenAnalytics(
            screenName = "setup_personal_data_cleanup_screen",
            screenType = "dashboard",
            screenDetails = "personal_data_cleanup_enrolment_setup_screen"
        ).publish()
    }
}
