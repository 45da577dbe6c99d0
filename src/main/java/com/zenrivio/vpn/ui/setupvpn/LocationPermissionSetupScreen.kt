/*
 * Explains why the app needs location access before VPN setup, shows text and artwork chosen by
 * Android version, and asks for the location permission when Continue is tapped. The injected view
 * model tells every exit path whether VPN setup is already complete: if so the screen pops back,
 * otherwise it moves on to the VPN system permission screen. The permission result is handled in
 * onRequestPermissionsResult, which routes first and then publishes a card event and analytics.
 * Injection must finish in onCreate before the view model is built, and the binding exists only
 * after onCreateView.
 */
package com.zenrivio.vpn.ui.setupvpn

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.FragmentLocationPermissionSetupScreenBinding
import com.zenrivio.vpn.ui.events.LocationPermissionCardEvent
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Each exit path (back, Continue, Ask me later, permission result) leaves this screen, so it is
 * shown once per pass through the flow.
 */
class LocationPermissionSetupScreen : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate and read by the click handlers and the permission callback to choose
     * between popping back and going forward.
     */
    lateinit var viewModel: LocationPermissionViewModel

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    /**
     * Set in onCreateView; adjustViewForChromeOS reads it, so that method must not run before the
     * view is inflated.
     */
    private lateinit var mBinding: FragmentLocationPermissionSetupScreenBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the next line, because viewModelFactory is lateinit and
        // would throw if read uninjected.
        AndroidSupportInjection.inject(this)
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            LocationPermissionViewModel::class.java
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentLocationPermissionSetupScreenBinding.inflate(inflater)
        val toolBar = mBinding.toolbar.root
        val title = mBinding.root.findViewById<TextView>(R.id.toolbarTitle)
        title.text = getString(R.string.vpn_error_screen_title)
        toolBar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolBar.navigationContentDescription = getString(R.string.go_back)
        // Recorded as soon as the view is built, before the user makes any choice.
        mAppStateManager.isVPNLocationPermissionSetupScreenShownOnce = true
        toolBar.setNavigationOnClickListener { onBackClicked(it) }
        mBinding.btnContinue.setOnClickListener { onContinueClicked(it) }
        mBinding.btnAskMeLater.setOnClickListener { onAskMeLaterClicked(it) }

        // The three branches split on SDK level: exactly 29 (Q), above 29, and below 29. For
        // example, SDK 30 takes the second branch and shows the subtitle and second description,
        // while SDK 28 shows only the older single description block.
        if (isAndroid10) {  //Android 10 Specific changes
            mBinding.llNewLocationPermissionDesc.visibility = View.VISIBLE
            mBinding.tvLocationPermissionDesc2.visibility = View.GONE
            mBinding.tvLocationPermissionSubtitle.visibility = View.GONE
            mBinding.tvLocationPermissionDesc3.text =
                parseHtml(getString(R.string.location_permission_desc3_more_info))
            mBinding.ivAndroidPermissionGraphic.setImageResource(R.drawable.illo0038)
        } else if (isAndroid11OrLater) {  //OS after 11 onwards
            mBinding.llNewLocationPermissionDesc.visibility = View.VISIBLE
            mBinding.tvLocationPermissionDesc2.visibility = View.VISIBLE
            mBinding.tvLocationPermissionSubtitle.visibility = View.VISIBLE
            mBinding.tvLocationPermissionDesc2.text =
                parseHtml(getString(R.string.location_permission_desc2))
            mBinding.tvLocationPermissionDesc3.text =
                parseHtml(getString(R.string.location_permission_desc3))
            mBinding.ivAndroidPermissionGraphic.setImageResource(R.drawable.illo0038)
        } else { //Android before 10
            mBinding.llOldLocationPermissionDesc.visibility = View.VISIBLE
            mBinding.tvOldLocationPermissionDesc.text =
                parseHtml(getString(R.string.vpn_location_permission_desc2))
        }
        return mBinding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 1006 matches the request code passed in requestLocationPermission; results for other
        // codes are ignored.
        if (requestCode == 1006) {
            // Routing happens before the grant result is read, so the user leaves this screen
            // whether access was granted or denied.
            if (viewModel.isVpnSetup) {
                findNavController().popBackStack()
            } else {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_locationPermissionSetupScreen_to_vpnSystemPermissionScreen,
                    R.id.vpnSystemPermissionScreen
                )
            }
            // An empty result array skips both the event and the analytics, but the navigation
            // above has already run.
            if (grantResults.isNotEmpty()) {
                // Only the first result is checked, even though getLocationPermissions may request
                // more than one permission.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //granted
                    Command.publish(LocationPermissionCardEvent())
                    sendLocationPermissionAnalytics("enable")

                } else {
                    // After a denial, a false rationale answer stores the flag as true; nothing in
                    // this class ever sets it back to false.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            mPermissionUtils.getLocationPermissionFOrRational()
                        )
                    ) {
                        mAppStateManager.isLocationPermissionRationalEnabled = true
                    }
                    // denied
                    sendLocationPermissionAnalytics("disable")
                }
            }
        }

    }

    /**
     * SDK 29 only; later versions fall to isAndroid11OrLater.
     */
    private val isAndroid10: Boolean
        get() = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q

    private val isAndroid11OrLater: Boolean
        get() = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q

    /**
     * Legacy mode lets string resources carry HTML markup such as bold text or links and be shown
     * as styled text.
     */
    private fun parseHtml(value: String): Spanned {
        return HtmlCompat.fromHtml(
            value,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    private fun onBackClicked(it: View) {
        findNavController().popBackStack()
    }

    private fun onContinueClicked(it: View) {
        // If location access is already granted, the request is skipped and the flow moves on
        // with the same routing as after a permission result.
        if (!mPermissionUtils.isLocationPermissionEnabled()) {
            // The routing then happens in onRequestPermissionsResult once the system dialog
            // returns.
            requestLocationPermission()
        } else if (viewModel.isVpnSetup) {
            findNavController().popBackStack()
        } else {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_locationPermissionSetupScreen_to_vpnSystemPermissionScreen,
                R.id.vpnSystemPermissionScreen
            )
        }
    }

    /**
     * Leaves without requesting anything or sending analytics, using the same routing as the other
     * exits.
     */
    private fun onAskMeLaterClicked(it: View) {
        if (viewModel.isVpnSetup) {
            findNavController().popBackStack()
        } else {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_locationPermissionSetupScreen_to_vpnSystemPermissionScreen,
                R.id.vpnSystemPermissionScreen
            )
        }
    }

    private fun requestLocationPermission() {
        // This uses the fragment's own requestPermissions, so the result is delivered to this
        // fragment's onRequestPermissionsResult.
        requestPermissions(mPermissionUtils.getLocationPermissions(), 1006)
    }

    override fun onStop() {
        super.onStop()
        // Marks a load start time each time the screen stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    private fun sendLocationPermissionAnalytics(permissionStatus: String) {
        // Each call builds a fresh map and publishes it as a single analytics event.
        val details: HashMap<String, Any> = java.util.HashMap()
        details["userAttribute"] = ""
        details["product_location_permission"] =
            permissionStatus //"enable" or "disable"
        Command.publish(SendAnalyticsEvent(details))
    }

    /**
     * Adds a top margin to the title and bottom spacing to the button panel; relies on mBinding
     * already being inflated.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(
            mBinding.tvLocationPermissionTitle,
            ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .build()
        )
        adjustMarginAndPadding(
            mBinding.btnAskMeLater,
            ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                .build()
        )
        adjustMarginAndPadding(
            mBinding.ctaPanel,
            ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_0dp).toInt())
                .build(),
            ViewAdjustmentUtils.Padding.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_4dp).toInt())
                .build()
        )
    }

    /**
     * Only the title is listed for header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = listOf(R.id.tv_location_permission_title)

    companion object
}
