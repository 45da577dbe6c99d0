/*
 * Shows the installed apps the user can exclude from VPN protection, and applies the choice when
 * Continue is tapped. The list arrives as a JSON string in the fragment arguments. The view model
 * turns it into items that reach AppListAdapter through appsListLiveData, and row taps go back
 * through the view model one row at a time. On Continue, a VPN state observer is attached and the
 * selection is saved; if the VPN is connected, the user is first asked to confirm a reconnect. VPN
 * states then drive a result banner that hides itself after DELAY.
 */
package com.zenrivio.vpn.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.AlertDialog
import com.android.mcafee.widget.CardView
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.adapter.AppListAdapter
import com.zenrivio.vpn.ui.databinding.FragmentAppListBinding
import com.zenrivio.vpn.ui.setupvpn.Connected
import com.zenrivio.vpn.ui.setupvpn.Connecting
import com.zenrivio.vpn.ui.setupvpn.Disconnected
import com.zenrivio.vpn.ui.setupvpn.Error
import com.zenrivio.vpn.ui.setupvpn.Initializing
import com.zenrivio.vpn.ui.setupvpn.NetworkError
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import com.zenrivio.vpn.ui.viewmodel.AppListItemModel
import com.zenrivio.vpn.ui.viewmodel.AppListViewModel
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Also serves as the adapter's click listener, so row and more-info taps arrive in appItemClick
 * and moreInfoItemClick.
 */
class AppListFragment : BaseFragment(), AppListAdapter.OnAppSelectedItemListener {
    private lateinit var viewModel: AppListViewModel
    private lateinit var binding: FragmentAppListBinding
    private lateinit var appListAdapter: AppListAdapter
    /**
     * Filled by loadSavedPackages from the stored selection, or an empty array when nothing is
     * stored.
     */
    private var savedPackages: JSONArray? = null
    /**
     * Handed to constructAppList in initView; it is assigned only when the arguments hold
     * ARG_APP_LIST, and a null value there becomes a single space.
     */
    private lateinit var appListJson: String
    /**
     * Result banner, set in initView and toggled by showVpnResult and hideErrorView.
     */
    private var errorLayout: CardView? = null
    /**
     * Set by a Disconnected state and cleared by Connected, Initializing or Connecting;
     * handleDisconnectFlow retries only if it is still set after RETRY_DELAY_MS.
     */
    private var retryPending = false
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the next line, because viewModelFactory is lateinit and would
        // otherwise be unset.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[AppListViewModel::class.java]

