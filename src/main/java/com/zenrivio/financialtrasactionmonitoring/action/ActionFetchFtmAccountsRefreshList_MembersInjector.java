/*
 * Completes construction of an ActionFetchFtmAccountsRefreshList by setting its repository, app
 * state manager and coroutine scope fields. create keeps one provider for each, and injectMembers
 * pulls a value from every provider and routes it through the matching static setter. Those
 * setters take the instance and a ready value, so they also work without a provider when generated
 * code already has the object.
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
public final class ActionFetchFtmAccountsRefreshList_MembersInjector implements MembersInjector<ActionFetchFtmAccountsRefreshList> {
  private final Provider<FTMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionFetchFtmAccountsRefreshList_MembersInjector(
      Provider<FTMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionFetchFtmAccountsRefreshList> create(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionFetchFtmAccountsRefreshList_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionFetchFtmAccountsRefreshList instance) {
    // The order is fixed: repository first, then app state manager, then coroutine scope, so a
    // failing provider stops injection with the earlier fields already set.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmAccountsRefreshList.appStateManager")
  public static void injectAppStateManager(ActionFetchFtmAccountsRefreshList instance,
      AppStateManager appStateManager) {
    // The field is set by plain assignment from this package, which requires it not to be private
    // in the target class.
    instance.appStateManager = appStateManager;
  }

  // The name qualifier ties this field to the "financial_transaction_monitoring" scope binding, so
  // a plain CoroutineScope binding would not match.
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmAccountsRefreshList.coroutineScope")
  @Named("financial_transaction_monitoring")
  public static void injectCoroutineScope(ActionFetchFtmAccountsRefreshList instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmAccountsRefreshList.repository")
  public static void injectRepository(ActionFetchFtmAccountsRefreshList instance,
      FTMRepository repository) {
    instance.repository = repository;
  }
}
