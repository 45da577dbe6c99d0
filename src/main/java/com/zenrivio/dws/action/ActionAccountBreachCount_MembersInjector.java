/*
 * Dagger-generated member injector that fills the einsteinRepository and appStateManager fields of
 * an already-built ActionAccountBreachCount. injectMembers pulls one value from each provider, the
 * repository first, and writes it straight into the field, so those fields cannot be private in
 * ActionAccountBreachCount.
 */
package com.zenrivio.dws.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.dws.einstein.EinsteinRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionAccountBreachCount_MembersInjector implements MembersInjector<ActionAccountBreachCount> {
  private final Provider<EinsteinRepository> einsteinRepositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionAccountBreachCount_MembersInjector(
      Provider<EinsteinRepository> einsteinRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.einsteinRepositoryProvider = einsteinRepositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  // Static factory that only stores the providers; nothing is fetched until injectMembers runs.
  public static MembersInjector<ActionAccountBreachCount> create(
      Provider<EinsteinRepository> einsteinRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionAccountBreachCount_MembersInjector(einsteinRepositoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionAccountBreachCount instance) {
    // The providers are asked again on every call, so whether injected objects share instances
    // depends on how each binding is scoped.
    injectEinsteinRepository(instance, einsteinRepositoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionAccountBreachCount.einsteinRepository")
  public static void injectEinsteinRepository(ActionAccountBreachCount instance,
      EinsteinRepository einsteinRepository) {
    // Can also be called on its own to set this single field without touching the other provider.
    instance.einsteinRepository = einsteinRepository;
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionAccountBreachCount.appStateManager")
  public static void injectAppStateManager(ActionAccountBreachCount instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
