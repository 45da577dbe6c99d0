/*
 * Supplies five fields of an ActionCreditMonitoringStatusBackground instance: repository, app
 * state manager, feature manager, ledger manager and a named coroutine scope. Providers given to
 * the constructor or to create are held unchanged. injectMembers asks each for one value and hands
 * it to a static setter, which assigns the field directly, so the target fields cannot be private.
 * Each setter is public and static, so one field can also be set without the others.
 */
package com.zenrivio.creditmonitoring.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.creditmonitoring.CMRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
public final class ActionCreditMonitoringStatusBackground_MembersInjector implements MembersInjector<ActionCreditMonitoringStatusBackground> {
  /**
   * Each provider is kept unresolved; nothing is fetched until injectMembers runs, so a failing
   * provider only throws at injection time.
   */
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * All five providers have distinct types, so the compiler rejects any of them passed in the
   * wrong position.
   */
  public ActionCreditMonitoringStatusBackground_MembersInjector(
      Provider<CMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public void injectMembers(final ActionCreditMonitoringStatusBackground instance) {
    // Values are fetched one by one in this order; if a get() throws, the fields set before it
    // stay set and the later ones stay unset.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectLedgerManager(instance, ledgerManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  /**
   * Static factory that matches the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ActionCreditMonitoringStatusBackground> create(
      Provider<CMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionCreditMonitoringStatusBackground_MembersInjector(repositoryProvider, appStateManagerProvider, featureManagerProvider, ledgerManagerProvider, coroutineScopeProvider);
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditMonitoringStatusBackground.appStateManager")
  public static void injectAppStateManager(ActionCreditMonitoringStatusBackground instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  /**
   * The scope bound under credit_monitoring is used here, not any unqualified CoroutineScope.
   */
  @Named("credit_monitoring")
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditMonitoringStatusBackground.coroutineScope")
  public static void injectCoroutineScope(ActionCreditMonitoringStatusBackground instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditMonitoringStatusBackground.featureManager")
  public static void injectFeatureManager(ActionCreditMonitoringStatusBackground instance,
      FeatureManager featureManager) {
    // Overwrites any feature manager already held in the field.
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditMonitoringStatusBackground.ledgerManager")
  public static void injectLedgerManager(ActionCreditMonitoringStatusBackground instance,
      LedgerManager ledgerManager) {
    // Plain assignment with no null check; a null ledger manager is stored as given.
    instance.ledgerManager = ledgerManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditMonitoringStatusBackground.repository")
  public static void injectRepository(ActionCreditMonitoringStatusBackground instance,
      CMRepository repository) {
    instance.repository = repository;
  }
}
