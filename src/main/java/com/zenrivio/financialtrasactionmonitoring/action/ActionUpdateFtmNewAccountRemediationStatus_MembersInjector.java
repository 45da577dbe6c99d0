/*
 * Completes an ActionUpdateFtmNewAccountRemediationStatus by filling its repository, app state
 * manager and coroutine scope fields through Dagger's MembersInjector contract. The injector keeps
 * a Provider for each dependency and defers every lookup until injectMembers. That method fetches
 * the three values in a fixed order and passes each to a static method that performs the actual
 * field assignment. The CoroutineScope is taken only from the binding named
 * financial_transaction_monitoring.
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

/**
 * The Named qualifier recorded here belongs to the coroutine scope injection point below.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ActionUpdateFtmNewAccountRemediationStatus_MembersInjector implements MembersInjector<ActionUpdateFtmNewAccountRemediationStatus> {
  private final Provider<FTMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionUpdateFtmNewAccountRemediationStatus_MembersInjector(
      Provider<FTMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Same result as the constructor, returned as the interface type so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<ActionUpdateFtmNewAccountRemediationStatus> create(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionUpdateFtmNewAccountRemediationStatus_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionUpdateFtmNewAccountRemediationStatus instance) {
    // Each get() is evaluated before its field write, so a null instance fails with
    // NullPointerException only after this provider has been called. A throwing provider leaves
    // any earlier fields already assigned.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  /**
   * The string must name the real repository field of the action class, since it identifies which
   * field this method writes.
   */
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionUpdateFtmNewAccountRemediationStatus.repository")
  public static void injectRepository(ActionUpdateFtmNewAccountRemediationStatus instance,
      FTMRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionUpdateFtmNewAccountRemediationStatus.appStateManager")
  public static void injectAppStateManager(ActionUpdateFtmNewAccountRemediationStatus instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionUpdateFtmNewAccountRemediationStatus.coroutineScope")
  @Named("financial_transaction_monitoring")
  public static void injectCoroutineScope(ActionUpdateFtmNewAccountRemediationStatus instance,
      CoroutineScope coroutineScope) {
    // Direct assignment into the package-visible field, overwriting any earlier scope.
    instance.coroutineScope = coroutineScope;
  }
}
