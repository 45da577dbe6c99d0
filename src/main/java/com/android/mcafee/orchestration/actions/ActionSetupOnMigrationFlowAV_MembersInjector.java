/*
 * Sets three fields on an existing ActionSetupOnMigrationFlowAV object: mLedgerManager,
 * mAppStateManager and mOrchestrationFactory. Each value comes from its own Provider, and all
 * three providers are kept unchanged from construction. injectMembers pulls one value from each
 * provider and passes it to a matching public static setter. Any of these setters can also be
 * called alone to assign a single field without a provider.
 */
package com.android.mcafee.orchestration.actions;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.orchestration.OrchestrationFactory;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionSetupOnMigrationFlowAV_MembersInjector implements MembersInjector<ActionSetupOnMigrationFlowAV> {
  /**
   * The constructor and create take the providers in this field order: ledger, app state, then
   * orchestration factory.
   */
  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<OrchestrationFactory> orchestrationFactoryProvider;

  public ActionSetupOnMigrationFlowAV_MembersInjector(
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<OrchestrationFactory> orchestrationFactoryProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.orchestrationFactoryProvider = orchestrationFactoryProvider;
  }

  public static MembersInjector<ActionSetupOnMigrationFlowAV> create(
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<OrchestrationFactory> orchestrationFactoryProvider) {
    return new ActionSetupOnMigrationFlowAV_MembersInjector(ledgerManagerProvider, appStateManagerProvider, orchestrationFactoryProvider);
  }

  @Override
  public void injectMembers(ActionSetupOnMigrationFlowAV instance) {
    // Fields are set in order: ledger, then app state, then orchestration factory. If a provider
    // throws, the fields assigned before it stay set and the later fields keep their previous
    // values.
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMOrchestrationFactory(instance, orchestrationFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.orchestration.actions.ActionSetupOnMigrationFlowAV.mLedgerManager")
  public static void injectMLedgerManager(ActionSetupOnMigrationFlowAV instance,
      LedgerManager mLedgerManager) {
    // This is a plain field write with no null check, so a null argument leaves the field null.
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.orchestration.actions.ActionSetupOnMigrationFlowAV.mAppStateManager")
  public static void injectMAppStateManager(ActionSetupOnMigrationFlowAV instance,
      AppStateManager mAppStateManager) {
    // Has the same single-assignment behaviour as the ledger setter. Calling it again replaces the
    // earlier value.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.orchestration.actions.ActionSetupOnMigrationFlowAV.mOrchestrationFactory")
  public static void injectMOrchestrationFactory(ActionSetupOnMigrationFlowAV instance,
      OrchestrationFactory mOrchestrationFactory) {
    instance.mOrchestrationFactory = mOrchestrationFactory;
  }
}
