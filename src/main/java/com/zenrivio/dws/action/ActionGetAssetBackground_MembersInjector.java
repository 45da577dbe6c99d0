/*
 * Generated injector for ActionGetAssetBackground that sets its repository, appStateManager and
 * coroutineScope fields. Each injectMembers call asks the three providers in turn and hands the
 * results to the matching static setters. The scope provider is the one bound under
 * @Named("Identity"), the same qualified scope the account-breach injector in this package
 * supplies.
 */
package com.zenrivio.dws.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.dws.einstein.EinsteinRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionGetAssetBackground_MembersInjector implements MembersInjector<ActionGetAssetBackground> {
  // Held as a Provider rather than an EinsteinRepository, so resolution waits until injectMembers
  // runs and repeats for each instance.
  private final Provider<EinsteinRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionGetAssetBackground_MembersInjector(Provider<EinsteinRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionGetAssetBackground> create(
      Provider<EinsteinRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionGetAssetBackground_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionGetAssetBackground instance) {
    // Order matters only if a provider fails: an exception from one get call leaves the later
    // fields at their previous values.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionGetAssetBackground.repository")
  public static void injectRepository(ActionGetAssetBackground instance,
      EinsteinRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionGetAssetBackground.appStateManager")
  public static void injectAppStateManager(ActionGetAssetBackground instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionGetAssetBackground.coroutineScope")
  @Named("Identity")
  public static void injectCoroutineScope(ActionGetAssetBackground instance,
      CoroutineScope coroutineScope) {
    // The field receives the provider's value as given; no wrapping or check happens here.
    instance.coroutineScope = coroutineScope;
  }
}
