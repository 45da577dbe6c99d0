/*
 * Shows the user's trusted Wi-Fi networks and controls the button that adds or scans the currently
 * connected network. onCreate injects dependencies, builds the view model and reads the connected
 * network's SSID and BSSID. onCreateView sets up the toolbar and text, then runs at most one
 * action passed in the arguments. onViewCreated binds the list, watches the back stack entry for
 * results left by the rename, delete and add screens, and routes button clicks through Wi-Fi and
 * location checks. The ssid and bssid fields and lastTrigger are shared state, refreshed on every
 * resume and read by the analytics calls.
 */
package com.zenrivio.safewifi.ui.fragment.trustwifi

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.TextView
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.adapter.TrustedWifiListAdapter
import com.zenrivio.safewifi.ui.analytics.WifiEventAnalytics
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.databinding.FragmentTrustedWifiListBinding
import com.zenrivio.safewifi.ui.utils.WifiUtils
import com.zenrivio.safewifi.ui.viewmodel.TrustWifiListViewModel
import com.zenrivio.safewifi.ui.viewmodel.TrustedWifiListModel
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.launch
import javax.inject.Inject

class TrustedWifiListFragment : BaseFragment(), TrustedWifiListAdapter.OnTrustedWifiItemClickListener {
    /**
     * Assigned in onCreateView, so any member that touches the views must run after the view has
     * been created.
     */
    private lateinit var mBinding: FragmentTrustedWifiListBinding

    @Inject
    internal lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var mStateManager: AppStateManager

    @Inject
    lateinit var permissionUtils: PermissionUtils

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate from the injected factory, which makes it available before any view
     * callback runs.
     */
    private lateinit var mViewModel: TrustWifiListViewModel

    /**
     * Trigger label sent with analytics events; it starts as "setting" and becomes "manual" after
     * a successful add that came in through the fragment arguments.
     */
    private var lastTrigger: String = "setting"

    /**
     * BSSID of the connected network, filled by updateCurrentWifi in onCreate and again in
     * onResume, and used to decide whether that network is already trusted.
     */
    private lateinit var bssid: String
    private lateinit var ssid: String

    /**
     * Both fields are read again on every call, so they follow the network the device is on when
     * the fragment is created or resumed.
     */
    private fun updateCurrentWifi() {
        ssid = WifiUtils.getConnectionInfo(context)?.ssid ?: ""
        // Kotlin's toString on a null receiver returns the text "null", so with no connection info
        // bssid holds that text while ssid falls back to an empty string.
        bssid = WifiUtils.getConnectionInfo(context)?.bssid.toString()
    }

    private fun publishEvent(
        eventID: String,
        screen: String,
        result: String,
        reason: String,
        trigger: String
    ) {
        // Every event from this screen shares the same fixed category strings and the count 1, and
        // eventID fills both of the first two positions; only the screen, result, reason and
        // trigger change between calls.
        WifiEventAnalytics(eventID, eventID, "network_scan", "protection", "", trigger, screen, result, reason, "", "", "", "", "", "", "", "", "", "", 1).publish()
    }

    private fun showSnackBar(textMessage: String, isError: Boolean) {
        val v = mBinding.root
        SnackBarUtility.show(v, textMessage, isError = isError)
    }

    /**
     * Runs on the view lifecycle scope, so the lookup and the view updates are cancelled once the
     * view is destroyed.
     */
    private fun updateAddWifiBtnVisibility() {
        viewLifecycleOwner.lifecycleScope.launch {
            val count:Int = mViewModel.checkCurrentWifiInList(bssid)
            McLog.d(TAG, "count : $count")
            McLog.d(TAG, "wifi state:" + mAppLocalStateManager.wifiState)
            // The button is hidden only when the current BSSID is already listed and wifiState
            // equals 1; for example, count 1 with wifiState 2, or count 0 with any state, keeps it
            // visible.
            if ((count > 0) && (mAppLocalStateManager.wifiState == 1)) {
                mBinding.addWifiBtn.visibility = View.GONE
                WifiScreenAnalytics("", "protection", "settings", 0, "wifi_list", "", "menu", "", "", "trusted_wi-fi").publish()
                McLog.d(TAG, "setting visibility to GONE")
            } else {
                mBinding.addWifiBtn.visibility = View.VISIBLE
                // The label chosen here also picks the destination, because the click handler
                // compares the button text against these same two strings.
                if (mStateManager.autoWifiScanStatus) {
                    mBinding.addWifiBtn.text = getString(R.string.add_a_wifi_btn_text)
                    WifiScreenAnalytics("", "protection", "manual", 0, "trusted_list_add_wifi", "", "details", "", "", "trusted_wi-fi").publish()
                } else {
                    mBinding.addWifiBtn.text = getString(R.string.scan_current_wifi_btn_text)
                }
                McLog.d(TAG, "setting visibility to VISIBLE")
            }
        }
    }

