package com.zenrivio.billingui.fragment

import android.content.Context
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.ComparePlanData
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.billingui.viewmodel.PlanDetailsViewModel
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billing.models.Purchase
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentNewSubscriptionsBinding
import java.util.Locale

/**
 * Shows the plan list, comparison, VPN, scan and ID-protection rows, and the privacy notice.
 */
class SubscriptionFragment : BaseFragment() {

    private lateinit var mBinding: FragmentNewSubscriptionsBinding

    /**
     * show product details when connected, otherwise open the no internet screen
     * @param productDetails: product detail
     */
    private fun showProductDetails(productDetails: ProductDetail?) {
        // Offline, the no internet screen opens with the screen title and the
        // PURCHASE_SUBSCRIPTION source, and a null productDetails is ignored only when online.
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            productDetails?.let { openProductDetails(it) }
        } else {
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        getString(R.string.subscription_details), "PURCHASE_SUBSCRIPTION"
                    )
                )
            )
        }
    }

    /**
     * This method is used to apply privacy notice as per trial or not
     * @param isTrialUser : to know that user is trial or not
     * @param context : context of class
     */

    private fun applyPrivacyNotice(isTrialUser: Boolean, context: Context) {
        val lightGrayColor = context.resources?.getColor(R.color.privacy_text_color, context.theme)
        val primaryColor = context.resources?.getColor(R.color.primaryColor, context.theme)
        // The notice is set only when both colors resolve; otherwise the view keeps its previous
        // text.
        lightGrayColor?.let { color ->
            primaryColor?.let {
                val upgradingText =
                    Utils.upgradingText(
                        isTrialUser,
                        context,
                        color,
                        it,
                        clickableLicence,
                        clickablePrivacy,
                        clickableTermsDetails
                    )
                mBinding.privacyNotice.text = upgradingText
                // LinkMovementMethod is needed for the licence, privacy and terms spans to receive
                // taps.
                mBinding.privacyNotice.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private var selectedPlan = Plan.ADVANCED
    private lateinit var mViewModel: PlanDetailsViewModel
    private var selectedPlanName = ""
    private var accountEmail = ""
    private var latestPurchase: Purchase? = null
    private lateinit var animationView: LottieAnimationView
    private lateinit var trigger: String
    private var comparePlanList: List<ComparePlanData>? = null
    private lateinit var clickableLicence: ClickableSpan
    private var productDetail: ProductDetail? = null
    private var isDataLoaded = false

    private fun observePlanList() {
        mViewModel.planList.observe(viewLifecycleOwner) { bundle ->
            bundle?.let {
                // A bundle without the key reads as -1 and takes the error path, the same as any
                // nonzero code.
                val billingResponseCode = bundle.getInt("billingResponseCode", -1)
                // checking response code, 0 means the request succeeded
                if (billingResponseCode == 0) {
                    val productList: List<ProductDetail>? = bundle.getParcelableArrayList(
                        "productList"
                    )
                    // A null list leaves the earlier productDetailsList in place, and the
                    // emptiness check below then shows the error dialog.
                    productList?.let {
                        mViewModel.productDetailsList = it
                    }
                    // check as per trigger
                    val vpnPlanList =
                        if (trigger.equals(
                                PaymentTrigger.VPN_UNLIMITED_OFFERING.source,
                                ignoreCase = true
                            )
                        ) {
                            mViewModel.getVPNPlanList(Plan.ADVANCED)
                        } else {
                            mViewModel.getPlan(mViewModel.promoCode)
                        }
                    // Starts true and is cleared only where the basic plan ends up shown;
                    // hideProgress receives the final value.
                    var upgradeLayoutShown = true
                    // if product list and plan list are not empty then updating product details
                    if (productList?.isNotEmpty() == true && vpnPlanList.isNotEmpty()) {
                        // feature rows of the comparison table
                        val featureList = mViewModel.comparePlanData.filter { it.viewType == 1 }
                        // Price rows are excluded by their English titles, compared after
                        // lowercasing with Locale.ROOT.
                        val featureListWithoutPrice = featureList.filter {
                            it.title.lowercase(Locale.ROOT) != "monthly price" &&
                                it.title.lowercase(Locale.ROOT) != "annual price"
                        }
                        // Keeps the full feature list, price rows included, not the filtered copy.
                        comparePlanList = featureList
                        // Titles are matched against localized strings, both lowercased with
                        // Locale.ROOT, so matching does not depend on the device locale's casing
                        // rules; a title that matches no string shows no row.
                        for (data in featureList) {
                            when (data.title.lowercase(Locale.ROOT)) {
                                // When the advanced plan is available the advanced device row is
                                // shown instead of the plan's device count.
                                getString(R.string.device_protected).lowercase(Locale.ROOT) -> {
                                    if (mViewModel.isMcafeePlusAdvancePlanAvailable()) {
                                        showAdvancedDeviceProtection()
                                    } else {
                                        showDeviceProtected(data.advancedPlanValue.toString())
                                    }
                                }
                                getString(R.string.secure_vpn).lowercase(Locale.ROOT) -> showSecureVpn()
                                getString(R.string.antivirus_scan).lowercase(Locale.ROOT) -> showAntivirusScan()
                                getString(R.string.safe_browsing).lowercase(Locale.ROOT) -> showSafeBrowsing()
                                getString(R.string.safe_web).lowercase(Locale.ROOT) -> showWifiScan()
                                getString(R.string.identity_protection).lowercase(Locale.ROOT) -> showIdentityProtection()
                                getString(R.string.sub_transaction_monitoring).lowercase(Locale.ROOT) ->
                                    showTransactionMonitoring(data.isAvailableInBasicPlan)
                                getString(R.string.sub_credit_monitoring).lowercase(Locale.ROOT) ->
                                    showCreditMonitoring(data.isAvailableInBasicPlan)
                                getString(R.string.sub_id_restoration).lowercase(Locale.ROOT) ->
                                    showIdRestoration(data.isAvailableInBasicPlan)
                                getString(R.string.sub_identity_theft_coverage).lowercase(Locale.ROOT) ->
                                    showIdentityTheftCoverage(data.isAvailableInBasicPlan, data.advancedPlanValue)
                                getString(R.string.sub_personal_data_cleanup).lowercase(Locale.ROOT) ->
                                    showPersonalDataCleanup(data.isAvailableInBasicPlan)
                                getString(R.string.sub_protection_score).lowercase(Locale.ROOT) ->
                                    showProtectionScore(data.isAvailableInBasicPlan)
                                getString(R.string.sub_security_freeze).lowercase(Locale.ROOT) ->
                                    showSecurityFreeze(data.isAvailableInBasicPlan)
                            }
                        }
                        // With two plans an ADVANCED selection flips to BASIC unless
                        // shouldSelectBasic() says otherwise; any other case selects ADVANCED and
                        // hides the upgrade layout through upgradeLayoutShown.
                        if (vpnPlanList.size > 1) {
                            // 2 products available
                            if (selectedPlan == Plan.ADVANCED && !mViewModel.shouldSelectBasic()) {
                                selectedPlan = Plan.BASIC
                                updatePlanProtection(false)
                            } else {
                                selectedPlan = Plan.ADVANCED
                                showBasicPlan()
                                upgradeLayoutShown = false
                            }
                        } else {
                            // 1 product available
                            if (vpnPlanList[0].plan == Plan.ADVANCED) {
                                // for show advance plan
                                mBinding.tvPlanProtection.visibility = View.GONE
                                // Single ADVANCED plan: the protection line is hidden and the
                                // ADVANCED details are loaded directly.
                                updatePlanTitle()
                                selectedPlanName = getString(R.string.advanced)
                                setIdentityMonitoringText()
                                loadPlanDetails(Plan.ADVANCED)
                            } else {
                                upgradeLayoutShown = false
                            }
                        }
                        hideProgress(upgradeLayoutShown)
                        // Runs after layout so the scroll view has measured heights; any exception
                        // is logged and the indicator is left as is.
                        with(mBinding.nsvPlanFeatures) {
                            post {
                                try {
                                    updateScrollIndicator()
                                } catch (e: Exception) {
                                    McLog.d(
                                        "SubscriptionFragment", "Error updating scroll indicator visibility"
                                    )
                                }
                            }
                        }
                    } else {
                        showProductError()
                    }
                } else {
                    showProductError()
                }
            }
        }
    }

    /**
     * show secure vpn as per product details
     */
    private fun showSecureVpn() {
        mBinding.tvSecureVpn.visibility = View.VISIBLE
        mBinding.tvSecureVpn.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_success_green_ext1, 0, 0, 0
        )
    }

    /**
     * show product error as per not getting products
     */
    private fun showProductError() {
        McLog.d("SubscriptionFragment", "Error to get product list ")
        // The dialog has no negative button text and passes false; dialogClickListener must be
        // initialized before this runs, since it is lateinit.
        Utils.showDialog(
            requireContext(),
            getString(R.string.monetization_logoutErrorTitle),
            (getString(R.string.something_went_wrong_msg)),
            null,
            "",
            false,
            dialogClickListener,
            null
        )
    }

    /**
     * click listener for the error dialog
     */

    private lateinit var dialogClickListener: (DialogInterface, Int) -> Unit

    /**
     * show wifi scan as per product details
     */
    private fun showWifiScan() {
        mBinding.tvWifiScan.visibility = View.VISIBLE
        mBinding.tvWifiScan.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_success_green_ext1, 0, 0, 0
        )
    }

    private lateinit var clickableTermsDetails: ClickableSpan

    private lateinit var clickablePrivacy: ClickableSpan

}
