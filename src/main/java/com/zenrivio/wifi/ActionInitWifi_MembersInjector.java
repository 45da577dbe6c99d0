/*
 * Fills four fields of an ActionInitWifi after construction: a LedgerManager, a FeatureManager, an
 * AppStateManager and a service invoke handler. The four providers are kept from construction.
 * injectMembers pulls one value from each and calls the matching static setter. Each setter can
 * also be called alone to set a single field.
 */
package com.zenrivio.wifi;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.service.McServiceInvokeHandler;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionInitWifi_MembersInjector implements MembersInjector<ActionInitWifi> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider;

  public ActionInitWifi_MembersInjector(Provider<LedgerManager> ledgerManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.mcServiceInvokeHandlerProvider = mcServiceInvokeHandlerProvider;
  }

  public static MembersInjector<ActionInitWifi> create(Provider<LedgerManager> ledgerManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    return new ActionInitWifi_MembersInjector(ledgerManagerProvider, featureManagerProvider, appStateManagerProvider, mcServiceInvokeHandlerProvider);
  }

  @Override
  public void injectMembers(ActionInitWifi instance) {
    // The fields are filled in this fixed order: ledger, feature, app state, then service invoke
    // handler. The static setters below are arranged differently, but only this sequence decides
    // when each provider is queried.
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMMcServiceInvokeHandler(instance, mcServiceInvokeHandlerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.wifi.ActionInitWifi.featureManager")
  public static void injectFeatureManager(ActionInitWifi instance,
      FeatureManager featureManager) {
    // The target field is named featureManager without the m prefix the other three fields use.
    // The field signature string above must keep that exact name.
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.zenrivio.wifi.ActionInitWifi.mAppStateManager")
  public static void injectMAppStateManager(ActionInitWifi instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.wifi.ActionInitWifi.mLedgerManager")
  public static void injectMLedgerManager(ActionInitWifi instance, LedgerManager mLedgerManager) {
    // Writes the ledger manager straight into the field, replacing whatever value it held before.
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.zenrivio.wifi.ActionInitWifi.mMcServiceInvokeHandler")
  public static void injectMMcServiceInvokeHandler(ActionInitWifi instance,
      McServiceInvokeHandler mMcServiceInvokeHandler) {
    // Like the other setters, this assigns the field directly, so the field must remain accessible
    // from this package.
    instance.mMcServiceInvokeHandler = mMcServiceInvokeHandler;
  }
}
