/*
 * Injects three collaborators, a LedgerManager, an AppStateManager and a DashboardCardManager,
 * into an ActionLoadDashboardBuilders instance that is already constructed. The three providers
 * are captured once at creation and read again on every injectMembers call. Each value goes to a
 * static setter that assigns the matching field directly. Because the static setters are public, a
 * component can also inject single fields without holding this injector.
 */
package com.android.mcafee.dashboard.action;

import com.android.mcafee.dashboard.DashboardCardManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionLoadDashboardBuilders_MembersInjector implements MembersInjector<ActionLoadDashboardBuilders> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<DashboardCardManager> dashboardCardManagerProvider;

  public ActionLoadDashboardBuilders_MembersInjector(Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<DashboardCardManager> dashboardCardManagerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.dashboardCardManagerProvider = dashboardCardManagerProvider;
  }

  public static MembersInjector<ActionLoadDashboardBuilders> create(
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<DashboardCardManager> dashboardCardManagerProvider) {
    return new ActionLoadDashboardBuilders_MembersInjector(ledgerManagerProvider, appStateManagerProvider, dashboardCardManagerProvider);
  }

  // Providers are read in the order ledger, app state, card manager, which differs from the
  // alphabetical order of the setters below; only this sequence decides which dependency is
  // created first. Existing field values are replaced, and nothing checks for null.
  @Override
  public void injectMembers(ActionLoadDashboardBuilders instance) {
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMDashboardCardManager(instance, dashboardCardManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.dashboard.action.ActionLoadDashboardBuilders.mAppStateManager")
  public static void injectMAppStateManager(ActionLoadDashboardBuilders instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  // The recorded signature names the exact target field, so it must match the field in
  // ActionLoadDashboardBuilders.
  @InjectedFieldSignature("com.android.mcafee.dashboard.action.ActionLoadDashboardBuilders.mDashboardCardManager")
  public static void injectMDashboardCardManager(ActionLoadDashboardBuilders instance,
      DashboardCardManager mDashboardCardManager) {
    instance.mDashboardCardManager = mDashboardCardManager;
  }

  @InjectedFieldSignature("com.android.mcafee.dashboard.action.ActionLoadDashboardBuilders.mLedgerManager")
  public static void injectMLedgerManager(ActionLoadDashboardBuilders instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
