/*
 * Shows the VPN settings screen: a list of setting rows, a kill-switch (safe reconnect) toggle
 * with a linked explanation, and a VPN protocol card, each leading to its own navigation
 * destination. The view model owns the kill-switch selection and its stored state. The fragment
 * flips the selection and animates the toggle from it. It then stores the change at once or, while
 * the VPN is connected, asks for a restart and hands the selection to a progress destination.
 * Outcomes from later screens come back through saved-state LiveData on this back stack entry and
 * are handled once, then removed. The app-list row dims the screen, fetches the list, and
 * navigates when a fresh non-empty list arrives.
 */
package com.zenrivio.vpn.ui.home

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.util.SpannableUtils
import com.android.mcafee.widget.AlertDialog
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.adapter.VpnSettingItemsListAdapter
import com.zenrivio.vpn.ui.databinding.FragmentVpnSettingsBinding
import com.zenrivio.vpn.ui.fragment.VpnSecureDialog
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import com.zenrivio.vpn.ui.viewmodel.VpnSettingsModel
import com.zenrivio.vpn.ui.viewmodel.VpnSettingsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class VpnSettingsFragment : BaseFragment(), VpnSettingItemsListAdapter.OnVpnSettingItemListener {

    /**
     * Gives the base class the screen title id so it can resize that header's text; the list holds
     * just that one id.
     */
    public override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return java.util.Arrays.asList(R.id.screenTitle)
    }

    /**
     * Read only for isVPNConnected, which decides whether a kill-switch change needs a VPN restart
     * first.
     */
    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created in onCreate after injection. Holds the kill-switch selection, the restart failure
     * counter and the app-list LiveData, so these outlive a recreated view.
     */
    lateinit var mViewModel: VpnSettingsViewModel

    /**
     * Loader animation inside the loading overlay. It is bound in onCreateView and cancelled in
     * onStop, so onStop relies on the view having been created.
     */
    private lateinit var mImgPageLoad: LottieAnimationView
    private lateinit var mSettingsItemsListAdapter: VpnSettingItemsListAdapter
    private lateinit var mBinding : FragmentVpnSettingsBinding
    /**
     * Bound lazily by updateKillSwitchToggleAnimation as well as in onViewCreated, because the
     * first redraw runs before onViewCreated assigns it.
     */
    private lateinit var mSafeReconnectToggle: LottieAnimationView

    /**
     * Picks one of eight raw animations from three inputs: the selection held in the view model,
     * whether to play a transition or show the idle frame, and text direction. Example: selection
     * on, isAnimated false, left-to-right text gives toggle_on_idle. Selection off, isAnimated
     * true, right-to-left text gives toggle_off_ar.
     */
    private fun updateKillSwitchToggleAnimation(isAnimated: Boolean) {
        // Without this guard, the first call from onViewCreated would throw on the unset lateinit,
        // because that call comes before the explicit assignment.
        if (!::mSafeReconnectToggle.isInitialized) {
            mSafeReconnectToggle = mBinding.killSwitchToggle
        }

        // Direction is judged from the localized description text, so a right-to-left translation
        // selects the "_ar" animations.
        val toggleText = getText(R.string.kill_switch_short_desc).toString()
        val isRightToLeft = CommonPhoneUtils.isRTL(toggleText)

        val toggleAnimationRawId = when {
            mViewModel.mKillSwitchSelectedState -> when {
                isAnimated -> when {
                    isRightToLeft -> R.raw.toggle_on_ar
                    else -> R.raw.toggle_on
                }
                else -> when {
                    isRightToLeft -> R.raw.toggle_on_idle_ar
                    else -> R.raw.toggle_on_idle
                }
            }

            else -> when {
                isAnimated -> when {
                    isRightToLeft -> R.raw.toggle_off_ar
                    else -> R.raw.toggle_off
                }

                else -> when {
                    isRightToLeft -> R.raw.toggle_off_idle_ar
                    else -> R.raw.toggle_off_idle
                }
            }
        }
        PPSAnimationUtil.startAnimation(mSafeReconnectToggle, toggleAnimationRawId, 0, 1.0f, null)
    }

    /**
     * Builds "<description> <link text>." in three parts. The description and trailing period use
     * the secondary color; only the link text uses the primary color and carries the click span.
     * Needs an attached context, because the colors and strings are force-unwrapped.
     */
    private fun buildKillSwitchLearnMoreText(csPrivacyPolicy: ClickableSpan): SpannableStringBuilder {
        val secondaryTextColor = context?.resources?.getColor(R.color.secondaryTextColor, context?.theme)
        val primaryColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        val spannableTextBuilder = SpannableStringBuilder()

        val preLinkText = context?.resources?.getString(R.string.safe_reconnect_short_desc)
        // The added space separates the description from the link text, since the pieces are
        // appended with no separator.
        val modifiedPrelinkText = "$preLinkText "

        spannableTextBuilder.append(
            SpannableUtils.spanText(
                secondaryTextColor!!,
                0,
                modifiedPrelinkText.length,
                modifiedPrelinkText
            )
        )

        val linkText = context?.resources?.getString(R.string.kill_switch_learn_more)
        spannableTextBuilder.append(
            SpannableUtils.spanWithHyperLinkText(
                primaryColor!!,
                0,
                linkText!!.length,
                linkText,
                csPrivacyPolicy
            )
        )

        // The period is its own one-character span, so it keeps the secondary color instead of
        // joining the link.
        spannableTextBuilder.append(SpannableUtils.spanText(secondaryTextColor, 0, 1, "."))
        return spannableTextBuilder
    }

    /**
     * Same three-part layout as the kill-switch text but with the protocol description in front.
     * The link text reuses the same learn-more string.
     */
    private fun buildVpnProtocolText(csPrivacyPolicy: ClickableSpan): SpannableStringBuilder {
        val secondaryTextColor = context?.resources?.getColor(R.color.secondaryTextColor, context?.theme)
        val primaryColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        val spannableTextBuilder = SpannableStringBuilder()

        val preLinkText = context?.resources?.getString(R.string.vpn_protocol_description)
        val modifiedPrelinkText = "$preLinkText "

        spannableTextBuilder.append(
            SpannableUtils.spanText(
                secondaryTextColor!!,
                0,
                modifiedPrelinkText.length,
                modifiedPrelinkText
            )
        )

        val linkText = context?.resources?.getString(R.string.kill_switch_learn_more)
        spannableTextBuilder.append(
            SpannableUtils.spanWithHyperLinkText(
                primaryColor!!,
                0,
                linkText!!.length,
                linkText,
                csPrivacyPolicy
            )
        )

        spannableTextBuilder.append(SpannableUtils.spanText(secondaryTextColor, 0, 1, "."))
        return spannableTextBuilder
    }

    /**
     * Redraws the idle toggle on every resume, so it matches the selection after returning from
     * other screens.
     */
    public override fun onResume() {
        super.onResume()

        updateKillSwitchToggleAnimation(false)
    }

    /**
     * Cancels the loader, runs the view model's app-list unregister step, and records a new
     * screen-load start time for screen analytics.
     */
    public override fun onStop() {
        super.onStop()

        mImgPageLoad.cancelAnimation()
        mViewModel.unregisterAppListroadcast()

        // Set Screen  Load Start Time
        AnalyticsUtil.setScreenLoadStartTime()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the view model lookup, because viewModelFactory is an
        // injected lateinit and reading it earlier throws. The view model is scoped to this
        // fragment, so the same instance is returned across view recreation.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(this, viewModelFactory)
            .get(VpnSettingsViewModel::class.java)
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mBinding = FragmentVpnSettingsBinding.inflate(inflater)
        // Requires the binding above. Kept for onStop and for the app-list loading overlay.
        mImgPageLoad = mBinding.imgLoadPage.root
        setupViews()

        // Published on every view creation, including when the view is rebuilt on returning from
        // the back stack.
        VpnScreenAnalytics(
            category = "setting",
            trigger = "manual",
            screenName = "settings_secure_vpn_overview",
            screenType = "menu"
        ).publish()

        return mBinding.root
    }

    /**
     * The result observers are tied to the view lifecycle owner, so they are registered here and
     * again on each view recreation.
     */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeKillSwitchRestartResult()

        observeSafeReconnectDismissResult()

        // Draws the idle toggle before the click listener is attached; this call binds
        // mSafeReconnectToggle through its own guard.
        updateKillSwitchToggleAnimation(false)

        mSafeReconnectToggle = mBinding.killSwitchToggle
        mSafeReconnectToggle.setOnClickListener { view1: View? ->
            this.onKillSwitchToggleClicked(
                view1!!
            )
        }

        val arguments = getArguments()
        if(arguments != null) {
            // A notification can open this screen with a flag that shows the secure dialog in its
            // safe-reconnect mode.
            val isSafeReconnect = arguments.getBoolean("isFromSafeReconnectNotification")
            McLog.d(TAG, "isFromSafeReconnect : $isSafeReconnect")
            if(isSafeReconnect){
                var vpnSecureDialog = VpnSecureDialog(isChromeOS())
                vpnSecureDialog.setISSafeReconnectNotificationFlow(true)
                // Removing the flag keeps the dialog from reappearing when the view is recreated,
                // because getBoolean then returns false.
                arguments.remove("isFromSafeReconnectNotification")
                vpnSecureDialog.show(requireActivity().supportFragmentManager, "VpnSecureDialog")
            }
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Order matters: the adapter is created before updateSettingsItems runs, since that method
     * does nothing while the adapter is unset.
     */
    private fun setupViews() {
        // Setup toolbar
        mBinding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
            setNavigationOnClickListener { onBackClicked(it) }
        }

        // Setup vpn setting item list
        mBinding.vpnSettingFeatures.apply {
            layoutManager = LinearLayoutManager(activity)
            // The fragment listens to the list rows; row clicks go to vpnSettingItemClick and row
            // toggles to onToggleChanged.
            mSettingsItemsListAdapter = VpnSettingItemsListAdapter(this@VpnSettingsFragment, viewAdjustmentHandler)
            setHasFixedSize(true)
            adapter = mSettingsItemsListAdapter
        }

        updateSettingsItems()

        mBinding.killSwitchLearnMoreTv.apply {
            text = buildKillSwitchLearnMoreText(object : ClickableSpan() {
                override fun onClick(view: View) {
                    NavigationHelper.navigate(
                        findNavController(), R.id.action_vpnSettingsFragment_to_killSwitchLearnMoreFragment,
                        R.id.killSwitchLearnMoreFragment
                    )
                }

                // Removes the default underline, so the link is shown by color alone.
                override fun updateDrawState(textPaintObject: TextPaint) {
                    textPaintObject.isUnderlineText = false
                }
            })
            // Without a link movement method, the clickable span would not receive taps.
            setMovementMethod(LinkMovementMethod.getInstance())
        }

        mBinding.tvVpnProtocolDesc.apply{
            text = buildVpnProtocolText(object : ClickableSpan(){
                override fun onClick(widget: View){
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_vpnSettingsFragment_to_vpn_protocol_bottom_sheet,
                        R.id.vpn_protocol_bottom_sheet
                    )
                }
                override fun updateDrawState(ds: TextPaint){
                    ds.isUnderlineText = false
                }
            })
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Tapping the whole protocol card opens the protocol settings, while the link inside its
        // description opens the bottom sheet instead.
        mBinding.cvVpnProtocol.setOnClickListener{
            onVpnProtocolClicked(it)
        }
    }

    private fun onVpnProtocolClicked(view: View){
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_vpnSettingsFragment_to_vpn_protocol_settings,
            R.id.vpn_protocol_settings
        )
    }

    /**
     * Called by the app-list observer with a non-empty list. Undoes the dimming and overlay that
     * vpnSettingItemClick set up, then passes the list as the "app_list" argument.
     */
    private fun navigateToAppList(appList: String) {
        val arguments = Bundle()
        arguments.putString("app_list", appList)

        // Restore VpnSettingsFragment once AppList success/failure is received and app list page is shown
        mBinding.mainLayout.alpha = 1.0f
        mBinding.loadingLayout.visibility = View.GONE

        NavigationHelper.navigate(
            findNavController(),
            R.id.action_vpnSettingsFragment_to_appListFragment,
            R.id.appListFragment, arguments
        )
    }

    /**
     * Listens on this fragment's back stack entry for the outcome of the kill-switch restart,
     * which arrives as a Bundle under "kill_switch_restart_vpn_response".
     */
    private fun observeKillSwitchRestartResult(){
        val currentBackStackEntry = findNavController().currentBackStackEntry
        if (currentBackStackEntry != null) {
            val navBackStackEntry: NavBackStackEntry = currentBackStackEntry
            val savedStateHandle = navBackStackEntry.savedStateHandle
            if (savedStateHandle != null) {
                val result = savedStateHandle.getLiveData<Bundle>("kill_switch_restart_vpn_response")
                if (result != null) {
                    result.observe(getViewLifecycleOwner(), Observer<Bundle?> { bundle: Bundle? ->
                        if (bundle != null) {
                            // A true status means the restart worked, so the selection is stored
                            // and confirmed with a snackbar.
                            if (bundle.getBoolean(
                                    "kill_switch_restart_vpn_status",
                                    false
                                )
                            ) {
                                // VPN restart success
                                mViewModel.updateKillSwitchState(mViewModel.mKillSwitchSelectedState)
                                showKillSwitchStateSnackbar()
                            } else {
                                // VPN restart failed
                                mViewModel.killSwitchVpnRestartCount += 1
                                // Failures are counted in the view model. The first three show the
                                // retry bottom sheet; the fourth reverts the selection and opens
                                // error support. Example: a counter of 3 becomes 4 on the next
                                // failure, 4 > 3, so the error path runs with the bundle's error
                                // code, or "" if none was sent.
                                if (mViewModel.killSwitchVpnRestartCount > 3) {
                                    resetKillSwitchSelection()

                                    navigateToErrorSupport(bundle.getString("error_code", ""))
                                } else {
                                    val arguments = bundleOf(
                                        "kill_switch_state" to mViewModel.mKillSwitchSelectedState
                                    )
                                    NavigationHelper.navigate(
                                        findNavController(),
                                        R.id.action_vpnSettingsFragment_to_killSwitchErrorBottomSheet,
                                        R.id.killSwitchErrorBottomSheet,
                                        arguments
                                    )
                                }
                            }
                            // Clear the result after processing
                            val navBackStackEntry = findNavController().currentBackStackEntry
                            // Removing the key stops the same Bundle from being delivered again
                            // when the observer is re-registered after view recreation.
                            if (navBackStackEntry != null) {
                                val navBackStackEntry: NavBackStackEntry = navBackStackEntry
                                val savedStateHandle = navBackStackEntry.savedStateHandle
                                if (savedStateHandle != null) {
                                    savedStateHandle.remove<Bundle>("kill_switch_restart_vpn_response")
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Same pattern for the safe-reconnect error dialog. The LiveData starts as false, which is
     * ignored; a true value reverts the selection.
     */
    private fun observeSafeReconnectDismissResult(){
        val currentBackStackEntry = findNavController().currentBackStackEntry
        if (currentBackStackEntry != null) {
            val savedStateHandle = currentBackStackEntry.savedStateHandle
            if (savedStateHandle != null) {
                val result = savedStateHandle.getLiveData<Boolean>("safe_reconnect_dismiss_error_dialog", false)
                if (result != null) {
                    result.observe(getViewLifecycleOwner(), Observer<Boolean> { isDismissed ->
                        if (isDismissed) {
                            resetKillSwitchSelection()

                            // Clear the result after processing
                            val navBackStackEntry = findNavController().currentBackStackEntry
                            // Cleared so a recreated view does not revert the selection a second
                            // time.
                            if (navBackStackEntry != null) {
                                val navBackStackEntry: NavBackStackEntry = navBackStackEntry
                                val savedStateHandle = navBackStackEntry.savedStateHandle
                                if (savedStateHandle != null) {
                                    savedStateHandle.remove<Boolean>("safe_reconnect_dismiss_error_dialog")
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Opens error support through a deep-link URI that carries a JSON payload. ksNavOptions pops
     * back to this fragment but keeps it, so only the screens above it are removed. The inclusive
     * navOptions travel inside the payload, together with this screen's URI and the go-to-settings
     * label.
     */
    private fun navigateToErrorSupport(errorCode: String) {
        val ksNavOptions = NavOptions.Builder()
            .setPopUpTo(R.id.vpnSettingsFragment, false)
            .build()

        val errorAnalyticsSupportData = ErrorAnalyticsSupportData(
            "error",
            "reinstall_vpn_error_failure",
            "kill_switch"
        )

        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.vpnSettingsFragment, true)
            .build()

        val ksErrorSupportData = ErrorSupportData(
                errorCode,
                "",
                getString(R.string.go_to_settings),
                errorAnalyticsSupportData,
                NavigationUri.VPN_SETTING_SCREEN.getUri(false).toString(),
                navOptions
            ).toJson()

        findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(ksErrorSupportData), ksNavOptions)
    }

    /**
     * Flips the selection first, so both the animation and the restart dialog see the new value.
     * If the VPN is not connected, the change is stored directly; otherwise it waits on the
     * restart dialog.
     */
    private fun onKillSwitchToggleClicked(view: View) {
        mViewModel.mKillSwitchSelectedState = !mViewModel.mKillSwitchSelectedState

        updateKillSwitchToggleAnimation(true)

        if (mAppLocalStateManager.isVPNConnected()) {
            showRestartVpnDialog()
        } else {
            mViewModel.updateKillSwitchState(mViewModel.mKillSwitchSelectedState)
        }
    }

    /**
     * Loads the row models from the view model into the adapter; skipped while the adapter is not
     * yet built.
     */
    private fun updateSettingsItems() {
        if (::mSettingsItemsListAdapter.isInitialized) {
            val vpnSettingsItems = mViewModel.getVpnSettingsData()
            mSettingsItemsListAdapter.setVpnServicesListItems(vpnSettingsItems)
        }

    }

    /**
     * Has the view model reset the selection, then redraws the toggle as idle so the screen
     * matches without playing a transition.
     */
    private fun resetKillSwitchSelection() {
        mViewModel.resetKillSwitchSelectedState()
        updateKillSwitchToggleAnimation(false)
    }

    /**
     * Reads the stored state back, not the selection. That state picks the on or off message and
     * the analytics detail published with the snackbar.
     */
    private fun showKillSwitchStateSnackbar() {
        val killSwitchState = mViewModel.getKillSwitchState()
        val analyticsMessage: String
        if (killSwitchState) {
            SnackBarUtility.show(
                mBinding.getRoot(),
                String.format(getString(R.string.safe_reconnect_is_turned_on)),
                0
            )
            analyticsMessage = "vpn_kill_switch_on"
        } else {
            SnackBarUtility.show(
                mBinding.getRoot(),
                String.format(getString(R.string.safe_reconnect_is_turned_off)),
                0,
                true
            )
            analyticsMessage = "vpn_kill_switch_off"
        }
        VpnScreenAnalytics(
            trigger = "manual",
            screenName = "snackbar_notification",
            screenType = "education",
            screenDetails = analyticsMessage,
            feature = "kill_switch"
        ).publish()
        // The animation follows the selection, and the stored state only decides whether it plays:
        // on plays the transition, off shows the idle frame.
        updateKillSwitchToggleAnimation(killSwitchState)
    }

    /**
     * Logs the pop-up, then asks for a VPN restart. Confirming sends the current selection to the
     * progress destination, whose outcome comes back through observeKillSwitchRestartResult.
     * Declining or cancelling reverts the selection.
     */
    private fun showRestartVpnDialog() {
        VpnScreenAnalytics(
            category = "setting",
            trigger = "manual",
            screenName = "settings_restart_secure_vpn",
            screenType = "pop_up",
            screenDetails = "settings_restart_vpn",
            feature = "kill_switch"
        ).publish()


        AlertDialog.Builder(requireActivity())
            .setTitle(requireContext().resources.getString(R.string.vpn_retry_dialog_title))
            .setMessage(requireContext().resources.getString(R.string.kill_switch_restart_vpn_desc))
            .setPositiveButton(requireContext().resources.getString(R.string.vpn_retry_dialog_primary_button_text))
            { dialog: DialogInterface, _: Int ->
                val arguments = bundleOf(
                    "kill_switch_state" to mViewModel.mKillSwitchSelectedState
                )
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_vpnSettingsFragment_to_killSwitchProgressFragment,
                    R.id.killSwitchProgressFragment,
                    arguments
                )
                dialog.dismiss()
            }
            .setNegativeButton(requireContext().resources.getString(R.string.vpn_retry_dialog_secondary_button_text))
            { dialog: DialogInterface, _: Int ->
                resetKillSwitchSelection()
                dialog.dismiss()
            }
            .setOnCancelListener { dialog: DialogInterface ->
                resetKillSwitchSelection()
            }
            .show()
    }

    /**
     * Handles toggles reported by list rows, acting only on id 4. Unlike the standalone toggle, it
     * takes the reported state instead of flipping, and it does not redraw the toggle animation.
     */
    override fun onToggleChanged(item: VpnSettingsModel, state: Boolean) {
        if (item.vpnSettingId == 4) // kill Switch
        {
            mViewModel.mKillSwitchSelectedState = state

            if (mAppLocalStateManager.isVPNConnected()) {
                showRestartVpnDialog()
            } else {
                mViewModel.updateKillSwitchState(state)
            }
        }
    }

    /**
     * Ids 1 and 2 navigate straight away, and 3 loads the app list first; any other id is ignored.
     */
    override fun vpnSettingItemClick(item: VpnSettingsModel) {
        when (item.vpnSettingId) {
            1 -> NavigationHelper.navigate(
                findNavController(),
                R.id.action_vpnSettingsFragment_to_VpnProtectMeSettingFragment,
                R.id.VpnProtectMeSettingFragment
            )
            2 -> NavigationHelper.navigate(
                findNavController(),
                R.id.action_vpnSettingsFragment_to_VpnNotificationSettingFragment,
                R.id.VpnNotificationSettingFragment
            )
            3 -> {
                // Only one observer is kept for this row; it ignores the cached list and is
                // removed once the fresh list is received.
                val appsListLiveData = mViewModel.getAppsListLiveData()
                // LiveData hands its current value to a new observer at once, so a list left from
                // an earlier fetch would arrive first. Recording that here lets the observer drop
                // that one delivery.
                val hasCachedList = appsListLiveData.value != null
                appsListLiveData.removeObservers(getViewLifecycleOwner())
                appsListLiveData.observe(
                    getViewLifecycleOwner(),
                    object : Observer<String> {
                        private var skipCachedList = hasCachedList
                        override fun onChanged(appList: String) {
                            // Example: on a second tap with a cached list, the first delivery is
                            // skipped and the fetch's new value navigates. On a first tap with no
                            // value, nothing is delivered until the fetch, and the first non-empty
                            // list navigates.
                            if (skipCachedList) {
                                skipCachedList = false
                                return
                            }
                            // An empty string neither navigates nor removes the observer, so it
                            // keeps waiting for a later value.
                            if (appList.length > 0) {
                                // Removed before navigating, so later updates to the list cannot
                                // navigate again.
                                appsListLiveData.removeObserver(this)
                                navigateToAppList(appList)
                            }
                        }
                    })

                // Display loading screen while fetching data for app list
                mBinding.mainLayout.alpha = 0.4f
                mBinding.loadingLayout.alpha = 1.0f
                mBinding.loadingLayout.visibility = View.VISIBLE
                PPSAnimationUtil.startAnimation(mImgPageLoad, R.raw.progress_ring_loader, -1, 1.0f)

                // The observer is registered before the fetch starts, so a value set during
                // fetchAppList is not missed.
                mViewModel.fetchAppList()
            }
        }
    }

    /**
     * On ChromeOS, adds a bottom margin under the kill-switch link text and a top margin on the
     * identity icon, and applies dimension-based spacing to the list and title. Dimensions are
     * converted to pixels and truncated by toInt.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(
            mBinding.killSwitchLearnMoreTv,
            ViewAdjustmentUtils.Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .build()
        )
        adjustMarginAndPadding(
            mBinding.imgIdentitySettingIcon,
            ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_28dp).toInt()).build()
        )
        adjustMarginAndPadding(mBinding.vpnSettingFeatures, R.dimen.dimen_20dp)
        adjustMarginAndPadding(mBinding.screenTitle, R.dimen.dimen_32dp)
    }

    companion object {
        private const val TAG: String = "VpnSettingsFragment"
    }
}
