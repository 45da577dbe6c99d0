/*
 * Sets the two field-injected dependencies of an IdentityBreachGroupDetailViewModel that has
 * already been built. injectMembers reads the config provider and the access token provider and
 * writes their values through two static setters. The view model's factory calls the same setters
 * directly, so both paths assign the fields in the same way.
 */
package com.android.mcafee.identity.ui.viewmodel;

import com.android.mcafee.identity.providers.ConfigProviderImpl;
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class IdentityBreachGroupDetailViewModel_MembersInjector implements MembersInjector<IdentityBreachGroupDetailViewModel> {
  private final Provider<ConfigProviderImpl> configProvider;

  private final Provider<AccessTokenFactory> accessTokenFactoryProvider;

  public IdentityBreachGroupDetailViewModel_MembersInjector(
      Provider<ConfigProviderImpl> configProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    this.configProvider = configProvider;
    this.accessTokenFactoryProvider = accessTokenFactoryProvider;
  }

  public static MembersInjector<IdentityBreachGroupDetailViewModel> create(
      Provider<ConfigProviderImpl> configProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    return new IdentityBreachGroupDetailViewModel_MembersInjector(configProvider, accessTokenFactoryProvider);
  }

  /**
   * The config provider is written first, then the access token factory. Calling this again reads
   * the providers anew and replaces both fields.
   */
  @Override
  public void injectMembers(IdentityBreachGroupDetailViewModel instance) {
    injectMConfigProvider(instance, configProvider.get());
    injectMAccessTokenProvider(instance, accessTokenFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so mConfigProvider must stay non-private and visible to this
   * package. The annotation records which field this setter writes.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.ui.viewmodel.IdentityBreachGroupDetailViewModel.mConfigProvider")
  public static void injectMConfigProvider(IdentityBreachGroupDetailViewModel instance,
      ConfigProviderImpl mConfigProvider) {
    instance.mConfigProvider = mConfigProvider;
  }

  /**
   * Same rule for mAccessTokenProvider: it is written directly on the instance.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.ui.viewmodel.IdentityBreachGroupDetailViewModel.mAccessTokenProvider")
  public static void injectMAccessTokenProvider(IdentityBreachGroupDetailViewModel instance,
      AccessTokenFactory mAccessTokenProvider) {
    instance.mAccessTokenProvider = mAccessTokenProvider;
  }
}
