/*
 * Sets the repository, appStateManager and coroutineScope fields on an ActionVerifyKBA using
 * Dagger's members-injection contract. Three Providers are stored at construction, and
 * injectMembers resolves them in order, giving each result to a static setter that assigns one
 * field. The scope setter is qualified @Named("credit_monitoring"), which limits it to that
 * CoroutineScope binding.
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
public final class ActionVerifyKBA_MembersInjector implements MembersInjector<ActionVerifyKBA> {
  /**
   * Providers rather than instances, so lookup happens per injection and not when this injector is
   * built.
   */
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionVerifyKBA_MembersInjector(Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionVerifyKBA> create(
      Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionVerifyKBA_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionVerifyKBA instance) {
    // If appStateManagerProvider throws, the repository has already been written and the scope has
    // not.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionVerifyKBA.repository")
  public static void injectRepository(ActionVerifyKBA instance, CMRepository repository) {
    // Direct write with no null check on either argument; a null instance throws
    // NullPointerException.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionVerifyKBA.appStateManager")
  public static void injectAppStateManager(ActionVerifyKBA instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionVerifyKBA.coroutineScope")
  @Named("credit_monitoring")
  public static void injectCoroutineScope(ActionVerifyKBA instance,
      CoroutineScope coroutineScope) {
    // Overwrites any earlier scope on the instance, so a second injection puts in whatever the
    // Provider returns at that time.
    instance.coroutineScope = coroutineScope;
  }
}
