/*
 * Supplies an ActionFetchFtmSuspiciousTransactionsCount with its FTMRepository, AppStateManager
 * and CoroutineScope through Dagger's MembersInjector contract. Each dependency comes from its own
 * Provider, held in a final field. injectMembers draws one value from each Provider and hands it
 * to the matching static inject method, which assigns the field directly. Code that already holds
 * a value can call one static inject method alone to set a single field.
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
public final class ActionFetchFtmSuspiciousTransactionsCount_MembersInjector implements MembersInjector<ActionFetchFtmSuspiciousTransactionsCount> {
  private final Provider<FTMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Expected to yield the CoroutineScope bound under the name financial_transaction_monitoring. An
   * unqualified scope binding is a different key and does not match.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionFetchFtmSuspiciousTransactionsCount_MembersInjector(
      Provider<FTMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor. It is returned as the
   * MembersInjector interface, so callers reach it only through injectMembers.
   */
  public static MembersInjector<ActionFetchFtmSuspiciousTransactionsCount> create(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionFetchFtmSuspiciousTransactionsCount_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  /**
   * Calls get() once per provider on every invocation. Whether repeated calls share objects
   * depends on how each binding is scoped in the component.
   */
  @Override
  public void injectMembers(ActionFetchFtmSuspiciousTransactionsCount instance) {
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmSuspiciousTransactionsCount.repository")
  public static void injectRepository(ActionFetchFtmSuspiciousTransactionsCount instance,
      FTMRepository repository) {
    // Plain field write, so the field must be accessible from this package. Any earlier value is
    // replaced.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmSuspiciousTransactionsCount.appStateManager")
  public static void injectAppStateManager(ActionFetchFtmSuspiciousTransactionsCount instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmSuspiciousTransactionsCount.coroutineScope")
  @Named("financial_transaction_monitoring")
  public static void injectCoroutineScope(ActionFetchFtmSuspiciousTransactionsCount instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
