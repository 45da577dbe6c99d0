/*
 * Shows a primer asking the user to enable app notifications, then moves on in the identity
 * navigation flow. The "turn on" button opens the system notification settings for this package
 * with startActivityForResult, and onActivityResult checks the real notification state when the
 * user comes back. Both that return path and the "no thanks" button end in navigateAfterSetup.
 * Where it goes depends on the onBoarding flag read from the fragment arguments: the next
 * onboarding step, home, or back.
 */
package com.android.mcafee.identity.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.dashboard.cards.DashboardCardContexts
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.FragmentNotificationPermissionSetupBinding
import com.android.mcafee.identity.ui.viewmodel.NotificationPermissionSetupViewModel
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NotificationPermissionSetupScreen : BaseFragment() {

    companion object {
        /**
         * Pairs the settings launch in openAppNotificationSettings with the check in
         * onActivityResult; results carrying any other code are ignored.
         */
        const val REQUEST_CODE = 1001
        /**
         * Argument key for a Boolean that decides whether the screen is part of onboarding or
         * opened on its own.
         */
        const val IS_ON_BOARDING = "isOnBoarding"
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: NotificationPermissionSetupViewModel
    /**
     * Stays false unless the arguments hold IS_ON_BOARDING = true, so a missing argument makes
     * navigateAfterSetup just pop back.
     */
    private var onBoarding = false
    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject
    internal lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    internal lateinit var mAppStateManager:AppStateManager
    private lateinit var binding: FragmentNotificationPermissionSetupBinding

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.breachImage)
        adjustMarginAndPadding(binding.notificationBtnContainer, padding = ViewAdjustmentUtils.Padding.Builder()
            .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)))
            .build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.breach_title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0 equals Activity.RESULT_CANCELED, which the settings screen reports when the user backs
        // out. The code does not trust this result; it asks whether notifications are now enabled.
        // If they are still off, nothing happens and the primer stays visible.
        if (resultCode == 0 && requestCode == REQUEST_CODE) {
            if (mPermissionUtils.isNotificationsEnabled()) {
                // Reads the flag from the arguments again, so the navigation below branches on the
                // argument value and not only on what onCreateView stored.
                arguments?.apply {
                    if (containsKey(IS_ON_BOARDING)) {
                        onBoarding = getBoolean(IS_ON_BOARDING, false)
                    }
                }
                sendPermissionAnalytics("enable")
                // Removes the dashboard card that prompts for notification permission, because the
                // permission is now granted.
                mAppLocalStateManager.removeLocalCard(
                    DashboardCardContexts.ADD_NOTIFICATION_PERMISSION.cardId)
                navigateAfterSetup()
            }
        }
    }

    private fun navigateAfterSetup() {
        // Onboarding with the identity feature enabled goes to the DWS introduction. Onboarding
        // without it goes home and removes the identity graph. Outside onboarding, the fragment
        // just pops itself off the back stack.
        if (onBoarding) {
            if (viewModel.isIdentityFeatureEnabled()) {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_DWSAccountSuccessFragment_to_DWSIntroductionFragment,
                    R.id.DWSIntroductionFragment
                )
            } else {
                // setPopUpTo with inclusive = true removes the whole identity_nav_graph from the
                // back stack, so pressing back from home cannot return into this flow.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.identity_nav_graph, true)
                    .build()
                HomeScreenNavigationHelper(mAppStateManager)
                    .navigateToHomeScreen(
                        findNavController(),
                        "DEFAULT",
                        navOptions)
            }
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the ViewModelProvider call, because viewModelFactory is
        // lateinit and would throw if read unset.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(NotificationPermissionSetupViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationPermissionSetupBinding.inflate(inflater)
        binding.btnNoThanks.setOnClickListener {
            navigateAfterSetup()
        }

        binding.btnTurnOnNotifications.setOnClickListener {
            openAppNotificationSettings(requireContext())
        }
        arguments?.apply {
            if (containsKey(IS_ON_BOARDING)) {
                onBoarding = getBoolean(IS_ON_BOARDING, false)
                // The screen-view event is published only in the onboarding flow; standalone opens
                // send no screen analytics here.
                if (onBoarding) {
                    IdentityScreenAnalytics(
                        trigger = "life_cycle",
                        screenName = "notifications_primer",
                        screenType = "education",
                        screenFlow = "onboarding"
                    ).publish()
                }
            }
        }
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Resets the screen-load timer when the screen stops, so the next screen's load time is
        // measured from this point.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    private fun openAppNotificationSettings(context: Context) {
        val intent = Intent()
        val packageName = context.packageName

        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)

        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Builds a one-event attribute map. The only caller passes "enable", after confirming
     * notifications are on.
     */
    private fun sendPermissionAnalytics(action: String) {
        val attributes: HashMap<String, Any> = HashMap()
        attributes["userAttribute"] = ""
        attributes["product_notification_permission"] = action
        SendAnalyticsEvent(attributes).publish()
    }
}
