/*
 * Completes an ActionUninitializeVPN by filling five dependency fields: AppStateManager,
 * AppLocalStateManager, LedgerManager, FeatureManager and McServiceInvokeHandler. The constructor
 * and create only keep the five Providers, and nothing is resolved until injectMembers.
 * injectMembers resolves each Provider once, in a fixed order, and hands the value to a static
 * inject method. That method assigns the value straight to the matching field, so those fields on
 * ActionUninitializeVPN must not be private.
 */
package com.zenrivio.vpn.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.service.McServiceInvokeHandler;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionUninitializeVPN_MembersInjector implements MembersInjector<ActionUninitializeVPN> {
  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Distinct from appStateManagerProvider; the two Providers supply different types and feed
   * separate fields.
   */
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider;

  /**
   * All five Providers are stored as given, with no null checks; a null Provider would only fail
   * once injectMembers calls get() on it.
   */
  public ActionUninitializeVPN_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mcServiceInvokeHandlerProvider = mcServiceInvokeHandlerProvider;
  }

  public static MembersInjector<ActionUninitializeVPN> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    // The argument order must match the constructor exactly: state, local state, ledger, feature,
    // service handler. All but one of these are different types, so a swap between Providers of
    // the same type would compile yet inject the wrong value.
    return new ActionUninitializeVPN_MembersInjector(appStateManagerProvider, appLocalStateManagerProvider, ledgerManagerProvider, featureManagerProvider, mcServiceInvokeHandlerProvider);
  }

  @Override
  public void injectMembers(ActionUninitializeVPN instance) {
    // Fields are set in order: state, local state, ledger, feature, handler. If any get() throws,
    // every field before it is already assigned and the rest keep their previous values, so a
    // retry reassigns all five.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectMMcServiceInvokeHandler(instance, mcServiceInvokeHandlerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionUninitializeVPN.appStateManager")
  public static void injectAppStateManager(ActionUninitializeVPN instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionUninitializeVPN.appLocalStateManager")
  public static void injectAppLocalStateManager(ActionUninitializeVPN instance,
      AppLocalStateManager appLocalStateManager) {
    // The annotation's string names the exact target field, so renaming appLocalStateManager on
    // the action requires updating this string and method.
    instance.appLocalStateManager = appLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionUninitializeVPN.mLedgerManager")
  public static void injectMLedgerManager(ActionUninitializeVPN instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionUninitializeVPN.featureManager")
  public static void injectFeatureManager(ActionUninitializeVPN instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionUninitializeVPN.mMcServiceInvokeHandler")
  public static void injectMMcServiceInvokeHandler(ActionUninitializeVPN instance,
      McServiceInvokeHandler mMcServiceInvokeHandler) {
    // Direct overwrite of the handler field with the argument, null included; static, so it can be
    // called without an injector instance.
    instance.mMcServiceInvokeHandler = mMcServiceInvokeHandler;
  }
}
