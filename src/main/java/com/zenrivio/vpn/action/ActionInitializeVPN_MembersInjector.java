/*
 * Completes an ActionInitializeVPN by assigning its AppStateManager, LedgerManager and
 * FeatureManager fields. The constructor and create both just keep the three Providers.
 * injectMembers resolves each one in turn and passes the result to a static inject method. Each of
 * those methods performs one direct field write, so the target fields must not be private.
 */
package com.zenrivio.vpn.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionInitializeVPN_MembersInjector implements MembersInjector<ActionInitializeVPN> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public ActionInitializeVPN_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<ActionInitializeVPN> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Argument order must match the constructor: state, ledger, feature.
    return new ActionInitializeVPN_MembersInjector(appStateManagerProvider, ledgerManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(ActionInitializeVPN instance) {
    // The assignment order is state manager, ledger manager, feature manager; a failure partway
    // leaves only the earlier fields set.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionInitializeVPN.appStateManager")
  public static void injectAppStateManager(ActionInitializeVPN instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionInitializeVPN.mLedgerManager")
  public static void injectMLedgerManager(ActionInitializeVPN instance,
      LedgerManager mLedgerManager) {
    // Direct assignment; any previous LedgerManager on the instance is replaced, and a null
    // argument is stored as null.
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionInitializeVPN.featureManager")
  public static void injectFeatureManager(ActionInitializeVPN instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
