/*
 * Shows the user's monitored phone numbers in a bottom sheet, with a control to add one and a tap
 * on any row to remove it. After the view is created it shows a loader, fetches phone assets
 * through an activity-scoped view model, and listens on the current back-stack entry for three
 * results: privacy-disclosure data that reopens the add sheet, an "email_disable" bundle that
 * deletes the last tapped asset, and a "phone_number_added" flag that reloads the list. Each load
 * result swaps the loader for the list and recomputes the add limit. The `asset` field carries the
 * tapped row from the item listener to the later delete.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.features.Feature
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityAssetActionEvents
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.AddPhoneNumberLayoutBinding
import com.android.mcafee.identity.ui.adapter.IdentityMoniterEmailsListAdapter
import com.android.mcafee.identity.ui.viewmodel.DWSPhoneNumberViewModel
import com.android.mcafee.identity.utils.DWSUtility
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.dws.data.Status
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * Acts as its own row listener, so a tap on a list row calls back into
 * onIdentityEmailItemListener.
 */
class AddPhoneNumberFragment: BaseBottomSheetDialogFragment(),
    IdentityMoniterEmailsListAdapter.OnIdentityEmailItemListener{
    private lateinit var mBinding: AddPhoneNumberLayoutBinding
    private lateinit var viewModel: DWSPhoneNumberViewModel
    /**
     * Holds the row chosen in onIdentityEmailItemListener; it must be set before an
     * "email_disable" result arrives, since deleteAsset reads it.
     */
    private lateinit var asset: Asset
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Returns true for WINDOW_FLAG_SECURE and leaves every other feature to the base class.
     */
    override fun isFeatureEnabled(fragmentFeature: FragmentFeature) = when (fragmentFeature) {
        FragmentFeature.WINDOW_FLAG_SECURE -> true
        else -> super.isFeatureEnabled(fragmentFeature)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the provider below reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so the same view model instance is shared with other fragments
        // of that activity.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(DWSPhoneNumberViewModel::class.java)
    }

    /** Inflates the layout and sets up the toolbar.  */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = AddPhoneNumberLayoutBinding.inflate(inflater)
        mBinding.toolbar.root.run {
            // The title view is found from the binding root, not from the toolbar view being
            // configured.
            mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text =
                getString(R.string.phone_numbers)
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription =
                getString(R.string.go_back)
            setNavigationOnClickListener { navigateUp(it) }
        }
        IdentityScreenAnalytics(
            screenName = "add_phone_number",
            screenType = "details",
            screenDetails = "add_asset_settings",
            category = "protection",
            trigger = "identity_settings"
        ).publish()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader stays up until a fetch result calls showList.
        showLoader()
        getMonitoredPhoneNumberList()
        mBinding.imgPhoneAssertIcon.setOnClickListener {
            openAddPhoneSheet(it)
        }
        // Observe the privacy disclosure result
        findNavController().currentBackStackEntry?.let {
            // Attached to the back-stack entry's lifecycle rather than the view's, so it sees the
            // entry resume when the user returns from another destination.
            val privacyObserver = LifecycleEventObserver { source, event ->
                handlePrivacyDisclosureResult(it, source, event)
            }
            it.lifecycle.addObserver(privacyObserver)
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Removed when the view is destroyed, so a recreated view does not leave a
                    // second observer on the same entry.
                    it.lifecycle.removeObserver(privacyObserver)
                }
            })
        }
        val removeResultHandle = findNavController().currentBackStackEntry?.savedStateHandle
        removeResultHandle?.getLiveData<Bundle>("email_disable")
            ?.observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    // Clearing the key to null makes a re-delivered value reach the null check and
                    // skip the delete, so each removal result runs once.
                    removeResultHandle.set<Bundle>("email_disable", null)
                    showLoader()
                    deleteAsset(asset)
                }
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("phone_number_added")
            ?.observe(viewLifecycleOwner) { isAdded ->
                if (isAdded != null && isAdded) {
                    showLoader()
                    getMonitoredPhoneNumberList()
                }
            }
    }
    private fun deleteAsset(assetsItem: Asset) {
        val publicId = assetsItem.publicId
        // A blank public id returns before any removal request is made.
        if (publicId.isEmpty()) {
            return
        }
        // The second analytics category is blank unless the protection-score feature is on.
        val hitCategory =
            if (viewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) "protection_score" else ""

        // Only "SUCCESS" and "FAILURE" statuses are handled; a null or other status leaves the
        // screen as it is.
        val liveData = viewModel.removeAsset(assetsItem)
        liveData.observe(viewLifecycleOwner) {
            val status = it?.getString("status")
            when (status) {
                "SUCCESS" -> {
                    // The reload ends in showList, which hides the loader shown before the delete.
                    getMonitoredPhoneNumberList()
                    IdentityAssetActionEvents(hitEventId = "pps_asset_deleted",
                        screenName = "bottom_sheet_remove_asset_confirm_phone",
                        category = "setting", category1 = hitCategory,
                        trigger = "settings", assetType = "phone",
                        result = "success",
                        monitorType = "disabled",
                        assetId = publicId,
                        resultDetails = "200: Success").publish()
                    // Enable sync for data breach.
                    viewModel.enableToSyncDWMAccountBreach()
                    viewModel.fetchAssetLimitData()
                }
                "FAILURE" -> {
                    // The FAILURE branch is only reached with a non-null bundle, so the assertion
                    // holds; "1001" applies when the key is absent.
                    val errorCode = it!!.getString("error_code", "1001")
                    val errorMessage = it.getString("error_msg", "")
                    IdentityAssetActionEvents(hitEventId = "pps_asset_deleted",
                        screenName = "bottom_sheet_remove_asset_confirm_phone",
                        category = "setting", category1 = hitCategory,
                        trigger = "settings", assetType = "phone",
                        result = "failure",
                        monitorType = "disabled",
                        assetId = publicId,
                        resultDetails = "${errorCode}: $errorMessage").publish()
                    // On failure the list is shown again without reloading, so the row stays.
                    showList()
                    // This event is published, like the one in getMonitoredPhoneNumberList.
                    ErrorActionAnalytics(
                        screenName = "delete_email",
                        errorCode = if (!TextUtils.isEmpty(errorCode)) errorCode else "1001",
                        apiUri = "/v1/vaults/{vaultName}/assets/{publicId}"
                    ).publish()
                }
            }
        }
    }
    private fun getMonitoredPhoneNumberList() {
        viewModel.fetchAssets(AssetType.PHONE).observe(viewLifecycleOwner) {
            // A null emission is ignored and the loader stays visible.
            it ?: return@observe
            val result = it.getString("status").orEmpty()
            // Any other status, including a missing one that orEmpty turns into "", goes to the
            // error branch.
            if (result == Status.SUCCESS.name) {
                val assetsResponse = it.getString("response").orEmpty()
                val listOfEmails = viewModel.parseAssetsResponse(assetsResponse, AssetType.PHONE.value) as List<Asset>
                // A new layout manager and adapter are built on every successful load, so a reload
                // replaces the rows instead of adding to them.
                mBinding.phoneList.layoutManager = LinearLayoutManager(activity)
                val adapter = IdentityMoniterEmailsListAdapter(
                    this,
                    "",
                    viewAdjustmentHandler)
                mBinding.phoneList.setHasFixedSize(true)
                mBinding.phoneList.isNestedScrollingEnabled = false
                mBinding.phoneList.adapter = adapter
                adapter.setIdentityEmailsListItems(listOfEmails)
                mBinding.tvTitle.text = getString(R.string.monitored_phone_numbers)
                mBinding.tvDescription.text = getString(R.string.asset_details_desc)
                showList()
                // The number of parsed rows is the used count for the limit check.
                updateAssetLimit(listOfEmails.size)
            } else {
                showList()
                val errorCode = it.getString("error_code")
                ErrorActionAnalytics(
                    screenName = "manage_emails",
                    errorCode = if (TextUtils.isEmpty(errorCode)) "1001" else errorCode.toString(), apiUri = "/v1/vaults/{vaultName}/assets"
                ).publish()
            }
        }
    }

    private fun showList() {
        mBinding.loadimage.root.visibility = View.GONE
        mBinding.listContainer.visibility = View.VISIBLE
        // Reverses showLoader: hides the loader, shows the list and stops its animation.
        PPSAnimationUtil.stopAnimation(mBinding.loadimage.root)
    }


    private fun navigateUp(view: View) {
        findNavController().popBackStack()
    }
    private fun openAddPhoneSheet(it: View) {
        val newBundle = Bundle()
        newBundle.putString("trigger", "setting")
        // The same destination id is passed twice; the only argument is the trigger "setting".
        NavigationHelper.navigate(
            findNavController(),
            R.id.identityAddPhoneNumberBottomSheet,R.id.identityAddPhoneNumberBottomSheet,
            newBundle
        )
    }
    /**
     * Acts only on ON_RESUME when the entry holds "privacy_disclosure_data".
     */
    private fun handlePrivacyDisclosureResult(entry: NavBackStackEntry, source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && entry.savedStateHandle.contains("privacy_disclosure_data")) {
            val bundle =
                entry.savedStateHandle.get<Bundle>("privacy_disclosure_data")
            // The key is removed before use, so a later resume does not reopen the add sheet.
            entry.savedStateHandle.remove<Bundle>("privacy_disclosure_data")
            // A bundle without the is_from_privacy_disclosure flag is dropped.
            if (bundle != null && bundle.getBoolean("is_from_privacy_disclosure")) {
                // Copies the entered fields from the disclosure result into a new bundle with the
                // trigger "settings", so the add sheet reopens with them filled.
                val newBundle = Bundle()
                newBundle.putString("asset", bundle.getString("asset"))
                newBundle.putString(
                    "trigger",
                    "settings"
                )
                newBundle.putString(
                    "asset_id",
                    bundle.getString("asset_id")
                )
                newBundle.putString(
                    "nick_name",
                    bundle.getString("nick_name")
                )
                newBundle.putString(
                    " country_code",
                    bundle.getString(" country_code")
                )
                newBundle.putString(
                    "privacy_policy_accepted",
                    bundle.getString("privacy_policy_accepted")
                )
                newBundle.putBoolean(
                    "is_add_button_enabled",
                    bundle.getBoolean("is_add_button_enabled")
                )
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.identityAddPhoneNumberBottomSheet,R.id.identityAddPhoneNumberBottomSheet,
                    newBundle
                )
            }
        }
    }


    override fun onIdentityEmailItemListener(item: Asset) {
        val bundle = Bundle().apply {
            // Stored first, so the "email_disable" result handled in onViewCreated knows which
            // asset to delete.
            asset = item
            putParcelable("asset_item_data", item)
        }
        NavigationHelper.navigate(
            findNavController(),R.id.removeItemBottomSheet,
            R.id.removeItemBottomSheet,bundle
        )
    }

    private fun updateAssetLimit(usedAssertCount: Int) {
        // The limit must be available and numeric when a load succeeds, since it is asserted
        // non-null and parsed here.
        val assetLimit = viewModel.fetchAssetLimit()!!.toInt()
        val availableCount = usedAssertCount
        // The used count and the limit fill the format string's placeholders in that order, for
        // example 2 and 5.
        val assestLimitMsg = String.format(
            getString(R.string.add_assert_limit),
            availableCount,
            assetLimit
        )
        // The formatted string is passed through getHtmlText before display, so markup in it is
        // rendered.
        mBinding.identityPhoneAssertAddLimitDesc.text = DWSUtility().getHtmlText(assestLimitMsg)
        // The add icon is hidden when the count reaches or exceeds the limit. For example, a
        // limit of 3 with 3 or 4 numbers hides it, while 2 numbers leave it visible.
        if (availableCount >= assetLimit) {
            mBinding.imgPhoneAssertIcon.visibility = View.GONE
        } else {
            mBinding.imgPhoneAssertIcon.visibility = View.VISIBLE
        }
    }
	  private fun showLoader() {
        // Shows the loader and hides the list, playing the progress animation at match-parent size
        // until showList stops it.
        mBinding.loadimage.root.visibility = View.VISIBLE
        mBinding.listContainer.visibility = View.GONE
        PPSAnimationUtil.startAnimation(
            mBinding.loadimage.root,
            R.raw.progress_ring_loader,
            ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
        )
    }
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // On ChromeOS, applies one 10dp adjustment to the title and two to the add-button
        // container.
        adjustMarginAndPadding(mBinding.tvTitle, R.dimen.dimen_10dp)
        adjustMarginAndPadding(mBinding.addPhoneAssertContainerLayout, R.dimen.dimen_10dp, R.dimen.dimen_10dp)
        // Gives the list the base class's bottom padding value.
        adjustMarginAndPadding(mBinding.phoneList, getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))
    }
    /**
     * The title is the only header whose text size is adjusted.
     */
    override fun getHeaderIdListToResizeTextViewSize() = listOf(R.id.tvTitle)
}
