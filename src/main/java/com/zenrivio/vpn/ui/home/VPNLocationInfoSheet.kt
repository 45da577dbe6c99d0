/*
 * Shows a bottom sheet that tells the user whether the VPN's connected country matches the
 * device's current country, with two expandable help sections. The flow starts in onCreate, which
 * injects dependencies and gets the view model. onCreateView then inflates the layout and wires
 * the section toggles. Finally onViewCreated reads the country code argument, fills in the
 * location text or an error, and observes a permission result stored in the current back stack
 * entry's saved state. A granted result refreshes the location comparison, while a denied one
 * records analytics and closes the sheet.
 */
package com.zenrivio.vpn.ui.home

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.VpnLocationInfoSheetBinding
import com.zenrivio.vpn.ui.events.LocationPermissionCardEvent
import com.zenrivio.vpn.ui.viewmodel.VpnLocationInfoViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VPNLocationInfoSheet : BaseBottomSheetDialogFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var mViewModel: VpnLocationInfoViewModel

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    private lateinit var binding: VpnLocationInfoSheetBinding
    /**
     * The next two flags record whether each section is currently open, and each toggle method
     * reads its own flag to choose between collapsing and expanding.
     */
    private var isIssueExpanded = false
    private var isInfoExpanded = false
    /**
     * Stays empty when the argument is missing or null, and an empty value makes onViewCreated
     * show the error text instead of comparing locations.
     */
    private var connectedCountryCode = ""

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model lookup below, because the lookup reads the injected
        // viewModelFactory and a lateinit property accessed before assignment throws.
        AndroidSupportInjection.inject(this)
        mViewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            )[VpnLocationInfoViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned here before setupClickListeners runs, since the listeners read
        // it.
        binding = VpnLocationInfoSheetBinding.inflate(inflater)
        setupClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            connectedCountryCode = it.getString("vpn_connected_country_code") ?: ""
        }
        // Starts from the default state, with the location name shown and the permission container
        // hidden, before the branch below possibly swaps in the error text.
        binding.tvVpnLocationName.visibility = View.VISIBLE
        binding.locationPermissionContainer.visibility = View.GONE
        if (connectedCountryCode.isNotEmpty()) {
            updateLocationInfo(connectedCountryCode)
        } else {
            showLocationError()
        }
        val navBackStackEntry = findNavController().currentBackStackEntry

        // getLiveData emits any value already stored under this key, as well as later ones.
        // Observing with viewLifecycleOwner stops delivery once the sheet's view is destroyed.
        val locationPermissionLiveData = navBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("location_permission_granted")
        locationPermissionLiveData?.observe(viewLifecycleOwner, Observer {
            onLocationPermissionResult(it)
        })
    }

    private fun showLocationError() {
        binding.tvVpnLocationName.visibility = View.GONE
        binding.tvVpnLocationNameErrorText.visibility = View.VISIBLE
        // If the fragment has no context the text becomes null. Otherwise the string resource is
        // parsed as HTML so its markup renders as styled text.
        binding.tvVpnLocationNameErrorText.text = context?.resources?.getString(R.string.vpn_location_error_text)?.let { fromHtml(it) }

    }

    private fun setupClickListeners() {
        binding.vpnLocationIssueContainer.setOnClickListener {
            toggleIssueDetails(it)
        }

        binding.vpnLocationInfoContainer.setOnClickListener {
            toggleInfoDetails(it)
        }
    }


    /**
     * Opening this section also closes the info section's details and resets its arrow, so the two
     * sections are not shown expanded together. Closing hides the details without animating.
     */
    private fun toggleIssueDetails(view: View) {
        if (isIssueExpanded) {
            isIssueExpanded = false
            binding.imgVpnLocationIssueRightArrow.setImageResource(R.drawable.ic_vpn_right_arrow)
            binding.tvVpnLocationIssueDetails.visibility = View.GONE
        } else {
            binding.tvVpnLocationIssueDetails.visibility = View.VISIBLE
            showWithScaleAnimation(binding.tvVpnLocationIssueDetails)
            isIssueExpanded = true
            binding.imgVpnLocationIssueRightArrow.setImageResource(R.drawable.ic_vpn_right_expand)
            binding.imgVpnLocationInfoRightArrow.setImageResource(R.drawable.ic_vpn_right_arrow)
            binding.tvVpnLocationInfoDetails.visibility = View.GONE
        }
    }

    private fun showWithScaleAnimation(view: View) {
        view.visibility = View.VISIBLE
        // Width stays at full scale while height grows from 0 to 1. The pivot sits at the top
        // edge, so the text unrolls downward over the 500 ms set below.
        val animation = ScaleAnimation(
            1f, 1f, // Horizontal scaling: start and end scale
            0f, 1f, // Vertical scaling: start and end scale
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = 500
        view.startAnimation(animation)
    }

    private fun fromHtml(htmlText: String): Spanned {
        // Legacy mode separates block-level HTML elements with blank lines.
        return HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Mirrors toggleIssueDetails: opening the info section collapses the issue section and
     * animates the info text in.
     */
    private fun toggleInfoDetails(view: View) {
        if (isInfoExpanded) {
            isInfoExpanded = false
            binding.imgVpnLocationInfoRightArrow.setImageResource(R.drawable.ic_vpn_right_arrow)
            binding.tvVpnLocationInfoDetails.visibility = View.GONE
        } else {
            binding.tvVpnLocationInfoDetails.visibility = View.VISIBLE
            isInfoExpanded = true
            binding.imgVpnLocationInfoRightArrow.setImageResource(R.drawable.ic_vpn_right_expand)
            binding.imgVpnLocationIssueRightArrow.setImageResource(R.drawable.ic_vpn_right_arrow)
            binding.tvVpnLocationIssueDetails.visibility = View.GONE
            showWithScaleAnimation(binding.tvVpnLocationInfoDetails)
        }
    }

    /**
     * A grant publishes the permission card event and records "enable" before restoring the normal
     * location view.
     */
    private fun onLocationPermissionGranted() {
        val event = LocationPermissionCardEvent()
        event.publish()
        trackPermissionStatus("enable")
        binding.tvVpnLocationName.visibility = View.VISIBLE
        binding.locationPermissionContainer.visibility = View.GONE
        // After a grant the connected VPN country from the argument is compared with the device
        // location.
        updateLocationInfo(connectedCountryCode)
    }

    private fun onLocationPermissionResult(permGranted: Boolean) {
        if (permGranted)
            onLocationPermissionGranted()
        else {
            trackPermissionStatus("disable")
            // The state-loss variant avoids an exception if the result arrives after the
            // fragment's state has been saved.
            dismissAllowingStateLoss()
        }
    }

    private fun trackPermissionStatus(locationPermissionStatus: String) {
        // The event carries an empty userAttribute value plus the permission status, which is
        // "enable" or "disable" from the callers above.
        val userAttribute = "userAttribute"
        val productLocationPermission = "product_location_permission"

        val paramMap = HashMap<String, Any>().apply {
            put(userAttribute, "")
            put(productLocationPermission, locationPermissionStatus)

        }
        SendAnalyticsEvent(paramMap).publish()
    }

    private fun updateLocationInfo(vpnCountryCode: String) {
        // The view model decides the match. If the countries are the same, the device's country
        // name is shown and the issue section is hidden. For example, a VPN country code that
        // differs from the device's country shows that VPN country's name, reveals the issue
        // section and uses the different-country description.
        val isSameLocation = mViewModel.isVPNConnectedSameLocation(vpnCountryCode)
        if (isSameLocation) {
            //vpn on same location
            binding.tvVpnLocationName.text = mViewModel.getCurrentCountryName()
            binding.vpnLocationIssueContainer.visibility = View.GONE
            binding.tvVpnLocationDesc.text = getText(R.string.vpn_on_location_info_desc)


        } else {
            // vpn connected on diff location
            binding.tvVpnLocationName.text = mViewModel.getVPNConnectedCountryName(vpnCountryCode)
            binding.vpnLocationIssueContainer.visibility = View.VISIBLE
            binding.tvVpnLocationDesc.text = getText(R.string.vpn_on_location_diff_country_desc)

        }

    }

    /**
     * Provides the ids of the header views whose text size should be resized.
     *
     * @return List<Int>
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tv_vpn_location_title)
    }



    companion object {
        /**
         * Class.toString() produces "class " followed by the fully qualified name, and that whole
         * string is the tag.
         */
        val TAG: String = VPNLocationInfoSheet::class.java.toString()
    }
}
