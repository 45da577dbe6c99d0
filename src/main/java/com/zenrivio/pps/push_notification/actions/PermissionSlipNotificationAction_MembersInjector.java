/*
 * Fills the app state manager and ledger manager fields of a PermissionSlipNotificationAction
 * after construction, as Dagger field injection. create and the constructor both keep the two
 * providers. injectMembers takes a value from each, app state first, and hands them to public
 * static setters that just assign the fields. Those setters can also be called directly with ready
 * values, with no providers.
 */
package com.zenrivio.pps.push_notification.actions;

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
public final class PermissionSlipNotificationAction_MembersInjector implements MembersInjector<PermissionSlipNotificationAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  public PermissionSlipNotificationAction_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<PermissionSlipNotificationAction> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    // Providers must be passed in the constructor's order: app state manager, then ledger manager.
    return new PermissionSlipNotificationAction_MembersInjector(appStateManagerProvider, ledgerManagerProvider);
  }

  @Override
  public void injectMembers(PermissionSlipNotificationAction instance) {
    // App state is injected before the ledger manager; a failure in the first provider leaves
    // mLedgerManager unset.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pps.push_notification.actions.PermissionSlipNotificationAction.appStateManager")
  public static void injectAppStateManager(PermissionSlipNotificationAction instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.pps.push_notification.actions.PermissionSlipNotificationAction.mLedgerManager")
  public static void injectMLedgerManager(PermissionSlipNotificationAction instance,
      LedgerManager mLedgerManager) {
    // Assigns with no null check; calling again replaces the earlier value.
    instance.mLedgerManager = mLedgerManager;
  }
}
