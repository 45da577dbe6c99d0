/*
 * Generated injector that assigns the repository and userInfoProvider fields of an ActionAddAsset
 * by pulling one value from each stored provider. The doubled name userInfoProviderProvider is the
 * field name plus the Provider suffix that every provider field here carries.
 */
package com.zenrivio.dws.action;

import com.android.mcafee.providers.UserInfoProvider;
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
public final class ActionAddAsset_MembersInjector implements MembersInjector<ActionAddAsset> {
  private final Provider<EinsteinRepository> repositoryProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public ActionAddAsset_MembersInjector(Provider<EinsteinRepository> repositoryProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  public static MembersInjector<ActionAddAsset> create(
      Provider<EinsteinRepository> repositoryProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new ActionAddAsset_MembersInjector(repositoryProvider, userInfoProviderProvider);
  }

  @Override
  public void injectMembers(ActionAddAsset instance) {
    // The repository is resolved before the user info provider, so a provider that throws stops
    // injection and leaves the later field unset.
    injectRepository(instance, repositoryProvider.get());
    injectUserInfoProvider(instance, userInfoProviderProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionAddAsset.repository")
  public static void injectRepository(ActionAddAsset instance, EinsteinRepository repository) {
    // Writes directly to the field, so ActionAddAsset cannot declare it private.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.zenrivio.dws.action.ActionAddAsset.userInfoProvider")
  public static void injectUserInfoProvider(ActionAddAsset instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }
}
