/*
 * Writes the repository, app state manager, feature manager, ledger manager and credit_monitoring
 * coroutine scope into an ActionCreditMonitoringStatus instance. It takes the same five providers,
 * in the same order, as the background status injector in this package. The constructor keeps the
 * providers. injectMembers pulls one value from each and passes it to the matching static setter,
 * which sets the field in place, so those fields need package or wider access.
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
public final class ActionCreditMonitoringStatus_MembersInjector implements MembersInjector<ActionCreditMonitoringStatus> {
  /**
   * These are held as providers rather than values, so each injectMembers call asks them again.
   */
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionCreditMonitoringStatus_MembersInjector(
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
  public void injectMembers(final ActionCreditMonitoringStatus instance) {
    // The order of the get() calls decides which provider runs first; a throw midway leaves the
    // earlier fields written and the rest untouched.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectLedgerManager(instance, ledgerManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  /**
   * Builds the same injector as the constructor, for callers that only need the interface type.
   */
  public static MembersInjector<ActionCreditMonitoringStatus> create(
      Provider<CMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionCreditMonitoringStatus_MembersInjector(repositoryProvider, appStateManagerProvider, featureManagerProvider, ledgerManagerProvider, coroutineScopeProvider);
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditMonitoringStatus.appStateManager")
  public static void injectAppStateManager(ActionCreditMonitoringStatus instance,
      AppStateManager appStateManager) {
    // Any earlier value in the field is replaced, and null is stored without complaint.
    instance.appStateManager = appStateManager;
  }

  /**
   * Named credit_monitoring, so the graph must hold a CoroutineScope under that exact name.
   */
  @Named("credit_monitoring")
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditMonitoringStatus.coroutineScope")
  public static void injectCoroutineScope(ActionCreditMonitoringStatus instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditMonitoringStatus.featureManager")
  public static void injectFeatureManager(ActionCreditMonitoringStatus instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditMonitoringStatus.ledgerManager")
  public static void injectLedgerManager(ActionCreditMonitoringStatus instance,
      LedgerManager ledgerManager) {
    instance.ledgerManager = ledgerManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditMonitoringStatus.repository")
  public static void injectRepository(ActionCreditMonitoringStatus instance,
      CMRepository repository) {
    // Repository setter; like the others, it may be called on its own, outside injectMembers.
    instance.repository = repository;
  }
}
