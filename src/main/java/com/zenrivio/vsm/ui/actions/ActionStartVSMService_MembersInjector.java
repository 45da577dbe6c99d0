/*
 * Wires four collaborators into an ActionStartVSMService: ledger, feature, app state and service
 * invoke handler. The constructor and the equivalent static create keep the four providers.
 * injectMembers queries each provider once per call and passes the result to a static setter that
 * assigns the target field. Because a provider is asked again on every injection, whether two
 * injected actions share an object depends on how that provider is bound, not on this code.
 */
package com.zenrivio.vsm.ui.actions;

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
public final class ActionStartVSMService_MembersInjector implements MembersInjector<ActionStartVSMService> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider;

  public ActionStartVSMService_MembersInjector(Provider<LedgerManager> ledgerManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.mcServiceInvokeHandlerProvider = mcServiceInvokeHandlerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. It adds no checks, so null
   * providers are kept and fail only when injectMembers calls get().
   */
  public static MembersInjector<ActionStartVSMService> create(
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    return new ActionStartVSMService_MembersInjector(ledgerManagerProvider, featureManagerProvider, appStateManagerProvider, mcServiceInvokeHandlerProvider);
  }

  @Override
  public void injectMembers(ActionStartVSMService instance) {
    // These are four sequential assignments with no rollback. If, say, the third provider throws,
    // the ledger and feature fields are already set and the other two are not.
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMMcServiceInvokeHandler(instance, mcServiceInvokeHandlerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionStartVSMService.mLedgerManager")
  public static void injectMLedgerManager(ActionStartVSMService instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionStartVSMService.mFeatureManager")
  public static void injectMFeatureManager(ActionStartVSMService instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionStartVSMService.mAppStateManager")
  public static void injectMAppStateManager(ActionStartVSMService instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  /**
   * This setter is public and static, so one field can be set without a MembersInjector instance
   * or the other three providers.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionStartVSMService.mMcServiceInvokeHandler")
  public static void injectMMcServiceInvokeHandler(ActionStartVSMService instance,
      McServiceInvokeHandler mMcServiceInvokeHandler) {
    instance.mMcServiceInvokeHandler = mMcServiceInvokeHandler;
  }
}
