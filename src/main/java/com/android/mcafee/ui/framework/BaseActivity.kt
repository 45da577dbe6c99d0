/*
 * Hosts the navigation host and the two bottom navigation bars, and routes incoming requests to
 * destinations. onCreate injects dependencies, builds the nav graph, picks one bar from the
 * anonymous-flow state and registers two not-exported receivers. It then hands the intent extras
 * to a background worker, which checks each URI against NavigationUri and its constraints before
 * posting navigation to the UI thread. Destination changes and AppStateManager key changes both
 * decide whether a bar is shown by matching the destination label against a shared list of
 * fragment names. A badge on the second item of the north-star bar tracks a notification count fed
 * by a LiveData result, a broadcast and onResume.
 */
package com.android.mcafee.ui.framework

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.android.mcafee.abtest.split.SplitSDK
import com.android.mcafee.common.event.EventLoadDashboardCards
import com.android.mcafee.common.event.FetchNotificationCountEvent
import com.android.mcafee.common.event.LaunchSubscriptionExpiredEvent
import com.android.mcafee.dashboard.DashboardCardManager
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationConstraintValidator
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.navigation.NavOptionsWrapper
import com.android.mcafee.notificationRoomStorage.NotificationDBManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ActivityToFragmentListener
import com.android.mcafee.ui.dashboard.settings.SettingsFragment
import com.android.mcafee.ui.framework.databinding.ActivityBaseBinding
import com.android.mcafee.ui.framework.work_manager.MyScheduler
import com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardFragment
import com.android.mcafee.ui.north_star.settings.NorthStartSettingsFragment
import com.android.mcafee.ui.notification.NotificationListFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.DeviceUtils
import com.android.mcafee.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.fragment.ComparePlanFragment
import com.zenrivio.billingui.fragment.LaunchPurchaseFragment
import com.zenrivio.billingui.fragment.PlanDetailsFragment
import com.zenrivio.billingui.fragment.SubscriptionLegalFragment
import com.zenrivio.bp.messaging.MessagingServices
import com.zenrivio.bp.messaging.inapp.MessagingInAppCampaign
import com.zenrivio.bp.messaging.inapp.MessagingInAppListener
import com.zenrivio.bp.messaging.inapp.MsgInAppHandler
import com.zenrivio.homeprotection.analytics.HomeProtectionActionAnalytics
import com.zenrivio.homeprotection.event.InitializeHomeProtectionSdkEvent
import com.zenrivio.plugin.PluginActivity
import com.zenrivio.vpn.analytics.NotificationAnalyticsEvents
import com.zenrivio.vsm.fw.scan.VSMScanHandler
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Key changes reported to this listener are handled in onKeyStateChanged, which rebinds the bar
 * and recomputes its visibility.
 */
open class BaseActivity : PluginActivity(true), AppStateManager.OnAppStateChangeListener {
    /**
     * The same instance is registered in onCreate and unregistered in onDestroy, so the unregister
     * call matches the registration.
     */
    private val screenLaunchReceiver = ScreenLaunchReceiver()
    /**
     * Set by handleDataUri when the launch data URI contains "mfe-pps". setDeepLinkFlag can only
     * clear it.
     */
    private var deepLinkFlag = false
    /**
     * Receives the query-stripped deep link from handleDataUri. The value is set on the main
     * thread during onCreate.
     */
    val deepLinkLiveData = MutableLiveData<String>()
    private var deepLinkUrl: String? = null
    /**
     * Assigned in onCreate before setupNavGraph. The screen-launch receiver and onKeyStateChanged
     * read it, so they must not run before onCreate has assigned it.
     */
    private lateinit var navController: NavController
    private lateinit var homeScreenNavigationHelper: HomeScreenNavigationHelper
    /**
     * Chooses between the north-star and the regular bar, and between the two dashboard ids. It is
     * set in onCreate from the helper and later from the split treatment in onKeyStateChanged.
     */
    private var isAnonymousFlow = false
    private lateinit var binding: ActivityBaseBinding
    private lateinit var northStarBottomNavView: BottomNavigationView
    private lateinit var bottomNavView: BottomNavigationView
    /**
     * The second item of the north-star bar, which hosts the badge. It is assigned in
     * customiseNotificationBadgeCount, which must have run once before a reinitialising call
     * removes the badge from it.
     */
    lateinit var itemView: BottomNavigationItemView

