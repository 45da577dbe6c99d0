package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.RemoveItemBottomSheetBinding
import com.android.mcafee.identity.ui.viewmodel.IdentitySettingDetailsViewModel
import com.android.mcafee.identity.utils.DWSUtility
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.zenrivio.dws.einstein.data.Asset
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Bottom sheet dialog for confirming removal of an asset.
 * This dialog fragment handles the removal confirmation flow,
 * sets text dynamically, and notifies the previous screen.
 */
class RemoveAssetBottomSheet : BaseBottomSheetDialogFragment() {

    /** ViewModel for asset details. */
    private lateinit var viewModel: IdentitySettingDetailsViewModel

    /** Factory for creating ViewModel instances, injected. */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Holds the specific asset passed as arguments. */
    private lateinit var asset: Asset

    /** View binding for the bottom sheet UI. */
    private lateinit var binding: RemoveItemBottomSheetBinding

    /**
     * State management and UI transition logic that form the confirm removal states sequence.
     * Sets up the confirmation UI along with sending corresponding analytics.
     */
    private fun showRemoveConfirmation(it: View) {
        // Two-step confirm: the first Remove button is swapped for the confirmation layout, and
        // only the confirm button in that layout triggers deletion.
        binding.btnRemoveItem.visibility = View.GONE
        binding.removeItemConfirmationLayout.visibility = View.VISIBLE

        val assetValue = viewModel.getAssetValue(asset)
        val dwsUtility = DWSUtility()
        // Builds "<masked value><separator><label>"; the type string chooses how the first part of
        // the asset value is masked. The second and third parts of that value are string resource
        // ids for the title and description.
        val title = dwsUtility.getMaskedAssetValue(asset.meta.type.toString(), assetValue.first) +
                resources.getString(R.string.identity_dot) + asset.label

        binding.tvEmailId.text = title
        binding.btnRemoveConfirmButton.text = resources.getString(R.string.remove)
        binding.tvDisableEmailDesc.text = resources.getString(assetValue.third)
        binding.tvDisableEmailTitle.text = resources.getString(assetValue.second)

        // Analytics Publish
        val screenState = viewModel.getScreenNameForRemoveConfirm(asset)
        val evtScreen = IdentityScreenAnalytics(
            category = "setting",
            trigger = "identity_settings",
            screenName = "bottom_sheet",
            screenType = "list",
            screenDetails = screenState
        )
        evtScreen.publish()
    }

    /**
     * Notifies the previous screen to delete the asset and closes the bottom sheet.
     */
    private fun handleConfirmRemove(it: View) {
        // The result is passed back through the previous entry's saved state under "delete_asset";
        // the previous screen is expected to observe that key and do the actual removal. If there
        // is no previous entry the call does nothing and the sheet still closes.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("delete_asset", Bundle())
        // Allows state loss so the dismiss does not throw if it happens after the host has saved
        // its state.
        dismissAllowingStateLoss()
    }

    /**
     * Cancels the removal and closes the bottom sheet.
     */
    private fun handleCancelClick(it: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Adjusts the bottom padding of the action buttons container for ChromeOS devices.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(
            binding.identityRemoveItemCtaParent,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(
                    getDimension(
                        getPadding(
                            ViewAdjustmentHandler.PaddingFor.BOTTOM
                        )
                    )
                )
                .build()
        )
    }

    /**
     * Returns a list of header IDs that need text size resizing.
     * @return List of header IDs
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tvDisableEmailTitle)
    }

    /**
     * Computes dependency injection and ViewModel retrieval.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        // Shared at activity scope with the settings detail screens, so asset lookups and screen
        // names come from the same instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(IdentitySettingDetailsViewModel::class.java)
    }

    /**
     * Creates and returns the bottom sheet's view using view binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RemoveItemBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Finalizes the view on creation by setting up listeners and extracting arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If "asset_item_data" is absent, asset stays uninitialized and the getScreenDetails call
        // below throws. The !! also throws if the key is present but holds null.
        if (arguments != null && this.arguments?.containsKey("asset_item_data") == true) {
            asset =
                this.arguments?.getParcelable<Asset>("asset_item_data")!!
        }
        // View Analytics Publish
        val remSheetScreenName = viewModel.getScreenDetails(asset)
        val evtRemSheetScreen = IdentityScreenAnalytics(
            category = "setting",
            trigger = "identity_settings",
            screenName = "bottom_sheet",
            screenType = "list",
            screenDetails = remSheetScreenName
        )
        evtRemSheetScreen.publish()

        binding.btnRemoveItem.text = requireContext().resources.getString(R.string.remove)
        // Places the icon right beside the text instead of at the button's edge.
        binding.btnRemoveItem.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START

        binding.btnRemoveItem.setOnClickListener {
            showRemoveConfirmation(it)
        }
        binding.btnRemoveConfirmButton.setOnClickListener {
            handleConfirmRemove(it)
        }
        binding.btnCancel.setOnClickListener {
            handleCancelClick(it)
        }
    }
}
