/*
 * Sets the three injected fields of an ActionFetchFtmNewAccountsCount once it has been built. The
 * providers passed to create are kept as fields, and each injectMembers call fetches a repository,
 * an app state manager and a coroutine scope from them, then hands each to its static setter. The
 * setters can also be used alone by generated code that already holds a value.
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
public final class ActionFetchFtmNewAccountsCount_MembersInjector implements MembersInjector<ActionFetchFtmNewAccountsCount> {
  private final Provider<FTMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionFetchFtmNewAccountsCount_MembersInjector(
      Provider<FTMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionFetchFtmNewAccountsCount> create(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionFetchFtmNewAccountsCount_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionFetchFtmNewAccountsCount instance) {
    // Each provider's get() runs on every call, so injecting two instances asks the providers
    // twice. Whether they share objects is decided by the bindings.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmNewAccountsCount.appStateManager")
  public static void injectAppStateManager(ActionFetchFtmNewAccountsCount instance,
      AppStateManager appStateManager) {
    // A direct field write, so the target field must be reachable from this package.
    instance.appStateManager = appStateManager;
  }

  // The coroutine scope must come from the binding named "financial_transaction_monitoring", and
  // other CoroutineScope bindings are not considered.
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmNewAccountsCount.coroutineScope")
  @Named("financial_transaction_monitoring")
  public static void injectCoroutineScope(ActionFetchFtmNewAccountsCount instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmNewAccountsCount.repository")
  public static void injectRepository(ActionFetchFtmNewAccountsCount instance,
      FTMRepository repository) {
    instance.repository = repository;
  }
}