    /**
     * The injected fields are filled by AndroidInjection.inject at the start of onCreate, before
     * super.onCreate and before any receiver is registered.
     */
    @Inject
    lateinit var mBackgroundInitializer: BackgroundInitializer

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mDashboardCardManager: DashboardCardManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var appStateLocalManager: AppLocalStateManager

    @Inject
    lateinit var mNotificationDBManager: NotificationDBManager

    /**
     * Count shown by the badge. It is written by notificationObserver and notificationReceiver and
     * rendered by refreshNotificationBadge.
     */
    private var notificationCount: Int = 0
    /**
     * Both badge views are null until customiseNotificationBadgeCount finds them in the inflated
     * layout, so refreshNotificationBadge changes nothing before then.
     */
    private var notificationsBadgeTextView: TextView? = null
    private var notificationsBadge100TextView: TextView? = null
    var notificationsBadge: View? = null

    /**
     * Runs on a BackgroundWorker thread from onCreate, so every navigation is posted with
     * runOnUiThread. The sections are checked in order. A return inside the deep-link or VSM
     * section ends the whole method, so the url, VPN and SMB extras are then not handled.
     */
    private fun handleIntentExtras() {
        // Only "permission_slip" and "shp" trigger navigation. Any other action value is ignored.
        val action = intent.getStringExtra("action")
        action?.let {
            when (it) {
                "permission_slip" -> {
                    runOnUiThread { navigateToPermissionSlip(this) }
                }
                "shp" -> {
                    runOnUiThread { navigateToShpDevices(this) }
                }
            }
        }

        // A link missing from the NavigationUri list is only logged. A link whose constraints fail
        // against the ledger is discarded.
        val deepLink = intent.getStringExtra("DeepLinkUri")
        deepLink?.let { it ->
            val navigationUrl = NavigationUri.getNavigationUrl(it)
            when (navigationUrl) {
                null -> {
                    McLog.i("BaseActivity", "Received Deep link url not declared in navigationUrl list: $it")
                }
                else -> {
                    if (NavigationConstraintValidator.isNavigationConstraintSatisfied(navigationUrl.constraints, mBackgroundInitializer.mLedgerManager)) {
                        // Notify moengage push notification analytics
                        val moengageCampaignID = AnalyticsUtil.moengageCampaignid
                        // The push-campaign analytics is published once the constraints pass,
                        // before the subscription check, so it is sent even when navigation is
                        // then skipped.
                        NotificationAnalyticsEvents(
                            trigger = "moengage_push_message",
                            campaignId = moengageCampaignID,
                            campaignmessage = deepLink
                        ).publish()

                        // With an expired subscription, the anonymous flow still navigates. The
                        // regular flow stops with LaunchSubscriptionExpiredEvent unless the link
                        // contains the compare-plan or plan-detail URI. For example, an expired
                        // regular user with a compare-plan link falls through to the navigation
                        // below. On that early return the campaign id is not reset.
                        if (mBackgroundInitializer.mSubscription.isSubscriptionExpired()) {
                            if (isAnonymousFlow) {
                                runOnUiThread { navigateToSubscriptionDeepLink(this, deepLink) }
                                AnalyticsUtil.resetMoengageCampaignid()
                                return
                            } else if (!deepLink.contains(NavigationUri.URI_COMPARE_PLAN_SCREEN.uri.toString()) &&
                                !deepLink.contains(NavigationUri.URI_PLAN_DETAIL_SCREEN.uri.toString())
                            ) {
                                if (!isAnonymousFlow) {
                                    Command.publish(LaunchSubscriptionExpiredEvent())
                                }
                                return
                            }
                        }

                        runOnUiThread { navigateToDeepLinkAfterCheck(this, deepLink) }
                        AnalyticsUtil.resetMoengageCampaignid()
                    } else {
                        McLog.d("BaseActivity", "Invalid Deep link url so discarding request")
                    }
                }
            }
        }

        // Needed for push campaign from Moengage
        val url = intent.getStringExtra("url")
        // The URL is opened only if its host passes isUrlWhitelisted. It is opened through
        // ACTION_VIEW rather than the nav graph.
        if (!url.isNullOrEmpty() && isUrlWhitelisted(url)) {
            // Notify moengage push notification analytics
            val moengageCampaignID = AnalyticsUtil.moengageCampaignid
            NotificationAnalyticsEvents(
                trigger = "moengage_push_message",
                campaignId = moengageCampaignID,
                campaignmessage = url
            ).publish()
            runOnUiThread { openUrlFromIntent(this, url) }
            AnalyticsUtil.resetMoengageCampaignid()
        }

        // Takes the same lookup and constraint path as the deep link. A regular user with an
        // expired subscription gets LaunchSubscriptionExpiredEvent and no navigation.
        val url2 = intent.getStringExtra("VSM_NOTIF_URI")
        url2?.let { it ->
            val navigationUrl = NavigationUri.getNavigationUrl(it)
            when (navigationUrl) {
                null -> {
                    McLog.i("BaseActivity", "Received url VSM_NOTIF_URI not declared in navigationUrl list: $it")
                }
                else -> {
                    if (NavigationConstraintValidator.isNavigationConstraintSatisfied(navigationUrl.constraints, mBackgroundInitializer.mLedgerManager)) {
                        if (!isAnonymousFlow &&
                            mBackgroundInitializer.mSubscription.isSubscriptionExpired()
                        ) {
                            Command.publish(
                                LaunchSubscriptionExpiredEvent()
                            )
                            return
                        }
                        runOnUiThread { navigateToVsmNotification(this, url2) }
                    } else {
                        McLog.d("BaseActivity", "Invalid VSM_NOTIF_URI so discarding request")
                    }
                }
            }
        }

        // Needed for vpn notification
        val vpnNotify = intent.getStringExtra("vpn_over_view_screen")
        McLog.d("ShowVPNBandwidthReachedNotification", "Base Activity$vpnNotify")
        vpnNotify?.let{ it ->
            val navigationUrl = NavigationUri.getNavigationUrl(it)
            when (navigationUrl) {
                null -> {
                    McLog.i("BaseActivity", "Received url VPN_NOTIFY not declared in navigationUrl list: $it")
                }
                else -> {
                    if (NavigationConstraintValidator.isNavigationConstraintSatisfied(navigationUrl.constraints, mBackgroundInitializer.mLedgerManager)) {
                        // The shared analytics trigger is set before the navigation is posted, so
                        // the trigger is already in place when the overview is opened.
                        AnalyticsUtil.trigger = "out_of_data_notification"
                        runOnUiThread { navigateToVpnOverview(this, vpnNotify) }
                    } else {
                        McLog.d("BaseActivity", "Invalid VPN_NOTIFY so discarding request")
                    }
                }
            }
        }

        // To Handle SMB Notification
        val actionsAvailable = intent.getStringExtra("actionsAvailable")
        // The dialog status moves only from 0 to 1. Any other stored status is left as it is.
        if (actionsAvailable != null && actionsAvailable.contains("SB_ACTION_M1A")) {
            val existingTrackScreenState = mAppStateManager.smbNotificationClickedDialogStatus
            if (existingTrackScreenState == 0) {
                mAppStateManager.smbNotificationClickedDialogStatus = 1
            }
        }
    }

