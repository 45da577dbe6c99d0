/*
 * Sets configProvider and mAccessTokenProvider on an AccountFreezeViewModel that already exists.
 * injectMembers takes one value from each stored provider and passes it to a static setter.
 * AccountFreezeViewModel_Factory calls those same setters directly after construction.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel;

import com.zenrivio.creditmonitoring.provider.ConfigProviderImpl;
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AccountFreezeViewModel_MembersInjector implements MembersInjector<AccountFreezeViewModel> {
  private final Provider<ConfigProviderImpl> configProviderImplProvider;

  private final Provider<AccessTokenFactory> accessTokenFactoryProvider;

  public AccountFreezeViewModel_MembersInjector(
      Provider<ConfigProviderImpl> configProviderImplProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    this.configProviderImplProvider = configProviderImplProvider;
    this.accessTokenFactoryProvider = accessTokenFactoryProvider;
  }

  public static MembersInjector<AccountFreezeViewModel> create(
      Provider<ConfigProviderImpl> configProviderImplProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    return new AccountFreezeViewModel_MembersInjector(configProviderImplProvider, accessTokenFactoryProvider);
  }

  @Override
  public void injectMembers(AccountFreezeViewModel instance) {
    // The config provider is set first, so if accessTokenFactoryProvider.get() then throws,
    // configProvider stays set and mAccessTokenProvider does not.
    injectConfigProvider(instance, configProviderImplProvider.get());
    injectMAccessTokenProvider(instance, accessTokenFactoryProvider.get());
  }

  /**
   * Static, so a factory can fill this field without a provider or an injector instance. The field
   * must be non-private and named as in the annotation.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.viewmodel.AccountFreezeViewModel.configProvider")
  public static void injectConfigProvider(AccountFreezeViewModel instance,
      ConfigProviderImpl configProvider) {
    instance.configProvider = configProvider;
  }

  /**
   * Stores whatever AccessTokenFactory the caller passes, with no check, so a null argument leaves
   * the field null.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.viewmodel.AccountFreezeViewModel.mAccessTokenProvider")
  public static void injectMAccessTokenProvider(AccountFreezeViewModel instance,
      AccessTokenFactory mAccessTokenProvider) {
    instance.mAccessTokenProvider = mAccessTokenProvider;
  }
}
