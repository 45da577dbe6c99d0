/*
 * Generated injector that populates three fields of an ActionAccountBreaches: the repository, the
 * app state manager and a coroutine scope. The scope comes from the binding qualified
 * @Named("Identity"), which is why the class records javax.inject.Named in its qualifier metadata.
 * Each time injectMembers runs, values are drawn from the providers in declaration order.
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
public final class ActionAccountBreaches_MembersInjector implements MembersInjector<ActionAccountBreaches> {
  private final Provider<EinsteinRepository> einsteinRepositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  // Provider for the CoroutineScope bound under the "Identity" name; an unqualified CoroutineScope
  // binding would not satisfy it.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ActionAccountBreaches_MembersInjector(
      Provider<EinsteinRepository> einsteinRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.einsteinRepositoryProvider = einsteinRepositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<ActionAccountBreaches> create(
      Provider<EinsteinRepository> einsteinRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Creates a fresh injector that holds the three providers; no values are resolved at this
    // point.
    return new ActionAccountBreaches_MembersInjector(einsteinRepositoryProvider, appStateManagerProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(ActionAccountBreaches instance) {
    injectEinsteinRepository(instance, einsteinRepositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    // Each assignment is a public static method, so a single field can also be set alone with any
    // value.
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionAccountBreaches.einsteinRepository")
  public static void injectEinsteinRepository(ActionAccountBreaches instance,
      EinsteinRepository einsteinRepository) {
    instance.einsteinRepository = einsteinRepository;
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionAccountBreaches.appStateManager")
  public static void injectAppStateManager(ActionAccountBreaches instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  // The qualifier marks which CoroutineScope binding the generated component feeds into this
  // method.
  @InjectedFieldSignature("com.zenrivio.dws.action.ActionAccountBreaches.coroutineScope")
  @Named("Identity")
  public static void injectCoroutineScope(ActionAccountBreaches instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
