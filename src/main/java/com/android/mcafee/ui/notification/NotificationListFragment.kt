/*
 * Shows the stored notifications in a Compose list and clears some of them as the user opens them.
 * The view model is taken from the hosting activity's ViewModelProvider, so another fragment of
 * the same activity asking for NotificationListViewModel gets this same instance. The fragment
 * registers the view model's broadcast in onAttach and unregisters it in onDetach. It fetches the
 * list from the database on attach and again on every resume. A click marks the item read, may
 * delete it depending on its event and the wifi and VPN state, then navigates to the item's own
 * URI.
 */
package com.android.mcafee.ui.notification

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.notificationRoomStorage.NotificationItem
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.viewmodel.NotificationListViewModel
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NotificationListFragment : BaseFragment() {

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    /**
     * Not injected: it is assigned in onAttach, so every later callback relies on onAttach having
     * run first.
     */
    lateinit var mNotificationListViewModel: NotificationListViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come before the next statement, which reads the lateinit
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
        McLog.d(TAG, "onAttach()")
        mNotificationListViewModel = ViewModelProvider(requireActivity(),
            viewModelFactory).get(NotificationListViewModel::class.java)
        mNotificationListViewModel.registerBroadCast()
        mNotificationListViewModel.fetchNotificationListFromDB()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        McLog.d(TAG, "onCreate()")
        // The coach mark opens only when both checks pass, and this runs after onAttach has set
        // the view model.
        if (!mNotificationListViewModel.isCoachMarkShown() && mNotificationListViewModel.isCoachMarkVisible())
            findNavController().navigate(NavigationUri.NOTIFICATION_COACHMARK_FRAGMENT.uri)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        McLog.d(TAG, "onCreateView()")
        // Runs each time the view is rebuilt, so the counts are refetched whenever the fragment
        // returns from the back stack.
        mNotificationListViewModel.fetchIndividualCount()
        return ComposeView(requireContext()).apply {
            setContent {
                NotificationListCompose(requireContext(),
                    mNotificationListViewModel,
                    object : ItemClick {
                        override fun navigationToNextScreen(
                            item: NotificationItem,
                            sendBroadCast: Int
                        ) {
                            // The steps run in order: mark as read, possibly delete, then
                            // navigate. The deletion uses its default sendBroadCast of 0, not the
                            // value passed to this click.
                            mNotificationListViewModel.updateAsReadMsg(item,
                                sendBroadCast)
                            deleteOnCondition2(item)
                            findNavController().navigate(Uri.parse(item.navigationUri))
                        }

                    })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        McLog.d(TAG, "onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
        mNotificationListViewModel.sendActionAnalytics()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        McLog.d(TAG, "onDestroyView()")
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with registerBroadCast in onAttach.
        mNotificationListViewModel.unRegisterBroadCast()
    }

    override fun onResume() {
        super.onResume()
        McLog.d(TAG, "onResume invoked")
        // On first display the list is fetched twice, once in onAttach and once here.
        mNotificationListViewModel.fetchNotificationListFromDB()
    }

    /**
     * Deletes the notification depending on its event category (matched with contains)
     * and the current wifi / vpn state.
     *
     * @param notificationItem the notification to check
     * @param sendBroadCast passed on to the deletion
     */
    private fun deleteOnCondition2(notificationItem: NotificationItem, sendBroadCast: Int = 0) {

        // A null event skips every branch, so nothing is deleted.
        val category = notificationItem.event
        McLog.d("NotificationList", " deleteOnCondition() category $category")
        if (category != null) {
            // The substring tests run in this order. An event containing both "wifi" and "vpn"
            // takes only the wifi branch.
            if (category.contains("wifi")) {
                if (mFeatureManager.isFeatureVisible(Feature.VPN)) {

                    // && binds tighter than ||, so this reads as (state 3 and VPN connected) or
                    // state 4.
                    if (mAppLocalStateManager.wifiState == 3 && mAppLocalStateManager.isVPNConnected()
                        || mAppLocalStateManager.wifiState == 4
                    ) {
                        mNotificationListViewModel.deleteNotification(notificationItem, sendBroadCast)
                        McLog.d(TAG, " deleteOnCondition() deletion for open wifi")
                    } else if (mAppLocalStateManager.wifiState == 1
                        || mAppLocalStateManager.wifiState == 4
                    ) {
                        mNotificationListViewModel.deleteNotification(notificationItem, sendBroadCast)
                        McLog.d(TAG, "deleteOnCondition() deletion for wifi under attack")
                    }

                } else if (mAppLocalStateManager.wifiState == 1 || mAppLocalStateManager.wifiState == 4) {
                    mNotificationListViewModel.deleteNotification(notificationItem, sendBroadCast)
                    McLog.d(TAG, "deleteOnCondition() deletion wifi without vpn")
                }
            } else if (category.contains("vpn")) {
                // A vpn event is removed only while a VPN is connected. Otherwise it stays in the
                // list.
                if (mAppLocalStateManager.isVPNConnected()) {
                    mNotificationListViewModel.deleteNotification(notificationItem, sendBroadCast)
                    McLog.d(TAG, "deleteOnCondition() deletion for vpn")
                }
            } else if (category.contains("vsm")) {
                // The stored file named by the item is removed before its notification.
                mNotificationListViewModel.deleteVsmFile(notificationItem.fileName)
                mNotificationListViewModel.deleteNotification(notificationItem, sendBroadCast)
                McLog.d(TAG, "deleteOnCondition() deletion for vsm")
            } else {
                // Any other non-null event is deleted unconditionally.
                McLog.d(TAG, "deleteOnCondition() deletion for others")
                mNotificationListViewModel.deleteNotification(notificationItem, sendBroadCast)
            }
        }

    }


}
