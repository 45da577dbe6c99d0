/*
 * Member-injects notification, ledger, token-fetch, upgrade and purchase actions, dashboard card
 * builders, navigation adapters, the background initializer and the locale receiver, each of which
 * passes itself in. Each inject call fills the argument's @Inject members from this FrameworkScope
 * subcomponent and its parent, and callers reach the instance through FrameworkComponentProvider.
 */
package com.android.mcafee.dagger

import com.android.mcafee.chain.common.actions.AnonymousTokenFetchFailed
import com.android.mcafee.chain.common.actions.AnonymousTokenFetchSuccess
import com.android.mcafee.common.action.DashboardUpgradeAction
import com.android.mcafee.common.action.DeleteAllNotificationAction
import com.android.mcafee.common.action.DeleteNotificationAnyAction
import com.android.mcafee.common.action.DeleteNotificationVSMAction
import com.android.mcafee.common.action.FetchNotificationCountAction
import com.android.mcafee.common.action.FetchNotificationListAction
import com.android.mcafee.common.action.InsertNotificationAction
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.dashboard.cards.common.NotificationDashboardCardBuilderImpl
import com.android.mcafee.dashboard.cards.common.SMBNotificationDashboardCardBuilderImpl
import com.android.mcafee.dashboard.cards.common.UnrestrictedBatteryAccessDashboardCardBuilderImpl
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.ledger.action.AddStateToLedgerAction
import com.android.mcafee.ledger.action.ResetLedgerAction
import com.android.mcafee.navigation.handlers.impl.FeatureNavigationDeepLinkAdapter
import com.android.mcafee.navigation.handlers.impl.FeatureNavigationNotifySourceAdapter
import com.android.mcafee.purchase.UpdatePurchaseDataAction
import com.android.mcafee.receivers.LocaleBroadcastReceiver
import dagger.Subcomponent

/**
 * Defines the component or system that Provides injection
 */
@FrameworkScope
@Subcomponent
interface FrameworkComponent {
    /**
     * Overloads are chosen by the argument's static type. An object typed as a supertype fails to
     * compile unless another overload accepts it, and then only that type's members are filled.
     */
    fun inject(homeScreenNavigationHelper: HomeScreenNavigationHelper)
    fun inject(action: FetchNotificationListAction)
    fun inject(action: DeleteNotificationAnyAction)
    fun inject(action: DeleteNotificationVSMAction)
    fun inject(action: InsertNotificationAction)
    fun inject(action: FetchNotificationCountAction)
    fun inject(action: DeleteAllNotificationAction)
    fun inject(action: AnonymousTokenFetchFailed)
    fun inject(action: AnonymousTokenFetchSuccess)
    fun inject(action: ResetLedgerAction)
    fun inject(action: AddStateToLedgerAction)
    fun inject(dashboardCardBuilder: NotificationDashboardCardBuilderImpl)
    fun inject(action: DashboardUpgradeAction)
    fun inject(action: SMBNotificationDashboardCardBuilderImpl)
    fun inject(action: FeatureNavigationDeepLinkAdapter)
    fun inject(action: FeatureNavigationNotifySourceAdapter)
    fun inject(action: UpdatePurchaseDataAction)
    fun inject(action: UnrestrictedBatteryAccessDashboardCardBuilderImpl)
    fun inject(action: BackgroundInitializer)
    /**
     * Members are filled only on the instance passed in, so each new receiver instance needs its
     * own call.
     */
    fun inject(action: LocaleBroadcastReceiver)

}
