/*
 * Completes an ActionFetchFtmToken by assigning its repository, app state manager and coroutine
 * scope, as Dagger's MembersInjector requires. Three Providers are captured at construction.
 * injectMembers resolves them one by one, in field order, and delegates each write to a static
 * helper. Those helpers are public and static so a component can also set one field on its own.
 * The scope helper is bound to @Named("financial_transaction_monitoring").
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
public final class ActionFetchFtmToken_MembersInjector implements MembersInjector<ActionFetchFtmToken> {
  /**
   * Source of the FTMRepository written into the target's repository field. It is queried once per
   * injectMembers call.
   */
  private final Provider<FTMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionFetchFtmToken_MembersInjector(Provider<FTMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Assignments only; no provider is validated or called here.
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionFetchFtmToken> create(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionFetchFtmToken_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionFetchFtmToken instance) {
    // Repository first, then app state manager, then scope. If one get() throws, the fields
    // already written stay set and the remaining ones are left untouched.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmToken.repository")
  public static void injectRepository(ActionFetchFtmToken instance, FTMRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmToken.appStateManager")
  public static void injectAppStateManager(ActionFetchFtmToken instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmToken.coroutineScope")
  @Named("financial_transaction_monitoring")
  public static void injectCoroutineScope(ActionFetchFtmToken instance,
      CoroutineScope coroutineScope) {
    // Plain assignment into the target's field, replacing whatever it held before.
    instance.coroutineScope = coroutineScope;
  }
}
