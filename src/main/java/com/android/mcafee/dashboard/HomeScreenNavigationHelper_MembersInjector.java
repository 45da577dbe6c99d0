/*
 * Fills the AppStateManager and LedgerManager fields of an existing HomeScreenNavigationHelper.
 * create or the constructor captures one provider per field. injectMembers then takes a value from
 * each provider and writes it through the static inject methods, app state first and ledger
 * second. Because the fields are assigned directly, they must stay visible to this package.
 */
package com.android.mcafee.dashboard;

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
public final class HomeScreenNavigationHelper_MembersInjector implements MembersInjector<HomeScreenNavigationHelper> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  public HomeScreenNavigationHelper_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<HomeScreenNavigationHelper> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    return new HomeScreenNavigationHelper_MembersInjector(appStateManagerProvider, ledgerManagerProvider);
  }

  // Each call pulls fresh values from the providers and overwrites whatever the fields held. No
  // null check is made, so a null from a provider is stored as is.
  @Override
  public void injectMembers(HomeScreenNavigationHelper instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.dashboard.HomeScreenNavigationHelper.mAppStateManager")
  public static void injectMAppStateManager(HomeScreenNavigationHelper instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.dashboard.HomeScreenNavigationHelper.mLedgerManager")
  public static void injectMLedgerManager(HomeScreenNavigationHelper instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
