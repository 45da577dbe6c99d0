/*
 * Shows a bottom sheet to rename or remove one trusted network, identified by the bssid and ssid
 * taken from the arguments. Cancel only dismisses the sheet. Both edit views open the rename sheet
 * with the bssid. Both delete views put a result bundle on the previous back-stack entry and then
 * dismiss. ssid and bssid are set in onCreate, before any click handler can read them.
 */
package com.zenrivio.safewifi.ui.fragment.trustwifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.databinding.TrustedWifiItemActionBottomSheetBinding
import dagger.android.support.AndroidSupportInjection

class TrustedWifiListActionBottomSheet : BaseBottomSheetDialogFragment() {
    private lateinit var binding: TrustedWifiItemActionBottomSheetBinding

    lateinit var ssid : String
    lateinit var bssid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        arguments?.let {
            // If a key is missing, toString turns the null into the text "null" rather than
            // leaving a null value.
            bssid = it.getString("bssid").toString()
            ssid = it.getString("ssid").toString()
        }
        WifiScreenAnalytics(
            category = "protection",
            trigger = "manual",
            screenName = "name_or_remove_wifi",
            screenType = "menu",
            feature = "trusted_wi-fi"
        ).publish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = TrustedWifiItemActionBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The icon and the label for each action share one handler, so tapping either one has the
        // same effect.
        binding.wifiCancelImage.setOnClickListener { onCancelClick(this, it) }
        binding.twEditTextview.setOnClickListener { onEditWifiNameClick(this, it) }
        binding.editIcon.setOnClickListener {onEditIconClick(this, it)}
        binding.twDeleteIcon.setOnClickListener {onDeleteIconClick(this, it)}
        binding.twDeleteTextview.setOnClickListener {onDeleteTextClick(this, it)}
    }

    private fun onCancelClick(trustedWifiListActionBottomSheet: TrustedWifiListActionBottomSheet, it: View) {
        trustedWifiListActionBottomSheet.dismissSheet()
    }

    private fun onEditWifiNameClick(trustedWifiListActionBottomSheet: TrustedWifiListActionBottomSheet, it: View) {
        trustedWifiListActionBottomSheet.navigateToRenameWifi()
    }

    private fun onEditIconClick(trustedWifiListActionBottomSheet: TrustedWifiListActionBottomSheet, it: View) {
        trustedWifiListActionBottomSheet.navigateToRenameWifi()
    }

    private fun onDeleteIconClick(trustedWifiListActionBottomSheet: TrustedWifiListActionBottomSheet, it: View) {
        trustedWifiListActionBottomSheet.saveDeletedWifiResult()
    }

    private fun onDeleteTextClick(trustedWifiListActionBottomSheet: TrustedWifiListActionBottomSheet, it: View) {
        trustedWifiListActionBottomSheet.saveDeletedWifiResult()
    }

    private fun dismissSheet() {
        // Unlike dismiss, this still dismisses after the host's state has been saved, at the cost
        // of losing that state change if the host is restored.
        dismissAllowingStateLoss()
    }

    // Hands the removed network back to the previous screen, which performs the deletion
    private fun saveDeletedWifiResult() {
        val bundle = Bundle().apply {
            putString("deleted_wifi_bssid", bssid)
            putString("deleted_wifi_ssid", ssid)
        }
        // If there is no previous entry, the safe calls store nothing, but the sheet is still
        // dismissed. The key and bundle keys must match what the previous screen reads.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("deleted_wifi", bundle)
        dismissSheet()
    }


    private fun navigateToRenameWifi() {
        val args = Bundle()
        // Only the bssid is passed on; the ssid is not forwarded to the rename sheet.
        args.putString("bssid", bssid)
        NavigationHelper.navigate(findNavController(), R.id.action_to_renameWifi,
            R.id.trustWifiRenameBottomSheet, args)
    }
}
