/*
 * Provides the einsteinRepository field of an ActionUpdateAsset once the object exists. The
 * constructor and create keep only the Provider, and injectMembers calls get on it for every
 * instance it receives. The static injectEinsteinRepository performs the assignment, so other code
 * can set the field directly.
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
public final class ActionUpdateAsset_MembersInjector implements MembersInjector<ActionUpdateAsset> {
  private final Provider<EinsteinRepository> einsteinRepositoryProvider;

  public ActionUpdateAsset_MembersInjector(
      Provider<EinsteinRepository> einsteinRepositoryProvider) {
    this.einsteinRepositoryProvider = einsteinRepositoryProvider;
  }

  public static MembersInjector<ActionUpdateAsset> create(
      Provider<EinsteinRepository> einsteinRepositoryProvider) {
    return new ActionUpdateAsset_MembersInjector(einsteinRepositoryProvider);
  }

  @Override
  public void injectMembers(ActionUpdateAsset instance) {
    injectEinsteinRepository(instance, einsteinRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionUpdateAsset.einsteinRepository")
  public static void injectEinsteinRepository(ActionUpdateAsset instance,
      EinsteinRepository einsteinRepository) {
    // Writes the same field named in InjectedFieldSignature; a second call replaces the earlier
    // repository.
    instance.einsteinRepository = einsteinRepository;
  }
}
