/*
 * Fills the three injectable fields of an ActionGetAsset after construction, taking each value
 * from a javax.inject Provider stored at creation. injectMembers calls get on every provider and
 * passes each result to a static setter. Each setter can also be called alone to set one field.
 * The coroutine scope comes from the binding named Identity.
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
public final class ActionGetAsset_MembersInjector implements MembersInjector<ActionGetAsset> {
  // Resolved lazily: get runs only inside injectMembers, so each injected instance asks the
  // provider again.
  private final Provider<EinsteinRepository> repositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionGetAsset_MembersInjector(Provider<EinsteinRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionGetAsset> create(
      Provider<EinsteinRepository> repositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ActionGetAsset_MembersInjector(repositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionGetAsset instance) {
    // Fields are set in declaration order, with one get call per provider for each instance.
    injectRepository(instance, repositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionGetAsset.repository")
  public static void injectRepository(ActionGetAsset instance, EinsteinRepository repository) {
    // Direct assignment needs the target field to be visible within this package, so it cannot be
    // private.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionGetAsset.appStateManager")
  public static void injectAppStateManager(ActionGetAsset instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  // The Named qualifier selects which CoroutineScope binding supplies this field.
  @Named("Identity")
  @InjectedFieldSignature("com.zenrivio.dws.action.ActionGetAsset.coroutineScope")
  public static void injectCoroutineScope(ActionGetAsset instance, CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
