/*
 * Bottom sheet asking the user to enable notifications. It logs a screen-view event when its view
 * is created, and its buttons either dismiss it or open this app's system notification settings.
 * An optional "trigger" argument is decoded into navigationTarget. When the user comes back from
 * settings, navigationTarget picks which in-app notification settings screen to open. The sheet's
 * height is set once, after the first layout, to 80% of the display height.
 */
package com.zenrivio.notification.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.DeepLinkEncoderUtil
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.notification.analytics.NotificationsScreenAnalytics
import com.zenrivio.notification.databinding.NotificationPermissionSetupBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NotificationsPermissionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; the layout listener and adjustBottomSheetHeight read it
     * afterwards.
     */
    private lateinit var mBinding: NotificationPermissionSetupBinding

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    /**
     * Holds the decoded deep-link string that onActivityResult compares against route strings. It
     * is left unchanged when no non-empty trigger argument is given.
     */
    private var navigationTarget: String = ""

    companion object {}

    /**
     * Replaces the default bottom-sheet dialog theme with this module's BaseBottomSheetDialog
     * style.
     */
    override fun getTheme(): Int {
        return com.zenrivio.notification.R.style.BaseBottomSheetDialog
    }

    private fun dismissAfterResult() {
        dismissAllowingStateLoss()
    }

    /**
     * Posts the dismissal through UIThreadHandler. dismissAllowingStateLoss does not throw if the
     * fragment's state has already been saved.
     */
    private fun onNoThanksClicked(view: View) {
        UIThreadHandler.runOnUIThread {
            dismissOnUiThread()
        }
    }

    private fun dismissOnUiThread() {
        dismissAllowingStateLoss()
    }

    private fun onTurnOnClicked(view: View) {
        val context = requireContext()
        openAppNotificationSettings(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills mAppStateManager and mPermissionUtils through the injector registered in
        // NotificationFragmentModule; they are first read in onActivityResult.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = NotificationPermissionSetupBinding.inflate(inflater)
        // Runs on every view creation, so a recreated view logs the screen again. The non-blank
        // screenDetails means hit_label_6 is sent.
        NotificationsScreenAnalytics(
            screenName = "settings_notifications_enable_notifications",
            screenType = "menu",
            screenDetails = "permission_denied_notifications",
        ).publish()
        mBinding.btnNoThanks.setOnClickListener { onNoThanksClicked(it) }
        mBinding.btnTurnOnNotifications.setOnClickListener { onTurnOnClicked(it) }
        // A missing arguments bundle or a missing key both give "", which skips decoding.
        val trigger=arguments?.getString("trigger")?:""
        if (trigger.isNotEmpty()){
            navigationTarget = DeepLinkEncoderUtil.decode(trigger)
        }
        // The listener removes itself on the first layout pass, so the height is applied once;
        // adjustBottomSheetHeight runs only after the dialog has laid out its
        // design_bottom_sheet container.
        mBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                adjustBottomSheetHeight()
            }
        })
        return mBinding.root
    }

    // Sizes the sheet to 80% of the screen height.
    private fun adjustBottomSheetHeight() {
        // Returns without changes if the dialog is not a BottomSheetDialog or the fragment has no
        // activity.
        val dialog = dialog as? BottomSheetDialog ?: return
        val activity = activity ?: return
        // The !! throws if the dialog has no design_bottom_sheet view.
        val bottomSheet = dialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val displayMetrics = activity.resources.displayMetrics
        // For example, heightPixels of 2400 gives (2400 × 0.8).toInt() = 1920 pixels.
        val desiredPeekHeight =
            (displayMetrics.heightPixels * 0.8).toInt()
        behavior.peekHeight = desiredPeekHeight
        val layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, desiredPeekHeight)
        // The content view gets the same height as the peek height, so the content fills the
        // sheet.
        mBinding.parentView.layoutParams = layoutParams
    }

    private fun openAppNotificationSettings(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // Request code 1001 marks this launch; onActivityResult acts only on that code.
        startActivityForResult(intent, 1001)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request 1001 with RESULT_CANCELED; any other combination leaves the sheet
        // open and does not navigate.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 1001) {
            // The dismissal is posted through UIThreadHandler, while the navigation below is
            // issued directly within this call.
            UIThreadHandler.runOnUIThread {
                dismissAfterResult()
            }
            // For the settings route, whether notifications are enabled now decides the
            // destination. If enabled, it opens the notifications settings screen; otherwise it
            // opens the general settings screen.
            if (navigationTarget == HomeScreenNavigationHelper(mAppStateManager).getSettingsUri().toString()) {
                if (mPermissionUtils.isNotificationsEnabled()) {
                    findNavController().navigate(NavigationUri.MY_NOTIFICATIONS_SETTINGS.uri)
                } else {
                    HomeScreenNavigationHelper(mAppStateManager).navigateToSettingScreen(
                        findNavController()
                    )
                }
            } else if (navigationTarget == NavigationUri.MY_ACCOUNT_NOTIFICATION_SETTINGS.toString()) {
                findNavController().navigate(NavigationUri.MY_ACCOUNT_NOTIFICATION_SETTINGS.uri)
            } else if (navigationTarget == NavigationUri.SECURE_VPN_NOTIFICATION_SETTINGS.toString()) {
                findNavController().navigate(NavigationUri.SECURE_VPN_NOTIFICATION_SETTINGS.uri)
            } else if (navigationTarget == NavigationUri.IDENTITY_NOTIFICATION_SETTINGS.toString()) {
                findNavController().navigate(NavigationUri.IDENTITY_NOTIFICATION_SETTINGS.uri)
            } else if (navigationTarget == NavigationUri.WIFI_NOTIFICATION_SETTING_SCREEN.toString()) {
                findNavController().navigate(NavigationUri.WIFI_NOTIFICATION_SETTING_SCREEN.uri)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Records a new screen-load start time when the sheet stops; publish later reads the load
        // time through AnalyticsUtil.getScreenLoadTime.
        AnalyticsUtil.setScreenLoadStartTime()
    }

}
