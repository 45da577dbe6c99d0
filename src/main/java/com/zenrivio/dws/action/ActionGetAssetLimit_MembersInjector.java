/*
 * Generated injector that wires an ActionGetAssetLimit with an EinsteinRepository, an
 * AppStateManager and the CoroutineScope qualified as "Identity". It uses the same three binding
 * keys and the same fetch order as the asset-background injector. injectMembers resolves the
 * providers and passes each value to a public static setter that writes the field directly.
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
public final class ActionGetAssetLimit_MembersInjector implements MembersInjector<ActionGetAssetLimit> {
  private final Provider<EinsteinRepository> repositoryProvider;

  // Resolved for each injection; nothing here caches the AppStateManager between instances.
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionGetAssetLimit_MembersInjector(Provider<EinsteinRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionGetAssetLimit> create(
      Provider<EinsteinRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // The static create form lets callers build the injector without naming the constructor, like
    // the other injectors here.
    return new ActionGetAssetLimit_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionGetAssetLimit instance) {
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionGetAssetLimit.repository")
  public static void injectRepository(ActionGetAssetLimit instance, EinsteinRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionGetAssetLimit.appStateManager")
  public static void injectAppStateManager(ActionGetAssetLimit instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  // Without this qualifier, the method would ask for an unqualified CoroutineScope, which is a
  // different binding from the "Identity" one.
  @InjectedFieldSignature("com.zenrivio.dws.action.ActionGetAssetLimit.coroutineScope")
  @Named("Identity")
  public static void injectCoroutineScope(ActionGetAssetLimit instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
