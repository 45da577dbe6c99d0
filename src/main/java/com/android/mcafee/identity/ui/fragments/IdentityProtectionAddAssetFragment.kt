/*
 * Shows the asset types a user can add for monitoring and routes a tap on one of them to the
 * matching add screen. onCreate injects dependencies and gets the view model, onCreateView builds
 * the toolbar and publishes screen analytics, and onViewCreated fills the privacy subtitle, starts
 * the asset-limit fetch and registers listeners for results left in this back stack entry's
 * savedStateHandle. observeAssetLimit, the retry dialog action and observeNetAvailability form a
 * retry loop: each fetch either fills the list, shows a retry dialog, or after repeated failures
 * opens the error-support screen. When there is no network, the no-internet screen is opened with
 * FETCH_ASSET_LIST, and its result later restarts the fetch.
 */
package com.android.mcafee.identity.ui.fragments

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.FragmentIdentityProtectionBinding
import com.android.mcafee.identity.ui.adapter.IdentityProtectionListAdapter
import com.android.mcafee.identity.ui.adapter.OnAssetListItemClickListener
import com.android.mcafee.identity.ui.viewmodel.IdentityProtectionViewModel
import com.android.mcafee.identity.utils.DialogUtil
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.IdentityTrigger
import com.zenrivio.dws.einstein.data.AssetLimit
import com.zenrivio.dws.einstein.data.AssetType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements OnAssetListItemClickListener so that the adapter built in showAssetList can report
 * taps back to onItemClick.
 */
class IdentityProtectionAddAssetFragment : BaseFragment(), OnAssetListItemClickListener {

