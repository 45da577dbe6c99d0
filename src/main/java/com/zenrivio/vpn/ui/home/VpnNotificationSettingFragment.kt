/*
 * Shows the VPN notification settings screen: a toolbar with a back arrow and a RecyclerView of
 * notification rows, where each row toggle is reported back to this fragment through the adapter
 * listener. Dagger injection and view-model creation happen in onCreate, so the views built in
 * onCreateView can already use the injected helpers and the view model's data. When the user opens
 * the screen from a notification while notifications are disabled, a snackbar is shown. Each
 * toggle either sends the user to the notification permission screen or stores the choice through
 * the view model, and every toggle publishes an analytics event.
 */
package com.zenrivio.vpn.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.common.utils.FlowType
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.adapter.VpnNotificationSettingsListAdapter
import com.zenrivio.vpn.ui.analytics.VPNNotificationScreenAnalytics
import com.zenrivio.vpn.ui.databinding.FragmentVpnNotificationsSettingsBinding
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import com.zenrivio.vpn.ui.viewmodel.VpnNotificationsSettingViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VpnNotificationSettingFragment : BaseFragment(), VpnNotificationSettingsListAdapter.OnVpnNotificationItemListener {
    /**
     * Dagger sets all of these lateinit fields inside onCreate, so reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject internal lateinit var mPermissionUtils: PermissionUtils
    @Inject
    lateinit var mProductSettings: ProductSettings
    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Built in setupViews during onCreateView and kept so onResume can rebind it; onResume runs
     * after onCreateView, so the field is set by then.
     */
    private lateinit var notificationSettingsAdapter: VpnNotificationSettingsListAdapter
    private lateinit var binding: FragmentVpnNotificationsSettingsBinding
    lateinit var mViewModel: VpnNotificationsSettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because the next line reads viewModelFactory, which is only set by
        // this call.
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // stays alive, including across configuration changes.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(VpnNotificationsSettingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVpnNotificationsSettingsBinding.inflate(inflater)
        // Published on every view creation, including when the view is rebuilt after returning
        // from the back stack.
        VpnScreenAnalytics(
            category = "protection",
            trigger = "manual",
            screenName = "settings_secure_vpn_overview",
            screenType = "menu"
        ).publish()
        // Must run after binding is inflated, since it reads the toolbar and list from it.
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        binding.toolbar.root.apply {
            // The title view is looked up by id from the root rather than through the binding's
            // generated fields.
            val toolbarTitle = binding.root.findViewById<TextView>(R.id.toolbarTitle)
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
            toolbarTitle.text = getString(R.string.vpn_notifications_toolbar_text)
            this.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        binding.vpnNotificationsSettingList.apply {
            layoutManager = LinearLayoutManager(activity)
            // The fragment is passed as the listener, so row taps come back into
            // vpnNotificationItemClick; the view model's data is read once here and not observed
            // afterwards.
            notificationSettingsAdapter = VpnNotificationSettingsListAdapter(
                mPermissionUtils,
                this@VpnNotificationSettingFragment,
                viewAdjustmentHandler,
                mViewModel.getVpnNotificationsData(),
                mAppStateManager
            )
            setHasFixedSize(true)
            adapter = notificationSettingsAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row on each resume, so whatever the adapter reads while binding, such as
        // the permission helper it was given, is read again after coming back from another screen.
        notificationSettingsAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle counts as false, the same as an absent key.
        val isFromNotification = arguments?.getBoolean("is_from_notification", false) ?: false
        // Both conditions must hold: arriving from a notification with notifications already
        // enabled, or arriving normally, shows nothing.
        if (!mPermissionUtils.isNotificationsEnabled() && isFromNotification) {
            VPNNotificationScreenAnalytics(
                "notification_permission",
                "protection",
                "automatic",
                screenName = "vpn_toast_popup",
                screenType = "toast",
                screenFlow = "vpn_toast_popup",
                screenDetails = "notification_permission"
            ).publish()
            val toastMessage = getString(R.string.notification_toast_message)
            // The app name taken from product settings is formatted into the string resource
            // before it is shown.
            String.format(toastMessage, Utils.getAppName(mProductSettings)).run {
                showSnackBar(view, this)
            }
        }
    }

    /**
     * Called by the adapter when a row's toggle changes, with the value the user asked for.
     */
    override fun vpnNotificationItemClick(notificationCheck: Boolean) {
        when {
            // When this check returns true, the value is not stored; the user is taken to the
            // notification permission screen with the VPN flow type instead.
            mPermissionUtils.checkForNotificationPermission(requireContext()) -> {
                findNavController().navigate(NavigationUri.NOTIFICATION_PERMISSION_FRAGMENT.getUri(FlowType.VPN.name))
            }
            else -> {
                mViewModel.setVpnNotificationSettingPermission(notificationCheck)
            }
        }
        // Runs on both branches, so the event reports the requested value even when it was not
        // saved.
        trackNotificationToggle(notificationCheck)
    }

    private fun trackNotificationToggle(notificationPermission: Boolean) {
        // For example, true gives "Settings-Notifications_VPN-On", which is used as the event, hit
        // id and action alike.
        val eventName = if (notificationPermission) {
            "Settings-Notifications_VPN-On"
        } else {
            "Settings-Notifications_VPN-Off"
        }
        hashMapOf<String, Any>(
            "event" to eventName,
            "hit_event_id" to eventName,
            "hit_feature" to "vpn",
            "hit_category_0" to VpnAnalyticsConstants.PROTECTION,
            "hit_action" to eventName,
            "hit_screen" to "settings_secure_vpn_overview",
            "hit_trigger" to "manual",
            "hit_engagement_interactive" to 1,
            "hit_label_0" to "success"
        ).run {
            SendAnalyticsEvent(this).publish()
        }
    }

    private fun showSnackBar(view: View, toastText: String) {
        SnackBarUtility.show(view, toastText, 0, true)
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }
}