    /**
     * The body extra is passed as the URI argument. Kotlin's toString on a missing extra yields
     * the text "null".
     */
    private fun navigateToPermissionSlip(activity: BaseActivity) {
        val bodySlipBody = activity.intent.getStringExtra("permission_slip_body")
        activity.findNavController(R.id.nav_host_fragment)
            .navigate(NavigationUri.PERMISSION_SLIP_FRAGMENT.getUri(bodySlipBody.toString()))
    }

    /**
     * The device extra is split on commas. One entry has its JSON brackets and quotes stripped,
     * for example ["aa:bb"] becomes aa:bb, and opens device details. With two or more entries, for
     * example ["a","b"], the original string goes to HOME_PROTECTION.
     */
    private fun navigateToShpDevices(activity: BaseActivity) {
        val deviceList = intent.getStringExtra("shp_device_list").toString()
        if (deviceList.isNotEmpty()) {
            val devices = deviceList.split(",").toTypedArray()
            Command.publish(InitializeHomeProtectionSdkEvent())
            // label3 carries the number of comma-separated entries counted above.
            val analyticsEvent = HomeProtectionActionAnalytics(
                eventId = "pps_shp_router_push_notification_tapped",
                hitTrigger = "push_message",
                hitScreenName = "pps_shp_router_push_notification_tapped",
                result = "success",
                label2 = activity.mAppStateManager.shpRouterId,
                label3 = devices.size.toString()
            )
            analyticsEvent.publish()
            if (devices.size == 1) {
                val bssid = devices[0].replace("[\"", "").replace("\"]", "")
                activity.findNavController(R.id.nav_host_fragment)
                    .navigate(NavigationUri.DEVICE_DETAILS_FRAGMENT.getUri(bssid))
            } else {
                activity.findNavController(R.id.nav_host_fragment)
                    .navigate(NavigationUri.HOME_PROTECTION.getUri(deviceList))
            }
        }
    }

