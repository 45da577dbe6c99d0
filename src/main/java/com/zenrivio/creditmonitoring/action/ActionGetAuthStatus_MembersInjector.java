/*
 * Injects an ActionGetAuthStatus after construction by assigning three fields from stored Dagger
 * Providers. injectMembers is the entry point: it resolves the repository, the AppStateManager and
 * the credit_monitoring CoroutineScope in turn and routes each through its own static setter. The
 * setters are public and static, so each can set one field on an instance without an injector
 * object.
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
public final class ActionGetAuthStatus_MembersInjector implements MembersInjector<ActionGetAuthStatus> {
  /**
   * Each Provider is consulted at injection time, not when this injector is built, so a null
   * Provider goes unnoticed until injectMembers calls get() on it.
   */
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionGetAuthStatus_MembersInjector(Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionGetAuthStatus> create(
      Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionGetAuthStatus_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionGetAuthStatus instance) {
    // Nothing is cached between calls: injecting two instances resolves each dependency twice,
    // once per instance.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionGetAuthStatus.repository")
  public static void injectRepository(ActionGetAuthStatus instance, CMRepository repository) {
    // Overwrites any earlier value, so a second injectMembers call replaces the repository as well
    // as the other two fields.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionGetAuthStatus.appStateManager")
  public static void injectAppStateManager(ActionGetAuthStatus instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionGetAuthStatus.coroutineScope")
  @Named("credit_monitoring")
  public static void injectCoroutineScope(ActionGetAuthStatus instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
