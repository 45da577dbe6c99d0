/*
 * Fills the three injected fields of an ActionUpdateFtmTransRemediationStatus instance from Dagger
 * providers. The providers are held from construction onward. Each injectMembers call asks every
 * provider for a value, in a fixed order (repository, then app state manager, then coroutine
 * scope), and writes each value straight into its field. The static inject methods let other
 * injection code set one field alone without building this class.
 */
package com.zenrivio.financialtrasactionmonitoring.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.financialtrasactionmonitoring.FTMRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ActionUpdateFtmTransRemediationStatus_MembersInjector implements MembersInjector<ActionUpdateFtmTransRemediationStatus> {
  /**
   * Providers are kept rather than values, so each injectMembers call may receive a new object or
   * a shared one, depending on how each binding is scoped.
   */
  private final Provider<FTMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionUpdateFtmTransRemediationStatus_MembersInjector(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionUpdateFtmTransRemediationStatus> create(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionUpdateFtmTransRemediationStatus_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionUpdateFtmTransRemediationStatus instance) {
    // Fields are assigned one after another, so if a provider's get() throws, the fields set
    // before it keep their new values and the later ones stay as they were.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionUpdateFtmTransRemediationStatus.repository")
  public static void injectRepository(ActionUpdateFtmTransRemediationStatus instance,
      FTMRepository repository) {
    // The field is written directly, so it must stay visible to this class and cannot be private
    // in the target.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionUpdateFtmTransRemediationStatus.appStateManager")
  public static void injectAppStateManager(ActionUpdateFtmTransRemediationStatus instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  /**
   * The Named qualifier must match the one on the target field, so only the CoroutineScope bound
   * under "financial_transaction_monitoring" is injected here.
   */
  @Named("financial_transaction_monitoring")
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionUpdateFtmTransRemediationStatus.coroutineScope")
  public static void injectCoroutineScope(ActionUpdateFtmTransRemediationStatus instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