    /**
     * This wrapper and the three below only delegate to navigateToDeepLink or openUrl. They are
     * what handleIntentExtras posts to the UI thread.
     */
    private fun navigateToSubscriptionDeepLink(activity: BaseActivity, deepLink: String) {
        activity.navigateToDeepLink(deepLink)
    }

    private fun navigateToDeepLinkAfterCheck(activity: BaseActivity, deepLink: String) {
        activity.navigateToDeepLink(deepLink)
    }

    private fun openUrlFromIntent(activity: BaseActivity, url: String) {
        activity.openUrl(url)
    }

    private fun navigateToVsmNotification(activity: BaseActivity, url2: String) {
        activity.navigateToDeepLink(url2)
    }

    private fun navigateToVpnOverview(activity: BaseActivity, vpnNotify: String) {
        activity.navigateToDeepLink(vpnNotify)
    }

    /**
     * Uses the helper's current answer rather than the isAnonymousFlow field to pick the bar to
     * hide.
     */
    private fun hideBottomNav() {
        if (homeScreenNavigationHelper.isAnonymousFlow()) {
            binding.northStarBottomNavView.visibility = View.GONE
        } else {
            binding.bottomNavView.visibility = View.GONE
        }
    }

    /**
     * The tablet decision comes from a boolean resource, so it follows the resource qualifiers of
     * the device.
     */
    private fun isTabletDevice() = resources.getBoolean(R.bool.isTablet)

    /**
     * The host is compared without case. For a listed domain d, host d or x.d matches, but xd does
     * not. A string with no parsable host returns false.
     */
    private fun isUrlWhitelisted(urlToLaunch: String): Boolean {
        val domain = Uri.parse(urlToLaunch).host ?: return false
        domainWhitelist.forEach {
            if (domain.equals(it, true) || domain.endsWith(".$it", true)) {
                return true
            }
        }
        McLog.i("BaseActivity", "Received URL $urlToLaunch is not white listed")
        return false
    }

    /**
     * Blank or null input is ignored. FLAG_ACTIVITY_NEW_TASK starts the viewer as its own task.
     */
    private fun openUrl(url: String?) {
        if (!url.isNullOrBlank()) {
            var i = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            startActivity(i)
        }
    }


    /**
     * NavController.navigate(Uri) throws when no destination in the graph matches the link. Any
     * exception here is logged and the current screen is kept.
     */
    private fun navigateToDeepLink(deepLink: String) {
        try {
            findNavController(R.id.nav_host_fragment).navigate(Uri.parse(deepLink))
        } catch (exception: Exception) {
            McLog.w("BaseActivity", "Exception in navigating to:" + deepLink)
            McLog.w("BaseActivity", "Exception in navigation:" + exception.message)
        }
    }

