/*
 * Shows a list of settings items and routes taps on its rows to the storage-permission setup,
 * trusted-list, scheduled-scan or purchase screens. The order of lifecycle calls matters: onCreate
 * injects fields and fetches an activity-scoped view model, onCreateView builds the toolbar and
 * publishes a screen event chosen by the storage permission state, and onViewCreated attaches the
 * adapter to the list saved in onCreateView. Taps on the toolbar go to a VSMDebugFirer, which
 * reports back to this fragment through onDebugFired.
 */
package com.zenrivio.vsm.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.analytics.AVScreenAnalytics
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.adapter.VSMSettingsAdapter
import com.zenrivio.vsm.ui.databinding.VsmSettingsFragmentBinding
import com.zenrivio.vsm.ui.debug.VSMDebugFirer
import com.zenrivio.vsm.ui.events.EventVSMDebugHandler
import com.zenrivio.vsm.ui.model.VSMScanTriggerType
import com.zenrivio.vsm.ui.model.VSMSettingsModel
import com.zenrivio.vsm.ui.viewmodel.VSMSettingsViewModel
import com.zenrivio.vsm.ui.vsm.VSMAppStates
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VSMSettingFragment :
    BaseFragment(),
    VSMSettingsAdapter.OnVSMSettingItemListener,
    VSMDebugFirer.onDebugListener {
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity that
     * asks for this class gets the same instance.
     */
    private lateinit var settingsViewModel: VSMSettingsViewModel
    /**
     * Created anew in each onCreateView with this fragment as its listener. Toolbar taps are fed
     * to it, and it calls back through onDebugFired.
     */
    private lateinit var debugFirer: VSMDebugFirer
    private lateinit var binding: VsmSettingsFragmentBinding

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    @Inject
    internal lateinit var mConfigManager: ConfigManager
    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    /**
     * Set in onCreateView from the binding and configured in onViewCreated, so it is only valid
     * between those calls and the view's destruction.
     */
    private lateinit var settingsList: RecyclerView
    private fun handleToolbarTitleClick() {
        McLog.d(TAG, "handleToolBarTitleClick called")
        debugFirer.handleClick()
    }

    /**
     * Any tap on the toolbar is routed here; the view argument is not used.
     */
    private fun onRootClick(view: View) {
        handleToolbarTitleClick()
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    /**
     * The base fragment resizes the text of both the screen title and the list header.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.screenTitle, R.id.itemHeader)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the view model lookup below, since the factory is an injected lateinit
        // field and reading it uninjected throws.
        AndroidSupportInjection.inject(this)
        settingsViewModel =
            ViewModelProvider(requireActivity(), mViewModelFactory).get(VSMSettingsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VsmSettingsFragmentBinding.inflate(inflater)
        val toolBar: Toolbar = binding.toolbar.root
        // The toolbar's title text is cleared to empty.
        binding.root
            .findViewById<TextView>(R.id.toolbarTitle)
            .text = ""
        // Must be assigned before a toolbar tap can reach handleToolbarTitleClick, which reads
        // this lateinit field.
        debugFirer = VSMDebugFirer(this)
        toolBar.setOnClickListener {
            onRootClick(it)
        }

        toolBar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolBar.setNavigationContentDescription(getString(R.string.go_back))
        toolBar.setNavigationOnClickListener {
            navigateBack(it)
        }

        // Runs each time the view is built, including a return from the back stack, so one screen
        // event is published per view creation, picked by the current permission state.
        if (settingsViewModel.isStoragePermissionEnabled()) {
            settingsViewModel.previousVsmStoragePermission()
            AVScreenAnalytics(
                screenDetails = "storage_permission_granted",
                category = "protection",
                trigger = "screen",
                screenName = "storage_permission_granted",
            ).publish()
        } else {
            AVScreenAnalytics(
                screenDetails = "allow_storage_permission",
                category = "protection",
                trigger = "screen",
                screenName = "allow_storage_permission",
            ).publish()
        }

        settingsList = binding.vsmSettingsList
        return binding.root
    }

    /**
     * Publishes an EventVSMDebugHandler with both flags true, then confirms with a short toast.
     */
    override fun onDebugFired() {
        McLog.d(TAG, "onDebugFired toggling VSM separate detection log")
        Command.publish(EventVSMDebugHandler(true, true))
        Toast.makeText(requireContext(), R.string.vsm_debug_toggle_separate_detection_log, Toast.LENGTH_SHORT).show()
    }

    override fun onStop() {
        super.onStop()
        // A new screen-load start time is recorded each time this fragment stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        settingsList.layoutManager = LinearLayoutManager(
            activity
        )
        // The adapter gets a Boolean snapshot of the permission state, so a later change is not
        // passed to it through this argument until the view is recreated.
        val vsmSettingsAdapter =
            VSMSettingsAdapter(
                requireContext(),
                this,
                settingsViewModel.isStoragePermissionEnabled(),
                viewAdjustmentHandler
            )

        settingsList.setHasFixedSize(true)
        settingsList.adapter = vsmSettingsAdapter
        // The items are fetched from the view model on each view creation.
        vsmSettingsAdapter.setIdentitySettingsListItems(settingsViewModel.getVSMSettingsItemsData())
    }

    override fun vsmSettingItemClick(item: VSMSettingsModel) {
        // Ids other than 1, 2 and 3 fall through with no action.
        when (item.VSMSettingId) {
            // Storage permission
            1 ->
                if (!settingsViewModel.isStoragePermissionEnabled()) {
                    val bundle = Bundle()
                    bundle.putString("vsmScanTriggerType", VSMScanTriggerType.SETTINGS.toString())
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_vsmSettingFragment_to_storagePermissionSetupFragment,
                        R.id.storagePermissionSetupFragment,
                        bundle
                    )
                }

            // Trusted apps
            2 -> {
                // Until initialization finishes, the tap is ignored with no feedback.
                if (VSMAppStates.instance.isVSMInitialized) {
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_vsmSettingFragment_to_trustedListFragment,
                        R.id.trustedListFragment
                    )
                }
            }

            // Scheduled auto scan
            3 -> {
                // The feature check comes first. Without OSS scan the user goes to purchase with
                // the "avscan_auto" source, even when initialization is done. With it, the
                // schedule screen opens only once initialized, and otherwise the tap is ignored.
                if (!settingsViewModel.isOSSScanEnabled()) {
                    UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
                        findNavController(),
                        mLedgerManager,
                        mConfigManager,
                        "avscan_auto"
                    )
                } else if (VSMAppStates.instance.isVSMInitialized) {
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_vsmSettingFragment_to_scheduleScanSettingFragment,
                        R.id.scheduleScanSettingFragment
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "VSMSettingFragment"
    }
}