    companion object {
        private val logTag = "simpleName"
        /**
         * Passed to the no-internet screen as the second URI argument, and compared against
         * EXTRA_DATA in observeNetAvailability to decide whether a fetch should be run again.
         */
        const val FETCH_ASSET_LIST = "FETCH_ASSET_LIST"
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mProductSettings: ProductSettings

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    /**
     * Taken from the activity's ViewModelProvider, so any fragment that asks the same activity's
     * provider for this class gets the same instance.
     */
    private lateinit var mViewModel: IdentityProtectionViewModel
    private lateinit var mBinding: FragmentIdentityProtectionBinding
    private lateinit var mIdentityProtectionListAdapter: IdentityProtectionListAdapter
    /**
     * Counts FAILURE results in a row and is reset on SUCCESS and when the error screen opens. For
     * example, failures one to three each show the retry dialog, and the fourth raises it to 4,
     * which is above 3, so navigateToErrorSupport runs and the count goes back to 0.
     */
    private var failureCount = 0


    /**
     * Click handler for the retry dialog. The button index is ignored, so every button this is
     * attached to runs the same check: with a connection it fetches again, and without one it
     * opens the no-internet screen. In both cases the dialog is dismissed afterwards.
     */
    private val assetLimitClickAction: (DialogInterface, Int) -> Unit = { dialog, _ ->
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            observeAssetLimit()
        } else {
            // Falls back to the app name from product settings when the fragment has no activity
            // or the resource lookup gives null.
            val titleText =
                activity?.resources?.getString(R.string.identity_protection)
                    ?: Utils.getAppName(mProductSettings)
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        titleText,
                        FETCH_ASSET_LIST
                    )
                )
            )
        }
        dialog.dismiss()
    }

    /**
     * Shows a progress indicator, calls fetchAssetLimit and observes the returned LiveData bundle
     * for the view's lifetime. The indicator is hidden on each emission before the "status" key is
     * checked, so every path clears it.
     */
    private fun observeAssetLimit() {
        ProgressBarUtility.showProgress(requireContext())
        mViewModel.fetchAssetLimit().observe(viewLifecycleOwner) {
            ProgressBarUtility.hideProgress()
            // A SUCCESS clears the failure streak, and the "response" string (empty when absent)
            // is parsed by the view model into AssetLimit items for the list.
            if (it?.getString("status") == "SUCCESS") {
                failureCount = 0
                showAssetList(
                    mViewModel.parseAssetsLimitResponse(
                        it.getString(
                            "response", ""
                        )
                    )
                )
            } else if (it?.getString("status") == "FAILURE") {
                // 1001 is used when the bundle carries no "error_code". The value is only
                // forwarded, as text, to the error-support screen.
                val errorCode = it.getInt("error_code", 1001)
                // After more than three failures in a row, show the error support screen
                if (++failureCount > 3) {
                    failureCount = 0
                    navigateToErrorSupport(errorCode.toString())
                } else {
                    DialogUtil.showDialog(
                        requireContext(),
                        getString(R.string.assetErrorTitle),
                        getString(R.string.getAssetErrorDesc),
                        getString(R.string.assetErrorTryAgain),
                        getString(R.string.assetErrorDismiss),
                        assetLimitClickAction
                    )
                    McLog.d(logTag, "Error to get product list ")
                }
            } else {
                // A null bundle or any status other than SUCCESS or FAILURE gets the same dialog
                // as a failure, but failureCount is left unchanged.
                showErrorDialog()
            }
        }
    }

    private fun showErrorDialog() {
        DialogUtil.showDialog(
            requireContext(),
            getString(R.string.assetErrorTitle),
            getString(R.string.getAssetErrorDesc),
            getString(R.string.assetErrorTryAgain),
            getString(R.string.assetErrorDismiss),
            assetLimitClickAction
        )
    }

    /**
     * Builds a new adapter on every successful fetch and replaces the previous one, passing this
     * fragment as the click listener.
     */
    private fun showAssetList(assetsLimitList: List<AssetLimit>) {
        val assetList = mViewModel.getAssetsLimitData(assetsLimitList)
        mIdentityProtectionListAdapter = IdentityProtectionListAdapter(assetList, this, viewAdjustmentHandler)
        mBinding.recyclerView.adapter = mIdentityProtectionListAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call, because viewModelFactory is a
        // lateinit field that is only set by the injector.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(IdentityProtectionViewModel::class.java)
    }

    /**
     * Inflates the binding, which onViewCreated and showAssetList depend on. The screen analytics
     * event is published each time the view is created, not only once per fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentIdentityProtectionBinding.inflate(inflater)

        val toolbar = mBinding.toolbar.root
        // The title is looked up by id from the binding root instead of being reached through the
        // toolbar binding.
        val toolbarTitle = mBinding.root.findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.title_dark_web)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back)) // Content description for the navigation icon
        toolbar.setNavigationOnClickListener {
            // Back navigation only pops this fragment off the back stack. No result is written for
            // the previous screen.
            findNavController().popBackStack()
        }

        val screenAnalytic = IdentityScreenAnalytics(
            category = "protection",
            trigger = "dashboard",
            screenName = "add_asset_list",
            screenType = "list",
            screenDetails = "add_asset_dwm_protection_score"
        )
        screenAnalytic.publish()

        return mBinding.root
    }

    /**
     * Supplies the add-info title as the only header id for text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.identity_add_info_title)
    }

    /**
     * Matches item.type against the AssetType string values. Email and phone open their own bottom
     * sheets, and the other listed types share the add-identity sheet, with the type passed as
     * "asset". A type that matches no branch does nothing.
     */
    override fun onItemClick(item: AssetLimit) {
        when {
            item.type == AssetType.EMAIL.value -> {
                navigateToAddEmail()
            }

            item.type == AssetType.PHONE.value -> {
                // The phone sheet gets only the "protection" trigger. Unlike the other sheets, no
                // asset name is passed.
                val bundle = Bundle()
                bundle.putString("trigger", "protection")
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.identityAddPhoneNumberBottomSheet,
                    R.id.identityAddPhoneNumberBottomSheet,
                    bundle
                )
            }

            item.type == AssetType.SSN.value -> {
                navigateToAddIdentity(AssetType.SSN.value)
            }

            item.type == AssetType.PASSPORT.value -> {
                navigateToAddIdentity(AssetType.PASSPORT.value)
            }

            item.type == AssetType.TAX_ID.value -> {
                navigateToAddIdentity(AssetType.TAX_ID.value)
            }

            item.type == AssetType.DRIVER_LICENSE.value -> {
                navigateToAddIdentity(AssetType.DRIVER_LICENSE.value)
            }

            item.type == AssetType.BANK_ACCOUNT.value -> {
                navigateToAddIdentity(AssetType.BANK_ACCOUNT.value)
            }

            item.type == AssetType.CREDIT_CARD.value -> {
                navigateToAddIdentity(AssetType.CREDIT_CARD.value)
            }

            item.type == AssetType.NATIONAL_ID.value -> {
                navigateToAddIdentity(AssetType.NATIONAL_ID.value)
            }

            item.type == AssetType.DATE_OF_BIRTH.value -> {
                navigateToAddIdentity(AssetType.DATE_OF_BIRTH.value)
            }

            item.type == AssetType.HEALTH_ID.value -> {
                navigateToAddIdentity(AssetType.HEALTH_ID.value)
            }

            item.type == AssetType.USER_NAME.value -> {
                navigateToAddIdentity(AssetType.USER_NAME.value)
            }
        }
    }

    /**
     * Every identity type reaches the same bottom sheet, which tells them apart only by the
     * "asset" string. The trigger here is "dashboard", whereas the email and phone paths send
     * "protection".
     */
    private fun navigateToAddIdentity(assetName: String) {
        val bundle = Bundle()
        bundle.putString("asset", assetName)
        bundle.putString("trigger", "dashboard")
        NavigationHelper.navigate(
            findNavController(),
            R.id.addIdentityBottomSheet,
            R.id.addIdentityBottomSheet,
            bundle
        )
    }

    /**
     * Opens the email sheet with an empty "email_value" so it starts blank. It also passes an
     * action id under "destination_path" for the sheet to read.
     */
    private fun navigateToAddEmail() {
        val bundle = Bundle()
        bundle.putString("email_value", "")
        bundle.putString("from_where", IdentityTrigger.IDENTITY_HOME.value)
        bundle.putInt(
            "destination_path",
            R.id.action_personalInfoMonitorFragment_to_dwsBreachCountProgressFragment
        )
        bundle.putString("trigger", "protection")
        NavigationHelper.navigate(
            findNavController(),
            R.id.addEmailBottomSheet,
            R.id.addEmailBottomSheet,
            bundle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both colors are null when the fragment has no context. In that case the subtitle text is
        // left as inflated, but the movement method below is still set.
        val colorPrimary =
            context?.resources?.getColor(R.color.secondaryTextColor, context?.theme)
        val hyperLinkColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        if (null != colorPrimary && null != hyperLinkColor) {
            val privacyText =
                mViewModel.privacyText(
                    requireContext(),
                    colorPrimary,
                    hyperLinkColor,
                    hyperLinkSpan
                )
            mBinding.txtSubTitle.text = privacyText
        }
        // LinkMovementMethod is what lets the ClickableSpan in the subtitle receive taps. The
        // transparent highlight stops the tapped link from being shaded.
        mBinding.txtSubTitle.movementMethod = LinkMovementMethod.getInstance()
        mBinding.txtSubTitle.highlightColor = Color.TRANSPARENT
        observeAssetLimit()
        observeNetAvailability()
        // Captured once, so the observers below stay tied to this fragment's entry even after
        // other screens are pushed on top of it.
        val currentBackStackEntry = findNavController().currentBackStackEntry
        val resultObserver =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Checked on every ON_RESUME of the entry, so returning from the privacy
                    // disclosure screen reopens the add sheet it came from. The key is removed
                    // after it is read so the same result is not handled on a later resume.
                    if (currentBackStackEntry?.savedStateHandle?.contains("privacy_disclosure_data") == true) {
                        val resultFromNested =
                            currentBackStackEntry.savedStateHandle.get<Bundle?>(
                                "privacy_disclosure_data"
                            )
                        currentBackStackEntry.savedStateHandle.remove<Bundle?>(
                            "privacy_disclosure_data"
                        )
                        // Rebuilds the arguments from the returned bundle. "trigger" is written
                        // several times and the last write wins: "settings" is replaced by
                        // "dashboard", and for email or phone it becomes "protection".
                        if (resultFromNested != null && resultFromNested.getBoolean("is_from_privacy_disclosure")) {
                            val bundle = Bundle()
                            bundle.putString(
                                "asset",
                                resultFromNested.getString("asset")
                            )
                            bundle.putString("trigger", "settings")
                            bundle.putString(
                                "asset_id",
                                resultFromNested.getString("asset_id")
                            )
                            bundle.putString(
                                "nick_name",
                                resultFromNested.getString("nick_name")
                            )
                            bundle.putString(
                                "email_id",
                                resultFromNested.getString("email_id")
                            )
                            bundle.putString(
                                "last_name",
                                resultFromNested.getString("last_name")
                            )
                            bundle.putString(
                                "privacy_policy_accepted",
                                resultFromNested.getString("privacy_policy_accepted")
                            )
                            bundle.putInt(
                                "is_credit_card_selected",
                                resultFromNested.getInt("is_credit_card_selected")
                            )
                            bundle.putBoolean(
                                "is_add_button_enabled",
                                resultFromNested.getBoolean("is_add_button_enabled")
                            )
                            bundle.putString("trigger", "dashboard")
                            // The email sheet receives the same extras as navigateToAddEmail, plus
                            // the entered email and the disclosure flags, so it can reopen with
                            // the user's input.
                            if (resultFromNested.getString("asset")
                                == AssetType.EMAIL.value
                            ) {
                                bundle.putString("from_where", IdentityTrigger.IDENTITY_HOME.value)
                                bundle.putInt(
                                    "destination_path",
                                    R.id.action_personalInfoMonitorFragment_to_dwsBreachCountProgressFragment
                                )
                                bundle.putString("trigger", "protection")
                                bundle.putString(
                                    "email_value",
                                    resultFromNested.getString("email_value")
                                )
                                bundle.putString(
                                    "privacy_policy_accepted",
                                    resultFromNested.getString("privacy_policy_accepted")
                                )
                                bundle.putBoolean(
                                    "is_from_privacy_disclosure",
                                    resultFromNested.getBoolean("is_from_privacy_disclosure")
                                )
                                NavigationHelper.navigate(
                                    findNavController(),
                                    R.id.addEmailBottomSheet,
                                    R.id.addEmailBottomSheet,
                                    bundle
                                )
                            } else if (resultFromNested.getString("asset")
                                == AssetType.PHONE.value
                            ) {
                                bundle.putString("trigger", "protection")
                                // The key is spelled with a leading space. The phone sheet gets
                                // the value only if it reads exactly the same key.
                                bundle.putString(
                                    " country_code",
                                    resultFromNested.getString(" country_code")
                                )
                                NavigationHelper.navigate(
                                    findNavController(),
                                    R.id.identityAddPhoneNumberBottomSheet,
                                    R.id.identityAddPhoneNumberBottomSheet,
                                    bundle
                                )
                            } else {
                                // Every other asset type forwards the original returned bundle,
                                // not the rebuilt one, so the keys pass through unchanged.
                                NavigationHelper.navigate(
                                    findNavController(),
                                    R.id.addIdentityBottomSheet,
                                    R.id.addIdentityBottomSheet,
                                    resultFromNested
                                )
                            }
                        }
                    }
                }
            }
        // The back stack entry's lifecycle can outlive this view. The removal on the view's
        // ON_DESTROY keeps a recreated view from adding a second observer to the same entry.
        currentBackStackEntry?.lifecycle?.addObserver(resultObserver)
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    currentBackStackEntry?.lifecycle?.removeObserver(resultObserver)
                }
            }
        )
        // The boost title shows only when the protection score is enabled and the view model also
        // approves it. It is hidden in every other case. The protection screen event is sent only
        // when the score is enabled.
        if (mViewModel.isProtectionScoreEnabled()) {
            mViewModel.sendProtectionScreenEvent()
            if (mViewModel.shouldShowPScoreBoostTitle()) {
                mBinding.tvBoostScoreTitle.visibility = View.VISIBLE
            } else {
                mBinding.tvBoostScoreTitle.visibility = View.GONE
            }
        } else {
            mBinding.tvBoostScoreTitle.visibility = View.GONE
        }
    }

    /**
     * Created when the fragment is constructed, so it already exists when onViewCreated hands it
     * to privacyText. A tap opens the info screen with isFromDashboard set to false.
     */
    private val hyperLinkSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            val bundle = Bundle().apply {
                putBoolean("isFromDashboard", false)
            }
            NavigationHelper.navigate(
                findNavController(),
                R.id.dwsInfoFragment,
                R.id.dwsInfoFragment,
                bundle
            )
        }

        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            // The superclass sets the link color and underline first. Only the underline is turned
            // back off, so the link keeps its color.
            tp.isUnderlineText = false
        }
    }

    /**
     * Watches this entry's savedStateHandle for the bundle the no-internet screen leaves under
     * "NO_INTERNET_BUNDLE". The key is removed only when NET_AVAILABLE is true, and the fetch runs
     * again only when EXTRA_DATA equals FETCH_ASSET_LIST. A bundle for any other request is
     * cleared without a fetch.
     */
    private fun observeNetAvailability() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle?>(
            "NO_INTERNET_BUNDLE"
        )?.observe(viewLifecycleOwner) {
            if (it?.getBoolean("NET_AVAILABLE", false) == true) {
                val postArg = it.getString("EXTRA_DATA", "")
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle?>(
                    "NO_INTERNET_BUNDLE"
                )
                if (!TextUtils.isEmpty(postArg) && postArg == FETCH_ASSET_LIST) {
                    observeAssetLimit()
                }
            }
        }
    }

    /**
     * Pops back to identityProtectionFragment, keeping that fragment, before opening the error
     * screen, so this add-asset screen is removed from the stack. The error data is serialized to
     * JSON inside the URI. It names the add-asset URI as the next screen, with an inclusive pop of
     * identityProtectionFragment for that screen's back button.
     */
    private fun navigateToErrorSupport(apiErrorCode: String) {
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.identityProtectionFragment, false).build()
        // The analytics fields are sent as empty strings. Only the error code, the titles and the
        // navigation targets carry values.
        val errorAnalyticsSupportData = ErrorAnalyticsSupportData(
            analyticsScreenName = "",
            analyticsScreenDetails = "",
            analyticsScreenFlow = ""
        )
        val errorSupportData = ErrorSupportData(
            errorCode = apiErrorCode,
            screenTitle = getString(R.string.identity_protection),
            primaryActionBtnText = getString(R.string.identity_protection),
            analyticsSupportData = errorAnalyticsSupportData,
            nextScreenOfErrorScreen = NavigationUri.URI_DWS_Add_ASSET.getUri().toString(),
            backBtnOfErrorScreenNext = NavOptions.Builder()
                .setPopUpTo(R.id.identityProtectionFragment, true).build()
        )
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(errorSupportData.toJson()),
            navOptions
        )
    }
}
