/*
 * Shows the Secure VPN notification settings: a RecyclerView of rows from the view model plus
 * three switches that read and write flags on AppStateManager. onCreate must run first, because it
 * injects the fields and builds the view model that onCreateView needs. Turning the
 * critical-alerts switch off shows an alert container. The alert hides when its button is tapped
 * or after a fixed delay. The adapter calls back through PermissionScreenListener to open the
 * notification permission bottom sheet. Each screen load publishes an analytics event whose
 * details depend on whether notifications are enabled.
 */
package com.zenrivio.vpn.ui.notificationsSettings

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.analytics.VPNNotificationScreenAnalytics
import com.zenrivio.vpn.ui.databinding.VpnNotificationsSettingsBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Secure VPN notification settings screen
 */
class SecureVPNNotificationsFragment : BaseFragment() , SecureVPNNotificationsSettingAdapter.PermissionScreenListener {

    /**
     * Set in onCreate and read in onCreateView to supply the list rows.
     */
    lateinit var mViewModel: SecureVpnNotificationViewModel

    /**
     * Delay in milliseconds before the alert hides itself: 5000L is 5 seconds.
     */
    private val ALERT_CLOSE_TIME = 5000L
    /**
     * View binding instance
     */
    private lateinit var binding: VpnNotificationsSettingsBinding

    /**
     * @property factory - Dagger object of SecureVPNNotifications view model's factory
     */
    @Inject
    internal lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call, since reading the lateinit
        // factory before it is set throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(this, factory).get(SecureVpnNotificationViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.vpn_notifications_settings, container, false)
        // Binding the inflated view means the binding, setupToolbar and bindErrorLayout all work
        // on the same view hierarchy.
        binding = VpnNotificationsSettingsBinding.bind(view)

        setupToolbar(view)
        binding?.vpnNotificationsSettingList?.layoutManager = LinearLayoutManager(activity)
        binding?.vpnNotificationsSettingList?.setHasFixedSize(true)
        // The fragment is passed as the listener, so displayPermissionScreen below handles the
        // adapter's permission requests.
        val adapter = SecureVPNNotificationsSettingAdapter(mPermissionUtils,this,viewAdjustmentHandler)
        binding!!.vpnNotificationsSettingList.adapter=adapter
        adapter.setItems(mViewModel.getNotificationsList(requireContext()))

        // The switches are set from stored values before their listeners are attached, so this
        // first setup does not write the values back.
        binding?.checkRecommendations?.isChecked = mAppStateManager.recommendationNotificationAllowed
        binding?.checkSecurityAlerts?.isChecked = mAppStateManager.criticalNotificationAllowed
        binding?.checkConnections?.isChecked = mAppStateManager.isEducationalNotificationAllowed

        binding?.checkConnections?.setOnCheckedChangeListener { buttonView, isChecked -> onEducationalNotificationToggled(this,buttonView,isChecked) }
        binding?.checkRecommendations?.setOnCheckedChangeListener { buttonView, isChecked -> onRecommendationToggled(this,buttonView,isChecked) }
        // The lambda captures the inflated root view so that onCriticalToggled can fill in the
        // alert's texts.
        binding?.checkSecurityAlerts?.setOnCheckedChangeListener { buttonView, isChecked -> onCriticalToggled(this,view,buttonView,isChecked) }


        // When notifications are disabled, the settings layout is hidden. The analytics detail is
        // chosen by this same check.
        if (!mPermissionUtils.isNotificationsEnabled()) {
            binding?.vpnNotificationsLayout?.visibility = View.GONE
            VPNNotificationScreenAnalytics(
                screenName = "settings_notifications_list",
                screenType = "menu",
                screenDetails = "vpn_off"
            ).publish()
        }
        else {
            VPNNotificationScreenAnalytics(
                screenName = "settings_notifications_list",
                screenType = "menu",
                screenDetails = "vpn_on"
            ).publish()
        }
        return view
    }

    private fun hideAlertLater(){
        // Each call posts its own runnable. If the switch is turned off twice, two hides are
        // queued, each timed from its own toggle.
        Handler().postDelayed({
            binding?.alertContainer?.root?.visibility = View.GONE
        }, ALERT_CLOSE_TIME)
    }

    private fun onEducationalNotificationToggled(context: SecureVPNNotificationsFragment, buttonView: CompoundButton, isChecked: Boolean) {
        mAppStateManager.isEducationalNotificationAllowed = isChecked
    }

    private fun onRecommendationToggled(context : SecureVPNNotificationsFragment, buttonView: CompoundButton, isChecked: Boolean) {
        mAppStateManager.recommendationNotificationAllowed = isChecked
    }

    private fun onCriticalToggled(context: SecureVPNNotificationsFragment, view: View?, buttonView: CompoundButton, isChecked: Boolean) {
        // The new value is saved at once, whether or not the alert is shown later.
        mAppStateManager.criticalNotificationAllowed = isChecked

        // Turning critical alerts off shows an info alert that hides itself after a delay
        if (!isChecked) {
            binding?.alertContainer?.root?.visibility = View.VISIBLE
            // The alert texts and button listener are set each time the alert is shown.
            view?.let { bindErrorLayout(view) }
            context.hideAlertLater()
        }
    }

    private fun bindErrorLayout(view: View) {
        // These ids are looked up in the fragment's root view, which contains the alert container.
        val btnAction = view.findViewById<TextView>(R.id.tvPleaseTryAgain)
        val title: android.widget.TextView = view.findViewById<TextView>(R.id.errorLayoutTitle)
        val desc: android.widget.TextView = view.findViewById<TextView>(R.id.errorLayoutDesc)

        btnAction.text = getString(R.string.vpn_learn_more_got_it)
        title.text = getString(R.string.alert_info_title)
        desc.text = getString(R.string.alert_info_desc)
        // Tapping "got it" hides the alert at once. Any delayed hide still pending does nothing
        // visible when it fires.
        btnAction.setOnClickListener { onGotItClicked(this, it) }
    }

    private fun onGotItClicked(context: SecureVPNNotificationsFragment, view: View?) {
        binding?.alertContainer?.root?.visibility = View.GONE
    }

    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        val title = view.findViewById<TextView>(R.id.toolbarTitle)
        title.text = getString(R.string.setting_secure_vpn_title)
        toolbar.setNavigationOnClickListener { onNavigateBackClicked(this, it) }
    }

    private fun onNavigateBackClicked(context: SecureVPNNotificationsFragment, view: View) {
        findNavController().popBackStack()
    }

    override fun displayPermissionScreen() {
        // Called by the adapter through PermissionScreenListener; it navigates to the notification
        // permission bottom sheet using the "default" argument.
        findNavController().navigate(NavigationUri.NOTIFICATION_PERMISSIONS_BOTTOM_SHEET.getUri("default"))
    }
    override fun onStop() {
        super.onStop()
        // Records a screen-load start time whenever this screen stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

}
