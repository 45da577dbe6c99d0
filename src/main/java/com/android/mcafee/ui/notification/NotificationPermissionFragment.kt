/*
 * Shows a screen that asks the user to allow posted notifications, then moves them on to the next
 * step of whichever flow opened it. The flow_type argument, read in onViewCreated, picks the
 * texts, the analytics labels, the back behaviour and, through handleFlowResult, the next
 * destination or event. Allow starts the system permission request. Its result callback records
 * analytics, counts denials, and either continues the flow or first shows an explaining dialog.
 * Maybe later continues the flow as not granted.
 */
package com.android.mcafee.ui.notification

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.analytics.NotificationPermissionActionAnalytics
import com.android.mcafee.analytics.NotificationPermissionScreenAnalytics
import com.android.mcafee.analytics.PushPermissionAnalytics
import com.android.mcafee.common.utils.FlowType
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.dashboard.cards.DashboardCardContexts
import com.android.mcafee.events.LaunchOnBoardingEvent
import com.android.mcafee.events.LaunchVSMCelebrationEvent
import com.android.mcafee.events.LaunchVSMMainScanEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.framework.getHtmlText
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.NotificationPermissionFragmentBinding
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.AlertDialog
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class NotificationPermissionFragment : BaseFragment() {

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mProductSettings: ProductSettings

    /**
     * Holds the name of a FlowType constant taken from the flow_type argument. It is set in
     * onViewCreated and read by every handler through FlowType.valueOf, so it must match a
     * constant exactly or that call throws IllegalArgumentException.
     */
    private var flowType = ""


    private lateinit var mBinding: NotificationPermissionFragmentBinding

    /**
     * The launcher is created as a field initializer because activity result launchers must be
     * registered before the fragment reaches STARTED. The callback gets whether POST_NOTIFICATIONS
     * was granted.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isPermissionGranted ->
            val source = getFlowSource()
            val section = getFlowSection()
            // The cohort value is derived from two app state fields and is published on both
            // outcomes.
            val pushNotificationTreatment =
                AnalyticsUtils.getAdvancePlusPlanCohortValue(
                    mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
                    mAppStateManager.isExistingUser
                )
            if (isPermissionGranted) {
                PushPermissionAnalytics(pushNotificationTreatment).publish()
                // The dashboard card that asks for this permission is removed only on a grant; a
                // denial leaves it in place.
                mAppLocalStateManager.removeLocalCard(DashboardCardContexts.ADD_NOTIFICATION_PERMISSION.cardId)
                NotificationPermissionActionAnalytics(
                    "pps_app_notification_permission_completed",
                    category = section,
                    trigger = source,
                    status = "allow",
                ).publish()
                sendPermissionStatusAnalytics("enable")
                handleFlowResult(isPermissionGranted)
            } else {
                PushPermissionAnalytics(pushNotificationTreatment).publish()
                NotificationPermissionActionAnalytics(
                    "pps_app_notification_permission_completed",
                    category = section,
                    trigger = source,
                    status = "dont_allow",
                ).publish()
                sendPermissionStatusAnalytics("disable")

                // The count lives in mAppStateManager, not in the fragment. The first denial (0 to
                // 1) continues the flow at once. The second (1 to 2) and every later one show the
                // dialog, and the flow continues only after Got it is pressed.
                val prompt = mAppStateManager.notificationPermissionDeniedCount
                mAppStateManager.notificationPermissionDeniedCount = prompt + 1
                // After the second denial the system no longer shows the prompt, so explain it in a dialog
                if (mAppStateManager.notificationPermissionDeniedCount >= 2) {
                    NotificationPermissionScreenAnalytics(
                        screenName = "popup_notification_2",
                        screenDetails = "popup_notification_other"
                    ).publish()
                    showPermissionDeniedDialog()
                } else {
                    handleFlowResult(isPermissionGranted)
                }
            }
        }

    /**
     * Gives the analytics category: ONBOARDING maps to "onboarding" and every other flow to
     * "protection".
     */
    private fun getFlowSection(): String {
        val section: String = when (FlowType.valueOf(flowType)) {
            FlowType.ONBOARDING -> "onboarding"
            else -> "protection"
        }
        return section
    }

    /**
     * Gives the analytics trigger. This when is an expression without else, so it must list every
     * FlowType constant; adding a constant means adding a branch here.
     */
    private fun getFlowSource(): String {
        val flowType = FlowType.valueOf(flowType)
        val source: String = when (flowType) {
            FlowType.WIFI, FlowType.WIFI_SCAN_START -> "wifiscan"
            FlowType.AV, FlowType.AV_CELEBRATION -> "avscan"
            FlowType.ONBOARDING -> "notification"
            FlowType.WIFI_SETTING -> "wifisetting"
            FlowType.VPN -> "secure_vpn"
        }
        return source
    }

    /**
     * Sends the user on once the permission step is over, whatever the answer. The AV flows
     * publish a bus event. The other flows navigate by URI, popping the back stack to a named
     * fragment first.
     */
    private fun handleFlowResult(isNotificationPermissionsGranted: Boolean) {
        when (FlowType.valueOf(flowType)) {
            FlowType.AV -> Command.publish(LaunchVSMMainScanEvent())
            FlowType.AV_CELEBRATION -> Command.publish(LaunchVSMCelebrationEvent())
            FlowType.WIFI -> {
                // Because popUpTo is not inclusive, SafeWIFILandingFragment stays on the stack
                // under the scan screen, so Back from the scan returns there.
                val navOptions =
                    NavOptions.Builder()
                        .setPopUpTo(R.id.SafeWIFILandingFragment, false)
                        .build()
                findNavController().navigate(NavigationUri.SAFE_WIFI_SCAN_SCREEN.uri, navOptions)
            }

            FlowType.WIFI_SCAN_START -> {
                val navOptions =
                    NavOptions.Builder()
                        .setPopUpTo(R.id.wifiScanStartFragment, false)
                        .build()
                findNavController().navigate(NavigationUri.SAFE_WIFI_SCAN_SCREEN.uri, navOptions)
            }

            FlowType.ONBOARDING -> Command.publish(LaunchOnBoardingEvent())
            FlowType.VPN -> {
                val navOptions =
                    NavOptions.Builder()
                        .setPopUpTo(R.id.vpnSettingsFragment, false)
                        .build()
                findNavController().navigate(NavigationUri.VPN_NOTIFICATION_SETTINGS_FRAGMENT.getUri(true), navOptions)
            }

            FlowType.WIFI_SETTING -> {
                // In the wifi setting flow, the permission answer also becomes the auto wifi scan
                // status. Because popUpTo is inclusive here, wifiSettingFragment is removed before
                // the fragment is opened again by URI.
                mAppStateManager.autoWifiScanStatus = isNotificationPermissionsGranted
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.wifiSettingFragment, true).build()
                findNavController().navigate(NavigationUri.URI_WIFI_SETTING_FRAGMENT.getUri(), navOptions)
            }

            else -> {
            }
        }
    }

    /**
     * Publishes the "initiated" event before the system prompt appears. The outcome arrives later
     * in the permissionLauncher callback.
     */
    private fun onAllowClicked(view: View) {
        val source = getFlowSource()
        val section = getFlowSection()
        NotificationPermissionActionAnalytics(
            "pps_app_notification_permission_initiated",
            category = section,
            trigger = source,
            status = "allow",
        ).publish()
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Continues the flow as not granted, without touching the denial count or sending the
     * "completed" event. abTest is the cohort value computed in onViewCreated.
     */
    private fun onMaybeLaterClicked(abTest: String, view: View) {
        handleFlowResult(false)
        PushPermissionAnalytics(abTest).publish()
    }

    /**
     * Publishes a user attribute map whose product_notification_permission entry holds the given
     * action, "enable" or "disable".
     */
    private fun sendPermissionStatusAnalytics(action: String) {
        val attributesMap: MutableMap<String, Any?> = HashMap()
        attributesMap["userAttribute"] = ""
        attributesMap["product_notification_permission"] = action
        Command.publish(SendAnalyticsEvent(attributesMap))
    }

    private fun showPermissionDeniedDialog() {
        // The message puts the app name into the string resource and renders it as HTML. With
        // setCancelable(false) and the key listener, the dialog cannot be cancelled from outside,
        // so Got it is what continues the flow.
        AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.notif_dialog_title))
            .setMessage(
                getHtmlText(
                    String.format(
                        getString(R.string.notif_dialog_msg),
                        Utils.getAppName(mProductSettings)
                    )
                )
            )
            .setPositiveButton(getString(R.string.got_it)) { dialog, which ->
                onDeniedDialogGotIt(
                    dialog,
                    which
                )
            }
            .setCancelable(false)
            .setOnKeyListener { dialog, keyCode, event -> onDeniedDialogKey(dialog, keyCode, event) }
            .show()
    }

    /**
     * Continues the flow as not granted, then closes the dialog.
     */
    private fun onDeniedDialogGotIt(dialog: DialogInterface, _id: Int) {
        handleFlowResult(false)
        dialog.dismiss()
    }

    /**
     * Reports the back key's release as handled; every other key, and the back press itself,
     * returns false.
     */
    private fun onDeniedDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        var handled = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                handled = true
            }
        }
        return handled
    }
    /**
     * Pops one entry off the navigation back stack. The back callback uses this for every flow
     * except onboarding.
     */
    fun navigateToPreviousScreen() {
        this.findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before any view callback reads the @Inject fields.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = NotificationPermissionFragmentBinding.inflate(inflater)
        // The callback is tied to the view lifecycle, so it is removed with the view. It reads
        // flowType when Back is pressed, after onViewCreated has set it. Onboarding closes the
        // whole activity; every other flow pops the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    when (FlowType.valueOf(flowType)) {
                        FlowType.ONBOARDING -> {
                            activity?.finish()
                        }
                        else -> {
                            navigateToPreviousScreen()
                        }
                    }
                }
            }
        )
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    /**
     * POST_NOTIFICATIONS exists only from API 33, which is why this method is marked as requiring
     * TIRAMISU.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves flowType empty, and the later FlowType.valueOf call then
        // throws.
        flowType = arguments?.getString("flow_type", "") ?: ""
        mBinding.notifYes.setOnClickListener { onAllowClicked(it) }
        val pushNotificationTreatment = AnalyticsUtils.getAdvancePlusPlanCohortValue(
            mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
            mAppStateManager.isExistingUser
        )
        mBinding.notifNo.setOnClickListener { onMaybeLaterClicked(pushNotificationTreatment,it) }

        // The AV and WIFI flows swap in their own texts and relabel the decline button as maybe
        // later; other flows keep the layout's texts.
        when (FlowType.valueOf(flowType)) {
            FlowType.AV, FlowType.AV_CELEBRATION -> {
                mBinding.notifTitle.text = getString(R.string.vsm_notification_permission_title)
                mBinding.notifDesc.text = getString(R.string.vsm_notification_permission_message)
                mBinding.notifNo.text = getString(R.string.maybe_later)
            }
            FlowType.WIFI , FlowType.WIFI_SCAN_START ->{
                mBinding.notifDesc.text = getString(R.string.notification_permission_message_wifi)
                mBinding.notifNo.text = getString(R.string.maybe_later)
            }
            else -> {}
        }
    }
}
