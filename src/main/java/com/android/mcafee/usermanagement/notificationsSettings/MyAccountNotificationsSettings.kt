/*
 * Hosts the My Account notification settings. It builds the toolbar and headings, then fills a
 * RecyclerView with the two items from MyAccountSettingsViewModel and wires the adapter to
 * PermissionUtils and to itself as the permission listener. Injection and the view-model lookup
 * happen in onCreate, before onCreateView needs them. Each resume rebinds every row so the
 * switches follow the current notification permission, and a tap without permission opens the
 * notification-permission bottom sheet.
 */
package com.android.mcafee.usermanagement.notificationsSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.databinding.SettingsMyaccountNotificationsBinding
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MyAccountNotificationsSettings : BaseFragment(),
    MyAccountNotificationsAdapter.PermissionScreenListener {
    private lateinit var binding: SettingsMyaccountNotificationsBinding
    private lateinit var viewModel: MyAccountSettingsViewModel

    @Inject
    internal lateinit var factory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.settings_myaccount_notifications, container, false)
        binding = SettingsMyaccountNotificationsBinding.bind(root)
        setupToolbar(root)
        binding.title.text = getString(R.string.my_account)
        binding.settingsSubTitle.text = getString(R.string.my_account_settings_subtitle)
        binding.rvNotifications.layoutManager = LinearLayoutManager(activity)
        binding.rvNotifications.setHasFixedSize(true)

        // A new adapter is built with each view, so its toggle flags start on again whenever the
        // view is recreated.
        val layoutAdapter =
            MyAccountNotificationsAdapter(
                mPermissionUtils,
                this,
                viewAdjustmentHandler
            )
        binding.rvNotifications.adapter = layoutAdapter
        // This line needs viewModel, which is set in onCreate; a Context is passed because the
        // view model reads the item titles from string resources.
        val items = viewModel.getNotificationsList(requireContext())
        layoutAdapter.setItems(items)

        return root
    }

    private fun setupToolbar(root: View) {
        val toolBar = root.findViewById<Toolbar>(R.id.toolbar)
        val title = root.findViewById<TextView>(R.id.toolbarTitle)
        val navigationIcon = R.drawable.ic_arrow_black
        toolBar.setNavigationIcon(navigationIcon)
        toolBar.setNavigationContentDescription(getString(R.string.go_back))
        title.text = getString(R.string.my_account)
        toolBar.setNavigationOnClickListener {
            onBackClicked(this, it)
        }
    }

    private fun onBackClicked(parentSettingFragment: MyAccountNotificationsSettings, it: View?) {
        parentSettingFragment.findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the view-model lookup and before onCreateView, which read the
        // injected factory and PermissionUtils; reading those lateinit fields earlier would throw.
        AndroidSupportInjection.inject(this)
        viewModel =
            ViewModelProvider(this, factory).get(MyAccountSettingsViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Rebinding re-reads the permission, so the switches update on returning from the
        // permission sheet or system settings without the list being rebuilt.
        binding.rvNotifications.adapter?.notifyDataSetChanged()
    }

    override fun displayPermissionScreen() {
        findNavController().navigate(
            NavigationUri.NOTIFICATION_PERMISSIONS_BOTTOM_SHEET.getUri(
                "default"
            )
        )
    }

    /**
     * Only the screen heading is reported as a header whose text size may be adjusted.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

}
