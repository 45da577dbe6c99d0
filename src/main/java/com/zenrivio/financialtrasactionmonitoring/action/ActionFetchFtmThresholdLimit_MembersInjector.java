/*
 * Injects an ActionFetchFtmThresholdLimit with a repository, an AppStateManager and a named
 * CoroutineScope under Dagger's MembersInjector contract. The constructor only stores three
 * Providers. Values are fetched only when injectMembers runs, and each is then written into the
 * target through a static method per field. The static methods carry InjectedFieldSignature
 * strings naming the exact field they set, and the scope method carries the @Named qualifier that
 * picks its binding.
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
 * Named is recorded here because it is the qualifier used by the coroutine scope injection point
 * below.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ActionFetchFtmThresholdLimit_MembersInjector implements MembersInjector<ActionFetchFtmThresholdLimit> {
  private final Provider<FTMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionFetchFtmThresholdLimit_MembersInjector(
      Provider<FTMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Nothing is resolved yet: storing the providers defers every lookup until injectMembers, so
    // building the injector never touches the repository or scope.
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionFetchFtmThresholdLimit> create(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionFetchFtmThresholdLimit_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionFetchFtmThresholdLimit instance) {
    // Each field gets a fresh get() result on every call. Injecting the same instance twice
    // re-reads all three providers and overwrites the earlier values.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmThresholdLimit.repository")
  public static void injectRepository(ActionFetchFtmThresholdLimit instance,
      FTMRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmThresholdLimit.appStateManager")
  public static void injectAppStateManager(ActionFetchFtmThresholdLimit instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmThresholdLimit.coroutineScope")
  @Named("financial_transaction_monitoring")
  public static void injectCoroutineScope(ActionFetchFtmThresholdLimit instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
