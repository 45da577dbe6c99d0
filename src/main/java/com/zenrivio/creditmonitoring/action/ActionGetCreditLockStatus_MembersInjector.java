/*
 * Completes an ActionGetCreditLockStatus by filling its repository, appStateManager and
 * coroutineScope fields from Dagger Providers. create and the constructor only store the three
 * Providers, and no dependency is resolved until injectMembers runs. injectMembers then calls each
 * Provider once and assigns the result through the matching static setter. The coroutine scope
 * used is the one bound under @Named("credit_monitoring").
 */
package com.zenrivio.creditmonitoring.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.creditmonitoring.CMRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ActionGetCreditLockStatus_MembersInjector implements MembersInjector<ActionGetCreditLockStatus> {
  /**
   * One Provider per injected field; the constructor stores them without null checks.
   */
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionGetCreditLockStatus_MembersInjector(Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionGetCreditLockStatus> create(
      Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Same result as calling the constructor directly; the parameters keep the repository, app
    // state, scope order.
    return new ActionGetCreditLockStatus_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionGetCreditLockStatus instance) {
    // Exactly one get() per field per call, in the order repository, app state manager, scope.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionGetCreditLockStatus.repository")
  public static void injectRepository(ActionGetCreditLockStatus instance, CMRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionGetCreditLockStatus.appStateManager")
  public static void injectAppStateManager(ActionGetCreditLockStatus instance,
      AppStateManager appStateManager) {
    // Direct assignment to a field of the target, which requires that field to be accessible from
    // this package.
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionGetCreditLockStatus.coroutineScope")
  @Named("credit_monitoring")
  public static void injectCoroutineScope(ActionGetCreditLockStatus instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
