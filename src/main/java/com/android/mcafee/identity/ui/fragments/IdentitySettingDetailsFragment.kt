/*
 * Shows the assets of one identity type, chosen by the "identityFeatureType" argument, as a list
 * with a header, an add button and a delete action on each row. onViewCreated reads the asset
 * limit, starts loadAssets, and wires two navigation results. A "delete_asset" bundle in the back
 * stack entry's saved state triggers deleteAsset, and a "privacy_disclosure_data" bundle seen on
 * resume reopens the add-asset sheet. onDeleteAsset must run before a delete confirmation arrives,
 * because it stores the row in deleteAsset and deleteAsset() later reads it. A successful delete
 * reloads the list, and a failed load shows a retry popup or, after repeated failures, moves to an
 * error support screen.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityAssetActionEvents
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.FragmentIdentitySettingDetailsBinding
import com.android.mcafee.identity.ui.adapter.AssetListAdapter
import com.android.mcafee.identity.ui.listeners.OnDeleteAssetListener
import com.android.mcafee.identity.ui.viewmodel.IdentitySettingDetailsViewModel
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.TextView
import com.zenrivio.dws.data.Status
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements OnDeleteAssetListener because AssetListAdapter rows get this fragment as their
 * listener and pass back the asset the user wants to remove.
 */
class IdentitySettingDetailsFragment : BaseFragment(), OnDeleteAssetListener {

    /**
     * Scoped to the activity rather than this fragment, so any fragment of the same activity that
     * asks through the same factory gets this same IdentitySettingDetailsViewModel instance.
     */
    private lateinit var viewModel: IdentitySettingDetailsViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mBinding: FragmentIdentitySettingDetailsBinding
    /**
     * Identity type read from the arguments, and empty if the argument is absent. It selects which
     * assets are fetched, the header texts, the limit and the analytics names.
     */
    private var assetType: String = ""
    private lateinit var toolbarTitle: TextView
    /**
     * Asset picked for removal in onDeleteAsset, kept while the confirmation sheet is open. While
     * it is null, deleteAsset sends an empty id.
     */
    private var deleteAsset: Asset? = null
    /**
     * Maximum asset count from the view model, 0 when it returns null or empty. It is only passed
     * on to updateHeader, which compares it with the used count.
     */
    private var assetLimit: Int = 0
    /**
     * Most recently parsed list, set only when a load succeeds.
     */
    private var assets: List<Asset>? = null
    /**
     * Load failures since the last success. When the count is already 3, the next failure opens
     * the error screen instead of the retry popup.
     */
    private var failureCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Created only after injection, because viewModelFactory is not set until
        // AndroidSupportInjection.inject has run.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[IdentitySettingDetailsViewModel::class.java]

