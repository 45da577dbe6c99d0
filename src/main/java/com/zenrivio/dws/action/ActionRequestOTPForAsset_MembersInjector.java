/*
 * Fills in the repository field of an ActionRequestOTPForAsset once the object has been built. The
 * Provider held since construction is queried inside injectMembers. The value goes through
 * injectRepository, a static setter that other code may also call to place a specific repository
 * on an instance.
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
public final class ActionRequestOTPForAsset_MembersInjector implements MembersInjector<ActionRequestOTPForAsset> {
  private final Provider<EinsteinRepository> repositoryProvider;

  public ActionRequestOTPForAsset_MembersInjector(
      Provider<EinsteinRepository> repositoryProvider) {
    // Only the provider is kept; no repository is requested until an instance is injected.
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ActionRequestOTPForAsset> create(
      Provider<EinsteinRepository> repositoryProvider) {
    return new ActionRequestOTPForAsset_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ActionRequestOTPForAsset instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionRequestOTPForAsset.repository")
  public static void injectRepository(ActionRequestOTPForAsset instance,
      EinsteinRepository repository) {
    instance.repository = repository;
  }
}
