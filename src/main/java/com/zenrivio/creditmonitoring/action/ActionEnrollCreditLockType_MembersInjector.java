/*
 * Provides the repository, app state manager and credit_monitoring coroutine scope to an
 * ActionEnrollCreditLockType instance. The constructor stores the providers. injectMembers gets
 * one value from each in a fixed order and writes it through a static setter that assigns the
 * field in place, so those fields must not be private.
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

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
public final class ActionEnrollCreditLockType_MembersInjector implements MembersInjector<ActionEnrollCreditLockType> {
  /**
   * Stored unresolved; a provider that fails is only noticed when injectMembers runs.
   */
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionEnrollCreditLockType_MembersInjector(Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public void injectMembers(final ActionEnrollCreditLockType instance) {
    // Repository first, then app state manager, then scope; an exception stops the rest and leaves
    // the earlier fields set.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  /**
   * Same as calling the constructor with these three providers in this order.
   */
  public static MembersInjector<ActionEnrollCreditLockType> create(
      Provider<CMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionEnrollCreditLockType_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionEnrollCreditLockType.appStateManager")
  public static void injectAppStateManager(ActionEnrollCreditLockType instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  /**
   * Only a scope bound as credit_monitoring is accepted.
   */
  @Named("credit_monitoring")
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionEnrollCreditLockType.coroutineScope")
  public static void injectCoroutineScope(ActionEnrollCreditLockType instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionEnrollCreditLockType.repository")
  public static void injectRepository(ActionEnrollCreditLockType instance,
      CMRepository repository) {
    // Stores the argument as given, null included.
    instance.repository = repository;
  }
}