        arguments?.let {
            assetType = it.getString("identityFeatureType") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentIdentitySettingDetailsBinding.inflate(inflater)
        val toolbar = mBinding.toolbar.root
        toolbarTitle = mBinding.root.findViewById(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener {
            navigateBack(it)
        }
        // A screen view event is published every time the view is created, including when the
        // fragment's view is rebuilt on return from the back stack.
        var screenName = viewModel.getScreenName(assetType)
        IdentityScreenAnalytics(
            screenName = screenName,
            category = "protection",
            trigger = "identity_settings",
            screenType = "details",
            screenDetails = "add_asset_settings"
        ).publish()
        return mBinding.root
    }

    /**
     * Reports identitySettingTitle as the only header id for BaseFragment's text resizing hook.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.identitySettingTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list area stays hidden behind the progress indicator until the first successful load
        // makes it visible.
        mBinding.frameLayout.visibility = View.INVISIBLE
        ProgressBarUtility.showProgress(requireContext())
        // The limit is read synchronously before the load starts, so it is already set when
        // updateHeader runs on the first result.
        loadAssetLimit()
        loadAssets()
        mBinding.imgAssertIcon.setOnClickListener {
            openAddAsset(it)
        }
        // Observer when trigger delete asset
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<Bundle>("delete_asset")
            ?.observe(viewLifecycleOwner) { bundle ->
                bundle?.let {
                    // The key is cleared before acting because LiveData redelivers its latest
                    // value to a new observer. Without this, a recreated view would run the delete
                    // again.
                    savedStateHandle?.set<Bundle>("delete_asset", null)
                    ProgressBarUtility.showProgress(requireContext())
                    // The progress shown here is hidden either by the failure branch of
                    // deleteAsset or, after a success, by the result of the reload.
                    deleteAsset()
                }
            }
        // Observes the back stack entry rather than the view, because the entry resumes when the
        // destination above it is popped, and only then is the privacy disclosure result there to
        // read.
        findNavController().currentBackStackEntry?.let { navBackStackEntry ->
            val entryObserver = LifecycleEventObserver { source, event ->
                onPrivacyDisclosureResult(navBackStackEntry, source, event)
            }
            navBackStackEntry.lifecycle.addObserver(entryObserver)
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Removing the entry observer when the view is destroyed keeps each recreated
                    // view from adding another observer that would navigate a second time.
                    navBackStackEntry.lifecycle.removeObserver(entryObserver)
                }
            })
        }
    }

    /**
     * Saves the row and opens the removal confirmation sheet with the asset under
     * "asset_item_data". The deletion itself waits for the "delete_asset" result observed in
     * onViewCreated.
     */
    override fun onDeleteAsset(assetItem: Asset) {
        val bundle = Bundle()
        deleteAsset = assetItem
        bundle.putParcelable("asset_item_data", assetItem)
        NavigationHelper.navigate(
            findNavController(),
            R.id.removeAssetBottomSheet,
            R.id.removeAssetBottomSheet,
            bundle
        )
    }

    private fun loadAssets() {
        // Each call observes the LiveData returned by fetchAssets. Any result hides the progress
        // indicator, including null or a status other than the two handled, which leaves the
        // screen unchanged.
        viewModel.fetchAssets(AssetType.getAssetType(assetType))
            .observe(viewLifecycleOwner) { result ->
                ProgressBarUtility.hideProgress()
                when (result?.getString("status")) {
                    "SUCCESS" -> {
                        // A missing response becomes an empty string, which is passed to
                        // parseAndGetAssetList.
                        val assetResult = result.getString("response") ?: ""
                        failureCount = 0
                        mBinding.frameLayout.visibility = View.VISIBLE
                        // The layout manager and a new adapter are set on every success, so a
                        // reload after a delete replaces the whole list.
                        mBinding.assetList.layoutManager = LinearLayoutManager(activity)
                        assets = viewModel.parseAndGetAssetList(assetResult, assetType)
                        val adapter =
                            AssetListAdapter(
                                assets!!,
                                assetType,
                                this@IdentitySettingDetailsFragment,
                                viewAdjustmentHandler
                            )
                        mBinding.assetList.setHasFixedSize(true)
                        mBinding.assetList.adapter = adapter
                        // The header is built from the parsed count, e.g. 2 parsed assets against
                        // a limit of 5 calls updateHeader(2, 5).
                        updateHeader(assets!!.size, assetLimit)
                        val itemDecoration =
                            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                        val drawable =
                            ContextCompat.getDrawable(requireContext(), R.drawable.vertical_divider)
                        if (drawable != null) {
                            itemDecoration.setDrawable(drawable)
                        }
                        // The divider is added only on the first successful load, so reloads
                        // reuse the one already on the RecyclerView.
                        if (mBinding.assetList.itemDecorationCount == 0) {
                            mBinding.assetList.addItemDecoration(itemDecoration)
                        }
                    }
                    Status.FAILURE.toString() -> {
                        // Trace: the first failure sees 0 and shows the popup, the second and
                        // third see 1 and 2 and also show it, and the fourth sees 3 and navigates
                        // to the error screen.
                        if (failureCount >= 3) {
                            // A missing error code is shown as "unknown code".
                            var errorCode = result.getString("error_code") ?: "unknown code"
                            // This pop keeps identitySettingsFragment on the stack while the error
                            // screen opens. The inclusive option built below is separate and
                            // travels inside the error data, next to the settings screen URI.
                            val options: NavOptions =
                                NavOptions.Builder().setPopUpTo(R.id.identitySettingsFragment, false)
                                    .build()
                            val errorAnalyticsSupportData =
                                ErrorAnalyticsSupportData("", "", "")
                            val data = ErrorSupportData(
                                errorCode,
                                getString(R.string.asset_api_failure_btn_text),
                                getString(R.string.go_to_settings),
                                errorAnalyticsSupportData,
                                NavigationUri.IDENTITY_SETTINGS_SCREEN.getUri().toString(),
                                NavOptions.Builder().setPopUpTo(R.id.identitySettingsFragment, true)
                                    .build()
                            ).toJson()
                            // The error data is serialized to JSON and passed as the argument of
                            // the ERROR_SUPPORT URI.
                            findNavController().navigate(
                                NavigationUri.ERROR_SUPPORT.getUri(data),
                                options
                            )
                        } else {
                            showErrorPopup()
                        }
                        // failureCount is reset on success, so only failures since the last good
                        // load count toward the limit of three.
                        failureCount++
                    }
                }
            }
    }

    private fun loadAssetLimit() {
        val assetLimitString = viewModel.fetchAssetLimit(assetType)
        assetLimit = if (!assetLimitString.isNullOrEmpty()) {
            assetLimitString.toInt()
        } else {
            0
        }
    }

    /**
     * Deletes an asset by observing the LiveData from the ViewModel and handling the result.
     */
    private fun deleteAsset() {
        // The protection score flag only decides the category1 field of the analytics events
        // published below.
        val isProtectionScoreEnabled = viewModel.isFeatureEnabled(feature = Feature.PROTECTION_SCORE)
        val hitCategory1 = if (isProtectionScoreEnabled) "protection_score" else ""

        val assetId = deleteAsset?.publicId ?: ""

        // The asset id comes from the row saved in onDeleteAsset, or is empty if none was saved.
        viewModel.removeAsset(assetId).observe(viewLifecycleOwner) { result ->
            when (result?.getString("status")) {
                "SUCCESS" -> {
                    // The snackbar names the removed asset by the label of the saved row.
                    SnackBarUtility.show(
                        mBinding.frameLayout,
                        getString(
                            R.string.remove_asset,
                            deleteAsset?.label
                        ),
                        0,
                        false
                    )
                    // On each branch the event differs only in assetType. Bank account and user
                    // name send fixed labels, and any other type sends assetType unchanged.
                    when(assetType) {
                        AssetType.BANK_ACCOUNT.value -> {
                            val screenName = viewModel.getRemoveAssetScreenName(assetType)
                            val assetId = deleteAsset?.publicId ?: ""
                            IdentityAssetActionEvents(
                                     hitEventId = "pps_asset_deleted",
                                     category = "setting",
                                     category1 = hitCategory1,
                                     trigger = "settings",
                                     result = "success",
                                     resultDetails = "200: Success",
                                     screenName = screenName,
                                     assetType = "bank_account",
                                     assetId = assetId,
                                     monitorType = "disabled"
                                 ).publish()
                        }
                        AssetType.USER_NAME.value -> {
                            val screenName = viewModel.getRemoveAssetScreenName(assetType)
                            val assetId = deleteAsset?.publicId ?: ""
                            IdentityAssetActionEvents(
                                hitEventId = "pps_asset_deleted",
                                category = "setting",
                                category1 = hitCategory1,
                                trigger = "settings",
                                result = "success",
                                resultDetails = "200: Success",
                                screenName = screenName,
                                assetType = "user_name",
                                assetId = assetId,
                                monitorType = "disabled"
                            ).publish()
                        }
                        else -> {
                            val screenName = viewModel.getRemoveAssetScreenName(assetType)
                            val assetId = deleteAsset?.publicId ?: ""
                            IdentityAssetActionEvents(
                                     hitEventId = "pps_asset_deleted",
                                     category = "setting",
                                     category1 = hitCategory1,
                                     trigger = "settings",
                                     result = "success",
                                     resultDetails = "200: Success",
                                     screenName = screenName,
                                     assetType = assetType,
                                     assetId = assetId,
                                     monitorType = "disabled"
                                 ).publish()
                        }
                    }
                    // The reload's result hides the progress shown before the delete and rebuilds
                    // the header, so the counts reflect the removal.
                    loadAssets()
                    viewModel.enableToSyncDashboardAPI()
                    viewModel.fetchAssetLimit()
                }
                "FAILURE" -> {
                    // Progress is hidden here because, unlike the success branch, no reload
                    // follows to hide it.
                    ProgressBarUtility.hideProgress()
                    // A missing code defaults to "1001". resultDetails joins code and message, so
                    // a missing message gives "1001: null".
                    var errorCode: String = result.getString("error_code", "1001")
                    var errorMessage = result.getString("error_msg")
                    when(assetType) {
                        AssetType.BANK_ACCOUNT.value -> {
                            val screenName = viewModel.getRemoveAssetScreenName(assetType)
                            val assetId = deleteAsset?.publicId ?: ""
                            IdentityAssetActionEvents(
                                hitEventId = "pps_asset_deleted",
                                category = "setting",
                                category1 = hitCategory1,
                                trigger = "settings",
                                result = "failure",
                                resultDetails = "${errorCode}: ${errorMessage}",
                                screenName = screenName,
                                assetType = "bank_account",
                                assetId = assetId,
                                monitorType = "disabled"
                            ).publish()
                        }
                        AssetType.USER_NAME.value -> {
                            val screenName = viewModel.getRemoveAssetScreenName(assetType)
                            val assetId = deleteAsset?.publicId ?: ""
                            IdentityAssetActionEvents(
                                hitEventId = "pps_asset_deleted",
                                category = "setting",
                                category1 = hitCategory1,
                                trigger = "settings",
                                result = "failure",
                                resultDetails = "${errorCode}: ${errorMessage}",
                                screenName = screenName,
                                assetType = "user_name",
                                assetId = assetId,
                                monitorType = "disabled"
                            ).publish()
                        }
                        else -> {
                            val screenName = viewModel.getRemoveAssetScreenName(assetType)
                            val assetId = deleteAsset?.publicId ?: ""
                            IdentityAssetActionEvents(
                                hitEventId = "pps_asset_deleted",
                                category = "setting",
                                category1 = hitCategory1,
                                trigger = "settings",
                                result = "failure",
                                resultDetails = "${errorCode}: ${errorMessage}",
                                screenName = screenName,
                                assetType = assetType,
                                assetId = assetId,
                                monitorType = "disabled"
                            ).publish()
                        }
                    }
                }
            }
        }
    }

    private fun navigateBack(it: View) {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Opens the add-asset sheet for the current type with "settings" as trigger. NavigationHelper
     * receives both the action id and the sheet's destination id.
     */
    private fun openAddAsset(it: View?) {
        val bundle = Bundle()
        bundle.putString("asset", assetType)
        bundle.putString("trigger", "settings")
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_identitySettingDetailsFragment_to_addAssetFragment,
            R.id.addIdentityBottomSheet,
            bundle
        )
    }

    /**
     * Called for every lifecycle event of the back stack entry, but acts only on ON_RESUME while a
     * "privacy_disclosure_data" result is present.
     */
    private fun onPrivacyDisclosureResult(navBackStackEntry: NavBackStackEntry, source: LifecycleOwner, event: Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains("privacy_disclosure_data")) {
            val bundle: Bundle? = navBackStackEntry.savedStateHandle.get("privacy_disclosure_data")
            // Remove the navigation result immediately.
            navBackStackEntry.savedStateHandle.remove<Bundle?>("privacy_disclosure_data")
            // Because the key is removed before navigating, a later resume (for example, after the
            // add sheet closes) finds nothing and does not reopen the sheet.
            bundle?.let {
                // A result without the is_from_privacy_disclosure flag is dropped, since its key
                // has already been removed.
                if (it.getBoolean("is_from_privacy_disclosure")) {
                    // Copies each form field from the result into a new bundle, so the add-asset
                    // sheet reopens with what was entered, plus the current type and the settings
                    // trigger.
                    val bundle = Bundle()
                    bundle.putString("asset", assetType)
                    bundle.putString("trigger", "settings")
                    bundle.putString("asset_id", it.getString("asset_id"))
                    bundle.putString("nick_name", it.getString("nick_name"))
                    bundle.putString("last_name", it.getString("last_name"))
                    bundle.putString("email_id", it.getString("email_id"))
                    bundle.putBoolean("isValid", it.getBoolean("isValid"))
                    bundle.putString("DOB_ID", it.getString("DOB_ID"))
                    bundle.putString("privacy_policy_accepted", it.getString("privacy_policy_accepted"))
                    bundle.putInt("is_credit_card_selected", it.getInt("is_credit_card_selected"))
                    bundle.putBoolean("is_add_button_enabled", it.getBoolean("is_add_button_enabled"))
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_identitySettingDetailsFragment_to_addAssetFragment,
                        R.id.addIdentityBottomSheet,
                        bundle
                    )
                }
            }
        }
    }

    /**
     * Shown on the first three failed loads. Try again shows progress and repeats loadAssets, and
     * dismiss pops this screen off the back stack.
     */
    private fun showErrorPopup() {
        PopupUtility.showPopup(
            context = requireContext(),
            title = getString(R.string.assetErrorTitle),
            description = getString(R.string.api_error_msg),
            primaryButtonText = getString(R.string.assetErrorTryAgain),
            secondaryButtonText = getString(R.string.assetErrorDismiss),
            primaryBtnClickListener = object : PopupUtility.OnClickListener {
                override fun onClick() {
                    // Progress must be shown again because the load's observer hides it on any
                    // result.
                    ProgressBarUtility.showProgress(requireContext())
                    loadAssets()
                }
            },
            secondaryBtnClickListener = object : PopupUtility.OnClickListener {
                override fun onClick() {
                    findNavController().popBackStack()
                }
            }
        )
    }

    /**
     * Fills the toolbar title and header texts from the view model's details for this type, the
     * used count and the limit.
     */
    private fun updateHeader(assetUsed: Int, assetLimit: Int) {
        val featureDetails =
            viewModel.getIdentityFeatureDetails(assetType, usedAssertCount = assetUsed, assetLimit)
        toolbarTitle.text = featureDetails.pageTitle
        mBinding.identitySettingTitle.text = featureDetails.identityDetailsTitle
        mBinding.identitySettingDesc.text = featureDetails.identityDetailsDesc
        mBinding.identityAssertAddText.text = featureDetails.identityAssertAddText
        mBinding.identityAssertAddLimitDesc.text = featureDetails.identityAssertAddLimitDesc

        // The add icon is only ever made visible here, never hidden, so for example 5 used of 5
        // leaves it in whatever state the layout or an earlier call left it.
        if (assetUsed != assetLimit) {
            mBinding.imgAssertIcon.visibility = View.VISIBLE
        }
    }

    companion object
}
