/*
 * A bottom sheet for one monitored asset, passed in the arguments, that offers a single action:
 * turn monitoring of the user's own email off or on, or remove the asset. onViewCreated compares
 * the asset's email with the view model's user email and reads the asset's monitor status and
 * type, then sets the first button's label, icon and analytics. Tapping that button either sends
 * an enable request at once or swaps the button for a confirmation layout, where confirm or cancel
 * closes the sheet. Requests reach the previous back stack entry through its savedStateHandle
 * under one shared key.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.EmailMonitorStateScreenAnalytics
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.RemoveItemBottomSheetBinding
import com.android.mcafee.identity.ui.viewmodel.IdentityMoniterEmailsListViewModel
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.MaterialButton
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RemoveItemBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Must be injected before the view model lookup in onCreate uses it.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mBinding: RemoveItemBottomSheetBinding
    /**
     * Set only when the arguments hold the asset key, so the sheet requires that argument; without
     * it the first read of this property throws.
     */
    private lateinit var assetsItem: Asset
    /**
     * At most one of this flag and monitoringDisabled is true, and both stay false when the
     * asset's email is not the user's email.
     */
    private var monitoringEnabled: Boolean = false
    private var monitoringDisabled: Boolean = false
    /**
     * Set on its own, but only consulted when neither monitoring flag is set, since those branches
     * are checked first.
     */
    private var isPhoneAsset: Boolean = false
    private lateinit var viewModel: IdentityMoniterEmailsListViewModel

    companion object {
        private const val PARAM_EMAIL_ITEM_DATA = "asset_item_data"
        /**
         * The enable and the confirm paths share this key; the receiver tells them apart only by
         * the Bundle's content.
         */
        private const val PARAM_DISABLE_EMAIL_REQUEST = "email_disable"
        /**
         * Compared ignoring case, so "disabled" also counts as off.
         */
        private const val MONITORING_DISABLED = "DISABLED"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidSupportInjection.inject(this)
        // Fetched from the activity's store, so other fragments of the same activity asking with
        // this factory get the same instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(IdentityMoniterEmailsListViewModel::class.java)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RemoveItemBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        // Resets the screen load start time whenever the sheet stops, so the next screen's load
        // timing starts from here.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            if (it.containsKey(PARAM_EMAIL_ITEM_DATA)) {
                // The !! throws if the stored parcelable is null.
                assetsItem = it.getParcelable(PARAM_EMAIL_ITEM_DATA)!!
            }
        }

        // A null asset value gives a null email, which matches only a null user email.
        if (viewModel.getUserEmail() == assetsItem.value?.email) {
            // A null dwsMonitor does not equal "DISABLED", so it sets monitoringEnabled.
            if (assetsItem.meta.dwsMonitor.equals(MONITORING_DISABLED, true))
                monitoringDisabled = true
            else
                monitoringEnabled = true
        }

        // Exact, case-sensitive match on "phone", unlike the AssetType lookup in
        // getAssetValueText.
        if (assetsItem.meta.type == "phone") {
            isPhoneAsset = true
        }

        // The confirmation part stays hidden until the first button is tapped.
        mBinding.removeItemConfirmationLayout.visibility = View.GONE
        val btnRemoveItem = mBinding.btnRemoveItem
        if (monitoringEnabled) {
            EmailMonitorStateScreenAnalytics(
                screenName = "turn_identity_monitoring_off",
                screenDetails = "turn_identity_monitoring_off",
                screenType = "bottom_sheet"
            ).publish()
            btnRemoveItem.text = resources.getString(R.string.disable_email_action_text)
            btnRemoveItem.gravity = Gravity.START
            btnRemoveItem.icon =
                ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.ic_disable_email,
                    context?.theme
                )
        } else if (monitoringDisabled) {
            EmailMonitorStateScreenAnalytics(
                screenName = "turn_identity_monitoring_on",
                screenDetails = "turn_identity_monitoring_on",
                screenType = "bottom_sheet"
            ).publish()
            btnRemoveItem.text = resources.getString(R.string.enable_email_action_text)
            btnRemoveItem.gravity = Gravity.START
            btnRemoveItem.setTextColor(requireContext().getColor(R.color.screen_page_header_text_color))
            btnRemoveItem.icon =
                ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.ic_enable_email,
                    context?.theme
                )
            btnRemoveItem.setIconTintResource(R.color.normalTextHintColor)
        } else if (isPhoneAsset) {
            btnRemoveItem.text = resources.getString(R.string.remove_phone_number)
            btnRemoveItem.iconGravity = com.google.android.material.button.MaterialButton.ICON_GRAVITY_TEXT_START
            IdentityScreenAnalytics(
                category = "setting",
                trigger = "identity_settings",
                screenName = "bottom_sheet",
                screenType = "list",
                screenDetails = "bottom_sheet_remove_asset_phone"
            ).publish()
        } else {
            // The email removal case keeps the button text from the layout and only moves the icon
            // next to the text.
            btnRemoveItem.iconGravity = com.google.android.material.button.MaterialButton.ICON_GRAVITY_TEXT_START
            IdentityScreenAnalytics(
                category = "setting",
                trigger = "identity_settings",
                screenName = "bottom_sheet",
                screenType = "list",
                screenDetails = "bottom_sheet_remove_asset_email"
            ).publish()
        }

        // The button is passed in so the handler can hide it when the confirmation appears.
        btnRemoveItem.setOnClickListener { onRemoveItemClick(btnRemoveItem, it) }
        mBinding.btnRemoveConfirmButton.setOnClickListener { onConfirmRemoveClick(it) }
        mBinding.btnCancel.setOnClickListener { onCancelClick(it) }
    }

    private fun onRemoveItemClick(
        btnRemoveItem: MaterialButton,
        view: View
    ) {
        val tvEmailId = mBinding.tvEmailId
        val removeItemConfirmationLayout = mBinding.removeItemConfirmationLayout

        // Turning monitoring back on skips the confirmation step entirely.
        if (monitoringDisabled) {
            val bundle = Bundle()
            bundle.putBoolean("enable_primary_email", true)
            // If there is no previous back stack entry nothing is sent, yet the sheet is still
            // dismissed.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(PARAM_DISABLE_EMAIL_REQUEST, bundle)
            dismissAllowingStateLoss()
        } else {
            btnRemoveItem.visibility = View.GONE
            removeItemConfirmationLayout.visibility = View.VISIBLE
            if (assetsItem.label.isNullOrEmpty()) {
                tvEmailId.setText("${getAssetValueText()}")
            } else {
                tvEmailId.setText("${getAssetValueText()}${resources.getString(R.string.identity_dot)}${assetsItem.label}")
            }

            val btnRemoveConfirmButton = mBinding.btnRemoveConfirmButton
            val btnCancel = mBinding.btnCancel
            val tvDisableEmailDesc = mBinding.tvDisableEmailDesc
            val tvDisableEmailTitle = mBinding.tvDisableEmailTitle
            // Only the monitoring-off and phone cases override the confirmation texts; email
            // removal keeps the layout's defaults.
            if (monitoringEnabled) {
                EmailMonitorStateScreenAnalytics(
                    screenName = "turn_monitoring_off",
                    screenDetails = "turn_monitoring_off",
                    screenType = "confirmation"
                ).publish()
                btnRemoveConfirmButton.text =
                    resources.getString(R.string.disable_email_button_text)
                btnCancel.text = resources.getString(R.string.keep_checking)
                btnRemoveConfirmButton.icon =
                    ResourcesCompat.getDrawable(
                        requireContext().resources,
                        R.drawable.ic_disable_email,
                        context?.theme
                    )
                tvDisableEmailDesc.text = resources.getString(R.string.disable_email_bottom_sheet_desc)
                tvDisableEmailTitle.text =
                    resources.getString(R.string.disable_email_bottom_sheet_title)
            } else if (isPhoneAsset) {
                btnRemoveConfirmButton.text =
                    resources.getString(R.string.remove_phone_number)
                tvDisableEmailDesc.text =
                    resources.getString(R.string.remove_phone_number_desc)
                tvDisableEmailTitle.text =
                    resources.getString(R.string.remove_ph_number_title)
                IdentityScreenAnalytics(
                    category = "setting",
                    trigger = "identity_settings",
                    screenName = "bottom_sheet",
                    screenType = "list",
                    screenDetails = "bottom_sheet_remove_asset_confirm_phone"
                ).publish()
            } else {
                IdentityScreenAnalytics(
                    category = "setting",
                    trigger = "identity_settings",
                    screenName = "bottom_sheet",
                    screenType = "list",
                    screenDetails = "bottom_sheet_remove_asset_confirm_email"
                ).publish()
            }
        }
    }

    private fun onConfirmRemoveClick(view: View) {
        // An empty Bundle, without enable_primary_email, is sent both when confirming monitoring
        // off and when confirming removal.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            PARAM_DISABLE_EMAIL_REQUEST,
            Bundle()
        )
        dismissAllowingStateLoss()
    }

    /**
     * Cancelling sends nothing back and only closes the sheet.
     */
    private fun onCancelClick(
        view: View,
    ) {
        dismissAllowingStateLoss()
    }

    /**
     * Returns "" when the asset has no value or its type matches none of the listed kinds; a null
     * meta type is looked up as "".
     */
    private fun getAssetValueText(): CharSequence? {
        val assetItemData = assetsItem.value ?: return ""

        val assetValue =
            when(AssetType.getAssetType(assetsItem.meta.type ?: "")) {
                AssetType.SSN -> assetItemData.email
                AssetType.EMAIL -> assetItemData.email
                // Only PHONE reads the phone field; every other listed type reads the email field.
                AssetType.PHONE -> assetItemData.phone
                AssetType.PASSPORT -> assetItemData.email
                AssetType.DRIVER_LICENSE -> assetItemData.email
                AssetType.CREDIT_CARD -> assetItemData.email
                AssetType.BANK_ACCOUNT -> assetItemData.email
                AssetType.TAX_ID -> assetItemData.email
                AssetType.DATE_OF_BIRTH -> assetItemData.email
                AssetType.HEALTH_ID -> assetItemData.email
                else -> ""
            }
        return assetValue
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // On ChromeOS the CTA container gets bottom padding from the dimension resource that
        // getPadding picks for BOTTOM.
        adjustMarginAndPadding(mBinding.identityRemoveItemCtaParent, padding = ViewAdjustmentUtils.Padding.Builder().setBottom(resources.getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)).toInt()).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Gives the base class the title view whose text size it resizes as a header.
        return listOf(R.id.tvDisableEmailTitle)
    }
}
