/*
 * Fills the three dependency fields of an ActionFetchFtmProviderIcon after the object already
 * exists, following Dagger's MembersInjector contract. One Provider is kept for each field.
 * injectMembers asks each Provider for a value and passes it to a static setter that writes
 * straight into the instance. The order is repository, then app state manager, then coroutine
 * scope. The scope must be the binding qualified as @Named("financial_transaction_monitoring"),
 * not just any CoroutineScope.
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
 * QualifierMetadata lists javax.inject.Named because the coroutine scope injection point carries
 * that qualifier.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ActionFetchFtmProviderIcon_MembersInjector implements MembersInjector<ActionFetchFtmProviderIcon> {
  private final Provider<FTMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Must supply the scope bound under the financial_transaction_monitoring name, matching the
   * qualifier on injectCoroutineScope.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Providers are stored without checks, so a null one surfaces only as a NullPointerException
   * when injectMembers calls get().
   */
  public ActionFetchFtmProviderIcon_MembersInjector(Provider<FTMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionFetchFtmProviderIcon> create(
      Provider<FTMRepository> repositoryProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionFetchFtmProviderIcon_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionFetchFtmProviderIcon instance) {
    // get() runs before the field write, so with a null instance this provider is still called and
    // the write then throws NullPointerException. If a later get() throws, the fields already
    // written keep their values.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmProviderIcon.repository")
  public static void injectRepository(ActionFetchFtmProviderIcon instance,
      FTMRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmProviderIcon.appStateManager")
  public static void injectAppStateManager(ActionFetchFtmProviderIcon instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.action.ActionFetchFtmProviderIcon.coroutineScope")
  @Named("financial_transaction_monitoring")
  public static void injectCoroutineScope(ActionFetchFtmProviderIcon instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
