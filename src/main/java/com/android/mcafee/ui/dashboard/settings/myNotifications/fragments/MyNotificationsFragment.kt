/*
 * Builds the notification-settings menu screen and routes row taps to per-area settings screens.
 * onCreate injects dependencies and obtains the view model. onCreateView binds the layout, sets up
 * the toolbar and publishes a screen analytics event. It then fills the adapter with one of two
 * view-model lists, depending on whether notifications are enabled. Taps come back through
 * onItemClicked, which checks the permission again and either opens the settings screen directly
 * or first opens the notification-permission bottom sheet with the intended target.
 */
package com.android.mcafee.ui.dashboard.settings.myNotifications.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.analytics.SettingScreenAnalytics
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.dashboard.settings.myNotifications.MyNotificationsData
import com.android.mcafee.ui.dashboard.settings.myNotifications.adapters.MyNotificationsAdapter
import com.android.mcafee.ui.dashboard.settings.myNotifications.viewModel.MyNotificationsViewModel
import com.android.mcafee.ui.framework.databinding.SettingsMynotificationsBinding
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.vpn.ui.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import com.android.mcafee.ui.framework.R as FrameworkR

class MyNotificationsFragment : BaseFragment(),
    MyNotificationsAdapter.ItemClickListener {
    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils
    lateinit var dataBinding: SettingsMynotificationsBinding
    private lateinit var myNotificationsViewModel: MyNotificationsViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line: viewModelFactory is lateinit, and reading it
        // before injection throws.
        AndroidSupportInjection.inject(this)
        // The fragment is the owner, so this screen gets the same view model instance across
        // configuration changes.
        myNotificationsViewModel = ViewModelProvider(this, viewModelFactory).get(
            MyNotificationsViewModel::class.java
        )
    }

    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        view.findViewById<TextView>(FrameworkR.id.toolbarTitle)
            .setText(getString(FrameworkR.string.my_notifications))
        toolbar.setNavigationOnClickListener {
            navigateBack(it)
        }
    }

    /**
     * Pops this fragment off the NavController back stack, returning to the previous destination.
     */
    private fun navigateBack(view: View) {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Tells the base class which header views to resize; only the title view is listed.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(FrameworkR.id.title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(FrameworkR.layout.settings_mynotifications, container, false)
            // Published each time onCreateView runs.
            SettingScreenAnalytics(
                screenName = "settings_notifications_list",
                screenDetails = "menu"
            ).publish()


        dataBinding = SettingsMynotificationsBinding.bind(rootView)
        setupToolbar(rootView)
        dataBinding.title.setText(getString(FrameworkR.string.notification_settings))
        dataBinding.settingsSubTitle.visibility=View.GONE
        dataBinding.rvNotifications.layoutManager =LinearLayoutManager(activity)
        // Tells RecyclerView that its own size does not depend on the adapter contents.
        dataBinding.rvNotifications.setHasFixedSize(true)
        val adapter =
            MyNotificationsAdapter(this, viewAdjustmentHandler).also {
                dataBinding.rvNotifications.adapter = it
            }

        // Read once here, so the list shown matches the state at view creation; onItemClicked
        // reads it again at tap time.
        val isEnabled = mPermissionUtils.isNotificationsEnabled()
        if (isEnabled)
        {
            adapter.setItems(myNotificationsViewModel.getNotificationsList(requireContext()))
        } else
            adapter.setItems(myNotificationsViewModel.getNotificationsDisableList(requireContext()))

                return rootView
    }

    override fun onItemClicked(item: MyNotificationsData) {
        // Example: a tap on id 2 with notifications enabled opens the secure VPN settings
        // directly; with them disabled, it opens the permission bottom sheet carrying that
        // settings destination as its argument.
        if (mPermissionUtils.isNotificationsEnabled()) {
            // Ids outside 1 to 4 fall to the empty else branch and do nothing.
            when (item.id) {
                1 -> findNavController().navigate(NavigationUri.MY_ACCOUNT_NOTIFICATION_SETTINGS.getUri())
                2 -> findNavController().navigate(NavigationUri.SECURE_VPN_NOTIFICATION_SETTINGS.getUri())
                3 -> findNavController().navigate(NavigationUri.IDENTITY_NOTIFICATION_SETTINGS.getUri())
                // Id 4 goes to the Wi-Fi settings screen in both branches, never through the
                // bottom sheet.
                4 -> findNavController().navigate(NavigationUri.URI_WIFI_SETTING_FRAGMENT.getUri())
                else -> {

                }
            }
        }else
        {
            when(item.id){
                // The target is passed as the string form of its NavigationUri constant.
                1->findNavController().navigate(NavigationUri.NOTIFICATION_PERMISSIONS_BOTTOM_SHEET.getUri(
                    NavigationUri.MY_ACCOUNT_NOTIFICATION_SETTINGS.toString()))
                2->findNavController().navigate(NavigationUri.NOTIFICATION_PERMISSIONS_BOTTOM_SHEET.getUri(NavigationUri.SECURE_VPN_NOTIFICATION_SETTINGS.toString()))
                3->findNavController().navigate(NavigationUri.NOTIFICATION_PERMISSIONS_BOTTOM_SHEET.getUri(NavigationUri.IDENTITY_NOTIFICATION_SETTINGS.toString()))
                4 -> findNavController().navigate(NavigationUri.URI_WIFI_SETTING_FRAGMENT.getUri())
                else -> {

                }
            }
        }
    }
    override fun onStop() {
        super.onStop()
        // Sets the analytics screen-load start time each time this fragment stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }
}
