/*
 * Injects an ActionGetReport with four dependencies: a CMRepository, an AppStateManager and two
 * CoroutineScope instances kept apart by their @Named qualifiers, credit_monitoring and
 * credit_monitoring_Default. Each dependency has its own stored Provider, and injectMembers
 * resolves them one after another and writes them through static setters. Because both scopes
 * share the Provider<CoroutineScope> type, the compiler cannot tell them apart, and correct wiring
 * rests on argument order.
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
public final class ActionGetReport_MembersInjector implements MembersInjector<ActionGetReport> {
  private final Provider<CMRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineScope> coroutineScopeDefaultProvider;

  public ActionGetReport_MembersInjector(Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineScope> coroutineScopeDefaultProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineScopeDefaultProvider = coroutineScopeDefaultProvider;
  }

  public static MembersInjector<ActionGetReport> create(Provider<CMRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineScope> coroutineScopeDefaultProvider) {
    // The third and fourth arguments must stay in this order: swapping the two scope Providers
    // still compiles but puts each scope in the other's field.
    return new ActionGetReport_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider, coroutineScopeDefaultProvider);
  }

  @Override
  public void injectMembers(ActionGetReport instance) {
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    // The default scope is set last, so a failure resolving it leaves the other three fields
    // already assigned.
    injectCoroutineScopeDefault(instance, coroutineScopeDefaultProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionGetReport.repository")
  public static void injectRepository(ActionGetReport instance, CMRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionGetReport.appStateManager")
  public static void injectAppStateManager(ActionGetReport instance, AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionGetReport.coroutineScope")
  @Named("credit_monitoring")
  public static void injectCoroutineScope(ActionGetReport instance, CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.action.ActionGetReport.coroutineScopeDefault")
  @Named("credit_monitoring_Default")
  public static void injectCoroutineScopeDefault(ActionGetReport instance,
      CoroutineScope coroutineScopeDefault) {
    // Kept separate from the credit_monitoring scope field; each setter writes only its own field.
    instance.coroutineScopeDefault = coroutineScopeDefault;
  }
}