        // Extract apps list
        arguments?.let {
            if(it.containsKey(ARG_APP_LIST)) {
                appListJson = it.getString(ARG_APP_LIST) ?: " "
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppListBinding.inflate(inflater)
        binding.perAppAcceptContinue.setOnClickListener { onAcceptContinueClicked(it) }
        initView()
        VpnScreenAnalytics(category = "setting", trigger = "manual", engagementInteractive = 0, screenName = VpnAnalyticsConstants.DISABLE_VPN_PER_APP_SCREEN, screenType = "form", screenDetails = VpnAnalyticsConstants.DISABLE_VPN_PER_APP_SCREEN).publish()
        // Paired with unregisterPackageChangedBroadcast in onDestroy.
        viewModel.registerPackageChangedBroadcast()
        return binding.root
    }

    private fun initView() {
        val toolbar = binding.toolbar.root
        val title = binding.root.findViewById<TextView>(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        title.text = getString(R.string.vpn_app_level_protection)
        toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        val recyclerView = binding.appList
        loadSavedPackages()
        // Seeds the adapter with the list the view model already holds, or an empty one; the
        // observer below replaces it.
        val appsList = viewModel.appsListLiveData.value ?: emptyList()
        appListAdapter = AppListAdapter(appsList, this, requireContext(), viewAdjustmentHandler)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = appListAdapter
        viewModel.fetchVPNNotSupportedApps()
        errorLayout = binding.errorLayout
        val indexerScrollBar = binding.indexerScrollBar
        // displayLanguage is written in the default locale's own language, so this matches only
        // when the device language is English, and only then is the letter indexer shown; the
        // adapter is cast to SectionIndexer here.
        if (Locale.getDefault().displayLanguage.equals("English", ignoreCase = true)) {
            indexerScrollBar.setListView(recyclerView, recyclerView.adapter as SectionIndexer)
            indexerScrollBar.visibility = View.VISIBLE
        } else {
            indexerScrollBar.visibility = View.GONE
        }

        // Registered before constructAppList, so the list built from appListJson reaches the
        // adapter; it is bound to the view lifecycle and stops with the view.
        viewModel.appsListLiveData.observe(viewLifecycleOwner) { data ->
            appListAdapter.updateData(data)
            appListAdapter.notifyChange()
        }
        viewModel.constructAppList(appListJson)
    }

    private fun loadSavedPackages() {
        // An empty stored value maps to an empty array, since the org.json parser rejects an empty
        // string.
        savedPackages = if(viewModel.getSavedPAckageList() == "") {
            JSONArray()
        } else {
            JSONArray(viewModel.getSavedPAckageList())
        }
    }

    private fun onAcceptContinueClicked(view: View) {
        // Attached on each tap rather than at view creation, so VPN states are handled only after
        // the user applies a selection.
        registerVpnObserver()
        sendAnalyticsEvent("pps_setting")

        // A connected VPN needs the user's consent to reconnect before the list is saved;
        // otherwise the list is saved and success is shown at once, with no reconnect.
        if (viewModel.isVPNConnected()) {
            showRetryDialog()
        } else {
            viewModel.savePackageToPreference()
            disableContinueButton()
            showVpnResult(false)
        }
    }

    private fun registerVpnObserver() {
        val vpnObserver = viewModel.getVPNObserver()
        // Drops the observers this owner added earlier, so repeated taps leave one observer rather
        // than running each state handler several times.
        vpnObserver.removeObservers(viewLifecycleOwner)
        vpnObserver.observe(viewLifecycleOwner) { vpnState ->
            when (vpnState) {
                // A reconnect finished: any pending retry is cancelled and the success banner is
                // shown.
                Connected -> {
                    retryPending = false
                    VpnScreenAnalytics(category = "setting", trigger = "manual", engagementInteractive = 0, screenName = VpnAnalyticsConstants.DISABLE_VPN_PER_APP_SETTING_APPLIED, screenType = "snack_bar", screenDetails = VpnAnalyticsConstants.DISABLE_VPN_PER_APP_SETTING_APPLIED).publish()
                    showVpnResult(false)
                }
                // A drop starts a delayed reconnect through handleDisconnectFlow.
                Disconnected -> {
                    handleDisconnectFlow()
                }
                // A state showing the connection is already starting cancels a pending delayed
                // retry.
                Initializing -> {
                    retryPending = false
                }
                Connecting -> {
                    retryPending = false
                }
                is NetworkError -> {
                    // Both failure states publish the same no-connection screen event, reset the
                    // view model state and show the error banner with the state's code and
                    // message.
                    VpnScreenAnalytics(category = "setting", trigger = "manual", engagementInteractive = 0, screenName = VpnAnalyticsConstants.DISABLE_VPN_PER_APP_NO_VPN_CONNECTION, screenType = "snack_bar", screenDetails = VpnAnalyticsConstants.DISABLE_VPN_PER_APP_NO_VPN_CONNECTION).publish()
                    viewModel.resetLiveDataOnceActionPerformed()
                    showVpnResult(true, vpnState.code, vpnState.message)
                }
                is Error -> {
                    VpnScreenAnalytics(category = "setting", trigger = "manual", engagementInteractive = 0, screenName = VpnAnalyticsConstants.DISABLE_VPN_PER_APP_NO_VPN_CONNECTION, screenType = "snack_bar", screenDetails = VpnAnalyticsConstants.DISABLE_VPN_PER_APP_NO_VPN_CONNECTION).publish()
                    viewModel.resetLiveDataOnceActionPerformed()
                    showVpnResult(true, vpnState.code, vpnState.message)
                }
                else -> {}
            }
        }
    }

    private fun sendAnalyticsEvent(event: String) {
        val eventData = hashMapOf<String, Any>(
            "hit_type" to "event",
            "event" to event,
            "hit_event_id" to event,
            "hit_feature" to "life_cycle",
            "hit_category_0" to "setting",
            "hit_action" to event,
            "hit_screen" to VpnAnalyticsConstants.DISABLE_VPN_PER_APP_SCREEN,
            "hit_trigger" to "app_level_protection",
            "hit_engagement_interactive" to 1,
            "hit_label_0" to "disabled",
            "hit_label_1" to viewModel.getSavedPAckageListForAnalytics(),
            "hit_label_2" to "manual_request",
            "hit_label_3" to viewModel.getSavedPAckageListSize()
        )

        // The map is built first, but nothing is published when the saved selection is empty.
        if(viewModel.getSavedPAckageListSize() > 0) {
            SendAnalyticsEvent(eventData).publish()
        }
    }

    /**
     * messageError chooses between the error and success styling; code and message are read only
     * on the error path, where code is passed to the error analytics.
     */
    private fun showVpnResult(messageError: Boolean, code : String? = null, message : String? = null) {
        if (messageError) {
            binding.errorContainerLayout.background =
                ResourcesCompat.getDrawable(requireContext().resources, R.drawable.success_partial_box_corner, context?.theme)
            binding.tvVpnMessage.text =
                requireContext().resources.getString(R.string.vpn_per_app_disable_error)
            ErrorActionAnalytics(
                screenName = VpnAnalyticsConstants.DISABLE_VPN_PER_APP_SCREEN,
                errorCode = code!!,
                errorMessage = message
            ).publish()
        } else {
            binding.errorContainerLayout.background =
                ResourcesCompat.getDrawable(requireContext().resources, R.drawable.success_box_corner, context?.theme)
            binding.tvVpnMessage.text =
                requireContext().resources.getString(R.string.vpn_per_app_disable_success)
        }
        // Both paths show the banner and schedule it to hide after DELAY, 5000 ms.
        errorLayout?.visibility = View.VISIBLE
        hideErrorAfterDelay()
    }

    private fun disableContinueButton() {
        binding.perAppAcceptContinue.isEnabled = false
    }

    private fun enableContinueButton() {
        binding.perAppAcceptContinue.isEnabled = true
    }

    private fun showRetryDialog() {
        VpnScreenAnalytics(category = "setting", trigger = "manual", engagementInteractive = 0, screenName = VpnAnalyticsConstants.DISABLE_VPN_PER_APP_RESTART_SCREEN, screenType = "pop_up", screenDetails = VpnAnalyticsConstants.DISABLE_VPN_PER_APP_RESTART_SCREEN).publish()

        AlertDialog.Builder(requireActivity())
            .setTitle(requireContext().resources.getString(R.string.vpn_retry_dialog_title))
            .setMessage(requireContext().resources.getString(R.string.vpn_retry_dialog_desc))
            .setPositiveButton(requireContext().resources.getString(R.string.vpn_retry_dialog_primary_button_text)) { dialog, _ ->
                viewModel.savePackageToPreference()
                // The reconnect runs after RETRY_DELAY_MS in the view lifecycle scope, so it is
                // cancelled if the view is destroyed first; the button stays disabled until
                // another row is tapped.
                viewLifecycleOwner.lifecycleScope.launch {
                    kotlinx.coroutines.delay(RETRY_DELAY_MS)
                    viewModel.retryLastLocation()
                }
                disableContinueButton()
                dialog.dismiss()
            }
            .setNegativeButton(requireContext().resources.getString(R.string.vpn_retry_dialog_secondary_button_text)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun handleDisconnectFlow() {
        retryPending = true
        // For example, Disconnected at 0 ms then Connecting at 400 ms clears retryPending, so the
        // check at 1000 ms skips the retry.
        viewLifecycleOwner.lifecycleScope.launch {
            kotlinx.coroutines.delay(RETRY_DELAY_MS)
            if (retryPending) {
                viewModel.retryLastLocation()
            }
        }
    }

    private fun hideErrorView() {
        errorLayout?.visibility = View.GONE
    }

    private fun hideErrorAfterDelay() {
        // Posts the hide to the current thread's Looper, to run after DELAY.
        Handler().postDelayed( { hideErrorView() }, DELAY )
    }

    override fun appItemClick(item: AppListItemModel, position: Int) {
        enableContinueButton()
        // updateAppList changes the row at position in the view model and returns the full list,
        // and only that row is redrawn; the earlier line re-enables Continue after a confirmed
        // retry disabled it.
        val list = viewModel.updateAppList(position)
        appListAdapter.updateData(list)
        appListAdapter.notifyItemChanged(position)
    }

    override fun moreInfoItemClick(item: AppListItemModel, position: Int) {
        // Navigates to VpnProtectionUnavailableFragment, passing its id twice; the tapped item and
        // position are not used.
        NavigationHelper.navigate(
            findNavController(),
            R.id.VpnProtectionUnavailableFragment,
            R.id.VpnProtectionUnavailableFragment
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unregisterPackageChangedBroadcast()
        try {
            viewModel.unregisterVPNBroadcast()
        } catch (_: java.lang.IllegalArgumentException) {
            // The VPN receiver may not have been registered yet
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // On ChromeOS the title gets a dimen_10dp top margin and the Continue button a dimen_24dp
        // bottom margin.
        val topPadding = resources.getDimension(R.dimen.dimen_10dp).toInt()
        adjustMarginAndPadding(
            binding.appListScreenTitle,
            ViewAdjustmentUtils.Margin.Builder().setTop(topPadding).build()
        )

        val bottomMargin = resources.getDimension(R.dimen.dimen_24dp).toInt()
        adjustMarginAndPadding(
            binding.perAppAcceptContinue,
            ViewAdjustmentUtils.Margin.Builder().setBottom(bottomMargin).build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the screen title is offered for text resizing.
        return listOf(R.id.app_list_screenTitle)
    }

    companion object {
        /**
         * DELAY is how long the result banner stays visible; RETRY_DELAY_MS is the wait between a
         * disconnect or a confirmed dialog and the reconnect.
         */
        private const val DELAY: Long = 5000
        private const val ARG_APP_LIST = "app_list"
        private const val RETRY_DELAY_MS = 1000L
    }
}
