/*
 * Supplies an ActionFetchFtmProviderAccounts with its repository, app state manager and coroutine
 * scope after construction. create captures one provider per dependency, and injectMembers draws
 * from them in that order and assigns each result through a static setter for one field. Generated
 * code that already holds a value can call a setter directly, without a provider or an injector
 * object.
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

@QualifierMetadata({
    "javax.inject.Named"
})
@DaggerGenerated
public final class ActionFetchFtmProviderAccounts_MembersInjector implements MembersInjector<ActionFetchFtmProviderAccounts> {
  private final Provider<FTMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionFetchFtmProviderAccounts_MembersInjector(
      Provider<FTMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionFetchFtmProviderAccounts> create(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionFetchFtmProviderAccounts_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionFetchFtmProviderAccounts instance) {
    // Every injected instance triggers a fresh get() on each provider. Whether the objects are
    // reused follows from each binding's scope.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmProviderAccounts.appStateManager")
  public static void injectAppStateManager(ActionFetchFtmProviderAccounts instance,
      AppStateManager appStateManager) {
    // Assigns the field without checks, so it must be visible to this package and will hold
    // whatever the provider returned.
    instance.appStateManager = appStateManager;
  }

  // The Named value restricts this parameter to the scope bound as
  // "financial_transaction_monitoring", so a differently named or unnamed scope cannot fill it.
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmProviderAccounts.coroutineScope")
  @Named("financial_transaction_monitoring")
  public static void injectCoroutineScope(ActionFetchFtmProviderAccounts instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmProviderAccounts.repository")
  public static void injectRepository(ActionFetchFtmProviderAccounts instance,
      FTMRepository repository) {
    instance.repository = repository;
  }
}
