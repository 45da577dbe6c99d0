/*
 * Generated injector for ActionDeleteAsset that needs only the repository: injectMembers resolves
 * it from the single provider and assigns it to the einsteinRepository field.
 */
package com.zenrivio.dws.action;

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
public final class ActionDeleteAsset_MembersInjector implements MembersInjector<ActionDeleteAsset> {
  private final Provider<EinsteinRepository> einsteinRepositoryProvider;

  public ActionDeleteAsset_MembersInjector(
      Provider<EinsteinRepository> einsteinRepositoryProvider) {
    this.einsteinRepositoryProvider = einsteinRepositoryProvider;
  }

  public static MembersInjector<ActionDeleteAsset> create(
      Provider<EinsteinRepository> einsteinRepositoryProvider) {
    // Each call builds a new injector around the same provider, so the injector itself holds no
    // cached repository.
    return new ActionDeleteAsset_MembersInjector(einsteinRepositoryProvider);
  }

  @Override
  public void injectMembers(ActionDeleteAsset instance) {
    // The value is fetched on each call rather than once in the constructor, so every injected
    // instance gets whatever the binding currently yields.
    injectEinsteinRepository(instance, einsteinRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionDeleteAsset.einsteinRepository")
  public static void injectEinsteinRepository(ActionDeleteAsset instance,
      EinsteinRepository einsteinRepository) {
    instance.einsteinRepository = einsteinRepository;
  }
}
