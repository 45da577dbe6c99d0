/*
 * Injects an ActionUpdateCreditLockStatus by copying values from three Dagger Providers into its
 * repository, appStateManager and coroutineScope fields. Data flows from each Provider through
 * injectMembers into a static setter and then into the target; this injector keeps no values of
 * its own. The scope is the binding qualified with @Named("credit_monitoring").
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
public final class ActionUpdateCreditLockStatus_MembersInjector implements MembersInjector<ActionUpdateCreditLockStatus> {
  /**
   * All three Providers are captured together here and stay shared by every instance this injector
   * fills.
   */
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionUpdateCreditLockStatus_MembersInjector(Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionUpdateCreditLockStatus> create(
      Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Only wraps the constructor; no Provider is called and nothing is checked at this point.
    return new ActionUpdateCreditLockStatus_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionUpdateCreditLockStatus instance) {
    // Each call performs one get() per field, so filling two targets asks each Provider twice.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionUpdateCreditLockStatus.repository")
  public static void injectRepository(ActionUpdateCreditLockStatus instance,
      CMRepository repository) {
    // Assignment touches only the target field, so calling this setter directly bypasses the
    // stored Providers entirely.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionUpdateCreditLockStatus.appStateManager")
  public static void injectAppStateManager(ActionUpdateCreditLockStatus instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionUpdateCreditLockStatus.coroutineScope")
  @Named("credit_monitoring")
  public static void injectCoroutineScope(ActionUpdateCreditLockStatus instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
