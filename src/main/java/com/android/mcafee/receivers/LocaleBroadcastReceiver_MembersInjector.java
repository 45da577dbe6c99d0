/*
 * Fills the mLedgerManager and mAppStateManager fields of a LocaleBroadcastReceiver from two
 * providers. injectMembers fetches each value and hands it to a static injector that assigns the
 * field directly, so both fields must stay visible to this package. The static methods can also be
 * called on their own.
 */
package com.android.mcafee.receivers;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocaleBroadcastReceiver_MembersInjector implements MembersInjector<LocaleBroadcastReceiver> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public LocaleBroadcastReceiver_MembersInjector(Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<LocaleBroadcastReceiver> create(
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new LocaleBroadcastReceiver_MembersInjector(ledgerManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(LocaleBroadcastReceiver instance) {
    // The ledger manager is set before the app state manager, and each provider is queried once
    // per injectMembers call.
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The annotation names the exact field written below. Renaming the receiver's field requires
   * this string and the assignment to change together.
   */
  @InjectedFieldSignature("com.android.mcafee.receivers.LocaleBroadcastReceiver.mAppStateManager")
  public static void injectMAppStateManager(LocaleBroadcastReceiver instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.receivers.LocaleBroadcastReceiver.mLedgerManager")
  public static void injectMLedgerManager(LocaleBroadcastReceiver instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
