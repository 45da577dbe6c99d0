/*
 * Shows a screen that suggests leaving an unsafe Wi-Fi network and routes the user either onward
 * to disconnect instructions or out of the VPN flow. It shares an activity-scoped
 * WifiDisconnectViewModel, so each fragment in the same activity sees one instance and its
 * threatTypeForAnalytics. The disconnect button moves forward to the instructions screen. The
 * toolbar arrow pops one entry, while system back also publishes the skip event and leaves the
 * whole nav graph. On each resume the activity's "type" extra is copied into the view model as the
 * analytics label.
 */
package com.zenrivio.vpn.ui.unsafewifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.FragmentSuggestDisconnectWifiBinding
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SuggestDisconnectFragment : BaseFragment() {
    private lateinit var viewModel: WifiDisconnectViewModel
    private var hasThreatType = false
    private lateinit var binding: FragmentSuggestDisconnectWifiBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the next statement, because that statement reads the
        // lateinit viewModelFactory.
        AndroidSupportInjection.inject(this)
        // The view model is fetched with requireActivity(), not this fragment, so it outlives the
        // fragment and keeps the label set in onResume.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(WifiDisconnectViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated and adjustViewForChromeOS both read this lateinit binding, so they depend
        // on onCreateView having run first.
        binding = FragmentSuggestDisconnectWifiBinding.inflate(inflater)
        binding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
            binding.root.findViewById<TextView>(R.id.toolbarTitle)
                .setText(getString(R.string.vpn_error_screen_title))
            // The toolbar arrow pops only this destination and sends no skip event, unlike the
            // system back button.
            setNavigationOnClickListener {
                navigateBack(it)
            }
        }

        // Runs on every view creation, so a view recreated from the back stack publishes this
        // screen event again.
        VpnScreenAnalytics(
            category = "engagement",
            screenName = VpnAnalyticsConstants.NETWORK_ATTACK_SAFETY_TIPS
        ).publish()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
        // and it is created enabled so it takes over system back.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    cancelAndExit()
                }
            })
    }

    private fun cancelAndExit() {
        // The skip event is sent before popping, while the view model is still reachable through
        // this fragment.
        viewModel.sendCancelEvent()
        // inclusive = true removes vpn_ui_nav_graph itself along with every destination above it.
        findNavController().popBackStack(R.id.vpn_ui_nav_graph, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.disconnect.setOnClickListener {
            onDisconnectClick(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // If the extra is missing, threatTypeForAnalytics is not cleared and keeps whatever value
        // an earlier resume or screen set.
        activity?.intent?.getStringExtra("type")?.let { type ->
            viewModel.threatTypeForAnalytics = type
            hasThreatType = true
        } ?: run {
            hasThreatType = false
        }
    }

    /**
     * Both the action id and its target destination id are passed to NavigationHelper.
     */
    private fun goToInstructions() {
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_suggestDisconnectFragment_to_disconnectWifiInstructionsFragment
            , R.id.disconnectWifiInstructionsFragment
        )
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    private fun onDisconnectClick(view: View) {
        goToInstructions()
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        with(binding) {

            // The image is set to 116 by 92 from dimension resources, and its minimum height is
            // rescaled from its current value.
            val imageHeight = resources.getDimension(R.dimen.dimen_92dp).toInt()
            val imageWidth = resources.getDimension(R.dimen.dimen_116dp).toInt()
            ViewAdjustmentUtils.setLayoutParam(unsafeWifiImage, imageWidth, imageHeight)
            binding.unsafeWifiImage.minimumHeight =
                ViewAdjustmentUtils.adjustedValue(binding.unsafeWifiImage.minimumHeight)

            // The button gets a 24dp bottom margin and the enclosing layout gets 0.
            adjustMarginAndPadding(
                disconnect, ViewAdjustmentUtils.Margin.Builder()
                    .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                    .build()
            )

            adjustMarginAndPadding(
                relativeLayout, ViewAdjustmentUtils.Margin.Builder()
                    .setBottom(resources.getDimension(R.dimen.dimen_0dp).toInt())
                    .build()
            )
        }
    }

    /**
     * Only the title view is listed for header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(
            R.id.unsafe_wifi_title
        )
    }

    companion object {
        const val TAG = "SuggestDisconnectFragment"
    }
}
