/*
 * Fills the injected fields of an ActionDeleteFtmAccount after the object exists. create stores
 * three providers, and injectMembers asks each in turn for a repository, an app state manager and
 * a coroutine scope, writing the results straight into the instance. Each static inject method
 * sets one field, so generated code that already holds a value can call it without building this
 * class.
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
public final class ActionDeleteFtmAccount_MembersInjector implements MembersInjector<ActionDeleteFtmAccount> {
  private final Provider<FTMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionDeleteFtmAccount_MembersInjector(Provider<FTMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionDeleteFtmAccount> create(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionDeleteFtmAccount_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionDeleteFtmAccount instance) {
    // Every provider is queried on each injectMembers call. Whether the same objects come back
    // depends on how they are bound, not on this class.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionDeleteFtmAccount.appStateManager")
  public static void injectAppStateManager(ActionDeleteFtmAccount instance,
      AppStateManager appStateManager) {
    // The field is assigned directly, so ActionDeleteFtmAccount must keep it visible to this
    // package rather than private.
    instance.appStateManager = appStateManager;
  }

  // The Named qualifier selects the coroutine scope bound under "financial_transaction_monitoring"
  // instead of any other CoroutineScope binding.
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionDeleteFtmAccount.coroutineScope")
  @Named("financial_transaction_monitoring")
  public static void injectCoroutineScope(ActionDeleteFtmAccount instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionDeleteFtmAccount.repository")
  public static void injectRepository(ActionDeleteFtmAccount instance, FTMRepository repository) {
    instance.repository = repository;
  }
}