    private fun navigateToLocationBottomSheet() {
        findNavController().navigate(NavigationUri.DEVICE_LOCATION_BOTTOM_SHEET.getUri())
    }

    /**
     * Adds a 24dp bottom margin to the add button and a 10dp top margin to the title on top of the
     * base class adjustments.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        mBinding.addWifiBtn.adjustMarginAndPadding(
            margin = ViewAdjustmentUtils.Margin.Builder().setBottom(
                resources.getDimension(
                    R.dimen.dimen_24dp
                ).toInt()
            ).build()
        )

        mBinding.trustNwkTitle.adjustMarginAndPadding(
            margin = ViewAdjustmentUtils.Margin.Builder().setTop(
                resources.getDimension(
                    R.dimen.dimen_10dp
                ).toInt()
            ).build()
        )
    }

    /**
     * Lists the title as the single header whose text size the base class may resize.
     */
    override fun getHeaderIdListToResizeTextViewSize() =
        listOf(R.id.trustNwkTitle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before the next line reads viewModelFactory; reading a lateinit
        // field earlier throws.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(TrustWifiListViewModel::class.java)
        // Sets the network fields before any view code reads bssid.
        updateCurrentWifi()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the fragment manager attaches the returned root
        // view.
        mBinding = FragmentTrustedWifiListBinding.inflate(inflater)

        /**************Toolbar********************/
        mBinding.toolbar.apply {
            root.setNavigationIcon(R.drawable.ic_arrow_black)
            root.setNavigationContentDescription(getString(R.string.go_back))
            // The title view is looked up from the root and set only if it is found.
            mBinding.root.findViewById<TextView>(R.id.toolbarTitle)?.text =
                getString(R.string.setting_list_trusted_wifi)
            root.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        mBinding.trustNwkTitle.setOnClickListener {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_to_trustWifiInfo, R.id.trustWifiInfoBottomSheet
            )
        }

        // The description wording depends on whether the VPN feature is visible.
        mBinding.trustNwkDesc.text =
            if (mFeatureManager.isFeatureVisible(Feature.VPN)) {
                getString(R.string.trusted_nwk_list_desc)
            } else {
                getString(R.string.trusted_nwk_list_desc_no_vpn)
            }

        val action = this.arguments

        if (action != null) {
            // A missing key gives an empty string, which matches no branch, so nothing runs.
            val actionToPerform = action.getString("ActionToPerform","")
            McLog.d(TAG, "action received: $actionToPerform")
            when (actionToPerform) {
                "AddTrustWifi" -> {

                    // These locals come from the arguments and hide the fields of the same names
                    // for the rest of this branch.
                    val bssid = action.getString("bssid","")
                    val ssid = action.getString("ssid","")

                    // The spinner stays up until the insert result is first delivered.
                    ProgressBarUtility.showProgress(requireContext())
                    mViewModel.insertWifiToTrustedList(bssid,ssid).observe(viewLifecycleOwner) {
                        ProgressBarUtility.hideProgress()
                        // A result of -2 means the list limit was reached; any other value, null
                        // included, is reported as a successful add.
                        if (it != null && it == -2L) {
                            val strTemplate = getString(R.string.trusted_wifi_added_failure_toast)
                            showSnackBar(strTemplate, true)

                            WifiScreenAnalytics("", "protection", "manual", 0, "wifi_list_limit_reached", "", "menu", "", "", "trusted_wi-fi").publish()
                            publishEvent(
                                "pps_trusted_network_add",
                                "wifi_added",
                                "failure",
                                "limit reached",
                                lastTrigger
                            )
                        } else {
                            val str = getString(R.string.trusted_wifi_added_toast, ssid)
                            showSnackBar(str, false)

                            WifiScreenAnalytics("", "protection", "manual", 0, "wifi_added", "", "menu", "", "", "trusted_wi-fi").publish()
                            // Later rename, remove and add events from this screen will report the
                            // manual trigger.
                            lastTrigger = "manual"
                            publishEvent(
                                "pps_trusted_network_add",
                                "wifi_added",
                                "success",
                                "",
                                "manual"
                            )
                        }
                    }

                }
                "ShowRemovedSSIDBottomsheet" -> {
                    // Deletes using the bssid field, that is the connected network read in
                    // onCreate, not a value from the arguments.
                    mViewModel.deleteWifiEvent(bssid)
                    val isvpnStarted = action.getBoolean("vpnEnabled", false)

                    // The removal bottom sheet appears only when the arguments say the VPN was
                    // started; otherwise the delete happens silently.
                    if (isvpnStarted)
                        NavigationHelper.navigate(
                            findNavController(),
                            R.id.action_twList_to_removeBottomSheet, R.id.removeTrustedWifiBottomSheet
                        )

                }
                "ShowTWinfo" -> {

                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_twifiList_to_trustWifiInfoFragment, R.id.trustWifiInfo
                    )

                }
            }
            // Arguments outlive the view, so without this a later onCreateView, such as on return
            // to this screen, would run the same action again.
            action.remove("ActionToPerform")
        }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        updateCurrentWifi()
        // Refreshes after returning from settings or other screens, since Wi-Fi, the trusted list
        // or the scan setting may have changed.
        updateAddWifiBtnVisibility()
        McLog.d(TAG, "OnResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.trusted_wifi_list)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        // The fragment is passed as the click listener, so row taps arrive in
        // wifiSettingItemClick.
        val adapter = TrustedWifiListAdapter(this@TrustedWifiListFragment, viewAdjustmentHandler)
        recyclerView?.adapter = adapter

        // Each emission replaces the adapter's whole list, and an empty emission also publishes
        // the empty state analytic each time it arrives.
        mViewModel.getTrustedWifiList().observe(
            viewLifecycleOwner,
            Observer { trustedWifis ->
                trustedWifis?.let {
                    adapter.setTrustedWifiList(it)
                    recyclerView.setHasFixedSize(true)
                    if (it.isEmpty()) {
                        WifiScreenAnalytics("", "protection", "settings", 0, "trust_wifi_empty_state", "", "menu", "", "", "trusted_wi-fi").publish()
                    }
                }
            }
        )

        // Captured once per view; the observer below listens to this entry, whose ON_RESUME fires
        // when a screen pushed from here pops back.
        var currentBackStackEntry = findNavController().currentBackStackEntry

        // Handles results left in the saved state by the rename, delete and add screens
        val resultObserver = object : androidx.lifecycle.LifecycleEventObserver {
            override fun onStateChanged(
                source: androidx.lifecycle.LifecycleOwner,
                event: androidx.lifecycle.Lifecycle.Event
            ) {
                // Results are checked in the order rename, delete, add, and the else-if chain
                // handles only one per resume, so any other result waits for a later resume.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                    McLog.d(TAG, "Lifecycle.Event.ON_RESUME")
                    // Each key is removed right after it is read, so a result is handled once and
                    // does not come back on the next resume.
                    if (currentBackStackEntry!!.savedStateHandle.contains("renamed_wifi")) {
                        val result = currentBackStackEntry!!.savedStateHandle.get<Bundle>("renamed_wifi") as Bundle
                        val renamedWifiText = result.getString("renamed_wifi_text", "")
                        val bssid = result.getString("renamed_wifi_bssid", "")
                        // Passes the BSSID and new name from the returned bundle, defaulting to
                        // empty strings when either key is missing.
                        mViewModel.renameWifiEvent(bssid, renamedWifiText)

                        currentBackStackEntry!!.savedStateHandle.remove<String>("renamed_wifi")

                        // The button refresh and snackbar run one second later, on the UI thread.
                        // The activity or the view may be gone by then, and in that case nothing runs.
                        UIThreadHandler.postDelayed({
                            activity?.runOnUiThread {
                                if (view != null) {
                                    updateAddWifiBtnVisibility()
                                    val snackStr = getString(R.string.trusted_wifi_rename_toast)
                                    showSnackBar(snackStr, false)
                                }
                            }
                        }, 1000L)

                        // The event goes out at once, before the delayed snackbar appears.
                        publishEvent(
                            "pps_trusted_network_rename",
                            "named_wifi_successfully",
                            "success",
                            "",
                            lastTrigger
                        )
                        WifiScreenAnalytics("", "protection", "manual", 0, "named_wifi_successfully", "", "details", "", "", "trusted_wi-fi").publish()
                        McLog.d(TAG, " Action: renamed_wifi")
                    } else if (currentBackStackEntry!!.savedStateHandle.contains("deleted_wifi")) {
                        val result = currentBackStackEntry!!.savedStateHandle.get<Bundle>("deleted_wifi")
                        // The key is removed before the bundle fields are read; the bundle was
                        // already fetched into result.
                        currentBackStackEntry!!.savedStateHandle.remove<String>("deleted_wifi")

                        val deleted_wifi_name = (result as Bundle).getString("deleted_wifi_ssid", "")
                        val deleted_wifi_bssid = result.getString("deleted_wifi_bssid", "")
                        // Deletes the returned BSSID, shows the snackbar with the returned name
                        // and refreshes the button right away, with no delay.
                        mViewModel.deleteWifiEvent(deleted_wifi_bssid)
                        val snackBarTxt = getString(R.string.trusted_wifi_deleted_toast, deleted_wifi_name)
                        showSnackBar(snackBarTxt, false)
                        updateAddWifiBtnVisibility()
                        publishEvent(
                            "pps_trusted_network_remove",
                            "wifi_removed_from_trusted",
                            "success",
                            "",
                            lastTrigger
                        )
                        WifiScreenAnalytics("", "protection", "manual", 0, "wifi_removed_from_trusted", "", "details", "", "", "trusted_wi-fi").publish()
                        McLog.d(TAG, " Action: deleted_wifi")

                    } else if (currentBackStackEntry!!.savedStateHandle.contains("add_wifi")) {
                        val result = currentBackStackEntry!!.savedStateHandle.get<Bundle>("add_wifi")
                        currentBackStackEntry!!.savedStateHandle.remove<String>("add_wifi")

                        val add_wifi_name = (result as Bundle).getString("add_wifi_ssid", "")
                        val add_wifi_bssid = result.getString("add_wifi_bssid", "")

                        // Only the view model call and a screen analytic run here; this branch
                        // shows no snackbar itself.
                        mViewModel.addWifiEvent(add_wifi_bssid, add_wifi_name)
                        WifiScreenAnalytics("", "protection", "manual", 0, "wifi_added", "", "details", "", "", "trusted_wi-fi").publish()
                        McLog.d(TAG, " Action: add_wifi")
                    }
                }
            }
        }
        // The safe call means no results are watched if the controller has no current entry.
        currentBackStackEntry?.lifecycle?.addObserver(resultObserver)
        // When this view is destroyed the observer is removed from the entry, which outlives the
        // view, so a recreated view does not leave an old observer running beside its own.
        viewLifecycleOwner.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                currentBackStackEntry?.lifecycle?.removeObserver(resultObserver)
            }
        })


        // Checks run in order: Wi-Fi off first, then location permission with device location on,
        // then device location off, then the rationale flag, and finally the permission setup
        // screen. For example, Wi-Fi on with permission granted but location off opens the
        // location bottom sheet.
        mBinding.addWifiBtn.setOnClickListener {
            val wifiManager =
                context?.getSystemService(Context.WIFI_SERVICE) as WifiManager

            if (!wifiManager.isWifiEnabled) {
                val networkUtils = CommonPhoneUtils()
                // With Wi-Fi off but another connection online, the inline error panel is shown;
                // with no connection at all, the full error screen opens.
                if (networkUtils.isConnectedToInternet(context)) {
                    val errorContainer:View = view.findViewById<View>(R.id.NoWifiErrorContainer)
                    errorContainer.visibility = View.VISIBLE
                    errorContainer.findViewById<TextView>(R.id.errorLayoutTitle).text =
                        getString(R.string.tw_error_title)
                    errorContainer.findViewById<TextView>(R.id.errorLayoutDesc).text =
                        getString(R.string.tw_error_desc)
                    errorContainer.findViewById<TextView>(R.id.errorDialogDismiss).apply {
                        text = getString(R.string.error_containerSetting)
                        // Clears the background so the dismiss control looks like a text link in
                        // the primary colour.
                        setBackgroundResource(0)
                        setTextColor(
                            ResourcesCompat.getColor(
                                this@TrustedWifiListFragment.resources,
                                R.color.primaryColor,
                                this@TrustedWifiListFragment.context?.theme
                            )
                        )
                        // Hides the panel before opening the system Wi-Fi settings, so it is gone
                        // when the user comes back.
                        setOnClickListener {
                            errorContainer.visibility = View.GONE
                            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                            startActivity(intent)
                        }
                    }

                } else {
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_twList_to_wifiErrorScreen, R.id.wifiErrorScreen
                    )
                }
            } else if (permissionUtils.isLocationPermissionEnabled() &&  permissionUtils.isDeviceLocationEnabled()) {
                // Compares the label set by updateAddWifiBtnVisibility, so changing either string
                // resource changes both sides together.
                if (mBinding.addWifiBtn.text == getString(R.string.add_a_wifi_btn_text)) {

                    val bundle = Bundle()
                    // Sends the current wifiState and an empty DATA string to the add screen.
                    bundle.putInt("ScannedWifiStatus", mAppLocalStateManager.wifiState)
                    bundle.putString("DATA", "")
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_to_addToScreen, R.id.trustedWifiAddToFragment, bundle
                    )
                } else if (mBinding.addWifiBtn.text == getString(R.string.scan_current_wifi_btn_text)) {
                    val bundle = Bundle()
                    // Tells the scan screen that it was opened from the trusted list.
                    bundle.putString("From", "TrustedWifi")
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_to_wifiScan, R.id.wifiScanFragment, bundle
                    )
                }
            } else if (!permissionUtils.isDeviceLocationEnabled()) {
                navigateToLocationBottomSheet()
            } else if (mStateManager.isLocationPermissionRationalEnabled) {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_twList_to_LocationReminderScreen, R.id.locationReminderFragment
                )
            } else {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_twList_to_locationSetup, R.id.locationPermission
                )
            }
        }

        // Every non-null emission refreshes the button, even if it is not an add result.
        mViewModel.getLiveData().observe(viewLifecycleOwner) { trustedWifis ->
            McLog.d(TAG, "Inside observer")
            trustedWifis?.let {
                mViewModel.getTrustedWifiList()
                updateAddWifiBtnVisibility()
                var task = it.getString("Task")
                var result = it.getString("result")
                // Only the "Add" task is handled; other tasks and other result values show
                // nothing.
                if (task == "Add"){
                    if (result == "fail") {
                        var strTemplate = getString(R.string.trusted_wifi_added_failure_toast)
                        showSnackBar(strTemplate, true)

                        publishEvent(
                            "pps_trusted_network_add",
                            "wifi_added",
                            "failure",
                            "limit reached",
                            lastTrigger
                        )
                    } else if (result == "success"){

                        // The name comes from the emitted bundle, not from the ssid field.
                        var ssid = it.getString("ssid", "")
                        var snackBarTxt = getString(R.string.trusted_wifi_added_toast, ssid)
                        showSnackBar(snackBarTxt, false)

                        // Unlike the add through the arguments, this path reports the current
                        // lastTrigger instead of setting it to manual.
                        publishEvent(
                            "pps_trusted_network_add",
                            "wifi_added",
                            "success",
                            "",
                            lastTrigger
                        )
                    }
                }
            }
        }

    }

    /**
     * Passes the row's BSSID, and its title as ssid, to the item action bottom sheet.
     */
    override fun wifiSettingItemClick(item: TrustedWifiListModel) {
        val bundle = Bundle()
        bundle.putString("bssid", item.bssid)
        bundle.putString("ssid", item.trustedItemTitle)

        NavigationHelper.navigate(
            findNavController(),
            R.id.action_to_wifiItemAction, R.id.twlistActionBottomSheet, bundle
        )

    }

    companion object {
        private const val TAG = "TrustedWifiListFragment"
    }
}
