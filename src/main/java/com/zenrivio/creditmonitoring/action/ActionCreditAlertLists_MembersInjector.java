/*
 * Sets the app state manager, repository and named coroutine scope on an ActionCreditAlertLists
 * instance. The three providers are held from construction. injectMembers calls each provider once
 * and passes the result to a matching static setter, which writes the field in place. Unlike the
 * other injectors in this package, this one takes the app state manager first in both the
 * constructor and create.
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
public final class ActionCreditAlertLists_MembersInjector implements MembersInjector<ActionCreditAlertLists> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CMRepository> repositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * The argument order here is app state manager, then repository, then scope; the types all
   * differ, so a mix-up fails to compile.
   */
  public ActionCreditAlertLists_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<CMRepository> repositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public void injectMembers(final ActionCreditAlertLists instance) {
    // The setters assign without checks, so a null from a provider is stored as is.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  public static MembersInjector<ActionCreditAlertLists> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CMRepository> repositoryProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionCreditAlertLists_MembersInjector(appStateManagerProvider, repositoryProvider, coroutineScopeProvider);
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditAlertLists.appStateManager")
  public static void injectAppStateManager(ActionCreditAlertLists instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  /**
   * Only the binding named credit_monitoring satisfies this scope.
   */
  @Named("credit_monitoring")
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditAlertLists.coroutineScope")
  public static void injectCoroutineScope(ActionCreditAlertLists instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionCreditAlertLists.repository")
  public static void injectRepository(ActionCreditAlertLists instance, CMRepository repository) {
    instance.repository = repository;
  }
}
