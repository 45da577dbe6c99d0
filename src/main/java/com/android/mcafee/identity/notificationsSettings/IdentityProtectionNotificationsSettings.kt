/*
 * Hosts the identity protection notification settings screen: a toolbar with back navigation,
 * headings, and a RecyclerView of toggle rows. It gets its ViewModel and PermissionUtils by
 * injection in onCreate, then builds the adapter in onCreateView with itself as the listener and
 * fills it from getList. Taps come back through the listener: SMS changes are saved through the
 * ViewModel, and a tap without notification permission opens the permissions bottom sheet.
 * onResume rebinds all rows so their switches follow the current permission state.
 */
package com.android.mcafee.identity.notificationsSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.IdNotificationsSettingsBinding
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class IdentityProtectionNotificationsSettings : BaseFragment(),
    IdentityNotificationsAdapter.IdentityNotificationsSettingsListener {
    lateinit var dataBinding: IdNotificationsSettingsBinding
    @Inject
    internal lateinit var factory: ViewModelProvider.Factory

    lateinit var identitySettingsViewModel: IdentityNotificationsViewModel

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    private fun setupToolbar(view: View) {

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        view.findViewById<TextView>(R.id.toolbarTitle)
            .setText(getString(R.string.identity_notification_title))


        // The back arrow pops this screen off the navigation back stack.
        toolbar.setNavigationOnClickListener {
            NavHostFragment.findNavController(this@IdentityProtectionNotificationsSettings)
                .popBackStack()
        }
    }

    override fun displayPermissionScreen() {
        findNavController().navigate(
            NavigationUri.NOTIFICATION_PERMISSIONS_BOTTOM_SHEET.getUri("default")
        )
    }

    override fun identitySettingItemClick(id: Int, value: Boolean) {
        // Only the SMS choice is saved. Clicks on the push and email rows are not acted on here.
        when (id) {
            IdentityNotificationsViewModel.BY_SMS_ITEM_ID -> {
                identitySettingsViewModel.saveSMSEnabled(value)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the next line uses the factory.
        AndroidSupportInjection.inject(this);
        identitySettingsViewModel = ViewModelProvider(this, factory)
            .get(IdentityNotificationsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.id_notifications_settings, container, false)

        dataBinding = IdNotificationsSettingsBinding.bind(view)

        setupToolbar(view)
        dataBinding.title.setText(getString(R.string.identity_protection))
        dataBinding.settingsSubTitle.setText(getString(R.string.identity_protection_subtitle))

        dataBinding.rvNotifications.setLayoutManager(LinearLayoutManager(getActivity()));
        dataBinding.rvNotifications.setHasFixedSize(true)

        val adapter = IdentityNotificationsAdapter(mPermissionUtils, this)
        dataBinding.rvNotifications.setAdapter(adapter)
        adapter.setItems(identitySettingsViewModel.getList(requireContext()))

        return view
    }

    override fun onResume() {
        super.onResume()
        // Rebinding reads isNotificationsEnabled again, so a permission granted or revoked while
        // away, such as from the bottom sheet, shows on return.
        dataBinding.rvNotifications.adapter?.notifyDataSetChanged()
    }
}