    /**
     * Not exported, so only this app's broadcasts with this action reach ScreenLaunchReceiver.
     */
    private fun registerScreenLaunchReceiver() {
        ContextCompat.registerReceiver(
            this,
            screenLaunchReceiver,
            IntentFilter("PPS.navigation.launch.intent"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Binds only the bar for the current flow. It is called again from onKeyStateChanged when the
     * flow changes.
     */
    private fun setupBottomNavigation() {
        if (isAnonymousFlow) {
            binding.northStarBottomNavView.setupWithNavController(navController)
        } else {
            binding.bottomNavView.setupWithNavController(navController)
        }
    }

    private fun handleDataUri(data: Uri) {
        val strUri = data.toString()
        // The match is a substring test on the whole URI string, not only on the scheme.
        deepLinkFlag = strUri.contains("mfe-pps")
        if (deepLinkFlag) {
            deepLinkUrl = strUri.split("?")[0]
            // Only the part before any query string is kept. The path after the first "///" must
            // be non-blank before it is published. If the string has no "///", nothing is
            // published.
            if (deepLinkUrl!!.split("///").getOrNull(1).orEmpty().isNotBlank() && deepLinkUrl!!.split("///").getOrNull(1).orEmpty().isNotEmpty()) {
                // Clearing the data means the activity's intent no longer carries this URI
                // afterwards.
                intent.data = null
                deepLinkLiveData.value = deepLinkUrl!!
            }
        }
    }

    /**
     * The listener is registered before the graph is assigned, so it also sees the start
     * destination chosen when the graph is set.
     */
    private fun setupNavGraph() {
        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph)
        findNavController(R.id.nav_host_fragment).addOnDestinationChangedListener { controller, destination, arguments ->
            if (bottomMenuFragmentNames.contains(destination.label)) {
                showBottomNav()
                navGraph.setStartDestination(getDashboardFragmentId())
            } else {
                hideBottomNav()
            }
            // Runs on every destination change, so removeLaunchPurchaseFragmentFromBottomMenuList
            // holds only until the next change.
            addLaunchPurchaseFragment()
        }
        navController.graph = navGraph
    }

    private fun getDashboardFragmentId() = if (isAnonymousFlow) R.id.dashboardFragmentExt1 else R.id.dashboardFragment

    /**
     * False while the current destination label equals PlanDetailsFragment,
     * SubscriptionLegalFragment or ComparePlanFragment. A null destination or label counts as
     * allowed. ScreenLaunchReceiver uses it to ignore requests on those screens.
     */
    private fun isBottomNavAllowed() = navController.currentDestination?.label?.equals(PlanDetailsFragment::class.java.simpleName) != true
            && navController.currentDestination?.label?.equals(SubscriptionLegalFragment::class.java.simpleName) != true
            && navController.currentDestination?.label?.equals(ComparePlanFragment::class.java.simpleName) != true

    private fun showBottomNav() {
        if (homeScreenNavigationHelper.isAnonymousFlow()) {
            binding.northStarBottomNavView.visibility = View.VISIBLE
        } else {
            binding.bottomNavView.visibility = View.VISIBLE
        }
    }

    private fun unregisterScreenLaunchReceiver() {
        unregisterReceiver(screenLaunchReceiver)
    }

    /**
     * Passed inside FetchNotificationCountEvent. The Bundle that comes back is read for the int
     * under "notificationCount".
     */
    private val notificationCountLiveData: MutableLiveData<Bundle> = MutableLiveData<Bundle>()
    private val notificationObserver: Observer<Bundle> = object : Observer<Bundle>{
        // A value of -1 is ignored. A missing key reads as Bundle.getInt's default of 0 and clears
        // the badge.
        override fun onChanged(result: Bundle) {
            val count = result.getInt("notificationCount")
            McLog.d("BaseActivity", "mNotificationObserver count is $count")
            if (count != -1) {
                notificationCount = count
                refreshNotificationBadge()
            }
        }
    }

    /**
     * The extras are checked in priority order: reInitialise equal to 0 resets the count, then
     * decrementCount, then incrementCount. The badge is refreshed in every case.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            McLog.d("BaseActivity", "mNotificationReciever invoked")
            // The default of 1 means a broadcast without reInitialise never resets the count.
            if(intent.getIntExtra("reInitialise", 1) == 0){
                McLog.d("BaseActivity", "reInitialise found")
                notificationCount = 0
            }
            else if(intent.hasExtra("decrementCount")) {
               // A decrement is applied only while the count is positive. It subtracts the sent
               // amount, stopping at zero.
               if(notificationCount>0){
                   McLog.d("BaseActivity", "decrementCount found count before decrementing $notificationCount")
                   // With a count of 3 and decrementCount 5, this yields 0 rather than -2.
                   notificationCount = maxOf(0, notificationCount - intent.getIntExtra("decrementCount", 0))
                   McLog.d("BaseActivity", "decrementCount found")
               }
            }
            else if (intent.hasExtra("incrementCount")) {
                McLog.d("BaseActivity", "incrementCount found")
                // An increment does not change the local count. It asks for a fresh count, which
                // arrives later through notificationObserver, so the refresh below still shows the
                // old value.
                fetchNotificationCount()
            }
            refreshNotificationBadge()
        }
    }

    private fun refreshNotificationBadge(){
        // Each branch only makes one badge visible. Each non-zero branch hides the other badge.
        if(notificationCount == 0){
            notificationsBadgeTextView?.visibility = View.GONE
            notificationsBadge100TextView?.visibility = View.GONE
            McLog.d("BaseActivity", "notificationCount $notificationCount textView visible")
        }else{
            // Counts above 100 use the separate "100+" badge. The plain badge shows 1 to 100. A
            // negative count shows the plain badge and sets no text.
            if (notificationCount > 100) {
                notificationsBadgeTextView?.visibility = View.GONE
                notificationsBadge100TextView?.apply {
                    visibility = View.VISIBLE
                    background = getDrawable(R.drawable.badge_view_100)
                    text = "100+"
                }
            } else {
                notificationsBadge100TextView?.visibility = View.GONE
                notificationsBadgeTextView?.apply {
                    visibility = View.VISIBLE
                    background = getDrawable(R.drawable.badge_view)
                    // The text is set only for a positive count, so a count below zero leaves the
                    // previous text on the badge.
                    if (notificationCount > 0) text = "$notificationCount"
                }
            }
            McLog.d("BaseActivity", "after refreshing again")
        }
    }

    /**
     * The contains check keeps the shared list free of duplicate entries.
     */
    private fun addLaunchPurchaseFragment() {
        if (!bottomMenuFragmentNames.contains(LaunchPurchaseFragment::class.java.simpleName)) {
            bottomMenuFragmentNames.add(LaunchPurchaseFragment::class.java.simpleName)
        }
    }
    /**
     * Inflates the badge layout into the second item of the north-star bar's menu view, whichever
     * flow is active. It assumes that child 0 is a BottomNavigationMenuView and that the menu has
     * at least two items, or the casts throw. With reInitialise, the previous badge is removed
     * from itemView first.
     */
    private fun customiseNotificationBadgeCount(reInitialise: Boolean = false) {
        McLog.d("BaseActivity", "customiseNotificationBadgeCount invoked")
        if(reInitialise){
            itemView.removeView(notificationsBadge)
            McLog.d("BaseActivity", "view is removed")
        }
        var bottomNavigationMenu: ViewGroup
        bottomNavigationMenu = northStarBottomNavView.getChildAt(0) as BottomNavigationMenuView
        // attachToRoot is false, so the badge is attached only by the addView call on the item
        // below.
        notificationsBadge = LayoutInflater.from(this).inflate(R.layout.custom_notification_badge_layout, bottomNavigationMenu, false)
        itemView = bottomNavigationMenu.getChildAt(1) as BottomNavigationItemView
        notificationsBadgeTextView = notificationsBadge?.findViewById(R.id.notifications_badge)
        notificationsBadge100TextView = notificationsBadge?.findViewById(R.id.notifications_badge_100)
        McLog.d("BaseActivity", "notificationCount $notificationCount")
        itemView.addView(notificationsBadge)
        McLog.d("BaseActivity", "view is added")
        // Only the text is primed here. Visibility is left to refreshNotificationBadge.
        if(notificationCount>0){
            notificationsBadgeTextView?.text = "${notificationCount}"
        }
    }

    /**
     * The count arrives asynchronously through notificationCountLiveData. This is called from
     * onCreate, onResume, on an increment broadcast and after popping back to the dashboard.
     */
    private fun fetchNotificationCount() {
        McLog.d("BaseActivity", "fetchTotalNotificationCount() invoked")
        val event = FetchNotificationCountEvent(notificationCountLiveData)
        Command.publish(event)
    }

    /**
     * Get the current fragment which extends ActivityToFragmentListener.
     * @return ActivityToFragmentListener
     */
    private fun getActivityToFragmentListener() : ActivityToFragmentListener? {
        // The primary navigation fragment of the activity is the nav host. The primary navigation
        // fragment of its child manager is the visible destination. Errors are logged and null is
        // returned.
        try {
            val navHostFragment = supportFragmentManager.primaryNavigationFragment
            val currentNavHostFragment = navHostFragment?.childFragmentManager?.primaryNavigationFragment
            if (currentNavHostFragment != null && currentNavHostFragment is ActivityToFragmentListener) {
                return currentNavHostFragment
            }
        } catch (e: Exception) {
            McLog.d("BaseActivity", "error - ", e.message.toString())
        }
        return null
    }

    /**
     * Update the Configuration
     * @param newBase Context
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val configuration: Configuration? = newBase?.resources?.configuration
        // fontScale is fixed at 1.0, so text size ignores the system font-size setting.
        val overrideConfiguration = Configuration(configuration)
        overrideConfiguration.fontScale = 1.0F
        applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Only the north-star split treatment key is returned for monitoring.
     */
    override fun getKeyListToMonitor(): List<String> =
        listOf(AppStateManager.Config.NORTHSTAR_SPLIT_TREATMENT.key)


    /**
     * If current fragment is implementing ActivityToFragmentListener then we will get the
     * support of overridden_resource_support
     * @return Boolean
     */
    override val isOverriddenResourcesSupported: Boolean
        get() {
        // The current fragment decides when it implements ActivityToFragmentListener. Otherwise
        // the PluginActivity default applies.
        try {
            getActivityToFragmentListener()?.run {
                McLog.d("BaseActivity", "isOverriddenResourcesSupported: $this")
                return isFeatureSupported(
                    ActivityToFragmentListener.FEATURES.OVERRIDDEN_RESOURCES
                )
            }
        } catch (e: Exception) {
            McLog.d("BaseActivity", "error - ", e.message.toString())
        }
        return super.isOverriddenResourcesSupported
    }

    /**
     * Callback when activity is complete
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The VSM scan handler sees the result before the current fragment. An exception from
        // either is logged and ends the callback.
        try {
            super.onActivityResult(requestCode, resultCode, data)
            McLog.d("BaseActivity", "onActivityResult")
            val scanHandler = VSMScanHandler(this)
            scanHandler.sendDeleteThreatOnActivityResult(requestCode, resultCode, data)
            getActivityToFragmentListener()?.run {
                McLog.d("BaseActivity", "onActivityResult: Notifying to $this")
                onActivityResultNotified(requestCode, resultCode, data)
            }
        } catch (e : Exception) {
            McLog.d("BaseActivity", "error - ", e.message.toString())
        }
    }

    /**
     * Injection runs before super.onCreate so the injected fields are ready. isAnonymousFlow must
     * be set before setupNavGraph and setupBottomNavigation, which read it. The observer is
     * attached before the first fetch. LiveData delivers only once the activity is started, so a
     * count set during onCreate reaches refreshNotificationBadge after
     * customiseNotificationBadgeCount has created the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        val isChromebook = DeviceUtils.isChromeBook(this)
        if (isChromebook){
            // Chromebooks are fixed to portrait before super.onCreate. The orientation logic later
            // in this method skips them.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        northStarBottomNavView = binding.northStarBottomNavView
        bottomNavView = binding.bottomNavView
        intent.data?.let { handleDataUri(it) }
        mAppStateManager.registerOnStateChangeListener(this)
        homeScreenNavigationHelper = HomeScreenNavigationHelper(application)
        navController = findNavController(R.id.nav_host_fragment)
        isAnonymousFlow = homeScreenNavigationHelper.isAnonymousFlow()
        setupNavGraph()
        setupBottomNavigation()
        registerScreenLaunchReceiver()
        ContextCompat.registerReceiver(
            this,
            notificationReceiver,
            IntentFilter("NotificationCount"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        notificationCountLiveData.observe(this, notificationObserver)
        fetchNotificationCount()

        // Intent extras are handled off the main thread, then dashboard cards are requested
        // through the event bus.
        BackgroundWorker.submit {
            handleIntentExtras()
            Command.publish(EventLoadDashboardCards())
        }

        val orientation = resources.configuration.orientation
        if (!isChromebook) {
            // Tablets follow the sensor. Phones not in portrait are forced to portrait. Phones
            // already in portrait keep the orientation they requested.
            when {
                isTabletDevice() -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                orientation != Configuration.ORIENTATION_PORTRAIT -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else -> {
                }
            }
        }
        customiseNotificationBadgeCount()
        MyScheduler().scheduleDeleteNotificationTask(this)
    }

    /**
     * Undoes each registration made in onCreate. unregisterReceiver throws if a receiver is not
     * registered, so each receiver is unregistered exactly once here.
     */
    override fun onDestroy() {
        mAppStateManager.unRegisterOnStateChangeListener(this)
        mDashboardCardManager.cleanUp()
        unregisterScreenLaunchReceiver()
        AnalyticsUtil.reset()
        SplitSDK.destroy()
        unregisterReceiver(notificationReceiver)
        super.onDestroy()
    }

    override fun onKeyStateChanged(key: String) {
        // Only the treatment "on" selects the anonymous flow. Any other value selects the regular
        // bar.
        isAnonymousFlow = mAppStateManager.northStarSplitTreatment == "on"
        setupBottomNavigation()

        // A null destination or label becomes "", which never matches a fragment name, so the bar
        // is hidden.
        if (bottomMenuFragmentNames.contains(navController.currentDestination?.label ?: "")) {
            showBottomNav()
        } else {
            hideBottomNav()
        }
    }

    override fun onPause() {
        // Pending SplitSDK data is flushed before the activity leaves the foreground.
        SplitSDK.flush()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        McLog.d("BaseActivity", "onResume invoked")
        // The count is refreshed each time the activity returns to the foreground.
        fetchNotificationCount()
    }
    override fun onStart() {
        super.onStart()
        MsgInAppHandler.showInApp(this)
        MsgInAppHandler.setMessagingInAppListener(
            this,
            object : MessagingInAppListener {
                // Navigating from an in-app message finishes this activity and returns false.
                override fun onInAppNavigation(campaign: MessagingInAppCampaign?): Boolean {
                    McLog.d("BaseActivity", "In App Navigated")
                    finish()
                    return false
                }

                override fun onInAppShown(campaign: MessagingInAppCampaign?) {
                    McLog.d("BaseActivity", "In App Shown")
                }

                override fun onInAppClosed(campaign: MessagingInAppCampaign?) {
                    McLog.d("BaseActivity", "In App Closed")
                }
            }
        )
    }

    /**
     * Handles navigation requests broadcast by the app. Each request carries a "uri" and an
     * optional "navOption". Requests are dropped while isBottomNavAllowed is false, when the URI
     * is missing from the NavigationUri list, or when its constraints fail.
     */
    inner class ScreenLaunchReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val navigationUri = it.getParcelableExtra<Uri?>("uri")
                val navigationOptions =
                    it.getParcelableExtra<NavOptionsWrapper?>("navOption")
                if (isBottomNavAllowed()) {
                    navigationUri?.let {
                        val uri = it.toString()
                        val navigationUrl = NavigationUri.getNavigationUrl(uri)
                        when (navigationUrl) {
                            null -> {
                                McLog.i("BaseActivity", "Received url not declared in navigationUrl list: $uri")
                            }
                            else -> {
                                if (NavigationConstraintValidator.isNavigationConstraintSatisfied(navigationUrl.constraints, mBackgroundInitializer.mLedgerManager)) {
                                    // A dashboard URI pops back to the existing dashboard instead
                                    // of stacking a new one. If the dashboard is not on the back
                                    // stack, popBackStack returns false and a normal navigation
                                    // follows.
                                    if (homeScreenNavigationHelper.isDashboardUri(navigationUri)) {
                                        if (navController.popBackStack(getDashboardFragmentId(), false)) {
                                            McLog.d("BaseActivity", "Popped back to dashboard fragment")
                                            fetchNotificationCount()
                                            return
                                        }

                                    }
                                    if (navigationOptions == null) {
                                        // Here `it` is the navigation Uri from the inner let, not
                                        // the intent.
                                        navController.navigate(it)
                                    } else {
                                        navController.navigate(it, navigationOptions.getNavOptions())
                                    }
                                } else {
                                    McLog.i("BaseActivity", "Received url constrain not satisfied so not launching: $uri")
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * The removal lasts only until the next destination change, when addLaunchPurchaseFragment
     * adds the name back.
     */
    fun removeLaunchPurchaseFragmentFromBottomMenuList() {
        if (bottomMenuFragmentNames.contains(LaunchPurchaseFragment::class.java.simpleName)) {
            bottomMenuFragmentNames.remove(LaunchPurchaseFragment::class.java.simpleName)
        }
    }

    /**
     * The flag changes only while it is true, so this can clear it but never set it from false.
     */
    fun setDeepLinkFlag(deepLinkFlag: Boolean) {
        if (this.deepLinkFlag)
            this.deepLinkFlag = deepLinkFlag
    }
    companion object {
        /**
         * The list lives in the companion, so every BaseActivity instance shares the same list. A
         * change made through one instance is seen by all of them.
         */
        private val bottomMenuFragmentNames = arrayListOf(
            SettingsFragment::class.java.simpleName,
            NorthStartSettingsFragment::class.java.simpleName,
            NorthStarDashboardFragment::class.java.simpleName,
            LaunchPurchaseFragment::class.java.simpleName,
            NotificationListFragment::class.java.simpleName,
        )

        /**
         * Matching against these entries follows the equal-or-dot-suffix rule in isUrlWhitelisted.
         */
        private val domainWhitelist: List<String> = listOf(
            "surveymonkey.com",
            "play.google.com",
            "vendor.example"
        )
    }
}
