/*
 * A bottom sheet that prompts the user to turn on device location and closes itself once location
 * is on. Dagger injects PermissionUtils in onCreate, and onCreateView builds the view binding that
 * the ChromeOS layout adjustments later reuse. While the sheet is resumed, a receiver for location
 * provider changes stays registered. Each broadcast, and each resume, rechecks location and
 * dismisses the sheet when it is enabled. Its button opens the system location settings screen.
 */
package com.zenrivio.safewifi.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.mcafee.ui.ViewAdjustmentUtils.Margin
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.databinding.FragmentDeviceLocationBottomSheetBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DeviceLocationEnableBottomSheet: BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var permissionUtils: PermissionUtils
    private lateinit var binding: FragmentDeviceLocationBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before onResume and any broadcast, so permissionUtils is set
        // before dismissIfLocationEnabled reads it.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, and adjustViewForChromeOS reads it, so calling that method before
        // this inflation throws.
        binding = FragmentDeviceLocationBottomSheetBinding.inflate(inflater)
        binding.gotoGPSSettings.setOnClickListener {
            openLocationSettings()
        }
        return binding.root
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        // Dimensions are truncated from float pixels to Int, so 10.5f becomes 10.
        val marginTop10 = resources.getDimension(R.dimen.dimen_10dp).toInt()
        val marginTop5 = resources.getDimension(R.dimen.dimen_5dp).toInt()

        binding.creditFreezeImages.run {
            adjustLayoutParam(this)

            adjustMinHeightAndWidth(this)
            adjustMarginAndPadding(
                this,
                Margin.Builder()
                    .setTop(marginTop10)
                    .build())
        }
        binding.gotoGPSSettings.run {
            adjustMarginAndPadding(
                this,
                Margin.Builder()
                    .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                    .build())
        }
        binding.creditFreezeDesc1.run {
            adjustMarginAndPadding(
                this,
                Margin.Builder()
                    .setTop(marginTop5)
                    .build())
        }
        binding.creditFreezeTitle.run {
            adjustMarginAndPadding(
                this,
                Margin.Builder()
                    .setTop(marginTop5)
                    .build())
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title's id is offered to the base class for text resizing.
        return listOf(R.id.credit_freeze_title)
    }

    /**
     * The receiver is created lazily and then reused, so the instance unregistered in onPause is
     * the same one registered in onResume.
     */
    private val locationReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                dismissIfLocationEnabled()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered here and unregistered in onPause, so it is registered once
        // per resume-pause cycle.
        requireContext().registerReceiver(locationReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        // Location is checked at once as well, because it may have been turned on while the sheet
        // was paused and its receiver was not registered.
        dismissIfLocationEnabled()
    }

    override fun onPause() {
        super.onPause()
        requireContext().unregisterReceiver(locationReceiver)
    }

    private fun dismissIfLocationEnabled() {
        // When location is still off nothing happens, and the sheet stays open until a later
        // broadcast or resume.
        if(permissionUtils.isDeviceLocationEnabled()) {
            dismiss()
        }
    }

    private fun openLocationSettings() {
        // Settings opens on top of the sheet, and returning from it triggers onResume, which
        // rechecks location and dismisses the sheet if it is now on.
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }

}
