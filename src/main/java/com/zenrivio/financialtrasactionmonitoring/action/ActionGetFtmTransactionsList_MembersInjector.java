/*
 * Gives an ActionGetFtmTransactionsList its repository, AppStateManager and named CoroutineScope
 * under Dagger's MembersInjector contract. Three Providers are kept as final fields. On each
 * injectMembers call, every Provider is asked once for a value, and the result goes to a static
 * method that assigns the corresponding field. Those static methods can also be called directly to
 * set one field without touching the others.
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
 * Records javax.inject.Named as the qualifier in use, which is the one placed on
 * injectCoroutineScope.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ActionGetFtmTransactionsList_MembersInjector implements MembersInjector<ActionGetFtmTransactionsList> {
  private final Provider<FTMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Has to resolve to the scope bound as financial_transaction_monitoring. Any other
   * CoroutineScope binding is a separate key.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionGetFtmTransactionsList_MembersInjector(
      Provider<FTMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Static entry point that wraps the three providers in a new injector and exposes only the
   * MembersInjector interface.
   */
  public static MembersInjector<ActionGetFtmTransactionsList> create(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionGetFtmTransactionsList_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionGetFtmTransactionsList instance) {
    // A second call on the same instance fetches all three values again and replaces those set
    // before.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionGetFtmTransactionsList.repository")
  public static void injectRepository(ActionGetFtmTransactionsList instance,
      FTMRepository repository) {
    // No null check is made: a null repository is written as is, and a null instance throws
    // NullPointerException here.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionGetFtmTransactionsList.appStateManager")
  public static void injectAppStateManager(ActionGetFtmTransactionsList instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionGetFtmTransactionsList.coroutineScope")
  @Named("financial_transaction_monitoring")
  public static void injectCoroutineScope(ActionGetFtmTransactionsList instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
