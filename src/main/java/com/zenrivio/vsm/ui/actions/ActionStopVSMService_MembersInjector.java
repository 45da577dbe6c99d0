/*
 * Injects the ledger, feature, app state and service invoke handler dependencies into an
 * ActionStopVSMService. Four providers are held from construction. injectMembers takes one value
 * from each, in declaration order, and passes it to a static setter that writes the corresponding
 * field. The setters are public, so a single field can be assigned without running the whole
 * injection.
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
public final class ActionStopVSMService_MembersInjector implements MembersInjector<ActionStopVSMService> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider;

  /**
   * Providers are stored as given, with no null checks. A missing one surfaces only as a
   * NullPointerException when injectMembers first calls its get().
   */
  public ActionStopVSMService_MembersInjector(Provider<LedgerManager> ledgerManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.mcServiceInvokeHandlerProvider = mcServiceInvokeHandlerProvider;
  }

  public static MembersInjector<ActionStopVSMService> create(
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider) {
    return new ActionStopVSMService_MembersInjector(ledgerManagerProvider, featureManagerProvider, appStateManagerProvider, mcServiceInvokeHandlerProvider);
  }

  @Override
  public void injectMembers(ActionStopVSMService instance) {
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    // The feature dependency goes to a field named featureManager through a setter named
    // injectFeatureManager, unlike the m-prefixed names of the other three. Code copied from the
    // start-service injector must use these names.
    injectFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMMcServiceInvokeHandler(instance, mcServiceInvokeHandlerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionStopVSMService.mLedgerManager")
  public static void injectMLedgerManager(ActionStopVSMService instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  /**
   * The signature string must name the field exactly as declared in ActionStopVSMService, so keep
   * it aligned with featureManager if that field is renamed. The field must also stay non-private
   * for the direct assignment below.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionStopVSMService.featureManager")
  public static void injectFeatureManager(ActionStopVSMService instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionStopVSMService.mAppStateManager")
  public static void injectMAppStateManager(ActionStopVSMService instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionStopVSMService.mMcServiceInvokeHandler")
  public static void injectMMcServiceInvokeHandler(ActionStopVSMService instance,
      McServiceInvokeHandler mMcServiceInvokeHandler) {
    instance.mMcServiceInvokeHandler = mMcServiceInvokeHandler;
  }
}
