/*
 * Injects dependencies into an existing ActionFetchFtmAccountsList. The three providers given to
 * create are held as fields, and injectMembers takes one value from each, in the order repository,
 * app state manager, coroutine scope, and assigns it to the matching field. The per-field static
 * methods let generated code set a single dependency it already has.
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
public final class ActionFetchFtmAccountsList_MembersInjector implements MembersInjector<ActionFetchFtmAccountsList> {
  private final Provider<FTMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionFetchFtmAccountsList_MembersInjector(Provider<FTMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionFetchFtmAccountsList> create(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionFetchFtmAccountsList_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionFetchFtmAccountsList instance) {
    // The providers are called afresh for every instance injected. Sharing between instances
    // depends entirely on each binding's scope.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmAccountsList.appStateManager")
  public static void injectAppStateManager(ActionFetchFtmAccountsList instance,
      AppStateManager appStateManager) {
    // Writes the field with no null check, so a null from the provider is stored as is.
    instance.appStateManager = appStateManager;
  }

  // Only the scope bound under the name "financial_transaction_monitoring" satisfies this
  // parameter, so an unqualified CoroutineScope binding will not be used.
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmAccountsList.coroutineScope")
  @Named("financial_transaction_monitoring")
  public static void injectCoroutineScope(ActionFetchFtmAccountsList instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmAccountsList.repository")
  public static void injectRepository(ActionFetchFtmAccountsList instance,
      FTMRepository repository) {
    instance.repository = repository;
  }
}
