/*
 * Sets the dependencies of an ActionFetchFtmTransactionsList once it is constructed, implementing
 * Dagger's MembersInjector. Each of the three fields has a matching Provider and a static writer.
 * injectMembers ties them together by calling get() on each Provider and passing the result to its
 * writer in declaration order. The CoroutineScope writer is marked
 * @Named("financial_transaction_monitoring"), so only the scope bound under that name is used.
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
 * The Named qualifier is the only qualifier type recorded for this injector, and it comes from the
 * coroutine scope injection point.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ActionFetchFtmTransactionsList_MembersInjector implements MembersInjector<ActionFetchFtmTransactionsList> {
  private final Provider<FTMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionFetchFtmTransactionsList_MembersInjector(
      Provider<FTMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // A null provider is accepted here and fails only later, with a NullPointerException inside
    // injectMembers.
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Equivalent to calling the constructor with the same three providers, but typed as
   * MembersInjector.
   */
  public static MembersInjector<ActionFetchFtmTransactionsList> create(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionFetchFtmTransactionsList_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionFetchFtmTransactionsList instance) {
    // A null instance is not checked up front: this get() still runs, and then the field write
    // throws NullPointerException.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmTransactionsList.repository")
  public static void injectRepository(ActionFetchFtmTransactionsList instance,
      FTMRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmTransactionsList.appStateManager")
  public static void injectAppStateManager(ActionFetchFtmTransactionsList instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  /**
   * The qualifier here must agree with the one on the provider's binding, or the scope field is
   * wired to another scope.
   */
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmTransactionsList.coroutineScope")
  @Named("financial_transaction_monitoring")
  public static void injectCoroutineScope(ActionFetchFtmTransactionsList instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
