/*
 * Injects an ActionSetFtmThresholdLimit with an FTMRepository, an AppStateManager and a
 * CoroutineScope, implementing Dagger's MembersInjector. The constructor captures one Provider per
 * dependency, and injectMembers turns each into a value with get(). Each value is then assigned
 * through a public static method dedicated to that field. The scope assignment is qualified
 * @Named("financial_transaction_monitoring"), which decides which CoroutineScope binding it
 * receives.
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
 * Named is listed because the coroutine scope injection point is the one qualified member.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ActionSetFtmThresholdLimit_MembersInjector implements MembersInjector<ActionSetFtmThresholdLimit> {
  private final Provider<FTMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionSetFtmThresholdLimit_MembersInjector(Provider<FTMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Only stores references. A null provider is not rejected here and shows up later as a
    // NullPointerException in injectMembers.
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionSetFtmThresholdLimit> create(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionSetFtmThresholdLimit_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionSetFtmThresholdLimit instance) {
    // Each provider's get() runs before its write, in the order repository, app state manager,
    // scope. A failure part way leaves the earlier fields set.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionSetFtmThresholdLimit.repository")
  public static void injectRepository(ActionSetFtmThresholdLimit instance,
      FTMRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionSetFtmThresholdLimit.appStateManager")
  public static void injectAppStateManager(ActionSetFtmThresholdLimit instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionSetFtmThresholdLimit.coroutineScope")
  @Named("financial_transaction_monitoring")
  public static void injectCoroutineScope(ActionSetFtmThresholdLimit instance,
      CoroutineScope coroutineScope) {
    // Simple field store that replaces any scope already on the instance.
    instance.coroutineScope = coroutineScope;
  }
}
