package com.zenrivio.billingui.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.SpannableUtils
import com.android.mcafee.widget.AlertDialog
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.billingui.viewmodel.PlanDetailsViewModel
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentNewSubscriptionsBinding
import unnamed.PPSAnimationUtil

class SubscriptionFragment : BaseFragment() {
    private lateinit var mImgPageLoad: LottieAnimationView
    private lateinit var mViewModel: PlanDetailsViewModel
    private var mProductDetail: ProductDetail? = null
    private var mIsUpdated: Boolean = false
    private lateinit var mBinding: FragmentNewSubscriptionsBinding
    private var selectedPlan: Plan = Plan.ADVANCED
    private var selectedPlanName: String = ""

    private val clickablePrivacy = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The context may be null once the view is detached, and then the tap does nothing.
            widget.context?.let {
                Utils.launchPrivacyChromeTab(it, getMProductSettings())
            }
        }
    }

    private val clickableLicence = object : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.context?.let { context ->
                Utils.launchLicenceChromeTab(context, getMProductSettings())
            }
        }
    }

    // Switches between the plans when the plan name link is tapped
    private val clickablePlan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Only ADVANCED and BASIC toggle into each other. Any other plan keeps its selection
            // and name, but the details still reload and the text is still redrawn below.
            when (selectedPlan) {
                Plan.ADVANCED -> {
                    selectedPlan = Plan.BASIC
                    selectedPlanName = getString(R.string.basic)
                }
                Plan.BASIC -> {
                    selectedPlan = Plan.ADVANCED
                    selectedPlanName = getString(R.string.advanced)
                }
                else -> {}
            }

            // The plan is already swapped at this point. So the reload, the tracking event and the
            // redrawn link all use the new selection, and the link label names the plan now shown.
            loadPlanDetails(selectedPlan)
            trackPlanSelection(selectedPlanName)
            setIdentityMonitoringText()
        }
    }

    /**
     * Rebuilds the whole "Identity monitoring (<plan>) " text on every call, so the clickable plan
     * name always matches selectedPlanName. Call it again after any change to that name.
     */
    private fun setIdentityMonitoringText() {
        // Falls back to color 0 when the fragment has no context, instead of throwing.
        val selectedColor = context?.resources?.getColor(R.color.black, context?.theme) ?: 0
        val primaryColor = context?.resources?.getColor(R.color.primaryColor, context?.theme) ?: 0

        val identityString = SpannableStringBuilder()
        val identityStartString = context?.resources?.getString(R.string.identity_monitoring) + " ("
        val identityPostString = ") "
        identityString.append(SpannableUtils.spanText(
            selectedColor,
            0,
            identityStartString.length,
            identityStartString
        ))
        // The plan name is the only clickable part, and tapping it fires clickablePlan, which
        // toggles the plan and calls back into this method.
        identityString.append(SpannableUtils.spanWithHyperLinkText(
            primaryColor,
            0,
            selectedPlanName.length,
            selectedPlanName,
            clickablePlan,
            false
        ))
        identityString.append(SpannableUtils.spanText(
            selectedColor,
            0,
            identityPostString.length,
            identityPostString
        ))
        mBinding.tvAdvIdentityMonitoring.text = identityString
        // The talkback suffix tells screen-reader users that the text acts as a button, since the
        // spans themselves are not announced as clickable.
        mBinding.tvAdvIdentityMonitoring.contentDescription = identityString.toString() + getString(R.string.button_talkback)
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod.
        mBinding.tvAdvIdentityMonitoring.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Only an introductory price sets the container's description. Otherwise, or on a null
     * product, any earlier description stays in place.
     */
    private fun setIntroductoryPriceDescription2(productDetail: ProductDetail?) {
        productDetail?.let {
            if (Utils.isPriceIntroductory(it)) {
                // The spoken description is built from the introductory price, then the per-year
                // suffix, then the talkback hint.
                val discountDesc =
                    it.introductoryPrice + getString(R.string.per_sub_year) + getString(
                        R.string.button_talkback
                    )
                mBinding.advContainer.contentDescription = discountDesc
            }
        }
    }

    private fun updateAntivirusScan() {
        // The label depends on whether the view model reports the advance plan as available, not
        // on selectedPlan.
        val advancePlanSelected = mViewModel.isMcafeePlusAdvancePlanAvailable
        if (advancePlanSelected) {
            mBinding.tvAvScan.text = getString(R.string.sub_antivirus)
        } else {
            mBinding.tvAvScan.text = getString(R.string.sub_antivirus_scan)
        }
        mBinding.tvAvScan.visibility = View.VISIBLE
        mBinding.tvAvScan.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_success_green_ext1, 0, 0, 0
        )
    }

    /**
     * Under ADVANCED the feature always shows the success icon. Under any other plan the icon
     * depends on availableInBasicPlan through setFeatureIcon.
     */
    private fun updateCreditMonitoring(availableInBasicPlan: Boolean) {
        if (selectedPlan == Plan.ADVANCED) {
            mBinding.tvCreditMonitoring.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
        } else {
            setFeatureIcon(mBinding.tvCreditMonitoring, availableInBasicPlan)
        }
        mBinding.tvCreditMonitoring.visibility = View.VISIBLE
    }

    /**
     * Unlike the other features, the device line ignores basic availability: any plan other than
     * ADVANCED always gets the failure icon.
     */
    private fun updateProtectionDevices(deviceCount:String) {
        val protectingDevices = deviceCount
        if (selectedPlan == Plan.ADVANCED) {
            mBinding.tvProtectionDevices.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
        } else {
            mBinding.tvProtectionDevices.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_failure_red_ext1, 0, 0, 0
            )
        }
        // deviceCount is inserted into the no_of_devices_protecting format string as given, with
        // no parsing.
        mBinding.tvProtectionDevices.text =
            resources.getString(R.string.no_of_devices_protecting, protectingDevices)
        mBinding.tvProtectionDevices.visibility = View.VISIBLE
    }

    private fun updateIdRestoration(availableInBasicPlan: Boolean) {
        if (selectedPlan == Plan.ADVANCED) {
            mBinding.tvIdRestoration.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
        } else {
            setFeatureIcon(mBinding.tvIdRestoration, availableInBasicPlan)
        }
        mBinding.tvIdRestoration.visibility = View.VISIBLE
    }

    private fun showAdvancedIdentityMonitoring() {
        mBinding.tvAdvIdentityMonitoring.visibility = View.VISIBLE
        mBinding.tvAdvIdentityMonitoring.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_success_green_ext1, 0, 0, 0
        )
    }

    /**
     * The loader is stopped and the content shown together. The best-seller badge is shown only
     * when the advanced plan is displayed.
     */
    private fun hideProgress(isAdvancePlanShown: Boolean) {
        mImgPageLoad.visibility = View.GONE
        PPSAnimationUtil.stopAnimation(mImgPageLoad)
        mBinding.parentLayout.visibility = View.VISIBLE
        mBinding.txtBestSeller.visibility = if (isAdvancePlanShown) View.VISIBLE else View.GONE
    }

    private fun updateIdentityTheftCoverage(availableInBasicPlan: Boolean, advancedPlanValue: CharSequence) {
        // An empty value falls back to the static coverage text instead of formatting an empty
        // amount.
        if (advancedPlanValue.isNotEmpty()) {
            mBinding.tvIdentiryTheftCoverage.text =
                getString(R.string.sub_identity_theft_coverage_dynamic, advancedPlanValue)
        } else {
            mBinding.tvIdentiryTheftCoverage.text = getString(R.string.sub_identity_theft_coverage)
        }
        if (selectedPlan == Plan.ADVANCED) {
            mBinding.tvIdentiryTheftCoverage.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
        } else {
            setFeatureIcon(mBinding.tvIdentiryTheftCoverage, availableInBasicPlan)
        }
        mBinding.tvIdentiryTheftCoverage.visibility = View.VISIBLE
    }

    private fun updatePersonalDataCleanup(availableInBasicPlan: Boolean) {
        if (selectedPlan == Plan.ADVANCED) {
            mBinding.tvPersonalDataCleanup.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
        } else {
            setFeatureIcon(mBinding.tvPersonalDataCleanup, availableInBasicPlan)
        }
        mBinding.tvPersonalDataCleanup.visibility = View.VISIBLE
    }

    /**
     * Loops the loader indefinitely at normal speed until hideProgress stops it, while the content
     * and badge stay hidden.
     */
    private fun showProgress() {
        mImgPageLoad.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(
            mImgPageLoad,
            R.raw.progress_ring_loader,
            ValueAnimator.INFINITE,
            1f
        )
        mBinding.parentLayout.visibility = View.GONE
        mBinding.txtBestSeller.visibility = View.GONE
    }

    private fun updateProtectionScore(availableInBasicPlan: Boolean) {
        if (selectedPlan == Plan.ADVANCED) {
            mBinding.tvProtectionScore.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
        } else {
            setFeatureIcon(mBinding.tvProtectionScore, availableInBasicPlan)
        }
        mBinding.tvProtectionScore.visibility = View.VISIBLE
    }

    private fun showPrivacyDialog(
        context: Context, title: String,
        pText: String, pListener: (DialogInterface?, Int) -> Unit
    ) {
        val textColor = context.resources?.getColor(R.color.primaryTextColor, context.theme)
        val linkTextColor =
            context.resources?.getColor(R.color.primaryColor, context.theme)
        // If either color lookup yields null, no dialog is shown and pListener is never called.
        if (textColor != null && linkTextColor != null) {
            val message = Utils.privacyText(
                context,
                getMProductSettings(),
                textColor,
                linkTextColor,
                clickableLicence,
                clickablePrivacy
            )
            val builder = AlertDialog.Builder(context)
                .setPositiveButton(pText) { dialog, mode -> pListener(dialog, mode) }
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .enableSpannableWithHyperLinkMsg(true)
            // Returning true for KEYCODE_BACK consumes the back key, and other keys pass through.
            // Together with setCancelable(false), the positive button is the only way to close the
            // dialog.
            builder.setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK }
            builder.show()
        }
    }

    private fun showNoRestorePurchaseDialog() {
        // The dialog message is filled with the app name taken from the product settings.
        Utils.showDialog(
            requireContext(),
            getString(R.string.no_restore_purchase_title),
            resources.getString(
                R.string.no_restore_purchase_message, Utils.getAppName(
                    getMProductSettings()
                )
            ),
            null,
            "", false, null, null
        )
    }

    private fun noOp() {}


    private fun updateSafeBrowsing() {
        mBinding.tvSafeBrowsing.visibility = View.VISIBLE
        mBinding.tvSafeBrowsing.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_success_green_ext1,
            0,
            0,
            0
        )
    }

    /**
     * When the selection is not ADVANCED, the screen is reset to show the advanced plan. Basic
     * users lose the "less protection" line, and other users get it as text.
     */
    private fun updatePlanProtection(isBasicUser:Boolean) {
        if (selectedPlan != Plan.ADVANCED) {
            if (isBasicUser){
                mBinding.tvPlanProtection.visibility = View.GONE
            } else {
                mBinding.tvPlanProtection.text = getString(R.string.less_protection)
            }

            updatePlanTitle()
            // The name must be set before setIdentityMonitoringText so the link shows "advanced".
            // selectedPlan itself is left unchanged here.
            selectedPlanName =  getString(R.string.advanced)
            setIdentityMonitoringText()
            // Details for ADVANCED are loaded even though selectedPlan may still hold another
            // plan.
            loadPlanDetails(Plan.ADVANCED)
            trackPlanSelection(selectedPlanName)
        }
    }

    private fun updateSecurityFreeze(availableInBasicPlan: Boolean) {
        if ( selectedPlan == Plan.ADVANCED) {
            mBinding.tvSecurityFreeze.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
        } else {
            setFeatureIcon(mBinding.tvSecurityFreeze, availableInBasicPlan)
        }
        mBinding.tvSecurityFreeze.visibility = View.VISIBLE
    }

}
